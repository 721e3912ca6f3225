package com.common;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Decodes the images picked in the selector ("select_result") and keeps their upload form:
 * base64 JPEGs joined by commas and the file suffixes (".jpg" for one image, ".jpg,.png," for several).
 */
public class GetImgUrlBase64 {
    private static String base64 = "";
    private static String suffix = "";

    /**
     * Returns the decoded bitmaps, or null when none could be decoded.
     */
    public static List<Bitmap> getImageWay(Intent data) {
        base64 = "";
        suffix = "";
        List<String> paths = data.getStringArrayListExtra("select_result");
        if (paths == null) {
            return null;
        }
        for (String path : paths) {
            String[] parts = path.split("\\.");
            if (paths.size() == 1) {
                suffix = "." + parts[parts.length - 1];
            } else {
                suffix = suffix + "." + parts[parts.length - 1] + ",";
            }
        }
        List<Bitmap> list = new ArrayList<>();
        for (String path : paths) {
            try {
                list.add(new Bimp().revitionImageSize(path));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        for (Bitmap bitmap : list) {
            if (!base64.equals("")) {
                base64 = base64 + ",";
            }
            base64 += bitmaptoString(bitmap);
        }
        return list.size() > 0 ? list : null;
    }

    public static String getBase64() {
        return base64;
    }

    public static String getSuffix() {
        return suffix;
    }

    // bitmap转base64字符串
    public static String bitmaptoString(Bitmap bitmap) {
        ByteArrayOutputStream bStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        return Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
    }
}
