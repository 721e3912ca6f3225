/*
 * Shows the category list passed in under "cate_array" as checkable rows and returns a chosen
 * category with result code 7. initBundle builds the adapter and flips a row's check flag on each
 * tap. initClick's OK button scans mList and returns the id and name of the last checked row.
 * initData requests categories from the server and parses a successful reply into categoryEntity
 * and mDatas.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.base.BaseCommonAdapter;
import com.entity.CategoryAdapter;
import com.entity.CategoryEntity;
import com.entity.CompanyEditDetailEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCategoryBinding;

public class ActivityCategory extends BaseActivity {
    private ActivityCategoryBinding binding = null;
    private CategoryEntity categoryEntity = new CategoryEntity();
    private List<CategoryEntity.ListBean.CategoryBean> mDatas = new ArrayList<>();
    private CategoryAdapter categoryAdapter;
    /**
     * Categories from the caller; the adapter shows this list and the check flags stored on it
     * decide what OK returns.
     */
    private List<CompanyEditDetailEntity.ListBean.CategoryBean> mList = new ArrayList<>();
    /**
     * Keeps its previous value, initially empty, when no row is checked.
     */
    private String category_id = "";
    private String category_name = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category);
        initToolBar(binding.toolbar);
        initBundle();
        initClick();
            }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            // The adapter and click handling are set up only when extras exist and the list has
            // entries.
            mList = (List<CompanyEditDetailEntity.ListBean.CategoryBean>) bundle.getSerializable("cate_array");
            if(mList.size() != 0){
                categoryAdapter = new CategoryAdapter(context, mList, R.layout.recyclerview_category_item);
                binding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
                binding.rvCategory.setAdapter(categoryAdapter);
                categoryAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Only the tapped row's flag flips; other rows keep theirs, so several
                        // rows can be checked at once.
                        categoryAdapter.refresh(true);
                        if (mList.get(position).isCheck()) {
                            mList.get(position).setCheck(false);
                        } else {
                            mList.get(position).setCheck(true);
                        }
                        categoryAdapter.notifyDataSetChanged();
                        Log("xx pos  " + position);
                        Log("xx bool  " + mList.get(position).isCheck());
                    }
                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                });

            }else{
                // An empty list shows a message and leaves the grid without an adapter.
                Toast("抱歉！暂时还没有分类，请联系客服");
            }

        }
    }

    private void initClick() {
        binding.btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The last checked row wins: with rows 1 and 3 checked, row 3's id and name are
                // returned.
                for (int i = 0; i < mList.size(); i++) {
                    CompanyEditDetailEntity.ListBean.CategoryBean bean = mList.get(i);
                    if (bean.isCheck()) {
                        category_name = bean.getName();
                        category_id = bean.getCategory_id();
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("category_id", category_id);
                bundle.putString("category_name", category_name);
                // Result code 7 is sent to the caller together with the id and name, which are
                // both empty if nothing was checked.
                SetResult(7, bundle);
                finish();
            }
        });

    }

    private void initData() {

        // Failures and replies with a code other than "40000" are ignored and leave categoryEntity
        // and mDatas unchanged.
        Call call = getHttpCall("apps/company/category/sign/aggregation/");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                Log("xx 企业分类  " + json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.optString("code").equals("40000")) {
                        categoryEntity = JSON.parseObject(json, CategoryEntity.class);
                        mDatas = categoryEntity.getList().getCategory();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


    }


}
