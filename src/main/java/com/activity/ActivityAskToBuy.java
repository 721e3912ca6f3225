/*
 * Shows one company's purchase requests in a two-column grid, with pull-to-refresh and load-more
 * paging. initData builds the request from mCompanyId, page and the user token. Its OkHttp
 * callback runs off the main thread, so it posts the parsed rows to mHandler. Message 1 replaces
 * the list and rebuilds the header and adapter, and message 2 appends to the list. The shared flag
 * and page fields decide which message is sent and whether page is rolled back, so they must be
 * set before each initData call.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.custom.FullyGridLayoutManager;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;
import com.entity.AskToBuyEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAskToBuyBinding;

//求购
public class ActivityAskToBuy extends BaseActivity {

    private ActivityAskToBuyBinding mBinding = null;
    /**
     * Company id from the "id" extra; it stays empty if the activity was started without extras.
     */
    private String mCompanyId = "";
    /**
     * 1-based page number sent in the URL; only load-more raises it.
     */
    private int page = 1;
    /**
     * Last successful response; setInitView reads the company info from it.
     */
    private AskToBuyEntity mEntity = new AskToBuyEntity();
    private BaseQuickAdapter<AskToBuyEntity.ListBean.NeedListBean> mAdapter;
    /**
     * Rows shown by the grid; message 1 swaps in the response's own list object, and message 2
     * appends to it.
     */
    private List<AskToBuyEntity.ListBean.NeedListBean> list = new ArrayList<>();
    /**
     * Views of the row being bound; setAdapterData reassigns them for every row, so they only hold
     * the most recent one.
     */
    private ImageView mImageView;
    private TextView mTvTitle, mTvContent, mTvPrice1, mTvPrice2, mTvPrice3, mTvPrice4;
    private LinearLayout mLinearLayout;
    private String mPrice = "";
    private boolean flag = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_ask_to_buy);
        initToolBar(mBinding.toolbar);

        startLoad(2);
        // initBundle sets mCompanyId before initData puts it in the URL.
        initBundle();
        initData();
        initClick();
    }

    private void initClick() {
        mBinding.refresh.setProgressColors(getResources().getIntArray(R.array.material_colors));
        mBinding.refresh.setLoadMore(true);

        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {


            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Clearing and notifying first empties the grid while the new first page loads;
                // message 1 later replaces list anyway.
                if (list != null) {
                    list.clear();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
                flag = true;
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is bumped before the request and is rolled back if the request fails or
                // returns a non-40000 code.
                flag = false;
                page++;
                initData();
            }
        });

        // Opens the manage screen for the same company; setInitView is the only place that makes
        // this button visible.
        mBinding.toButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityAskToBuyManage.class, bundle);
            }
        });
    }

    private void initData() {
        // Example: id 12 and page 3 give "...?id=12&token=<token>&page=3".
        String url = "apps/company/needList/sign/aggregation/?id=" + mCompanyId + "&token=" + UserUntil.getToken(context) + "&page=" + page;
        Call mCall = getHttpCall(url);
        // Both callbacks run on an OkHttp worker thread, so all view changes are left to mHandler.
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                if (!flag) {
                    page--;
                }
                Toast("网络错误");
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String resultJson = response.body().string();
                Log(resultJson);
                // If the body is not valid JSON, the catch only prints the trace and no message is
                // sent, so the spinners keep running.
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    // The code is compared as text, so a numeric 40000 in the JSON also matches
                    // through optString.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(resultJson, AskToBuyEntity.class);

                        // flag is true for the first page (onCreate, onResume, pull-to-refresh)
                        // and false only for load-more.
                        // The rows go to the handler, which changes the list on the main thread.
                        if (flag) {
                            mHandler.obtainMessage(1, mEntity.getList().getNeed_list()).sendToTarget();
                        } else {
                            mHandler.obtainMessage(2, mEntity.getList().getNeed_list()).sendToTarget();
                        }

                    } else {
                        if (!flag) {
                            page--;
                        }
                        Toast(jsonObject.optString("hint"));
                        mHandler.sendEmptyMessage(3);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Created as a field on the main thread, so it handles its messages on the main looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // list is replaced rather than filled, so setRecyclerView builds a new adapter
                // over it; setInitView fills the header from mEntity.
                list = (List<AskToBuyEntity.ListBean.NeedListBean>) msg.obj;
                setInitView();
                setRecyclerView();

                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // The content is shown only once the first page has arrived.
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }
            if (msg.what == 2) {
                // Appends to the same list the adapter was built over, then refreshes it.
                list.addAll((List<AskToBuyEntity.ListBean.NeedListBean>) msg.obj);
                mAdapter.notifyDataSetChanged();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            // 3: a failed request only stops the spinners.
            if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    private void setRecyclerView() {
        mAdapter = new BaseQuickAdapter<AskToBuyEntity.ListBean.NeedListBean>(context, R.layout.recyclerview_product_item, list) {
            @Override
            protected void convert(BaseViewHolder view, AskToBuyEntity.ListBean.NeedListBean item, int position) {
                setAdapterData(view, item);
            }
        };
        // Two columns; setAdapterData sizes each cell image to half the screen width.
        mBinding.recyclerview.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.recyclerview.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list, which the adapter shows in the same order.
                bundle.putString("id", list.get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }
        });
    }

    private void setAdapterData(BaseViewHolder view, AskToBuyEntity.ListBean.NeedListBean item) {
        mImageView = view.getView(R.id.ivImage);
        mTvTitle = view.getView(R.id.tvTitle);
        mTvContent = view.getView(R.id.tvContent);
        mTvPrice1 = view.getView(R.id.tvPrice1);
        mTvPrice2 = view.getView(R.id.tvPrice2);
        mTvPrice3 = view.getView(R.id.tvPrice3);
        mTvPrice4 = view.getView(R.id.tvPrice4);
        mLinearLayout = view.getView(R.id.llPrice);

        mTvTitle.setText(item.getTitle());
        mTvContent.setText(item.getShort_title());

        // The image is square, half the screen width less dip2px(6); with a width of 1080 and
        // dip2px returning 18, both sides are 522.
        LoadImage(mImageView, item.getImg(), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6), CommonUntil.getScreenWidth(context) / 2 - CommonUntil.dip2px(context, 6));
        mImageView.setScaleType(ImageView.ScaleType.FIT_XY);

