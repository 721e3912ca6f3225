/*
 * List adapter for company categories. It draws each category's name in blue when the category is
 * checked and in the dark text color otherwise. refresh(true) clears every check flag in the data
 * list and redraws.
 */
package com.entity;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 编辑公司分类列表适配器
 */
public class CategoryAdapter extends BaseCommonAdapter<CompanyEditDetailEntity.ListBean.CategoryBean> {

	private List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas;
	private boolean bool;
	private Context context;

	public CategoryAdapter(Context mContext, List<CompanyEditDetailEntity.ListBean.CategoryBean> mDatas, int mLayoutId) {
		super(mContext, mDatas, mLayoutId);
		// Keeps the list that was passed in, so refresh can clear the flags on those same items.
		this.mDatas = mDatas;
		this.context = mContext;
	}

	public void refresh(boolean b) {
		bool = b;
		// refresh(false) only stores the flag and does not redraw.
		if (b) {
			for (int i = 0; i < mDatas.size(); i++) {
				mDatas.get(i).setCheck(false);
			}
			notifyDataSetChanged();
		}
	}

	@Override
	public void convert(CommonViewolder holder, CompanyEditDetailEntity.ListBean.CategoryBean categoryBean, int position) {
		RelativeLayout view = (RelativeLayout) holder.getView(R.id.layItem);
		TextView textView = (TextView) holder.getView(R.id.tvName);
		textView.setText(categoryBean.getName());
		if (bool) {
			textView.setTextColor(context.getResources().getColor(R.color.app_text_dark));
		}
		// The checked state alone decides the final text color.
		if (categoryBean.isCheck()) {
			textView.setTextColor(context.getResources().getColor(R.color.app_btn_blue));
		} else {
			textView.setTextColor(context.getResources().getColor(R.color.app_text_dark));
		}
	}

}
