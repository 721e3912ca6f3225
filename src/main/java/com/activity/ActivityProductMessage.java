/*
 * Shows a company's header (name, logo, background image) above a paged two-column grid of its
 * products, loaded from the same product list endpoint as the manage screen. Here flag set to true
 * means a first-page load: the parsed list becomes `list`, the header is filled from mEntity and a
 * new adapter is built (message 1). When flag is false the reply is a load-more page, which is
 * appended (message 2) or, if empty, switches load-more off (message 3). The button opens
 * ActivityProductManage for the same company id and is shown only when setInitView finds the
 * matching edit code.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;

import com.adapter.CompanyProductAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPrductEntity;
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
import org.obvaren.fcjy.databinding.ActivityProductMessageBinding;

public class ActivityProductMessage extends BaseActivity {
    private ActivityProductMessageBinding mBinding = null;
    private String mCompanyId = "";
    private int page = 1;
    private CompanyProductAdapter mAdapter;
    /**
     * Holds the last parsed response. setInitView reads the header from it, so it must be set
     * before message 1 is handled.
     */
    private CompanyPrductEntity mEntity=new CompanyPrductEntity();
    /**
     * The list the adapter shows. It is replaced on each first-page load and extended by message
     * 2.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> list=new ArrayList<>();

    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what==1){
                setInitView();
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // The content view is made visible only once a first page has been shown.
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            if(msg.what==2){
                list.addAll((List<CompanyPrductEntity.ListBean.ProductListBean>) msg.obj);
                // This needs the adapter built by an earlier message 1.
                mAdapter.notifyDataSetChanged();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if(msg.what==3){
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_message);
        initToolBar(mBinding.toolbar);
        initBundle();
        // The loading indicator is started only here. Loads triggered later by refresh or onResume
        // only call stopLoad.
        startLoad(2);
        initData();
        initClick();
    }

    private void initClick() {
        // Load-more is enabled from the start. It is switched off only when a load-more returns an
        // empty page.
        mBinding.refresh.setLoadMore(true);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // The current items are cleared from the screen at once, before the new first page
                // arrives.
                if(list!=null){
                    list.clear();
                }
                if(mAdapter!=null){
                    mAdapter.notifyDataSetChanged();
                }
                flag=true;
                page=1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag=false;
                page++;
                initData();
            }
        });
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle=new Bundle();
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityProductManage.class,bundle);
            }
        });
    }

    /**
     * Here true marks a first-page load, which is the opposite of flag in ActivityProductManage.
     */
    private Boolean flag=true;
    private void initData() {
        String url="apps/company/productList/sign/aggregation/?id="+mCompanyId+"&token="+ UserUntil.getToken(context)+"&page="+page;
        Call call=getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // A failed load-more rolls the page back, so the next load-more asks for the same
                // page again.
                if(!flag){
                    page--;
                }
                Toast("网络错误");
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String resString=response.body().string();
                Log(resString);
                try {
                    JSONObject jsonObject = new JSONObject(resString);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity= JSON.parseObject(resString,CompanyPrductEntity.class);
                        if(flag){
                            mBinding.refresh.setLoadMore(true);
                            // This takes the parsed list object itself, so the adapter built in
                            // message 1 shares it with the later addAll calls of message 2.
                            list=mEntity.getList().getProduct_list();
                            mHandler.sendEmptyMessage(1);
                        }else{
                            // The page is not rolled back here, but load-more is turned off, so no
                            // further pages are requested until a refresh.
                            if(mEntity.getList().getProduct_list().size()<1){
                                mBinding.refresh.setLoadMore(false);
                                mHandler.sendEmptyMessage(3);
                            }else{
                                mHandler.obtainMessage(2, mEntity.getList().getProduct_list()).sendToTarget();
                            }
                        }
                    }else {
                        // A rejected load-more is rolled back in the same way as a network
                        // failure, and the server's hint is shown.
                        if(!flag){
                            page--;
                        }
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(3);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void setRecyclerView() {
        mAdapter = new CompanyProductAdapter(context, list);
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.recyclerview.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes list, and the detail screen receives the product id under
                // "id".
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }


    void setInitView(){
        // The manage button is shown only for edit code "40012". Nothing here hides it again.
        if(mEntity.getList().getCompany_info().getEdit_code().equals("40012")){
            mBinding.toButton.setVisibility(View.VISIBLE);
        }
        // Falls back to a bundled drawable when no background address is given, and otherwise
        // loads the given address.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }
        if (mEntity.getList().getCompany_info().getLogo().equals("")) {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_pic);
        } else {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
    }
    private void initBundle() {
        Intent mIntent = getIntent();// 获取已有的intent对象
        Bundle mBundle = mIntent.getExtras();// 获取Bundle
        if (mBundle != null) {
            mCompanyId = mBundle.getString("id");    //获取数据
            // Shows the logo passed by the caller before the first response arrives. setInitView
            // later loads the company's own logo.
            LoadImage(mBinding.ivHead, mBundle.getString("url"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs right after onCreate, so the first page is requested twice. Returning from
        // the manage screen reloads from page 1 and replaces the list.
        page=1;
        flag=true;
        initData();
    }
}
