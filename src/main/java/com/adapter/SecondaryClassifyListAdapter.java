/*
 * Binds products found in a secondary category into a vertical RecyclerView list, using its own
 * holder that looks up the row's views once. Each bind sets title and short title and loads the
 * image through ImageLoad without a target size. It also splits the price through setPrices and
 * setPrice, and attaches a click listener that reports the row's layout position to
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

import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * List of products in a secondary category (title search): image, title, short title and price.
 */
public class SecondaryClassifyListAdapter extends RecyclerView.Adapter<SecondaryClassifyListAdapter.MyHodler> {
    private Context context;
    private List<ProductEntity.ListBean.ProductListBean> beanList;
    private OnItemClickLitener mOnItemClickLitener;

    public SecondaryClassifyListAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows use the search-item layout, not the grid layout of the product tab.
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_product_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        ProductEntity.ListBean.ProductListBean bean = beanList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvTitleaSsistant.setText(bean.getShort_title());
        // No width or height is passed, unlike the product grid, so the sizing is left to
        // ImageLoad's default.
        LoadImage(holder.mImageView, bean.getImg());
        setPrices(holder, bean.getPrice());
        // Replaced on every bind. The listener field is read at tap time, so setting it later
        // still reaches rows already bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    /**
     * "12.5,30" shows "12" ".5" and the second price "30" in llPrice; "8" shows only "8".
     */
    private void setPrices(MyHodler holder, String price) {
        // "5,8.8" fills tvPrice1 with "5" and hides tvPrice2, then shows llPrice with "8" and
        // ".8".
        String[] prices = price.split(",");
        setPrice(holder.mTvPrice1, holder.mTvPrice2, prices[0]);
        if (prices.length > 1) {
            setPrice(holder.mTvPrice3, holder.mTvPrice4, prices[1]);
        }
        holder.mLinearLayout.setVisibility(prices.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void setPrice(TextView whole, TextView fraction, String price) {
        // Only the first dot counts: "1.2.3" shows "1" and ".2.3".
        int dot = price.indexOf('.');
        whole.setText(dot < 0 ? price : price.substring(0, dot));
        fraction.setText(dot < 0 ? "" : price.substring(dot));
        fraction.setVisibility(dot < 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * A new ImageLoad on each call; protected, so subclasses can load images differently.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Looks up each view once per inflation, so binds avoid repeated findViewById calls.
     */
    public class MyHodler extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle, mTvTitleaSsistant, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        LinearLayout mLinearLayout;

        public MyHodler(View itemView) {
            super(itemView);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) itemView.findViewById(R.id.tvTitleaSsistant);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
