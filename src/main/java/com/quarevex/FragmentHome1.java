/*
 * Builds a home screen from one paged JSON endpoint and records the device's location. On activity
 * creation it starts continuous location updates, sizes the carousel, sends the first request, and
 * wires clicks and pull-to-refresh. Each reply is parsed on the OkHttp callback thread into
 * mEntitly and handed to mHandler as message 1 (rebuild every section), 2 (append a product page
 * to list) or 3 (only end the refresh indicators). page and flag carry pull-down or pull-up state
 * between the refresh listener and the callback. list holds the product data shared by the grid
 * adapter, message 2 and product clicks. Location fixes are stored in shared preferences as
 * strings.
 */
package com.quarevex;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityAskToBuyClassify;
import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;
import com.activity.ActivityMainHome;
import com.activity.ActivityOverlayMap;
import com.activity.ActivityProductDetail;
import com.activity.ActivitySearch;
import com.activity.ActivitySecondaryClassify;
import com.activity.ActivityShopClassify;
import com.activity.ActivityWeb;
import com.adapter.homeadapter.HomeOneCategoryAdapter;
import com.adapter.homeadapter.HomeOneInformationAdapter;
import com.adapter.homeadapter.HomeOneNeddAdapter;
import com.adapter.homeadapter.HomeOnePrandAdapter;
import com.adapter.homeadapter.HomeOneProductAdapter;
import com.alibaba.fastjson.JSON;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.base.BaseFragment;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.StatusBarCompat2;
import com.custom.ACache;
import com.custom.FullyGridLayoutManager;
import com.custom.FullyLinearLayoutManager;
import com.custom.ImageCycleViewHome2;
import com.custom.MarqueeView;
import com.entity.HomeOneEntitly;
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
import org.obvaren.fcjy.databinding.FragmentHome1Binding;

public class FragmentHome1 extends BaseFragment implements AMapLocationListener {
    private FragmentHome1Binding mBinding = null;
    /**
     * Holds the most recent reply that had code "40000". Every section except the product grid
     * reads from it, and so do the click handlers, so after a reply item positions index that
     * reply's lists.
     */
    private HomeOneEntitly mEntitly = new HomeOneEntitly();
    private HomeOneCategoryAdapter mHomeOneCategoryAdapter;//商家分类adapter
    private HomeOneProductAdapter mHomeOneProductAdapter;//商品adapter
    private HomeOneInformationAdapter mHomeOneInformationAdapter;//资讯adapter
    private HomeOnePrandAdapter mHomeOnePrandAdapter;//品牌adapter
    private HomeOneNeddAdapter mHomeNeddAdapter;//需求adapter

