// Stand-in for com.huisou.alertview (a fork of bigkoo Android-AlertView): the AlertView item-click listener.
package com.huisou.alertview;

public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
