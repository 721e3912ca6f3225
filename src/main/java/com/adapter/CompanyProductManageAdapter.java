/*
 * Binds company products into RecyclerView rows, each showing a title, a short title, a square
 * image sized from half the screen width, a price split into whole and decimal parts, and a
 * checkbox. Each row's check state is kept in isCheckMap, keyed by adapter position. The product
 * ids of checked rows are gathered in the static mDataId list, which other code can read once the
 * user has made a choice. A row click goes to OnItemClickLitener, but only when the listener was
 * set before that row was bound, since the click handler is attached only then.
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

public class CompanyProductManageAdapter extends RecyclerView.Adapter<CompanyProductManageAdapter.MyViewHolder> {

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Keys are adapter positions, not product ids; the constructor fills 0 to size-1, and
     * onBindViewHolder adds any position it finds missing.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private List<CompanyPrductEntity.ListBean.ProductListBean> mDatas;
    /**
     * Static, so the id list is shared by every instance; a new adapter clears it, as its rows
     * start unchecked.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * Holds the price of the row bound last; only setPrices writes and reads it.
     */
    private String mPrice = "";
    protected Context context;

    private LayoutInflater mInflater;

    /**
     * The list is kept by reference, so rows the caller adds later are bound without new map
     * entries; onBindViewHolder covers those.
     */
    public CompanyProductManageAdapter(Context context, List<CompanyPrductEntity.ListBean.ProductListBean> datas) {
        this.mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s", mDatas + "");
        // Seeds every current position as unchecked, so getCheckMap has an entry for each row
        // before any bind, and drops the ids an earlier adapter's rows had checked.
        configCheckMap(false);
        mDataId.clear();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Rows bound before this call get no click handler until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    //配置CheckBox的check Map
    public void configCheckMap(boolean bool) {
        // Changes only the map: mDataId and the checkboxes already shown stay as they are until
        // rows are rebound; on an empty list nothing is put.
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_product_manage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyPrductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());

        //价格的特殊处理
        setPrices(holder, productListBean);
        //按屏幕宽度的一半控制图片宽高
        LoadImage(holder.mImageView,
                productListBean.getImg(),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6),
                CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // A position with no entry counts as unchecked; setChecked needs a non-null Boolean to
        // unbox. The recycled holder's listener is taken off first, so restoring the state does
        // not count the product again.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.mCheckBox.setOnCheckedChangeListener(null);
        holder.mCheckBox.setChecked(isCheckMap.get(position));
        //记录勾选状态并维护选中的id列表
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The position captured at bind time is the map key, while the id comes from the
                // bean bound to that position.
                if (isChecked) {
                    isCheckMap.put(position, true);

                    mDataId.add(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                } else {
                    isCheckMap.put(position, false);
                    // List.remove(Object) takes out one entry that equals the id string, so a
                    // duplicate id left by another row keeps one copy.
                    mDataId.remove(productListBean.getProduct_id());
                    Log.e("s", mDataId.toString());
                }
            }
        });

        // 点击时将getLayoutPosition回调给监听者
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it matches the row's current layout
                    // place, not the bind-time value.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    /**
     * A price "a,b" shows both parts with llPrice visible, e.g. "12.50,30" gives mTvPrice1 "12",
     * mTvPrice2 ".50", mTvPrice3 "30", and mTvPrice4 hidden; parts after the second comma are
     * ignored.
     */
    private void setPrices(MyViewHolder holder, CompanyPrductEntity.ListBean.ProductListBean productListBean) {
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                String[] split = price1.split("\\.");
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
                holder.mTvPrice2.setVisibility(View.VISIBLE);
            } else {
                // Views hidden here are shown again by a later price with decimals, so a recycled
                // holder shows each row's own price.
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
            // A single price like "99" hides llPrice and mTvPrice2, so only mTvPrice1 shows "99".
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

    public Map<Integer, Boolean> getCheckMap() {
        // Returns the live map, so callers see and change the adapter's own state.
        return isCheckMap;
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvContent;
        TextView mTvPrice;
        ImageView mImageView;
        /**
         * Field initializers run after super(view), so itemView is already set when this lookup
         * runs.
         */
        CheckBox mCheckBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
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

    protected void LoadImage(ImageView imageView, String str) {
        // A new ImageLoad is made for every call; the sized overload below is the one used in
        // binding.
        ImageLoad il = new ImageLoad(context);
        il.displayImage(imageView, str);
    }

    protected void LoadImage(ImageView imageView, String str, int imageWidth,
                             int imageHeight) {
        ImageLoad il = new ImageLoad(context);
        il.displayImage(imageView, str, imageWidth, imageHeight);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        // The bundle's extras are copied into the intent, which is started from the adapter's
        // context.
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

}
