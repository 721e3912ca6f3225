package com.custom.photoView;

import android.view.View;

/**
 * Holds the tap callback of PhotoView.
 */
public class PhotoViewAttacher {

    /**
     * PhotoView raises this callback itself; this class only holds the interface.
     */
    public interface OnPhotoTapListener {
        /** x and y are the tap position as fractions of the view's width and height. */
        void onPhotoTap(View view, float x, float y);
    }
}
