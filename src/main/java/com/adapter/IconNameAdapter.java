package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * An icon (ivImage) and a name (tvName) per entry; taps and long taps go to the listener.
 */
public abstract class IconNameAdapter<T> extends RecyclerView.Adapter<IconNameAdapter.MyViewHolder> {

    protected Context context;
    private LayoutInflater mInflater;
    private List<T> mDatas;
    private int mLayout;
    private OnItemClickLitener mOnItemClickLitener;

    public IconNameAdapter(Context context, List<T> datas, int layout) {
        this.context = context;
        mDatas = datas;
        mLayout = layout;
        mInflater = LayoutInflater.from(context);
    }

    protected abstract String getName(T bean);

    protected abstract String getLogo(T bean);

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(mLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        T bean = mDatas.get(position);
        holder.mTvName.setText(getName(bean));
        new ImageLoad(context).displayImage(holder.mImageView, getLogo(bean));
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
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvName;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvName = (TextView) view.findViewById(R.id.tvName);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        // the home page's category grid takes no long taps
        default void onItemLongClick(View view, int position) {
        }
    }
}
