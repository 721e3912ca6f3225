package com.custom;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * GridLayoutManager that measures every item, so the RecyclerView takes its full height inside a
 * ScrollView.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        // With auto-measure off, RecyclerView calls this onMeasure instead of measuring by itself.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        // Rows hold getSpanCount() items, and each row is as tall as its tallest item.
        FullyLinearLayoutManager.measureAll(this, recycler, state, getSpanCount(), widthSpec, heightSpec);
    }
}
