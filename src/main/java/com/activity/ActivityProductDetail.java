/*
 * Shows one product's detail screen: it fetches the product by id, fills the header, carousel, web
 * description and recommended grid, and handles the contact, favourite, chat and share actions.
 * onCreate reads the intent extras, prepares the views and starts the request. The OkHttp callback
 * runs off the UI thread, so it stores the parsed entity in mEntity and posts a message to
 * mHandler, which updates the views on the main thread. The favourite add and remove requests go
 * through the same handler, which keeps the heart icon and the entity's collect code in step.
 * Click handlers read mEntity, so they only have data after the first successful response.
 */
package com.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.ProductDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.entity.ProductDetailEntity;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import io.rong.imkit.RongIM;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityProductDetailBinding;

public class ActivityProductDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener, OnItemClickListener {

    /**
     * Sent as the page query parameter of the detail request; nothing here changes it, so every
     * request asks for page 1.
     */
    private int page = 1;
    /**
     * Replaced as a whole by the parsed response on success, and read by every click handler and
     * by the handler messages.
     */
    private ProductDetailEntity mEntity = new ProductDetailEntity();
    private String mPrice = "";
    private WebSettings settings;
    /**
     * Starts as the intent's "id" extra for the detail request, then is overwritten in
     * getInitialize with the server's product_id, which the favourite add and remove requests send
     * as "aid".
     */
    private String mProductId = "";
    private UMImage image = null;
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    /**
     * Holds the intent's "guideurl" extra; Bundle.getString returns null when the key is absent,
     * so every check on it tests for null first.
     */
    private String guideurl = "";
    private Dialog mDialog;
    private ActivityProductDetailBinding binding;
    private ProductDeatilAdapter mProductDeatilAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the init steps below, because each of them reaches views
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);
        // initBundle must run before initData, which builds the request URL from mProductId.
        initBundle();
        initview();
        initData();
        initClick();
    }

    private void initClick() {
        binding.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview opens only when the detail has content images. The cast below throws
                // ClassCastException if the parsed list is not an ArrayList.
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                    bundle1.putString("flag", "flagtwo");
                    StartActivity(ActivityImageWebPerview.class, bundle1);
                }
            }
        });
        binding.mEditor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast("sss");
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the screen was opened from the guide, the home screen is started before
                // this one finishes, so the user does not leave the app.
                if (guideurl != null && guideurl.equals("guideurl")) {
                    Log("guide");
                    StartActivity(ActivityMainHome.class);
                }
                finish();
            }
        });
        //分享
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initShare();
            }
        });
        //企业详情
        binding.llCompany.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityCompany.class, bundle1);
            }
        });
        //电话
        binding.llPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exactly two numbers open a chooser whose item positions map to onItemClick. Any
                // other count dials the first number only; with no number nothing opens.
                if (mEntity.getList().getDetail().getMobile().size() == 2) {
                    getPhone2();
                } else if (mEntity.getList().getDetail().getMobile().size() > 0) {
                    getPhone1();
                }

            }
        });
        //收藏
        binding.llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //收藏
                if (UserUntil.isLogin(context)) {
                    if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getDetail().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }
            }
        });

        binding.llPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    //联系客服
                    if (UserUntil.isLogin(context) &&
                            !mEntity.getList().getDetail().getCompany_id().equals("")) {
                        // If the logged-in user's chat id is this company's own id ("c_" plus
                        // company_id), the conversation list opens instead of a chat with itself.
                        // An empty company_id skips chat altogether.
                        if (UserUntil.getRid(context).equals("c_" + mEntity.getList().getDetail().getCompany_id())) {
                            RongIM.getInstance().startConversationList(context);
                        } else {
                            RongIM.getInstance().startPrivateChat(context, "c_" + mEntity.getList().getDetail().getCompany_id(), mEntity.getList().getDetail().getCompany_name());
                        }
                    }
                }
            }
        });
    }

    /**
     * Shows a confirm dialog for the first number. The button labelled as confirm is set as the
     * negative button and places the call with ACTION_CALL, which dials at once and needs the
     * CALL_PHONE permission. The other button only dismisses.
     */
    private void getPhone1() {
        CustomDialog customDialog = new CustomDialog.Builder(context).setMessage("确定拨打电话吗？").setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0).toString())));
                dialog.dismiss();
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create();
        customDialog.show();
    }

    /**
     * Lists both numbers as selectable items plus one cancel button. This activity is the
     * listener, so a tap reaches onItemClick with the item's position.
     */
    private void getPhone2() {
        AlertView alertView = new AlertView(null, null, null,
                new String[]{mEntity.getList().getDetail().getMobile().get(0).toString(), mEntity.getList().getDetail().getMobile().get(1).toString()},
                null, new String[]{"取消"}, this, AlertView.Style.Alert, this);
        alertView.show();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, mProductId and guideurl keep their empty defaults and the request is
        // sent with an empty id.
        if (bundle != null) {
            mProductId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(1);
        // GET request whose query carries the product id, the user's token and the page number.
        // startLoad above shows progress, and both callback paths call stopLoad.
        Call call = getHttpCall("apps/product/detail/sign/aggregation/?id=" + mProductId + "&token=" + UserUntil.getToken(context) + "&page=" + page);
        Log("apps/product/detail/sign/aggregation/?id=" + mProductId + "&page=" + page + "======");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String respons = response.body().string();
                Log(respons + "---sss");
                try {
                    JSONObject jsonObject = new JSONObject(respons);
                    // Only code 40000 is parsed into the entity. Any other code shows the server's
                    // hint and leaves the screen unfilled. Bad JSON is only logged.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(respons, ProductDetailEntity.class);
                        // The callback thread must not touch views, so message 1 hands the UI
                        // update to mHandler.
                        mHandler.sendEmptyMessage(1);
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
     * Built while the activity is constructed on the main thread, so handleMessage runs on the UI
     * thread. what 1 fills the screen after a load, 2 follows a successful favourite add, and 3
     * follows a successful removal.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (mEntity.getList().getDetail().getContent_img().size() > 0) {
                    binding.tvImage.setText("点击查看大图");
                }
                getInitialize();
            }
            if (msg.what == 2) {
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                // Setting the code to 40006 makes the next tap on the favourite button send the
                // remove request.
                mEntity.getList().getDetail().setCollect_code("40006");
            }
            if (msg.what == 3) {
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
                // Back to 40005, so the next tap adds the favourite again.
                mEntity.getList().getDetail().setCollect_code("40005");
            }
        }
    };


    private void getInitialize() {
        // initView installs one WebViewClient and initWeb then sets WebViewClientDemo, so the
        // later client is the one that stays in effect.
        initView();
        initWeb();
        // The carousel is built only when the list has images; an empty list leaves the cycle view
        // unset.
        if (mEntity.getList().getCarousel().size() != 0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());
        // An empty logo URL falls back to the launcher icon as the logo background.
        if (!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        } else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        binding.tvmPrice.setmPrice(mEntity.getList().getDetail().getPrice());
        initProduct();
        mShareTitle = mEntity.getList().getDetail().getTitle();
        mShareConytent = mEntity.getList().getDetail().getShort_title();
        mShareUrl = mEntity.getList().getDetail().getShareurl();
        // From here on the favourite requests use the id the server returned, not the one from the
        // intent.
        mProductId = mEntity.getList().getDetail().getProduct_id();
        //判断是否收藏，显示心形
        if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        } else {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
    }

    private void initProduct() {
        // Recommended products are shown in a two-column grid, and tapping one is handled by
        // initClickProduct.
        mProductDeatilAdapter = new ProductDeatilAdapter(context, mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mProductDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context, 2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mProductDeatilAdapter.setOnItemClickLitener(new ProductDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens a new instance of this same activity for the tapped recommendation, keyed
                // by its product_id.
                bundle.putString("id", mEntity.getList().getRecommend().get(position).getProduct_id());
                StartActivity(ActivityProductDetail.class, bundle);
            }
        });
    }

    private void initCycle() {
        // The cycle view takes a list of maps, so each carousel URL is wrapped under the key
        // "image"; three URLs give three one-entry maps.
        ArrayList<Map<String, String>> list = new ArrayList<>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding. imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private void initview() {
        // The toolbar starts fully transparent; onScrollChanged raises its alpha as the page
        // scrolls.
        binding.toolbars.getBackground().setAlpha(0);

        binding.zsvView.setScrollViewListener(this);

        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context, R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }


    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha follows the previous scroll offset. oldy 200 gives 100 and oldy 349 gives 174. At
        // 350 or more it jumps to 255. At 10 or below the first test fails, oldy < 20 holds and
        // alpha is 0. Offsets 11 to 19 take the first branch, giving 5 to 9.
        if (oldy < 350 && oldy > 10) {
            binding.toolbars.getBackground().setAlpha(oldy / 2);
        } else if (oldy < 20) {
            binding.toolbars.getBackground().setAlpha(0);
        } else if (oldy >= 350) {
            binding.toolbars.getBackground().setAlpha(255);
        }

    }

    private void collect() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("title", mEntity.getList().getDetail().getTitle());
        // Category "2" and aid together name this product as the favourite; the remove request
        // sends the same pair.
        builder.add("favorite_category", "2");
        builder.add("aid", mProductId);
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectAdd/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        // Message 2 switches the heart and the stored code only after the server
                        // confirms; on other codes only the hint is shown.
                        mHandler.sendEmptyMessage(2);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void alreadyCollected() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("aid", mProductId);
        builder.add("favorite_category", "2");
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectDel/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(com.squareup.okhttp.Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                        // Message 3 restores the not-collected icon and code after a confirmed
                        // removal.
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


    private void initShare() {

        Config.dialog = dialog;
        // Every platform share uses the launcher icon as its image, with the title, short title
        // and share URL taken in getInitialize.
        image = new UMImage(ActivityProductDetail.this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // A new dialog is built each time the share button is tapped, so its listeners always
        // close over the current field values.
        mDialog = new Dialog(context);
        // 去掉标题栏
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        // 将属性设置给窗体
        Window dialogWindow = mDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog width is the screen width scaled by Constant.WIDTH; the height is left as the
        // layout gives it.
        p.width = (int) (d.getWidth() * Constant.WIDTH); // 宽度按屏幕宽度比例设置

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

        llWEIXIN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareData();
                mDialog.dismiss();
            }
        });
        llWEIXIN_CIRCLE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withTitle(mShareTitle.toString()).withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        LLQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withTitle(mShareTitle.toString()).withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();

                mDialog.dismiss();
            }
        });
        llQZINE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withTitle(mShareTitle.toString()).withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        llSINA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This option does not call the share SDK. A logged-in user is sent to the in-app
                // publish screen with the product id, title and a copy of the carousel URLs. The
                // dialog closes whether or not the user is logged in.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_model", "product_detail");
                    bundle.putString("data_id", mEntity.getList().getDetail().getProduct_id());
                    bundle.putString("content", mEntity.getList().getDetail().getTitle());
                    ArrayList<String> list = new ArrayList<>();
                    if (mEntity.getList().getCarousel().size() > 0) {
                        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                            list.add(mEntity.getList().getCarousel().get(i));
                        }
                    }
                    bundle.putStringArrayList("list", list);
                    StartActivity(ActivityDorviFenPublish.class, bundle);
                }
                mDialog.dismiss();
            }
        });
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the share URL to the clipboard through CommonUntil.
                CommonUntil.copy(mEntity.getList().getDetail().getShareurl(), context);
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
     * WeChat share, called from the first option in the share dialog; it uses the same fields and
     * listener as the other platform options.
     */
    void shareData() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle(mShareTitle.toString()).withText(mShareConytent.toString()).withTargetUrl(mShareUrl.toString())
                .withMedia(image)
                .share();
    }

    /**
     * Receives each share result from the SDK: success and error show a toast, and cancel does
     * nothing.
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


    private void initView() {
        // Each link first clears the WebView's cache and history, then the default handling
        // applies.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }

    private void initWeb() {
        // JavaScript, DOM storage, database, file access and zoom are switched on for the product
        // description page. The zoom buttons are hidden, so only pinch zoom is left.
        settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true); // 允许开启多窗口
        settings.setJavaScriptEnabled(true);// 支持js
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 允许js弹出窗口
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(true);//启动内置缩放装置
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true); // 允许访问文件
        settings.setSupportZoom(true); // 支持缩放
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS); // 自适应
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false); // 隐藏默认图标
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT); // setCacheMode()，参数设置
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());
        // The description page URL comes from the detail's weburl field.
        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());

        // The cache mode is changed to cache-first only after loadUrl has been issued.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    /**
     * Handles the description page's navigation: image-click links open the native image preview,
     * and other links load inside the same WebView.
     */
    private class WebViewClientDemo extends WebViewClient {
        public void onPageStarted(WebView view, String url,
                                  Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The number after "index=" is the tapped image's position in the content images;
            // "...index=3" splits to "3" and opens the preview at position 3. A value that is not
            // a number throws NumberFormatException.
            if (url.contains("http://shop.m.example/?flag=clickimg&index=")) {
                String[] split = url.split("index=");
                int position = Integer.parseInt(split[1]);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                bundle.putInt("position", position);
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            } else {
                view.loadUrl(url);
            }
            // Returning true in both branches means the WebView never handles a link by itself,
            // since every other link is loaded here by an explicit call.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            // 加载的网页出错时会调用这个方法
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * WebChromeClient需要处理alert等弹出框，页面加载时的进度条，可以显示页面的title等业务逻辑
     */
    private class WebViewChromeClientDemo extends WebChromeClient {
        // 设置网页加载的进度条
        public void onProgressChanged(WebView view, int newProgress) {

        }

        // 设置应用程序的标题title
        public void onReceivedTitle(WebView view, String title) {

        }

        /**
         * The JavaScript alert, prompt and confirm callbacks each return the base class result, so
         * the WebView's default dialog handling applies.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message,
                                  String defaultValue, JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);

        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message,
                                   JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the description page's history and closes the screen only when
        // there is nothing left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();// 如果有上一个页面，则返回上一个页面
        } else {
            finish();// 否则关闭该页面
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK gets the results returned by the platform apps here, so its listener
        // callbacks can fire.
        UMShareAPI.get(ActivityProductDetail.this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Opened from the guide, the back key launches the home screen and closes; otherwise keys take
     * their normal course, back through onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (guideurl != null && guideurl.equals("guideurl")) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Drives the carousel: it loads each image URL and opens the full-screen preview at the tapped
     * index.
     */
    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            Bundle bundle1 = new Bundle();
            bundle1.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getCarousel());
            bundle1.putInt("position", postion);
            bundle1.putString("flag", "flagtwo");
            // The preview also gets the company id alongside the carousel list, the index and the
            // flag.
            bundle1.putString("id", mEntity.getList().getDetail().getCompany_id());
            StartActivity(ActivityImageWebPerview.class, bundle1);
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images are only loaded while the carousel list is non-empty.
            if (mEntity.getList().getCarousel().size() != 0) {
                LoadImage(imageView, imageURL);
            }
        }
    };

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 are the two numbers listed by getPhone2 and dial directly; any other
        // position does nothing.
        if (position == 0) {
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(0))));
        } else if (position == 1) {
            startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:" + mEntity.getList().getDetail().getMobile().get(1))));
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView's cache and history are cleared before the activity is torn down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }
}
