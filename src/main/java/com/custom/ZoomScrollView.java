/*
 * Forwards every scroll-position change of this ScrollView to one optional listener, passing the
 * view itself together with the new and the previous scroll offsets.
 */
package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports each scroll change to its ScrollViewListener.
 */
public class ZoomScrollView extends ScrollView {
    private ScrollViewListener mScrollViewListener;

    public ZoomScrollView(Context context) {
        super(context);
    }

    public ZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        mScrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first so the ScrollView has finished its own scroll handling before
        // the listener sees the offsets; with no listener set, the change is not reported.
        super.onScrollChanged(x, y, oldx, oldy);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }

    public interface ScrollViewListener {
        void onScrollChanged(ZoomScrollView scrollView, int x, int y, int oldx, int oldy);
    }
}
