/*
 * Shows the detail screen of one buy request. The id comes from the intent extras and is used to
 * request the detail JSON, which fastjson parses into mEntity. A main-thread Handler then fills
 * the header, carousel, prices, recommended items and an embedded WebView. Later actions all read
 * the shared mEntity: dialing the listed mobiles, toggling the collection state with two form
 * POSTs, opening a RongIM chat, and a share dialog backed by the Umeng SDK. OkHttp callbacks hand
 * their results back through Handler messages 1, 2 and 3, so views change on the main thread. The
 * back key walks WebView history first, and when the screen came from the guide it starts the home
 * screen before finishing.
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

import com.adapter.NeddDeatilAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.Constant;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.FullyGridLayoutManager;
import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.entity.NeddDeatilEntity;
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
import org.obvaren.fcjy.databinding.ActivityActivityAsToBuyDetailBinding;

/**
 * Implements the scroll listener to fade the toolbar as the page scrolls, and the AlertView item
 * listener to receive the number picked in the two-number chooser.
 */
public class ActivityAsToBuyDetail extends BaseActivity implements RecycerScrollView.ScrollViewListener ,OnItemClickListener{

    private ActivityActivityAsToBuyDetailBinding binding;
    private WebSettings settings;
    private int page = 1;
    /**
     * Starts as an empty entity and is replaced whole by the parsed response in initData. Every
     * click handler reads through it, so they see server data only after that response has been
     * applied.
     */
    private NeddDeatilEntity mEntity = new NeddDeatilEntity();
    private String mPrice = "";
    /**
     * Set from the "id" extra for the detail request. getInitialize then overwrites it with the
     * entity's need_id, which the collect and uncollect requests send as aid.
     */
    private String mNeddId = "";
    private String mCompanyId = "";
    private NeddDeatilAdapter mNeddDeatilAdapter;
    private UMImage image = null;
    private String mShareTitle = "";
    private String mShareConytent = "";
    private String mShareUrl = "";
    private Dialog mDialog;
    /**
     * Holds the "guideurl" extra. Only the exact value "guideurl" makes back navigation start
     * ActivityMainHome first. It is null when the extra is absent, hence the null checks before
     * equals.
     */
    private String guideurl = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_activity_as_to_buy_detail);
        // initBundle must run before initData because the request URL is built from mNeddId.
        // initview makes the toolbar fully transparent before any scroll event arrives.
        initBundle();
        initview();
        initData();
        initClick();
    }

    private void initClick() {//点击事件
        binding.tvImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//图片详情预览
                // Guarded so an empty image list opens no previewer. The list is handed to
                // ActivityImageWebPerview with the "flagtwo" flag and no position.
                if(mEntity.getList().getDetail().getContent_img().size()>0) {
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                    bundle.putString("flag", "flagtwo");
                    StartActivity(ActivityImageWebPerview.class, bundle);
                }
            }
        });
        binding.ivBack.setOnClickListener(new View.OnClickListener() {//返回键
            @Override
            public void onClick(View view) {
                // Coming from the guide, the home screen is started before this one finishes. In
                // every case the arrow finishes without stepping back through WebView history.
                if(guideurl!=null){
                    if(guideurl.equals("guideurl")) {
                        Log("guide");
                        StartActivity(ActivityMainHome.class);
                    }
                }
                finish();
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View view) {
                initShare();
            }
        });
        binding.llCompany.setOnClickListener(new View.OnClickListener() {//公司
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The company id comes straight from the loaded detail, not from mCompanyId.
                bundle.putString("id",mEntity.getList().getDetail().getCompany_id());
                StartActivity(ActivityCompany.class,bundle);
            }
        });
        binding.llPhone.setOnClickListener(new View.OnClickListener() {//电话
            @Override
            public void onClick(View view) {
                // Exactly two numbers show a chooser whose item positions map to mobile index 0
                // and 1 in onItemClick. One or more than two go to the confirm dialog, which dials
                // only the first number; with no number the tap does nothing.
                if(mEntity.getList().getDetail().getMobile().size()==2){
                    getPhone2();
                }else if(mEntity.getList().getDetail().getMobile().size()>0){
                    getPhone1();
                }
            }
        });

        binding.llCollect.setOnClickListener(new View.OnClickListener() {//收藏
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)) {
                    // collect_code drives the toggle: "40005" sends collectAdd and "40006" sends
                    // collectDel; any other value does nothing. On success the handler swaps both
                    // the icon and the stored code, so the next tap takes the other branch.
                    if (mEntity.getList().getDetail().getCollect_code().equals("40005")) {
                        collect();
                    } else if (mEntity.getList().getDetail().getCollect_code().equals("40006")) {
                        alreadyCollected();
                    }
                }
            }
        });
        binding.llPrivate.setOnClickListener(new View.OnClickListener() {//私聊
            @Override
            public void onClick(View view) {
                if (UserUntil.isLogin(context)) {
                    // When the logged-in user's Rong id is this company's own "c_" id, the
                    // conversation list opens instead of a private chat with that same id.
                    if(UserUntil.getRid(context).equals("c_" + mCompanyId)){
                        RongIM.getInstance().startConversationList(context);
                    }else {
                        RongIM.getInstance().startPrivateChat(context, "c_" + mCompanyId, mEntity.getList().getDetail().getCompany_name());
                    }
                }
            }
        });
    }

    private void getPhone1() {
        // ACTION_CALL places the call straight away, so this dialog is the only confirmation step.
        // The negative button carries the 确定 label and dials mobile 0; the positive button carries
        // 取消 and only dismisses.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage("确定拨打电话吗？")
                .setNegativeButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        startActivity(new Intent( Intent.ACTION_CALL, Uri.parse( "tel:" + mEntity.getList().getDetail().getMobile().get(0))));
                                        dialog.dismiss();
                                    }
                                })
                .setPositiveButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                .create();
        customDialog.show();
    }

    private void getPhone2() {
        // The two numbers become the alert's item entries in list order, and this activity is
        // registered as the item listener, so a pick arrives in onItemClick.
        new AlertView(null, null, null, new String[]{mEntity.getList().getDetail().getMobile().get(0),mEntity.getList().getDetail().getMobile().get(1)}, null, new String[]{"取消"}, this, AlertView.Style.Alert, this).show();
    }

    private void initBundle() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if(bundle!=null){
            // Bundle.getString returns null for a missing key, so either field can be null here.
            // Without any extras, both keep their empty-string defaults.
            mNeddId = bundle.getString("id");
            guideurl = bundle.getString("guideurl");
        }
    }

    private void initData() {
        startLoad(1);
        // page is never changed in this class, so the request always asks for page 1. The user
        // token travels in the query string next to the id.
        Call call = getHttpCall("apps/index/needDetail/sign/aggregation/?id="+mNeddId+ "&token=" + UserUntil.getToken(context) + "&page=" + page);
        Log("apps/index/needDetail/sign/aggregation/?id="+mNeddId+"&token=" + UserUntil.getToken(context) + "&page=" + page + "======");
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // stopLoad runs before the body is read, so the loading indicator goes away
                // whether or not the parse succeeds.
                stopLoad();
                final String respons = response.body().string();
                Log(respons + "---sss");
                try {
                    final JSONObject jsonObject = new JSONObject(respons);
                    // Only code "40000" replaces mEntity; any other code shows the server's hint
                    // and leaves the entity untouched. Message 1 moves the view work onto the
                    // thread that owns mHandler.
                    if (jsonObject.optString("code").equals("40000")) {
                        mEntity = JSON.parseObject(respons, NeddDeatilEntity.class);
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

    private void getInitialize() {
        // mCompanyId is first set here, so the chat target and the carousel click carry the
        // company id only after the detail has loaded.
        mCompanyId = mEntity.getList().getDetail().getCompany_id();
        // The carousel is built only when there are images; with none, the cycle view gets no
        // resources.
        if(mEntity.getList().getCarousel().size()!=0) {
            initCycle();
        }
        binding.title.setText(mEntity.getList().getDetail().getTitle());
        binding.shorttitle.setText(mEntity.getList().getDetail().getShort_title());

        // An empty logo URL falls back to the launcher icon as the view background instead of
        // loading a remote image.
        if(!mEntity.getList().getDetail().getLogo().equals("")) {
            LoadImage(binding.companyLogo, mEntity.getList().getDetail().getLogo());
        }else {
            binding.companyLogo.setBackgroundResource(R.mipmap.ic_launcher);
        }
        binding.companyName.setText(mEntity.getList().getDetail().getCompany_name());
        binding.address.setText(mEntity.getList().getDetail().getBusiness());
        binding.tvTime.setText(mEntity.getList().getDetail().getDays());
        binding.tvNum.setText(mEntity.getList().getDetail().getNum());
        // The editor view is hidden only for an empty summary; a non-empty summary leaves its
        // visibility as the layout set it.
        if(mEntity.getList().getDetail().getSummary().equals("")){
            binding.mEditor.setVisibility(View.GONE);
        }
        setTvPrice();
        initProduct();
        // Title, short title and share link are captured once here, and every ShareAction built
        // later reads these copies.
        mShareTitle = mEntity.getList().getDetail().getTitle();
        mShareConytent = mEntity.getList().getDetail().getShort_title();
        mShareUrl = mEntity.getList().getDetail().getShareurl();
        mNeddId = mEntity.getList().getDetail().getNeed_id();
        // The icon mirrors collect_code: "40005" shows ic_product_collect, and any other value
        // shows ic_collects.
        if(mEntity.getList().getDetail().getCollect_code().equals("40005")){
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
        }else {
            binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
        }
    }

    private void initProduct() {
        // Recommended items are laid out two per row. Item clicks are wired right after the
        // adapter exists, because initClickProduct calls into it.
        mNeddDeatilAdapter = new NeddDeatilAdapter(context,mEntity.getList().getRecommend());
        binding.rvProduct.setAdapter(mNeddDeatilAdapter);
        binding.rvProduct.setLayoutManager(new FullyGridLayoutManager(context,2));
        binding.rvProduct.setItemAnimator(new DefaultItemAnimator());
        initClickProduct();
    }

    private void initClickProduct() {
        mNeddDeatilAdapter.setOnItemClickLitener(new NeddDeatilAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens a new instance of this same activity for the recommended need, with only
                // the "id" extra, so guideurl stays null there.
                bundle.putString("id",mEntity.getList().getRecommend().get(position).getNeed_id());
                StartActivity(ActivityAsToBuyDetail.class,bundle);
            }
        });
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there.
     * Message 1 renders the loaded detail, 2 marks the item collected, and 3 marks it uncollected.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // initView installs a WebViewClient before initWeb configures settings and loads
                // weburl. getInitialize then fills the native views from the same entity.
                initView();
                initWeb();
                if(mEntity.getList().getDetail().getContent_img().size()>0){
                    binding.tvImage.setText("点击查看大图");
                }
                getInitialize();
            }
            if (msg.what == 2) {
                // After a successful collectAdd, the code is set to "40006" so the next collect
                // tap sends collectDel.
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_collects);
                mEntity.getList().getDetail().setCollect_code("40006");
            }
            if (msg.what == 3) {
                // After a successful collectDel, the code goes back to "40005" and the icon back
                // to ic_product_collect.
                binding.ivCollec.setBackgroundResource(R.mipmap.ic_product_collect);
                mEntity.getList().getDetail().setCollect_code("40005");
            }
        }
    };

    /**
     * Splits the price into integer and decimal parts for separate text views. A comma means a
     * range whose two ends use tvPrice1/2 and tvPrice3/4. For example, "12.50,30" gives "12",
     * ".50", "30", and tvPrice4 is hidden. A single "99" gives "99" with tvPrice2 hidden.
     */
    private void setTvPrice() {
        mPrice = mEntity.getList().getDetail().getPrice();
        if (mPrice.contains(",")) {
            binding.llPrice.setVisibility(View.VISIBLE);
            // The limit -1 keeps trailing empty parts, so "10," still yields a second element,
            // which is the empty string.
            String[] strings = mPrice.split(",", -1);
            String price1 = strings[0];
            String price2 = strings[1];
            if (price1.contains(".")) {
                // split takes a regex, so the dot is escaped. Only the first two parts are shown,
                // so "12.50" becomes "12" and ".50".
                String[] split = price1.split("\\.");
                binding.tvPrice1.setText(split[0]);
                binding.tvPrice2.setText("."+split[1]);
            } else {
                binding.tvPrice2.setVisibility(View.GONE);
                binding.tvPrice1.setText(price1);
            }
            if (price2.contains(".")) {
                String[] split = price2.split("\\.");
                binding.tvPrice3.setText(split[0]);
                binding.tvPrice4.setText("."+split[1]);
            } else {
                binding.tvPrice4.setVisibility(View.GONE);
                binding.tvPrice3.setText(price2);
            }
        } else {
            if (mPrice.contains(".")) {
                String[] split = mPrice.split("\\.");
                binding.tvPrice1.setText(split[0]);
                binding.tvPrice2.setText("."+split[1]);
            } else {
                binding.tvPrice2.setVisibility(View.GONE);
                binding.tvPrice1.setText(mPrice);
            }
        }

    }

    private void initCycle() {
        // Each carousel URL is wrapped in a map under the "image" key, which is the list shape
        // setImageResources takes. displayImage later receives those URLs back.
        ArrayList<Map<String, String>> list = new ArrayList<Map<String, String>>();
        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("image", mEntity.getList().getCarousel().get(i));
            list.add(map);
        }
        binding.imagecycleview.setImageResources(list, mAdCycleViewListener);
    }

    private ImageCycleViewHome1.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewHome1.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            // Images load only when the carousel is non-empty. The URL passed in comes from the
            // maps built in initCycle.
            if(mEntity.getList().getCarousel().size() !=0) {
                LoadImage(imageView, imageURL);
            }
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion, View imageView) {
            Bundle bundle = new Bundle();
            // Clicking a slide opens the previewer at that slide's position with the carousel list
            // and the company id.
            bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getCarousel());
            bundle.putInt("position", postion);
            bundle.putString("flag", "flagtwo");
            bundle.putString("id",mCompanyId);
            StartActivity(ActivityImageWebPerview.class, bundle);
        }
    };

    private void initview() {
        // The toolbar background starts fully transparent, and onScrollChanged raises its alpha as
        // the page scrolls down.
        binding.toolbars.getBackground().setAlpha(0);
        binding.zsvView.setScrollViewListener(this);
        binding.mEditor.setEditorFontSize(18);
        binding.mEditor.setEditorFontColor(ContextCompat.getColor(context,R.color.app_text_dark));
        binding.mEditor.setPadding(10, 10, 10, 10);
    }

    @Override
    public void onScrollChanged(RecycerScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha follows the previous scroll offset. Between 11 and 349 it is half the offset, so
        // oldy 100 gives 50 and oldy 349 gives 174. At 10 or less it is 0, and from 350 it is 255.
        if (oldy < 350 && oldy > 10) {
            binding.toolbars.getBackground().setAlpha(oldy / 2);
        } else if (oldy < 20) {
            binding.toolbars.getBackground().setAlpha(0);
        } else if (oldy >= 350) {
            binding.toolbars.getBackground().setAlpha(255);
        }
    }
    private void collect() {
        // Posts the form to collectAdd with category "4" and the need id as aid. A network failure
        // is ignored, so the icon and code stay unchanged.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("title", mEntity.getList().getDetail().getTitle());
        builder.add("favorite_category", "4");
        builder.add("aid", mNeddId);
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectAdd/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // On code "40000" the hint is shown and message 2 flips the state; any other
                    // code only shows the hint.
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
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
        // Mirror of collect against collectDel. The title is not sent, and a successful reply
        // posts message 3 to flip the state back.
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("aid", mNeddId);
        builder.add("favorite_category", "4");
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall("apps/general/collectDel/sign/aggregation/", builder);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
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
        // Hands the activity's loading dialog to the Umeng SDK so it shows that dialog while
        // sharing.
        Config.dialog = dialog;//自定义loading加载框
        // An empty share_img falls back to a bundled bitmap; otherwise the SDK receives the image
        // URL.
        if(mEntity.getList().getDetail().getShare_img().equals("")) {
            image = new UMImage(this, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_acquiescent));
        }else {
            image = new UMImage(this, mEntity.getList().getDetail().getShare_img());
        }
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.item_share, null);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is sized to a fraction of the display width set by Constant.WIDTH and
        // centered. Its attributes are applied to the window before show is called.
        p.width = (int) (d.getWidth() * Constant.WIDTH);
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
            public void onClick(View view) {
                // WeChat goes through shareData, which builds the same ShareAction as the inline
                // handlers below with the WEIXIN platform.
                shareData();
                mDialog.dismiss();
            }
        });
        llWEIXIN_CIRCLE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each platform handler builds a fresh ShareAction from the captured title, text,
                // link and image, then closes the dialog. Results arrive in umShareListener.
                new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                        .withTitle(mShareTitle)
                        .withText(mShareConytent)
                        .withTargetUrl(mShareUrl)
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        LLQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                        .withTitle(mShareTitle)
                        .withText(mShareConytent)
                        .withTargetUrl(mShareUrl)
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        llQZINE.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ShareAction(context).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                        .withTitle(mShareTitle)
                        .withText(mShareConytent)
                        .withTargetUrl(mShareUrl)
                        .withMedia(image)
                        .share();
                mDialog.dismiss();
            }
        });
        llSINA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This item does not call the share SDK. When logged in, it opens
                // ActivityDorviFenPublish with the need id, the title as content and a copy of the
                // carousel URLs. The dialog is dismissed whether or not the user is logged in.
                if (UserUntil.isLogin(context)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("share_model", "need_detail");
                    bundle.putString("data_id",mEntity.getList().getDetail().getNeed_id());
                    bundle.putString("content",mEntity.getList().getDetail().getTitle());
                    ArrayList<String> list = new ArrayList<>();
                    if (mEntity.getList().getCarousel().size() > 0) {
                        for (int i = 0; i < mEntity.getList().getCarousel().size(); i++) {
                            list.add(mEntity.getList().getCarousel().get(i));
                        }
                    }
                    bundle.putStringArrayList("list",list);
                    StartActivity(ActivityDorviFenPublish.class,bundle);
                }
                mDialog.dismiss();
            }
        });
        llCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the share URL read directly from the entity, not the mShareUrl copy.
                CommonUntil.copy(mEntity.getList().getDetail().getShareurl(),context);
                Toast("复制链接成功！");
                mDialog.dismiss();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * A success shows one toast and an error another; cancelling is silent.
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

    void shareData() {
        new ShareAction(context).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener)
                .withTitle(mShareTitle)
                .withText(mShareConytent)
                .withTargetUrl(mShareUrl)
                .withMedia(image)
                .share();
    }
    private void initView() {
        // On each navigation this client clears the WebView cache and history before falling back
        // to the default handling.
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
        settings = binding.webView.getSettings();
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        // JavaScript, DOM storage, database and app cache are enabled so the page can run scripts
        // and keep local data. Zoom is allowed, but the on-screen zoom controls stay hidden.
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setSupportZoom(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);// 设置适应webview
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDisplayZoomControls(false);// 设置是否显示缩放控件
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // WebViewClientDemo intercepts image-click links from the page, and
        // WebViewChromeClientDemo takes the progress and title callbacks.
        binding.webView.setWebViewClient(new WebViewClientDemo());
        binding.webView.setWebChromeClient(new WebViewChromeClientDemo());

        binding.webView.loadUrl(mEntity.getList().getDetail().getWeburl());

        // The cache mode changes only after loadUrl, so the first load uses LOAD_DEFAULT, and
        // later loads use cached copies when they exist.
        binding.webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

    }

    @Override
    public void onBackPressed() {
        // Back first steps through WebView history and finishes the activity only when no history
        // is left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            finish();
        }
    }
    private class WebViewClientDemo extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A link containing the click-image marker opens the previewer. The text after
            // "index=" is parsed as the position, so "...&index=3" opens image 3 of content_img.
            // Every other URL is loaded inside this same WebView.
            if(url.contains("http://m.detail.example/?flag=clickimg&index=")) {
                String index = url.split("index=")[1];
                int position = Integer.parseInt(index);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("list", (ArrayList<String>) mEntity.getList().getDetail().getContent_img());
                bundle.putInt("position",position);
                bundle.putString("flag", "flagtwo");
                StartActivity(ActivityImageWebPerview.class, bundle);
            }else {
                view.loadUrl(url);
            }
            // Returning true in both branches means the WebView never handles the URL itself; only
            // the explicit loadUrl above navigates.
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }
    }
    private class WebViewChromeClientDemo extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public boolean onJsPrompt(WebView view, String url, String message, String defaultValue,
                                  JsPromptResult result) {
            return super.onJsPrompt(view, url, message, defaultValue, result);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            return super.onJsConfirm(view, url, message, result);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Umeng SDK, which needs them to finish share flows that return
        // through an activity result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 match the two numbers passed to AlertView in getPhone2; any other
        // position places no call.
        if(position == 0){
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse( "tel:" + mEntity.getList().getDetail().getMobile().get(0))));
        }else if(position ==1){
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse( "tel:" + mEntity.getList().getDetail().getMobile().get(1))));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode==KeyEvent.KEYCODE_BACK && !binding.webView.canGoBack()){
            // With page history left, back is passed on to
            // onBackPressed, which steps back inside the WebView. When the screen was opened from
            // the guide, marked by the "guideurl" extra, the main home screen is started first so
            // back does not leave the app.
            if(guideurl!=null){
                if(guideurl.equals("guideurl")) {
                    StartActivity(ActivityMainHome.class);
                }
            }
            // finish runs for the back key only; other keys keep their default handling.
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The WebView's cache and history are cleared before the activity is torn down.
        binding.webView.clearCache(true);
        binding.webView.clearHistory();
        super.onDestroy();
    }
}
