/*
 * Shows a service provider's home page. It reads the company id from the intent extras, fetches
 * the detail entity over HTTP, and uses mHandler message 1 to fill the header, the navigation grid
 * and the product strip before showing the scroll view. Network callbacks never touch views; they
 * store results in fields (mEntity, lat, lng) and post a numbered message, so view work runs on
 * the UI thread that created the handler. Taps open other screens with the company id, dial, chat,
 * toggle a favourite, hand the company's coordinates to a map app or web page, or open a share
 * dialog. An EventBus event reloads the detail after an edit.
 */
package com.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.adapter.CompanyAdapter;
import com.adapter.CompanyHlvAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.LSharePreference;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ZoomScrollView;
import com.entity.ApplyBackBean;
import com.entity.CompanyEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.eventbus.EventBus;
import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCompanyBinding;

/**
 * 服务商主页
 */

public class ActivityCompany extends BaseActivity implements ZoomScrollView.ScrollViewListener {

    /**
     * Generated binding for activity_company; it is set in onCreate before any other method
     * touches a view.
     */
    private ActivityCompanyBinding mBinding = null;
    /**
     * Id read from the extras by initBundle. It is used in every request URL or form and in the
     * chat id "c_" + id, so initBundle must run before initData.
     */
    private String mCompanyId = "";//服务商id
    /**
     * Replaced as a whole on each successful load in initData. Every click handler reads the
     * current instance, so its values are those of the latest load.
     */
    private CompanyEntity mEntity = new CompanyEntity();
    /**
     * Id and logo copied out of the entity by initView. Only the navigation grid clicks send
     * these, while the fixed rows send mCompanyId.
     */
    private String mGetCompany_id = "";
    private String mGetLogo = "";

    /**
     * Built in initShare from the logo URL, or from the launcher icon when the logo is empty. It
     * is reused by shareData.
     */
    private UMImage image = null;//分享图片
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";

