/*
 * Binds news search results through BaseCommonAdapter, showing each item's first image when it has
 * one, along with its title, comment count and time. refresh swaps in a new list and redraws every
 * row.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.NewsListEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class NewsSearchAdapter extends BaseCommonAdapter<NewsListEntity.ListBean.NewslistBean>{
    public NewsSearchAdapter(Context mContext, List<NewsListEntity.ListBean.NewslistBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
    }

    /**
     * Assigned only by refresh; convert works on the item the base adapter passes in.
     */
    List<NewsListEntity.ListBean.NewslistBean> mList;

    @Override
    public void convert(CommonViewolder holder, final NewsListEntity.ListBean.NewslistBean bean, int position) {
        ImageView ivImage = (ImageView) holder.getView(R.id.ivImage);
        TextView tvTitle = (TextView) holder.getView(R.id.tvTitle);
        TextView tvComment = (TextView) holder.getView(R.id.tvComment);
        TextView tvTime = (TextView) holder.getView(R.id.tvTime);
        TextView tvShortTitle = (TextView) holder.getView(R.id.tv_short_title);

        // Only the first image in the list is loaded, through the base adapter's LoadImage.
        if (bean.getImage() != null&&bean.getImage().size()>0) {
                ivImage.setVisibility(View.VISIBLE);
                LoadImage(ivImage, bean.getImage().get(0));
        } else {
            // With no images the view gets the ic_acquiescent background before the check below
            // hides it.
            ivImage.setBackgroundResource(R.mipmap.ic_acquiescent);
        }
        // Rows without images hide the image view; rows with images show it again above.
        if (bean.getImage() == null || bean.getImage().size() == 0) {
            ivImage.setVisibility(View.GONE);
        }

        tvComment.setText(bean.getComment_count());
        tvTime.setText(bean.getAddtime());
        tvTitle.setText(bean.getTitle());
    }
    /**
     * Stores the list in mList and in the base adapter's list, and redraws.
     */
    public void refresh(List<NewsListEntity.ListBean.NewslistBean> mDatas) {
        this.mList = mDatas;
        this.mDatas = mDatas;
        // Rebinds every visible row against the new list.
        notifyDataSetChanged();
    }
}
