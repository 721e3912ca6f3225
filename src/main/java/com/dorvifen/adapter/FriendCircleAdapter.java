/*
 * Feed adapter fixed to MomentsInfo.ListBean that can rebind just the visible rows of one entry
 * instead of refreshing the whole list.
 */
package com.dorvifen.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.entity.MomentsInfo;

/**
 * 行业圈 列表 adapter
 */
public class FriendCircleAdapter extends CircleBaseAdapter<MomentsInfo.ListBean> {

    public FriendCircleAdapter(Activity context, CircleBaseAdapter.Builder<MomentsInfo.ListBean> builder) {
        super(context, builder);
    }

    /**
     * 只重绘 id 对应的 可见项
     */
    public void updateSingleRow(ListView listView, String id) {
        int first = listView.getFirstVisiblePosition();
        // The last visible position is clamped to the data size, so rows past the end of the data
        // are skipped.
        int last = Math.min(listView.getLastVisiblePosition(), getCount() - 1);
        for (int i = first; i <= last; i++) {
            if (getItem(i).getId().equals(id)) {
                // Visible position i is child i - first, so with first 5, position 7 is child 2;
                // getView rebinds that existing child in place.
                getView(i, listView.getChildAt(i - first), listView);
            }
        }
    }
}
