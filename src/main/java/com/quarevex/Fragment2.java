/*
 * Shows news categories as tabs. One request fetches the category list, and each category becomes
 * a FragmentInformation page in a view pager with a tab strip above it. The reply arrives on
 * OkHttp's worker thread, which parses it into mEntity and posts message 1. mHandler then runs
 * setData on its own thread, and setData reads mEntity to build the pages. The search button opens
 * ActivitySearch with a fixed label in the "id" key.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivitySearch;
import com.adapter.InformationclassAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.StatusBarCompat2;
import com.entity.InformationclassEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.Fragment2Binding;

public class Fragment2 extends BaseFragment {
    private Fragment2Binding mBinding = null;
    /**
     * Starts as an empty entity and is replaced only when a reply passes the code check; setData
     * reads whatever the latest accepted reply stored here.
     */
    private InformationclassEntity mEntity = new InformationclassEntity();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment2, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        StatusBarCompat2.setStatusBarColor(context);
        initToolBar();
        // initData only sends the request, so the tabs appear later, when message 1 is handled.
        initData();
        initClick();
    }

    private void initToolBar() {
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
    }

    private void initClick() {
        mBinding.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "资讯搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
    }

    private void initData() {
        startLoad(4);
        Call call = getHttpCall("apps/news/category/sign/aggregation/");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request only hides the loader and posts no message, so the pager stays
                // empty.
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // The body can be read only once, so the string is kept for both the code check
                // and the fastjson parse.
                String result = response.body().string();
                Log(result + "Fragment2");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt throws JSONException when "code" is missing or not a number; the
                    // catch below prints it and no tabs are built. Only code 40000 leads to
                    // parsing, and any other value is dropped without a message.
                    int code = jsonObject.getInt("code");
                    if (code == 40000) {
                        mEntity = JSON.parseObject(result, InformationclassEntity.class);
                        // setData changes views, so the result is handed to mHandler instead of
                        // being applied on this worker thread.
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A reply that arrives after the fragment left its activity has no screen to fill.
            if (msg.what == 1 && getActivity() != null) {
                setData();
            }
        }
    };

    private void setData() {

        List<String> dataName = new ArrayList<>();
        List<String> dataCName = new ArrayList<>();
        List<String> dataId = new ArrayList<>();
        List<String> dataType = new ArrayList<>();
        List<String> dataFlags = new ArrayList<>();
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        List<Fragment> fragments = new ArrayList<>();
        // Fills parallel lists, so index i in dataId, dataType, dataFlags and dataCName describes
        // the same category. dataName gets the same cname and later supplies the tab titles.
        for (int i = 0; i < mEntity.getList().size(); i++) {
            dataId.add(mEntity.getList().get(i).getCid());
            dataFlags.add(mEntity.getList().get(i).getFlags());
            dataType.add(mEntity.getList().get(i).getType());
            dataCName.add(mEntity.getList().get(i).getCname());

            Map<String, Object> map = new HashMap<String, Object>();
            dataName.add(mEntity.getList().get(i).getCname());
            map.put("name", mEntity.getList().get(i).getCname());
            map.put("id", mEntity.getList().get(i).getCid());
            map.put("flags", mEntity.getList().get(i).getFlags());
            map.put("type", mEntity.getList().get(i).getType());
            mapList.add(map);
        }

        // Makes one page per category, in list order. With three categories this gives three
        // FragmentInformation pages, each with that category's id, type, flags and name in its
        // bundle. An empty list gives an adapter with no pages.
        for (int j = 0; j < dataId.size(); j++) {
            Bundle bundle = new Bundle();
            bundle.putString("id", dataId.get(j));
            bundle.putString("type", dataType.get(j));
            bundle.putString("flags", dataFlags.get(j));
            bundle.putString("name", dataCName.get(j));
            fragments.add(FragmentInformation.FragmentInformation(bundle));
        }
        // The pages are nested in this fragment, so they are managed by its child fragment
        // manager.
        mBinding.viewpager.setAdapter(new InformationclassAdapter(getChildFragmentManager(), dataName, fragments));
        // The strip is attached after the adapter is set so it can read the page count and titles
        // from it.
        mBinding.tabstrip.setViewPager(mBinding.viewpager);
        mBinding.tabstrip.setSelectedTextColor(ContextCompat.getColor(getActivity(), R.color.app_btn_blue));
        mBinding.tabstrip.setDividerColor(ContextCompat.getColor(getActivity(), R.color.app_bar));
        mBinding.tabstrip.setIndicatorColor(ContextCompat.getColor(getActivity(), R.color.app_btn_blue));
        mBinding.tabstrip.setIndicatorHeight(2);
        mBinding.tabstrip.setFadeEnabled(false);
        mBinding.tabstrip.setTextColor(ContextCompat.getColor(getActivity(), R.color.app_text_white));
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
