/*
 * Shows and edits the user's profile: it loads the member info into the views, lets the user pick
 * one image as the new head picture, uploads it, and saves the username together with any uploaded
 * picture. The picker result goes to GetImgUrlBase64.getImageWay on a worker thread; when that
 * returns non-null, uploadImage sends getBase64 and getSuffix from the same class, and the
 * returned URL is kept in mHeadPic. save posts the trimmed username, plus head_pic only after a
 * successful upload, and closes the screen when the server answers with code 40000.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityPersonDataBinding;

/**
 * 个人资料
 */
public class ActivityPersonData extends BaseActivity {

    private ActivityPersonDataBinding mBinding = null;
    /**
     * Request code matched in onActivityResult to tell the picker's result apart.
     */
    private static final int REQUEST_IMAGE = 2;
    // the uploaded new picture, sent with the name on save
    private String mHeadPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_person_data);
        initToolBar(mBinding.toolbar);
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.rlHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // The picker opens with the camera shown and allows at most one image.
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this request is handled; cancelling leaves the current
        // picture.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // A null result skips the upload, and nothing is shown to the user.
                    if (GetImgUrlBase64.getImageWay(data) != null) {
                        uploadImage();
                    }
                }
            }).start();
        }
    }

    private void uploadImage() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String json = response.body().string();
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("code").equals("40000")) {
                        // mHeadPic is set and the image shown on the UI thread, the same thread on
                        // which save reads it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The first URL in the returned imgUrl list becomes the new head
                                // picture.
                                mHeadPic = JSON.parseObject(json, GetImageUrlEntity.class).getList().getImgUrl().get(0);
                                LoadImage(mBinding.ivHeadPic, mHeadPic);
                            }
                        });
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        Call call = getHttpCall("apps/member/info/sign/aggregation/?token=" + UserUntil.getToken(context));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String messages = response.body().string();
                Log(messages);
                try {
                    JSONObject jsonObject = new JSONObject(messages);
                    if (jsonObject.optString("code").equals("40000")) {
                        final JSONObject list = jsonObject.getJSONObject("list");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // An empty head_pic keeps whatever image the layout shows by
                                // default.
                                if (!list.optString("head_pic").equals("")) {
                                    LoadImage(mBinding.ivHeadPic, list.optString("head_pic"));
                                }
                                // Only the username is editable and sent on save; phone, mail and
                                // company are shown only.
                                mBinding.etUsername.setText(list.optString("username"));
                                mBinding.tvPhone.setText(list.optString("mphone"));
                                mBinding.tvMail.setText(list.optString("mail"));
                                mBinding.tvCompanyName.setText(list.optString("company_name"));
                            }
                        });
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void save() {
        String username = mBinding.etUsername.getText().toString().trim();
        // Because the text is trimmed first, a name of only spaces is rejected too.
        if (CommonUntil.isEmpty(username)) {
            Toast("用户名不能为空");
            return;
        }
        FormEncodingBuilder post = new FormEncodingBuilder();
        post.add("token", UserUntil.getToken(context));
        post.add("username", username);
        // Without a successful upload the field is left out of the form entirely.
        if (mHeadPic != null) {
            post.add("head_pic", mHeadPic);
        }
        Call call = getHttpCall("apps/member/infoEdit/sign/aggregation/", post);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String messages = response.body().string();
                Log(messages);
                try {
                    JSONObject jsonObject = new JSONObject(messages);
                    // The server's hint is shown for every parsed answer, but the screen closes
                    // only on code 40000.
                    Toast(jsonObject.optString("hint"));
                    if (jsonObject.optString("code").equals("40000")) {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
