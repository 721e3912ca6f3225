/*
 * Screen where the user picks a search category from a drop-down, types a keyword and opens
 * ActivitySearchEnter with both, saving each search to a local keyword store shown as a history
 * list. onCreate runs initView, initData, initClick and then initFocusChangeView. initView must
 * run before initClick, because initClick attaches a dismiss listener to the popup that initView
 * creates. The category text in tvValue is the shared state. initView seeds it from the "id"
 * extra, onItemClick rewrites it, and the search button and history rows pass it on as the "id"
 * extra. getNewList and onItemClick share delIndex to map a position in the shortened popup list
 * back to the full category list.
 */
package com.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.adapter.AbstractSpinerAdapter;
import com.base.BaseActivity;
import com.base.BaseAdapter;
import com.custom.CustomDialog;
import com.db.KeyWordBean;
import com.db.SQLKeyWord;
import com.db.SeekSQL;
import com.view.SpinerPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySearchBinding;

public class ActivitySearch extends BaseActivity implements AbstractSpinerAdapter.IOnItemSelectListener {

    private ActivitySearchBinding mBinding;
    /**
     * Category label read from the launching intent's "id" extra. It is shown in tvValue and is
     * not updated when the user picks another category.
     */
    private String id = "";//已选中的value
    private SpinerPopWindow mSpinerPopWindow;
    private List<String> list_spinner = new ArrayList<>();//原始下拉列表
    private List<String> mList_spinner = new ArrayList<>();//去掉已选中项后的下拉列表
    private List<Map<String, Object>> mList_history = new ArrayList<>();//搜索历史
    private List<KeyWordBean> mList_history2 = new ArrayList<>();//搜索历史
    private SeekSQL mSeekSQL = null;
    private SQLKeyWord sqlKeyWord = null;
    /**
     * Index in list_spinner of the category dropped by the last getNewList match, or -1 if no
     * match has happened yet. A later call with no match leaves the old value.
     */
    private int delIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        initToolBar(mBinding.toolbar);
        initView();
        initData();
        initClick();
        initFocusChangeView();
    }

    /**
     * Calls translationLeft(true) when the field gains focus and translationLeft(false) when it
     * loses it.
     */
    private void initFocusChangeView() {
        mBinding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mBinding.edittext.translationLeft(true);
                } else {
                    mBinding.edittext.translationLeft(false);
                }
            }
        });
    }

    private SeekAdapter seekAdapter;

    /**
     * The footer row is added only when history exists, so the list's last position is the footer
     * only in that case. With no stored keywords the list is hidden and seekAdapter stays null.
     */
    private void initData() {
        sqlKeyWord = new SQLKeyWord(context);
        mList_history2 = sqlKeyWord.query();
        if (mList_history2 == null || mList_history2.size() == 0) {
            mBinding.lvHistory.setVisibility(View.GONE);
        } else {
            View footview = View.inflate(context, R.layout.listview_history_item_footview, null);
            mBinding.lvHistory.addFooterView(footview);
            seekAdapter = new SeekAdapter();
            mBinding.lvHistory.setAdapter(seekAdapter);

        }


    }

    /**
     * Matches the popup width to the category row so the drop-down lines up under it.
     */
    private void showSpinnerWindow() {
        mSpinerPopWindow.setWidth(mBinding.rlSearchId.getWidth());
        mSpinerPopWindow.showAsDropDown(mBinding.rlSearchId);
    }

    private void initClick() {
        // Opening the popup turns the arrow down. The dismiss listener below turns it back.
        // setFillAfter keeps each rotation after its animation ends.
        mBinding.rlSearchId.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showSpinnerWindow();
                Animation anim_rotate1 = AnimationUtils.loadAnimation(context, R.anim.rotate_anim_down);
                anim_rotate1.setFillAfter(true);
                mBinding.ivArrowDropdown.startAnimation(anim_rotate1);
            }
        });
        mSpinerPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                Animation anim_rotate2 = AnimationUtils.loadAnimation(context, R.anim.rotate_anim_top);
                anim_rotate2.setFillAfter(true);
                mBinding.ivArrowDropdown.startAnimation(anim_rotate2);
            }
        });

        mBinding.btnEdittext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.edittext.translationLeft(true);
                mBinding.btnEdittext.setVisibility(View.GONE);
                mBinding.editSearch.setVisibility(View.VISIBLE);
            }
        });
        //edittext文本变化监听
        mBinding.edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty field clears and hides the preview line. Otherwise the preview echoes
                // the current text.
                if (charSequence.length() == 0) {
                    mBinding.tvEditWatch.setText("");
                    mBinding.tvEditWatch.setVisibility(View.GONE);
                } else {
                    mBinding.tvEditWatch.setVisibility(View.VISIBLE);
                    mBinding.tvEditWatch.setText("搜索：'" + charSequence + "'");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //搜索按钮的点击事件
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The keyword is trimmed before storing but not checked, so an empty keyword is
                // still saved and searched. The category label is saved with it so a history tap
                // can replay both.
                String keyword = mBinding.edittext.getText().toString().trim();
                KeyWordBean bean = new KeyWordBean();
                bean.setKeyword(keyword);
                bean.setSearch_id(mBinding.tvValue.getText().toString().trim());
                sqlKeyWord.insert(bean);
                Log("xx  keyword " + keyword);
                Bundle bundle = new Bundle();
                bundle.putString("title", keyword);
                bundle.putString("id", mBinding.tvValue.getText().toString().trim());
                StartActivity(ActivitySearchEnter.class, bundle);

            }
        });

        //搜索历史的点击事件
        mBinding.lvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The footer view added in initData is the last adapter position, so a tap there
                // is the clear-all footer.
                int pos = adapterView.getCount() - 1;
                if (pos == position) {
                    //清空所有历史记录
                    CustomDialog customDialog = new CustomDialog.Builder(ActivitySearch.this)
                            .setMessage("确定清空历史记录？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    //清除数据库中数据,清除listView中数据
                                    sqlKeyWord.delete();
                                    // The in-memory list is cleared and the adapter notified
                                    // before initData reloads from the store, so the list shows no
                                    // stale rows even before the reload.
                                    mList_history2.clear();
                                    seekAdapter.notifyDataSetChanged();
                                    initData();
                                    Log("xx清除所有历史记录");
                                    dialog.dismiss();
                                }
                            })
                            .setPositiveButton("我再看看", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    customDialog.show();
                } else {
                    // Any row before the footer indexes mList_history2 directly, since the adapter
                    // maps positions one-to-one onto that list.
                    KeyWordBean bean = mList_history2.get(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bean.getKeyword());
                    bundle.putString("id", bean.getSearch_id());
                    StartActivity(ActivitySearchEnter.class, bundle);
                }

            }
        });

    }

    private void initView() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras tvValue keeps its layout text. That text decides which category
        // getNewList leaves out.
        if (bundle != null) {
            id = bundle.getString("id");
            Log(id + "=id");
            mBinding.tvValue.setText(id);
        }
        // Fixed order of the four categories. onItemClick's index mapping depends on this order
        // and on there being exactly four entries.
        list_spinner.add(0, "商家搜索");//商家搜索
        list_spinner.add(1, "产品搜索");//产品搜索
        list_spinner.add(2, "资讯搜索");//资讯搜索
        list_spinner.add(3, "行业圈搜索");//行业圈搜索
        mList_spinner = getNewList(list_spinner, mBinding.tvValue.getText().toString().trim());
        // The popup shows the categories other than the current one and reports taps back through
        // onItemClick on this activity.
        mSpinerPopWindow = new SpinerPopWindow(context);
        mSpinerPopWindow.refreshData(mList_spinner, 0);
        mSpinerPopWindow.setItemListener(this);

    }

    /**
     * Returns a copy of items without the entries contained in val as substrings; items itself is
     * not changed. Each match records its index in delIndex. Example: val is the second label, so
     * index 1 is removed, delIndex becomes 1, and the three other labels come back in order.
     */
    public List<String> getNewList(List<String> items, String val) {
        List<String> list = new ArrayList<>();
        list.addAll(items);
        //仅仅做一个循环
        for (int i = 0; i < list.size(); i++) {
            String item = list.get(i);
            if (val.contains(item)) {
                list.remove(i);
                delIndex = i;
                Log("xx  remove(i) delIndex " + i);
            }
        }
        return list;
    }

    @Override
    public void onItemClick(int position) {
        Log("xx position  " + position);
        // position is an index into the shortened popup list, so it is mapped back to list_spinner
        // through delIndex. Entries before the removed index keep their position; later ones shift
        // up by one. Example: delIndex 1 and position 1 selects list_spinner index 2.
        if (position >= 0 && position <= list_spinner.size()) {
            Log("xx list_spinner.size() " + list_spinner.size());
            if (delIndex == -1) {
                mBinding.tvValue.setText(list_spinner.get(position));
            } else {
                //删除的是第1个 list_spinner.get(position+1)
                if (delIndex == 0) {
                    mBinding.tvValue.setText(list_spinner.get(position + 1));
                } else if (delIndex == 1) {
                    if (position == 0) {
                        mBinding.tvValue.setText(list_spinner.get(position));
                    } else {
                        mBinding.tvValue.setText(list_spinner.get(position + 1));
                    }

                } else if (delIndex == 2) {
                    if (position == 0 || position == 1) {
                        mBinding.tvValue.setText(list_spinner.get(position));
                    } else {
                        mBinding.tvValue.setText(list_spinner.get(position + 1));
                    }

                } else if (delIndex == 3) {
                    // When the last category was removed, the three remaining positions match
                    // list_spinner directly.
                    mBinding.tvValue.setText(list_spinner.get(position));

                }
            }
            Log("xxis  " + mBinding.tvValue.getText().toString().trim());
            // Rebuilding the popup list from the new tvValue drops the newly chosen category, and
            // getNewList updates delIndex for the next tap.
            if (mSpinerPopWindow != null) {
                mList_spinner = getNewList(list_spinner, mBinding.tvValue.getText().toString().trim());
                mSpinerPopWindow.refreshData(mList_spinner, 0);
            }
            // Turns the arrow back up after a pick.
            Animation anim_rotate2 = AnimationUtils.loadAnimation(context, R.anim.rotate_anim_top);
            anim_rotate2.setFillAfter(true);
            mBinding.ivArrowDropdown.startAnimation(anim_rotate2);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open so its window does not outlive the activity.
        if (mSpinerPopWindow.isShowing()) {
            mSpinerPopWindow.dismiss();
        }
    }

    /**
     * Adapter over mList_history2. It reads the field on each call, so clearing or reassigning the
     * list shows after notifyDataSetChanged.
     */
    class SeekAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList_history2 != null ? mList_history2.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mList_history2.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The holder starts as null on each call, so each row inflates a fresh
            // listview_seek_item view and tags it with a new holder.
            ViewHodler viewHodler = null;
            if (viewHodler == null) {
                viewHodler = new ViewHodler();
                convertView = View.inflate(ActivitySearch.this, R.layout.listview_seek_item, null);
                viewHodler.mTextView = (TextView) convertView.findViewById(R.id.tv_seek);
                convertView.setTag(viewHodler);

            } else {
                viewHodler = (ViewHodler) convertView.getTag();

            }
            // Each row shows only the keyword. The saved category is used only when the row is
            // tapped.
            KeyWordBean bean = mList_history2.get(position);
            viewHodler.mTextView.setText(bean.getKeyword());
            return convertView;
        }
    }

    /**
     * Holds the keyword TextView of one history row.
     */
    class ViewHodler {
        TextView mTextView;
    }
}
