/*
 * Shows need entries as cards with a title, a short title, a price split into whole and fraction
 * views, and a square image, and tracks which rows are checked. The check state of each position
 * lives in isCheckMap, and the need ids of checked rows collect in the static mDataId list.
 * Binding restores a row's stored check state before it attaches a new listener that updates both.
 * configCheckMap sets every current position at once, and getCheckMap hands out the live map. Row
 * clicks go to the OnItemClickLitener, which is attached only to rows bound after it is set.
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
import com.entity.CompanyNeddEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;

public class CompanyNeddManageAdapter extends RecyclerView.Adapter<CompanyNeddManageAdapter.MyViewHolder> {

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvPrice, mTvContent;
        ImageView mImageView;
        /**
         * Field initializers run after super(view) returns, so itemView is already set when this
         * lookup happens.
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

    /**
     * Read only when a row binds, so rows bound before this is set get no click listener until
     * they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private List<CompanyNeddEntity.ListBean.NeedListBean> mDatas;
    /**
     * Static, so every instance of this adapter shares one list, and each constructor empties it.
     * It holds need ids in the order their boxes were checked. Unchecking removes only the first
     * equal id.
     */
    public static List<String> mDataId = new ArrayList<>();
    protected Context context;
    private LayoutInflater mInflater;
    /**
     * Keyed by adapter position rather than by need id, so a checked mark stays with its position
     * if mDatas is reordered or shrinks.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();


    /**
     * Holds only the price of the row bound last; setPrices overwrites it on every call.
     */
    private String mPrice = "";

    public CompanyNeddManageAdapter(Context context, List<CompanyNeddEntity.ListBean.NeedListBean> datas) {
        mDatas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
        Log.e("s",""+mDatas);
        // Marks every current position as unchecked, with no ids left selected from an earlier
        // list. Positions added to mDatas later have no entry until onBindViewHolder fills one in.
        mDataId.clear();
        configCheckMap(false);

    }

    /**
     * Writes the value for positions 0 to mDatas.size() - 1 and leaves mDataId as it is.
     * Checkboxes already on screen keep their old state until they are bound again.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(
                R.layout.recyclerview_product_manage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CompanyNeddEntity.ListBean.NeedListBean productListBean = mDatas.get(position);
        holder.mTvTitle.setText(productListBean.getTitle());
        holder.mTvContent.setText(productListBean.getShort_title());
        setPrices(holder, productListBean);
        // Width and height are both half the screen width less 6 dp, so the image is square. On a
        // 1080-pixel screen where 6 dp is 18 pixels, both are 522.
        LoadImage(holder.mImageView,
                productListBean.getImg(),
                CommonUntil.getScreenWidth(context) / 2
                        - CommonUntil.dip2px(context, 6),
                CommonUntil.getScreenWidth(context) / 2
                        - CommonUntil.dip2px(context, 6));
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);


        // The old listener is cleared before setChecked, so restoring the stored state of a
        // recycled holder does not fire it and add the id to mDataId again.
        holder.mCheckBox.setOnCheckedChangeListener(null);
        // A position with no entry would give null, and unboxing that for setChecked would throw,
        // so it defaults to false.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        holder.mCheckBox.setChecked(isCheckMap.get(position));
        holder.mCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The position and entity captured from this bind decide which map entry and which
                // need id change.
                if (b) {
                    isCheckMap.put(position, true);
                    mDataId.add(productListBean.getNeed_id());
                    Log.e("s", mDataId.toString());
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(productListBean.getNeed_id());
                    Log.e("s", mDataId.toString());
                }
            }
        });

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves made after the row
                    // was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
        }

    }

    /**
     * Formats the price text. "a,b" fills two price slots and reveals llPrice; for example
     * "12.5,30" becomes "12" ".5" and "30". A price with a dot is split into a whole part and a
     * fraction part. A dotless part hides its fraction view and a dotted one shows it again, so a
     * recycled holder does not keep the last row's views.
     */
    private void setPrices(MyViewHolder holder, CompanyNeddEntity.ListBean.NeedListBean productListBean) {
        mPrice = productListBean.getPrice();
        if (mPrice.contains(",")) {
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma-separated parts are used. A value like "5," keeps its empty
            // second part.
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // The dot is escaped because split takes a regular expression. Only the first two
                // pieces are shown, so "1.2.3" gives "1" and ".2".
                String[] price = price1.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(price[0]);
                holder.mTvPrice2.setText("." + price[1]);
            } else {
                holder.mTvPrice2.setVisibility(View.GONE);
                holder.mTvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] price = price2.split("\\.");
                holder.mTvPrice4.setVisibility(View.VISIBLE);
                holder.mTvPrice3.setText(price[0]);
                holder.mTvPrice4.setText("." + price[1]);
            } else {
                holder.mTvPrice4.setVisibility(View.GONE);
                holder.mTvPrice3.setText(price2);
            }
        } else {
            // A single price hides the second price row and uses only the first pair of views.
            holder.mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] price = mPrice.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(price[0]);
                holder.mTvPrice2.setText("." + price[1]);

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
     * Returns the live map, so changes a caller makes show on the next bind of each position.
     */
    public Map<Integer, Boolean> getCheckMap() {
        return isCheckMap;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }


    protected void LoadImage(ImageView imageView, String rul) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, rul);
    }

    /**
     * A new ImageLoad is made for each call, and w and t are passed through as the target size.
     */
    protected void LoadImage(ImageView imageView, String rul, int w, int t) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, rul, w, t);
    }

    /**
     * Copies the bundle's extras into an explicit intent for cls and starts it from the adapter's
     * context.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
