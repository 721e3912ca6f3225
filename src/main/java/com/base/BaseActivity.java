/*
 * Shared base for the app's activities: onCreate stores the activity as context, tints the status
 * bar on API 19 and above, and builds a loading dialog that startLoad and stopLoad later show and
 * hide. The other helpers build OkHttp calls against Constant.SERVER, log when MyApplication.isLog
 * is set, load images, set up toolbars, start activities and show custom toasts. Toast and
 * ToastComment post messages to a Handler created with the activity, so they can be called from
 * worker threads such as OkHttp callbacks while the toast itself is shown on that handler's
 * thread.
 */
package com.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.StatusBarCompat2;
import com.common.SystemBarTintManager;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.obvaren.fcjy.R;

public abstract class BaseActivity extends BaseBackActiviy {

    /**
     * Set in onCreate, so helpers that use it, such as LoadImage, initBar and the toast handler,
     * need super.onCreate to have run first.
     */
    protected Activity context;
    private Toast toast = null;
    /**
     * Built in onCreate and reused by every startLoad call; it is null until then.
     */
    protected Dialog dialog;
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        initTop();
        // Needs context, which is assigned two lines above.
        initDialog();
    }

    private void initDialog() {
        dialog = new Dialog(context, R.style.dialog_load);
        dialog.setContentView(R.layout.dialog_load);
        dialog.setCanceledOnTouchOutside(false);
    }

    private void initTop() {
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat, so older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
            // The tint manager paints the app_bar colour behind the now translucent status bar.
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.app_bar);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            // Sets or clears only the translucent-status bit and leaves the other window flags as
            // they were; setAttributes below applies the change.
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }


    /**
     * Builds a form POST to Constant.SERVER + url, so url is a path appended to the server prefix.
     * A new OkHttpClient is made each time, and the returned Call has not run yet; the caller must
     * execute or enqueue it.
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
     * Same as above but with no body, so OkHttp sends a GET.
     */
    protected Call getHttpCall(final String url) {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.SERVER + url)
                .build();
        return okHttpClient.newCall(request);
    }

    /**
     * Logs at error level under the tag LOG only when MyApplication.isLog is true; concatenating
     * with "" turns a null object into the text null.
     */
    protected void Log(Object object) {
        if (MyApplication.isLog)
            android.util.Log.e("LOG", object + "");
    }


    protected void Log(String s, Object object) {
        if (MyApplication.isLog)
            android.util.Log.e(s, object + "");
    }

    protected void LoadImage(ImageView imageView, String url) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

    protected void initBar(String string) {
        // Needs a Toolbar with id toolbar in the current content view; its navigation click closes
        // the activity.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(string);
        toolbar.inflateMenu(R.menu.menu_menu);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void Toast(String string) {
        // Code 999 selects the toast_layout view in the handler, while ToastComment sends 888 for
        // the toast layout.
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 999;
        toasthandler.sendMessage(message);
    }

    protected void ToastComment(String string) {
        Message message = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("info", string);
        message.setData(bundle);
        message.what = 888;
        toasthandler.sendMessage(message);
    }

    /**
     * Both codes share one Toast: the first message creates it centred with a short duration, and
     * later messages only swap in a freshly inflated view and show it again, keeping the gravity
     * and duration. Messages with any other code are ignored.
     */
    private Handler toasthandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == 999) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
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

            if (msg.what == 888) {
                if (toast == null) {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast = new Toast(context.getApplicationContext());
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.setView(view);
                } else {
                    View view = LayoutInflater.from(context).inflate(R.layout.toast, null);
                    TextView title = (TextView) view.findViewById(R.id.tv_toast);
                    title.setText(msg.getData().getString("info"));
                    toast.setView(view);
                }
                toast.show();
            }
        }
    };

    protected void initToolBar(Toolbar toolbar) {
        // The toolbar background matches the app_bar colour used for the status bar tint in
        // initTop.
        StatusBarCompat2.setStatusBarColor(context);
        toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void StartActivity(Class<?> cls) {
        Intent intent = new Intent(context, cls);
        startActivity(intent);
    }

    protected void StartActivityForResult(Class<?> cls, int requestCode) {
        Intent intent = new Intent(context, cls);
        startActivityForResult(intent, requestCode);
    }

    protected void StartActivityForResult(Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Only stores the result intent; the caller receives it when this activity finishes.
     */
    protected void SetResult(int resultCode, Bundle bundle) {
        final Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(resultCode, intent);
    }


    /**
     * num 1 shows dialog_load, 3 shows dialog_loadtwo, and 2 or any other value shows
     * dialog_loadone. The content view is replaced even while the dialog is open, and show is
     * called only when the dialog is not already showing, so repeated calls just switch the
     * layout.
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

    /**
     * Acts only while the dialog is showing, so extra calls do nothing.
     */
    protected void stopLoad() {
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
        }
    }

}
