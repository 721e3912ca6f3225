/*
 * Registers an account by phone number and password, with an SMS-code step only when the launching
 * Intent's "type" extra is "1". initClick wires the views. The send-code button checks the phone
 * and calls getCode, whose success starts getTime, a background thread that drives a 60-second
 * countdown on the button through handler messages. The register button validates the form and
 * calls registerRequest. The fields time and flag are shared by the click handler, the countdown
 * thread and handler, and clearing flag is what ends the loop. A successful registration stores
 * the returned token through UserUntil and closes the screen.
 */
package com.activity;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityRegisterBinding;

/**
 * Des:注册界面
 */
public class ActivityRegister extends BaseActivity{
    private ActivityRegisterBinding binding;
    /**
     * Eye state per password field: 1 means the text is masked, 0 means it is shown.
     */
    private int isEye1 = 1;
    private int isEye2 = 1;
    private String type = "";
    /**
     * Keeps the getTime loop running; handler message 2 clears it.
     */
    private boolean flag = true;
    /**
     * Seconds left in the countdown shown on the send-code button.
     */
    private int time = 60;
    /**
     * Read from the code field when register is tapped, and sent only when type is "1".
     */
    private String captcha = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(ActivityRegister.this,R.layout.activity_register);
        initToolBar();
        // getStringExtra gives null when the extra is absent, and type.equals would then throw, so
        // callers must pass "type".
        type = getIntent().getStringExtra("type");
        // For any type other than "1", the code input, its divider and the send button are hidden,
        // and the code is neither checked nor sent.
        if (!type.equals("1")) {
            binding.registerCodeview.setVisibility(View.GONE);
            binding.registerCodeline.setVisibility(View.GONE);
            binding.registerSendcode.setVisibility(View.GONE);
        }
        initClick();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context,R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initClick() {
        binding.registerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.registerView.setFocusable(true);
                binding.registerView.setFocusableInTouchMode(true);
                binding.registerView.requestFocus();
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // Returning false leaves the touch unconsumed, so normal touch handling still
                // runs.
                return false;
            }
        });
        /**
         * 获取验证码
         */
        binding.registerSendcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUntil.isEmpty(binding.registerPhone.getText().toString())){
                    if (CommonUntil.isPhone(binding.registerPhone.getText().toString())){
                        // Resets the countdown so a new request gets a full 60 s; the timer itself
                        // starts only after the server accepts the request in getCode.
                        time = 60;
                        flag = true;
                        getCode();//获取验证码
                    }else {
                        Toast("请输入正确的手机格式");
                    }
                }else {
                    Toast("请输入手机号码");
                }
            }
        });
        binding.registerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                captcha = binding.registerCode.getText().toString();
                String registerpwd = binding.registerPwd.getText().toString();
                String registerrepeatpwd = binding.registerRepeatPwd.getText().toString();
                // Checks run in order and stop at the first failure: phone format, code (type "1"
                // only), empty password, length under 6, then mismatch.
                if (!CommonUntil.isPhone(binding.registerPhone.getText().toString())) {
                    Toast("请输入正确的手机格式");
                    return;
                }
                if (type.equals("1")){
                    if (CommonUntil.isEmpty(captcha)) {
                        Toast("验证码不能为空");
                        return;
                    }
                }
                if (CommonUntil.isEmpty(registerpwd)) {
                    Toast("密码不能为空");
                    return;
                }
                if (registerpwd.length() < 6) {
                    Toast("密码长度不能少于6位");
                    return;
                }
                if (!registerpwd.equals(registerrepeatpwd)) {
                    Toast("两次密码不一致");
                    return;
                }
                registerRequest();//发送
            }
        });
        binding.registerAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityUserAgreement.class);
            }
        });
        binding.see1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEye1 == 1) {
                    // Switching the input type is what shows or masks the text, and the icon is
                    // swapped to match the new state.
                    binding.registerPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.closeeye);
                    isEye1 = 0;
                } else if (isEye1 == 0) {
                    binding.registerPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see1.setBackgroundResource(R.mipmap.openeyes);
                    isEye1 = 1;
                }
            }
        });
        binding.see2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEye2 == 1) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.closeeye);
                    isEye2 = 0;
                } else if (isEye2 == 0) {
                    binding.registerRepeatPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    binding.see2.setBackgroundResource(R.mipmap.openeyes);
                    isEye2 = 1;
                }
            }
        });

    }
    /**
     * 注册接口
     */
    private void registerRequest() {
        // Phone and passwords are trimmed before sending, although the checks ran on the untrimmed
        // text.
        String url = "apps/register/register/sign/aggregation/";
        FormEncodingBuilder post = new FormEncodingBuilder();
        post.add("mphone", binding.registerPhone.getText().toString().trim());
        post.add("password", binding.registerPwd.getText().toString().trim());
        post.add("repassword", binding.registerRepeatPwd.getText().toString().trim());
        if (type.equals("1")){
            post.add("captcha", captcha);
        }
        Call call = getHttpCall(url, post);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String messages = response.body().string();
                Log(messages);
                JSONObject jsonObject = null;
                JSONObject jsonObjectLlist = null;
                try {
                    jsonObject = new JSONObject(messages);
                    int code = jsonObject.optInt("code");
                    // Success here is the integer 40000, read with optInt.
                    if (code == 40000) {
                        Toast(jsonObject.optString("hint"));
                        // getJSONObject throws when "list" is absent; the catch then prints it,
                        // and the screen stays open after the hint toast.
                        jsonObjectLlist = jsonObject.getJSONObject("list");
                        // The user is marked as logged in first, and then the token from "list" is
                        // stored.
                        UserUntil.Login(context);
                        UserUntil.setToken(context, jsonObjectLlist.optString("token"));
                        finish();
                    } else {
                        Toast( jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * 获取验证码
     */
    private void getCode() {
        String url = "apps/register/smsVerify/sign/aggregation/";
        FormEncodingBuilder post = new FormEncodingBuilder();
        post.add("phone", binding.registerPhone.getText().toString().trim());
        Call call = getHttpCall(url, post);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String messages = response.body().string();
                Log(messages);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(messages);
                    int code = jsonObject.optInt("code");
                    // Any other code is ignored silently, and the countdown does not start.
                    if (code == 40000) {
                        Toast("验证码已发送,请注意查收!");
                        getTime();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Created with the activity on the main thread, so its messages update the button on that
     * thread, not on the countdown thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                binding.registerSendcode.setText(time + " s");
                binding.registerSendcode.setClickable(false);
            }
            if(msg.what == 2){
                binding.registerSendcode.setText("获取验证码");
                binding.registerSendcode.setClickable(true);
                // Clearing flag here ends the getTime loop at its next check.
                flag = false;
            }
        };
    };
    /**
     * Each pass sends message 1 to show the seconds, sleeps one second, then counts down. From 60
     * the button shows "60 s" down to "1 s"; when time is 1, message 2 is sent instead of
     * decrementing.
     */
    public void getTime(){
        final Thread thread = new Thread(new Runnable(){
            public void run() {
                while (flag) {
                    handler.sendEmptyMessage(1);
                    try {
                        Thread.sleep(1000);
                        // time stops at 1 rather than reaching 0, so the final pass sends message
                        // 2 and the loop waits for the handler to clear flag.
                        if(time > 1) {
                            time--;
                        }else {
                            handler.sendEmptyMessage(2);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }
}
