/*
 * Builds the industry-circle tabs. requestData fetches the category list and fills the parallel
 * title and id arrays on OkHttp's worker thread, then posts message 1. The handler then runs
 * initFragment, which makes one FragmentDorviFen per id and attaches the pager and the tab strip.
 * The search button opens search with a fixed label, and the publish button opens the publish
 * screen for a logged-in user. onCreateView stores each new instance in the static fragment4
 * field.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityDorviFenPublish;
import com.activity.ActivitySearch;
import com.base.BaseFragment;
import com.common.UserUntil;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.Fragment4Binding;

/**
 * Industry-circle page. The category list comes from the server, and each category becomes a tab
 * with its own FragmentDorviFen.
 */
public class Fragment4 extends BaseFragment {
    /**
     * Set in onCreateView, so it refers to the instance whose view was created most recently.
     */
    public static Fragment4 fragment4;
    public Fragment4Binding binding = null;
    /**
     * title and id are filled together from the same JSON array, so index i in both describes the
     * same category. Both stay null until a reply is accepted.
     */
    private String[] title;
    private String[] id;
    /**
     * Starts empty and gets one fragment per category each time initFragment runs. The pager
     * adapter is given this same list.
     */
    public List<Fragment> fragmentlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment4, container, false);
        fragment4 = this;
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initToolBar();
        requestData();
        binding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "行业圈搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
        binding.publish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, nothing is opened here.
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityDorviFenPublish.class);
                }
            }
        });
    }

    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initFragment() {
        // A reply with two categories gives two FragmentDorviFen pages, each with its category id
        // as the "id" argument.
        for (int i = 0; i < id.length; i++) {
            FragmentDorviFen fragment = new FragmentDorviFen();
            Bundle bundle = new Bundle();
            bundle.putString("id", id[i]);
            fragment.setArguments(bundle);
            fragmentlist.add(fragment);
        }
        binding.tabstrip.setSelectedTextColor(getResources().getColor(R.color.app_btn_blue));
        binding.tabstrip.setDividerColor(getResources().getColor(R.color.app_bar));
        binding.tabstrip.setIndicatorColor(getResources().getColor(R.color.app_btn_blue));
        binding.tabstrip.setIndicatorHeight(2);
        binding.tabstrip.setFadeEnabled(false);
        binding.tabstrip.setTextColor(getResources().getColor(R.color.app_text_white));
        // The strip is bound after the adapter is set so it can read the tab count and titles from
        // it.
        binding.viewpager.setAdapter(new myPagerAdapter(getChildFragmentManager(), fragmentlist));
        binding.tabstrip.setViewPager(binding.viewpager);
    }

    private void requestData() {
        startLoad(4);
        String url = "apps/circle/category/sign/aggregation/";
        Call call = getHttpCall(url);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt returns 0 when "code" is missing, so such a reply shows the hint, and
                    // optString shows an empty string if "hint" is missing too. Only 40000 goes on
                    // to build tabs.
                    int code = object.optInt("code");
                    if (code == 40000) {
                        // getJSONArray and getString throw JSONException when "list", "title" or
                        // "id" is missing. The catch prints it and posts no message, so no tabs
                        // are built.
                        JSONArray list = object.getJSONArray("list");
                        title = new String[list.length()];
                        id = new String[list.length()];
                        for (int i = 0; i < list.length(); i++) {
                            JSONObject category = (JSONObject) list.get(i);
                            title[i] = category.getString("title");
                            id[i] = category.getString("id");
                        }
                        // initFragment changes views, so it runs through handler instead of on
                        // this worker thread.
                        handler.sendEmptyMessage(1);
                    } else {
                        Toast(object.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                initFragment();
            }
        }
    };

    /**
     * Serves the pages from the stored fragment list and the tab titles from the title array.
     */
    class myPagerAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> fragmentList;

        public myPagerAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            fragmentList = list;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            // The count comes from title, not from the list. That matches the list on a first run,
            // because initFragment adds exactly one fragment per id and title has the same length
            // as id.
            return title.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }
}
