/*
 * Shows a company's products in a two-column grid that the user can page through, delete from in
 * bulk, or open one at a time for editing. Each request sends the company id, the user token and
 * the 1-based page to the product list endpoint. Replies arrive on OkHttp's background thread and
 * are passed to mHandler, which is the only code that replaces, appends to or clears listbeen. The
 * fields flag and page are shared by the refresh listener, initData and the handler: flag set to
 * true means the reply is appended to the list, and false means it replaces the list. A successful
 * delete posts message 2, which reloads from page 1.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CompanyProductManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyPrductEntity;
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
import org.obvaren.fcjy.databinding.ActivityProductManageBinding;

public class ActivityProductManage extends BaseActivity {
    public ActivityProductManageBinding mBinding = null;
    private String mCompanyId = "";
    private CompanyPrductEntity mEntity = new CompanyPrductEntity();
    /**
     * The list the adapter shows. Message 1 replaces it, message 3 appends to it and message 2
     * clears it.
     */
    private List<CompanyPrductEntity.ListBean.ProductListBean> listbeen = new ArrayList<>();
    private CompanyProductManageAdapter mAdapter;
    /**
     * Page number sent with the next request. Load-more raises it before the call, and message 5
     * lowers it again if that load fails.
     */
    private int page = 1;
    /**
     * Comma-separated product ids that getCheckBoxId builds and deleteCheckBox sends.
     */
    private String mDataId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static reference points at the most recently created instance until another one
        // replaces it.
        mManage=this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_manage);
        initToolBar(mBinding.toolbar);
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull to refresh replaces the list. The select-all box is cleared so that
                // getCheckBoxId does not treat the new list as fully selected.
                flag=false;
                page=1;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // The page is advanced before the request is made, so a page-2 load-more asks for
                // page 3.
                flag=true;
                page++;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });
        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddProductMessage.class);
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This order matters, because deleteCheckBox sends whatever mDataId holds at the
                // moment it is called.
                getCheckBoxId();
                deleteCheckBox();
            }
        });
        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The adapter's selected ids and check map are reset before the new state is
                // applied. Select-all therefore never keeps ids picked one by one. Before the first
                // list has loaded there is no adapter and nothing to select.
                if (mAdapter == null) {
                    return;
                }
                mAdapter.mDataId.clear();
                mAdapter.configCheckMap(false);
                mAdapter.notifyDataSetChanged();
                if(isChecked){
                    mAdapter.configCheckMap(true);
                }else{
                    mAdapter.configCheckMap(false);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 删除
     */
    private void deleteCheckBox() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The form body carries the token and the comma-separated ids, for example id=5,8,9.
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);
        Call call=getHttpCall("apps/company/productDel/sign/aggregation/",builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String resString=response.body().string();
                Log(resString);
                try {
                    JSONObject jsonObject = new JSONObject(resString);
                    // The code "40000" counts as success in both screens. Message 2 then clears
                    // the list and reloads page 1, so deleted items disappear.
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(2);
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
     * Builds the comma-separated id string for deletion. With select-all on, it takes every
     * product in the list, from all the pages loaded. For ids 5, 8 and 9 the result is "5,8,9".
     */
    private void getCheckBoxId() {
        // The string is reset first so that ids from an earlier delete are not carried over.
        mDataId="";
        if(mBinding.cbCheckBox.isChecked()==true){
            for (int i=0;i<listbeen.size();i++){
                // The last id gets no trailing comma, so three items give "5,8,9" and not
                // "5,8,9,".
                if(i==listbeen.size()-1){
                    mDataId=mDataId+listbeen.get(i).getProduct_id()+"";
                }else{
                    mDataId=mDataId+listbeen.get(i).getProduct_id()+",";
                }
            }
        }else{
            // With select-all off, this drops the first and last characters of the string form of
            // the adapter's id collection. For a standard Java collection holding 5 and 8 that
            // form is "[5, 8]", which becomes "5, 8".
            mDataId = mAdapter.mDataId.toString().substring(1, mAdapter.mDataId.toString().length()-1);
            Log(mDataId+"---11");
        }
    }


    private void initBundle() {
        Intent mIntent = getIntent();// 获取已有的intent对象
        Bundle mBundle = mIntent.getExtras();// 获取Bundle
        if (mBundle != null) {
            // mCompanyId stays at its initial value when the intent has no extras.
            mCompanyId = mBundle.getString("id");    //获取数据
        }
    }
    /**
     * True only while a load-more is in flight. It decides between appending (message 3) and
     * replacing (message 1), and whether a failure rolls the page back.
     */
    private boolean flag=false;

    private void initData() {
        // The loading indicator is stopped in both callbacks, so it never stays up after a network
        // failure; a failed load also ends the pull or load-more (message 5).
        startLoad(2);
        // For company 12 on page 3 the query ends in ?id=12&token=<token>&page=3.
        String url="apps/company/productList/sign/aggregation/?id="+mCompanyId+"&token="+UserUntil.getToken(context)+"&page="+page;
        Log(url);
        Call call=getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
                mHandler.sendEmptyMessage(5);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String resString=response.body().string();
                Log(resString+"ggg");
                try {
                    JSONObject jsonObject = new JSONObject(resString);
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity= JSON.parseObject(resString,CompanyPrductEntity.class);
                        // When the page is empty, load-more is switched off and message 4 rebuilds
                        // the adapter over listbeen as it currently stands. Pages already loaded
                        // therefore stay on screen after a load-more that returns no items.
                        if(mEntity.getList().getProduct_list().size()==0){
                            mBinding.refresh.setLoadMore(false);
                            mHandler.sendEmptyMessage(4);
                        }else{
                            mBinding.refresh.setLoadMore(true);
                            // The page goes to the main thread in msg.obj, where the list the
                            // adapter reads is changed.
                            if(flag){
                                // Message 3 appends for a load-more, and message 1 replaces the
                                // list for a refresh or a first load.
                                mHandler.obtainMessage(3, mEntity.getList().getProduct_list()).sendToTarget();
                            }else{
                                mHandler.obtainMessage(1, mEntity.getList().getProduct_list()).sendToTarget();
                            }
                        }

                    }else {
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(5);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }
    /**
     * The callbacks run off the main thread, so view updates go through this Handler. 1 and 4
     * rebuild the adapter, 3 refreshes after an append, 2 reloads after a delete, and 5 ends a
     * failed load.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The page's own list object becomes listbeen, and setRecyclerView builds a new
                // adapter over it. Later addAll calls in message 3 therefore change the same list
                // the adapter reads.
                listbeen = (List<CompanyPrductEntity.ListBean.ProductListBean>) msg.obj;
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if (msg.what == 3) {
                // This needs an adapter built by an earlier message 1 or 4.
                listbeen.addAll((List<CompanyPrductEntity.ListBean.ProductListBean>) msg.obj);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            }
            if(msg.what==2){
                // A delete resets the screen to a first load. After clearing the list it switches
                // back to replace mode on page 1 and requests again.
                if(listbeen.size()>0){
                    listbeen.clear();
                }
                flag=false;
                page=1;
                initData();
            }
            if(msg.what==4){
                // An empty page still rebuilds the adapter, which also discards any selection held
                // by the old adapter.
                setRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if(msg.what==5){
                // The page that failed is asked for again by the next load-more.
                if(flag){
                    page--;
                }
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    private void setRecyclerView() {
        // Each call creates a new adapter, which drops its check map and selected ids, and sets
        // the layout manager and animator again.
        mAdapter = new CompanyProductManageAdapter(context, listbeen);
        mBinding.rvProduct.setAdapter(mAdapter);
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setOnItemClickLitener(new CompanyProductManageAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes listbeen, and the edit screen receives the product id under
                // "productid".
                bundle.putString("productid", listbeen.get(position).getProduct_id());
                StartActivity(ActivityAddProductMessage.class,bundle);
            }
        });
    }
    public static ActivityProductManage mManage;

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs after onCreate, so the first page is requested twice on launch.
        // Returning from the edit screen reloads page 1 and replaces the list.
        flag=false;
        page=1;
        initData();
    }
}
