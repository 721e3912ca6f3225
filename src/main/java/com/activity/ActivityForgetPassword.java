/*
 * Lets a user reset a password through a phone verification code, or, when the launching type is
 * not "1", shows company contact details instead. On the code path, the send-code button starts a
 * 60-second countdown thread and requests an SMS. The reset button validates phone, code and
 * password before posting them. The countdown thread and getDefaultData change views by sending
 * what-codes 1 to 3 to handler. That handler updates the countdown label, re-enables the button or
 * fills the contact rows. The fields time and flag are shared between the countdown thread and
 * handler.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.custom.CustomDialog;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityForgetpasswordBinding;

/**
 * 找回密码
 */
public class ActivityForgetPassword extends BaseActivity {

    private ActivityForgetpasswordBinding binding;
    /**
     * Seconds left in the countdown. The timer thread decrements it and handler reads it when
     * drawing the label.
     */
    private int time = 60;
    private String type;
    private String email;
    private String phone;
    /**
     * 1 means the password is masked and 0 means it is shown; the eye button toggles it.
     */
    private int isEye = 1;
    private String captcha = "";
    /**
     * Keeps the countdown loop running. It is set true before each countdown and cleared by
     * handler on message 2.
     */
    private boolean flag = true;

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Message 1 arrives once per second; it shows the remaining seconds and blocks repeat
            // requests.
            if (msg.what == 1) {
                binding.forgetpwdSendcode.setText(time + " s");
                binding.forgetpwdSendcode.setClickable(false);

            }
            if (msg.what == 2) {
                binding.forgetpwdSendcode.setText("获取验证码");
                binding.forgetpwdSendcode.setClickable(true);
                // Clearing flag here is what ends the timer thread's loop.
                flag = false;
            }

            if (msg.what == 3) {
                binding.phone.setText(phone);
                binding.email.setText(email);
                // email and phone are assigned by getDefaultData just before it sends message 3,
                // so they are set here; an empty value hides its row.
                if (email.equals("")) {
                    binding.emailView.setVisibility(View.GONE);
                }
                if (phone.equals("")) {
                    binding.phoneView.setVisibility(View.GONE);
                }

            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgetpassword);
        initToolBar();
        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        // type "1" shows the code form; any other value shows the contact view and fetches the
        // contact data. A missing type extra makes this equals call throw.
        if (type.equals("1")) {
            binding.forgetpwdNocodeview.setVisibility(View.GONE);
            binding.forgetpwdHavecodeview.setVisibility(View.VISIBLE);
        } else {
            binding.forgetpwdHavecodeview.setVisibility(View.GONE);
            binding.forgetpwdNocodeview.setVisibility(View.VISIBLE);
            getDefaultData();
        }

        initClick();

    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void initClick() {
        // 获取验证码
        binding.forgetpwdSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty check comes first, so an empty field gets its own prompt instead of
                // the format message.
                if (!CommonUntil.isEmpty(binding.forgetpwdPhone.getText().toString())) {
                    if (CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                        // Resetting time and flag before getTime restarts the countdown from 60 on
                        // every accepted press.
                        time = 60;
                        flag = true;
                        getTime();
                        getCode();

                    } else {
                        Toast("请输入正确的手机格式");
                    }

                } else {
                    Toast("请输入手机号码");
                }

            }
        });

        // 重置密码
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                captcha = binding.forgetpwdCode.getText().toString();
                String registerpwd = binding.forgetpwdPwd.getText().toString();
                //验证手机号
                if (!CommonUntil.isPhone(binding.forgetpwdPhone.getText().toString())) {
                    Toast("请输入正确的手机格式");
                } else if (CommonUntil.isEmpty(captcha)) {
                    Toast("验证码不能为空");
                } else if (CommonUntil.isEmpty(registerpwd)) {
                    Toast("密码不能为空");
                } else if (registerpwd.length() < 6) {
                    Toast("密码长度不能少于6位");
                } else {
                    updatePassword();
                }


            }
        });


        binding.phoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirming label sits on the negative button, which places an ACTION_CALL to
                // the fetched phone number; the other button only dismisses the dialog.
                final CustomDialog customDialog = new CustomDialog.Builder(context)
                        .setMessage("确定呼叫官方电话吗？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int whickButton) {
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri
                                        .parse("tel:" + phone));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
                customDialog.show();
            }
        });

        binding.see.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching the input type swaps between visible and masked text, and the icon
                // follows. The masked type is combined with TYPE_CLASS_TEXT so the field stays a
                // text field.
                if (isEye == 1) {
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see.setBackgroundResource(R.mipmap.closeeye);
                    isEye = 0;
                } else if (isEye == 0) {
                    binding.forgetpwdPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    binding.see.setBackgroundResource(R.mipmap.openeyes);
                    isEye = 1;
                }
            }
        });
    }

    // 获取验证码
    private void getCode() {
        String url = "apps/register/smsVerify/sign/aggregation/";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Sends the trimmed phone as mphone. Only a reply with code 40000 produces a toast.
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                Log(string);
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    int code = jsonObject.optInt("code");
                    if (code == 40000) {
                        Toast("验证码已发送,请注意查收!");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Each loop pass sends message 1, sleeps a second, then decrements time while it is above 1;
     * at 1 it sends message 2 instead. Starting at 60, the label runs from "60 s" down to "1 s"
     * over about a minute. The loop keeps going until handler clears flag.
     */
    public void getTime() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                while (flag) {
                    handler.sendEmptyMessage(1);

                    try {
                        Thread.sleep(1000);
                        if (time > 1) {
                            time--;
                        } else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();


    }


    // 找回密码
    private void updatePassword() {
        String url = "apps/register/forgetPassword/sign/aggregation/";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // uid is sent as "1", alongside the trimmed phone, the trimmed password and the captcha
        // read when the button was pressed.
        builder.add("uid", "1");
        builder.add("mphone", binding.forgetpwdPhone.getText().toString().trim());
        builder.add("password", binding.forgetpwdPwd.getText().toString().trim());
        builder.add("captcha", captcha);
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    if (code == 40000) {
                        Toast(object.optString("hint"));
                        // On code 40000 the activity closes after showing the hint; otherwise it
                        // stays open and shows the hint.
                        finish();
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        });
    }

    private void getDefaultData() {
        String url = "apps/register/forgetPassword/sign/aggregation/";
        // Calls the same endpoint as the reset, but without form fields, to fetch the contact
        // details.
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = object.optInt("code");
                    if (code == 40000) {
                        // Contact details come from the companymail and companphone fields of the
                        // list object. If either is absent, getString throws and message 3 is not
                        // sent, so the views stay unfilled.
                        JSONObject jsonObject = object.getJSONObject("list");
                        email = jsonObject.getString("companymail");
                        phone = jsonObject.getString("companphone");
                        handler.sendEmptyMessage(3);

                    }

                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        });
    }


}
