/*
 * Shows a company's products in a RecyclerView with a checkbox on each row for picking several at
 * once. isCheckMap records each position's checked state apart from the views, so the state
 * survives view recycling. The static mDataId collects the product ids of checked rows, so other
 * code can read them without this instance. The constructor marks every current position
 * unchecked. onBindViewHolder restores the saved state, wires the checkbox and row-click
 * listeners, and formats the price through setPrices.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.CompanyPrductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;

/**
 * recyclerview实现简单的多选操作
 */
public class AskToBuyManageAdapter extends RecyclerView.Adapter<AskToBuyManageAdapter.MyViewHolder> {
    /**
     * Static, so all instances share it and it outlives the adapter; a check appends the id and an
     * uncheck removes its first match, and being a list it can hold the same id more than once.
     */
    public static List<String> mDataId = new ArrayList<>();
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    protected Context context;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;//创建监听事件

    /**
     * Keyed by adapter position, not product id; positions past the constructor's list size get an
     * entry the first time they are bound.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();//再次新建maps接收复选框的结果
    private String mPrice = "";

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    /**
     * 创建写接口，用于监听
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {

        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public AskToBuyManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s", mDatas + "");
        configCheckMap(false);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_manage_item, parent, false));
    }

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

        /**
         * Field initializers run after super(view), so itemView is already set when this lookup
         * runs.
         */
        CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);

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
     * Gives every position from 0 to size-1 the same value; mDataId is left untouched, so checking
     * all rows this way records no ids.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);//为所有的item添加一个对应的值
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);

        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);

        // Width and height are both half the screen width less CommonUntil.dip2px(context, 6.0F),
        // so the requested image size is square.
        LoadImage(holder.mImageView, productListBean.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6.0F));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

        // The old listener is cleared before setChecked, so restoring the saved state of a
        // recycled holder does not fire it and add the same id to mDataId again.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        if (isCheckMap.get(position) == null) {//当前位置还没有值
            isCheckMap.put(position, false);//就将这个位置的值设为false
        }
        holder.mCheckBox.setChecked(isCheckMap.get(position).booleanValue());
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // position and productListBean are captured from this bind, so the callback
                // updates the entry the row had when it was bound.
                if (isChecked) {
                    isCheckMap.put(position, true);//如果变为勾选的，就将其对应的位置设置为true说明其一勾选
                    mDataId.add(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                } else {
                    isCheckMap.put(position, false);//如果变为未勾选的，就将其对应的位置设置为false说明其一未勾选
                    mDataId.remove(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                }
            }
        });
        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The position is read at click time, so it gives the holder's current place
                    // rather than the one it was bound at.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

        }
    }

    /**
     * Shows the whole and decimal parts of the price in separate views; "12.5,20" puts "12" in
     * mTvPrice1, ".5" in mTvPrice2 and "20" in mTvPrice3, hides mTvPrice4 and shows mLinearLayout.
     */
    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        // getPrice() must be non-null; contains() throws otherwise.
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // The -1 limit keeps a trailing empty part, so "12," still yields two entries and
            // strings[1] is "".
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            String price2 = strings[1];

            if (price1.contains(".")) {
                String[] split = price1.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
            } else {
                // Each branch sets the decimal view's visibility, so a recycled holder does not
                // keep a hidden decimal view.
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
        } else
        {
            // With a single price the second pair is hidden as a whole, leaving only mTvPrice1 and
            // mTvPrice2.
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
     * Returns the live map, so changes the caller makes show up in later binds.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }

    //加载图片
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    //加载带自定义大小的图片
    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    //跳转页面
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // Starts cls from the adapter's context, with the bundle's entries as extras.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
