/*
 * Lets the user choose up to five categories from a three-level tree and returns the chosen ids
 * and names to the caller. The tree comes from a JSON reply string passed in the "urlString"
 * extra. initData restores earlier picks from the "mClassId" and "mClassName" extras, then parses
 * the JSON and posts message 2, whose handler fills the expandable list. Expanding a childless
 * group, or tapping a second- or third-level item, calls addCategoryName, which toggles that entry
 * in saveIdAndName and in the display strings categoryId and productCategory. The OK button copies
 * the map into two parallel lists and returns them.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;

import com.adapter.SortThreeClassifyAdapter;
import com.adapter.ThreeLevelExpandableAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.StatusBarCompat2;
import com.entity.EditProductEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySelectionSortBinding;

/** 多级列表 */
public class ActivitySelectionSort extends BaseActivity {
    private ActivitySelectionSortBinding binding;

    private SortThreeClassifyAdapter adapter;
    private String urlString = "";
    private EditProductEntity mEditProductEntity;
    private List<EditProductEntity.ListBean.CategoryBean> items;
    private String productCategory = "";
    private String categoryId = "";
    /**
     * Selected id mapped to its display name. The size limit at OK is checked on this map.
     */
    private HashMap<String, String> saveIdAndName = new HashMap<>();
    private ArrayList<String> listClassId = new ArrayList<>();
    private ArrayList<String> listClassName = new ArrayList<>();
    private ThreeLevelExpandableAdapter.GridOnItemClickListener gridOnItemClickListener;
    private final static int REQUEST_ID = 3;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_selection_sort);
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar(binding.toolbar);
        initData();
        initOnClick();
    }

    private void initOnClick() {
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With nothing selected, the screen closes without setting a result.
                if (productCategory.length() != 0) {
                    // A sixth selection blocks OK and keeps the screen open. The user must untick
                    // one first.
                    if (saveIdAndName.size() > 5) {
                        Toast("最多只能选择5个分类");
                    } else {
                        listClassId = new ArrayList<>();
                        listClassName = new ArrayList<>();
                        // HashMap order is not defined, but the id at each index still matches the
                        // name at the same index.
                        for (Map.Entry<String, String> entry : saveIdAndName.entrySet()) {
                            listClassId.add(entry.getKey());
                            listClassName.add(entry.getValue());
                        }
                        Bundle mBundle = new Bundle();
                        mBundle.putStringArrayList("id", listClassId);
                        mBundle.putStringArrayList("name", listClassName);
                        SetResult(REQUEST_ID, mBundle);
                        finish();
                    }
                } else {
                    finish();
                }
            }
        });

        binding.expandlist.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int position) {
                // A group with no children is itself selectable. Each expand toggles it, so
                // collapsing and expanding it again removes it.
                EditProductEntity.ListBean.CategoryBean info = items.get(position);
                if (info.getChild().size() == 0) {
                    addCategoryName(info.getName(), info.getCid());
                }
            }
        });

        gridOnItemClickListener = new ThreeLevelExpandableAdapter.GridOnItemClickListener() {
            @Override
            public void onItemClick(int potion, int childCategoryPotion, int childPotion) {
                // childPotion -1 means the second-level category itself was tapped. Otherwise it
                // indexes a third-level item under it.
                if (childCategoryPotion != -1 && childPotion == -1) {
                    EditProductEntity.ListBean.CategoryBean.ChildBean child = items.get(potion).getChild().get(childCategoryPotion);
                    addCategoryName(child.getName(), child.getCid());
                } else {
                    EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen child = items.get(potion).getChild().get(childCategoryPotion).getChild().get(childPotion);
                    addCategoryName(child.getName(), child.getCid());
                }
            }
        };
    }

    private void initData() {
        urlString = getIntent().getExtras().getString("urlString");
        try {
            // If either extra is absent, the null list throws at size(). The catch leaves the
            // screen with no earlier picks.
            listClassId = getIntent().getExtras().getStringArrayList("mClassId");
            listClassName = getIntent().getExtras().getStringArrayList("mClassName");
            for (int i = 0; i < listClassId.size(); i++) {
                categoryId += listClassId.get(i);
                productCategory += listClassName.get(i);
                // Restored ids become map keys unchanged. A later tap on the same category matches
                // them only if they already carry the trailing comma that addCategoryName appends.
                saveIdAndName.put(listClassId.get(i), listClassName.get(i));
            }
            binding.tv2.setText(productCategory);
        } catch (NullPointerException e) {
        }
        try {
            JSONObject object = new JSONObject(urlString);
            // The code is compared as the string "40000".
            if (object.optString("code").equals("40000")) {
                mEditProductEntity = JSON.parseObject(urlString, EditProductEntity.class);
                // The message is handled after onCreate returns. By then initOnClick has created
                // gridOnItemClickListener, which the adapter below needs.
                mHandler.sendEmptyMessage(2);
            } else {
                Toast(object.optString("hint"));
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
                LoadImage(binding.img, mEditProductEntity.getList().getDetail().getCategory_pic());
                // Removes the default expand indicator.
                binding.expandlist.setGroupIndicator(null);
                items = mEditProductEntity.getList().getCategory();
                adapter = new SortThreeClassifyAdapter(context, gridOnItemClickListener, mEditProductEntity.getList().getCategory());
                binding.expandlist.setAdapter(adapter);
            }
        }
    };

    private void addCategoryName(String addName, String addID) {
        // Name "Phones" with id "12" gives the title "\"Phones\" " and the key "12,". Those two
        // pieces are appended to or removed from the display strings.
        String title = "\"" + addName + "\" ";
        String cid = addID + ",";
        try {
            if (!saveIdAndName.containsKey(cid)) {
                saveIdAndName.put(cid, title);
                categoryId += cid;
                productCategory += title;
                binding.tv2.setText(productCategory);
            } else {
                // A second tap on the same category deselects it. The entry is removed from the
                // map and from both strings.
                saveIdAndName.remove(cid);
                categoryId = categoryId.replaceAll(cid, "");
                // 名称按原文去除，不作正则解析
                productCategory = binding.tv2.getText().toString().replace(title, "");
                binding.tv2.setText(productCategory);
            }
        } catch (NullPointerException e) {
        }
    }
}
