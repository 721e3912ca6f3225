/*
 * On launch, requests the start-page data once and routes on the result: a response with code
 * "40000" opens ActivityAdvertisement with the full JSON text as the "stringurl" extra, while a
 * network failure, a parse error or any other code opens ActivityMainHome.
 */
package com.activity;

import android.os.Bundle;

import com.base.BaseNoBackActivity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONObject;

/**
 * 启动页：取欢迎页数据，成功进欢迎页，失败进首页
 */
public class ActivityLaunch extends BaseNoBackActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Call call = getHttpCall("apps/index/start/sign/aggregation/");
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                next(null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json);
                try {
                    next(new JSONObject(json).optString("code").equals("40000") ? json : null);
                } catch (Exception e) {
                    next(null);
                }
            }
        });
    }

    private void next(final String json) {
        // OkHttp delivers callbacks off the main thread, so the activity switch is posted to the
        // UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (json != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("stringurl", json);
                    StartActivity(ActivityAdvertisement.class, bundle);
                } else {
                    StartActivity(ActivityMainHome.class);
                }
                // Finishing the launch page keeps Back from returning to it.
                finish();
            }
        });
    }
}
