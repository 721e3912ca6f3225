/*
 * Loads the user's company application by GET with token and cid, then shows either a
 * review-status panel or the filled-in form, and submits the form back to the same path by POST.
 * OkHttp callbacks run off the main thread, so results reach views through mHandler: code 2 fills
 * the form, 3 starts an upload and 1 routes the uploaded URLs. Picture picking is a chain:
 * selectImage records mImageType, onActivityResult decodes on a worker thread, getImageUrl
 * uploads, and the handler stores the URL by the recorded type. Image URLs, category id and
 * coordinates are kept in fields until apply posts them.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.entity.ApplyBackBean;
import com.entity.CompanyEditDetailEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import io.rong.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityApplyCompanyBinding;

/**
 * 申请入驻 / 编辑企业: the form, or the review status (in review, refused with the reason)
 */
public class ActivityApplyCompany extends BaseActivity {
    /**
     * Request codes for the picker, category and address screens. The category result counts only
     * with resultCode 7, while the other two need RESULT_OK.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_CATEGORY = 4;
    private static final int REQUEST_ADDRESS = 5;
    // what the picked picture is for
    private static final int IMG_LOGO = 1;
    private static final int IMG_BG = 2;
    private static final int IMG_INTRO_BG = 3;
    private static final int IMG_CERT = 4;

    private ActivityApplyCompanyBinding mBinding = null;
    /**
     * Starts as an empty entity and is replaced when initData succeeds. The category click and the
     * category result both read its category list.
     */
    private CompanyEditDetailEntity mEntity = new CompanyEditDetailEntity();
    /**
     * Replaced by each successful upload, then read by the handler's code 1.
     */
    private GetImageUrlEntity mImageEntity = new GetImageUrlEntity();
    /**
     * Stays "" without a cid extra. It goes into the load URL and into apply's cid form field.
     */
    private String mCompanyId = "";
    /**
     * When true, the review-status panels are never shown and the title reads as editing.
     */
    private boolean editable = false;
    private String mCategoryId = "";
    /**
     * Coordinates kept as strings. They come from the loaded entity (null becomes "") or from the
     * address screen, and are posted as lat and lng.
     */
    private String mLat = "";
    private String mLng = "";
    /**
     * Uploaded picture URLs, "" while none is set. apply posts them as logo, bgimg and
     * introduction_bgimg.
     */
    private String mLogo = "";
    private String mBgimg = "";
    private String mIntroBgimg = "";
    /**
     * Certificate URLs in display order; apply joins them with commas.
     */
    private List<String> mCertList = new ArrayList<>();
    /**
     * Only the latest selectImage type is kept, so an upload result is routed by whatever value
     * this holds when it arrives.
     */
    private int mImageType = IMG_LOGO;
    /**
     * Kept in a field so the worker thread in onActivityResult can read the picker result.
     */
    private Intent mSelectPathdata;
    /**
     * Written by that worker thread. Here only its null check matters, and it decides whether an
     * upload starts.
     */
    private List<Bitmap> list;

