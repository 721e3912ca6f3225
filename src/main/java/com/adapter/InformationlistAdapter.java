/*
 * Shows news items in a list adapter, one row per entry in mData, with the title, short title,
 * comment count, collect code, time and the first image. Each row's view is built from
 * R.layout.recycler_information_item on every getView call.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class InformationlistAdapter extends BaseAdapter {
	private List<InformationEntity.ListBean.NewslistBean> mData;

	/**
	 * The list is kept by reference, not copied.
	 */
	public InformationlistAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> mData) {
		super.BaseAdapter(context);
		this.mData = mData;
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is the position, so ids change when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHoler;
		// 每次都重新创建条目视图
		if (true) {
			mViewHoler = new ViewHolder();
			// A new view is inflated on each call, so the getTag branch never runs and a row never
			// keeps a previous item's image.
			convertView = View.inflate(context, R.layout.recycler_information_item, null);
			mViewHoler.mTvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
			mViewHoler.mTvTitleaSsistant = (TextView) convertView.findViewById(R.id.tvTitleaSsistant);
			mViewHoler.mTvComment = (TextView) convertView.findViewById(R.id.tvComment);
			mViewHoler.mTvCollectfalse = (TextView) convertView.findViewById(R.id.tvCollectfalse);
			mViewHoler.mTvTime = (TextView) convertView.findViewById(R.id.tvTime);
			mViewHoler.mImageView = (ImageView) convertView.findViewById(R.id.ivImage);
			convertView.setTag(mViewHoler);
		} else {
			mViewHoler = (ViewHolder) convertView.getTag();
		}

		InformationEntity.ListBean.NewslistBean newslistBean = mData.get(position);
		mViewHoler.mTvTitle.setText(newslistBean.getTitle());
		mViewHoler.mTvTitleaSsistant.setText(newslistBean.getShort_title());
		// The comment count and collect code are set as given, without formatting.
		mViewHoler.mTvComment.setText(newslistBean.getComment_count());
		mViewHoler.mTvCollectfalse.setText(newslistBean.getCollect_code());
		mViewHoler.mTvTime.setText(newslistBean.getAddtime());
		// Only the first image is shown; an item without images shows none.
		if (newslistBean.getImage().size() > 0) {
			LoadImage(mViewHoler.mImageView, newslistBean.getImage().get(0));
		}
		return convertView;
	}

	class ViewHolder {
		private TextView mTvTitle, mTvTitleaSsistant, mTvTime, mTvComment, mTvCollectfalse;
		private ImageView mImageView;
	}
}
