/*
 * Shows in-memory bitmaps as 80dp squares, one ImageView per item, for a horizontal list; getItem
 * returns the bitmap and ids are plain positions.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.CommonUntil;

import java.util.List;

/**
 * Square thumbnails of local pictures for the HorizontialListView.
 */
public class ListViewImageViewAdapter extends BaseAdapter {
    private Context context;
    private List<Bitmap> list;

    public ListViewImageViewAdapter(Context context, List<Bitmap> list) {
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
        // Only a new view gets the size, 4dp padding and center-crop scaling; a recycled one keeps
        // them and just takes the new bitmap.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            int size = CommonUntil.dip2px(context, 80);
            int padding = CommonUntil.dip2px(context, 4);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The held bitmap is shown as it is; center-crop changes only how it is drawn, not its
        // memory size.
        imageView.setImageBitmap(list.get(position));
        return imageView;
    }
}
