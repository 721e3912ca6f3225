/*
 * Shows a company's photo album as a paged grid. When the server allows editing, it also lets the
 * user add, select and delete photos and save the result. initData fetches pages of URLs and hands
 * them to the main-thread handler. The handler appends them to mList and either builds a new
 * adapter (first page) or refreshes the existing one (load more). Edit mode is a toggle: turning
 * it on shows the add and delete controls, and turning it off joins every URL in mList and posts
 * them as the album. New images go through the picker, a worker thread, an upload and message 3,
 * which appends the returned URLs to mList, the one list used by the grid, deletion, the preview
 * screen and the saved album.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyPhotoAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.GetImgUrlBase64;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPhotoEntity;
import com.entity.GetImageUrlEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCompanyPhotoBinding;

/**
 * Description:企业相册
 */
public class ActivityCompanyPhoto extends BaseActivity {
    public ActivityCompanyPhotoBinding mBinding = null;
    private static final int REQUEST_ONE = 1;
    private static final int REQUEST_IMAGE = 2;
    private CompanyPhotoAdapter mAdapter;
    private List<String> mList;
    private GetImageUrlEntity mEntitys = new GetImageUrlEntity();
    private String mCompanyId = "";
    private CompanyPhotoEntity mEntity = new CompanyPhotoEntity();
    private String mImgUrl = "";
    /**
     * Public, so code outside this class can read it. It is set true while edit mode is on and
     * false when edit mode ends, and the grid is redrawn after each change.
     */
    public Boolean show = false;
    private List<Bitmap> list;
    private Intent mSelectPathdata;
    private ArrayList<String> mSelectPath;
    /**
     * Page number sent with the album request. It is reset to 1 on pull-to-refresh and increased
     * by one for each load-more.
     */
    private int page = 1;
    /**
     * True while the pending page comes from load-more and false for a first page. The handler
     * uses it to choose between updating the existing adapter and building a new one.
     */
    private Boolean flag = false;

