/*
 * Binds a list of ThreeBeen entries into RecyclerView rows inflated from
 * recyclerview_classify_item. Each row shows the entry name, hides the first image and loads the
 * entry logo into the second image, at a size derived from the screen width. The click listener
 * registered through setOnItemClickListener is read while a row binds. Rows bound before it is set
 * get no click handler until they bind again. The clicked index is taken from the holder when the
 * click happens, not from the position captured at bind time.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class LevelThreeAdapter extends RecyclerView.Adapter<LevelThreeAdapter.Hodler> {

    private Context context;
    /**
     * Held by reference as passed in; the row count reported to the RecyclerView is its size.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data;

    public LevelThreeAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Hodler(
                LayoutInflater.from(context).
                        inflate(R.layout.recyclerview_classify_item,
                                parent, false));
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        Log.e("name===", data.get(position).getName());
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        try {
            // A null logo throws here and the catch below skips loading; an empty logo also skips
            // it. Size example: if the screen is 1080 px wide and dip2px(context, 6) returns 18,
            // the width is 540 - 18 = 522 and the height is 360 - 18 = 342.
            if (!data.get(position).getLogo().equals("")) {
                LoadImage(holder.ivImage2, data.get(position).getLogo(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 3 - CommonUntil.dip2px(context, 6));
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        } catch (NullPointerException e) {

        }
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the index reflects where the row
                    // sits now rather than where it was when bound.
                    int pos = holder.getLayoutPosition();
                    onItemClickListener.OnItemClick(holder.itemView, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    protected void LoadImage(ImageView imageView, String url) {
        // Each call builds a new ImageLoad on the adapter's context.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Looks up the three views once per inflated row, so binding does not search the layout again.
     */
    public class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage, ivImage2;
        TextView tvTitle;

        public Hodler(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    /**
     * Null until set; while it is null, binding attaches no click listener to rows.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(LevelThreeAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void OnItemClick(View v, int postion);
    }
}
