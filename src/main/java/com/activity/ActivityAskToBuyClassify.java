/*
 * Shows purchase-request categories as swipeable pages, one FragmentAsktoBuy per category, under a
 * tab strip that moves between two containers as the page scrolls. requestClassifyData fills three
 * parallel lists (ids, names, logos) from the category response on an OkHttp thread. Then message
 * 1 on handler builds the pages and binds the strip to the pager on the main thread. The search
 * button acts only once those pages exist, and onScrollChanged relies on initView having found the
 * strip and container views first.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.custom.MyScrollView;
import com.custom.ViewPagerIndicator;
import com.quarevex.FragmentAsktoBuy;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAskToBuyClassifyBinding;

//求购列表
public class ActivityAskToBuyClassify extends BaseActivity implements MyScrollView.ScrollViewListener {
    public ActivityAskToBuyClassifyBinding binding;
    /**
     * Set to the current instance in onCreate.
     */
    public static ActivityAskToBuyClassify activityAskToBuyClassify;
    /**
     * mDatas, ids and imgs are filled in step, so index i in each refers to the same category.
     */
    private List<String> mDatas = new ArrayList<>();

    private List<String> imgs = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    private ViewPagerIndicator mTabStrip;
    private LinearLayout mGroupTop1, mGroupTop2;
    private float TabHitht;//tab的高度
    /**
     * One page per category, in the order of mDatas; empty until the categories arrive.
     */
    private List<Fragment> fragmentlist = new ArrayList<>();
    private View bottom;

    //  分类数据加载完成后创建页面
    private Handler handler = new Handler() {
        // Created as a field on the main thread, so initFragment runs on the main looper.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy_classify);
        activityAskToBuyClassify = this;
        initBar();
        initView();
        startLoad(4);
        // The request starts after initView, so the strip and containers are in place when the
        // pages are built.
        requestClassifyData();
        initClick();
    }

    private void initBar() {
        initToolBar(binding.toolbar);
    }

    private void initView() {
        mTabStrip = binding.indicator;
        bottom = binding.bottom;
        mGroupTop1 = binding.groupTop1;
        mGroupTop2 = binding.groupTop2;
        TabHitht = binding.indicator.getHeight();
    }

    private void initFragment() {


        // Each page gets its category id as the "id" argument; ids and mDatas have the same
        // length.
        for (int i = 0; i < mDatas.size(); i++) {
            FragmentAsktoBuy fragment = new FragmentAsktoBuy();
            Bundle bundle = new Bundle();
            bundle.putString("id", ids.get(i));
            fragment.setArguments(bundle);
            fragmentlist.add(fragment);
        }
        binding.indicator.setTabItemTitles(mDatas, imgs);
        // A FragmentStatePagerAdapter over the prebuilt list, which asks getItem for a page only
        // when it needs to create one.
        binding.pager.setAdapter(new myPagerAdapter(getSupportFragmentManager(), fragmentlist));
        binding.indicator.setViewPager(binding.pager, 0);
        // Scroll tracking begins only after the pages exist.
        binding.mScrollView.setScrollViewListener(this);


    }


    private void initClick() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //  用于搜索
                if (binding.edittext.getText().toString().equals("")) {
                    Toast("请输入搜索内容");
                } else if (binding.edittext.getText().equals("")) {
                    Toast("请输入搜索内容");
                } else if (!fragmentlist.isEmpty()) {
                    // Pages exist only once the categories have arrived.
                    clearFouse();
                    // Clears the keyboard and focus first, then re-sends the visible hint to the
                    // page currently shown.
                    fragmentlist.get(binding.pager.getCurrentItem()).setUserVisibleHint(true);
                }

            }
        });
        binding.edittext.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    binding.edittext.translationLeft(true);
                } else {
                    binding.edittext.translationLeft(false);
                }
            }
        });


    }


    @Override
    public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Example: with groupTop2 300 high, y 151 moves the strip to groupTop1 and y 150 moves it
        // back.
        if (y > binding.groupTop2.getHeight() / 2) {
            // The parent check makes each move happen once per crossing, not on every scroll
            // event. removeAllViews on the other group first detaches the strip and bottom, since
            // Android refuses to add a view that already has a parent.
            if (mTabStrip.getParent() != mGroupTop1) {
                mGroupTop2.removeAllViews();
                binding.indicator.setImgGone(false, mDatas, imgs);
                mGroupTop1.addView(mTabStrip);
                mGroupTop1.addView(bottom);
            }

        } else {

            if (mTabStrip.getParent() != mGroupTop2) {
                mGroupTop1.removeAllViews();
                binding.indicator.setImgGone(true, mDatas, imgs);
                mGroupTop2.addView(mTabStrip);
                mGroupTop2.addView(bottom);
            }
        }
    }


    class myPagerAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // Uses mDatas.size(), which equals the page count because initFragment makes one page
            // per entry.
            return mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are just the index, such as "0"; the strip gets its titles from mDatas
            // instead.
            return position + "";
        }
    }

    //  请求分类数据
    private void requestClassifyData() {
        String url = "apps/index/needCategory/sign/aggregation/?";
        Call mCall = getHttpCall(url);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();

                String responseJson = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(responseJson);
                    // Here the code is read as a number.
                    if (jsonObject.optInt("code") == 40000) {


                        // A missing list, category or field throws JSONException, which is only
                        // printed. Message 1 is then never sent and no pages are built, while
                        // categories read before the failing one stay in the lists.
                        JSONArray jsonArray = jsonObject.getJSONObject("list").getJSONArray("category");


                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            ids.add(object.getString("category_id"));
                            mDatas.add(object.getString("name"));
                            imgs.add(object.getString("logo"));

                        }


                        // Hands over to the main thread, since views can only be changed there.
                        handler.sendEmptyMessage(1);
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
     * 清除输入框的光标
     */
    private void clearFouse() {
        // Moving focus to lineTop takes it from the edit text, which fires its focus listener with
        // hasFocus false.
        CommonUntil.isKeyboard(context, binding.edittext);
        binding.lineTop.setFocusable(true);
        binding.lineTop.setFocusableInTouchMode(true);
        binding.lineTop.requestFocus();
    }
}
