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
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Horizontal strip of a company's products on its page, each card two thirds of the screen wide.
 */
public class CompanyHlvAdapter extends RecyclerView.Adapter<CompanyHlvAdapter.MyViewHolder> {

    protected Context context;
    private LayoutInflater mInflater;
    private List<CompanyEntity.ListBean.CompanyProductBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    private int mWidth;

    public CompanyHlvAdapter(Context context, List<CompanyEntity.ListBean.CompanyProductBean> datas) {
        this.context = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
        mWidth = CommonUntil.getScreenWidth(context) * 2 / 3;
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_product_item, parent, false);
        view.getLayoutParams().width = mWidth;
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        CompanyEntity.ListBean.CompanyProductBean bean = mDatas.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvContent.setText(bean.getShort_title());
        setPrices(holder, bean.getPrice());
        LoadImage(holder.mImageView, bean.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemLongClick(holder.itemView, holder.getLayoutPosition());
                }
                return false;
            }
        });
    }

    /**
     * "12.5,30" shows "12" ".5" and the second price "30" in llPrice; "8" shows only "8".
     */
    private void setPrices(MyViewHolder holder, String price) {
        String[] prices = price.split(",");
        setPrice(holder.mTvPrice1, holder.mTvPrice2, prices[0]);
        if (prices.length > 1) {
            setPrice(holder.mTvPrice3, holder.mTvPrice4, prices[1]);
        }
        holder.mLinearLayout.setVisibility(prices.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void setPrice(TextView whole, TextView fraction, String price) {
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

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