    /**
     * Mirrors edit_code after initView (true for "40012", false for "40013") and is passed on to
     * the edit screen. Any other code leaves the previous value.
     */
    private boolean editable=false;
    /**
     * Extra that, when it equals "guideurl", makes the toolbar back button and the back key open
     * ActivityMainHome before finishing. It may be null when the extra is absent, hence the null
     * checks.
     */
    private String guideurl="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_company);
        // Registered before the first load so an ApplyBackBean posted while this page is alive
        // triggers onEventMainThread; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        // The device position is cached from preferences under the keys "locLat" and "loclng"
        // (spelled as they stand). Only the route-building branches of message 4 read it.
        locLat=LSharePreference.getInstance(context).getString("locLat");
        locLng=LSharePreference.getInstance(context).getString("loclng");
        initBundle();
        initBars();
        initData();
        initClicks();
    }

    private void initClicks() {

        //编辑
        mBinding.btnEditCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the edit screen with the id and the current editable flag. That screen's
                // result comes back as an ApplyBackBean event rather than through
                // onActivityResult.
                Bundle bundle=new Bundle();
                bundle.putString("cid",mCompanyId);
                bundle.putBoolean("editable",editable);
                bundle.putString("company_apply","");
                Log("xx 点击编辑  "+mCompanyId+" "+editable);
                StartActivity(ActivityApplyCompany.class,bundle);
            }
        });

        //logo点击放大
        mBinding.ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle=new Bundle();
                // Reads the logo from the current entity at tap time, so a reload after an edit
                // shows the new image.
                bundle.putString("imgurl",mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityImageSingleShow.class,bundle);
            }
        });

        //联系方式
        mBinding.rlMy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                bundle.putString("url",mEntity.getList().getCompany_info().getLogo());
                StartActivity(ActivityCompanyContactMy.class, bundle);
            }
        });

        //公司信息
        mBinding.rlCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityCompanyIntroduce.class, bundle);
            }
        });

        //产品信息
        mBinding.rlProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", mCompanyId);
                StartActivity(ActivityProductMessage.class, bundle);
            }
        });

        mBinding.tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });

        //拨打电话
        mBinding.tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPhone();
            }
        });

        //私信联系
        mBinding.tvMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing when the user is not logged in. The chat id is "c_" plus the
                // company id, e.g. id 12 gives "c_12".
                if (UserUntil.isLogin(context)) {
                    // When the logged-in user's chat id equals this company's chat id, the
                    // conversation list opens instead of a private chat with that same id.
                    if (UserUntil.getRid(context).equals("c_" + mCompanyId)) {
                        RongIM.getInstance().startConversationList(context);
                    } else {
                        RongIM.getInstance().startPrivateChat(context, "c_" + mCompanyId, mEntity.getList().getCompany_info().getName());
                    }
                }
            }
        });

        //定位到服务商
        mBinding.tvLoc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initGetLatLng();
            }
        });

        //分享服务商
        mBinding.tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare();
            }
        });

        //分享图标
        mBinding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initShare();
            }
        });

        //拨打电话布局
        mBinding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPhone();
            }
        });

        //收藏/取消收藏
        mBinding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)) {
                    // The current collect_code picks the request: "40005" calls collect() and
                    // "40006" calls alreadyCollected(). Messages 2 and 3 flip the code after
                    // success, so the next tap takes the other branch. Any other code does
                    // nothing.
                    if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }
            }
        });
    }

    /**
     * Asks for confirmation before dialling. The button labelled 确定 is attached as the negative
     * button and places the call; 取消 only dismisses.
     */
    void setPhone() {
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage("确定拨打电话吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // ACTION_CALL dials at once rather than opening the dialer, so it
                                // depends on the app holding the phone-call permission. The number
                                // comes from the entity loaded last.
                                startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mEntity.getList().getCompany_contact().getTelephone())));
                                dialog.dismiss();
                            }
                        }
                ).setPositiveButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        customDialog.show();
    }

    /**
     * With no extras, mCompanyId and guideurl keep their initial empty strings. With extras but a
     * missing key, Bundle.getString returns null for that field.
     */
    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            mCompanyId = bundle.getString("id");
            guideurl=bundle.getString("guideurl");
        }
    }

    /**
     * Loads the company detail; on code 40000 the whole entity is replaced and message 1 rebuilds
     * the view. A network failure, another code or an unreadable reply stops the loading indicator
     * and says so.
     */
    private void initData() {
        // Shows the loading indicator. Every path of the callback below either posts message 1,
        // which stops it after building the view, or calls stopLoad directly.
        startLoad(3);

        // The token is included so the reply can carry per-user values such as collect_code and
        // edit_code.
        String url = "apps/company/detail/sign/aggregation/?id=" + mCompanyId + "&token=" + UserUntil.getToken(context);
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read here, on OkHttp's callback thread. Only the message sent to
                // mHandler moves the work back to the UI thread.
                String s = response.body().string();
                Log(s+"--Company");
                try {
                    JSONObject j = new JSONObject(s);
                    // Only code "40000" is treated as success. The whole reply is then parsed a
                    // second time into CompanyEntity, replacing mEntity before message 1 reads it.
                    if (j.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(s, CompanyEntity.class);
                        mHandler.sendEmptyMessage(1);
                    } else {
                        stopLoad();
                        Toast(j.optString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    stopLoad();
                    Toast("网络错误");
                }

            }
        });
    }

    /**
     * Horizontal product adapter. It is recreated on every message 1, so a reload after an edit
     * rebinds the list to the new entity's product list.
     */
    private CompanyHlvAdapter mCompanyHlvAdapter;

    /**
     * Binds company_product to rvHListView with a horizontal LinearLayoutManager, then attaches
     * the click handler. The handler must follow the adapter's creation because it is set on that
     * instance.
     */
    private void initCompanyProduct() {
        mCompanyHlvAdapter = new CompanyHlvAdapter(context, mEntity.getList().getCompany_product());
        mBinding.rvHListView.setAdapter(mCompanyHlvAdapter);
        LinearLayoutManager ll = new LinearLayoutManager(context);
        ll.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvHListView.setLayoutManager(ll);
        mBinding.rvHListView.setItemAnimator(new DefaultItemAnimator());
        initCompanyProductClick();
    }

    private void initCompanyProductClick() {
        mCompanyHlvAdapter.setOnItemClickLitener(new CompanyHlvAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the product list of the current entity, which is the list
                // this adapter was built from.
                bundle.putString("id", mEntity.getList().getCompany_product().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }

        });
    }

    private CompanyAdapter mCompanyAdapter;

    /**
     * Fills rvGridView from company_navigation as a three-column grid. FullyGridLayoutManager
     * comes from the custom package and is used instead of the stock grid manager.
     */
    private void initAvigation() {
        mCompanyAdapter = new CompanyAdapter(context, mEntity.getList().getCompany_navigation());
        mBinding.rvGridView.setAdapter(mCompanyAdapter);
        mBinding.rvGridView.setLayoutManager(new FullyGridLayoutManager(context, 3));
        mBinding.rvGridView.setItemAnimator(new DefaultItemAnimator());
        initAvigationGrClick();
    }

    private void initAvigationGrClick() {
        mCompanyAdapter.setOnItemClickLitener(new CompanyAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // mGetCompany_id and mGetLogo are already set because message 1 calls initView
                // before initAvigation.
                bundle.putString("id", mGetCompany_id);
                bundle.putString("url", mGetLogo);
                // Each item's company_flag picks the screen. For example, "company_album" opens
                // ActivityCompanyPhoto, "company_map" fetches coordinates instead of opening a
                // screen, and an unknown flag does nothing.
                if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_introduction")) {
                    StartActivity(ActivityCompanyIntroduce.class, bundle);

                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_product")) {
                    StartActivity(ActivityProductMessage.class, bundle);

                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_contact")) {
                    StartActivity(ActivityCompanyContactMy.class, bundle);

                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_need")) {
                    StartActivity(ActivityAskToBuy.class, bundle);

                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_album")) {
                    StartActivity(ActivityCompanyPhoto.class, bundle);

                } else if (mEntity.getList().getCompany_navigation().get(position).getCompany_flag().equals("company_map")) {
                    initGetLatLng();

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }


    /**
     * The company's coordinates as strings from the map endpoint. They are set just before message
     * 4 and read only by that message.
     */
    private String lat;
    private String lng;
    /**
     * The device position from preferences. In the second map branch, an empty locLat is replaced
     * by the company's own coordinates as the route origin.
     */
    private String locLat;
    private String locLng;
    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed; that is
     * caught and turned into false. Any found package gives true.
     */
    private boolean isPkgInstalled(String pkgName) {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = context.getPackageManager();
            packageInfo = packageManager.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    //拿到服务商具体位置
    private void initGetLatLng() {
        // Fetches coordinates fresh on every tap rather than reusing lat and lng. It is reached
        // from the location row and from the "company_map" grid item.
        Call call = getHttpCall("apps/company/map/sign/aggregation/?id=" + mCompanyId);
        call.enqueue(new Callback() {
            // A network failure is ignored, so the tap shows no feedback.
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                Log("xx comloc  "+s);
                try {
                    JSONObject j = new JSONObject(s);
                    if (j.optString("code").equals("40000")) {
                        // getString throws JSONException when "list", "lat" or "lng" is missing.
                        // That is caught below, message 4 is not sent and the tap ends silently.
                        lat = j.getJSONObject("list").getString("lat");
                        lng = j.getJSONObject("list").getString("lng");
                        mHandler.sendEmptyMessage(4);
                    } else {
                        // Uses getString rather than optString, so a failure reply without "hint"
                        // also ends in the catch with no toast.
                        Toast(j.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }


    /**
     * 设置数据
     */
    private void initView() {

        // Two separate checks rather than if/else. A value other than "40012" or "40013" leaves
        // both the button visibility and editable unchanged.
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40012")){
            mBinding.btnEditCode.setVisibility(View.VISIBLE);
            editable=true;
        }
        if (mEntity.getList().getCompany_info().getEdit_code().equals("40013")){
            mBinding.btnEditCode.setVisibility(View.GONE);
            editable=false;
        }
        // An empty background URL falls back to the bundled ic_bg_company image. Otherwise the
        // image is loaded from the URL.
        if (mEntity.getList().getCompany_info().getBgimg().equals("")) {
            mBinding.ivImage.setBackgroundResource(R.mipmap.ic_bg_company);
        } else {
            LoadImage(mBinding.ivImage, mEntity.getList().getCompany_info().getBgimg());
        }

        LoadImage(mBinding.ivHead, mEntity.getList().getCompany_info().getLogo());
        mBinding.tvCompanyName.setText(mEntity.getList().getCompany_info().getName());
        mBinding.tvIntroduction.setText(mEntity.getList().getCompany_introduction());
        mBinding.tvAddress.setText(mEntity.getList().getCompany_contact().getAddress());
        mBinding.tvTelephone.setText(mEntity.getList().getCompany_contact().getTelephone());

        // The favourite icon follows the same two codes that the tap handler and messages 2 and 3
        // use; other codes keep the icon from the layout.
        if (mEntity.getList().getCompany_info().getCollect_code().equals("40005")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
        } else if (mEntity.getList().getCompany_info().getCollect_code().equals("40006")) {
            mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
        // These copies feed the navigation grid clicks and shareData; initView must run before
        // either is used.
        mGetCompany_id = mEntity.getList().getCompany_info().getCompany_id();
        mGetLogo = mEntity.getList().getCompany_info().getLogo();
        mShareTitle = mEntity.getList().getCompany_info().getName();
        mShareUrl = mEntity.getList().getCompany_info().getShare_url();
    }

    /**
     * 设置头部
     */
    private void initBars() {
        // The toolbar background starts fully transparent; onScrollChanged raises its alpha as the
        // page scrolls.
        mBinding.toolbars.getBackground().setAlpha(0);
        mBinding.zsvView.setScrollViewListener(this);
        mBinding.toolbars.setNavigationIcon(R.mipmap.ic_back);
        mBinding.toolbars.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar back button and onKeyDown share this rule: when the page was opened
                // with the "guideurl" marker, home is started first so leaving this page does not
                // end the task.
                if (guideurl!=null&& guideurl.equals("guideurl")){
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
    }


    /*
     * 已经收藏过了
     * */
    private void alreadyCollected() {
        //在这里走接口取消收藏
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Form for removing the favourite: aid is the company id, favorite_category "3", and the
        // user token. collect() sends the same category and aid, so the two requests address the
        // same favourite.
        builder.add("aid", mCompanyId);
        builder.add("favorite_category", "3");
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        // Message 3 switches the icon and sets collect_code to "40005" on the UI
                        // thread. A non-40000 reply only shows the hint and leaves both as they
                        // were.
                        mHandler.sendEmptyMessage(3);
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
     * 添加收藏
     */
    private void collect() {
        // Form for adding the favourite. Besides aid, category and token, it sends the company
        // name as title.
        FormEncodingBuilder builder =new FormEncodingBuilder();
        builder.add("title", mEntity.getList().getCompany_info().getName());
        builder.add("favorite_category", "3");
        builder.add("aid", mCompanyId);
        builder.add("token",UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectAdd/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String s = response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(s);
                    if (jsonObject.optString("code").equals("40000")){
                        Toast(jsonObject.optString("hint"));
                        // Message 2 is the counterpart of message 3: it sets the collected icon
                        // and collect_code "40006". A network failure does nothing.
                        mHandler.sendEmptyMessage(2);
                    }else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }



    /**
     * Created while the activity is constructed, so it handles messages on the UI thread. It
     * dispatches on msg.what: 1 builds the page, 2 and 3 update the favourite state, 4 starts
     * navigation.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Fills the fields, grid and product list from mEntity, then hides the loader and
            // shows the scroll view. The view stays hidden until the first successful load.
            if (msg.what == 1) {
                initView();
                initAvigation();
                initCompanyProduct();
                stopLoad();
                mBinding.zsvView.setVisibility(View.VISIBLE);
            }

            // The entity's collect_code is updated as well as the icon, because the favourite tap
            // handler decides by collect_code and not by the icon.
            if (msg.what == 2) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                mEntity.getList().getCompany_info().setCollect_code("40006");
            }

            if (msg.what == 3) {
                mBinding.ivCollec.setBackgroundResource(R.mipmap.ic_collectn);
                mEntity.getList().getCompany_info().setCollect_code("40005");
            } else if (msg.what == 4) {
                if (isPkgInstalled("com.autonavi.minimap")) {
                    Log("xx 该手机安装高德地图  ");
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse("androidamap://navi?sourceApplication=" +
                            "示例应用&poiname=" + mEntity.getList().getCompany_info().getName() + "&lat=" + lat + "+&lon=" + lng + "&dev=1&style=2"));
                    intent.addCategory("android.intent.category.DEFAULT");
                    intent.setPackage("com.autonavi.minimap");
                    context.startActivity(intent);

                } else {
                    Log("xx 没有安装高德地图  ");
                    //启动百度地图
                    if (isPkgInstalled("com.baidu.BaiduMap")) {
                        Log("xx 百度地图  ");
                        try {
                            // This fallback only affects the second map branch. The origin then
                            // equals the destination when no position was stored.
                            if (CommonUntil.isEmpty(locLat)){
                                locLat=lat;
                                locLng=lng;
                            }
                            // Intent.getIntent parses an "intent:" URI whose fragment names the
                            // scheme and target package. A malformed URI throws, and the catch
                            // below shows 地址解析错误.
                            Intent intent = Intent.getIntent("intent://map/direction?" +
                                    "origin=latlng:"+locLat+","+locLng+"|name:我的位置" +   //起点
                                    "&destination=latlng:"+lat+","+lng+"|name:"+mEntity.getList().getCompany_info().getName()+ //终点
                                    "&mode=driving"+           //导航路线方式
                                    "&src=示例应用#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
                            context.startActivity(intent); //启动调用
                        }catch (Exception e){
                            e.printStackTrace();
                            // This catch also covers a failure of startActivity, such as no
                            // activity being able to handle the parsed intent.
                            Toast.makeText(context, "地址解析错误", Toast.LENGTH_SHORT).show();
                        }

                    } else {//系统中都没有地图应用

                        Log("xx 高德，百度等地图都没装  ");
                        Bundle bundle=new Bundle();
                        // The web fallback uses locLat and locLng as read from preferences; the
                        // empty-origin substitution above is not applied here.
                        String url ="http://m.amap.com/?from="+locLat+","+locLng+"(from)&to="+lat+","+lng+"(to)&type=0&opt=0";
                        Log("xx url   "+url);
                        bundle.putString("url",url);
                        StartActivity(ActivityWeb.class,bundle);
                    }
                }
            }
        }
    };

    /**
     * 当ScrollView滑动时的监听
     */
    @Override
    public void onScrollChanged(ZoomScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Maps the previous scroll offset to toolbar alpha. At oldy 200 the alpha is 100 (oldy /
        // 2). At oldy 10 or less it is 0, and from 350 upward it is 255, fully opaque. An offset
        // from 11 to 349 always takes the first branch.
        if (oldy < 350 & oldy > 10) {
            mBinding.toolbars.getBackground().setAlpha(oldy / 2);
        } else if (oldy < 20) {
            mBinding.toolbars.getBackground().setAlpha(0);
        } else if (oldy >= 350) {
            mBinding.toolbars.getBackground().setAlpha(255);
        }

    }



    //分享布局
    private Dialog mDialog;

    /**
     * Builds a share dialog that is 90% of the display width. On a 1080-pixel-wide display that is
     * 972. Each platform row shares the company name, its share_url and the image, then dismisses
     * the dialog.
     */
    private void initShare() {
        Config.dialog = dialog;
        // An empty logo URL falls back to the launcher icon decoded as a bitmap. Otherwise the
        // image is loaded by URL.
        if (mEntity.getList().getCompany_info().getLogo().equals("")) {
            image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        } else {
            image = new UMImage(this, mEntity.getList().getCompany_info().getLogo());
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = (int) (d.getWidth() * 0.9);
        dialogWindow.setGravity(Gravity.CENTER);
        mDialog.onWindowAttributesChanged(p);
        dialogWindow.setAttributes(p);

        LinearLayout llWEIXIN = (LinearLayout) view.findViewById(R.id.llWEIXIN);
        LinearLayout llWEIXIN_CIRCLE = (LinearLayout) view.findViewById(R.id.llWEIXIN_CIRCLE);
        LinearLayout LLQQ = (LinearLayout) view.findViewById(R.id.LLQQ);
        LinearLayout llQZINE = (LinearLayout) view.findViewById(R.id.llQZINE);
        LinearLayout llSINA = (LinearLayout) view.findViewById(R.id.llSINA);
        LinearLayout llCopy = (LinearLayout) view.findViewById(R.id.llCopy);
        Button btnCancel = (Button) view.findViewById(R.id.btnCancel);
        //微信好友分享
        llWEIXIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Share text is a single space here; the QZONE row below uses the company name
                // instead.
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).
                        withTitle(mEntity.getList().getCompany_info().getName()).withText(" ").withTargetUrl(mEntity.getList().getCompany_info().getShare_url()).withMedia(image).share();
                mDialog.dismiss();
            }
        });

        //微信朋友圈分享
        llWEIXIN_CIRCLE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener).
                        withTitle(mEntity.getList().getCompany_info().getName()).withText(" ").withTargetUrl(mEntity.getList().getCompany_info().getShare_url()).withMedia(image).share();
                mDialog.dismiss();
            }
        });

        //QQ好友分享
        LLQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).
                        withTitle(mEntity.getList().getCompany_info().getName()).withText(" ").withTargetUrl(mEntity.getList().getCompany_info().getShare_url()).withMedia(image).share();
                mDialog.dismiss();
            }
        });

        //QQ空间
        llQZINE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).
                        withTitle(mEntity.getList().getCompany_info().getName()).withText(mEntity.getList().getCompany_info().getName()).withTargetUrl(mEntity.getList().getCompany_info().getShare_url()).withMedia(image).share();
                mDialog.dismiss();
            }
        });

        //发布到朋友圈
        llSINA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This row opens the in-app publish screen, not an external platform. It passes
                // the company id, name and a one-item list with the logo. When the user is not
                // logged in it only dismisses the dialog.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_model", "company_home");
                    bundle.putString("data_id", mEntity.getList().getCompany_info().getCompany_id());
                    bundle.putString("content", mEntity.getList().getCompany_info().getName());
                    ArrayList<String> list = new ArrayList<>();
                    list.add(mEntity.getList().getCompany_info().getLogo());
                    bundle.putStringArrayList("list", list);
                    StartActivity(ActivityDorviFenPublish.class, bundle);
                }
                mDialog.dismiss();
            }
        });

        //复制
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies share_url to the clipboard through CommonUntil and confirms with a toast.
                CommonUntil.copy(mEntity.getList().getCompany_info().getShare_url(), context);
                Toast("复制链接成功！");
                mDialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 分享
     */
    void shareData() {
        // Shares to SHARE_MEDIA.WEIXIN using the title and URL cached by initView, mShareConytent
        // as text, and the image built by the last initShare.
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).
                withTitle(mShareTitle).withText(mShareConytent).withTargetUrl(mShareUrl).withMedia(image).share();
    }

    /**
     * One listener shared by every share action here. Success and error show a toast, and a cancel
     * shows nothing.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK receives results from the platform apps through this forward; without it
        // the listener callbacks above may not fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * EventBus delivers this on the main thread, judging by the method-name convention. A true
     * status, such as after the edit screen submits, reloads the whole page through initData; a
     * false status is ignored.
     */
    public void onEventMainThread(ApplyBackBean bean) {
        if (bean.isStatus()) {
            initData();
            Log("xx 提交后刷新  ");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register in onCreate, so the bus no longer delivers events to
        // a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key behaves like the toolbar back button: it may start home, then finishes. The
        // event is still passed to the superclass afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (guideurl!=null&& guideurl.equals("guideurl")){
                StartActivity(ActivityMainHome.class);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
