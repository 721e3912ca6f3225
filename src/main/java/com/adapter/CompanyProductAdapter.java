/*
 * Shows product entries as cards with a title, a short title, a price split into whole and
 * fraction views, and a square image sized from the screen width. Binding reads each entity by
 * position from the list passed to the constructor, and setPrices chooses between a one-price
 * layout and a two-price layout. Row clicks go to the OnItemClickLitener, which is attached only
 * to rows bound after it is set. The list reference is kept as given, so getItemCount follows
 * whatever the caller puts in it.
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
import com.entity.CompanyPrductEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class CompanyProductAdapter extends RecyclerView.Adapter<CompanyProductAdapter.MyViewHolder> {

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvPrice, mTvContent;
        ImageView mImageView;
        CheckBox mCheckBox;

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
     * Attached only in onBindViewHolder, so rows bound before this is set stay unclickable until
     * they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;
    private LayoutInflater mInflater;

    /**
     * Holds only the price of the row bound last; setPrices overwrites it on each call.
     */
    private String mPrice = "";

    public CompanyProductAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // Both sizes are half the screen width less 6 dp, giving a square. On a 1080-pixel screen
        // where 6 dp is 18 pixels, the image is 522 by 522.
        LoadImage(holder.mImageView,
                productListBean.getImg(),
                CommonUntil.getScreenWidth(context) / 2
                        - CommonUntil.dip2px(context, 6),
                CommonUntil.getScreenWidth(context) / 2
                        - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the position reflects moves made since the row was
                    // bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    /**
     * Formats the price text. "a,b" fills two price slots and reveals llPrice; for example
     * "12.5,30" becomes "12" ".5" and "30". A dotless part hides its fraction view and a part
     * with a fraction shows it again, so recycled holders show each row's own price.
     */
    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma-separated parts are used, so "1,2,3" fills the slots with
            // "1" and "2".
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression, so "12.50" becomes
                // "12" and ".50".
                String[] price = price1.split("\\.");
                holder.mTvPrice1.setText(price[0]);
                holder.mTvPrice2.setText("." + price[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] price = price2.split("\\.");
                holder.mTvPrice3.setText(price[0]);
                holder.mTvPrice4.setText("." + price[1]);
                holder.mTvPrice4.setVisibility(View.VISIBLE);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            // A single price hides the second price row and uses only the first two price views.
            holder.mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] price3 = mPrice.split("\\.");
                holder.mTvPrice1.setText(price3[0]);
                holder.mTvPrice2.setText("." + price3[1]);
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
     * Lets ImageLoad choose the size, with a new ImageLoad for each call.
     */
    protected void LoadImage(ImageView imageView, String rul) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, rul);
    }

    /**
     * Passes w and t through to ImageLoad as the target size.
     */
    protected void LoadImage(ImageView imageView, String rul, int w, int t) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, rul, w, t);
    }

    /**
     * Puts the bundle's extras into an explicit intent for cls and starts it from the adapter's
     * context.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Receives the clicked item view and its layout position at the time of the click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

}
