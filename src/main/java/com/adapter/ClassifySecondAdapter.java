/*
 * Shows a list of child category entries in a RecyclerView, one row per entry with its name and
 * its logo, and reports row taps to an optional listener. Each bind hides ivImage, clears ivImage2
 * and then loads the logo into ivImage2 at a size derived from the screen width. The click handler
 * is attached only if a listener is set when the row is bound. The two LoadImage helpers and
 * StartActivity reuse the adapter's context.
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

import com.bumptech.glide.Glide;
import com.common.CommonUntil;
import com.common.ImageLoad;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class ClassifySecondAdapter extends RecyclerView.Adapter<ClassifySecondAdapter.Hodler> {

    /**
     * Read only inside onBindViewHolder, so set it before rows are bound; rows bound earlier keep
     * having no click handler.
     */
    private OnItemClickListener onItemClickListener;
    /**
     * Held by reference and read on every bind and count call, so changes to this list must be
     * followed by a notify call.
     */
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data;
    private Context context;

    public ClassifySecondAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data) {
        this.context = context;
        this.data = data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public Hodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // gives the row its layout params.
        return new Hodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_classify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final Hodler holder, int position) {
        holder.tvTitle.setText(data.get(position).getName());
        Log.e("name===", data.get(position).getName());
        // Visibility and image are reset on every bind because holders are recycled; a row that
        // skips the logo shows ivImage2 empty.
        holder.ivImage.setVisibility(View.GONE);
        holder.ivImage2.setVisibility(View.VISIBLE);
        Glide.clear(holder.ivImage2);
        holder.ivImage2.setImageDrawable(null);


        try {
            // A null logo throws here and is swallowed by the catch below, so both null and ""
            // skip loading and leave the view empty.
            if (!data.get(position).getLogo().equals("")) {

                // Width is half the screen width minus CommonUntil.dip2px(context, 6), and height
                // is a third of it minus the same amount; with a width of 1080 and 18 from dip2px,
                // that is 540-18=522 by 360-18=342.
                LoadImage(holder.ivImage2, data.get(position).getLogo(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 3 - CommonUntil.dip2px(context, 6));
                // FIT_XY stretches the image to both view bounds, ignoring its aspect ratio.
                holder.ivImage2.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        } catch (NullPointerException e) {

        }

        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, so it still
                    // matches the data after rows shift without a rebind.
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

    /**
     * Looks up the three views once, when the row is created; every bind after that reuses them.
     */
    public class Hodler extends RecyclerView.ViewHolder {
        ImageView ivImage,ivImage2;
        TextView tvTitle;

        public Hodler(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.ivImage);
            ivImage2 = (ImageView) itemView.findViewById(R.id.ivImage2);
            tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
        }
    }

    public interface OnItemClickListener {
        void OnItemClick(View view, int position);
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    /**
     * No new-task flag is set, so the context must be an Activity for startActivity to succeed.
     */
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
