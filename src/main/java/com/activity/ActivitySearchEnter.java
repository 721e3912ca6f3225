/*
 * Runs a paged keyword search against one of four server endpoints (company, news, product or
 * circle) and shows the results in a single RecyclerView. The id extra picks the endpoint and
 * never changes afterwards. initView reads the extras and wires pull-to-refresh. initData then
 * builds the request from page and the edit text and enqueues it with OkHttp. Each callback parses
 * the body with fastjson and posts a numeric code to handler, which builds the adapter for a first
 * page or appends a later page. The shared fields page and flag decide whether a response replaces
 * or extends the list: the search button and pull-down reset them to 1 and false, and pull-up
 * increments page and sets flag.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.adapter.CircleSearchAdapter;
import com.adapter.CompanySearchAdapter;
import com.adapter.NewsSearchAdapter;
import com.adapter.ProductSearchAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.ItemDivider;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.entity.CircleListEntity;
import com.entity.CompanyListEntity;
import com.entity.NewsListEntity;
import com.entity.ProductListEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySearchEnterBinding;

/**
 * 统一输入  全局
 */
public class ActivitySearchEnter extends BaseActivity {
    private ActivitySearchEnterBinding mBinding = null;
    /**
     * Search text; seeded from the title extra, then overwritten from the edit text at the start
     * of every initData call.
     */
    private String title = "";
    /**
     * Page number sent to the server; 1 for a new search or pull-down refresh, incremented once
     * per pull-up.
     */
    private int page = 1;
    /**
     * Selects the endpoint in initData and must equal one of the four labels compared there;
     * initView falls back to company search when the extra is empty.
     */
    private String id = "";
    /**
     * Relative request path with its query string, rebuilt by initData for every request.
     */
    private String url = "";
    /**
     * True only during pull-up load more, so a non-empty response is appended instead of replacing
     * the list; the search button and pull-down refresh set it back to false.
     */
    private boolean flag = false;
    /**
     * Last parsed response of each kind; replaced on every successful response of that kind.
     */
    private CompanyListEntity companyListEntity = new CompanyListEntity();
    private NewsListEntity newsListEntity = new NewsListEntity();
    private CircleListEntity circleListEntity = new CircleListEntity();
    private ProductListEntity productListEntity = new ProductListEntity();
    /**
     * Lists backing the adapters. A first page replaces the reference, so the adapter built
     * afterwards holds the new list object, and later pages are appended into that same object.
     */
    private List<CircleListEntity.ListBean> circleList = new ArrayList<>();
    private List<NewsListEntity.ListBean.NewslistBean> newsList = new ArrayList<>();
    private List<ProductListEntity.ListBean.ProductListBean> productList = new ArrayList<>();
    private List<CompanyListEntity.ListBean.CompanyListBean> companyList = new ArrayList<>();
    /**
     * Each adapter is created only when the first page of its kind arrives. Because id is fixed
     * for the activity, only the current kind's adapter ever becomes non-null.
     */
    private CompanySearchAdapter companySearchAdapter = null;
    private NewsSearchAdapter newsSearchAdapter = null;
    private ProductSearchAdapter productSearchAdapter = null;
    private CircleSearchAdapter circleSearchAdapter = null;
    ItemDivider divider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_enter);
        // Starts the loading indicator before the first request; every network callback below
        // calls stopLoad.
        startLoad(4);
        // initView must run before initData, because it sets id and seeds the edit text that
        // initData reads as the query.
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }
    //输入框焦点变化时移动输入框
    private void initFocusChangeView() {
        // Passes the new focus state to the edit text's own translationLeft on every focus change.
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 此处为得到焦点时的处理内容
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    // 此处为失去焦点时的处理内容
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    private void initClick() {
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the list and hides the no-data view, which messages 3 or 4 may have
                // swapped in.
                mBinding.refresh.setVisibility(View.VISIBLE);
                mBinding.rlNodata.setVisibility(View.GONE);
                Log("xx 搜索按钮 ");
                Log("xx id " + id);
                Log("xx title " + title);
                // A new search always starts at page 1 in replace mode; the old list is not
                // cleared here, because the first-page response replaces the reference.
                startLoad(4);
                page = 1;
                flag = false;
                initData();
            }
        });

    }

    /**
     * Sends one asynchronous request for the current page to the endpoint matching id; results
     * reach the views only through handler messages. Company and product requests carry no token,
     * news and circle requests append the user token, and the circle endpoint takes the query as
     * content rather than title. If id matches none of the four labels, no request is sent.
     */
    private void initData() {
        title = mBinding.edittext.getText().toString().trim();
        Log("xx id " + id);
        Log("xx title " + title);
        if (id.equals("商家搜索")) {//商家搜索
            // For example, page 2 with the query abc gives
            // apps/company/index/sign/aggregation/?page=2&title=abc.
            url = "apps/company/index/sign/aggregation/?page=" + page + "&title=" + title;
            Log("xx商家搜索title=" + title);
            Call call = getHttpCall(url);

            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    stopLoad();
                    // Message 4 swaps in the no-data view whatever the page was.
                    handler.sendEmptyMessage(4);//请求失败,显示无数据页面
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    // Called on the OkHttp worker thread; a first page replaces the list here, but
                    // appending a page and all adapter and view work go through handler to the
                    // main thread.
                    stopLoad();
                    final String json = response.body().string();
                    Log("xx商家搜索json" + json);
                    try {
                        JSONObject obj = new JSONObject(json);
                        // Only a code of "40000" leads to parsing the list. Any other code shows
                        // the response's hint field as a toast and leaves the list as it was.
                        if (obj.getString("code").equals("40000")) {
                            companyListEntity = JSON.parseObject(json, CompanyListEntity.class);
                            // An empty page turns load more off. Message 3 shows the no-data view
                            // only when page is 1, so an empty later page just ends paging.
                            if (companyListEntity.getList().getCompany_list().size() == 0) {
                                mBinding.refresh.setLoadMore(false);
                                handler.sendEmptyMessage(3);//显示无数据页面
                            } else {
                                mBinding.refresh.setLoadMore(true);
                                // flag is true only during pull-up load more; then message 2
                                // appends the page and refreshes whichever adapter exists.
                                if (flag) {
                                    handler.sendMessage(handler.obtainMessage(2, companyListEntity.getList().getCompany_list()));
                                } else {
                                    // The field is replaced, not filled, so message 11 builds its
                                    // adapter over the new list object.
                                    companyList = companyListEntity.getList().getCompany_list();
                                    handler.sendEmptyMessage(11);

                                }
                            }
                        } else {
                            Toast(obj.getString("hint"));
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON, or lacks code or hint, is only logged; no
                        // message is sent.
                        e.printStackTrace();
                    }
                }
            });

        } else if (id.equals("资讯搜索")) {//咨询搜索
            // Same flow as the company search, but with the user token added to the query.
            url = "apps/news/index/sign/aggregation/?page=" + page + "&title=" + title + "&token=" + UserUntil.getToken(context);
            Log("xx" + "  " + "资讯搜索title==" + title);
            Call call = getHttpCall(url);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    stopLoad();
                    handler.sendEmptyMessage(4);//请求失败,显示无数据页面

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    stopLoad();
                    final String json = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getString("code").equals("40000")) {
                            newsListEntity = JSON.parseObject(json, NewsListEntity.class);
                            // An empty news page disables load more and, on page 1, shows the
                            // no-data view.
                            if (newsListEntity.getList().getNewslist().size() == 0) {//返回数据是0
                                mBinding.refresh.setLoadMore(false);
                                handler.sendEmptyMessage(3);//显示无数据页面
                            } else {
                                mBinding.refresh.setLoadMore(true);
                                if (flag) {//上拉加载更多
                                    handler.sendMessage(handler.obtainMessage(2, newsListEntity.getList().getNewslist()));
                                } else {//下拉刷新
                                    // The new list replaces the old one; message 12 then wraps it
                                    // in a fresh adapter.
                                    newsList = newsListEntity.getList().getNewslist();
                                    handler.sendEmptyMessage(12);

                                }
                            }
                        } else {
                            Toast(jsonObject.getString("hint"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } else if (id.equals("产品搜索")) {//产品搜索
            // The product endpoint takes the query as title and receives no token.
            url = "apps/product/index/sign/aggregation/?page=" + page + "&title=" + title;
            Log("xx" + url + "  " + "产品搜索title:" + title);
            Call call = getHttpCall(url);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    stopLoad();
                    handler.sendEmptyMessage(4);//请求失败,显示无数据页面

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    stopLoad();
                    final String json = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getString("code").equals("40000")) {
                            productListEntity = JSON.parseObject(json, ProductListEntity.class);
                            if (productListEntity.getList().getProduct_list().size() == 0) {
                                mBinding.refresh.setLoadMore(false);
                                handler.sendEmptyMessage(3);//显示无数据页面
                            } else {
                                mBinding.refresh.setLoadMore(true);
                                if (flag) {//上拉加载更多
                                    handler.sendMessage(handler.obtainMessage(2, productListEntity.getList().getProduct_list()));
                                } else {//下拉刷新
                                    // The new list replaces the old one; message 13 then wraps it
                                    // in a fresh adapter.
                                    productList = productListEntity.getList().getProduct_list();
                                    handler.sendEmptyMessage(13);

                                }
                            }
                        } else {
                            Toast(jsonObject.getString("hint"));

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            });

        } else if (id.equals("行业圈搜索")) {//行业圈搜索
            // The circle endpoint gets the query as content and also needs the user token.
            url = "apps/circle/index/sign/aggregation/?page=" + page + "&content=" + title + "&token=" + UserUntil.getToken(context);
            Log("xx" + "  " + "行业圈搜索title:" + title);
            Call call = getHttpCall(url);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    stopLoad();
                    handler.sendEmptyMessage(4);//请求失败,显示无数据页面

                }

                @Override
                public void onResponse(Response response) throws IOException {
                    stopLoad();
                    final String json = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        if (jsonObject.getString("code").equals("40000")) {
                            circleListEntity = JSON.parseObject(json, CircleListEntity.class);
                            // Unlike the other three kinds, this response's getList is itself the
                            // item list, with no nested array.
                            if (circleListEntity.getList().size() == 0) {
                                mBinding.refresh.setLoadMore(false);
                                handler.sendEmptyMessage(3);//显示无数据页面
                            } else {
                                mBinding.refresh.setLoadMore(true);
                                if (flag) {//上拉加载更多
                                    handler.sendMessage(handler.obtainMessage(2, circleListEntity.getList()));
                                } else {//下拉刷新
                                    // The new list replaces the old one; message 14 then wraps it
                                    // in a fresh adapter.
                                    circleList = circleListEntity.getList();
                                    handler.sendEmptyMessage(14);

                                }
                            }
                        } else {
                            Toast(jsonObject.getString("hint"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Created by the field initializer on the main thread with the no-argument constructor, so it
     * uses the main looper and runs every message there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Codes 11 to 14 build a new adapter for company, news, product and circle results
            // after a first page; 2 appends the page in obj and refreshes; 3 means an empty page;
            // 4 a failed request.
            if (msg.what == 11) {//初始化数据
                Log("xx商家handler11 ");
                // Every first-page code rebuilds its adapter and then finishes both the refresh
                // and the load-more animations.
                companyloadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 12) {//初始化数据
                Log("xx资讯搜索handler12 ");
                newsLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 13) {//初始化数据
                Log("xx产品搜索handler13 ");
                productLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 14) {//初始化数据
                Log("xx行业圈搜索handler14 ");
                circleLoadData();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 2) {//刷新数据
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // msg.obj is appended to the list of each kind whose adapter exists. Since id is
                // fixed, only the current kind's adapter has been built, so only that list grows.
                if (circleSearchAdapter != null) {
                    circleList.addAll((List) msg.obj);
                    circleSearchAdapter.notifyDataSetChanged();
                }
                if (productSearchAdapter != null) {
                    productList.addAll((List) msg.obj);
                    productSearchAdapter.notifyDataSetChanged();
                }
                if (companySearchAdapter != null) {
                    companyList.addAll((List) msg.obj);
                    companySearchAdapter.notifyDataSetChanged();
                }
                if (newsSearchAdapter != null) {
                    newsList.addAll((List) msg.obj);
                    newsSearchAdapter.notifyDataSetChanged();
                }
            } else if (msg.what == 3) {//数据为空
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // On a later page an empty result keeps the already loaded list visible.
                if (page == 1) {//显示无数据页面

                    mBinding.rlNodata.setVisibility(View.VISIBLE);
                    mBinding.refresh.setVisibility(View.GONE);
                }

            } else if (msg.what == 4) {//请求失败
                mBinding.rlNodata.setVisibility(View.VISIBLE);
                mBinding.refresh.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Builds a fresh circle adapter over circleList and installs it with a vertical
     * LinearLayoutManager. Tapping an item opens its detail screen with the item's id.
     */
    private void circleLoadData() {
        circleSearchAdapter = new CircleSearchAdapter(context, circleList, R.layout.recyclerview_circle_search_item);
        mBinding.rvSearch.setAdapter(circleSearchAdapter);
        circleSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes circleList, the same object the adapter displays, so it stays
                // aligned after pages are appended.
                bundle.putString("id", circleList.get(position).getId());
                StartActivity(ActivityDorviFenDetail.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Builds a fresh product adapter over productList. Tapping an item opens the product detail
     * screen with its product id.
     */
    private void productLoadData() {
        Log("xx 初始化产品列表搜索 ");
        productSearchAdapter = new ProductSearchAdapter(context, productList, R.layout.recyclerview_product_search_item);
        mBinding.rvSearch.setAdapter(productSearchAdapter);
        productSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",productList.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Builds a fresh news adapter over newsList. Tapping an item opens the information detail
     * screen with its id.
     */
    private void newsLoadData() {

        newsSearchAdapter = new NewsSearchAdapter(context, newsList, R.layout.recyclerview_news_search_item);
        mBinding.rvSearch.setAdapter(newsSearchAdapter);
        newsSearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",newsList.get(position).getId());
                StartActivity(ActivityInformationDetails.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));

    }

    /**
     * Builds a fresh company adapter over companyList. Tapping an item opens the company screen
     * with its company id.
     */
    private void companyloadData() {
        Log("xx企业列表");//企业列表内容
        companySearchAdapter = new CompanySearchAdapter(context, companyList, R.layout.recyclerview_company_search_item);
        mBinding.rvSearch.setAdapter(companySearchAdapter);
        companySearchAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id",companyList.get(position).getCompany_id());
                StartActivity(ActivityCompany.class,bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        mBinding.rvSearch.setLayoutManager(new LinearLayoutManager(this));

    }


    /**
     * Reads the extras, seeds the search box, styles the toolbar and wires pull-to-refresh. Load
     * more starts disabled and is turned on only when a non-empty page arrives.
     */
    private void initView() {
        StatusBarCompat2.setStatusBarColor(context);

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            id = bundle.getString("id");
            // An empty id extra falls back to company search. With no extras at all, id stays
            // empty and initData sends nothing.
            if (CommonUntil.isEmpty(id)) {
                id = "商家搜索";
            }
            Log("xx title " + title);
        }
        mBinding.edittext.setText(title.trim());
        StatusBarCompat2.setStatusBarColor(context);
        mBinding.toolbar.setTitleTextColor(Color.WHITE);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        mBinding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's back arrow simply closes this screen.
                finish();
            }
        });
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-down empties whichever list has items and refreshes its adapter, then
                // reloads page 1 in replace mode.
                if (circleList.size() != 0) {
                    circleList.clear();
                    circleSearchAdapter.notifyDataSetChanged();

                }
                if (productList.size() != 0) {
                    productList.clear();
                    productSearchAdapter.notifyDataSetChanged();

                }
                if (companyList.size() != 0) {
                    companyList.clear();
                    companySearchAdapter.notifyDataSetChanged();

                }
                if (newsList.size() != 0) {
                    newsList.clear();
                    newsSearchAdapter.notifyDataSetChanged();

                }
                Log("xx 下拉刷新 ");
                Log("xx id " + id);
                Log("xx title " + title);
                page = 1;
                flag = false;
                initData();

            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-up switches to append mode and requests the next page; for example, after
                // page 1 the request carries page=2.
                flag = true;
                page++;
                initData();

            }

        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the loading indicator when the screen is destroyed.
        stopLoad();
    }
}
