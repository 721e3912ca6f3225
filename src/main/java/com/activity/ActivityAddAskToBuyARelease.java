/*
 * Shows a preview of a purchase request ("ask to buy") built on an earlier screen, and publishes
 * it to the server after the user confirms. onCreate binds the layout, then initBundle copies the
 * intent extras into fields, builds the carousel and fills the views, and initView styles the
 * toolbar and editor. Tapping release opens a confirmation dialog whose confirm button calls
 * sendData. sendData posts those same fields, including the comma-joined carousel string that
 * initCycle built, and closes the screen when the server answers with success.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAddAskToBuyAreleaseBinding;

public class ActivityAddAskToBuyARelease extends BaseActivity implements RecycerScrollView.ScrollViewListener {

    private ActivityAddAskToBuyAreleaseBinding mBinding = null;
    /**
     * Each field defaults to an empty string, so the views and the form get "" rather than null
     * when the activity starts without extras.
     */
    private String mPrice = "",mTitle = "",mfTitle = "",mImgTv = "",mDate = "",mNum = "";
    private String mBusiness = "";
    private String mCompany_logo = "";
    private String mCompany_name = "";
    private String mNedd_id = "";
    private String mClassId = "";
    /**
     * Image URLs passed from the previous screen; initCycle turns them into the carousel entries
     * and into mCarouselUrl.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Built by appending in initCycle, so it only holds the joined list if initCycle runs once on
     * the initial empty value.
     */
    private String mCarouselUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_add_ask_to_buy_arelease);
        // initBundle writes to mBinding, so it must run after setContentView has assigned the
        // binding.
        initBundle();
        initView();
        initClick();
    }

    private void initClick() {
        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mBinding.ivRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                // The confirm text sits on the negative button, and that is the listener that
                // publishes; the positive button only dismisses.
                builder.setMessage("确定发布吗？").setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        sendData();
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                }).create();
                builder.create().show();
            }
        });
    }

    /**
     * Sends the values received in initBundle as a form, with the login token, to the need-add
     * endpoint, and handles the JSON reply asynchronously.
     */
    private void sendData() {
        FormEncodingBuilder fb = new FormEncodingBuilder();
        fb.add("token", UserUntil.getToken(context));
        fb.add("carousel",mCarouselUrl);//主图 多张逗号隔开
        fb.add("title", mTitle);
        fb.add("short_title", mfTitle );//短标题
        fb.add("price", mPrice);
        fb.add("summary", mImgTv);//描述
        // An empty id is sent as-is when the extras carried none.
        fb.add("id", mNedd_id);
        fb.add("days", mDate);//购买天数
        fb.add("num", mNum);//购买量
        fb.add("buy_category_id", mClassId);//分类
        Log(mClassId + "---mClassId");
        Call call = getHttpCall("apps/company/needAdd/sign/aggregation/", fb);
        // The logged query masks the token and is only a trace; the actual request body is the
        // form built above.
        Log("apps/company/needAdd/sign/aggregation/" + "token=***" + "&carousel=" + mCarouselUrl //提交的信息
                + "&title=" + mTitle + "&short_title=" + mfTitle + "&price=" + mPrice + "&summary=" + mImgTv + "&sale_category_id=17"
                + "&days=" + mDate + "&mCarouselUrl=" + mCarouselUrl);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                final String string = response.body().string();
                Log(string);
                try {
                    JSONObject object = new JSONObject(string);
                    // Code 40000 means the publish succeeded: show the server hint and close this
                    // screen.
                    if (object.optString("code").equals("40000")) {
                        Toast(object.optString("hint"));
                        finish();
                    } else if (object.optString("code").equals("40004")) {
                        UserUntil.OutLogin(context);
                        StartActivity(ActivityLogin.class);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Carousel callback: clicks are ignored, and each image is loaded by URL through LoadImage.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
        }

        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }
    };

    /**
     * Makes one map per URL under the key "image" for the carousel view and joins the URLs with
     * commas, with no trailing comma. For example, ["a","b","c"] gives "a,b,c".
     */
    private void initCycle() {
        ArrayList<Map<String, String>> urls = new ArrayList<>();
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mData.get(i));
            urls.add(map);
            if (i == mData.size() - 1) {
                mCarouselUrl = mCarouselUrl + mData.get(i);
            } else {
                mCarouselUrl = mCarouselUrl + mData.get(i) + ",";
            }
        }
        mBinding.imagecycleview.setImageResources(urls, mAdCycleViewListener);
        Log(mCarouselUrl + "--url");
    }

    private void initView() {
        // The toolbar starts fully transparent, which matches the zero alpha onScrollChanged sets
        // near the top of the page.
        mBinding.toolbars.getBackground().setAlpha(0);
        mBinding.zsvView.setScrollViewListener(this);
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);

    }

    /**
     * Reads the preview values from the intent extras, builds the carousel, then fills every view
     * from the fields. With no extras, the views show the empty defaults and the carousel is
     * empty.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (null != bundle) {
            mPrice = bundle.getString("price");
            mData = bundle.getStringArrayList("carousel");
            mTitle = bundle.getString("title");
            mfTitle = bundle.getString("ftitle");
            mImgTv = bundle.getString("mimgtv");
            mDate = bundle.getString("date");
            mNum = bundle.getString("num");
            mBusiness = bundle.getString("Business");
            mCompany_logo = bundle.getString("Company_logo");
            mCompany_name = bundle.getString("Company_name");
            mNedd_id = bundle.getString("nedd_id");
            mClassId = bundle.getString("classid");
        }
        initCycle();
        mBinding.title.setText(mTitle);
        mBinding.shorttitle.setText(mfTitle);
        mBinding.tvTime.setText(mDate);
        mBinding.tvNum.setText(mNum);
        // The description is HTML and is rendered in the editor view rather than a plain text
        // view.
        mBinding.mEditor.setHtml(mImgTv);
        mBinding.companyName.setText(mCompany_name);
        mBinding.address.setText(mBusiness);
        LoadImage(mBinding.companyLogo, mCompany_logo);
        // The price string is handed to the custom price view as-is.
        mBinding.tvmPrice.setmPrice(mPrice);
    }


    /**
     * Splits a price such as "12.5,30" into a range. The first part gives tvPrice1 "12" and
     * tvPrice2 ".5". The second part has no dot, so tvPrice3 is "30" and tvPrice4 is hidden.
     */
    private void setTvPrice() {
        if(mPrice.contains(",")){
            // A comma marks a price range, so the second price row is shown.
            mBinding.llPrice.setVisibility(View.VISIBLE);
            String[] split = mPrice.split(",");
            String price11 = split[0];
            String price22 = split[1];
            if (price11.contains(".")) {//是浮点数
                String[] p = price11.split("\\.");
                mBinding.tvPrice1.setText(p[0]);
                mBinding.tvPrice2.setText("."+p[1]);
            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(price11);
            }
            if (price22.contains(".")) {//是浮点数
                String[] p = price22.split("\\.");
                mBinding.tvPrice3.setText(p[0]);
                mBinding.tvPrice4.setText("."+p[1]);
            } else {
                mBinding.tvPrice4.setVisibility(View.GONE);
                mBinding.tvPrice3.setText(price22);
            }
        } else if (mPrice.contains(".")) {//是浮点数
            String[] p = mPrice.split("\\.");
            mBinding.tvPrice1.setText(p[0]);
            mBinding.tvPrice2.setText("."+p[1]);
        } else {
            mBinding.tvPrice2.setVisibility(View.GONE);
            mBinding.tvPrice1.setText(mPrice);
        }
    }


    /**
     * Fades the toolbar in using the previous scroll offset. Offsets from 11 to 349 give alpha
     * oldy/2, for example 200 gives 100, with a maximum of 174. Offsets of 10 or less give 0, and
     * offsets of 350 or more jump to a fully opaque 255.
     */
    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // y是具体的距离
        // 根据滚动的距离来生成相应的透明度
        if (oldy < 350 && oldy > 10) {
            mBinding.toolbars.getBackground().setAlpha(oldy / 2);
        } else if (oldy < 20) {
            mBinding.toolbars.getBackground().setAlpha(0);

        } else if (oldy >= 350) {
            mBinding.toolbars.getBackground().setAlpha(255);
        }
    }
}
