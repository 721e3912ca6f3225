/*
 * Adapts a list to a RecyclerView, using one layout for every row. onCreateViewHolder inflates
 * mLayoutResId into a BaseViewHolder, and onBindViewHolder passes that holder, the item and its
 * position to the subclass's convert. An optional item-click listener is attached during binding.
 * Small helpers for logging, starting an activity and loading an image give subclasses access to
 * the adapter's context.
 */
package com.custom.baserecycleviewadapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.MyApplication;
import com.common.ImageLoad;

import java.util.List;

/**
 * RecyclerView adapter over a list, one layout per item; subclasses fill each row in convert.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    protected Context mContext;
    protected int mLayoutResId;
    protected List<T> mData;
    private OnRecyclerViewItemClickListener onRecyclerViewItemClickListener;

    public BaseQuickAdapter(Context context, int layoutResId, List<T> data) {
        this.mContext = context;
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    protected abstract void convert(BaseViewHolder helper, T item, int position);

    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound; getItem itself does not guard
        // against null.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // The listener is attached while binding, so a row only becomes clickable once it has been
        // bound after a listener was registered.
        if (onRecyclerViewItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // a row that has moved since binding reports where it is now.
                    onRecyclerViewItemClickListener.onItemClick(v, holder.getLayoutPosition());
                }
            });
        }
        convert(holder, mData.get(position), position);
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        this.onRecyclerViewItemClickListener = onRecyclerViewItemClickListener;
        // Rebinding every row is what puts the new listener on rows already on screen, since
        // listeners are attached only in onBindViewHolder.
        notifyDataSetChanged();
    }

    protected void Log(Object obect) {
        // Logs only when MyApplication.isLog is set; concatenating with an empty string turns a
        // null argument into the text "null".
        if (MyApplication.isLog)
            android.util.Log.e("LOG", obect + "");
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(mContext, cls);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(mContext).displayImage(imageView, url);
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClick(View view, int position);
    }
}
