/*
 * Screen for entering a product's title, subtitle, price or price range, category, rich-text
 * details and up to five carousel images, or for editing an existing product when a product id
 * arrives in the launch extras. On creation it fetches the product data over HTTP. Network
 * callbacks and image decoding run off the main thread and hand results to mHandler, which updates
 * the views on the main thread. Category, detail text and images come back from child screens
 * through onActivityResult. Submitting checks the form and passes everything in a Bundle to
 * ActivityProductRelease, which does the publishing.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.view.View;

import com.adapter.ListViewImageViewsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CashierInputFilter;
import com.common.CommonUntil;
import com.common.GetImgUrlBase64;
import com.common.UserUntil;
import com.entity.EditProductEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAddProductMessageBinding;

/**
 * 添加产品信息
 */

public class ActivityAddProductMessage extends BaseActivity {
    private ActivityAddProductMessageBinding mBinding = null;
    private ListViewImageViewsAdapter adapter;
    /**
     * Holds the parsed upload response; it is replaced on each successful upload.
     */
    private GetImageUrlEntity mEntity = new GetImageUrlEntity();
    private ArrayList<String> mSelectPath; //初始化文件路径
    private EditProductEntity mEditProductEntity = new EditProductEntity(); //编辑产品页面 实体类

    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private static final int REQUEST_ID = 3;

    /**
     * Carousel image URLs, read by the adapter and by submission: setEditData replaces the list
     * with the loaded product's URLs, and each upload appends its returned URLs.
     */
    private List<String> mData = new ArrayList<>(); //  数据源 用于存放 轮播图片

    private List<Bitmap> list;
    private String mImgTv = ""; //图文详情

    /**
     * Comma-joined carousel URLs; getImageUrl resets it before each upload, so after an upload it
     * holds only that upload's URLs.
     */
    private String mCarouselUrl = ""; //轮播图接收参数   最终 参数

    private String mProductId = "";


    /**
     * Raw JSON text of the product response, forwarded unchanged to the category screen.
     */
    private String urlString = "";

    private String mClassId = "";  //分类ID
    private String mClassName = ""; //分类名称

