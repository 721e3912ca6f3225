/*
 * Shows a company's introduction fetched by id, lets a logged-in user add or remove the company as
 * a favourite, and opens ActivityCompanyIntroduceEdit with the loaded values. Network callbacks
 * run off the main thread and post message codes to mHandler. Code 1 fills the views, 2 marks the
 * company as collected and 3 marks it as not collected. mEntitly is shared between the callbacks,
 * the handler and the click listeners. Its collect_code is updated locally after each favourite
 * request, so the next tap sends the opposite request without reloading the page.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.CompanyIntroduceEntitly;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCompanyIntroduceBinding;

public class ActivityCompanyIntroduce extends BaseActivity {
    private ActivityCompanyIntroduceBinding mBinding = null;
    /**
     * Starts as "14" and is replaced only when the intent carries extras.
     */
    private String mCompanyId = "14";
    private CompanyIntroduceEntitly mEntitly = new CompanyIntroduceEntitly();
    /**
     * Messages 2 and 3 change both the icon and collect_code, keeping the star's state and the
     * next click's choice in step.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                setinitView();
            }
            if (msg.what == 2) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
                mEntitly.getList().setCollect_code("40006");
            }
            if (msg.what == 3) {
                mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
                mEntitly.getList().setCollect_code("40005");
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_company_introduce);
        initToolBar(mBinding.toolbar);
        // initView sizes the image before any data arrives, and initBundle sets the id that
        // initData puts into the URL.
        initView();
        initBundle();
        initData();
        initClick();
    }

    /**
     * 收藏和编辑点击
     */
    private void initClick() {
        mBinding.ivCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens when the user is not logged in, or when collect_code is neither
                // "40005" nor "40006".
                if (UserUntil.isLogin(context)) {
                    if (mEntitly.getList().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntitly.getList().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }

                }
            }
        });
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // These values come from the last successful load, so they reflect the server data
                // rather than any later local change.
                bundle.putString("logo", mEntitly.getList().getLogo());
                bundle.putString("id", mEntitly.getList().getCompany_id());
                bundle.putString("companyname", mEntitly.getList().getName());
                bundle.putString("companyin", mEntitly.getList().getIntroduction());

                StartActivity(ActivityCompanyIntroduceEdit.class, bundle);

            }
        });


    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
        }
    }

    private void initData() {

        String url = "apps/company/introduction/sign/aggregation/?id=" + mCompanyId + "&token=" + UserUntil.getToken(context);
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
                    // The full response text is parsed a second time into a new entity that
                    // replaces mEntitly, not just its list.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntitly = JSON.parseObject(string, CompanyIntroduceEntitly.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        // A non-success code shows the server's hint and leaves the views as they
                        // were.
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化view界面
     */
    void setinitView() {
        mBinding.tvCompanyName.setText(mEntitly.getList().getName());
        mBinding.tvIntroduce.setText(mEntitly.getList().getIntroduction());
        // The same introduction text fills both tvIntroduce and tvContent.
        mBinding.tvContent.setText(mEntitly.getList().getIntroduction());

        // An edit code other than these two leaves the button as the layout defines it.
        if (mEntitly.getList().getEdit_code().equals("40012")) { //判断是否有管理
            mBinding.toButton.setVisibility(View.VISIBLE);
        } else if (mEntitly.getList().getEdit_code().equals("40011")) {
            mBinding.toButton.setVisibility(View.GONE);
        }
        if (!mEntitly.getList().getBgimg().equals("")) {
            LoadImage(mBinding.ivImage, mEntitly.getList().getBgimg());
            mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            // An empty bgimg falls back to the same drawable the collected state uses, set as the
            // background; FIT_XY applies in both branches.
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_collectss);
            mBinding.ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        // The icon is chosen from collect_code; other values keep the layout's icon.
        if (mEntitly.getList().getCollect_code().equals("40005")) {//是否收藏了
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectsn);
        } else if (mEntitly.getList().getCollect_code().equals("40006")) {
            mBinding.ivCollect.setBackgroundResource(R.mipmap.ic_collectss);
        }
    }

    /**
     * 已经收藏
     */
    private void alreadyCollected() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Removal sends only aid, the category "3" and the token; unlike collect(), it sends no
        // title.
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        // The collected state is cleared only on code "40000"; otherwise only the
                        // hint is shown.
                        mHandler.sendEmptyMessage(3);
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
     * 未收藏 收藏
     */
    private void collect() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The title is the company name from the loaded entity.
        builder.add("title", mEntitly.getList().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token", UserUntil.getToken(context));

        Call call = getHttpCall("apps/general/collectAdd/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        // Message 2 switches the icon and sets collect_code to "40006", so the
                        // next tap calls alreadyCollected.
                        mHandler.sendEmptyMessage(2);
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
     * 初始化图片高度
     */
    private void initView() {
        // The cast requires the image's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams ll = (RelativeLayout.LayoutParams) mBinding.ivImage.getLayoutParams();
        // The image fills the screen height minus 80 dp. For example, if dip2px converts at
        // density 3.0, a 1920 px screen gives 1920 − 240 = 1680 px.
        ll.height = CommonUntil.getScreenHeight(context) - CommonUntil.dip2px(context, 80.0F);
        mBinding.ivImage.setLayoutParams(ll);
    }
}
