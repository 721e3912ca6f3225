/*
 * Holds one row of a RecyclerView. Child views are found by id on first request and cached in a
 * SparseArray, so later binds of the same row skip findViewById. The setters return the holder so
 * calls can be chained.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;

/**
 * Row holder of BaseCommonAdapter; caches the row's views by id.
 */
public class CommonViewolder extends RecyclerView.ViewHolder {
    private SparseArray<View> mViews = new SparseArray<>();
    private Context mContext;

    public CommonViewolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        View view = mViews.get(id);
        // An id missing from the row gives null. That null is cached, and since the check treats
        // it as not cached, the lookup runs again next time.
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public CommonViewolder setText(int id, String text) {
        TextView textView = getView(id);
        textView.setText(text);
        return this;
    }

    public CommonViewolder setLoadImage(int id, String url) {
        ImageView imageView = getView(id);
        // A new ImageLoad is created for each call.
        new ImageLoad(mContext).displayImage(imageView, url);
        return this;
    }

    public CommonViewolder setImageResource(int id, int res) {
        ImageView imageView = getView(id);
        imageView.setImageResource(res);
        return this;
    }
}
