/*
 * Places inflated TagView children from left to right, starting a new row when the next child
 * would pass the right padding edge, with the same gap between tags and between rows. addTag
 * inflates the layout set by initStyle, so initStyle must be called first. Each tag view stores
 * its Tag as its view tag and reports clicks with both. onMeasure and onLayout walk the children
 * with the same wrapping rule, so the measured height matches the rows that get placed.
 */
package com.custom.tagGroup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Flow layout of TagViews, wrapping to a new row when one is full; a tap on a tag reports it.
 */
public class TagListView extends ViewGroup {
    private int mTagLayoutRes;
    private int mTagBackgroundRes;
    private int mSpacing;
    private OnTagClickListener mOnTagClickListener;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8 dp gap is converted to pixels once; at density 2.0 it becomes 16 px.
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public void initStyle(int tagLayoutRes, int tagBackgroundRes) {
        mTagLayoutRes = tagLayoutRes;
        mTagBackgroundRes = tagBackgroundRes;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    public void addTag(final Tag tag) {
        // The inflated root must be a TagView or the cast fails. With attachToRoot false, the view
        // gets this group's layout params but is added only once, by addView below.
        final TagView tagView = (TagView) LayoutInflater.from(getContext()).inflate(mTagLayoutRes, this, false);
        tagView.setText(tag.getTitle());
        tagView.setTag(tag);
        // A tag's own background wins over the default from initStyle; 0 means no value in both
        // places, and if both are 0 the layout's own background stays.
        int background = tag.getBackgroundResId() != 0 ? tag.getBackgroundResId() : mTagBackgroundRes;
        if (background != 0) {
            tagView.setBackgroundResource(background);
        }
        tagView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnTagClickListener != null) {
                    mOnTagClickListener.onTagClick(tagView, tag);
                }
            }
        });
        addView(tagView);
    }

    /** Marks the given tag checked and every other tag of this view unchecked. */
    public void setCheckedTag(TagView tagView, Tag tag, int checkedBgRes, int normalBgRes,
                              int checkedTextColor, int normalTextColor) {
        for (int i = 0; i < getChildCount(); i++) {
            TagView child = (TagView) getChildAt(i);
            // Views are compared by identity, so only the passed view is styled as checked, and
            // the cast on the next line needs every child to carry a Tag set by addTag.
            boolean checked = child == tagView;
            ((Tag) child.getTag()).setChecked(checked);
            child.setBackgroundResource(checked ? checkedBgRes : normalBgRes);
            child.setTextColor(checked ? checkedTextColor : normalTextColor);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int maxRight = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The check x > paddingLeft keeps the first child of a row on that row even when it is
            // wider than the space. Example: width 300, no padding, gap 16, children 120 and 200
            // wide. The first goes at 0 and x becomes 136; since 136 + 200 = 336 > 300, the second
            // wraps to a new row.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            // A gap is added after every child, including the last in a row; it only affects the
            // next wrap test, since the measured width is taken from the spec.
            x += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width is always the spec's size, whatever its mode; only the height is derived from
        // the rows and then resolved against the spec.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge comes from the bounds actually assigned rather than from the measure
        // spec, and the rows are rebuilt from the children's measured sizes.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > maxRight) {
                x = getPaddingLeft();
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + mSpacing;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }

    public interface OnTagClickListener {
        void onTagClick(TagView tagView, Tag tag);
    }
}
