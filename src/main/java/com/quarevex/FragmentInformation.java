/*
 * Loads one category of news from the server page by page and shows it as a list under an image
 * carousel, with pull-to-refresh and pull-up loading. The category comes from the fragment
 * arguments, read in onViewCreated, which runs before onActivityCreated makes the first request.
 * initData builds the query from those arguments and the current page. Its network callback parses
 * the reply, updates list and mEntity, and posts a code to mHandler, which resizes the carousel,
 * rebuilds or refreshes the adapter and stops the refresh spinner. The fields page and flag carry
 * state between a gesture and the reply to its request.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityProductDetail;
import com.activity.ActivityWeb;
import com.adapter.InformationAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleView;
import com.entity.InformationEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.FragmentFragmentInformationBinding;

public class FragmentInformation extends BaseFragment {
    private FragmentFragmentInformationBinding mBinding=null;
    private String flags = "";
    private String id = "";
    private String type = "";
    private String name = "";
    /**
     * Page number sent in the next request; it starts at 1 and is reset to 1 by every refresh and
     * by onResume.
     */
    private int page = 1;
    private InformationEntity mEntity = new InformationEntity();
    private InformationAdapter mAdapter = null;
    /**
     * After a first page this is the same list instance the adapter was built with, so appending
     * to it is what makes later pages appear.
     */
    private List<InformationEntity.ListBean.NewslistBean> list = new ArrayList<>();
    /**
     * True while the pending request is a load-more append, false for a first page or a refresh.
     * The callback uses it to choose between replacing and appending, and to undo the page
     * increment on failure.
     */
    private Boolean flag = false;

    /**
     * Factory that attaches the caller's Bundle; onViewCreated later reads its keys type, id,
     * flags and name.
     */
    public static Fragment FragmentInformation(Bundle bundle) {
        FragmentInformation fragment = new FragmentInformation();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding=DataBindingUtil.inflate(inflater, R.layout.fragment_fragment_information,container,false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initRefresh();
    }

    private void initRefresh() {
        // Loading more is off until a non-empty page arrives, since there is nothing to page past
        // yet.
        mBinding.refresh.setLoadMore(false);
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                flag = false;
                page = 1;
                initData();
            }
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Increment first, then request: from page 2 this asks for page 3, and if that
                // fails the callback drops page back to 2, so the next pull retries page 3.
                flag = true;
                page++;
                initData();
            }
        });
    }


    private void initClick() {
        mAdapter.setOnItemClickLitener(new InformationAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes list, which after appends holds every loaded page, not just the
                // latest one.
                bundle.putString("id", list.get(position).getId());
                StartActivity(ActivityInformationDetails.class, bundle);

            }

            @Override
            public void OnItemLongClick(View view, int position) {

            }
        });
    }

    private void initData() {
        // Query parameters in order: type, flags, page, and the id argument sent as categoryid,
        // followed by the user's token.
        String url = "apps/news/index/sign/aggregation/?type="+type+"&flags=" +flags+ "&page="+page+"&categoryid="+id+"&token="+UserUntil.getToken( context);
        // the token is left out of the log
        Log(url.substring(0, url.indexOf("&token=")));
        Call call = getHttpCall(url);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Only a load-more request moved page forward, so only then is it stepped back.
                if (flag) {
                    page--;
                }
                Toast("网络错误");
                mHandler.sendEmptyMessage(4);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                Log(string + "Fragment2" + id);
                try {
                    JSONObject jsonObject = new JSONObject(string);

                    // Only code 40000 counts as success; any other code shows the server's hint
                    // text and is handled like a network failure.
                    if (jsonObject.getInt("code") == 40000) {
                        mEntity = JSON.parseObject(string, InformationEntity.class);
                        // An empty page turns off loading more, which stops further pull-up
                        // requests until a later non-empty reply turns it back on.
                        if (mEntity.getList().getNewslist().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            Toast("没数据了！");
                            mHandler.sendEmptyMessage(3);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            if (flag) {
                                // Appending into the shared list keeps the adapter's data and list
                                // in step; message 2 then only needs notifyDataSetChanged.
                                list.addAll(mEntity.getList().getNewslist());
                                mHandler.sendEmptyMessage(2);
                            } else {

                                // Replaces the reference rather than the contents; message 1 then
                                // builds a new adapter on this same list.
                                list = mEntity.getList().getNewslist();
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        if (flag) {
                            page--;
                        }
                        Toast(jsonObject.getString("hint"));
                        mHandler.sendEmptyMessage(4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each getString returns null if the caller's Bundle lacks that key, and that value then
        // goes into the query string as text.
        type = this.getArguments().getString("type");
        id = this.getArguments().getString("id");
        flags = this.getArguments().getString("flags");
        name = this.getArguments().getString("name");
    }

    private void initView() {
    }

    /**
     * Codes from onResponse: 1 is a first or refreshed page, 2 is an appended page, 3 is an
     * empty page, and 4 is a failed or refused request.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // The carousel appears only for a first page or a refresh, and is hidden when the
                // reply carries no carousel items.
                if (mEntity.getList().getCarousel().size() != 0){
                    mBinding.iamgeCycleView.setVisibility(View.VISIBLE);
                    initCycles();
                } else {
                    mBinding.iamgeCycleView.setVisibility(View.GONE);
                }

                // A fresh adapter each time rebinds the list to the newly parsed page and
                // registers the click listener again.
                initRecyclerView();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();

            } else if (msg.what == 2) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // No new adapter here: the appended items are already in the list the adapter
                // holds.
                mAdapter.notifyDataSetChanged();
            } else if (msg.what == 3) {
                mBinding.iamgeCycleView.setVisibility(View.GONE);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            } else if (msg.what == 4) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    /**
     * 初始化轮播图
     */

    private void initCycles(){
        ArrayList<String> imageDescList = new ArrayList<>();
        ArrayList<String> urlList = new ArrayList<>();
        // Builds the image URL list and the caption list with matching indexes, so position i in
        // the carousel refers to carousel item i.
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            urlList.add(mEntity.getList().getCarousel().get(i).getThumbnail());
            imageDescList.add(mEntity.getList().getCarousel().get(i).getName());
            initCarsuelView(imageDescList,urlList);
        }

    }
    public void initCarsuelView(ArrayList<String> imageDescList ,ArrayList<String> urlList) {

        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void onImageClick(int postion, View imageView) {
                Bundle bundle = new Bundle();
                // The first keyword found in the item URL picks the screen, checked in this order:
                // news detail, buy request, company and product.
                if (mEntity.getList().getCarousel().get(postion).getUrl().contains("news_detail")) {
                    // Takes the text after the first "id=", so a URL ending in "news_detail?id=17"
                    // passes "17" on as the id.
                    String id = mEntity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityInformationDetails.class, bundle);
                } else if (mEntity.getList().getCarousel().get(postion).getUrl().contains("need_detail")) {
                    String id = mEntity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityAsToBuyDetail.class, bundle);
                } else if (mEntity.getList().getCarousel().get(postion).getUrl().contains("company_home")) {
                    String id = mEntity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityCompany.class, bundle);
                } else if (mEntity.getList().getCarousel().get(postion).getUrl().contains("product_detail")) {
                    String id = mEntity.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                    bundle.putString("id", id);
                    StartActivity(ActivityProductDetail.class, bundle);
                } else if (!mEntity.getList().getCarousel().get(postion).getUrl().equals("")) {
                    String url = mEntity.getList().getCarousel().get(postion).getUrl();
                    bundle.putString("url", url);
                    StartActivity(ActivityWeb.class, bundle);

                }

            }

            @Override
            public void displayImage(String imageURL, ImageView imageView)

            {

                LoadImage(imageView,imageURL);

            }

        };

        // The listener's displayImage loads each URL into its ImageView, and onImageClick routes
        // taps by carousel position.
        mBinding.iamgeCycleView.setImageResources(imageDescList, urlList, mAdCycleViewListener);

        mBinding.iamgeCycleView.startImageCycle();


    }

    private void initRecyclerView() {
        // The adapter takes mEntity's news list, the same object message 1 just stored in list.
        mAdapter = new InformationAdapter(context, mEntity.getList().getNewslist());
        mBinding.recyclerview.setAdapter(mAdapter);
        mBinding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(context));
        initClick();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen reloads page 1 as a fresh list. On first display this request
        // is made in addition to the one from onActivityCreated.
        page = 1;
        flag = false;
        initData();
    }
}
