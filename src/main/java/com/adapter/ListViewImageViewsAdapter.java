/*
 * Shows image URLs as 80dp square thumbnails in a horizontal list, loading each one through
 * ImageLoad at the cell's pixel size; getItem returns the URL string.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.ImageLoad;

import java.util.List;

/**
 * Square thumbnails of uploaded pictures (URLs) for the HorizontialListView.
 */
public class ListViewImageViewsAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public ListViewImageViewsAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        // Computed on every call, unlike the padding, because the load below needs the pixel size
        // for recycled views too.
        int size = CommonUntil.dip2px(context, 80);
        if (imageView == null) {
            int padding = CommonUntil.dip2px(context, 4);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // A new ImageLoad is built per bind, and a recycled view gets the new URL's request at the
        // same square size.
        new ImageLoad(context).displayImage(imageView, list.get(position), size, size);
        return imageView;
    }
}
