/*
 * Measures a RecyclerView by binding and measuring every adapter item, so its height is the sum of
 * all rows. Both this class and FullyGridLayoutManager send onMeasure to the shared static
 * measureAll, passing a span count of 1 or their grid's count. Auto-measure is turned off in each
 * constructor so that RecyclerView calls their onMeasure.
 */
package com.custom;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Vertical LinearLayoutManager that measures every item, so the RecyclerView takes its full
 * height inside a ScrollView.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        setAutoMeasureEnabled(false);
    }

    /** Measuring every item cannot run in a pre-layout, where removed items have no position. */
    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        measureAll(this, recycler, state, 1, widthSpec, heightSpec);
    }

    /** Sums the tallest item of each row of spanCount items and sets the measured size. */
    static void measureAll(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, RecyclerView.State state,
                           int spanCount, int widthSpec, int heightSpec) {
        int width = View.MeasureSpec.getSize(widthSpec);
        // Each cell gets an equal share of the inner width, and integer division drops the
        // remainder: 1000 minus 20 padding over 3 spans gives 326.
        int cellWidth = (width - lm.getPaddingLeft() - lm.getPaddingRight()) / spanCount;
        int height = lm.getPaddingTop() + lm.getPaddingBottom();
        int rowHeight = 0;
        Rect insets = new Rect();
        int count = state.getItemCount();
        for (int i = 0; i < count; i++) {
            // Each position is fetched through the recycler, measured, then handed back with
            // recycleView, so no view stays attached.
            View view = recycler.getViewForPosition(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
            lm.calculateItemDecorationsForChild(view, insets);
            // Decoration insets come off the cell width, clamped at zero, and margins come off
            // inside getChildMeasureSpec.
            int childWidthSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth - insets.left - insets.right), View.MeasureSpec.EXACTLY),
                    lp.leftMargin + lp.rightMargin, lp.width);
            // The unbounded height lets each item report its natural height unless its params fix
            // one.
            int childHeightSpec = ViewGroup.getChildMeasureSpec(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    lp.topMargin + lp.bottomMargin, lp.height);
            view.measure(childWidthSpec, childHeightSpec);
            rowHeight = Math.max(rowHeight, view.getMeasuredHeight() + lp.topMargin + lp.bottomMargin + insets.top + insets.bottom);
            recycler.recycleView(view);
            // A row closes after every spanCount items or at the last item, so 5 items in 2 spans
            // give rows of 2, 2 and 1. With no items the height is just the padding.
            if (i % spanCount == spanCount - 1 || i == count - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        // An exact height spec replaces the summed height; an at-most limit does not cap it.
        if (View.MeasureSpec.getMode(heightSpec) == View.MeasureSpec.EXACTLY) {
            height = View.MeasureSpec.getSize(heightSpec);
        }
        lm.setMeasuredDimension(width, height);
    }
}
