/*
 * Lists products in a two-column grid under an image carousel, with keyword search,
 * pull-to-refresh and load-more paging. Creation, resume, Enter in the search box, refresh and
 * load-more each set page, flag and title, then call initData to request that page. The reply
 * arrives on OkHttp's worker thread, updates productEntity and listBean, and posts a message to
 * handler. Message 1 rebuilds the carousel and the grid, message 2 appends a page, and message 3
 * changes no rows. flag tells a reply whether it belongs to a load-more (true) or to a fresh first
 * page (false).
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityClassifyProduct;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.ProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.entity.ProductEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.Fragment3Binding;

public class Fragment3 extends BaseFragment {
    private Fragment3Binding mBinding = null;
    /**
     * Holds the latest reply that passed the code check; the carousel and its click handler read
     * from it.
     */
    private ProductEntity productEntity = new ProductEntity();
    /**
     * The rows shown in the grid. A fresh load replaces this reference before it sends message 1,
     * and message 1 builds the new adapter around it. Once that message is handled, the adapter
     * and this field refer to the same list, so item clicks can index it by adapter position.
     */
    private List<ProductEntity.ListBean.ProductListBean> listBean = new ArrayList<>();
    /**
     * One-based page number sent to the server. Load-more raises it before the request and lowers
     * it again if the request fails or is rejected.
     */
    private int page = 1;
    private Boolean flag = false;
    /**
     * Search keyword sent with every request. It stays empty until Enter is pressed in the search
     * box and is then kept for later refreshes and load-mores.
     */
    private String title = "";
    private ProductAdapter productAdapter;
    private FullyGridLayoutManager fullyGridLayoutManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment3, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar();
        initFocusChangeView();
        // The loader is started for the first load here and in onResume. Refresh and load-more
        // rely on the refresh layout's own spinners instead.
        startLoad(4);
        initData();
        initOnClick();
    }

    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Passes the focus state on to the search box's own translationLeft, once when
                // focus is gained and once when it is lost.
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });

    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置控件高度为屏幕宽度的一半
        mParams.height = (CommonUntil.getScreenWidth(context) / 2);
        // On a screen 1080 pixels wide the carousel gets 540 pixels of height; integer division
        // drops the half pixel on an odd width.
        mBinding.ivCarousel.setLayoutParams(mParams);

    }

    private void initOnClick() {
        mBinding.btnFenlei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityClassifyProduct.class);
            }
        });
        mBinding.btnSaoyisao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(CaptureActivity.class);
            }
        });

        mBinding.edittext.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter starts a fresh search. page goes back to 1, flag is cleared so the reply
                // replaces the list, and the box's text becomes the keyword for this and later
                // requests. Returning false leaves the key event unconsumed, so the view still
                // handles it.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    page = 1;
                    flag = false;
                    title = mBinding.edittext.getText().toString();
                    startLoad(4);
                    initData();
                }
                return false;
            }
        });
        // Each reply switches this setting: an empty page turns load-more off, and a non-empty
        // page turns it back on.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // With page 2 showing, load-more asks for page 3 and sets flag, so a non-empty
                // reply is appended through message 2.
                flag = true;
                page++;
                initData();
            }

            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh reloads from page 1 with the current keyword, and the reply
                // replaces the list.
                flag = false;
                page = 1;
                initData();
            }
        });
    }

    private void initData() {
        // Page and keyword go into the query string; with page 1 and no keyword it ends in
        // "page=1&title=".
        Call call = getHttpCall("apps/product/index/sign/aggregation/?" + "page=" + page +
                "&title=" + title);
        call.enqueue(new com.squareup.okhttp.Callback() {
            // On failure message 3 stops the loader and the refresh spinners, and a load-more
            // steps the page back so the next try asks for the same page.
            @Override
            public void onFailure(Request request, IOException e) {
                if (flag) {
                    page--;
                }
                Toast("网络错误");
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // optString returns an empty string when "code" is missing, so such a reply
                    // goes to the else branch instead of throwing. Only "40000" leads to parsing.
                    String code = jsonObject.optString("code");
                    if (code.equals("40000")) {
                        productEntity = JSON.parseObject(result, ProductEntity.class);
                        // An empty page turns load-more off. After a load-more it sends message
                        // 3, which only closes the spinners and keeps the current list; on page 1
                        // it replaces the list with the empty one through message 1.
                        if (productEntity.getList().getProduct_list().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            if (!flag) {
                                listBean = productEntity.getList().getProduct_list();
                            }
                            handler.sendEmptyMessage(flag ? 3 : 1);
                        } else {
                            // A non-empty page turns load-more back on after an earlier empty page
                            // switched it off.
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                // The new page travels in the message's obj, so listBean grows on
                                // the handler's thread.
                                handler.obtainMessage(2, productEntity.getList().getProduct_list()).sendToTarget();
                            } else {
                                listBean = productEntity.getList().getProduct_list();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // A rejected load-more lowers the page number again, the same as in
                        // onFailure, and the server's hint is shown.
                        if (flag) {
                            page--;
                        }
                        Toast(jsonObject.getString("hint"));
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    // If the body is not JSON, or if "hint" is missing, the code reaches this
                    // catch and posts no message.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created with the no-argument constructor, so it runs on the looper of the thread that builds
     * the fragment. Replies reach the views only through it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message 1 builds a new adapter and layout manager. Message 2 appends its page to
            // listBean and refreshes the existing adapter, which holds the same listBean it was
            // built with.
            if (msg.what == 1) {
                // The carousel is filled only when the reply has carousel items; otherwise it is
                // hidden.
                if (productEntity.getList().getCarousel().size() != 0) {
                    initCycle();
                } else {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                }
                productAdapter = new ProductAdapter(context, listBean);
                mBinding.rvProduct.setAdapter(productAdapter);
                // The grid shows two columns per row.
                fullyGridLayoutManager = new FullyGridLayoutManager(context, 2);
                mBinding.rvProduct.setLayoutManager(fullyGridLayoutManager);
                mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
            } else if (msg.what == 2) {
                listBean.addAll((List<ProductEntity.ListBean.ProductListBean>) msg.obj);
                productAdapter.notifyDataSetChanged();
            }
            // Runs for every message, including 3, which can come before any message 1 has built
            // productAdapter (a failed first load).
            if (productAdapter != null) {
                // The click listener is set again after each message. When a row is clicked, it
                // looks that row up in listBean by position.
                ProductItemOnclick();
            }
            stopLoad();
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
        }
    };

    private void ProductItemOnclick() {
        productAdapter.setOnItemClickLitener(new ProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Takes the product id from the clicked row and opens the product detail screen
                // with it in the "id" key.
                bundle.putString("id", listBean.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    private void initCycle() {
        // Each carousel item becomes a map, in server order, with the item's link under "id" and
        // its thumbnail under "image".
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < productEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("id", productEntity.getList().getCarousel().get(i).getUrl());
            map.put("image", productEntity.getList().getCarousel().get(i).getThumbnail());
            list.add(map);
        }
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {

        @Override
        public void displayImage(String imageURL, ImageView imageView)// 调用网络数据时用
        {
            // The carousel asks for each image through this callback, which loads it with the base
            // class's LoadImage.
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            Bundle bundle = new Bundle();
            // The link decides where the click goes. The checks run in this order and the first
            // match wins: news_detail, need_detail, company_home, product_detail, and otherwise a
            // web page. For the first four, the id is the text after "&id=", so a link ending in
            // "news_detail&id=15" opens the news detail with id 15.
            if (productEntity.getList().getCarousel().get(postion).getUrl().contains("news_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().split("&id=")[1]);
                StartActivity(ActivityInformationDetails.class, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("need_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().split("&id=")[1]);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("company_home")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().split("&id=")[1]);
                StartActivity(ActivityCompany.class, bundle);
            } else if (productEntity.getList().getCarousel().get(postion).getUrl().contains("product_detail")) {
                bundle.putString("id", productEntity.getList().getCarousel().get(postion).getUrl().split("&id=")[1]);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                // Any other link is passed whole to ActivityWeb under the "url" key.
                bundle.putString("url", productEntity.getList().getCarousel().get(postion).getUrl());
                StartActivity(ActivityWeb.class, bundle);
            }

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment reloads page 1 with the current keyword, so any pages added
        // by load-more are replaced.
        page = 1;
        flag = false;
        startLoad(4);
        initData();
    }
}
