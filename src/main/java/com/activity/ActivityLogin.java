/*
 * Signs a user in with phone and password. The click handler checks the input locally and only
 * then calls login. login posts the form and, on code 40000, records the logged-in state, the
 * token and any rid through UserUntil before closing the screen. Register and forgot-password open
 * their own screens.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityLoginBinding;

/**
 * 登录
 */
public class ActivityLogin extends BaseActivity {

    private ActivityLoginBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    private void initClick() {
        mBinding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone is trimmed before the checks and the request, while the password is
                // used exactly as typed.
                String phone = mBinding.etPhone.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, bad phone
                // format, then empty password; e.g. "123" passes the first check and fails the
                // second.
                if (CommonUntil.isEmpty(phone)) {
                    Toast("请输入手机号码");
                    return;
                }
                if (!CommonUntil.isPhone(phone)) {
                    Toast("请输入正确的手机格式");
                    return;
                }
                if (CommonUntil.isEmpty(mBinding.etPassword.getText().toString())) {
                    Toast("密码不能为空");
                    return;
                }
                login(phone);
            }
        });
        // type "1": 注册和找回密码都走短信验证码
        mBinding.tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                StartActivity(ActivityRegister.class, bundle);
            }
        });
        mBinding.tvForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                StartActivity(ActivityForgetPassword.class, bundle);
            }
        });
    }

    private void login(String phone) {
        FormEncodingBuilder post = new FormEncodingBuilder();
        post.add("mphone", phone);
        post.add("password", mBinding.etPassword.getText().toString());
        Call call = getHttpCall("apps/register/login/sign/aggregation/", post);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Only a network failure reaches here; it gets a generic message and the screen
                // stays open.
                Toast("网络连接失败");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String messages = response.body().string();
                Log(messages);
                try {
                    JSONObject jsonObject = new JSONObject(messages);
                    // The server's hint is shown for every parsed reply, whether or not login
                    // succeeded.
                    Toast(jsonObject.optString("hint"));
                    // optInt also accepts the code as a numeric string, so "40000" and 40000 both
                    // count as success.
                    if (jsonObject.optInt("code") == 40000) {
                        JSONObject list = jsonObject.getJSONObject("list");
                        // The login flag and token are stored before finish, so they are in place
                        // by the time this screen closes.
                        UserUntil.Login(context);
                        UserUntil.setToken(context, list.optString("token"));
                        // rid is written only when the reply holds a non-empty one.
                        if (!list.optString("rid").equals("")) {
                            UserUntil.setRid(context, list.optString("rid"));
                        }
                        finish();
                    }
                } catch (JSONException e) {
                    // A malformed reply or a missing "list" only logs the stack trace; no message
                    // is shown and the screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
