/*
 * Base for list adapters built on the platform BaseAdapter, carrying helpers for OkHttp calls
 * against Constant.SERVER, gated logging, image loading, a handler-driven custom toast, activity
 * starts from the stored context and a loading dialog. The list methods return placeholders for
 * subclasses to override. Everything that uses context or the dialog depends on the
 * BaseAdapter(Context) method having been called first.
 */
package com.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.common.Constant;
import com.common.ImageLoad;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.obvaren.fcjy.R;

public abstract class BaseAdapter extends android.widget.BaseAdapter {

    protected Context context;
    private Toast toast = null;
    private Dialog dialog;

    /**
     * The void return type makes this an ordinary method, not a constructor, so nothing runs it
     * automatically: a subclass must call it to set context and build the dialog before using
     * LoadImage, Toast, StartActivity or startLoad.
     */
    protected void BaseAdapter(Context context) {
        this.context = context;
        initDialog();

    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public int getCount() {
        // Returning 0 shows an empty list until a subclass overrides it.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed, rather than a data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Hands back convertView unchanged, which is null for a fresh row, so subclasses must
        // override this to produce views.
        return convertView;
    }

    /**
     * Form POST to Constant.SERVER + url; the Call is returned unexecuted for the caller to run.
     */
    protected Call getHttpCall(final String url, FormEncodingBuilder builder) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.SERVER + url)
                .post(builder.build())
                .build();
        return okHttpClient.newCall(request);
    }

    /**
     * No body, so OkHttp sends a GET.
     */
    protected Call getHttpCall(final String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.SERVER + url)
                .build();
        return okHttpClient.newCall(request);
    }

    /**
     * Error-level log under the tag LOG, only when MyApplication.isLog is true.
     */
    protected void Log(Object obect) {
        if (MyApplication.isLog)
            android.util.Log.e("LOG", obect + "");

    }

    protected void Log(String tag, Object obect) {
        if (MyApplication.isLog)
            android.util.Log.e(tag, obect + "");

    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    protected void Toast(String string) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    /**
     * Created when the adapter is constructed and bound to that thread's Looper, so Toast can be
     * called from other threads. The single Toast is built once, centred with a vertical margin of
     * 0.2 of the container and a short duration; later messages only replace its view.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 999) {
                if (toast == null) {
                    // View.inflate here and the LayoutInflater call in the else branch inflate the
                    // same layout in the same way.
                    View view = View.inflate(context, R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setMargin(0, (float) 0.2);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
        }
    };

    protected void StartActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * num 3 picks dialog_loadtwo, 1 picks dialog_load, and anything else picks dialog_loadone;
     * show runs only when the dialog is not already showing.
     */
    protected void startLoad(int num) {
        if (num == 1) {
            dialog.setContentView(R.layout.dialog_load);
        } else if (num == 2) {
            dialog.setContentView(R.layout.dialog_loadone);

        } else if (num == 3) {
            dialog.setContentView(R.layout.dialog_loadtwo);
        } else {
            dialog.setContentView(R.layout.dialog_loadone);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    protected void stopLoad() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }
}
