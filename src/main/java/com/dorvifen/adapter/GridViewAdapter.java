/*
 * Supplies grid cells from a list of image URLs. Each cell is a full-width ImageView 90 dp tall,
 * cropped to fill. reSetData swaps in a new list and redraws.
 */
package com.dorvifen.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.common.CommonUntil;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 九宫格 图片 adapter
 */
public class GridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public GridViewAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void reSetData(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero cells.
        return list == null ? 0 : list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // A new ImageView is built only when there is no recycled cell; a recycled cell keeps the
        // scale type and size it was given here.
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The fixed height is given in dp and converted to pixels by dip2px, so cells have the
            // same physical size on every screen density.
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CommonUntil.dip2px(context, 90)));
        }
        // Glide shows the placeholder until the image loads; loading into a recycled view replaces
        // that view's earlier request.
        Glide.with(context).load(list.get(position)).placeholder(R.mipmap.ic_acquiescent).centerCrop().into(imageView);
        return imageView;
    }
}
