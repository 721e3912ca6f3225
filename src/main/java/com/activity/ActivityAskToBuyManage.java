/*
 * Shows a company's purchase requests in a two-column grid with pull-to-refresh and load-more
 * paging, and deletes the requests the user selects. initData fetches one page for the company id
 * taken from the intent. Its network callback runs off the main thread and passes the parsed page
 * to mHandler, which replaces the list and rebuilds the adapter (what 1), appends to it (what 3),
 * or only rebuilds (what 4). The shared flag and page fields choose between these: refresh,
 * onResume and a successful delete reset them to false and 1, while load-more sets flag and
 * increments page before calling initData. Deleting builds a comma-separated id string, posts it,
 * and on success sends what 2 to reload from page 1.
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

import com.adapter.CompanyNeddManageAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.CompanyNeddEntity;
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
import org.obvaren.fcjy.databinding.ActivityAskToBuyManageBinding;

public class ActivityAskToBuyManage extends BaseActivity {
    public ActivityAskToBuyManageBinding mBinding = null;

    /**
     * Company whose requests are listed; it is sent as the id query parameter and stays empty when
     * the intent has no extras.
     */
    private String mCompanyId = "";
    private CompanyNeddManageAdapter mAdapter;
    /**
     * Holds only the most recently parsed response, so getCheckBoxId's select-all path reads the
     * need ids of the last fetched page.
     */
    private CompanyNeddEntity mEntity = new CompanyNeddEntity();
    /**
     * Backing list the adapter is built over; what 3 appends to it in place, so
     * notifyDataSetChanged is enough, while what 1 swaps in a new list.
     */
    private List<CompanyNeddEntity.ListBean.NeedListBean> list = new ArrayList<CompanyNeddEntity.ListBean.NeedListBean>();
    /**
     * Page number sent to the server, starting at 1.
     */
    private int page = 1;
    /**
     * Comma-separated need ids built by getCheckBoxId and posted by deleteCheckBox, e.g. "7,9,11".
     */
    private String mDataId = "";
    /**
     * True means the next non-empty response is appended (load-more); false means it replaces the
     * list.
     */
    private Boolean flag = false;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on the
     * UI thread, where the list and views can be changed.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if(msg.what==1)
            {
                // Replacing the reference means the adapter must be rebuilt, because the old
                // adapter still holds the previous list.
                list = (List<CompanyNeddEntity.ListBean.NeedListBean>) msg.obj;
                setRecyclerView();

                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();

            }
            // Load-more page: the adapter already holds this list, so appending and notifying
            // shows the new rows without rebuilding.
            if(msg.what==3)
            {
                list.addAll((List<CompanyNeddEntity.ListBean.NeedListBean>) msg.obj);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                mAdapter.notifyDataSetChanged();
            }
            // Sent after a successful delete: the list is emptied and paging reset so the reload
            // starts again from the first page.
            if (msg.what==2)
            {
                if(list.size()>0)
                {
                    list.clear();
                }
                flag = false;
                page = 1;
                initData();

            }
            // Empty page: the adapter is rebuilt over the list as it stands, so rows loaded
            // earlier stay on screen.
            if(msg.what==4)
            {
                setRecyclerView();

                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_ask_to_buy_manage);
        initToolBar(mBinding.toolbar);
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {

        // Load-more stays off until a non-empty page arrives; initData switches it on or off per
        // response.
        mBinding.refresh.setLoadMore(false);

        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page =1;
                // Unchecking select-all fires its listener, which clears the adapter's selection
                // before the reload.
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                flag = true;
                page++;
                mBinding.cbCheckBox.setChecked(false);
                initData();
            }
        });

        mBinding.tvAddProdut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StartActivity(ActivityAddAskToBuy.class);
            }
        });

        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getCheckBoxId must run first, because deleteCheckBox posts whatever mDataId
                // holds.
                getCheckBoxId();
                deleteCheckBox();

            }
        });

        mBinding.cbCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Before the first list arrives there is no adapter and nothing to select, so the
                // box goes back to unchecked.
                if (mAdapter == null) {
                    buttonView.setChecked(false);
                    return;
                }
                // Each toggle first empties the adapter's static id list and passes false to
                // configCheckMap, so the new state is applied from an empty selection.
                CompanyNeddManageAdapter.mDataId.clear();
                mAdapter.configCheckMap(false);
                mAdapter.notifyDataSetChanged();
                if (isChecked)
                {
                    mAdapter.configCheckMap(true);
                }else {
                    mAdapter.configCheckMap(false);
                }
                mAdapter.notifyDataSetChanged();

                Log(CompanyNeddManageAdapter.mDataId.toString());
            }
        });


    }

    /**
     * Posts the token and mDataId; a network failure is ignored and leaves the list unchanged.
     */
    private void deleteCheckBox() {

        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", mDataId);

        Call call = getHttpCall("apps/company/needDel/sign/aggregation/",builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                Log(string);

                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // Only code "40000" counts as success and triggers the reload; any other code
                    // only shows the server's hint.
                    if (jsonObject.optString("code").equals("40000"))
                    {
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(2);
                    }else {
                        Toast(jsonObject.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });



    }

    /**
     * With select-all checked, joins the need ids of the last fetched page: ids 7, 9 and 11 give
     * "7,9,11". Otherwise it uses the adapter's static id list, whose toString "[7, 9]" becomes
     * "7, 9".
     */
    private void getCheckBoxId() {

        mDataId = "";

        if (mBinding.cbCheckBox.isChecked())
        {
            // The size is read again on each pass, so the list must not change during the loop.
            for (int i=0;i<mEntity.getList().getNeed_list().size();i++)
            {
                // the last id gets no trailing comma
                if (i==mEntity.getList().getNeed_list().size()-1)
                {
                    mDataId = mDataId + mEntity.getList().getNeed_list().get(i).getNeed_id();

                }else {
                    mDataId = mDataId +mEntity.getList().getNeed_list().get(i).getNeed_id()+",";
                }
            }
        }else {

            // strip the brackets of the list's string form
            mDataId = CompanyNeddManageAdapter.mDataId.toString().substring(1,(CompanyNeddManageAdapter.mDataId.toString().length()-1));
            Log(CompanyNeddManageAdapter.mDataId.toString());

            Log(mDataId+"---11");
        }

    }

    private void initBundle() {

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle!=null)
        {
            // Read only when extras exist; without them the request goes out with an empty company
            // id.
            mCompanyId = bundle.getString("id");
        }

    }


    /**
     * Shows the loading indicator, requests the current page and hides the indicator on both
     * failure and response before the list is updated.
     */
    private void initData() {
        startLoad(2);

        // The id, token and page values go into the query string as they are, without encoding.
        String url = "apps/company/needList/sign/aggregation/?id="+mCompanyId+"&token=" + UserUntil.getToken(context)+"&page="+page;

        Call call = getHttpCall(url);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();

            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String string = response.body().string();
                Log(string +"ggg");
                try {
                    JSONObject jsonObject = new JSONObject(string);


                        if (jsonObject.optString("code").equals("40000"))
                        {
                            mEntity = JSON.parseObject(string,CompanyNeddEntity.class);

                            // An empty page means there is nothing more to load, so load-more is
                            // disabled and the handler only rebuilds the grid.
                            if (mEntity.getList().getNeed_list().size() == 0)
                            {
                                mBinding.refresh.setLoadMore(false);

                                mHandler.sendEmptyMessage(4);
                            }else {

                                // A non-empty page re-enables load-more, so one more request is
                                // made before an empty page switches it off.
                                mBinding.refresh.setLoadMore(true);

                                // The page goes to the main thread in msg.obj, where the list the
                                // adapter reads is changed.
                                if (flag)
                                {

                                    mHandler.obtainMessage(3, mEntity.getList().getNeed_list()).sendToTarget();
                                }else {

                                    mHandler.obtainMessage(1, mEntity.getList().getNeed_list()).sendToTarget();

                                }
                            }

                        }else{
                            Toast(jsonObject.optString("hint"));

                        }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Builds a new adapter over the current list on every call, then resets the layout manager and
     * animator.
     */
    private void setRecyclerView() {


            mAdapter = new CompanyNeddManageAdapter(context,list);
            mBinding.rvProduct.setAdapter(mAdapter);
            mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context,2));
            mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());



                mAdapter.setOnItemClickLitener(new CompanyNeddManageAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Bundle bundle = new Bundle();
                        // Reads list at click time, so the position must still be valid after
                        // appends or replacements.
                        bundle.putString("productid", list.get(position).getNeed_id());
                        StartActivity(ActivityAddAskToBuy.class,bundle);

                    }


                });





    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back after more pages were loaded reloads from page 1 and replaces the list.
        flag = false;
        page = 1;
        initData();

    }
}
