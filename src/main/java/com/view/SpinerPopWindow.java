/*
 * A popup list backed by MySpinerAdapter. refreshData fills the rows. A tap dismisses the window,
 * then passes the row position to the listener set through setItemListener.
 */
package com.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.adapter.AbstractSpinerAdapter;
import com.adapter.MySpinerAdapter;

import java.util.List;

/**
 * Drop-down list under a view; a tap reports the row to the listener and closes the window.
 */
public class SpinerPopWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private AbstractSpinerAdapter mAdapter;
    /**
     * May stay null; taps then only close the window.
     */
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        ListView listView = new ListView(context);
        mAdapter = new MySpinerAdapter(context);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable, together with a background, lets a touch outside the
        // list close the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> void refreshData(List<T> list, int selIndex) {
        // A null list or a selection index of -1 leaves the rows unchanged.
        if (list != null && selIndex != -1) {
            mAdapter.refreshData(list, selIndex);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The window closes on every tap, whether or not a listener is set.
        dismiss();
        if (mItemSelectListener != null) {
            // Only the position is passed; the listener must map it back to its own data.
            mItemSelectListener.onItemClick(pos);
        }
    }
}
