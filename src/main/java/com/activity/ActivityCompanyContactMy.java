/*
 * Loads one company's contact details from the server and shows them in fields that cannot be
 * typed into. A tap on the website row opens a web page, and a tap on either phone row asks before
 * placing a call. The company id and a header image URL arrive in the intent extras. initBundle
 * must therefore run before initData, which builds its request URL from the id. The network
 * callback runs off the main thread, so it stores the parsed "list" object in a field and posts
 * message 1; mHandler then fills the views on the main thread.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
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
import org.obvaren.fcjy.databinding.ActivityCompanyContactMyBinding;

public class ActivityCompanyContactMy extends BaseActivity {
    private ActivityCompanyContactMyBinding mBinding = null;
    private String mCompanyId = "";
    /**
     * Holds the "list" object of the last successful response. The network callback writes it and
     * mHandler reads it. It stays null until a response with code "40000" arrives.
     */
    private JSONObject jsonObject;
    /**
     * Created with the activity on the main thread, so handleMessage runs there and may touch
     * views; only message 1 is acted on.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The edit button is made visible only for edit_code "40012"; any other value
                // leaves the visibility the layout gives it.
                if (jsonObject.optString("edit_code").equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // optString yields "" for a missing key, so an absent or empty bgimg falls back to
                // the bundled company background.
                if (jsonObject.optString("bgimg").equals("")) {
                    mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
                } else {
                    LoadImage(mBinding.ivImage, jsonObject.optString("bgimg"));
                }
                // The company name fills both the field and the title text view.
                mBinding.etCompanyName.setText(jsonObject.optString("name"));
                mBinding.tvName.setText(jsonObject.optString("name"));
                mBinding.etAddress.setText(jsonObject.optString("address"));
                mBinding.etContactMy.setText(jsonObject.optString("contact_user"));
                mBinding.etPhone1.setText(jsonObject.optString("subphone"));
                mBinding.etPhone2.setText(jsonObject.optString("telephone"));
                mBinding.etWinxin.setText(jsonObject.optString("wechat"));
                mBinding.etWebsite.setText(jsonObject.optString("site"));

            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_contact_my);
        initToolBar(mBinding.toolbar);
        // Must precede initData: the id read here goes into the request URL.
        initBundle();
        initData();
        initEtTYPE_NULL();
        initClick();
    }

    private void initData() {
        // With id "7", for example, the request is
        // "apps/company/contact/sign/aggregation/?id=7&token=" followed by the stored token.
        String url = "apps/company/contact/sign/aggregation/?id=" + mCompanyId + "&token=" + UserUntil.getToken(context);
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                Log(string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    // Only code "40000" updates the screen; any other code, or a body that is not
                    // JSON, changes nothing.
                    if (jsonObject.optString("code").equals("40000")) {
                        // The outer class is named because the local jsonObject shadows the field
                        // of the same name.
                        ActivityCompanyContactMy.this.jsonObject = jsonObject.optJSONObject("list");
                        mHandler.sendEmptyMessage(1);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initClick() {
        mBinding.llWebsite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must contain "http" somewhere; a bare host name without a
                // scheme does nothing on tap.
                if (mBinding.etWebsite.getText().toString().trim().contains("http")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", mBinding.etWebsite.getText().toString().trim());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        });
        mBinding.llPhone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty number makes setPhone return without showing a dialog.
                setPhone(mBinding.etPhone1.getText().toString().trim());
            }
        });
        mBinding.llPhone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setPhone(mBinding.etPhone2.getText().toString().trim());
            }
        });
        mBinding.relayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUntil.isKeyboard(context, mBinding.etCompanyName);
            }
        });

        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击跳转到编辑界面
                Bundle b = new Bundle();
                // The edit screen gets the id under the key "cid" together with an empty
                // company_apply value.
                b.putBoolean("editable", true);
                b.putString("cid", mCompanyId);
                b.putString("company_apply", "");
                StartActivity(ActivityApplyCompany.class, b);

            }
        });
    }


    private void setPhone(final String string) {
        // Text that is empty after trimming shows no dialog at all.
        if (!string.equals("")) {
            CustomDialog customDialog = new CustomDialog.Builder(context)
                    .setMessage("确定拨打电话吗？")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            startActivity(new Intent(
                                    Intent.ACTION_CALL, Uri
                                    .parse("tel:" + string)));
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
            customDialog.show();
        }
    }

    /**
     * Sends the id, the token and all seven field values as a form post. The server's hint is
     * shown as a toast whichever code comes back.
     */
    private void editData() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", mCompanyId);
        builder.add("token", UserUntil.getToken(context));
        builder.add("name", mBinding.etCompanyName.getText().toString());
        builder.add("address", mBinding.etAddress.getText().toString());
        builder.add("subphone", mBinding.etPhone1.getText().toString());
        builder.add("telephone", mBinding.etPhone2.getText().toString());
        builder.add("site", mBinding.etWebsite.getText().toString());
        builder.add("wechat", mBinding.etWinxin.getText().toString());
        builder.add("contact_user", mBinding.etContactMy.getText().toString());
        Call call = getHttpCall("apps/company/contactEdit/sign/aggregation/", builder);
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
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * TYPE_NULL stops the soft keyboard from editing these seven fields, so they act as display
     * only.
     */
    private void initEtTYPE_NULL() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_NULL);
        mBinding.etAddress.setInputType(InputType.TYPE_NULL);
        mBinding.etContactMy.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone1.setInputType(InputType.TYPE_NULL);
        mBinding.etPhone2.setInputType(InputType.TYPE_NULL);
        mBinding.etWinxin.setInputType(InputType.TYPE_NULL);
        mBinding.etWebsite.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Reverses initEtTYPE_NULL by giving all seven fields plain text input.
     */
    private void initEtT() {
        mBinding.etCompanyName.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etAddress.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etContactMy.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone1.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etPhone2.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWinxin.setInputType(InputType.TYPE_CLASS_TEXT);
        mBinding.etWebsite.setInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * 得到上个界面带的参数
     */
    private void initBundle() {
        // Without extras, mCompanyId stays "" and the header image is left as the layout defines
        // it.
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }
}
