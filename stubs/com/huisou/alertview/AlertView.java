// Stand-in for com.huisou.alertview.AlertView (a fork of bigkoo Android-AlertView): a list dialog of the destructive then the other items.
package com.huisou.alertview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertView {

    public enum Style {
        Alert
    }

    private String title;
    private List<String> items = new ArrayList<String>();
    private Context context;
    private OnItemClickListener listener;

    /**
     * msg, cancel, tag and style are ignored, so there is no message or cancel button and position
     * -1 never arrives, unlike AlertView.
     */
    public AlertView(String title, String msg, String cancel, String[] destructive, Object tag, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.title = title;
        if (destructive != null) {
            items.addAll(Arrays.asList(destructive));
        }
        if (others != null) {
            items.addAll(Arrays.asList(others));
        }
        this.context = context;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        listener.onItemClick(AlertView.this, which);
                    }
                }).show();
    }
}
