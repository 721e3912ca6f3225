/*
 * Gives fragments hosted by a BaseNoBackActivity shared helpers: OkHttp call building against
 * Constant.SERVER, gated logging, toolbar setup, a custom toast, activity launching and results,
 * image loading and a modal loading dialog. onAttach stores the host as context and builds the
 * dialog, so any helper that touches context or dialog needs the fragment attached first. Toast
 * requests travel as messages through toasthandler, which builds one Toast and then reuses it.
 */
package com.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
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

public abstract class BaseFragment extends Fragment {
    /**
     * Host activity, set in onAttach and null until then.
     */
    protected BaseNoBackActivity context;
    private ViewGroup viewGroup;
    private Dialog dialog;
    


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Throws ClassCastException if the host activity is not a BaseNoBackActivity or a subclass
        // of it.
        this.context = (BaseNoBackActivity) context;
         initDialog();
    }

    private void initDialog() {
        // Needs the host context, so it is built here rather than at field init; touching outside
        // does not close it.
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }



    /**
     * 获取http请求实体
     */
    protected Call getHttpCall(String url, FormEncodingBuilder params) {
        // Builds a POST to Constant.SERVER with url appended directly, with no separator added, so
        // url must carry any slash it needs. The Call is returned unexecuted, so the caller must
        // execute or enqueue it. A new OkHttpClient is made on every call.
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(Constant.SERVER + url)
                .post(params.build())
                .build();
        return okHttpClient.newCall(request);
    }

    /**
     * No method is set, so Request.Builder keeps its default GET.
     */
    protected Call getHttpCall(String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder().url(Constant.SERVER + url)
                .build();
        return okHttpClient.newCall(request);
    }


    protected void Log(Object object) {
        // Writes at error level only while MyApplication.isLog is true; appending "" turns a null
        // object into the text "null".
        if (MyApplication.isLog) Log.e("LOG", object + "");
    }

    protected void Log(String tag, Object object) {
        if (MyApplication.isLog) Log.e(tag, object + "");
    }


    @SuppressWarnings("deprecation")
    protected void initBar(String content) {
        // The toolbar is looked up in the host's layout, so that layout must contain R.id.toolbar
        // or the next line throws NullPointerException.
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.toolbar);
        mToolbar.setTitle(content);
        mToolbar.inflateMenu(R.menu.menu_menu);
        mToolbar.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }



    private Toast toast = null;

    /**
     * A no-argument Handler binds to the looper of the thread that constructs the fragment,
     * normally the main thread, so toasts are shown on that thread.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 999) {
                if (toast == null) {
                    View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView textV = (TextView) toastView.findViewById(R.id.tv_toast);
                    Bundle data = msg.getData();
                    textV.setText(data.getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 10, 10);
                    toast.setMargin(0, (float)0.2);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(toastView);
                } else {
                    View toastView = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView textV = (TextView) toastView.findViewById(R.id.tv_toast);
                    Bundle data = msg.getData();
                    textV.setText(data.getString("info"));
                    toast.setView(toastView);
                }

                toast.show();
            }
        }
    };


    /**
     * Puts info under the key "info" and posts code 999, so it may be called from a worker thread
     * such as an OkHttp callback.
     */
    protected void Toast(String info) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", info);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }


    protected void StartActivity(Class<?> pClass) {
        Intent intent = new Intent(context, pClass);
        startActivity(intent);
    }


    /**
     * Uses the fragment's own startActivityForResult, so the result comes back to this fragment's
     * onActivityResult.
     */
    protected void StartActivityForResult(Class<?> pClass, int requestCode) {
        Intent intent = new Intent(context, pClass);
        startActivityForResult(intent, requestCode);
    }

    protected void StartActivityForResult(Class<?> pClass, Bundle pBundle, int requestCode) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(pBundle);
        startActivityForResult(intent, requestCode);
    }


    protected void StartActivity(Class<?> pClass, Bundle pBundle) {
        Intent intent = new Intent(context, pClass);
        intent.putExtras(pBundle);
        startActivity(intent);
    }

    /**
     * Sets the result on the host activity; it is delivered when that activity finishes.
     */
    protected void SetResult(int resultCode,Bundle pBundle){
        Intent intent=new Intent();
        intent.putExtras(pBundle);
        context.setResult(resultCode,intent);
    }


    protected void LoadImage(ImageView img, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(img, url);
    }
    protected void LoadImage(ImageView img, String url,int w,int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(img, url, w, h);
    }

    /**
     * Picks the layout by num: 1 gives dialog_load, 3 gives dialog_loadtwo, and 2 or any other
     * value gives dialog_loadone, e.g. num 0 looks like num 2. The layout is replaced even while
     * the dialog is up, and show runs only if it is hidden.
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
        // Does nothing unless the dialog is showing, so it may be called without a matching
        // startLoad.
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }

    }


}
