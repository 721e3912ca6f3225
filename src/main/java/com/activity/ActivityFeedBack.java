/*
 * Collects free-text feedback and submits it together with the user's token. A text watcher keeps
 * a character counter current. The send button runs getData's checks and then an asynchronous
 * post. A reply with code 40000 goes through mHandler, so the activity finishes on the main
 * thread.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import org.obvaren.fcjy.databinding.ActivityFeedbackBinding;

/**
 * 帮助反馈 => 意见反馈
 */
public class ActivityFeedBack extends BaseActivity {


    private ActivityFeedbackBinding mBinding = null;

    /**
     * Holds the text read when send is pressed. getData reads the field again before posting, so
     * this value is what gets logged and sent.
     */
    private String feedback = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_feedback);
        initToolBar(mBinding.toolbar);
        initClick();
    }

    private void initClick() {

        mBinding.editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the raw length against 250; for example, 37 typed characters display
                // "37/250".
                mBinding.number.setText(s.length() + "/250");
            }
        });

        mBinding.btnSendFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedback = mBinding.editFeedback.getText().toString();
                getData();
                Log("feedback:" + feedback);
            }
        });
    }

    private void getData() {
        Log("xx 字数  " +  mBinding.editFeedback.getText().toString().length());
        // Emptiness is tested on trimmed text, but the length rule uses untrimmed text. For
        // example, nine letters followed by one space passes the 10-character check.
        if (CommonUntil.isEmpty(mBinding.editFeedback.getText().toString().trim())) {
            Toast("请输入您的建议！");
        } else if(mBinding.editFeedback.getText().toString().length()<10) {
            Toast("反馈建议应该不少于10字！");
        } else
        {
            feedback = mBinding.editFeedback.getText().toString();
            Log("feedback:" + feedback);

            // okHttp
            FormEncodingBuilder builder = new FormEncodingBuilder();
            // Sent as the form fields token and content to the opinion endpoint.
            builder.add("token", UserUntil.getToken(context));
            builder.add("content", feedback);
            Call call = getHttpCall("apps/member/opinion/sign/aggregation/", builder);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onResponse(Response response) throws IOException {

                    final String model = response.body().string();
                    Log("feedback:" + model);

                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(model);
                        // Only code 40000 leads to closing the screen. getString throws when code
                        // or hint is missing, which lands in the catch and shows no toast.
                        if (jsonObject.getString("code").equals("40000")) {
                            // finish is deferred through mHandler instead of being called on the
                            // network callback's thread.
                            mHandler.sendEmptyMessage(1);
                            Toast(jsonObject.getString("hint"));
                        } else {
                            Toast(jsonObject.getString("hint"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }
            });
        }
    }

    /**
     * Created on the activity's thread, so message 1 handled here finishes the activity on that
     * thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                finish();
            }
        }
    };
}
