package com.adapter.homeadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 news list: image, title, short title and time.
 */
public class HomeOneInformationAdapter extends RecyclerView.Adapter<HomeOneInformationAdapter.MyViewHolder> {

    protected Context context;
    private LayoutInflater mInflater;
    private List<HomeOneEntitly.ListBean.NewsBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public HomeOneInformationAdapter(Context context, List<HomeOneEntitly.ListBean.NewsBean> datas) {
        this.context = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_news_search_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HomeOneEntitly.ListBean.NewsBean bean = mDatas.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvShortTitle.setText(bean.getShort_title());
        holder.mTvTime.setText(bean.getAddtime());
        // The home news carry no comment count.
        holder.mTvComment.setVisibility(View.GONE);
        if (bean.getImg() == null || bean.getImg().equals("")) {
            holder.mImageView.setVisibility(View.GONE);
        } else {
            holder.mImageView.setVisibility(View.VISIBLE);
            LoadImage(holder.mImageView, bean.getImg());
        }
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

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvTitle, mTvShortTitle, mTvTime, mTvComment;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
            mTvShortTitle = (TextView) view.findViewById(R.id.tv_short_title);
            mTvTime = (TextView) view.findViewById(R.id.tvTime);
            mTvComment = (TextView) view.findViewById(R.id.tvComment);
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
