/*
 * Grid adapter over profile section items that puts each item's title into the cell's tvName.
 * Inflating and holding the cell views is left to BaseCommonAdapter.
 */
package com.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.entity.MyInfo;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 类描述： 个人信息展示adapter
 */

public class MyInfoGridAdapter extends BaseCommonAdapter<MyInfo.ListBean.SectionBean.SectionItemsBean> {
    private int[] Icon;
    private List<MyInfo.ListBean.SectionBean.SectionItemsBean> mList;

    public MyInfoGridAdapter(Context mContext, int[] Icon, List<MyInfo.ListBean.SectionBean.SectionItemsBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        this.Icon = Icon;
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, MyInfo.ListBean.SectionBean.SectionItemsBean sectionItemsBean, int position) {
        TextView tvName = holder.getView(R.id.tvName);
        ImageView view = holder.getView(R.id.ivImage);
        // The title is read by position from mList, the list given to the constructor, rather than
        // from the sectionItemsBean argument.
        tvName.setText(mList.get(position).getTitle());
    }
}
