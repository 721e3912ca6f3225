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
 * 首页 category grid: an icon and a name per category.
 */
public class HomeOneCategoryAdapter extends RecyclerView.Adapter<HomeOneCategoryAdapter.MyViewHolder> {

    protected Context context;
    private LayoutInflater mInflater;
    private List<HomeOneEntitly.ListBean.CategoryBean> mDatas;
    private OnItemClickLitener mOnItemClickLitener;

    public HomeOneCategoryAdapter(Context context, List<HomeOneEntitly.ListBean.CategoryBean> datas) {
        this.context = context;
        mDatas = datas;
        mInflater = LayoutInflater.from(context);
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mInflater.inflate(R.layout.recyclerview_icon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HomeOneEntitly.ListBean.CategoryBean bean = mDatas.get(position);
        holder.mTvName.setText(bean.getName());
        LoadImage(holder.mImageView, bean.getLogo());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickLitener != null) {
                    mOnItemClickLitener.onItemClick(holder.itemView, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mImageView;
        TextView mTvName;

        public MyViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.ivImage);
            mTvName = (TextView) view.findViewById(R.id.tvName);
        }
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
