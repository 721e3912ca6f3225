/*
 * Renders the member page, made up of profile header, message badge, an icon grid and a sectioned
 * list, from one aggregation request, and routes taps by each item's href. The view is built in
 * onCreateView, the grid adapter and click handlers are set up in onActivityCreated, and data is
 * loaded each time the fragment resumes while visible or becomes visible again. The OkHttp
 * callback parses the response off the main thread and then hands the entity and company id to the
 * UI thread, where showData refills the grid list in place and creates or refreshes the list
 * adapter.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.activity.ActivityAboutApp;
import com.activity.ActivityAddProductMessage;
import com.activity.ActivityApplyCompany;
import com.activity.ActivityCompany;
import com.activity.ActivityMyCollect;
import com.activity.ActivityMyMessage;
import com.activity.ActivityPersonData;
import com.adapter.MyInfoGridAdapter;
import com.adapter.MyInfoListAdapter2;
import com.alibaba.fastjson.JSON;
import com.base.BaseCommonAdapter;
import com.base.BaseFragment;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.entity.MyInfo;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.FragmentFragmentMyBinding;

/**
 * 我的
 */
public class FragmentMy extends BaseFragment {
    /**
     * Null until onCreateView runs, so every other method relies on the view already existing.
     */
    private FragmentFragmentMyBinding mBinding = null;
    /**
     * An empty placeholder, so the message click before the first load sends a null count instead
     * of failing on a missing list.
     */
    private MyInfo mEntity = new MyInfo();
    private MyInfoListAdapter2 mListAdapter;
    /**
     * Shared with the grid adapter and the grid click handler. showData clears and refills it in
     * place, so positions in the handler match what the adapter shows.
     */
    private List<MyInfo.ListBean.SectionBean.SectionItemsBean> mGridList = new ArrayList<>();
    private MyInfoGridAdapter mGridAdapter;
    private int[] icons = {R.mipmap.collect_news, R.mipmap.collect_product, R.mipmap.collect_enterprise,
            R.mipmap.collect_willbuy, R.mipmap.collect_industry_circle};
    /**
     * Index i maps to favorite_category i + 1. For example, "product_collect" is at index 1 and
     * sends 2; the five keys cover 1 to 5.
     */
    private String[] collects = {"new_collect", "product_collect", "company_collect", "need_collect", "circle_collect"};
    /**
     * Stays empty until the first successful load, so company routes taken earlier pass "".
     */
    private String mCompanyId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_my, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The grid list is still empty at this point. showData fills it after a load.
        mGridAdapter = new MyInfoGridAdapter(context, icons, mGridList, R.layout.recyclerview_icon_item);
        mBinding.myGridview.setLayoutManager(new FullyGridLayoutManager(context, 5));
        mBinding.myGridview.setAdapter(mGridAdapter);
        // Must run after mGridAdapter is created, because it registers a listener on that adapter.
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped while hidden. onHiddenChanged reloads when the fragment is shown again, so each
        // path to visibility refreshes the data.
        if (!isHidden()) {
            initData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            initData();
        }
    }

    private void initClick() {
        mBinding.rlPersonData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityPersonData.class);
                }
            }
        });
        mBinding.message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    // Passes the last loaded count, which is null if no response has arrived yet.
                    bundle.putString("message_count", mEntity.getList().getMessage_count());
                    StartActivity(ActivityMyMessage.class, bundle);
                }
            }
        });
        mBinding.myListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List rows are SectionItemsBean objects, so both the list and the grid funnel
                // into route by href.
                route(((MyInfo.ListBean.SectionBean.SectionItemsBean) parent.getItemAtPosition(position)).getHref());
            }
        });
        mGridAdapter.setOnItemClickLitener(new BaseCommonAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                route(mGridList.get(position).getHref());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }

    /**
     * 按 href 跳转
     */
    private void route(String href) {
        // A null href is ignored; no other check is made on it.
        if (href == null) {
            return;
        }
        // Checked before the login gate, so "about" opens even when logged out.
        if (href.equals("about")) {
            StartActivity(ActivityAboutApp.class);
            return;
        }
        // Every other href requires UserUntil.isLogin to return true, or the tap does nothing.
        if (!UserUntil.isLogin(context)) {
            return;
        }
        Bundle bundle = new Bundle();
        // The first matching key opens the collection screen and returns. For example,
        // "circle_collect" at index 4 sends favorite_category 5.
        for (int i = 0; i < collects.length; i++) {
            if (href.equals(collects[i])) {
                bundle.putInt("favorite_category", i + 1);
                StartActivity(ActivityMyCollect.class, bundle);
                return;
            }
        }
        // Both keys open the same screen read-only, and the href itself is passed so that screen
        // can tell them apart.
        if (href.equals("company_apply") || href.equals("company_status")) {
            bundle.putString("cid", mCompanyId);
            bundle.putBoolean("editable", false);
            bundle.putString("company_apply", href);
            StartActivity(ActivityApplyCompany.class, bundle);
        } else if (href.equals("company_home")) {
            bundle.putString("id", mCompanyId);
            StartActivity(ActivityCompany.class, bundle);
        } else if (href.equals("company_product_add")) {
            StartActivity(ActivityAddProductMessage.class);
        }
    }

    private void initData() {
        // The token is appended to the query string unencoded, and the request runs
        // asynchronously.
        Call call = getHttpCall("apps/member/index/sign/aggregation/?token=" + UserUntil.getToken(context));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Runs on OkHttp's background thread. The body can be read only once.
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject jo = new JSONObject(json);
                    // Only the code "40000" updates the screen; any other response is dropped
                    // silently.
                    if (jo.optString("code").equals("40000")) {
                        final MyInfo entity = JSON.parseObject(json, MyInfo.class);
                        // MyInfo has no company_id field, so it is read from the raw JSON.
                        // getJSONObject throws when "list" is absent, and the catch below absorbs
                        // that.
                        final String companyId = jo.getJSONObject("list").optString("company_id");
                        // Parsing happens off the main thread, but the fields and views are
                        // updated only on the UI thread, so click handlers and showData see the
                        // entity and company id change together.
                        context.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mEntity = entity;
                                mCompanyId = companyId;
                                showData();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Parse errors are only printed, and the previous data stays on screen.
                    e.printStackTrace();
                }
            }
        });
    }

    private void showData() {
        MyInfo.ListBean list = mEntity.getList();
        // An empty token shows the logged-out header, but the badge, grid and list below are still
        // filled from the entity.
        if (UserUntil.getToken(context).equals("")) {
            mBinding.myUsername.setText("点击登录");
            mBinding.myCompanyName.setText("");
            mBinding.myHeadPic.setImageResource(R.mipmap.ic_pic);
        } else {
            mBinding.myUsername.setText(list.getUsername());
            mBinding.myCompanyName.setText(list.getCompany_name());
            // Falls back to the default picture when the URL is null or empty.
            if (list.getHead_pic() != null && !list.getHead_pic().equals("")) {
                LoadImage(mBinding.myHeadPic, list.getHead_pic());
            } else {
                mBinding.myHeadPic.setImageResource(R.mipmap.ic_pic);
            }
        }
        String count = list.getMessage_count();
        // For example, "3" shows a badge reading 3, while null, "" or "0" hides it.
        if (count != null && !count.equals("") && !count.equals("0")) {
            mBinding.TvNum.setText(count);
            mBinding.TvNum.setVisibility(View.VISIBLE);
        } else {
            mBinding.TvNum.setVisibility(View.GONE);
        }
        mGridList.clear();
        // Reads element 0, so a response with an empty section list throws here on the UI thread.
        mGridList.addAll(list.getSection().get(0).getSection_items());
        mGridAdapter.notifyDataSetChanged();
        // The list adapter is created on the first load and refreshed with the new section list on
        // later loads.
        if (mListAdapter == null) {
            mListAdapter = new MyInfoListAdapter2(context, list.getSection());
            mBinding.myListview.setAdapter(mListAdapter);
        } else {
            mListAdapter.refresh(list.getSection());
        }
    }
}
