/*
 * Shows circle search results, each row with the poster's name, the time, the text and, when the
 * entry has images, its first image; refresh points the base class at a new list and redraws.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.CircleListEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class CircleSearchAdapter extends BaseCommonAdapter<CircleListEntity.ListBean> {

    private List<CircleListEntity.ListBean> mList;
    private Context context;

    public CircleSearchAdapter(Context mContext, List<CircleListEntity.ListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    @Override
    public void convert(CommonViewolder holder, CircleListEntity.ListBean bean, int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tv_username = (TextView) holder.getView(R.id.tv_username);
        TextView tv_time = (TextView) holder.getView(R.id.tvTime);
        TextView tv_title = (TextView) holder.getView(R.id.tvTitle);

        // Both branches set visibility, so a row without images hides the view instead of keeping
        // an earlier picture; getImage() must not be null.
        if (bean.getImage().size()>0){
            ivImage.setVisibility(View.VISIBLE);
            LoadImage(ivImage,bean.getImage().get(0));
        }else {
            ivImage.setVisibility(View.GONE);
        }

        tv_time.setText(bean.getCtime());
        tv_username.setText(bean.getCname());
        tv_title.setText(bean.getContent());

    }


    //刷新数据操作
    public void refresh(List<CircleListEntity.ListBean> mDatas) {
        // The base class's list is the one the rows come from.
        this.mList = mDatas;
        super.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
