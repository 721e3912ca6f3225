/*
 * Shows the user's collected items of one category in a paged, pull-to-refresh list, with an edit
 * mode in which rows are ticked and deleted. onCreate picks the adapter by category, then initData
 * fetches a page off the main thread and posts the parsed rows to the handler, which replaces or
 * appends to mList and switches between the list and the no-data view. Ticked ids live in
 * checkedIds, fed by CheckEntity events, or in the static CommonCollectAdapter.mDataId; the
 * select-all box and each page-1 reload keep both in step. Delete sends one request per id and
 * reloads page 1 once every request has answered.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CompoundButton;

import com.adapter.CollectAdapter;
import com.adapter.CommonCollectAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.entity.CheckEntity;
import com.entity.CollectEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityMyCollectBinding;

/**
 * 我的收藏，extra favorite_category: 1 资讯 2 产品 3 企业 4 求购 5 行业圈
 */
public class ActivityMyCollect extends BaseActivity {
    private ActivityMyCollectBinding mBinding;
    /**
     * Read from the extra with default 1, and used as value minus one to index both the titles and
     * the screens array in openItem, so 3 shows 企业收藏 and opens ActivityCompany.
     */
    private int favorite_category;
    /**
     * Reset to 1 by pull-to-refresh and after deletes, and raised by load more; the response
     * handler reads it to choose between replacing and appending.
     */
    private int page = 1;
    /**
     * The same list object is handed to whichever adapter is built and is only changed in place,
     * never reassigned, so notifyDataSetChanged is enough for the adapter to see new rows.
     */
    private List<CollectEntity.ListBean.CollectBean> mList = new ArrayList<>();
    // 产品 and 求购 rows are drawn by CommonCollectAdapter, the other categories by CollectAdapter.
    private CollectAdapter collectAdapter;
    private CommonCollectAdapter commonCollectAdapter;
    /**
     * collect_ids of the ticked rows, each held once, so its size can be compared with mList's
     * size to decide whether every row is ticked.
     */
    private List<String> checkedIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_my_collect);
        initToolBar(mBinding.toolbar);
        favorite_category = getIntent().getIntExtra("favorite_category", 1);
        String[] titles = {"资讯收藏", "产品收藏", "企业收藏", "求购收藏", "行业圈收藏"};
        // Keeps the titles lookup in range; any other value leaves the toolbar's own title.
        if (favorite_category >= 1 && favorite_category <= 5) {
            mBinding.toolbar.setTitle(titles[favorite_category - 1]);
        }
        // Registration lets onEventMainThread receive the CheckEntity events posted by rows;
        // onDestroy unregisters before the activity goes.
        EventBus.getDefault().register(this);
        mBinding.rvCollect.setLayoutManager(new LinearLayoutManager(this));
        // 产品 (2) and 求购 (4) use CommonCollectAdapter; 1, 3 and 5 use CollectAdapter, so exactly
        // one adapter field is non-null from here on.
        if (favorite_category == 2 || favorite_category == 4) {
            commonCollectAdapter = new CommonCollectAdapter(mList, context, favorite_category);
            commonCollectAdapter.setOnItemClickLitener(new CommonCollectAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    openItem(position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
            mBinding.rvCollect.setAdapter(commonCollectAdapter);
        } else {
            collectAdapter = new CollectAdapter(mList, context, favorite_category);
            collectAdapter.setOnItemClickLitener(new CollectAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {
                    openItem(position);
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
            mBinding.rvCollect.setAdapter(collectAdapter);
        }
        initView();
        initClick();
        // The startLoad here is ended by stopLoad in either initData callback.
        startLoad(4);
        initData();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * A row opens the collected item's screen by its aid.
     */
    private void openItem(int position) {
        Class<?>[] screens = {ActivityInformationDetails.class, ActivityProductDetail.class, ActivityCompany.class,
                ActivityAsToBuyDetail.class, ActivityDorviFenDetail.class};
        Bundle bundle = new Bundle();
        // position indexes mList directly, the same list the adapter draws, so the row and its aid
        // always match.
        bundle.putString("id", mList.get(position).getAid());
        // For category 4 this picks screens[3], ActivityAsToBuyDetail.
        StartActivity(screens[favorite_category - 1], bundle);
    }

    /**
     * A row checkbox changed (posted by CollectAdapter): the select-all box follows.
     */
    public void onEventMainThread(CheckEntity entity) {
        // Adding only when absent keeps each id once; a duplicate would make the count reach
        // mList's size too early.
        if (entity.isCheck()) {
            if (!checkedIds.contains(entity.getCollect_id())) {
                checkedIds.add(entity.getCollect_id());
            }
        } else {
            checkedIds.remove(entity.getCollect_id());
        }
        // Empty lists never count as all ticked; with 3 rows and 3 ids the box becomes checked,
        // and with 2 ids it is unchecked.
        boolean all = mList.size() > 0 && checkedIds.size() == mList.size();
        if (mBinding.cbxCollectAll.isChecked() != all) {
            // The tag makes cbxCollectAll's own listener return at once, so syncing the box does
            // not clear and refill the selection; clearing the tag afterwards lets the user's own
            // taps through again.
            mBinding.cbxCollectAll.setTag(true);
            mBinding.cbxCollectAll.setChecked(all);
            mBinding.cbxCollectAll.setTag(null);
        }
    }

    private void initView() {
        // Load more stays off until a page with at least 10 rows arrives.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // page must be set before initData, because the URL and the response handler both
                // read it.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                page++;
                initData();
            }
        });
    }

    private void initClick() {
        mBinding.btnEdit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no rows the toggle shows no delete bar and leaves the adapters as they are,
                // though the button itself still flips.
                if (mList.size() == 0) {
                    return;
                }
                mBinding.llLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                opearable(isChecked);
            }
        });
        mBinding.cbxCollectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Tag set: the change came from the rows, which already hold their state.
                if (buttonView.getTag() != null) {
                    return;
                }
                // Both stores are cleared whichever adapter is in use, so the one the delete
                // button reads always starts from the new choice.
                checkedIds.clear();
                CommonCollectAdapter.mDataId.clear();
                if (isChecked) {
                    for (CollectEntity.ListBean.CollectBean bean : mList) {
                        checkedIds.add(bean.getCollect_id());
                    }
                    // CommonCollectAdapter keeps its own static id list, so it gets the same ids
                    // for the 产品 and 求购 path.
                    CommonCollectAdapter.mDataId.addAll(checkedIds);
                }
                select(isChecked);
            }
        });
        mBinding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A copy is taken so that the reload after the last delete, which clears the
                // stores, cannot change the list being iterated.
                List<String> ids = new ArrayList<>(collectAdapter != null ? checkedIds : CommonCollectAdapter.mDataId);
                if (ids.size() == 0) {
                    Toast("请选择要删除的收藏");
                    return;
                }
                startLoad(4);
                for (String id : ids) {
                    deleteCollect(id);
                }
            }
        });
    }

    /**
     * Number of delete requests still waiting for an answer; only the main thread changes it.
     */
    private int deleting;

    /**
     * member/collectDel takes one collect_id; the list reloads once every delete has answered.
     */
    private void deleteCollect(String id) {
        // The delete loop runs on the main thread and handler messages are processed there only
        // after it returns, so this count reaches the full number of ids before any answer lowers
        // it.
        deleting++;
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        Call call = getHttpCall("apps/member/collectDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request still counts as answered, so with 3 ids and one failure the
                // page still reloads after the third message.
                handler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String str = response.body().string();
                Log(str);
                // The response body is only logged; any answer counts the same as a success.
                handler.sendEmptyMessage(4);
            }
        });
    }

    private void initData() {
        String url = "apps/member/collect/sign/aggregation/?token=" + UserUntil.getToken(context)
                + "&favorite_category=" + favorite_category + "&page=" + page;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Message 3 only finishes the refresh animations and leaves the current rows in
                // place.
                stopLoad();
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject obj = new JSONObject(json);
                    if (obj.optString("code").equals("40000")) {
                        CollectEntity entity = JSON.parseObject(json, CollectEntity.class);
                        // page is read when the answer arrives: page 1 sends message 1 to replace
                        // the rows, any later page sends 2 to append.
                        Message msg = handler.obtainMessage(page == 1 ? 1 : 2, entity.getList().getCollect());
                        handler.sendMessage(msg);
                    } else {
                        Toast(obj.optString("hint"));
                        // A code other than 40000 shows the server's hint and only stops the
                        // refresh animations.
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1 first page, 2 next page, 3 stop the spinners, 4 one delete answered.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message ends both the refresh and the load-more animations, whichever started.
            mBinding.refresh.finishRefresh();
            mBinding.refresh.finishRefreshLoadMore();
            if (msg.what == 1 || msg.what == 2) {
                List<CollectEntity.ListBean.CollectBean> data = (List<CollectEntity.ListBean.CollectBean>) msg.obj;
                // A full page of 10 or more rows enables load more; a page of 7 disables it.
                mBinding.refresh.setLoadMore(data.size() >= 10);
                if (msg.what == 1) {
                    mList.clear();
                    mList.addAll(data);
                    // Replaced rows make old ticks meaningless, so page 1 also leaves edit mode;
                    // select inside resetSelection redraws the list.
                    resetSelection();
                } else {
                    mList.addAll(data);
                    // Appended rows keep the current ticks and edit mode.
                    notifyAdapter();
                }
                boolean empty = mList.size() == 0;
                mBinding.rlNodata.setVisibility(empty ? View.VISIBLE : View.GONE);
                mBinding.refresh.setVisibility(empty ? View.GONE : View.VISIBLE);
            } else if (msg.what == 4) {
                deleting--;
                // When this reaches 0 every delete has answered, so a single toast and a single
                // reload follow.
                if (deleting == 0) {
                    Toast("删除成功");
                    page = 1;
                    initData();
                }
            }
        }
    };

    /**
     * A fresh page 1: leave edit mode and clear every selection.
     */
    private void resetSelection() {
        checkedIds.clear();
        CommonCollectAdapter.mDataId.clear();
        // Unchecking btnEdit also runs its listener, but that returns early when mList is empty,
        // so the next two steps are done here directly as well.
        mBinding.btnEdit.setChecked(false);
        mBinding.llLayout.setVisibility(View.GONE);
        // Same tag guard as in onEventMainThread, so unticking the box here does not run its
        // clearing listener a second time.
        mBinding.cbxCollectAll.setTag(true);
        mBinding.cbxCollectAll.setChecked(false);
        mBinding.cbxCollectAll.setTag(null);
        opearable(false);
        select(false);
    }

    /**
     * Passes edit mode to whichever adapter onCreate built, then redraws the list.
     */
    private void opearable(boolean b) {
        if (collectAdapter != null) {
            collectAdapter.Opearable(b);
        } else {
            commonCollectAdapter.Opearable(b);
        }
        notifyAdapter();
    }

    /**
     * Sets the adapter's select flag to 1 or 0 and ticks or unticks every row to match the
     * select-all box.
     */
    private void select(boolean all) {
        if (collectAdapter != null) {
            collectAdapter.setSelect(all ? 1 : 0);
            if (all) {
                collectAdapter.selectOfAddAll();
            } else {
                collectAdapter.selectOfRemoveAll();
            }
        } else {
            commonCollectAdapter.setSelect(all ? 1 : 0);
            if (all) {
                commonCollectAdapter.selectOfAddAll();
            } else {
                commonCollectAdapter.selectOfRemoveAll();
            }
        }
        notifyAdapter();
    }

    private void notifyAdapter() {
        if (collectAdapter != null) {
            collectAdapter.notifyDataSetChanged();
        } else {
            commonCollectAdapter.notifyDataSetChanged();
        }
    }
}