    private ArrayList<String> listClassId = new ArrayList<>(); //接收回调参数
    private ArrayList<String> listClassName = new ArrayList<>(); //接收回调值
    private Intent mSelectPathdata; //接收回调值
    /**
     * Routes background results to the main thread: 1 rebuilds the carousel adapter after an
     * upload, 2 fills the form from loaded product data (only when a product id was given), 3
     * starts uploading the images just decoded.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter = new ListViewImageViewsAdapter(context, mData);
                mBinding.horizontialListview.setAdapter(adapter);
            }
            if (msg.what == 2 && !mProductId.equals("")) {
                setEditData();
            }
            if (msg.what == 3) {
                getImageUrl();
            }
        }
    };

    /**
     * The binding must exist before initBundle, because initBundle may change the toolbar text and
     * starts the product request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_add_product_message);
        initToolBar(mBinding.toolbar);
        initBundle();
        initView();
        initClick();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Any extras switch the screen to edit mode; without extras mProductId stays empty and the
        // request below is still sent with an empty id.
        if (bundle != null) {
            mProductId = bundle.getString("productid");
            mBinding.tvToolBar.setText("修改产品信息");
        }
        initData();
    }

    private void initData() {
        // The response parsed here also supplies the product id and company fields that setToase
        // forwards, so submission relies on this request having succeeded.
        Call call = getHttpCall("apps/company/productAdd/sign/aggregation/" + "?id=" + mProductId + "&token=" + UserUntil.getToken(context));
        Log("apps/company/productAdd/sign/aggregation/" + "?id=" + mProductId);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                urlString = response.body().string();
                Log(urlString + "====data");
                try {
                    JSONObject jsonObject = new JSONObject(urlString);
                    // A code of "40000" marks success; any other code shows the server's hint. The
                    // parse runs on the OkHttp thread, so the form is filled through message 2.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEditProductEntity = JSON.parseObject(urlString, EditProductEntity.class);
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
        // The same filter is applied to both price fields, so the start and end prices take the
        // same input rules.
        InputFilter[] filters = {new CashierInputFilter()};
        mBinding.etStart.setFilters(filters);
        mBinding.etEnd.setFilters(filters);
    }


    private void initClick() {
        // The cancel icon and the add link toggle the end-price row: cancelling hides the row and
        // shows the link again.
        mBinding.ivCanecel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvadd.setVisibility(View.VISIBLE);
                mBinding.llPriceq.setVisibility(View.GONE);
            }
        });
        mBinding.tvadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvadd.setVisibility(View.GONE);
                mBinding.llPriceq.setVisibility(View.VISIBLE);
            }
        });

        mBinding.llClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log(urlString);
                Bundle bundle = new Bundle();
                bundle.putString("urlString", urlString);
                // Earlier selections are sent back only when both the joined name and the joined
                // id are non-empty, so the category screen can show them as already chosen.
                if (!mClassName.equals("") && !mClassId.equals("")) {
                    bundle.putStringArrayList("mClassName", listClassName);
                    bundle.putStringArrayList("mClassId", listClassId);
                }

                StartActivityForResult(ActivitySelectionSort.class, bundle, REQUEST_ID);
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

        mBinding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setToase();
            }
        });
    }


    /**
     * Checks run in a fixed order and only the first failure is shown. The range check comes first
     * and runs only when both prices are filled, so start "10" with end "5" is rejected, while a
     * blank end skips it.
     */
    void setToase() {
        if (!mBinding.etStart.getText().toString().equals("") && !mBinding.etEnd.getText().toString().equals("") && Double.parseDouble(mBinding.etStart.getText().toString()) > Double.parseDouble(mBinding.etEnd.getText().toString())) {
            Toast("开始价钱不可大于结束价钱");
        } else if (mBinding.etTitle.getText().toString().equals("")) {
            Toast("请输入标题");
        } else if (mBinding.etFTitle.getText().toString().equals("")) {
            Toast("请输入副标题");
        } else if (mBinding.etStart.getText().toString().equals("")) {
            Toast("请输入价钱");
        } else if (mBinding.etClass.getText().toString().equals("")) {
            Toast("请选择分类");
        } else if (mData.size() > 5) {
            Toast("轮播图不能超过五张！");
        } else {
            String strPrice;
            // A single price is sent as is; a range is sent as "start,end", for example "10,20",
            // the same format setEditData splits when loading.
            if (mBinding.etEnd.getText().toString().equals("")) {
                strPrice = mBinding.etStart.getText().toString();
            } else {
                strPrice = mBinding.etStart.getText().toString() + "," + mBinding.etEnd.getText().toString();
            }

            Bundle bundle = new Bundle();
            bundle.putString("price", strPrice);//价钱
            bundle.putStringArrayList("carousel", (ArrayList<String>) mData);//轮播图 数组型
            bundle.putString("title", mBinding.etTitle.getText().toString());//标题
            bundle.putString("ftitle", mBinding.etFTitle.getText().toString());//副标题
            bundle.putString("mimgtv", mImgTv);//获取活动 图文详情
            bundle.putString("id", mEditProductEntity.getList().getDetail().getProduct_id());//设置产品ID
            bundle.putString("Business", mEditProductEntity.getList().getDetail().getBusiness());
            bundle.putString("Company_logo", mEditProductEntity.getList().getDetail().getCompany_logo());
            bundle.putString("Company_name", mEditProductEntity.getList().getDetail().getCompany_name());
            bundle.putString("classid", mClassId);
            StartActivity(ActivityProductRelease.class, bundle);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. Decoding the images runs on a new thread,
        // and the upload is started through message 3 only when getImageWay returns a non-null
        // list.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPathdata = data;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                    if (list != null) {
                        mHandler.sendEmptyMessage(3);//上传选中的图片
                    }
                }
            }).start();
        }
        // Unlike the image branch, this one does not check resultCode; any returned data with a
        // "name" extra replaces the detail text and marks it as edited.
        if (requestCode == REQUEST_ONE && data != null) {
            mImgTv = data.getStringExtra("name");//图文详情参数
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
        if (requestCode == REQUEST_ID && data != null) {
            // Both joined values are cleared first so that a new selection replaces the previous
            // one instead of being added to it.
            mClassName = "";
            mClassId = "";
            listClassId = data.getStringArrayListExtra("id");
            listClassName = data.getStringArrayListExtra("name");
            // The picker hands each id with its trailing comma, so the ids ["1,","2,"] produce
            // mClassId "1,2,". This loop assumes the names list is at least as long as the ids
            // list.
            for (int i = 0; i < listClassId.size(); i++) {
                mClassName += listClassName.get(i);  //分类名称参数
                mClassId += listClassId.get(i); //分类ID参数
            }
            mBinding.etClass.setText(mClassName);
        }
    }

    /**
     * 压缩图片
     */
    public Bitmap revitionImageSize(String filePath) throws IOException {
        // The first pass decodes only the bounds to learn the image size without loading pixels.
        BufferedInputStream in = new BufferedInputStream(new FileInputStream(new File(filePath)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(in, null, options);
        in.close();
        int i = 0;
        Bitmap bitmap;
        while (true) {
            // Finds the smallest power-of-two shift that brings both sides to 800 or less. For a
            // 3000x2000 image, i=1 gives 1500x1000, i=2 gives 750x500, so inSampleSize becomes 4
            // and the second decode loads a quarter-size bitmap.
            if ((options.outWidth >> i <= 800) && (options.outHeight >> i <= 800)) {
                in = new BufferedInputStream(new FileInputStream(new File(filePath)));
                options.inSampleSize = (int) Math.pow(2.0, i);
                options.inJustDecodeBounds = false;
                bitmap = BitmapFactory.decodeStream(in, null, options);
                break;
            }
            i += 1;
        }
        return bitmap;
    }


    /**
     * 得到图片地址
     **/
    private void getImageUrl() {
        // Resetting here makes mCarouselUrl describe only this upload, while mData keeps earlier
        // URLs.
        mCarouselUrl = ""; //清空原数值
        startLoad(2);
        String subImg;
        // A suffix longer than four characters loses its last character before sending; a suffix
        // of four characters or fewer is sent unchanged.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            subImg = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            subImg = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The Base64 data and suffix are read from GetImgUrlBase64, which getImageWay is called on
        // just before this upload starts.
        builder.add("img_stream", GetImgUrlBase64.getBase64());//图片数据
        builder.add("suffix", subImg);
        Call call = getHttpCall("apps/general/uploadImage/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String url = response.body().string();
                Log(url);
                try {
                    JSONObject jsonObject = new JSONObject(url);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(url, GetImageUrlEntity.class);
                        JSONObject lists = jsonObject.optJSONObject("list");
                        JSONArray array = lists.optJSONArray("imgUrl");
                        // Joins the returned URLs with commas and no trailing comma, so
                        // ["u1","u2"] gives "u1,u2", while each URL is also appended to mData for
                        // display.
                        for (int i = 0; i < array.length(); i++) {
                            if (i == array.length() - 1) { //最后一项
                                mCarouselUrl += array.get(i).toString();
                            } else {
                                mCarouselUrl += array.get(i).toString() + ",";
                            }
                            mData.add(array.get(i) + "");
                        }
                        Log(array.length());
                        Log(mCarouselUrl);
                        // The callback runs on the OkHttp thread, so the adapter rebuild is posted
                        // to the main thread through message 1.
                        mHandler.sendEmptyMessage(1);//刷新轮播图列表
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setEditData() {
        // mData now refers to the loaded product's list, so later uploads append to the existing
        // images rather than to an empty list.
        mData = mEditProductEntity.getList().getDetail().getPic_url();
        adapter = new ListViewImageViewsAdapter(context, mEditProductEntity.getList().getDetail().getPic_url());
        mBinding.horizontialListview.setAdapter(adapter);
        for (int i = 0; i < mEditProductEntity.getList().getDetail().getPic_url().size(); i++) {
            // This loop appends a comma after every item except the second-to-last, and the
            // substring step below strips the final character. With the three URLs a, b and c, the
            // loop builds "a,bc," and the trim leaves "a,bc". With a single URL, the index check
            // never matches, so the loop builds "a," and the trim leaves "a". With an empty list,
            // mCarouselUrl stays empty and is not trimmed.
            if (i == mEditProductEntity.getList().getDetail().getPic_url().size() - 2) {
                mCarouselUrl += mEditProductEntity.getList().getDetail().getPic_url().get(i).toString();
            } else {
                mCarouselUrl += mEditProductEntity.getList().getDetail().getPic_url().get(i).toString() + ",";
            }
        }
        if (mCarouselUrl.length() > 0) {
            mCarouselUrl = mCarouselUrl.substring(0, mCarouselUrl.length() - 1);
        }
        mBinding.etTitle.setText(mEditProductEntity.getList().getDetail().getTitle());
        mBinding.etFTitle.setText(mEditProductEntity.getList().getDetail().getShort_title());
        // A price containing a comma is a range: "10,20" puts 10 in the start field and 20 in the
        // end field; otherwise the whole value goes into the start field.
        if (mEditProductEntity.getList().getDetail().getPrice().contains(",")) {
            String[] str = mEditProductEntity.getList().getDetail().getPrice().split(",");
            mBinding.etStart.setText(str[0]);
            mBinding.etEnd.setText(str[1]);
        } else {
            mBinding.etStart.setText(mEditProductEntity.getList().getDetail().getPrice());
        }
        // An empty summary leaves mImgTv and the detail label as they were.
        if (!mEditProductEntity.getList().getDetail().getSummary().equals("")) {
            mImgTv = mEditProductEntity.getList().getDetail().getSummary();
            mBinding.tvImgName.setText("图文详情已编辑");
            mBinding.tvImgName.setTextColor(ContextCompat.getColor(context, R.color.app_btn_blue));
        }
    }


    /**
     * 调用图片选择器
     */
    void selectImage() {
        // Mode 1 with a limit of five lets the picker return up to five images per session, with a
        // camera option.
        int maxSelect = 5; //最大图片数量
        int select_count_mode = 1;
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("show_camera", true);
        intent.putExtra("max_select_count", maxSelect);
        intent.putExtra("select_count_mode", select_count_mode);
        // A previous selection is passed back to the picker only when mSelectPath holds at least
        // one path.
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra("default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }


}