    // 1: show the uploaded picture, 2: show the company, 3: upload the picked pictures
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The handler is created while the activity is constructed on the main thread. That
            // means this runs on the main thread and may touch views for messages sent from OkHttp
            // or worker threads.
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Single-picture types take only the first returned URL, while certificates append
                // every URL.
                List<String> urls = mImageEntity.getList().getImgUrl();
                if (mImageType == IMG_LOGO) {
                    mLogo = urls.get(0);
                    LoadImage(mBinding.ivHead, mLogo);
                } else if (mImageType == IMG_BG) {
                    mBgimg = urls.get(0);
                    LoadImage(mBinding.ivBgimg, mBgimg);
                } else if (mImageType == IMG_INTRO_BG) {
                    mIntroBgimg = urls.get(0);
                    LoadImage(mBinding.ivIntroductionBgimg, mIntroBgimg);
                } else {
                    // Appended, not replaced: picking 2 certificates when 3 exist gives 5, and
                    // apply sends all of them.
                    mCertList.addAll(urls);
                    mBinding.horizontialListviewcert.setAdapter(new ListViewImageViewsAdapter(context, mCertList));
                }
            }
            if (msg.what == 2) {
                initView();
            }
            if (msg.what == 3) {
                getImageUrl();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_apply_company);
        initToolBar(mBinding.toolbar);
        // Without extras, cid stays "" and editable stays false.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("cid", "");
            editable = bundle.getBoolean("editable", false);
        }
        if (editable) {
            mBinding.toolTitle.setText("编辑企业信息");
        }
        initClick();
        initData();
    }

    private void initData() {
        startLoad(2);
        // Token and cid go in the query string, so an empty cid is sent as "cid=".
        Call call = getHttpCall("apps/company/apply/sign/aggregation/?token=" + UserUntil.getToken(context) + "&cid=" + mCompanyId);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The spinner stops before parsing, so a parse error leaves neither a spinner nor
                // a message.
                stopLoad();
                String data = response.body().string();
                Log("xx 企业资料  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only code "40000" is treated as success. Any other code shows the server's
                    // hint and leaves the form unfilled.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(data, CompanyEditDetailEntity.class);
                        // Parsing happens on the OkHttp thread, and the view work is handed to the
                        // main thread through message 2.
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON is only printed; no toast or view change follows.
                    e.printStackTrace();
                }
            }
        });
    }

    private void initView() {
        CompanyEditDetailEntity.ListBean bean = mEntity.getList();
        // status: 0 none, 1 in review, 2 passed, 3 refused
        if (!editable && "1".equals(bean.getStatus())) {
            // Status "1" covers the form and the submit button with the in-review panel.
            showStatus(mBinding.rlApply);
        } else if (!editable && "3".equals(bean.getStatus())) {
            // A null reason shows as just "原因：".
            mBinding.tvFailReson.setText("原因：" + (bean.getReason() == null ? "" : bean.getReason()));
            showStatus(mBinding.rlFail);
        }
        // The form is filled even when a status panel covers it, so btnFail can reveal a prefilled
        // form.
        mBinding.etCompanyName.setText(bean.getName());
        mBinding.etCompanybusiness.setText(bean.getBusiness());
        mBinding.tvArea.setText(bean.getArea());
        mBinding.etAddress.setText(bean.getAddress());
        mBinding.etPhone1.setText(bean.getTelephone());
        mBinding.etPhone2.setText(bean.getSubphone());
        mBinding.etWeChat.setText(bean.getWechat());
        mBinding.etWebsite.setText(bean.getSite());
        mBinding.etContent.setText(bean.getSummary());
        mBinding.etContactMy.setText(bean.getContact_user());
        // Null coordinates from the entity become "" here.
        mLat = bean.getLat() == null ? "" : bean.getLat();
        mLng = bean.getLng() == null ? "" : bean.getLng();
        // An empty picture field keeps the current URL instead of clearing it.
        if (!CommonUntil.isEmpty(bean.getLogo())) {
            mLogo = bean.getLogo();
            LoadImage(mBinding.ivHead, mLogo);
        }
        if (!CommonUntil.isEmpty(bean.getBgimg())) {
            mBgimg = bean.getBgimg();
            LoadImage(mBinding.ivBgimg, mBgimg);
        }
        if (!CommonUntil.isEmpty(bean.getIntroduction_bgimg())) {
            mIntroBgimg = bean.getIntroduction_bgimg();
            LoadImage(mBinding.ivIntroductionBgimg, mIntroBgimg);
        }
        // Copies the certificates into a new list, so later additions change this copy and not the
        // entity's list.
        mCertList = new ArrayList<>(bean.getCertificate());
        mBinding.horizontialListviewcert.setAdapter(new ListViewImageViewsAdapter(context, mCertList));
        // A null category id becomes "", so no category is checked below unless one has an empty
        // id.
        mCategoryId = bean.getCategory_id() == null ? "" : bean.getCategory_id();
        // Marks only the category whose id equals mCategoryId, and this list is what
        // ActivityCategory receives as cate_array.
        for (CompanyEditDetailEntity.ListBean.CategoryBean categoryBean : bean.getCategory()) {
            categoryBean.setCheck(mCategoryId.equals(categoryBean.getCategory_id()));
        }
    }

    private void showStatus(View view) {
        // Shows the given status panel and hides both the form and the submit button.
        view.setVisibility(View.VISIBLE);
        mBinding.zsvView.setVisibility(View.GONE);
        mBinding.toButton.setVisibility(View.GONE);
    }

    private void initClick() {
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                apply();
            }
        });
        mBinding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.btnFail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the refused panel brings back the prefilled form for a new submission.
                mBinding.rlFail.setVisibility(View.GONE);
                mBinding.zsvView.setVisibility(View.VISIBLE);
                mBinding.toButton.setVisibility(View.VISIBLE);
            }
        });
        mBinding.btnServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tel: URI has no number, so the dialer opens empty.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:")));
            }
        });
        mBinding.llCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list is put in as Serializable, so the list object must implement
                // Serializable at runtime or the cast throws.
                bundle.putSerializable("cate_array", (Serializable) mEntity.getList().getCategory());
                StartActivityForResult(ActivityCategory.class, bundle, REQUEST_CATEGORY);
            }
        });
        ((View) mBinding.tvArea.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address screen's result updates lat and lng, and possibly area and address.
                StartActivityForResult(ActivitySetAddressMap.class, REQUEST_ADDRESS);
            }
        });
        View.OnClickListener logo = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logo, background and introduction background each allow one picture;
                // certificates allow up to 9.
                selectImage(IMG_LOGO, 1);
            }
        };
        mBinding.ivHead.setOnClickListener(logo);
        mBinding.editLogoHead.setOnClickListener(logo);
        View.OnClickListener bg = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(IMG_BG, 1);
            }
        };
        mBinding.ivBgimg.setOnClickListener(bg);
        mBinding.editCompanyBgimg.setOnClickListener(bg);
        mBinding.ivIntroductionBgimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(IMG_INTRO_BG, 1);
            }
        });
        mBinding.imgAddCert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage(IMG_CERT, 9);
            }
        });
    }

    private void selectImage(int type, int maxNum) {
        // Recorded before the picker starts, so the later upload result knows which field to fill.
        mImageType = type;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        // maxNum is passed as max_select_count: 1 for single pictures, 9 for certificates.
        intent.putExtra("max_select_count", maxNum);
        intent.putExtra("select_count_mode", 1);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // Decoding runs on a new thread, and message 3 then returns to the main thread to
            // start the upload. A null list means no upload.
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
        // The category screen reports success with resultCode 7 instead of RESULT_OK.
        if (requestCode == REQUEST_CATEGORY && resultCode == 7 && data != null) {
            String id = data.getStringExtra("category_id");
            // An empty id leaves the current category, the business text and the check marks
            // unchanged.
            if (!CommonUntil.isEmpty(id)) {
                mCategoryId = id;
                // The chosen category name goes into the business field, which apply posts as
                // business.
                mBinding.etCompanybusiness.setText(data.getStringExtra("category_name"));
                for (CompanyEditDetailEntity.ListBean.CategoryBean bean : mEntity.getList().getCategory()) {
                    // Re-marks the entity's categories so that reopening the picker shows the new
                    // choice.
                    bean.setCheck(id.equals(bean.getCategory_id()));
                }
            }
        }
        if (requestCode == REQUEST_ADDRESS && resultCode == RESULT_OK && data != null) {
            // Coordinates are taken as returned, even when null. Area and address replace the text
            // only when non-empty.
            mLat = data.getStringExtra("lat");
            mLng = data.getStringExtra("lng");
            if (!CommonUntil.isEmpty(data.getStringExtra("area"))) {
                mBinding.tvArea.setText(data.getStringExtra("area"));
            }
            if (!CommonUntil.isEmpty(data.getStringExtra("address"))) {
                mBinding.etAddress.setText(data.getStringExtra("address"));
            }
        }
    }

    private void getImageUrl() {
        // Runs on the main thread, reached through message 3.
        startLoad(2);
        String suffix = GetImgUrlBase64.getSuffix();
        // Suffixes longer than 4 characters lose their last character. A 5-character suffix is
        // sent as its first 4; a 4-character one is sent unchanged.
        if (suffix.length() > 4) {
            suffix = suffix.substring(0, suffix.length() - 1);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The body comes from GetImgUrlBase64's no-argument getters; the decoded list itself is
        // not passed.
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("40000")) {
                        mImageEntity = JSON.parseObject(data, GetImageUrlEntity.class);
                        // The URLs are applied on the main thread by message 1, using the
                        // mImageType current at that moment.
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

    private void apply() {
        startLoad(2);
        // Joins the certificates with commas: [a, b, c] becomes "a,b,c", and an empty list gives
        // "".
        String cert = "";
        for (int i = 0; i < mCertList.size(); i++) {
            cert = cert + (i == 0 ? "" : ",") + mCertList.get(i);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        // A null cid is sent as "".
        builder.add("cid", mCompanyId == null ? "" : mCompanyId);
        // Text fields are trimmed, and empty fields are still sent as empty values.
        builder.add("name", mBinding.etCompanyName.getText().toString().trim());
        builder.add("category_id", mCategoryId);
        builder.add("business", mBinding.etCompanybusiness.getText().toString().trim());
        builder.add("area", mBinding.tvArea.getText().toString().trim());
        builder.add("address", mBinding.etAddress.getText().toString().trim());
        builder.add("lat", mLat);
        builder.add("lng", mLng);
        builder.add("telephone", mBinding.etPhone1.getText().toString().trim());
        builder.add("subphone", mBinding.etPhone2.getText().toString().trim());
        builder.add("wechat", mBinding.etWeChat.getText().toString().trim());
        builder.add("site", mBinding.etWebsite.getText().toString().trim());
        // The content field, filled from the entity's summary, is posted under introduction.
        builder.add("introduction", mBinding.etContent.getText().toString().trim());
        builder.add("logo", mLogo);
        builder.add("bgimg", mBgimg);
        builder.add("cert", cert);
        builder.add("introduction_bgimg", mIntroBgimg);
        builder.add("contact_user", mBinding.etContactMy.getText().toString().trim());
        // Same path as the load, sent as a POST form.
        Call call = getHttpCall("apps/company/apply/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String data = response.body().string();
                Log("xx 申请企业  " + data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // The hint is shown for success and failure alike.
                    Toast(jsonObject.optString("hint"));
                    if (jsonObject.optString("code").equals("40000")) {
                        // On success, an ApplyBackBean(true) is posted on the default EventBus
                        // before this screen closes.
                        EventBus.getDefault().post(new ApplyBackBean(true));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
