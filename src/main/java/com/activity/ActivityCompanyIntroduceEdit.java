/*
 * Lets the user edit a company's name, summary and logo and save them to the server. Starting
 * values come from the launching intent's extras and fill the form and the logo URL. Picking a
 * logo opens the image selector for one image, and the result is processed on a worker thread. The
 * main-thread handler then uploads it, and after a successful upload it shows the returned URL and
 * keeps it in mImageUrl. The edit button posts the form fields with mImageUrl, so the logo sent is
 * either the one from the extras or the last uploaded one.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCompanyIntroduceEditBinding;

/**
 * Description:企业介绍编辑
 */
public class ActivityCompanyIntroduceEdit extends BaseActivity {
    private ActivityCompanyIntroduceEditBinding mBinding = null;
    private static final int REQUEST_IMAGE = 2;
    private String mCompanyId = "";
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    private List<Bitmap> list;
    private String mImageUrl = "";
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;

    /**
     * Created with the activity, so it runs on the main thread. Message 3 starts the upload once a
     * selection has been processed. Message 1 follows a successful upload and both shows and keeps
     * the first URL in the response's imgUrl list.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                LoadImage(mBinding.ivLogo, mEntity.getList().getImgUrl().get(0));
                mImageUrl = mEntity.getList().getImgUrl().get(0);
            }
            if (msg.what == 3) {
                //获取图片url
                getImageUrl();
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_introduce_edit);
        initToolBar(mBinding.toolbar);
        initBundle();
        initClick();
    }

    private void initClick() {
        mBinding.ivAddLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upIntroduce();
            }
        });

    }

    /**
     * 企业介绍修改
     */
    private void upIntroduce() {
        // Each field is read at click time, and name and summary are trimmed, so "  abc  " is sent
        // as "abc". startLoad is paired with stopLoad in both the failure and the response
        // callback.
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("id", mCompanyId);
        builder.add("name", mBinding.etName.getText().toString().trim());
        builder.add("summary", mBinding.etContent.getText().toString().trim());
        builder.add("logo", mImageUrl);
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/company/introductionEdit/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code "40000" closes the screen after showing the hint. Any other code
                    // shows the hint and keeps the form open for another try, and a body that is
                    // not JSON is only printed.
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        finish();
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
     * Description:图片选择
     */
    void selectImage() {
        // Single-image mode with a limit of one, because the logo is one picture; the picker also
        // offers the camera.
        int selectedMode = 1;
        int maxNum = 1;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // 是否显示拍摄图片
        intent.putExtra("show_camera", true);
        // 最大可选择图片数量
        intent.putExtra("max_select_count", maxNum);
        // 选择模式
        intent.putExtra("select_count_mode", selectedMode);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other request codes, or a cancelled picker, are ignored. getImageWay runs on
        // a new thread, and only a non-null result leads to message 3 and the upload.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPathdata = data;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                    if (list != null) {
                        mHandler.sendEmptyMessage(3);
                    }

                }
            }).start();
        }
    }

    /**
     * Sends the base64 data and suffix from GetImgUrlBase64; the handler only calls this after
     * getImageWay has returned for the selection. On code "40000" the whole response is parsed
     * into mEntity before message 1 reads its first image URL.
     */
    private void getImageUrl() {
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, GetImageUrlEntity.class);
                        mHandler.sendEmptyMessage(1);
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
     * Description:解析bundle页面
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras the form stays empty and mCompanyId stays "". mImageUrl starts as the
        // passed logo, so saving without choosing a new image sends the current logo back
        // unchanged.
        if (bundle != null) {
            String logo = bundle.getString("logo");
            mBinding.etName.setText(bundle.getString("companyname"));
            mBinding.etContent.setText(bundle.getString("companyin"));
            mCompanyId = bundle.getString("id");
            mImageUrl = bundle.getString("logo");
            LoadImage(mBinding.ivLogo, bundle.getString("logo"));
        }
    }

}
