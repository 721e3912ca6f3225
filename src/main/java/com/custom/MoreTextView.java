package com.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Comment text view of the news comment rows (listview_information_item).
 */
public class MoreTextView extends TextView {

    public MoreTextView(Context context) {
        super(context);
    }

    /**
     * Adds nothing to TextView. This two-argument constructor is the one layout inflation uses.
     */
    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