//      价格  6500,7000
        mPrice = item.getPrice();

        // llPrice holds the second price, so it is shown only for a range.
        if (mPrice.contains(",")) {
            mLinearLayout.setVisibility(View.VISIBLE);
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            // A comma means two parts; "6500," keeps an empty second part.
            String price2 = strings[1];
            if (price1.contains(".")) {
                // Only the first two parts are used, so "1.2.3" shows "1" and ".2".
                String[] split = price1.split("\\.");
                mTvPrice2.setVisibility(View.VISIBLE);
                mTvPrice1.setText(split[0]);
                mTvPrice2.setText("." + split[1]);
            } else {
                // Each branch sets the fraction view's visibility, so a recycled row does not keep
                // the last item's state.
                mTvPrice2.setVisibility(View.GONE);
                mTvPrice1.setText(price1);
            }

            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                mTvPrice4.setVisibility(View.VISIBLE);
                mTvPrice3.setText(split[0]);
                mTvPrice4.setText("." + split[1]);
            } else {
                mTvPrice4.setVisibility(View.GONE);
                mTvPrice3.setText(price2);
            }
        } else {
            // A single price hides the second-price row, and the same whole/fraction split is
            // applied to it.
            mLinearLayout.setVisibility(View.GONE);
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                mTvPrice2.setVisibility(View.VISIBLE);
                mTvPrice1.setText(split[0]);
                mTvPrice2.setText("." + split[1]);
            } else {
                mTvPrice2.setVisibility(View.GONE);
                mTvPrice1.setText(mPrice);
            }

        }

    }


    void setInitView() {
        // Edit code 40012 reveals the manage button; nothing here hides it again, so it stays
        // visible after a refresh.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")) {
            mBinding.toButton.setVisibility(View.VISIBLE);
        }

        // An empty background or logo URL falls back to a bundled image.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }

        if (mEntity.getList().getCompany_info().getLogo().equals("")) {
            mBinding.ivHead.setBackgroundResource(R.mipmap.ic_pic);
        } else {
            LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        }

        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
    }

    /**
     * Also loads the logo from the "url" extra, so a logo shows before the response arrives;
     * setInitView later reloads it from the response.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            LoadImage(mBinding.ivHead, bundle.getString("url"));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first page is requested twice on start.
        // Coming back after more pages were loaded reloads from page 1 and replaces the list.
        page = 1;
        flag = true;
        initData();
    }
}