    /**
     * Column count for the category grid, set in initHomeOneCategory before its layout manager is
     * built.
     */
    private int mNumber;
    private AMapLocationClientOption mLocationOption = null;
    private AMapLocationClient mLocationClient = null;
    /**
     * Reused by the brand, product and information click handlers; each click replaces it with a
     * new Bundle before filling it.
     */
    private Bundle bundle;
    private int page = 1;   //开始的页数
    private ACache mAcache = null;
    private String home1json;
    /**
     * True while a pull-up load is in flight and false for the first load or a pull-down. The
     * callback reads it to choose between message 1 and message 2, and to decide whether to undo
     * the page increment.
     */
    private Boolean flag = false;
    /**
     * Accumulated products shown by the grid. A first load or a pull-down replaces it; message 2
     * appends to it, so after two pages it holds both.
     */
    private List<HomeOneEntitly.ListBean.ProductBean> list = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned root is handed back to the fragment
        // machinery.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_home1, container, false);
        StatusBarCompat2.setStatusBarColor(context);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initToolBar creates mAcache, which initData uses at once, so initToolBar
        // must run before initData.
        initLoc();
        initToolBar();
        initData();
        initClick();
    }


    /**
     * Sets up continuous high-accuracy location that reports to onLocationChanged about every 2000
     * ms until the client is stopped or destroyed.
     */
    private void initLoc() {
        //定位
        mLocationClient = new AMapLocationClient(context);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mLocationClient.setLocationListener(this);
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 设置发送定位请求的时间间隔,最小值为1000，如果小于1000，按照1000算(默认时间间隔)
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }

    private void initJson() {
        home1json = mAcache.getAsString("home1json");
        if (home1json == null) {
            startLoad(4);
            initData();
        } else {
            try {
                JSONObject jo = new JSONObject(home1json);
                if (jo.optString("code").equals("40000")) {
                    mEntitly = JSON.parseObject(home1json, HomeOneEntitly.class);
                    mHandler.sendEmptyMessage(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Besides styling the toolbar, this method fetches the ACache instance that initData and the
     * response callback depend on.
     */
    private void initToolBar() {
        mAcache = ACache.get(context);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Keeps the carousel at a 2:1 width-to-height ratio; for example, a 1080-pixel-wide screen
        // gives a 540-pixel-tall carousel.
        layoutParams.height = CommonUntil.getScreenWidth(context) / 2;
        mBinding.ivCarousel.setLayoutParams(layoutParams);

    }


    private void initClick() {
        mBinding.IvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityOverlayMap.class);
            }
        });
        mBinding.llNedd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAskToBuyClassify.class);
            }
        });
        mBinding.IvSeeks.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen receives a fixed label under "id" rather than an item id.
                Bundle bundle = new Bundle();
                bundle.putString("id", "商家搜索");
                StartActivity(ActivitySearch.class, bundle);
            }
        });
        // Turned off in the response callback when a page comes back with no products, and back on
        // when one has products.
        mBinding.refresh.setLoadMore(true);//开启上拉加载模式
        mBinding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {


            //下拉加载更新
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // A pull-down always starts again from page 1 and takes the full-rebuild path.
                flag = false;
                page = 1;
                initData();

            }

            //当有更的时候持续上拉加载
            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // page is increased before the request; the callback lowers it again if the load
                // fails, so the next pull-up asks for the same page.
                flag = true;
                page++;
                initData();

            }
        });

        mBinding.llnews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches tabs on the host activity through its static instance rather than
                // opening a new screen.
                ActivityMainHome.mMainHomeActivity.switchFragment(1);
            }
        });
        mBinding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShopClassify.class);
            }
        });
        mBinding.llProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityMainHome.mMainHomeActivity.switchFragment(2);
            }
        });

    }

    /**
     * Requests the current page and routes the result to mHandler, because the callback does not
     * run on the main thread and every view change is made in the handler.
     */
    private void initData() {
        // The cached copy is dropped before each request; if the request fails nothing is written
        // back, so the cache stays empty until a reply arrives.
        mAcache.remove("home1json");
        Call call = getHttpCall("apps/index/index/sign/aggregation/?page=" + page);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed pull-up asks for the same page again next time.
                if (flag) {
                    page--;
                }
                mHandler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String json = response.body().string();
                // The raw body is cached before its code is checked, so replies other than "40000"
                // are cached too.
                mAcache.put("home1json", json);
                Log(json + "fragment1");
                try {
                    JSONObject jo = new JSONObject(json);
                    // Only a reply whose "code" is the string "40000" is parsed and shown. Any
                    // other reply is cached, leaves the screen unchanged and ends the indicators.
                    if (jo.optString("code").equals("40000")) {
                        mEntitly = JSON.parseObject(json, HomeOneEntitly.class);
                        // An empty product page turns off pull-up loading and takes the
                        // full-rebuild path. That path rebuilds every section from this reply, but
                        // list is not replaced, so the product grid keeps its current items.
                        if (mEntitly.getList().getProduct().size() == 0) {
                            mBinding.refresh.setLoadMore(false);
                            mHandler.sendEmptyMessage(1);
                        } else {
                            mBinding.refresh.setLoadMore(true);
                            // flag is true only for a pull-up load. Message 2 appends the new
                            // products on the main thread to the list the current adapter already
                            // holds, so notifyDataSetChanged is enough.
                            if (flag) {
                                mHandler.sendMessage(mHandler.obtainMessage(2, mEntitly.getList().getProduct()));
                            } else {
                                // The first page replaces list, so the adapter built in message 1
                                // starts from this page alone.
                                list = mEntitly.getList().getProduct();
                                mHandler.sendEmptyMessage(1);
                            }
                        }
                    } else {
                        // Undoes the page increment from a pull-up, as onFailure does, so a
                        // rejected page is asked for again.
                        if (flag) {
                            page--;
                        }
                        mHandler.sendEmptyMessage(3);
                    }


                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log(json);
            }
        });
    }

    private void initNedd() {
        // A new adapter is built on every rebuild, so click positions always refer to the needs in
        // the current mEntitly.
        mHomeNeddAdapter = new HomeOneNeddAdapter(context, mEntitly.getList().getNeed());
        mBinding.rvNedd.setAdapter(mHomeNeddAdapter);
        mBinding.rvNedd.setLayoutManager(new FullyLinearLayoutManager(context));
        mBinding.rvNedd.setItemAnimator(new DefaultItemAnimator());
        initClickNedd();
    }

    private void initClickNedd() {

        mHomeNeddAdapter.setOnItemClickLitener(new HomeOneNeddAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mEntitly.getList().getNeed().get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

    }


    private void initFu() {
        // The marquee is filled with the "top" entries; its click callback returns a string that
        // is passed on unchanged as the information id.
        mBinding.viewfli.startWithList(mEntitly.getList().getTop());
        mBinding.viewfli.setOnItemClickLitener(new MarqueeView.OnItemClickLitener() {
            @Override
            public void OnItemClick(String string) {
                Bundle bundle=new Bundle();
                bundle.putString("id",string);
                StartActivity(ActivityInformationDetails.class,bundle);
            }
        });

    }

    private void initCompany() {
        mHomeOnePrandAdapter = new HomeOnePrandAdapter(context, mEntitly.getList().getCompany());
        mBinding.rvBrand.setAdapter(mHomeOnePrandAdapter);
        LinearLayoutManager ll = new LinearLayoutManager(context);
        // Brands scroll sideways in one row, unlike the vertical lists used for needs and news.
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvBrand.setLayoutManager(ll);
        mBinding.rvBrand.setItemAnimator(new DefaultItemAnimator());
        initClickBrand();
    }

    private void initClickBrand() {
        mHomeOnePrandAdapter.setOnItemClickLitener(new HomeOnePrandAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                bundle.putString("id", mEntitly.getList().getCompany().get(position).getCompany_id());
                StartActivity(ActivityCompany.class, bundle);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initProduct() {
        // The adapter is given list itself, so the items message 2 appends show up after
        // notifyDataSetChanged without building a new adapter.
        mHomeOneProductAdapter = new HomeOneProductAdapter(context, list);
        mBinding.rvProduct.setAdapter(mHomeOneProductAdapter);
        mBinding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        mBinding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mHomeOneProductAdapter.setOnItemClickLitener(new HomeOneProductAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                // Reads from list rather than mEntitly, so positions in pages appended by pull-up
                // still resolve to the right product.
                bundle.putString("id", list.get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }

        });
    }

    private void initInformation() {
        mHomeOneInformationAdapter = new HomeOneInformationAdapter(context, mEntitly.getList().getNews());
        mBinding.rvInformation.setAdapter(mHomeOneInformationAdapter);
        mBinding.rvInformation.setLayoutManager(new FullyLinearLayoutManager(context));
        mBinding.rvInformation.setItemAnimator(new DefaultItemAnimator());
        initClickInformation();
    }

    private void initClickInformation() {
        mHomeOneInformationAdapter.setOnItemClickLitener(new HomeOneInformationAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                bundle = new Bundle();
                bundle.putString("id", mEntitly.getList().getNews().get(position).getNews_id());
                StartActivity(ActivityInformationDetails.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    private void initHomeOneCategory() {
        mHomeOneCategoryAdapter = new HomeOneCategoryAdapter(context, mEntitly.getList().getCategory());
        mBinding.rvCategory.setAdapter(mHomeOneCategoryAdapter);
        // Grid columns follow the category count: up to 6 gives 3, 7 or 8 gives 4, and 9 or more
        // gives 5.
        if (mEntitly.getList().getCategory().size() <= 6) {
            mNumber = 3;
        } else if (mEntitly.getList().getCategory().size() <= 8) {
            mNumber = 4;
        } else if (mEntitly.getList().getCategory().size() >= 9) {
            mNumber = 5;
        } else if (mEntitly.getList().getCategory().size() == 12) {
            mNumber = 4;
        }
        // The grid is built only after mNumber is set above; for example, 7 categories give 4
        // columns.
        mBinding.rvCategory.setLayoutManager(new FullyGridLayoutManager(context, mNumber));
        mBinding.rvCategory.setItemAnimator(new DefaultItemAnimator());
        initClickCategory();
    }

    private void initClickCategory() {
        mHomeOneCategoryAdapter.setOnItemClickLitener(new HomeOneCategoryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The category screen reads this value under the key "cid", not "id" like the
                // other detail screens.
                bundle.putString("cid", mEntitly.getList().getCategory().get(position).getCategory_id());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    private void initCycle() {
        // Each map stores the target URL under "id" and the thumbnail under "image"; onImageClick
        // does not use the map and reads the URL again from mEntitly by position.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntitly.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", mEntitly.getList().getCarousel().get(i).getUrl());
            map.put("image", mEntitly.getList().getCarousel().get(i).getThumbnail());
            list.add(map);
        }
        // Each image load and tap goes back to mAdCycleViewListener; it is a field initialised
        // when the fragment is built, so it is ready before any reply arrives.
        mBinding.ivCarousel.setImageResources(list, mAdCycleViewListener);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the fragment destroys the location client; showing it again calls onResume
        // directly.
        if (hidden) {
            Log("xx  mLocationClient.stop();  ");
            if (null != mLocationClient) {
                mLocationClient.onDestroy();
            }
        } else {
            onResume();
            Log("xxonResume ");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where the fragment is destroyed before onActivityCreated
        // has created the client.
        if (null != mLocationClient) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();


    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 循环滚动ImageCycleView监听,图片加载和图片点击事件
     */
    private ImageCycleViewHome2.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome2.ImageCycleViewListener() {
        /**
         * 加载图片
         *  @param imageURL 图片链接
         *
         * @param imageView imageView
         */
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Image loading is handed to LoadImage from the base class.
            LoadImage(imageView, imageURL);
        }

        /**
         * 图片点击
         */
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            // The four detail branches differ only in the substring they look for and the screen
            // they open; all of them pass the id under "id".
            Bundle bundle = new Bundle();
            // Branches are tried in order and the first matching substring wins. The id is the
            // text after the first "id=". For example, a URL ending "news_detail?id=15" opens news
            // 15; a detail URL without "id=" opens as a web page.
            if (mEntitly.getList().getCarousel().get(postion).getUrl().contains("news_detail") && mEntitly.getList().getCarousel().get(postion).getUrl().contains("id=")) {
                // split breaks at every "id=", and index 1 keeps only the text up to the second
                // one, so "company_home?id=3&cid=9" yields "3&c".
                String id = mEntitly.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                bundle.putString("id", id);
                StartActivity(ActivityInformationDetails.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(postion).getUrl().contains("need_detail") && mEntitly.getList().getCarousel().get(postion).getUrl().contains("id=")) {
                String id = mEntitly.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                bundle.putString("id", id);
                StartActivity(ActivityAsToBuyDetail.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(postion).getUrl().contains("company_home") && mEntitly.getList().getCarousel().get(postion).getUrl().contains("id=")) {
                String id = mEntitly.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                bundle.putString("id", id);
                StartActivity(ActivityCompany.class, bundle);
            } else if (mEntitly.getList().getCarousel().get(postion).getUrl().contains("product_detail") && mEntitly.getList().getCarousel().get(postion).getUrl().contains("id=")) {
                String id = mEntitly.getList().getCarousel().get(postion).getUrl().split("id=")[1];
                bundle.putString("id", id);
                StartActivity(ActivityProductDetail.class, bundle);
            } else {
                // A URL that matches no branch opens in the web screen; an empty URL does nothing
                // when tapped.
                if (!mEntitly.getList().getCarousel().get(postion).getUrl().equals("")) {
                    bundle.putString("url", mEntitly.getList().getCarousel().get(postion).getUrl());
                    StartActivity(ActivityWeb.class, bundle);
                }
            }
        }
    };

    /**
     * Created on the main thread, so all three messages touch views safely even though they are
     * sent from the OkHttp callback thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // An empty carousel hides the view and skips initCycle, so no image listener is
                // set up for that reply.
                if (mEntitly.getList().getCarousel().size() == 0) {
                    mBinding.ivCarousel.setVisibility(View.GONE);
                } else {
                    initCycle();
                }
                // Needs and top entries are only ever made visible here, never hidden, and their
                // adapters are built whether or not they are empty.
                if (mEntitly.getList().getNeed().size() > 0) {
                    mBinding.llNedd.setVisibility(View.VISIBLE);
                }
                if (mEntitly.getList().getTop().size() > 0) {
                    mBinding.llTop.setVisibility(View.VISIBLE);
                }
                initHomeOneCategory();
                initFu();
                initCompany();
                initInformation();
                initNedd();
                initProduct();
                // Shown only after every section has been filled, so the first full reply reveals
                // a complete screen.
                mBinding.scrollView.setVisibility(View.VISIBLE);
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
                // Ends the loading indicator from the base class; messages 2 and 3 only end the
                // refresh indicators.
                stopLoad();
            }
            if (msg.what == 2) {
                //加载下一页
                list.addAll((List<HomeOneEntitly.ListBean.ProductBean>) msg.obj);
                mHomeOneProductAdapter.notifyDataSetChanged();
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
            if (msg.what == 3) {
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishRefreshLoadMore();
            }
        }
    };

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 marks a good fix; any other code is ignored and the client keeps
            // reporting.
            if (aMapLocation.getErrorCode() == 0) {
                Log("xx 定位成功  ");
                String locLat = String.valueOf(aMapLocation.getLatitude());
                String locLng = String.valueOf(aMapLocation.getLongitude());
                Log("xx   locLat:  " + locLat + "  loclng: " + locLng);
                // Coordinates are stored as decimal strings under the keys "locLat" and "loclng",
                // which differ in case, so readers must use the same spelling.
                LSharePreference.getInstance(context).setString("locLat", locLat);
                LSharePreference.getInstance(context).setString("loclng", locLng);
            }
        } else {
            Log("xx 定位失败 ");
            // Only a null location stops updates; the client is not destroyed here, so it can be
            // started again.
            mLocationClient.stopLocation();
        }
    }
}
