/*
 * Shows a preview of a product built on an earlier screen and posts it to the server once the user
 * confirms. onCreate binds the layout, then initBundle copies the Intent extras into fields and
 * fills the views, calling initCycle to load the carousel and build the comma-joined image list.
 * initView prepares the toolbar and editor, and initClick wires the back and release buttons.
 * Release asks for confirmation through CustomDialog, then sendData posts the stored fields with
 * the user token and closes the screen when the server answers code "40000". Scrolling fades the
 * toolbar background in through onScrollChanged.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.base.BaseActivity;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.squareup.okhttp.Call;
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
import org.obvaren.fcjy.databinding.ActivityReleaseBinding;

public class ActivityProductRelease extends BaseActivity implements RecycerScrollView.ScrollViewListener {
    private ActivityReleaseBinding mBinding = null;
    /**
     * Product fields filled from the launching Intent in initBundle and posted by sendData; only
     * mClassId is changed before sending.
     */
    private String mPrice = "",mTitle = "",mfTitle = "",mImgTv = "",
            mBusiness = "",mCompany_logo = "",mCompany_name = "",mId = "",mClassId = "";
    /**
     * Carousel image URLs; replaced by the "carousel" extra whenever a bundle exists.
     */
    private List<String> mData = new ArrayList<>();
    /**
     * Comma-joined form of mData, built by initCycle and sent as the "carousel" form field.
     */
    private String mCarouselUrl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initBundle, because initBundle writes straight into the
        // bound views.
        mBinding = DataBindingUtil.setContentView(ActivityProductRelease.this,R.layout.activity_release);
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
            public void onClick(View view) {
                CustomDialog.Builder builder = new CustomDialog.Builder(context);
                // The button labelled 确定 is registered as the negative button and is the one that
                // calls sendData; the 取消 button only closes the dialog.
                builder.setMessage("确定发布吗？")
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                sendData();
                                dialog.dismiss();
                            }
                        }).create();

                builder.create().show();
            }
        });
    }

    private void sendData() {
        // The trailing comma of the incoming class id is dropped here, so a value such as "12,17,"
        // is sent as "12,17". A second send from the same screen finds no comma to drop.
        if (mClassId.endsWith(",")) {
            mClassId = mClassId.substring(0, mClassId.length() - 1);
        }
        // Each field goes out as form-encoded text, and empty strings are sent as they are.
        FormEncodingBuilder post = new FormEncodingBuilder();
        post.add("token",UserUntil.getToken(context));
        post.add("carousel", mCarouselUrl);
        post.add("title", mTitle);
        post.add("short_title", mfTitle);
        post.add("price", mPrice);
        post.add("id", mId);
        post.add("summary", mImgTv);
        post.add("sale_category_id", mClassId);
        Log(mClassId + "---mClassId");
        // The call is enqueued, so OkHttp runs the callback on a background thread rather than the
        // main thread.
        Call call = getHttpCall("apps/company/productAdd/sign/aggregation/", post);
        Log("apps/company/productAdd/sign/aggregation/"
                +"carousel" + mCarouselUrl
                + "title=" + mTitle
                + "short_title" + mfTitle
                + "price=" + mPrice
                + "summary=" + mImgTv
                + "sale_category_id=17");

        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body can be read only once, so it is kept in messages for both logging and
                // parsing.
                String messages = response.body().string();
                Log(messages);
                try {
                    JSONObject jsonObject = new JSONObject(messages);
                    // Success is matched against the string "40000"; any other code shows the
                    // server hint and leaves the screen open for another try.
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        finish();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    // A body that is not JSON only prints the stack trace, and the user sees
                    // nothing.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one map per URL under the key "image" for ImageCycleViewHome1, and joins the same
     * URLs into mCarouselUrl.
     */
    private void initCycle() {
        ArrayList<Map<String, String>> imageViewLists = new ArrayList<Map<String, String>>();
        // mData must be non-null here; an empty list leaves the carousel empty and mCarouselUrl as
        // "".
        for (int i = 0; i < mData.size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mData.get(i));
            imageViewLists.add(map);
            if (i == mData.size() - 1) {
                // The comma is left off only after the last entry, so ["a.jpg","b.jpg"] gives
                // "a.jpg,b.jpg". Because the field is appended to and never reset, it depends on
                // initCycle running once per screen.
                mCarouselUrl += mData.get(i).toString();
            } else {
                mCarouselUrl += mData.get(i).toString() + ",";
            }
        }
        mBinding.imagecycleview.setImageResources(imageViewLists, mAdCycleViewListener);
        Log(mCarouselUrl + "--url");
    }

    private void initView() {
        // The toolbar starts fully transparent; onScrollChanged raises its alpha as the content
        // scrolls.
        mBinding.toolbars.getBackground().setAlpha(0);
        mBinding.zsvView.setScrollViewListener(this);
        mBinding.mEditor.setEditorHeight(200);
        mBinding.mEditor.setEditorFontSize(18);
        mBinding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mBinding.mEditor.setPadding(10, 10, 10, 10);
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, the fields keep their "" defaults and mData stays an empty list, so the
        // carousel is built empty. A missing key in a non-null bundle gives null, and
        // mClassId.endsWith in sendData would then throw.
        if (bundle != null) {
            mPrice = bundle.getString("price");
            mData = bundle.getStringArrayList("carousel");
            mTitle = bundle.getString("title");
            mfTitle = bundle.getString("ftitle");
            mImgTv = bundle.getString("mimgtv");
            mBusiness = bundle.getString("Business");
            mCompany_logo = bundle.getString("Company_logo");
            mCompany_name = bundle.getString("Company_name");
            mId = bundle.getString("id");
            mClassId = bundle.getString("classid");
        }
        // Runs whether or not a bundle arrived, so the carousel is always set up.
        initCycle();
        mBinding.title.setText(mTitle);
        mBinding.shorttitle.setText(mfTitle);
        mBinding.mEditor.setHtml(mImgTv);
        mBinding.companyName.setText(mCompany_name);
        mBinding.address.setText(mBusiness);
        LoadImage(mBinding.companyLogo, mCompany_logo);
        mBinding.tvmPrice.setmPrice(mPrice);
    }

    /**
     * Splits a price into integer and fraction views, with an optional second price after a comma
     * for a range.
     */
    private void setTvPrice() {
        if (mPrice.contains(",")) {
            mBinding.llPrice.setVisibility(View.VISIBLE);
            // Only the first two comma parts are used: "12.50,20" shows "12" and ".50", then "20"
            // with tvPrice4 hidden.
            String[] strings = mPrice.split(",");
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                String[] split1 = price1.split("\\.");
                mBinding.tvPrice1.setText(split1[0]);
                mBinding.tvPrice2.setText("." + split1[1]);
            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(price1);

            }
            if (price2.contains(".")) {
                String[] split2 = price2.split("\\.");
                mBinding.tvPrice3.setText(split2[0]);
                mBinding.tvPrice4.setText("." + split2[1]);
            } else {
                mBinding.tvPrice4.setVisibility(View.GONE);
                mBinding.tvPrice3.setText(price2);

            }
        } else {
            if (mPrice.contains(".")) {
                String[] split1 = mPrice.split("\\.");
                mBinding.tvPrice1.setText(split1[0]);
                mBinding.tvPrice2.setText("." + split1[1]);
            } else {
                mBinding.tvPrice2.setVisibility(View.GONE);
                mBinding.tvPrice1.setText(mPrice);
            }
        }
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {
        // The alpha is taken from oldy. For oldy 200 it is 100, and the top of this range, 349,
        // gives 174. An oldy of 10 or less falls to the next branch and clears it to 0. From 350
        // up it jumps to fully opaque 255.
        if (oldy < 350 && oldy > 10) {
            mBinding.toolbars.getBackground().setAlpha(oldy / 2);
        } else if (oldy < 20) {
            mBinding.toolbars.getBackground().setAlpha(0);
        } else if (oldy >= 350) {
            mBinding.toolbars.getBackground().setAlpha(255);
        }
    }

    /**
     * Carousel callbacks: each URL is drawn through LoadImage, and image clicks do nothing.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void onImageClick(Map<String, String> contentInfo, int position,
                                 View view) {
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }

    };

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };
}
