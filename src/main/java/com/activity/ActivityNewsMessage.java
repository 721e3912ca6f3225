/*
 * Lists 资讯 reply messages in pages with pull to refresh, plus an edit mode in which rows are
 * ticked and deleted after a confirm dialog. initData leaves edit mode, fetches a page and either
 * replaces mList for page 1 or appends to it, then signals the handler, which builds a new
 * NewsMessageAdapter for page 1 or only redraws for later pages. Ticks are held by the adapter in
 * its static mDataId and its check map, and the select-all box is passed into the adapter. Delete
 * joins the chosen ids with commas into one request and, on success, reloads page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.NewsMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.NewsMessageEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityNewsMessageBinding;

/**
 * 资讯消息
 */
public class ActivityNewsMessage extends BaseActivity {
    private ActivityNewsMessageBinding mBinding = null;
    private NewsMessageAdapter newsMessageAdapter;
    private NewsMessageEntity mEntity = new NewsMessageEntity();
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mList = new ArrayList<>();
    /**
     * Comma-joined reply ids, filled by getCheckBoxId just before deleteMessage sends them.
     */
    private String mDataId;
    private int page = 1;
    /**
     * true while the pending request is a load-more page, so the response appends instead of
     * replacing; it is set together with page.
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_news_message);
        initToolBar(mBinding.toolbar);
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter exists only after the first page was handled, and with no rows the
                // toggle has no effect on the list.
                if (newsMessageAdapter != null && mList.size() != 0) {
                    mBinding.llLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                    newsMessageAdapter.Opearable(isChecked);
                    newsMessageAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (newsMessageAdapter == null) {
                    return;
                }
                if (isChecked) {
                    newsMessageAdapter.mDataId.clear();
                    newsMessageAdapter.configCheckMap(true);
                } else {
                    // Only a uniform map means the user unticked "select all" itself.
                    if (!newsMessageAdapter.getIsCheckMap().containsValue(true) || !newsMessageAdapter.getIsCheckMap().containsValue(false)) {
                        // For a map {a:true, b:true} the user unticked the box itself, so every
                        // tick is cleared; for {a:true, b:false} the box dropped because a row was
                        // unticked, so the other ticks stay.
                        newsMessageAdapter.mDataId.clear();
                        newsMessageAdapter.configCheckMap(false);
                    }
                }
                newsMessageAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The negative button is the one that deletes; the positive button only closes the
                // dialog.
                CustomDialog customDialog = new CustomDialog.Builder(ActivityNewsMessage.this)
                        .setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // getCheckBoxId must run first, since it fills mDataId for the
                                // request.
                                getCheckBoxId();
                                deleteMessage(mDataId);
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("我在想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                customDialog.show();
            }
        });
    }

    private void deleteMessage(String mDataId) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        // All chosen ids go in one request, e.g. "r3,r7,r9".
        builder.add("id", mDataId);
        Call call = getHttpCall("apps/member/newsMessageDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String str = response.body().string();
                Log(str);
                try {
                    JSONObject object = new JSONObject(str);
                    if (object.optString("code").equals("40000")) {
                        // Only code 40000 triggers the reload; the server's hint is shown for
                        // every parsed answer.
                        handler.sendEmptyMessage(4);
                    }
                    Toast(object.optString("hint"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getCheckBoxId() {
        List<String> ids = new ArrayList<>();
        // With select-all checked every row in mList is taken, whatever the adapter's id list
        // holds; rows r1 and r2 give "r1,r2".
        if (mBinding.cbxCollectAll.isChecked()) {
            for (NewsMessageEntity.ListBean.NewsMessageBean bean : mList) {
                ids.add(bean.getReply_id());
            }
        } else {
            ids.addAll(newsMessageAdapter.mDataId);
        }
        mDataId = TextUtils.join(",", ids);
    }

    private void initView() {
        // Load more stays off until a page of at least 10 rows arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                flag = false;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Every fetch leaves edit mode and hides the delete bar, so ticks are never shown against
        // rows that are about to change.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        String url = "apps/member/newsMessage/sign/aggregation/?token=" + UserUntil.getToken(context) + "&page=" + page;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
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
                    JSONObject obj = new JSONObject(json);
                    if (obj.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, NewsMessageEntity.class);
                        List<NewsMessageEntity.ListBean.NewsMessageBean> data = mEntity.getList().getNews_message();
                        // An empty answer turns load more off; on page 1 it also empties the list,
                        // while an empty later page leaves the shown rows as they are.
                        if (data.size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            if (!flag) {
                                // mList is reassigned here rather than cleared, so only an adapter
                                // built afterwards in loadData sees the new list.
                                mList = data;
                            }
                            handler.sendEmptyMessage(3);
                        } else {
                            // 10 or more rows enable load more; a shorter page means the last page
                            // was reached.
                            mBinding.refresh.setLoadMore(data.size() >= 10);
                            if (flag) {
                                // Appending to the list the current adapter already holds is why
                                // message 2 only needs a redraw.
                                mList.addAll(data);
                                handler.sendEmptyMessage(2);
                            } else {
                                // Page 1 takes the parsed list object itself, and message 1 builds
                                // a new adapter around it.
                                mList = data;
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        Toast(obj.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1 first page (new adapter), 2 more rows appended, 3 empty page, 4 deleted (reload page 1).
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends both the refresh and the load-more animations.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            if (msg.what == 1) {
                mBinding.refresh.setVisibility(View.VISIBLE);
                mBinding.rlNodata.setVisibility(View.GONE);
                loadData();
            } else if (msg.what == 2) {
                newsMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                // Only an empty first page shows the no-data view, with an adapter over the empty
                // list; an empty later page changes nothing on screen.
                if (page == 1) {
                    loadData();
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // Unticking select-all first keeps getCheckBoxId from taking every row of the
                // reloaded list next time.
                mBinding.cbxCollectAll.setChecked(false);
                page = 1;
                flag = false;
                initData();
            }
        }
    };

    private void loadData() {
        // mDataId is static and outlives each adapter, so it is emptied before the new adapter
        // starts with no ticks.
        NewsMessageAdapter.mDataId.clear();
        newsMessageAdapter = new NewsMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(newsMessageAdapter);
    }
}
