/*
 * Shows products from ProductEntity in a RecyclerView using recyclerview_classify_item, each with
 * a title and one image. Each bind shows ivImage3, hides ivImage and loads the product image into
 * ivImage3 at a square size, so a recycled row always ends in that state. Clicks go to an optional
 * OnItemClickLitener with the holder's layout position, and the constructor's list is read
 * directly for binding and counting.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class SecondaryClassifyGridAdapter extends RecyclerView.Adapter<SecondaryClassifyGridAdapter.MyHodler> {
    private Context context;
    /**
     * The caller's list object, read on each bind and count; changes to it show only after a
     * notify call.
     */
    private List<ProductEntity.ListBean.ProductListBean> beanList;
    private OnItemClickLitener mOnItemClickLitener;

    public SecondaryClassifyGridAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    /**
     * Rows bound before this call get no click handler until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Gets a LayoutInflater from context for each row created; attachToRoot is false because
        // RecyclerView attaches the row.
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        final ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        // Both visibilities are set on every bind so a recycled row never shows ivImage.
        holder.ivImage3.setVisibility(View.VISIBLE);
        holder.mImageView.setVisibility(View.GONE);
        // Square size of half the screen width minus CommonUntil.dip2px(context, 6); for example,
        // 1440 and 24 give 696 by 696.
        LoadImage(holder.ivImage3, bean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.ivImage3.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when clicked, so it reflects moves made after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * 加载图片
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Creates a new ImageLoad on each call and passes no target size.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Forwards the given width and height to displayImage.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * 实现页面跳转
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Explicit intent for cls from the adapter's context, with the bundle's entries copied in
        // as extras.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
    /**
     * Caches the title and both image views at creation; onBindViewHolder fills only ivImage3 and
     * keeps ivImage hidden.
     */
    public class MyHodler extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        ImageView mImageView;
        ImageView ivImage3;

        public MyHodler(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage3 = (ImageView) itemView.findViewById(R.id.ivImage3);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickLitener {
        /**
         * position is the holder's layout position when the click happens.
         */
        void onItemClick(View view, int position);
    }
}
