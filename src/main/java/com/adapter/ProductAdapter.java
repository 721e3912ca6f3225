/*
 * Binds products into a two-column RecyclerView grid, using its own holder that looks up the row's
 * views once per inflation. Each bind fills title and short title and passes the price string
 * through setPrices and setPrice. It then loads the image at half the screen width and sets a
 * click listener that reports the row's current layout position to the registered
 * OnItemClickLitener.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Two-column product grid of the product tab: image, title, short title and price.
 */
public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyViewHolder> {

    protected Context context;
    private LayoutInflater mInflater;
    private List<ProductEntity.ListBean.ProductListBean> mDatas;
    /**
     * May stay null, and clicks are then ignored. A listener set later still reaches rows already
     * bound, because the field is read at tap time.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public ProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ProductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean.getPrice());
        // Half the screen width less 6dp. On a 1080px screen where dip2px(context, 6) gives 18,
        // the image loads at 540 - 18 = 522px square.
        int size = CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6);
        LoadImage(holder.mImageView, productListBean.getImg(), size, size);
        // FIT_XY stretches the loaded bitmap to the view's bounds, ignoring its aspect ratio.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Set on every bind: Fragment3 sets the listener again after each page.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    // getLayoutPosition is read at tap time, so the index matches the row's
                    // current place even after items have shifted.
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * "12.5,30" shows "12" ".5" and the second price "30" in llPrice; "8" shows only "8".
     */
    private void setPrices(MyViewHolder holder, String price) {
        // price must be non-null. An empty string splits into one empty part, which shows no
        // digits and hides llPrice.
        String[] prices = price.split(",");
        setPrice(holder.mTvPrice1, holder.mTvPrice2, prices[0]);
        if (prices.length > 1) {
            setPrice(holder.mTvPrice3, holder.mTvPrice4, prices[1]);
        }
        holder.mLinearLayout.setVisibility(prices.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void setPrice(TextView whole, TextView fraction, String price) {
        // Only the first dot counts, and the fraction keeps it: "99.90" shows "99" and ".90". With
        // no dot the fraction view is hidden.
        int dot = price.indexOf('.');
        whole.setText(dot < 0 ? price : price.substring(0, dot));
        fraction.setText(dot < 0 ? "" : price.substring(dot));
        fraction.setVisibility(dot < 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle, mTvContent, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        LinearLayout mLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvContent = (TextView) view.findViewById(R.id.tvContent);
            mTvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) view.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) view.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) view.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) view.findViewById(R.id.llPrice);
        }
    }

    /**
     * Builds a new ImageLoad on each call and has it display url at the given width and height;
     * protected, so subclasses can load images differently.
     */
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * position is the layout position at the moment of the tap.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
