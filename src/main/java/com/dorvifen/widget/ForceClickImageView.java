/*
 * ImageView that makes itself clickable whichever constructor is used.
 */
package com.dorvifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView that always takes its own clicks.
 */
public class ForceClickImageView extends ImageView {

    public ForceClickImageView(Context context) {
        this(context, null);
    }

    public ForceClickImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super so it overrides any clickable value the attributes applied.
        setClickable(true);
    }
}
