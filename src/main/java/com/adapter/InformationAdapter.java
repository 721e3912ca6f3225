/*
 * Binds a RecyclerView list of news items: each item fills the holder's title, short title,
 * comment and collect counts, time, collect icon and images. A click or long click on an item is
 * forwarded to the registered listener with the holder's current layout position. Holders find
 * their views once from the inflated item layout and are then reused, so initData sets visibility
 * both ways wherever the data decides it.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;
import com.entity.InformationEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHolder> {
    private List<InformationEntity.ListBean.NewslistBean> mData;
    private LayoutInflater mInfater;
    protected Context context;
    /**
     * Null until setOnItemClickLitener is called; onBindViewHolder only attaches click handlers
     * while it is set.
     */
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Holders bound before this call keep no click handlers until they are bound again.
     */
    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent for its layout params but not attached, as RecyclerView
        // attaches the item view itself.
        return new MyViewHolder(mInfater.inflate(R.layout.recycler_information_item, parent, false));
    }

    public InformationAdapter(Context context, List<InformationEntity.ListBean.NewslistBean> mData) {
        this.context = context;
        mInfater = LayoutInflater.from(context);
        this.mData = mData;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {

        InformationEntity.ListBean.NewslistBean listsBean = mData.get(position);
        initData(holder, listsBean);

        // Handlers are set on every bind, replacing the previous ones on a reused itemView.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it
                    // matches the item's current place after inserts or removals above it.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickLitener.OnItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unhandled, so the item's click may
                    // also fire when the touch ends.
                    return false;
                }
            });
        }
    }

    private void initData(MyViewHolder holder, InformationEntity.ListBean.NewslistBean listsBean) {
        holder.mTvTitle.setText(listsBean.getTitle());
        holder.mTvTitleaSsistant.setText(listsBean.getShort_title());
        holder.mTvComment.setText(listsBean.getComment_count());
        holder.mTvCollectfalse.setText(listsBean.getCollect_count());
        holder.mTvTime.setText(listsBean.getAddtime());

        // Code 40005 shows the not-collected icon and 40006 the collected one; any other code
        // leaves the background as it was, which on a reused holder is the previous item's.
        // getCollect_code() must be non-null.
        if (listsBean.getCollect_code().equals("40005")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collectfalse);
        } else if (listsBean.getCollect_code().equals("40006")) {
            holder.mIvCollec.setBackgroundResource(R.mipmap.collecttrue);
        }

        // An empty short title hides its view with GONE so it takes no space.
        if (listsBean.getShort_title().equals("")) {
            holder.mTvTitleaSsistant.setVisibility(View.GONE);
        } else {
            holder.mTvTitleaSsistant.setVisibility(View.VISIBLE);
        }
        // Each case sets both the single image and the three-image row, as a recycled holder keeps
        // the state of an earlier item. Four or more images fall through with no change.
        if (listsBean.getImage().size() == 0) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.GONE);
        } else if (listsBean.getImage().size() == 1) {
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, listsBean.getImage().get(0));
        } else if (listsBean.getImage().size() == 2) {
            // Two images still use the single view and show only the first.
            holder.mImageView.setVisibility(View.VISIBLE);
            holder.mLinearLayout.setVisibility(View.GONE);
            LoadImage(holder.mImageView, listsBean.getImage().get(0));
        } else if (listsBean.getImage().size() == 3) {
            holder.mImageView.setVisibility(View.GONE);
            holder.mLinearLayout.setVisibility(View.VISIBLE);
            LoadImage(holder.mImageView1, listsBean.getImage().get(0));
            LoadImage(holder.mImageView2, listsBean.getImage().get(1));
            LoadImage(holder.mImageView3, listsBean.getImage().get(2));
        }
        // Scale types are set on every bind though they never change.
        holder.mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView1.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView2.setScaleType(ImageView.ScaleType.FIT_XY);
        holder.mImageView3.setScaleType(ImageView.ScaleType.FIT_XY);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    /**
     * Builds a new ImageLoad with this adapter's context for each image.
     */
    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    /**
     * Starts the activity from the stored context with the bundle as extras.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Finds every child view once, when the holder is created, so binding does no lookups.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvTitle, mTvTitleaSsistant, mTvComment, mTvCollectfalse, mTvTime;
        private ImageView mImageView, mImageView1, mImageView2, mImageView3, mIvCollec;
        private LinearLayout mLinearLayout;

        public MyViewHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
            mTvTitleaSsistant = (TextView) itemView.findViewById(R.id.tvTitleaSsistant);
            mTvComment = (TextView) itemView.findViewById(R.id.tvComment);
            mTvCollectfalse = (TextView) itemView.findViewById(R.id.tvCollectfalse);
            mTvTime = (TextView) itemView.findViewById(R.id.tvTime);
            mImageView = (ImageView) itemView.findViewById(R.id.ivImage);
            mImageView1 = (ImageView) itemView.findViewById(R.id.ivImage1);
            mImageView2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            mImageView3 = (ImageView) itemView.findViewById(R.id.ivImage3);
            mIvCollec = (ImageView) itemView.findViewById(R.id.ivCollec);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
        }
    }

    /**
     * Both callbacks get the clicked itemView and its layout position at the time of the click.
     */
    public interface OnItemClickLitener {
        void OnItemClick(View view, int position);

        void OnItemLongClick(View view, int position);
    }
}
