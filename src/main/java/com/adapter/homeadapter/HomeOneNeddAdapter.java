/*
 * Binds a list of need entries into home-screen cards: each row gets a title, a short title, an
 * image or a placeholder, and one or two prices split into integer and decimal parts. The list is
 * held by reference, so getItemCount and onBindViewHolder always read its current contents.
 * onBindViewHolder fills the holder, then setPrices formats the price string, then initClick
 * attaches listeners that report the row's position to the OnItemClickLitener given through
 * setOnItemClickLitener.
 */
package com.adapter.homeadapter;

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
import com.bumptech.glide.Glide;
import com.common.ImageLoad;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页
 */
public class HomeOneNeddAdapter extends RecyclerView.Adapter<HomeOneNeddAdapter.MyViewHolder> {


    protected Context context;
    private LayoutInflater mInflater;
    private List<HomeOneEntitly.ListBean.NeedBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Scratch value written by setPrices on each bind; it carries nothing from one row to the
     * next.
     */
    private String mPrice="";

    public HomeOneNeddAdapter(Context context, List<HomeOneEntitly.ListBean.NeedBean> datas) {
        this.context = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before rows are bound, because initClick attaches listeners only when this is
     * non-null; rows bound earlier stay without listeners until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the item view itself; the
        // holder looks up all child views once here.
        return new MyViewHolder(mInflater.inflate(
                R.layout.recycleview_home_information_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final HomeOneEntitly.ListBean.NeedBean needBean = mDatas
                .get(position);

        holder.mTitle.setText(needBean.getTitle());
        holder.mSTitle.setText(needBean.getShort_title());
        if (needBean.getImg().equals("")) {
            // A reused holder drops the image (or pending load) of its earlier row, so the
            // placeholder shows.
            Glide.clear(holder.mImageView);
            holder.mImageView.setBackgroundResource(R.mipmap.ic_acquiescent);
        } else {
            LoadImage(holder.mImageView, needBean.getImg());
        }
        setPrices(holder, needBean);
        // Listeners are attached again on every bind, replacing those left on the holder by its
        // previous row.
        initClick(holder);
    }

    void initClick(final MyViewHolder holder) {
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time rather than captured at bind time, so a row that has
                    // moved since binding reports its current position.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may also run
                    // its click listener afterwards and onItemClick can follow onItemLongClick.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView mImageView;
        TextView mSTitle, mTitle, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
        LinearLayout mLinearLayout;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mSTitle = (TextView) view.findViewById(R.id.tvStitle);
            mTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvPrice1 = (TextView) view.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) view.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) view.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) view.findViewById(R.id.tvPrice4);

            mLinearLayout = (LinearLayout) view.findViewById(R.id.llPrice);

        }
    }

    /**
     * Splits a price such as "12.50,20" at the comma and then each part at its dot: tvPrice1 gets
     * "12", tvPrice2 ".50", tvPrice3 "20", and tvPrice4 is hidden because "20" has no dot. A price
     * without a comma hides llPrice and fills only tvPrice1 and tvPrice2.
     */
    private void setPrices(final MyViewHolder holder, HomeOneEntitly.ListBean.NeedBean needBean) {
        mPrice = needBean.getPrice();
        if (mPrice.contains(",")) {
            // Every branch here or below sets the visibility of the views it fills, so a reused
            // holder does not keep an earlier row's visibility.
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            // Only the first two comma parts are shown; "1,2,3" drops "3", and a trailing comma
            // such as "5," leaves an empty second part.
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // split takes a regular expression, so the dot is escaped; "3.5.1" shows only "3"
                // and ".5".
                String[] split = price1.split("\\.");
                holder.mTvPrice2.setVisibility(View.VISIBLE);
                holder.mTvPrice1.setText(split[0]);
                holder.mTvPrice2.setText("." + split[1]);
            } else {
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


    /**
     * A new ImageLoad is made on each call with the adapter's context, and it then displays url in
     * imageView.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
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
     * Callbacks receive the whole item view and its layout position at the moment of the click.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