    /**
     * Created on the main thread with the activity, so network results reach mList and the views
     * here. Message 1 carries a page of album URLs, 3 carries uploaded URLs and 4 asks for an
     * upload. Message 2 is sent after a successful save and has an empty branch.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                mList.addAll((List<String>) msg.obj);
                // The edit toggle is made visible only when the album response's edit_code is
                // "40012"; otherwise this line leaves it unchanged.
                if (mEntity.getList().getEdit_code().equals("40012")) {
                    mBinding.toButton.setVisibility(View.VISIBLE);
                }
                // The size check runs first, so an empty page only turns off load-more; an empty
                // album still gets its (empty) grid, which select-all and delete work on.
                if (mList.size() == 0 || mList == null) {
                    mBinding.refresh.setLoadMore(false);
                    if (mAdapter == null) {
                        setRecycleView();
                    }
                    return;
                }
                // For load-more the adapter already exists. If select-all is on, addCheck is given
                // the grown list so the new photos join the selection.
                if (flag) {
                    mAdapter.notifyDataSetChanged();
                    if (mBinding.cbCheckBox.isChecked()) {
                        mAdapter.addCheck(mList);
                    }
                } else {
                    // A first page turns select-all off. Load-more is enabled only when the list
                    // holds at least 10 URLs: 7 URLs turn it off and 10 turn it on.
                    if (mBinding.cbCheckBox.isChecked()) {
                        mBinding.cbCheckBox.setChecked(false);
                    }
                    if (mList.size() < 10) {
                        mBinding.refresh.setLoadMore(false);
                    } else {
                        mBinding.refresh.setLoadMore(true);
                    }
                    setRecycleView();
                }
            }
            if (msg.what == 2) {

            }

            if (msg.what == 3) {
                // Uploaded URLs are appended after the loaded ones. If no page has built the
                // adapter yet, the grid is created here.
                mList.addAll((List<String>) msg.obj);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    setRecycleView();
                }
            }

            if (msg.what == 4) {
                getImageUrl();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo);
        // Static reference to the most recently created instance.
        activityCompanyPhoto = this;
        // The id is read before the first request because initData puts mCompanyId in its query.
        initBundle();
        initView();
        startLoad(4);
        initData();
        initClick();

    }

    public static ActivityCompanyPhoto activityCompanyPhoto;

    private void initClick() {
        mBinding.ivAddImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectImage();
            }
        });

        // Leaving edit mode is the only place the album is saved. setImgUrl posts the current
        // mList, so deletions and uploads made while editing are sent together.
        mBinding.toButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mBinding.ivAddImg.setVisibility(View.VISIBLE);
                    mBinding.llLayout.setVisibility(View.VISIBLE);
                    show = true;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mBinding.ivAddImg.setVisibility(View.GONE);
                    Log(mImgUrl + "---");
                    mBinding.llLayout.setVisibility(View.GONE);
                    setImgUrl();
                    show = false;
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        // Checking hands the whole list to addCheck. Unchecking calls removeCheck only when every
        // photo is checked: with 4 photos and 4 checked it runs, and with 3 checked the selection
        // is left as it is. In both cases all rows are redrawn.
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mAdapter.addCheck(mList);
                } else {
                    if (mAdapter.checkPositionlist.size() == mList.size()) {
                        mAdapter.removeCheck(mList);
                    }
                }
                mAdapter.notifyItemRangeChanged(0, mList.size());
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Positions are sorted in ascending order and removed from the highest down, so
                // each removal leaves the smaller indices pointing at their photos: for [1, 3],
                // index 3 goes first, then 1. position is an int, so remove treats it as an index,
                // not as an element.
                Collections.sort(mAdapter.checkPositionlist);
                Log(mAdapter.checkPositionlist.toString());
                for (int i = mAdapter.checkPositionlist.size() - 1; i >= 0; i--) {
                    int position = mAdapter.checkPositionlist.get(i);
                    mList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                }
                // After the loop, removeCheck gets the shrunken list. Unchecking select-all then
                // fires its listener, which redraws the rows.
                mAdapter.removeCheck(mList);
                if (mBinding.cbCheckBox.isChecked()) {
                    mBinding.cbCheckBox.setChecked(false);
                }
            }
        });
    }

    /**
     * Description:url交接
     */
    private void setImgUrl() {
        // Joins the URLs with commas and no trailing comma: [a, b, c] becomes "a,b,c", a single
        // URL stays as it is, and an empty list sends an empty album. The string is posted with
        // the token and the company id.
        startLoad(4);
        mImgUrl = "";
        for (int i = 0; i < mList.size(); i++) {
            Log(mList.get(i));
            if (i == mList.size() - 1) {
                mImgUrl += mList.get(i);
            } else {
                mImgUrl += mList.get(i) + ",";
            }
        }
        Log(mImgUrl + "----0000");
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("album", mImgUrl);
        builder.add("id", mCompanyId);
        Log("apps/company/albumAdd/sign/aggregation/" + mImgUrl + "---" + mCompanyId);
        Call call = getHttpCall("apps/company/albumAdd/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // On code "40000" the hint is shown and message 2 is sent. mList is kept as it
                    // is, since it already matches what was posted.
                    if (jsonObject.optString("code").equals("40000")) {
                        mHandler.sendEmptyMessage(2);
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
     * Description:企业照片
     */
    private void initData() {
        // Both callbacks end the loader and both refresh animations first, so a failed or
        // malformed response still releases them.
        Call call = getHttpCall("apps/company/album/sign/aggregation/?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, CompanyPhotoEntity.class);
                        // Empty strings in the album array are skipped, so mList holds only
                        // non-empty URLs; the main thread adds the page to it.
                        JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("album");
                        // An empty page turns load-more off here, but the empty list is still sent
                        // to the handler, which also turns it off.
                        if (jsonArray.length() == 0) {
                            mBinding.refresh.setLoadMore(false);
                        }
                        List<String> pageList = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (!jsonArray.get(i).toString().equals("")) {
                                pageList.add(jsonArray.get(i).toString());
                                Log(jsonArray.get(i).toString());
                            }
                        }
                        mHandler.obtainMessage(1, pageList).sendToTarget();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void setRecycleView() {
        // Replaces any previous adapter with one built over mList; item clicks open the preview
        // screen.
        mAdapter = new CompanyPhotoAdapter(context, mList);
        mBinding.rvPhoto.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvPhoto.setAdapter(mAdapter);
        mBinding.rvPhoto.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyPhotoAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The cast holds because initView creates mList as an ArrayList. The preview gets
                // the full list, the tapped position, and the company id, name and edit_code from
                // the last album response.
                bundle.putStringArrayList("list", (ArrayList<String>) mList);
                bundle.putInt("position", position);
                bundle.putString("id", mEntity.getList().getCompany_id());
                bundle.putString("name", mEntity.getList().getCompany_name());
                bundle.putString("code", mEntity.getList().getEdit_code());
                StartActivity(ActivityCompanyPhotoPerview.class, bundle);
            }
        });
    }

    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar(mBinding.toolbar);
        mList = new ArrayList<>();
        // Load-more starts off and is enabled only by the handler, after a first page of at least
        // 10 URLs.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh empties the grid before the request, so page 1 replaces the list instead
                // of extending it.
                if (mList != null) {
                    mList.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                flag = false;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more keeps mList and asks for the next page, which the handler appends.
                flag = true;
                page = page + 1;
                initData();
            }
        });
    }

    /**
     * Description:获取bundle数据
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, mCompanyId stays "" and is sent that way.
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
        }
    }


    /**
     * Description:图片选择
     */
    void selectImage() {
        int selectedMode = 1;
        // Up to five images per pick, with the camera option shown.
        int maxNum = 5;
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
        // Only a successful result for REQUEST_IMAGE is handled. getImageWay runs on a new thread,
        // and a non-null result sends message 4, which starts the upload on the main thread.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            mSelectPathdata = data;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    list = GetImgUrlBase64.getImageWay(mSelectPathdata);
                    if (list != null) {
                        mHandler.sendEmptyMessage(4);
                    }

                }
            }).start();
        }
    }

    private void getImageUrl() {
        startLoad(2);
        String suffix = "";
        // A suffix longer than four characters loses its last character: a five-character suffix
        // is sent as its first four, while a three- or four-character suffix is sent unchanged.
        if (GetImgUrlBase64.getSuffix().length() > 4) {
            suffix = GetImgUrlBase64.getSuffix().substring(0, GetImgUrlBase64.getSuffix().length() - 1);
        } else {
            suffix = GetImgUrlBase64.getSuffix();
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("img_stream", GetImgUrlBase64.getBase64());
        builder.add("suffix", suffix);
        Log(suffix + "===");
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
                    // Only code "40000" adds URLs; any other code shows the hint and leaves mList
                    // unchanged.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntitys = JSON.parseObject(json, GetImageUrlEntity.class);
                        JSONArray jsonArray = jsonObject.optJSONObject("list").optJSONArray("imgUrl");
                        // Every returned URL is appended to mList on the main thread, so the new
                        // images show in the grid and are saved with the rest when edit mode ends.
                        List<String> urls = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            urls.add(jsonArray.get(i).toString());
                        }
                        Log(mImgUrl + "---");
                        mHandler.obtainMessage(3, urls).sendToTarget();
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
