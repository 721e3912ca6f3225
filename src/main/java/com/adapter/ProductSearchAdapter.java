/*
 * Binds product search results through BaseCommonAdapter, each with an image, title, short title
 * and price. The price string is split at a comma into one or two prices, and each of those at a
 * dot into whole and decimal views. refresh replaces the list the base adapter shows and redraws.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.ProductListEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class ProductSearchAdapter extends BaseCommonAdapter<ProductListEntity.ListBean.ProductListBean> {
    /**
     * Copies of the constructor arguments; mList is replaced by refresh.
     */
    private int mLayoutId;
    private Context context;
    private List<ProductListEntity.ListBean.ProductListBean> mList;

    public ProductSearchAdapter(Context mContext, List<ProductListEntity.ListBean.ProductListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.context = mContext;
        this.mLayoutId = mLayoutId;
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, final ProductListEntity.ListBean.ProductListBean bean, int position) {
        // Views are fetched through the holder on every bind rather than cached in fields of this
        // adapter.
        LinearLayout mLinearLayout = (LinearLayout) holder.getView(R.id.llPrice);
        TextView view = (TextView) holder.getView(R.id.tvPrice);
        TextView mTvPrice1 = (TextView) holder.getView(R.id.tvPrice1);
        TextView mTvPrice2 = (TextView) holder.getView(R.id.tvPrice2);
        TextView mTvPrice3 = (TextView) holder.getView(R.id.tvPrice3);
        TextView mTvPrice4 = (TextView) holder.getView(R.id.tvPrice4);

        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvTitleaSsistant = (TextView) holder.getView(R.id.tvTitleaSsistant);
        // Loaded through the base adapter's LoadImage, with no target size.
        LoadImage(ivImage, bean.getImg());
        tvTitle.setText(bean.getTitle());
        tvTitleaSsistant.setText(bean.getShort_title());

        // Example: "8,12.5" shows llPrice, puts "8" in mTvPrice1 with mTvPrice2 hidden, then "12"
        // and ".5" in mTvPrice3 and mTvPrice4; "20" alone hides llPrice.
        String mPrice = bean.getPrice();
        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma-separated parts are read.
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // Escaped because split takes a regular expression; "12.5" gives ["12", "5"].
                String[] split = price1.split("\\.");
                mTvPrice1.setText(split[0]);
                mTvPrice2.setText("." + split[1]);
                mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // The decimal view is hidden for whole prices and shown again on rebind.
                mTvPrice2.setVisibility(View.GONE);
                mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                mTvPrice3.setText(split[0]);
                mTvPrice4.setText("." + split[1]);
                mTvPrice4.setVisibility(View.VISIBLE);
            } else {
                mTvPrice4.setVisibility(View.GONE);
                mTvPrice3.setText(price2);
            }
        } else {
            // With one price llPrice is hidden, and mTvPrice1 and mTvPrice2 carry the whole value.
            mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                mTvPrice1.setText(split[0]);
                mTvPrice2.setText("." + split[1]);
                mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                mTvPrice2.setVisibility(View.GONE);
                mTvPrice1.setText(mPrice);
            }
        }
    }

    /**
     * Stores the list in mList and in the base adapter's list, which it shows, and redraws.
     */
    public void refresh(List<ProductListEntity.ListBean.ProductListBean> mDatas) {
        this.mList = mDatas;
        this.mDatas = mDatas;
        // Redraws every visible row from the new list.
        notifyDataSetChanged();
    }

}
