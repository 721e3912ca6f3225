/*
 * Rich-text editor screen that starts from the HTML in the "imgtv" extra, offers three font sizes,
 * bold and picture insertion, and returns the editor's HTML with RESULT_OK. A picked picture is
 * decoded, uploaded as base64 with its suffix, and each URL the server returns is inserted into
 * the editor on the main thread.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.GetImgUrlBase64;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityImageViewTextBinding;

import java.io.IOException;
import java.util.List;

/**
 * 图文详情编辑: the edited HTML goes back as extra "name".
 */
public class ActivityImageViewText extends BaseActivity {
    /**
     * Request code for the picture picker, matched in onActivityResult.
     */
    private static final int REQUEST_IMAGE = 2;
    private ActivityImageViewTextBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_view_text);
        initToolBar(mBinding.toolbar);
        String html = getIntent().getStringExtra("imgtv");
        // A missing extra starts the editor with an empty document instead of null.
        mBinding.mEditor.setHtml(html == null ? "" : html);
        // Each button gets its own FontSize listener carrying one size: 14, 16 or 20.
        mBinding.rb1.setOnClickListener(new FontSize(14));
        mBinding.rb2.setOnClickListener(new FontSize(16));
        mBinding.rb3.setOnClickListener(new FontSize(20));
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // toButton applies bold through the editor rather than submitting anything.
                mBinding.mEditor.setBold();
            }
        });
        mBinding.ivImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                // One picture at a time: max_select_count is 1.
                intent.putExtra("max_select_count", 1);
                intent.putExtra("select_count_mode", 1);
                startActivityForResult(intent, REQUEST_IMAGE);
            }
        });
        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The HTML is read at tap time, so it includes every edit and inserted picture up
                // to now.
                bundle.putString("name", mBinding.mEditor.getHtml());
                SetResult(RESULT_OK, bundle);
                finish();
            }
        });
    }

    /**
     * Listener holding one fixed size, used for the three size buttons.
     */
    private class FontSize implements View.OnClickListener {
        private final int size;

        FontSize(int size) {
            this.size = size;
        }

        @Override
        public void onClick(View v) {
            mBinding.mEditor.setEditorFontSize(size);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Decoding runs on the main thread here, and an upload starts only when it returns a
            // list.
            List<Bitmap> list = GetImgUrlBase64.getImageWay(data);
            if (list != null) {
                upload();
            }
        }
    }

    private void upload() {
        startLoad(2);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        // The suffix is sent as returned, with no trimming.
        builder.add("suffix", GetImgUrlBase64.getSuffix());
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The spinner stops before the body is read.
                stopLoad();
                String json = response.body().string();
                Log(json);
                try {
                    if (new JSONObject(json).optString("code").equals("40000")) {
                        // Success is code "40000"; fastjson then reads the URL list from the
                        // entity's list.
                        final List<String> urls = JSON.parseObject(json, GetImageUrlEntity.class).getList().getImgUrl();
                        // OkHttp delivers this callback off the main thread, so editor changes are
                        // posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                for (String url : urls) {
                                    // Every returned URL is inserted in order, each with an empty
                                    // second argument.
                                    mBinding.mEditor.insertImage(url, "");
                                }
                            }
                        });
                    } else {
                        // The body is parsed a second time only to read the hint.
                        Toast(new JSONObject(json).optString("hint"));
                    }
                } catch (Exception e) {
                    // Catching Exception rather than only JSONException also covers failures in
                    // fastjson parsing and in the getList chain.
                    e.printStackTrace();
                }
            }
        });
    }
}
