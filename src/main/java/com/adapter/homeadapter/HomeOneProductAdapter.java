/*
 * Binds product entries into cards with a title, a short title, a split price and a square image
 * sized from the screen width. onBindViewHolder fills the text, runs setPrices, loads the image at
 * a computed size and attaches a click listener when an OnItemClickLitener is set. The price part
 * before a comma fills tvPrice1 and tvPrice2, and the part after it fills tvPrice3 and tvPrice4.
 */
package com.adapter.homeadapter;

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
import com.entity.HomeOneEntitly;
import com.view.TextViewPrice;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页
 */
public class HomeOneProductAdapter extends RecyclerView.Adapter<HomeOneProductAdapter.MyViewHolder> {


    protected Context context;
    private LayoutInflater mInflater;
    private List<HomeOneEntitly.ListBean.ProductBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Scratch value overwritten on each bind by setPrices.
     */
    private String mPrice="";


    public HomeOneProductAdapter(Context context, List<HomeOneEntitly.ListBean.ProductBean> datas) {
        mDatas = datas;
        this.context=context;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Only rows bound after this call get a click listener; this adapter has no long-click
     * callback.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final HomeOneEntitly.ListBean.ProductBean productListBean = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);

        // Width and height are the same value, half the screen width minus dip2px(6): with a 1080
        // px width and dip2px returning 18, each side is 540 - 18 = 522. Integer division drops
        // the odd pixel of an odd width.
        LoadImage(holder.mImageView, productListBean.getImg(),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F));
        // FIT_XY stretches the bitmap to the view's bounds without keeping its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so a row that moved after binding reports
                    // where it is now.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * Example: "8.90,10" shows llPrice, puts "8" in tvPrice1, ".90" in tvPrice2 and "10" in
     * tvPrice3, and hides tvPrice4; "15" alone hides llPrice and tvPrice2 and shows "15" in
     * tvPrice1. Each branch sets the visibility of the views it fills, so a recycled holder is
     * reset.
     */
    private void setPrices(final MyViewHolder holder, HomeOneEntitly.ListBean.ProductBean productListBean) {
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression, and an unescaped
                // "." would match every character.
                String[] split = price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // Views set GONE here are shown again by a later price with decimals.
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

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mTvTitle, mTvPrice, mTvContent, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        TextViewPrice mTextViewPrice;
        CheckBox mCheckBox;
        LinearLayout mLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            mTextViewPrice = (TextViewPrice) view.findViewById(R.id.tvmPrice);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice = (TextView) view.findViewById(R.id.tvPrice);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            // itemView is the view passed to super, so these lookups search the same tree as those
            // above.
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);

            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);


        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Passes the requested width and height through to ImageLoad; a new ImageLoad is created for
     * each call.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * Starts cls from the adapter's context with bundle copied into the intent's extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Receives the clicked item view and its current layout position.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

}
