/*
 * Shows an image and turns a confirmed single tap into a callback carrying the tap position as
 * fractions of the view's width and height. A GestureDetector built in the constructor receives
 * every touch event before the ImageView's own handling does.
 */
package com.custom.photoView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * ImageView for full-screen photos; a single tap is reported to the OnPhotoTapListener.
 */
public class PhotoView extends ImageView {
    private PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;
    private GestureDetector mGesture;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGesture = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    // The position is divided by the view size, so a tap at x 540 in a view 1080
                    // pixels wide reports 0.5.
                    mPhotoTapListener.onPhotoTap(PhotoView.this, e.getX() / getWidth(), e.getY() / getHeight());
                }
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGesture.onTouchEvent(event);
        // The detector sees the event first, and the event counts as consumed if either the
        // detector or the ImageView handled it.
        return super.onTouchEvent(event) || handled;
    }
}
