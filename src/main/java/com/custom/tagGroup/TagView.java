package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * One tag of a TagListView (root of the tag layout).
 */
public class TagView extends TextView {

    public TagView(Context context) {
        super(context);
    }

    /**
     * Inflating from XML needs this constructor.
     */
    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
