/*
 * Shows one category of buying requests as a pull-to-refresh list inside a pager owned by
 * ActivityAskToBuyClassify. Each time the page becomes visible, or the user pulls down or up,
 * requestData sends the search text, the category id and the page number. The network callback
 * parses the reply and hands rows to the main-thread handler by message code. The handler fills
 * the list, stops the spinners and resizes the pager to the list's height. The page and flag
 * fields carry the paging state from a request to its callback.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.adapter.AskToBuyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragmentTwo;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.entity.AskToBuyClassifyEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.FragmentAsktoBuyBinding;

/**
 * 求购
 */
public class FragmentAsktoBuy extends BaseFragmentTwo {


    private FragmentAsktoBuyBinding binding;
    /**
     * Category id from the "id" argument, sent as cid; it stays empty when the fragment has no
     * arguments.
     */
    private String id = "";
    /**
     * Last parsed reply, overwritten on each successful response.
     */
    private AskToBuyClassifyEntity entity;
    /**
     * Rows the adapter shows. Message 1 replaces this reference and builds a new adapter over it,
     * so later appends in message 2 go into the same list the adapter reads.
     */
    private List<AskToBuyClassifyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    private AskToBuyListAdapter adapter;
    /**
     * True while the pending request is a load-more; the error paths use it to undo the page
     * increment.
     */
    private boolean flag = false;
    /**
     * One-based page number. Load-more raises it before the request and errors lower it again, so
     * a failed load of page 3 leaves page at 2 for the next try.
     */
    private int page = 1;
    /**
     * Search text, read from the classify activity's edit text each time this page becomes
     * visible.
     */
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is kept because the handler and the network callbacks reach the refresh
        // layout and list view through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_askto_buy, container, false);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView and initClick need the binding made in onCreateView, which has run by this
        // point.
        initView();
        initClick();

    }


    private void initView() {
        // Load-more stays off until a response with rows turns it on.
        binding.refresh.setLoadMore(false);
        binding.refresh
                .setMaterialRefreshListener(new MaterialRefreshListener() {
                    @Override
                    public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                        // Clearing and redrawing first empties the screen at once; the reply then
                        // replaces the list through message 1.
                        if (list != null) {
                            list.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                        }
                        flag = false;
                        page = 1;
                        requestData();
                    }

                    @Override
                    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                        // The page is raised before the request, and the error paths lower it
                        // again while flag is set.
                        flag = true;
                        page++;
                        requestData();

                    }
                });


    }

    private void initClick() {
        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row at the tapped position gives the need id, which the detail screen
                // receives under "id".
                bundle.putString("id", list.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 builds a fresh adapter over a replaced list, message 2 redraws the current
            // adapter after appending the rows it carries (or emptying the list when it carries
            // none), message 3 only stops the spinners, and message 4 resizes the list and pager.
            // The list is changed here, on the main thread, not on the network thread.
            if (msg.what == 1) {
                list = (List<AskToBuyClassifyEntity.ListBean.NeedListBean>) msg.obj;
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                adapter = new AskToBuyListAdapter(context, list);
                binding.listview.setAdapter(adapter);
                adapter.notifyDataSetChanged();
                handler.sendEmptyMessage(4);
            } else if (msg.what == 2) {
                if (msg.obj != null) {
                    list.addAll((List<AskToBuyClassifyEntity.ListBean.NeedListBean>) msg.obj);
                } else {
                    list.clear();
                }
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                handler.sendEmptyMessage(4);
            } else if (msg.what == 3) {
                binding.refresh.finishRefresh();
                binding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                // The list view is sized to its children, and the pager in the classify activity
                // then gets the height returned by the second helper, so the pager grows with the
                // rows shown.
                CommonUntil.setListViewHeightBasedOnChildren(binding.listview);

                int height = CommonUntil.setListViewHeightBasedOnChildren1(binding.listview);
                ViewGroup.LayoutParams params = ActivityAskToBuyClassify.activityAskToBuyClassify.binding.pager.getLayoutParams();
                params.height = height;
                ActivityAskToBuyClassify.activityAskToBuyClassify.binding.pager.setLayoutParams(params);
            }
        }
    };


    private void requestData() {
        String url = "apps/index/need/sign/aggregation/?";
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // With an empty title, id "7" and page 2 the url becomes
        // apps/index/need/sign/aggregation/?&title=&cid=7&page=2; the values are appended as they
        // are.
        url = url+ "&title=" + title + "&cid=" + id + "&page=" + page;

        Call call = getHttpCall(url);
        Log(builder.toString());
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A transport error stops the loading indicator and the spinners, and a failed
                // load-more gives back its page number.
                Toast("网络错误");
                stopLoad();
                if (flag) {
                    page--;
                }
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The loading indicator started in setUserVisibleHint is stopped before the body
                // is read.
                stopLoad();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code 40000 leads to parsing rows. Any other code shows the reply's hint
                    // and is handled like a failure.
                    if (jsonObject.optInt("code") == 40000) {
                        entity = JSON.parseObject(json, AskToBuyClassifyEntity.class);
                        if (entity.getList().getNeed_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            // An empty first page with a search title means the search found
                            // nothing, so the list is emptied and redrawn; with no title, or on
                            // load-more, only the spinners stop and the current rows stay.
                            if(!title.equals("") && !flag){
                                Toast("暂无搜索结果！");
                                handler.sendEmptyMessage(2);
                            }else{
                                handler.sendEmptyMessage(3);
                            }

                        } else {

                            // Rows came back, so load-more is enabled. A load-more appends them
                            // through message 2, and a first page replaces the list through
                            // message 1.
                            binding.refresh.setLoadMore(true);
                            if (flag) {
                                handler.obtainMessage(2, entity.getList().getNeed_list()).sendToTarget();
                            } else {
                                // Fewer than 10 rows on a first page is treated as the last page,
                                // so load-more is switched off right after setLoadMore(true) above
                                // turned it on.
                                if (entity.getList().getNeed_list().size() < 10) {
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.obtainMessage(1, entity.getList().getNeed_list()).sendToTarget();
                            }
                        }
                    } else {
                        Toast(jsonObject.optString("hint"));
                        if (flag) {
                            page--;
                        }
                        handler.sendEmptyMessage(3);
                    }

                } catch (JSONException e) {
                    // A reply that is not valid JSON stops the spinners and restores the page, as
                    // a failure does.
                    e.printStackTrace();
                    if (flag) {
                        page--;
                    }
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the page becomes visible it reloads from page 1 with the current search
            // text. The loading indicator stays up until the callback calls stopLoad.
            startLoad(4);
            title = ActivityAskToBuyClassify.activityAskToBuyClassify.binding.edittext.getText().toString();
            flag = false;
            page = 1;
            // the pager makes a page visible before its view exists: the request goes out once the view is made
            handler.post(new Runnable() {
                @Override
                public void run() {
                    requestData();
                }
            });
        }
    }

}
