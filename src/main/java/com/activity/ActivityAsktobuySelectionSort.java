/*
 * Lets the user choose one purchase-request category from a list. The caller passes the category
 * data as JSON text in the "urlString" extra, plus any ids and names chosen before. initData
 * parses the JSON and, through mHandler what 2, loads the header picture and the list adapter.
 * Tapping a row toggles that category in saveIdAndName and in the concatenated strings shown in
 * tv2. OK returns the selection with result code REQUEST_ID only when exactly one category is
 * chosen.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.AskToBuyListSortAdapter;
import com.adapter.ThreeLevelExpandableAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.StatusBarCompat2;
import com.entity.EditNeddEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAsktobuySelectionsortBinding;

public class ActivityAsktobuySelectionSort extends BaseActivity {
    private ActivityAsktobuySelectionsortBinding binding;
    /**
     * Holds the JSON text passed in by the caller; it is parsed, not requested.
     */
    private String urlString = "";
    private EditNeddEntity mEditNeddEntity = new EditNeddEntity();
    private ThreeLevelExpandableAdapter.GridOnItemClickListener gridOnItemClickListener;
    private AskToBuyListSortAdapter adapter;
    /**
     * Concatenated display names; an empty value means nothing is chosen.
     */
    private String productCategory = "";
    private String categoryId = "";// 用来保持分类的分类id
    private static final int REQUEST_ID = 0x00000003;
    /**
     * Keys are ids with a trailing comma and values are quoted names with a trailing space, as
     * built by addCategoryName; ids passed back through the intent are stored as received, so a
     * round trip keeps this form.
     */
    private HashMap<String, String> saveIdAndName = new HashMap<>();// 保持选中的分类id和分类名称
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asktobuy_selectionsort);
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar();
        initData();
        initOnClick();
    }

    private void initToolBar() {
        binding.toolbars.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    private void initOnClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen the screen closes without a result; with more than one entry
                // it shows a hint and stays open.
                if (productCategory.length() != 0) {
                    if (saveIdAndName.size() > 1) {
                        Toast("只能选择1个分类");
                    } else {
                        // Fresh lists are filled from the map; with a single entry both hold one
                        // element at index 0.
                        listClassId = new ArrayList<>();
                        listClassName = new ArrayList<>();
                        for (Map.Entry<String, String> entity : saveIdAndName.entrySet()) {
                            listClassId.add(entity.getKey());
                            listClassName.add(entity.getValue());
                        }
                        Bundle b = new Bundle();
                        b.putStringArrayList("id", listClassId);
                        b.putStringArrayList("name", listClassName);
                        SetResult(REQUEST_ID, b);
                        finish();
                    }
                } else {
                    finish();
                }

            }
        });
        binding.listviews.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same category list the adapter was built from.
                addCategoryName(mEditNeddEntity.getList().getCategory().get(position).getName(),
                        mEditNeddEntity.getList().getCategory().get(position).getCid());
            }
        });

    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        urlString = bundle.getString("urlString");
        // A missing id or name list throws NullPointerException, which is swallowed, so the
        // selection starts empty and tv2 is not set.
        try {
            listClassId = bundle.getStringArrayList("mClassId");
            listClassName = bundle.getStringArrayList("mClassName");
            for (int i = 0; i < listClassId.size(); i++) {
                categoryId = categoryId + listClassId.get(i);
                productCategory = productCategory + listClassName.get(i);
                saveIdAndName.put(listClassId.get(i), listClassName.get(i));
            }
            binding.tv2.setText(productCategory);
        } catch (NullPointerException e) {

        }

        try {
            JSONObject jsonObject = new JSONObject(urlString);
            if (jsonObject.optString("code").equals("40000")) {
                mEditNeddEntity = JSON.parseObject(urlString, EditNeddEntity.class);
                // The message is queued, so the picture and adapter are set after onCreate
                // returns.
                mHandler.sendEmptyMessage(2);
            } else {
                Toast(jsonObject.optString("hint"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2) {
                LoadImage(binding.img, mEditNeddEntity.getList().getDetail().getCategory_pic());
                adapter = new AskToBuyListSortAdapter(context, mEditNeddEntity.getList().getCategory());
                binding.listviews.setAdapter(adapter);
            }
        }
    };

    // 添加分类到输入框显示
    private void addCategoryName(String name, String id) {
        // Name "Steel" with id "5" gives the shown text "\"Steel\" " and the key "5,"; a first tap
        // adds them and a second tap removes them.
        String shownName = "\"" + name + "\" ";
        String idKey = id + ",";
        try {
            if (!saveIdAndName.containsKey(idKey)) {
                // map key不等于
                saveIdAndName.put(idKey, shownName);
                categoryId += idKey;
                productCategory += shownName;
                binding.tv2.setText(productCategory);
            } else {
                // MAp key 等于
                saveIdAndName.remove(idKey);
                // replaceAll treats idKey as a regular expression; "5," also matches inside "15,",
                // so removing one id can remove part of another.
                categoryId = categoryId.replaceAll(idKey, "");
                // Removal works on tv2's text, and String.replace removes every literal occurrence
                // of the quoted name.
                productCategory = binding.tv2.getText().toString().replace(shownName, "");
                binding.tv2.setText(productCategory);
            }
        } catch (NullPointerException e) {

        }

    }
}
