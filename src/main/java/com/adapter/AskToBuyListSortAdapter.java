/*
 * Shows each need category's name in a row inflated from list_item_sort. The row's root view is
 * cast directly to a TextView, so that layout's root must be one.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.entity.EditNeddEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Plain list of need categories; the ListView's own item listener handles taps.
 */
public class AskToBuyListSortAdapter extends BaseAdapter {
    private Context context;
    private List<EditNeddEntity.ListBean.CategoryBean> data;

    public AskToBuyListSortAdapter(Context context, List<EditNeddEntity.ListBean.CategoryBean> data) {
        this.context = context;
        // The list is stored as passed. Changes to it appear after notifyDataSetChanged.
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a row only when none is recycled; otherwise the old row is reused and only its
        // text is replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_sort, parent, false);
        }
        ((TextView) convertView).setText(data.get(position).getName());
        return convertView;
    }
}
