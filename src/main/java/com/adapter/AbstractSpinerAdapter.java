/*
 * Turns a list of any objects into rows of plain TextViews, using String.valueOf of each item as
 * its text and shading the row at the selected index. refreshData replaces the list and the
 * selection together and redraws. IOnItemSelectListener is only declared here, for users of the
 * adapter.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a SpinerPopWindow: one TextView per item, the selected row highlighted.
 */
public class AbstractSpinerAdapter<T> extends BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    private Context mContext;
    private List<T> mObjects = new ArrayList<T>();
    private int mSelectItem = 0;

    public AbstractSpinerAdapter(Context context) {
        mContext = context;
    }

    public void refreshData(List<T> objects, int selIndex) {
        // A null list becomes an empty one. The given list is stored as passed, without a copy.
        mObjects = objects != null ? objects : new ArrayList<T>();
        // The index is not checked; an out-of-range value highlights no row.
        mSelectItem = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int pos) {
        return mObjects.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        TextView textView = (TextView) convertView;
        if (textView == null) {
            textView = new TextView(mContext);
            // 10 dp converted to pixels; at density 2 this gives 20 px.
            int pad = (int) (10 * mContext.getResources().getDisplayMetrics().density);
            textView.setPadding(pad, pad, pad, pad);
            textView.setTextSize(15);
            textView.setTextColor(0xFF333333);
        }
        textView.setText(String.valueOf(mObjects.get(pos)));
        // Set on every bind, because a recycled view keeps the colour of its previous row.
        textView.setBackgroundColor(pos == mSelectItem ? 0xFFEEEEEE : 0xFFFFFFFF);
        return textView;
    }
}
