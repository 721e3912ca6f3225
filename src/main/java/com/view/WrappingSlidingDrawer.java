/*
 * A SlidingDrawer that measures itself as its handle stacked over its content, capped by the
 * parent's height, instead of taking all the space it is offered.
 */
package com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SlidingDrawer;

/**
 * SlidingDrawer whose height is its handle plus its content instead of the whole parent.
 */
public class WrappingSlidingDrawer extends SlidingDrawer {

    public WrappingSlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WrappingSlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        View handle = getHandle();
        View content = getContent();
        measureChild(handle, widthMeasureSpec, heightMeasureSpec);
        int handleHeight = handle.getMeasuredHeight();
        boolean unbounded = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED;
        // Content gets the height left after the handle; example: parent at most 500 and handle 60
        // cap the content at 440. When the height is unbounded, the parent's spec passes through
        // unchanged.
        content.measure(widthMeasureSpec, unbounded ? heightMeasureSpec
                : MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - handleHeight), MeasureSpec.AT_MOST));
        int height = handleHeight + content.getMeasuredHeight();
        if (!unbounded) {
            // Example: handle 60 and content 200 give 260, under the 500 cap.
            height = Math.min(heightSize, height);
        }
        int width = Math.max(handle.getMeasuredWidth(), content.getMeasuredWidth());
        // Width is the parent's size unless unbounded; then it is the wider of handle and content.
        setMeasuredDimension(MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? width : widthSize, height);
    }
}
