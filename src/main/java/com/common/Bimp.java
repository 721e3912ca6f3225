/*
 * Loads image files as size-bounded bitmaps in two BitmapFactory passes: the first reads only the
 * bounds, the second decodes at the chosen sample size.
 */
package com.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

public class Bimp {

    /**
     * Decodes the file downsampled by powers of two until both sides are at most 1000px.
     */
    public Bitmap revitionImageSize(String path) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int scale = 1;
        // A 3000x2000 file goes through scales 1, 2 and 4: at 2 the width of 1500 still exceeds
        // 1000, and at 4 it is 750x500, so it decodes at 750x500.
        while (options.outWidth / scale > 1000 || options.outHeight / scale > 1000) {
            scale *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = scale;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // An unreadable or non-image file gives null here, which is turned into an IOException
        // instead of being returned.
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        return bitmap;
    }
}
