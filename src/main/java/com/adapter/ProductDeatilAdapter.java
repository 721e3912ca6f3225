/*
 * Shows recommended items from ProductDetailEntity in a RecyclerView, using the same
 * recyclerview_product_item row layout. MyViewHolder caches each row's views once.
 * onBindViewHolder fills the text, requests a square image and calls setPrices. setPrices shows
 * one or two prices, each split into a whole part and a decimal part. Clicks reach an optional
 * OnItemClickLitener with the row's current layout position; rows pick up the listener only when
 * bound after it is set.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductDetailEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class ProductDeatilAdapter extends RecyclerView.Adapter<ProductDeatilAdapter.MyViewHolder> {
    /**
     * Kept as the same object the caller passed and read on every bind and count; edits to it show
     * only after a notify call.
     */
    private List<ProductDetailEntity.ListBean.RecommendBean> mDatas;
    protected Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Overwritten by setPrices on each bind, so it only ever holds the last bound row's price.
     */
    private String mPrice = "";


    public ProductDeatilAdapter(Context context, List<ProductDetailEntity.ListBean.RecommendBean> datas) {
        mDatas = datas;
        this.context = context;
        // Created once and reused for every row that onCreateViewHolder inflates.
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        // Takes effect for rows bound after this call; rows already bound keep whatever handler
        // they had.
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against parent for its layout params but not attached, since
        // RecyclerView attaches it.
        return new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ProductDetailEntity.ListBean.RecommendBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // Both sides are half the screen width minus CommonUntil.dip2px(context, 6); with 720 and
        // 12 returned, the image is requested at 348 by 348.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        // Stretches the loaded image to the view's full width and height.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up when the click happens, so items inserted or removed since binding
                    // do not leave a stale index.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }

            });
        }

    }

    /**
     * Example: "5,3.99" shows llPrice, puts "5" in mTvPrice1 with mTvPrice2 hidden, and puts "3"
     * and ".99" in mTvPrice3 and mTvPrice4; "7.5" alone hides llPrice and shows "7" and ".5".
     */
    private void setPrices(MyViewHolder holder, ProductDetailEntity.ListBean.RecommendBean productListBean) {
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Split at the comma; "5,3.99" gives ["5", "3.99"], and only the first two parts are
            // used.
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // split takes a regular expression, so the dot is escaped; "3.99" gives ["3",
                // "99"], and the dot is put back on the decimal text.
                String[] split = price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // GONE is undone by a later price with decimals, so a recycled holder shows each
                // row's own price.
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("." + split[1]);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            // A single price hides llPrice and fills only the first whole and decimal pair.
            holder.mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(mPrice);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * 加载图片
     */
    protected void LoadImage(ImageView imageView, String url) {
        // Each call creates its own ImageLoad from the adapter's context; no target size is given
        // here.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        // Passes the requested width and height through to displayImage.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * 实现页面跳转
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Explicit intent for cls, started from the adapter's context with the bundle's entries
        // added as extras.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Looks up the row's views by id once at creation. mTvPrice1/mTvPrice2 hold the first price's
     * whole and decimal parts, mTvPrice3/mTvPrice4 the second's, and mLinearLayout is llPrice.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle;
        TextView mTvPrice;
        TextView mTvContent;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        LinearLayout mLinearLayout;
        CheckBox mCheckBox;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }
    }

    /**
     * 条目点击接口
     */
    public interface OnItemClickLitener {
        /**
         * Receives the clicked row view and its layout position at click time.
         */
        void onItemClick(View view, int position);
    }
}
