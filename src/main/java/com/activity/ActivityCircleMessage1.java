/*
 * Shows the industry-circle messages as a paged RecyclerView list that can be refreshed, extended
 * page by page, and edited to delete chosen rows. Each page is fetched with OkHttp and parsed with
 * fastjson on a callback thread; the result goes through the Handler, which on the main thread
 * either rebuilds the adapter or appends rows to mList. page and flag carry the request mode
 * between the refresh listener, the callbacks and the Handler, so they must be set before initData
 * is called. A delete posts comma-joined ids and, once the server accepts it, reloads from page 1.
 */
package com.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CircleMessageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.CircleMessageEntity;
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
import org.obvaren.fcjy.databinding.ActivityCircleMessage1Binding;

/**
 * 行业圈消息
 */
public class ActivityCircleMessage1 extends BaseActivity {
    private ActivityCircleMessage1Binding mBinding = null;
    private CircleMessageAdapter circleMessageAdapter;
    /**
     * Holds the most recently parsed page, not the whole list, so after an empty load-more it
     * reports zero rows even when mList still has rows.
     */
    private CircleMessageEntity mEntity = new CircleMessageEntity();
    /**
     * The very list object handed to the adapter in loadData; clearing or appending to it changes
     * what the adapter shows, so each change must be followed by a notify.
     */
    private List<CircleMessageEntity.ListBean.CircleMessageBean> mList = new ArrayList();//行业圈消息数据
    private String mDataId;
    /**
     * 1-based page number sent as the page query parameter; reset to 1 on refresh and after a
     * delete.
     */
    private int page = 1;
    /**
     * True while loading more (append rows and roll back page on failure), false for a fresh first
     * page (replace mList and rebuild the adapter).
     */
    private boolean flag = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_circle_message1);
        initToolBar(mBinding.toolbar);
        // Reaches the static instance of ActivityMyMessage, so that activity must have been
        // created before this one opens.
        ActivityMyMessage.activityMyMessage.mBindng.tvindustryCircle.setVisibility(View.GONE);
        initView();
        startLoad(4);
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The guard reads the latest parsed page, so with an empty last page the edit
                // toggle neither shows the action bar nor switches the rows.
                if (mEntity.getList().getCircle_message().size() != 0) {
                    if (isChecked) {
                        mBinding.llLayout.setVisibility(View.VISIBLE);
                        circleMessageAdapter.Opearable(true);
                    } else {
                        mBinding.llLayout.setVisibility(View.GONE);
                        circleMessageAdapter.Opearable(false);
                    }
                    circleMessageAdapter.notifyDataSetChanged();
                }
            }
        });
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    circleMessageAdapter.mDataId.clear();
                    circleMessageAdapter.configCheckMap(true);
                } else {
                    // Unchecking only resets the rows when they are all checked or all unchecked;
                    // with a mixed map nothing is cleared, so row selections survive when the box
                    // is unchecked because of a single row.
                    if (!circleMessageAdapter.getIsCheckMap().containsValue(true) || !circleMessageAdapter.getIsCheckMap().containsValue(false)) {
                        circleMessageAdapter.mDataId.clear();
                        circleMessageAdapter.configCheckMap(false);
                    }
                }
                circleMessageAdapter.notifyDataSetChanged();
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CustomDialog customDialog = new CustomDialog.Builder(ActivityCircleMessage1.this)
                        .setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getCheckBoxId();
                                Log("删除的id:" + mDataId);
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
     * Sends the token and the comma-joined ids as form fields; a network failure is ignored, and
     * only code 40000 triggers a reload through handler message 4.
     */
    private void deleteCollect(String mDataId) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);
        Call call = getHttpCall("apps/member/circleMessageDel/sign/aggregation/", builder);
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
                        handler.sendEmptyMessage(4);
                        Toast(object.optString("hint"));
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
     * Builds mDataId as a comma-separated id string, taken from every loaded row when "select all"
     * is checked and otherwise from the adapter's collected ids.
     */
    private void getCheckBoxId() {
        mDataId = "";
        if (mBinding.cbxCollectAll.isChecked()) {
            for (int i = 0; i < mList.size(); i++) {
                // The last id gets no trailing comma, so comment ids 7, 9 and 12 give "7,9,12".
                if (i == mList.size() - 1) {
                    mDataId += mList.get(i).getComment_id();
                } else {
                    mDataId += mList.get(i).getComment_id() + ",";
                }
            }
            Log("xx 获取删除行业圈 " + mDataId);
        } else {
            // Drops the first and last characters of the id collection's text, so "[7, 9]" becomes
            // "7, 9" and "[]" becomes an empty string.
            mDataId = circleMessageAdapter.mDataId.toString().substring(1, circleMessageAdapter.mDataId.toString().length() - 1);
            Log(circleMessageAdapter.mDataId.toString());
            Log(mDataId + "---11");
        }
    }

    private void initView() {
        // Load-more starts off and is only switched on by initData once a non-empty page arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // mList is the adapter's own list, so clearing it empties the view at once; the
                // notify is skipped before the first adapter exists.
                mList.clear();
                if (circleMessageAdapter != null) {
                    circleMessageAdapter.notifyDataSetChanged();
                }
                page = 1;
                flag = false;
                mBinding.llLayout.setVisibility(View.GONE);
                mBinding.btnEdit.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more asks for the next page and switches to append mode. The page number is
                // rolled back if the request fails, but not if it comes back empty.
                page++;
                flag = true;
                initData();
            }
        });
    }

    private void initData() {
        // Each request leaves edit mode and hides the delete bar, so selections never refer to
        // rows about to be replaced.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // The token and page go in the query string, e.g. page 3 ends the URL with "&page=3".
        String url = "apps/member/circleMessage/sign/aggregation/?token=" + UserUntil.getToken(context) + "&page=" + page;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // Only a load-more advanced page, so only then is it stepped back to let the next
                // attempt ask for the same page.
                if (flag) {
                    page--;
                }
                handler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json + "json");
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(json, CircleMessageEntity.class);
                        // An empty page turns load-more off; handler message 3 then shows the
                        // no-data view only when this was page 1.
                        if (mEntity.getList().getCircle_message().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast("没数据了");
                            handler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                // On load-more, message 2 appends the rows on the main thread to
                                // the same list object the adapter was built with, then notifies.
                                handler.obtainMessage(2, mEntity.getList().getCircle_message()).sendToTarget();
                            } else {
                                // Replaces mList with the new page's list before message 1 so that
                                // loadData builds the adapter on that fresh list.
                                mList = mEntity.getList().getCircle_message();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        if (flag) {
                            page--;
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

    /**
     * Messages are posted from OkHttp callback threads; handling them here moves the adapter and
     * view work onto the main thread. 1 means a fresh first page: the adapter is rebuilt. 2 means
     * more rows: they are appended to mList and the adapter notified. 3 means an empty page. 4 means
     * a delete succeeded: the list is reloaded from page 1. 5 means the request failed: the
     * spinners stop.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                loadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mList.addAll((List<CircleMessageEntity.ListBean.CircleMessageBean>) msg.obj);
                circleMessageAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // On a later page the rows already shown stay visible; only an empty first page
                // swaps the list for the no-data view.
                if (page == 1) {
                    mBinding.refresh.setVisibility(View.GONE);
                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                }
            } else if (msg.what == 4) {
                // Re-registering the listeners also turns load-more off until the reload returns a
                // non-empty page.
                initView();
                page = 1;
                flag = false;
                initData();
            } else if (msg.what == 5) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    private void loadData() {
        // The adapter is given the "select all" checkbox, so row checks can update it; the shared
        // ids start empty, as its rows do.
        CircleMessageAdapter.mDataId.clear();
        circleMessageAdapter = new CircleMessageAdapter(context, mList, R.layout.recyclerview_item_msg_industry_circle, mBinding.cbxCollectAll);
        mBinding.rvMsg.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMsg.setAdapter(circleMessageAdapter);
        circleMessageAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes mList, which is the adapter's list, so the clicked row's
                // circle id is passed as "id" to the detail screen.
                bundle.putString("id", mList.get(position).getCircle_id());
                StartActivity(ActivityDorviFenDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }
}
