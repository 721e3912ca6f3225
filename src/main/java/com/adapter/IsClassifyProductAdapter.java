/*
 * Shows products in a RecyclerView, each with a title and an image sized from the screen width,
 * and reports row taps to an optional listener. The image is requested with equal width and height
 * and then stretched to the view with FIT_XY. The one-argument LoadImage and StartActivity give a
 * subclass a plain image load and an activity launch with extras.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ProductEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class IsClassifyProductAdapter extends RecyclerView.Adapter<IsClassifyProductAdapter.MyHodler> {

	protected Context context;
	private List<ProductEntity.ListBean.ProductListBean> mDatas;
	private LayoutInflater mInflater;
	private String mPrice = "";

	/**
	 * mDatas is held by reference and must not be null, because getItemCount calls size() on it
	 * without a check.
	 */
	public IsClassifyProductAdapter(Context context, List<ProductEntity.ListBean.ProductListBean> mDatas) {
		super();
		this.mDatas = mDatas;
		this.context = context;
		this.mInflater = LayoutInflater.from(context);
	}

	/**
	 * RecyclerView 为子信息点击事件监听
	 */
	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	// 设置RecyclerView item监听事件
	private OnItemClickLitener mOnItemClickLitener;

	/**
	 * The listener is checked at bind time, so one set after rows are bound reaches only rows
	 * bound later; with none set, rows get no item click listener.
	 */
	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}


	@Override
	public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {

		return new MyHodler(mInflater.inflate(R.layout.recyclerview_classify_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final MyHodler holder, int position) {
		/**
		 * 为Item赋予Value
		 */
		final ProductEntity.ListBean.ProductListBean productListBean = mDatas.get(position);

		holder.mTvTitle.setText(productListBean.getTitle());
		// Width and height both equal half the screen width less CommonUntil.dip2px(context, 6f).
		// If getScreenWidth returns 1080 and dip2px returns 18, each side is 540 - 18 = 522, so
		// the request is square.
		LoadImage(holder.mImageView, productListBean.getImg(),CommonUntil.getScreenWidth(context)/2-CommonUntil.dip2px(context, 6f),CommonUntil.getScreenWidth(context)/2-CommonUntil.dip2px(context, 6f));
		holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// 如果设置了回调，则设置点击事件
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at tap time, so it reflects where the row is now rather
					// than where it was bound.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.itemView, pos);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return mDatas.size();
	}

	class MyHodler extends RecyclerView.ViewHolder {

		ImageView mImageView;
		TextView mTvTitle;

		public MyHodler(View view) {
			super(view);
			mImageView = (ImageView) view.findViewById(R.id.ivImage);
			mTvTitle = (TextView) view.findViewById(R.id.tvTitle);
		}
	}

	/**
	 * 加载网络图片
	 */
	protected void LoadImage(ImageView mImageView, String Img) {
		ImageLoad mImageLoad = new ImageLoad(context);
		mImageLoad.displayImage(mImageView, Img);
	}

	/**
	 * 指定大小加载
	 */
	protected void LoadImage(ImageView mImageView, String Img, int width, int hight){
		// The requested width and height go to ImageLoad.displayImage along with the view and the
		// URL.
		ImageLoad imageLoad = new ImageLoad(context);
		imageLoad.displayImage(mImageView,Img,width,hight);
	}





	/**
	 * 跳转Activity
	 */
	protected void StartActivity(Class<?> cls, Bundle mBundle) {
		// The bundle's entries become intent extras before the activity starts.
		Intent intent = new Intent();
		intent.setClass(context, cls);
		intent.putExtras(mBundle);
		context.startActivity(intent);
	}
}
