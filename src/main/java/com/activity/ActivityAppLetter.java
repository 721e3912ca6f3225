/*
 * Lists site messages page by page with pull-to-refresh and load-more, and lets the user select
 * messages and delete them. Requests go through getHttpCall with OkHttp's enqueue. The callbacks
 * post integer codes to a Handler created with the activity, which then updates the list: 1 builds
 * the adapter, 2 refreshes after an append, 3 handles an empty page, 4 reloads after a delete, and
 * 5 ends a failed load. page and flag are shared by the refresh listener and the callbacks: flag
 * true appends the response to mList, and false replaces mList. Selections live in
 * SiteMessageAdapter's static mDataId and select mode, and getCheckBoxId reads them to build the
 * comma-separated ids for the delete request.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.adapter.SiteMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.SiteMessageEntity;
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
import org.obvaren.fcjy.databinding.ActivityAppLetterBinding;

public class ActivityAppLetter extends BaseActivity {
    private ActivityAppLetterBinding mBinding = null;
    private SiteMessageAdapter siteMessageAdapter;//网站消息Adapter
    /**
     * Starts as an empty entity and is replaced on each successful parse. The edit toggle reads
     * the message list of this latest response.
     */
    private SiteMessageEntity mEntity = new SiteMessageEntity();
    private List<SiteMessageEntity.ListBean.SiteMessageBean> mList = new ArrayList<>();
    /**
     * Set back to 1 by pull-to-refresh and after a delete. It is raised before a load-more request
     * and lowered again when that request fails.
     */
    private int page = 1;//默认第一页
    private boolean flag = false;//区分默认加载和上拉加载
    private String mDataId = "";//要删除的Item

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_app_letter);
        initToolBar(mBinding.toolbar);
        initView();            //创建View
        // The progress indicator started here is ended by stopLoad in both request callbacks.
        startLoad(4); //默认加载
        initData();            //获取数据
        initClick();           //处理点击事件
    }

    /**
     * 处理点击事件
     */
    private void initClick() {
        //处理编辑按钮是否是选中状态：true->编辑状态，显示选择所有、删除；false->非编辑状态，隐藏
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checks the message list of the most recent response (mEntity), not the
                // accumulated mList. An empty last page therefore leaves the toggle without any
                // effect on the layout.
                if (mEntity.getList().getSite_message().size() != 0) {
                    if (isChecked) {
                        //显示全选和删除
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        //调用adapter的修改布局文件
                        siteMessageAdapter.Opearable(true);

                    } else {
                        //隐藏全选和删除
                        mBinding.llLayout.setVisibility(View.GONE);
                        //调用adapter的修改布局文件
                        siteMessageAdapter.Opearable(false);

                    }
                    // Redraws every row so that each item picks up the editable or plain layout
                    // chosen just above.
                    siteMessageAdapter.notifyDataSetChanged();
                }

            }
        });
        //处理全选点击事件监听
        mBinding.cbxCollectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //每次点击清空已选id的集合
                SiteMessageAdapter.mDataId.clear();

                Log("xx 全选checkbox点击 ");
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    Log("xx 全选checkbox全部");
                    //改变AppAdapter的全局变量
                    siteMessageAdapter.setSelect(1);
                    //添加数据
                    siteMessageAdapter.selectOfAddAll();
                } else {
                    Log("xx 全选checkbox非全部");
                    //改变AppAdapter的全局变量
                    siteMessageAdapter.setSelect(0);
                    siteMessageAdapter.selectOfRemoveAll();
                }
                // Redraws the rows so that every checkbox reflects the select value just set.
                siteMessageAdapter.notifyDataSetChanged();

            }
        });
        //处理删除事件
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "确定删除" is wired to the negative button and "我在想想" to the positive one, so the
                // delete happens on the negative click.
                CustomDialog customDialog = new CustomDialog.Builder(ActivityAppLetter.this)
                        .setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //获取CheckBoxId
                                getCheckBoxId();
                                // getCheckBoxId has just rebuilt the mDataId field from the
                                // current selection, and that field is what gets passed to
                                // deleteCollect.
                                Log("xx 删除的id " + mDataId);
                                //开始删除
                                deleteCollect(mDataId);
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

    /**
     * 删除请求方法
     *
     * @param mDataId 要删除的消息ID，逗号分隔
     */
    private void deleteCollect(String mDataId) {
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        formEncodingBuilder.add("token", UserUntil.getToken(context));
        formEncodingBuilder.add("id", mDataId);
        // Posts token and id as a form. On success, code 4 makes the handler reload from page 1
        // rather than removing rows locally.
        Call call = getHttpCall("apps/member/siteMessageDel/sign/aggregation/", formEncodingBuilder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject obj = new JSONObject(json);
                    // Both branches toast the server's hint text. Only a code of 40000 triggers
                    // the reload.
                    if (obj.optString("code").equals("40000")) {
                        //重新初始化数据
                        handler.sendEmptyMessage(4);
                        Toast(obj.optString("hint"));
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
     * 获取点击选中item的ID
     */
    private void getCheckBoxId() {
        // Cleared first because both branches build the string from scratch.
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            // With select-all checked, the ids come from mList, which holds every loaded page, not
            // from the adapter's collection. Commas go between entries but not after the last, so
            // ids 7, 8 and 9 give "7,8,9".
            for (int i = 0; i < mList.size(); i++) {
                if (i == mList.size() - 1) {
                    mDataId = mDataId + mList.get(i).getMessage_id();
                } else {
                    mDataId = mDataId + mList.get(i).getMessage_id() + ",";
                }
                Log("xx 获取全选ID获取删除的item " + mDataId);
            }
        } else {
            // 去掉集合toString结果两端的方括号
            mDataId = SiteMessageAdapter.mDataId.toString().substring(1, SiteMessageAdapter.mDataId.toString().length() - 1);
            Log(SiteMessageAdapter.mDataId.toString());
            Log("xx 获取单选ID获取删除的item " + mDataId);

        }

    }


    /**
     * 创建View
     */
    private void initView() {
        // Load-more stays off until initData receives a non-empty page.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Refresh clears the accumulated items and switches back to page 1 in replace
                // mode. It also leaves edit mode so that no stale selections remain.
                if (mList != null) {
                    mList.clear();
                }
                page = 1;
                flag = false;
                //隐藏编辑布局
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();

                Log("xx 下拉刷新  ");
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request and stepped back if the request fails.
                page += 1;
                flag = true;
                initData();
            }

        });

    }

    /**
     * 获取数据
     */
    private void initData() {
        //是否选中置为false
        mBinding.btnEdit.setChecked(false);
        //是否显示编辑布局
        mBinding.llLayout.setVisibility(View.GONE);
        // Token and page travel in the query string. page is read at call time, so it must already
        // be adjusted before this runs.
        String url = "apps/member/siteMessage/sign/aggregation/?token=" + UserUntil.getToken(context) + "&page=" + page;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // 进度条
                stopLoad();
                // A failed pull-up asks for the same page again next time.
                if (flag) {
                    page -= 1;
                }
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // 进度条
                stopLoad();
                String json = response.body().string();
                Log(json + "json");
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.optString("code").equals("40000")) {
                        // 封装的数据
                        mEntity = JSON.parseObject(json, SiteMessageEntity.class);
                        // An empty page turns load-more off. Code 3 swaps in the no-data view only
                        // when page is 1, so running out while paging keeps the rows already
                        // shown.
                        if (mEntity.getList().getSite_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast("没数据了");
                            handler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            // Appending keeps the same mList object that the adapter holds, so
                            // code 2 only needs to notify it. Replacing assigns a new list, so
                            // code 1 builds a new adapter around that list.
                            if (flag) {
                                // 上拉添加
                                mList.addAll(mEntity.getList().getSite_message());
                                handler.sendEmptyMessage(2);
                            } else {
                                //默认加载
                                mList = mEntity.getList().getSite_message();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // A response code other than 40000 is handled like a network failure: the
                        // load-more page is stepped back and code 5 stops the spinners.
                        if (flag) {
                            page -= 1;
                        }
                        handler.sendEmptyMessage(5);
                        Toast(obj.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    private void loadData() {
        // Rebuilt on every full load so the adapter holds the current mList reference.
        siteMessageAdapter = new SiteMessageAdapter(context, mList, R.layout.recyclerview_site_message_item);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(ActivityAppLetter.this));
        mBinding.rvMsg.setAdapter(siteMessageAdapter);
        // Clicks read mList by position, which matches the adapter's rows because both share the
        // same list.
        siteMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the list element directly; the message bean is Serializable.
                bundle.putSerializable("site_detail", mList.get(position));
                StartActivity(ActivitySiteMessageDetail.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }


    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            // The handler runs on the thread that created it, the activity's, so all adapter and
            // RecyclerView changes happen here rather than in the OkHttp callbacks.
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // Only notifies the adapter, because the new items were added to the list object
                // it already holds.
                siteMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                if (page == 1) {
                    //显示没有数据
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // A delete reloads from page 1, replacing the list.
                page = 1;
                flag = false;
                // initView registers the refresh listener again before the reload. initData also
                // clears the edit toggle and hides the edit bar.
                initView();            //创建View
                initData();            //获取数据
            } else if (msg.what == 5) {//请求失败
                // Only stops the refresh and load-more indicators. The existing list and page
                // state are left as they are.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };
}
