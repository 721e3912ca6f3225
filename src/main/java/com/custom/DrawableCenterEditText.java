/*
 * Centres the text, or the hint when the field is empty, together with its left drawable by
 * shifting the canvas before EditText draws. translationLeft only stores the flag and redraws, so
 * onDraw skips the shift.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText whose left drawable and text are drawn centred until translationLeft(true) moves them
 * back to the left.
 */
public class DrawableCenterEditText extends EditText {
    private boolean mLeft;

    public DrawableCenterEditText(Context context) {
        super(context);
    }

    public DrawableCenterEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void translationLeft(boolean left) {
        mLeft = left;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mLeft) {
            // An empty field with no hint measures as zero width.
            CharSequence text = length() > 0 ? getText() : getHint();
            float bodyWidth = getPaint().measureText(text == null ? "" : text.toString());
            Drawable left = getCompoundDrawables()[0];
            if (left != null) {
                bodyWidth += left.getIntrinsicWidth() + getCompoundDrawablePadding();
            }
            // Example: width 300, padding 10 each side and body 120 give space 160 and a shift of
            // 80. A body wider than the room gets no shift.
            float space = getWidth() - getPaddingLeft() - getPaddingRight() - bodyWidth;
            if (space > 0) {
                canvas.translate(space / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
