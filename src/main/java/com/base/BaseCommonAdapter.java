/*
 * Generic RecyclerView adapter. onCreateViewHolder inflates the single layout id into a
 * CommonViewolder, and onBindViewHolder hands the item at that position to the subclass's convert
 * before wiring tap and long-tap listeners. Both listeners forward to one optional
 * OnItemClickLitener with the holder's layout position at tap time. The list is kept by reference,
 * so a caller that changes it must notify the adapter itself.
 */
package com.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.adapter.CommonViewolder;
import com.common.ImageLoad;

import java.util.List;

/**
 * RecyclerView adapter over one row layout; subclasses fill a row in convert.
 */
public abstract class BaseCommonAdapter<T> extends RecyclerView.Adapter<CommonViewolder> {

    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;
    private OnItemClickLitener mOnItemClickLitener;

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        // the company page's navigation grid and the home page's category grid take no long taps
        default void onItemLongClick(View view, int position) {
        }
    }

    public BaseCommonAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public CommonViewolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        return new CommonViewolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(final CommonViewolder holder, int position) {
        // convert runs first so the subclass fills the row before the listeners are set; each bind
        // replaces the listeners from the previous one.
        convert(holder, mDatas.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                // Returning true consumes the long press, so no tap follows it, even when no
                // listener is set.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract void convert(CommonViewolder holder, T t, int position);

    /**
     * Loads url with ImageLoad's default sizing; the home news list uses it for its images.
     */
    protected void LoadImage(ImageView imageView, String url) {
        new ImageLoad(mContext).displayImage(imageView, url);
    }
}
