/*
 * Lists the companies of one category for a page of ActivityShopClassify, optionally filtered by
 * that activity's search text. The category id comes from the fragment arguments. load runs once
 * the fragment is both created and visible: it reads the search box and fetches page 1.
 * Pull-to-refresh and load-more re-run requestData with a reset or advanced page. Network
 * callbacks pass their results to handler, which updates the shared list and adapter, then sets
 * the activity's pager to the fragment's measured height.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.activity.ActivityCompany;
import com.activity.ActivityShopClassify;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragmentTwo;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.custom.FullyLinearLayoutManager;
import com.entity.CompanyListEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.FragmentItemShopclassifyBinding;
import org.obvaren.fcjy.databinding.FragmentShopclassifyBinding;

/**
 * 商家（一个企业分类）
 */
public class FragmentShopClassify extends BaseFragmentTwo {

    /**
     * Set in onCreateView; handler and setUserVisibleHint check it for null so they skip work
     * while no view exists.
     */
    private FragmentShopclassifyBinding binding;
    /**
     * Category id sent as cid; stays empty when the fragment has no arguments.
     */
    private String id = "";
    /**
     * Rows shown by adapter; only handler changes it, replacing the rows for page 1 and appending
     * for later pages.
     */
    private List<CompanyListEntity.ListBean.CompanyListBean> list = new ArrayList<>();
    private CompanyAdapter adapter = new CompanyAdapter();
    /**
     * 1-based page number sent with each request.
     */
    private int page = 1;
    /**
     * Search text captured by load; requests started by refresh or load-more reuse the value from
     * the last load.
     */
    private String title = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shopclassify, container, false);
        if (getArguments() != null) {
            id = getArguments().getString("id");
        }
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.rvCompany.setLayoutManager(new FullyLinearLayoutManager(context));
        binding.rvCompany.setNestedScrollingEnabled(false);
        binding.rvCompany.setAdapter(adapter);
        // Load-more stays off until a page arrives with at least 10 rows.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                page = 1;
                requestData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                requestData();
            }
        });
        // Covers a fragment that is already visible when its view is created; otherwise
        // setUserVisibleHint loads later.
        if (getUserVisibleHint()) {
            load();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onActivityCreated the view is not there yet; onActivityCreated loads then.
        if (isVisibleToUser && binding != null && context != null) {
            load();
        }
    }

    private void load() {
        // Paired with stopLoad, which both network callbacks call.
        startLoad(4);
        // Reads the search box through the activity's static instance, so that activity must exist
        // and be bound before load runs.
        title = ActivityShopClassify.activityShopClassify.binding.edittext.getText().toString();
        page = 1;
        requestData();
    }

    private void requestData() {
        // Example: cid 5, empty title and page 2 give "...?cid=5&title=&page=2".
        String url = "apps/company/index/sign/aggregation/?cid=" + id + "&title=" + title + "&page=" + page;
        Call call = getHttpCall(url);
        // The callbacks run off the UI thread, so view work is sent to handler as messages instead
        // of done here.
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Toast("网络错误");
                stopLoad();
                // Message 3 only stops the refresh spinners and leaves the list as it was.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only code "40000" counts as success; any other code shows the server's hint
                    // text.
                    if (jsonObject.optString("code").equals("40000")) {
                        CompanyListEntity entity = JSON.parseObject(json, CompanyListEntity.class);
                        // The message kind uses page as it stands when the response arrives: 1
                        // replaces the list and 2 appends. obj carries the company list.
                        handler.sendMessage(handler.obtainMessage(page == 1 ? 1 : 2, entity.getList().getCompany_list()));
                    } else {
                        Toast(jsonObject.optString("hint"));
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1 first page, 2 next page, 3 stop the spinners. The pager of the activity takes the height of
     * the list, as it sits in a scroll view.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A response can arrive after the view is gone; the message is then dropped.
            if (binding == null) {
                return;
            }
            // Both spinners are stopped, whichever action started the request.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (msg.what == 1 || msg.what == 2) {
                List<CompanyListEntity.ListBean.CompanyListBean> data = (List<CompanyListEntity.ListBean.CompanyListBean>) msg.obj;
                if (msg.what == 1) {
                    list.clear();
                    // An empty first page only shows a toast when a search term was used; an empty
                    // category with no search stays silent.
                    if (data.size() == 0 && !title.equals("")) {
                        Toast("暂无搜索结果！");
                    }
                }
                list.addAll(data);
                // Example: 10 rows keep load-more on; 7 rows turn it off, since no further page is
                // expected.
                binding.refresh.setLoadMore(data.size() >= 10);
                adapter.notifyDataSetChanged();
                View root = binding.getRoot();
                // Before the first layout the root width is 0, so the screen width is used for
                // measuring instead.
                int width = root.getWidth() > 0 ? root.getWidth() : getResources().getDisplayMetrics().widthPixels;
                // Measuring at an exact width with unspecified height gives the full height of all
                // rows. That height is copied to the pager so every row shows inside the scroll
                // view.
                root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                ViewGroup.LayoutParams params = ActivityShopClassify.activityShopClassify.binding.pager.getLayoutParams();
                params.height = root.getMeasuredHeight();
                ActivityShopClassify.activityShopClassify.binding.pager.setLayoutParams(params);
            }
        }
    };

    class CompanyAdapter extends RecyclerView.Adapter<CompanyAdapter.Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(FragmentItemShopclassifyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Captured by the click listener, which is set again on each bind, so a recycled
            // holder opens the company it currently shows.
            final CompanyListEntity.ListBean.CompanyListBean bean = list.get(position);
            LoadImage(holder.item.ivLogo, bean.getLogo());
            holder.item.tvName.setText(bean.getName());
            holder.item.tvBusiness.setText(bean.getBusiness());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getCompany_id());
                    // ActivityCompany receives the company id under "id".
                    StartActivity(ActivityCompany.class, bundle);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Keeps the row binding so onBindViewHolder can reach the row's views without lookups.
         */
        class Holder extends RecyclerView.ViewHolder {
            FragmentItemShopclassifyBinding item;

            Holder(FragmentItemShopclassifyBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
