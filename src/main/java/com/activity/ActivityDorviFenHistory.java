/*
 * Shows a paged, pull-to-refresh list of entries fetched with the user's token, and shows a footer
 * row once the server returns an empty page. requestData sends an OkHttp request for the current
 * page, and its callback runs off the main thread. The callback parses the reply and posts
 * numbered messages to the handler, which swaps or extends the list and stops the spinners on the
 * main thread. The fields page and flag are shared by the refresh listener, onResume, the callback
 * and the handler, and flag decides whether a reply replaces the list or is appended.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RelativeLayout;

import com.adapter.DorviFenHistoryAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.DorviFenHistoryEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityDorviFenHistoryBinding;

public class ActivityDorviFenHistory extends BaseActivity {
    private ActivityDorviFenHistoryBinding binding;
    /**
     * The page number sent in the query, starting at 1. A load-more raises it before the request,
     * and a failed load-more lowers it again, so a retry asks for the same page: page 2 goes to 3,
     * the request fails, page returns to 2, and the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * True while the pending request is a load-more that should append. False for a first-page
     * load that should replace the list.
     */
    private Boolean flag = false;
    private DorviFenHistoryEntity bean;
    /**
     * Backing list of the adapter. A first page replaces this object, so the handler builds a new
     * adapter over it in that case.
     */
    private List<DorviFenHistoryEntity.ListBean.CircleBean> list = new ArrayList<>();
    private DorviFenHistoryAdapter adapter;
    private View view;
    private RelativeLayout rel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_friend_cicle_history);
        initToolBar();
        initView();
        startLoad(4);
        requestData();
    }

    private void initToolBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The footer is inflated without a parent so the list can add it later. Its inner rel is
        // the part that gets shown or hidden.
        view = View.inflate(context, R.layout.list_item_friendciclehistorybottom, null);
        rel = (RelativeLayout) view.findViewById(R.id.listview_bottom);
    }

    private void initView() {
        // Load-more stays off until a non-empty page turns it on in the callback.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-to-refresh starts over, so the end-of-data footer is hidden and the old
                // rows are cleared before the reply arrives.
                rel.setVisibility(View.GONE);
                if(list != null){
                    list.clear();
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                // The page is advanced before the request, and the failure paths undo this.
                page++;
                requestData();
            }
        });
    }

    //得到网络数据
    private void requestData() {
        // The token and page are both passed in the query string of a relative URL.
        String url ="apps/circle/histroy/sign/aggregation/?&token="+ UserUntil.getToken(context)+"&page="+page;
        Call call = getHttpCall(url);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Message 4 only stops the refresh spinners and leaves the list unchanged.
                handler.sendEmptyMessage(4);
                // Only a load-more advanced page, so only a load-more is rolled back.
                if (flag) {
                    page--;
                }
                Toast("网络出错");
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject json = new JSONObject(result);
                    // Only code 40000 is handled as success; any other code stops the refresh
                    // spinners, steps a load-more's page back and shows the server's hint.
                    if (json.optInt("code")==40000){
                        bean = JSON.parseObject(result,DorviFenHistoryEntity.class);
                        // An empty page means there is nothing further. Load-more is turned off
                        // and message 3 shows the footer.
                        if (bean.getList().getCircle().size() == 0){
                            binding.refresh.setLoadMore(false);
                            Toast("没数据了！");
                            handler.sendEmptyMessage(3);
                        }else {
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                // The new rows travel in the message so they are appended on the
                                // handler's thread.
                                handler.obtainMessage(2, bean.getList().getCircle()).sendToTarget();
                            } else {
                                // The list is replaced by the parsed page, and message 1 then
                                // builds an adapter over this new object.
                                list = bean.getList().getCircle();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        if (flag) {
                            page--;
                        }
                        handler.sendEmptyMessage(4);
                        Toast(json.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the thread that constructs the activity, so list and adapter changes posted from the
     * network callback reach the views there. Message 1 is a first page that replaces the list, 2
     * is a page to append, 3 means the server sent an empty page, and 4 that the request failed or was refused.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // A new adapter is needed because a first page replaced the list object that the
                // old adapter held.
                adapter = new DorviFenHistoryAdapter(context, list);
                // This runs for every first-page load, and onResume reloads each time the screen
                // is shown, so the footer is added only the first time.
                if (binding.listview.getFooterViewsCount() == 0) {
                    binding.listview.addFooterView(view);
                }
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }else if (msg.what == 2){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                // The object is the page list posted by the callback. The adapter shares this
                // list, so notifying it is enough to show the new rows.
                list.addAll((List<DorviFenHistoryEntity.ListBean.CircleBean>) msg.obj);
                adapter.notifyDataSetChanged();
            }else if (msg.what == 3){
                // The footer becomes visible once the server reports that no more pages exist.
                rel.setVisibility(View.VISIBLE);
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }else if (msg.what == 4){
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the screen comes back, from page 1 in replace mode.
        startLoad(4);
        // The list is not cleared here, but the first-page reply replaces it anyway.
        page = 1;
        flag = false;
        requestData();
    }
}
