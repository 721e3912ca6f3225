/*
 * Shows recommended items from NeddDeatilEntity in a RecyclerView, one recyclerview_product_item
 * row each. onCreateViewHolder inflates a row and MyViewHolder caches its views. onBindViewHolder
 * fills the title, short title and a square image, then passes the price to setPrices. setPrices
 * splits the price at a comma into two prices, and each of those at a dot into whole and decimal
 * parts. An optional OnItemClickLitener receives row clicks; it must be set before rows are bound
 * for them to react.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.NeddDeatilEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class NeddDeatilAdapter extends RecyclerView.Adapter<NeddDeatilAdapter.MyViewHolder> {
    /**
     * Used for inflating, screen-size lookups, image loading and starting activities; protected so
     * subclasses can reach it.
     */
    protected Context context;
    private LayoutInflater mInflater;
    /**
     * The caller's own list object, read on every bind and count, so edits made to it need a
     * notify call before the view reflects them.
     */
    private List<NeddDeatilEntity.ListBean.RecommendBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Holds the price of the row bound most recently; setPrices overwrites it on each bind, so it
     * carries nothing useful between binds.
     */
    private String mPrice = "";


    public NeddDeatilAdapter(Context context, List<NeddDeatilEntity.ListBean.RecommendBean> datas) {
        mDatas = datas;
        this.context = context;
        // Made once here and reused by onCreateViewHolder for every new row.
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Rows already bound before this call get no click handler until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the layout's params are resolved against it.
        return new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        NeddDeatilEntity.ListBean.RecommendBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // Width and height are both half the screen width minus CommonUntil.dip2px(context, 6);
        // for example, if those return 1080 and 18, the image is requested at 522 by 522.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        // FIT_XY stretches the image to fill the view without keeping its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows the holder if items have moved since.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }

            });
        }

    }

    /**
     * Example: "12.50,8" shows llPrice, puts "12" and ".50" in the first pair, and puts "8" in
     * mTvPrice3 with mTvPrice4 hidden; "99" hides llPrice and shows only "99" in mTvPrice1.
     */
    private void setPrices(MyViewHolder holder, NeddDeatilEntity.ListBean.RecommendBean productListBean) {
        mPrice = productListBean.getPrice();
        // A comma marks two prices; only the first two comma-separated parts are read.
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // The -1 limit keeps trailing empty parts, so "10," yields ["10", ""] and the second
            // price is shown as empty text.
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression; "12.50" gives
                // ["12", "50"], and the second part is shown with the dot put back in front.
                String[] split = price1.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
            } else {
                // Each branch sets the decimal view's visibility, so a recycled holder does not
                // keep the GONE state from an earlier row.
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                holder.mTvPrice4.setVisibility(View.VISIBLE);
                holder.mTvPrice3.setText(split[0]);
                holder.mTvPrice4.setText("." + split[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            // llPrice is shown only for a two-price string; with one price, only mTvPrice1 and
            // mTvPrice2 are filled.
            holder.mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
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
        // Creates a new ImageLoad with the adapter's context on every call; this overload passes
        // no target size.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Same as the overload above, but forwards a target width and height to displayImage.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * 实现页面跳转
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Builds an explicit intent for cls from this adapter's context, copies the bundle's
        // entries in as extras, then starts it.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Finds each row view by id once, when the row is created, so binding does not search the
     * layout again. mTvPrice1 and mTvPrice2 take the whole and decimal parts of the first price,
     * mTvPrice3 and mTvPrice4 those of the second, and mLinearLayout is the llPrice container.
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
         * position is the holder's layout position at the moment of the click.
         */
        void onItemClick(View view, int position);
    }
}
