/*
 * Shows the products of one category, or the results of a title search, loaded page by page from
 * the aggregation endpoint. requestData builds the query from the shared fields title, id and page
 * and sends it with OkHttp. The callback runs off the main thread, parses the reply and posts
 * message 1 (new first page), 2 (appended page) or 3 (nothing to show) to the handler. The handler
 * puts a two-column grid on the RecyclerView for category browsing or a linear list for a title
 * search, then attaches or refreshes the adapter. Pull-to-refresh, load-more and the search button
 * only reset title, id, page and flag before calling requestData again.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.SecondaryClassifyGridAdapter;
import com.adapter.SecondaryClassifyListAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.StatusBarCompat2;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.entity.ProductEntity;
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
import org.obvaren.fcjy.databinding.ActivitySecondaryClassifyBinding;

/*
 * 二级分类界面
 */
public class ActivitySecondaryClassify extends BaseActivity {
    private ActivitySecondaryClassifyBinding binding;
    private FullyLinearLayoutManager fullyLinearLayoutManager;
    private SecondaryClassifyListAdapter adapter;
    private FullyGridLayoutManager fullyGridLayoutManager;
    private SecondaryClassifyGridAdapter gridAdapter;
    /**
     * Category id sent as "cid". It is emptied when a title search starts, so the request then
     * carries an empty cid.
     */
    private String id;
    /**
     * Reply parsed most recently. In list mode the handler reads it again for message 2.
     */
    private ProductEntity entity;
    /**
     * Rows behind whichever adapter is attached. A first page replaces this field, so the handler
     * must build a new adapter on it. Appending keeps the same object.
     */
    private List<ProductEntity.ListBean.ProductListBean> list = new ArrayList<>();
    /**
     * True while the pending request is a load-more. It decides between append and replace, and
     * whether a failure steps page back.
     */
    private boolean flag = false;
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    private String title = "";
    /**
     * Chooses the list layout (true) or the grid layout (false) each time the handler runs.
     */
    private boolean istitleSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_secondary_classify);
        initBar();
        initView();
        initFocusChangeView();
        // initView must run first, because it fills id or title from the intent before the request
        // is built.
        requestData();
    }

    private void initBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        StatusBarCompat2.setStatusBarColor(context);
    }

    private void initFocusChangeView() {
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                // 此处为获得焦点时的处理内容
                    binding.edittext.translationLeft(true);
                } else {
                // 此处为失去焦点时的处理内容
                    binding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initView() {
        // Sets the grid before any data arrives so the RecyclerView already has a layout manager.
        // The handler sets the layout again on every message.
        initStyleGirdNum2();
        // The whole extra must be digits to count as a category id. "123" stays an id, while "12a"
        // or "" becomes the search title and id is cleared.
        id = getIntent().getExtras().getString("cid");
        if (!id.matches("[0-9]+")) {
            // 是字符串
            istitleSearch = true;
            title = id;
            id = "";
            binding.edittext.setText(title);
        }
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Load-more stays off until a non-empty page arrives; the callback turns it back on.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clears the rows and notifies before the request goes out, so old products
                // disappear while the refresh is pending.
                if (list != null) {
                    list.clear();
                }
                if (binding.rvProduct.getAdapter() != null) {
                    binding.rvProduct.getAdapter().notifyDataSetChanged();
                }
                flag = false;
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is raised before the request. The callback steps it back if this load-more
                // fails.
                flag = true;
                page++;
                requestData();
            }
        });
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to title mode and starts again at page 1 with no category. Because flag
                // is false, the reply replaces the list.
                istitleSearch = true;
                title = binding.edittext.getText().toString().trim();
                page = 1;
                id = "";
                flag = false;
                requestData();
            }
        });
    }

    private void initGridItemClick() {
        gridAdapter.setOnItemClickLitener(new SecondaryClassifyGridAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The list is read when the click happens, so the position indexes the rows
                // currently shown.
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    private void initListItemClick() {
        adapter.setOnItemClickLitener(new SecondaryClassifyListAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    /**
     * Created without a Looper on the activity's thread, so all adapter and view changes run on
     * the main thread. Any code other than 1 or 2, such as 3, only resets the layout and stops the
     * spinners.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // what 2 carries the appended page.
            if (msg.what == 2) {
                list.addAll((List<ProductEntity.ListBean.ProductListBean>) msg.obj);
            }

            // In grid mode a message 3 also sets a fresh grid manager.
            if (!istitleSearch) {
                initStyleGirdNum2();
                if (msg.what == 1) {
                    // A new adapter is required because the callback replaced the list field.
                    gridAdapter = new SecondaryClassifyGridAdapter(context, list);
                    binding.rvProduct.setAdapter(gridAdapter);
                    gridAdapter.notifyDataSetChanged();
                    initGridItemClick();
                } else if (msg.what == 2) {
                    gridAdapter.notifyDataSetChanged();
                    initGridItemClick();
                }
            } else {
                initStyleList();
                if (msg.what == 1) {
                    adapter = new SecondaryClassifyListAdapter(context, list);
                    binding.rvProduct.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    initListItemClick();
                } else if (msg.what == 2) {
                    // Skips the notify when the page just parsed held no rows.
                    if (entity.getList().getProduct_list().size() > 0) {
                        adapter.notifyDataSetChanged();
                        initListItemClick();
                    }
                }
            }
            // Both are stopped because either a refresh or a load-more may be running.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
        }
    };

    // 网络请求数据
    private void requestData() {
        String url = "apps/product/index/sign/aggregation/?";
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // With title "", id "12" and page 2 this gives
        // "apps/product/index/sign/aggregation/?&title=&cid=12&page=2".
        url += "&title=" + title + "&cid=" + id + "&page=" + page;

        Call call = getHttpCall(url);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read once, as a string.
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when "code" is absent, which falls into the failure branch.
                    int mIntCode = object.optInt("code");

                    if (mIntCode == 40000) {
                        entity = JSON.parseObject(result, ProductEntity.class);

                        // An empty first page with a search title replaces the list with the empty
                        // one and shows "no results"; an empty load-more page, or one without a
                        // title, keeps what is shown and just stops the spinners.
                        if (entity.getList().getProduct_list().size() == 0) {
                            binding.refresh.setLoadMore(false);
                            // 此为没有数据的情况代码
                            if (!title.equals("") && !flag) {
                                Toast("暂无搜索结果！");
                                list = entity.getList().getProduct_list();
                                handler.sendEmptyMessage(1);
                            } else {
                                handler.sendEmptyMessage(3);
                            }
                        } else {
                            binding.refresh.setLoadMore(true);
                            // When appending, the list object is kept so existing adapters see the
                            // new rows, which message 2 adds on the main thread; on a first page the
                            // field is replaced and message 1 builds a new adapter on it.
                            if (flag) {
                                handler.obtainMessage(2, entity.getList().getProduct_list()).sendToTarget();
                            } else {
                                list = entity.getList().getProduct_list();
                                // A first page with fewer than 10 rows, e.g. 7, turns load-more
                                // off.
                                if (list.size() < 10) {
                                    binding.refresh.setLoadMore(false);
                                }
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // On any code other than 40000 message 3 stops the spinners, and a
                        // load-more steps the page back.
                        if (flag) {
                            page--;
                        }
                        Toast(object.optString("hint"));
                        handler.sendEmptyMessage(3);
                    }

                } catch (JSONException e) {
                    // A reply that is not JSON is only printed. No handler message is sent.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure gets the same handling as a non-40000 code: roll back a
                // load-more page, show a toast, then send message 3.
                if (flag) {
                    page--;
                }
                Toast("网络错误");
                handler.sendEmptyMessage(3);
            }
        });
    }


    private void initStyleGirdNum2() {
        // Two columns.
        fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
        binding.rvProduct.setLayoutManager(fullyGridLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    private void initStyleList() {
        fullyLinearLayoutManager = new FullyLinearLayoutManager(context);
        binding.rvProduct.setLayoutManager(fullyLinearLayoutManager);
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
    }
}
