/*
 * Provides a form for creating or editing a buy request, and hands the finished fields to
 * ActivityAddAskToBuyARelease instead of posting them itself. On start it always fetches a record
 * for the id taken from the extras. Message 2 on mHandler fills the form only when that id is
 * non-empty. Picked images are uploaded as base64, and the URLs that come back are appended to
 * mData, which message 1 then shows in the horizontal list. onActivityResult sorts the results of
 * the three child screens by their request codes. OkHttp callbacks run off the UI thread, so they
 * post message codes to mHandler rather than touching views.
 */
package com.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.entity.EditNeddEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAddAskToBuyBinding;

public class ActivityAddAskToBuy extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell the child screens apart: 1 is the
     * image-text editor, 2 is the multi-image picker and 3 is the category selector.
     */
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_ID = 3;

    private ActivityAddAskToBuyBinding mBinding = null;
    private ArrayList<String> mSelectPath;
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    private EditNeddEntity mEditNeddEntity = new EditNeddEntity();
    private List<Bitmap> list;
    /**
     * Carousel image URLs. getImageUrl appends to this list, setEditData replaces it, setToase
     * caps it at five and sends it on as "carousel".
     */
    private List<String> mData = new ArrayList<>();
    private ListViewImageViewsAdapter adapter;
    private Intent mSelectPathdata;
    /**
     * Image-text detail text, taken from ActivityImageViewText or from the loaded summary, and
     * passed back to that editor when it reopens.
     */
    private String mImgTv = "";
    private String mProductId = "";
    /**
     * Raw JSON from the load request, kept so the category selector receives the same payload.
     */
    private String urlString = "";
    private String mCarouselUrl = "";
    /**
     * Selected category ids and names, each joined with no separator; the two lists below keep the
     * single entries so the selector can reopen with them.
     */
    private String mClassId = "";
    private String mClassName = "";
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init calls, because each of them reads mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_ask_to_buy);
        initToolBar(mBinding.toolbar);
        initBundle();
        initClick();
        initView();
    }

    /**
     * The presence of extras is what switches the screen to edit mode and changes the toolbar
     * title. initData runs in both cases.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mProductId = bundle.getString("productid");
            mBinding.tvToolBar.setText("修改求购信息");
        }
        initData();
    }


    private void initData() {
        // The id and the token both travel in the query string.
        Call call = getHttpCall("apps/company/needAdd/sign/aggregation/?id=" + mProductId + "&token=" + UserUntil.getToken(context));
        Log("apps/company/needAdd/sign/aggregation/?id=" + mProductId);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The response body is read once here and stored for later use by the category
                // click.
                urlString = response.body().string();
                Log(urlString + "====data");
                try {
                    JSONObject jsonObject = new JSONObject(urlString);
                    // Only code "40000" counts as success; any other code shows the server's
                    // "hint" text.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEditNeddEntity = JSON.parseObject(urlString, EditNeddEntity.class);
                        // Form filling is deferred to the handler so the views are touched on the
                        // main thread.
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

    private void initView() {
        CommonUntil.isKeyboard(context, mBinding.etTitle);
        // The same CashierInputFilter instance is applied to both the start price and the end
        // price fields.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.etStart.setFilters(filters);
        mBinding.etEnd.setFilters(filters);
    }

    private void initClick() {
        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel icon and tvadd form a toggle pair: one shows the price-range row and
                // the other hides it.
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);
            }
        });
        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("urlString", urlString);
                // The earlier selection is passed back only when both joined strings are
                // non-empty.
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    bundle.putStringArrayList("mClassName", listClassName);
                    bundle.putStringArrayList("mClassId", listClassId);
                }
                StartActivityForResult(ActivityAsktobuySelectionSort.class, bundle, REQUEST_ID);
            }
        });

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setToase();

            }
        });

        mBinding.llImageTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("imgtv", mImgTv);
                StartActivityForResult(ActivityImageViewText.class, bundle, REQUEST_ONE);
            }
        });
        mBinding.imgAddDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                selectImage();
            }
        });
    }

    /**
     * Checks the fields in a fixed order, and the first check that fails shows a toast and stops.
     * Only when every check passes is the bundle built.
     */
    void setToase() {
        // The range check runs first and only when both prices are filled. With start "20" and end
        // "10" it fires even if the title is empty.
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("") && Double.parseDouble(mBinding.etStart.getText().toString()) > Double.parseDouble(mBinding.etEnd.getText().toString())) {
            Toast("开始价钱不可大于结束价钱");
        } else if (mBinding.etTitle.getText().toString().equals("")) {
            Toast("请输入标题");
        } else if (mBinding.etFTitle.getText().toString().equals("")) {
            Toast("请输入副标题");
        } else if (mBinding.etStart.getText().toString().equals("")) {
            Toast("请输入价钱");
        } else if (mBinding.tvDate.getText().toString().equals("")) {
            Toast("请输入有效天数");
        } else if (Integer.parseInt(mBinding.tvDate.getText().toString()) > 99) {
            Toast("有效天数不得大于99天");
        } else if (mData.size() > 5) {
            Toast("轮播图不能超过五张！");
        } else {
            final String mPrice;
            // The price is either the start value alone or "start,end", such as "10,20".
            // setEditData splits the same format.
            if (mBinding.etEnd.getText().toString().equals("")) {
                mPrice = mBinding.etStart.getText().toString();
            } else {
                mPrice = mBinding.etStart.getText().toString() + "," + mBinding.etEnd.getText().toString();
            }
            Bundle bundle = new Bundle();
            bundle.putString("price", mPrice);
            bundle.putStringArrayList("carousel", (ArrayList<String>) mData);
            bundle.putString("title", mBinding.etTitle.getText().toString());
            bundle.putString("ftitle", mBinding.etFTitle.getText().toString());
            bundle.putString("mimgtv", mImgTv);
            // The need id, business, logo and company name come from the entity loaded by
            // initData, not from the form fields.
            bundle.putString("nedd_id", mEditNeddEntity.getList().getDetail().getNeed_id());
            bundle.putString("date", mBinding.tvDate.getText().toString().trim());
            bundle.putString("num", mBinding.etNum.getText().toString().trim());
            bundle.putString("Business", mEditNeddEntity.getList().getDetail().getBusiness());
            bundle.putString("Company_logo", mEditNeddEntity.getList().getDetail().getCompany_logo());
            bundle.putString("Company_name", mEditNeddEntity.getList().getDetail().getCompany_name());
            bundle.putString("classid", mClassId);
            StartActivity(ActivityAddAskToBuyARelease.class, bundle);
        }

    }

    /**
     * Opens a date picker set to today and writes year-month-day into tvDate. monthOfYear arrives
     * zero-based from the picker and is written as received.
     */
    private void getDate() {
        Calendar c = Calendar.getInstance();

        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {

                mBinding.tvDate.setText(year + "-" + monthOfYear + "-" + dayOfMonth);
            }
        }

                , c.get(Calendar.YEAR), c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Opens the picker with the camera shown, at most five images and mode 1. Earlier picks are
     * preselected when mSelectPath holds any.
     */
    void selectImage() {
        int maxNum = 5;
        int selectedMode = 1;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);
        // max select image amount
        intent.putExtra("max_select_count", maxNum);
        // select mode
        intent.putExtra("select_count_mode", selectedMode);
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image results are decoded on a background thread. An upload, through message 3, is
        // started only when getImageWay returns a non-null list.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            // The intent is stored in a field so the anonymous Runnable can read it.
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
        // This branch and the next one check only that data is non-null, not the result code.
        if (requestCode == REQUEST_ONE && data != null) {
            mImgTv = data.getStringExtra("name");
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        // Both joined strings are reset and then rebuilt. For ids ["3","7"] and names ["A","B"],
        // mClassId becomes "37" and mClassName becomes "AB". The loop is bounded by the size of
        // the id list.
        if (requestCode == REQUEST_ID && data != null) {
            mClassName = "";
            mClassId = "";
            listClassId = data.getStringArrayListExtra("id");
            listClassName = data.getStringArrayListExtra("name");
            for (int i = 0; i < listClassId.size(); i++) {
                mClassName = mClassName + listClassName.get(i);
                mClassId = mClassId + listClassId.get(i);
            }
            mBinding.etClass.setText(mClassName);
        }
    }

    // 1: show uploaded images, 2: fill in the data being edited, 3: upload the selected images
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListview.setAdapter(adapter);
            }
            if (msg.what == 2) {
                // The form is filled only when a product id was passed in. Otherwise the loaded
                // entity is kept only for the values setToase reads.
                if (!mProductId.equals("")) {
                    setEditData();
                }
            }
            if (msg.what == 3) {
                getImageUrl();
            }

        }
    };

    /**
     * Shows the loader and posts the base64 data and suffix read from GetImgUrlBase64's static
     * getters after getImageWay has run in onActivityResult.
     */
    private void getImageUrl() {
        startLoad(2);
        String suffix;
        // A suffix longer than four characters loses its last character, so a five-character
        // "abcde" is sent as "abcd". Four characters or fewer are sent unchanged.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            suffix = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder formBody = new FormEncodingBuilder();
        formBody.add("img_stream", GetImgUrlBase64.getBase64());
        formBody.add("suffix", suffix);
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", formBody);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // stopLoad is called in both callbacks, so the loader closes on failure and on any
                // response.
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String data = response.body().string();
                Log(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(data, GetImageUrlEntity.class);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("list");
                        JSONArray jsonArray = jsonObject1.optJSONArray("imgUrl");
                        // The returned URLs are appended, so repeated uploads add to the existing
                        // carousel, and message 1 then redraws the list.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mData.add(jsonArray.get(i).toString());
                        }
                        Log(mData);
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
     * Replaces mData with the loaded list, so later uploads append to the images from the record.
     */
    private void setEditData() {
        mData = mEditNeddEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditNeddEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);

        // join the picture urls with commas
        for (int i = 0; i < mEditNeddEntity.getList().getDetail().getPic_url().size(); i++) {
            // Puts a comma after every element except the last, so ["a","b","c"] yields "a,b,c".
            // mCarouselUrl starts out empty.
            if (i == mEditNeddEntity.getList().getDetail().getPic_url().size() - 1) {
                mCarouselUrl = mCarouselUrl + mEditNeddEntity.getList().getDetail().getPic_url().get(i);
            } else {
                mCarouselUrl = mCarouselUrl + mEditNeddEntity.getList().getDetail().getPic_url().get(i) + ",";

            }
        }
        mBinding.etTitle.setText(mEditNeddEntity.getList().getDetail().getTitle());
        mBinding.etFTitle.setText(mEditNeddEntity.getList().getDetail().getShort_title());
        // Mirrors the price format built in setToase: "10,20" fills start with 10 and end with 20.
        // The -1 limit keeps a trailing empty part, so "10," gives an empty end.
        if (mEditNeddEntity.getList().getDetail().getPrice().contains(",")) {
            String[] str = mEditNeddEntity.getList().getDetail().getPrice().split(",", -1);
            mBinding.etStart.setText(str[0]);
            mBinding.etEnd.setText(str[1]);
        } else {
            mBinding.etStart.setText(mEditNeddEntity.getList().getDetail().getPrice());
        }
        // A non-empty summary marks the detail as edited in the same way a REQUEST_ONE result
        // does.
        if (!mEditNeddEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditNeddEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        // The days and num values are copied into the fields as the server sent them.
        mBinding.tvDate.setText(mEditNeddEntity.getList().getDetail().getDays());
        mBinding.etNum.setText(mEditNeddEntity.getList().getDetail().getNum());

    }
}
