/*
 * Backs a list of top-level categories, one name per row, with one row shown as selected. mSelect
 * holds the selected index, starts at 0, and is changed through changeSelected, which refreshes
 * the list only when the index actually changes. getView reuses row views through a holder kept in
 * the view tag.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class ClassifylistAdapter extends BaseAdapter {
    private List<ClassifyEntity.ListBean.CategoryBean> data;
    private Context context;
    /**
     * Starts at 0, so the first row is highlighted before any call; an index outside the list
     * highlights no row.
     */
    int mSelect=0;

    public ClassifylistAdapter(List<ClassifyEntity.ListBean.CategoryBean> data, Context context) {
        this.data = data;
        this.context = context;
    }

    /**
     * Refreshes only on a real change, so repeating a tap on the same row redraws nothing.
     */
    public void changeSelected(int positon){ //刷新方法
        if(positon != mSelect){
            mSelect = positon;
            notifyDataSetChanged();
        }
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Hodler myHodler = null;
        // A new row is inflated once and its holder stored in the tag; reused rows fetch the
        // holder back instead of searching the views again.
        if (convertView == null) {
            myHodler = new Hodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_classify, parent, false);
            myHodler.view = (TextView) convertView.findViewById(R.id.view);
            myHodler.tvname = (TextView) convertView.findViewById(R.id.tvname);
            convertView.setTag(myHodler);
        } else {
            myHodler = (Hodler) convertView.getTag();
        }

        myHodler.tvname.setText(data.get(position).getName());

        // Both branches set visibility, background and text colour, because a reused view may
        // still show the previous row's highlight.
        if (mSelect == position) {
            myHodler.view.setVisibility(View.VISIBLE);
            myHodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud_white));

            myHodler.tvname.setTextColor(context.getResources().getColor(R.color.app_btn_blue));
        } else {
            myHodler.view.setVisibility(View.GONE);
            myHodler.tvname.setBackgroundColor(context.getResources().getColor(R.color.app_backgroud));
            myHodler.tvname.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }

        return convertView;
    }


    private class Hodler

    {
        /**
         * view is only a marker, shown on the selected row and hidden on the others.
         */
        TextView view, tvname;

    }
}
