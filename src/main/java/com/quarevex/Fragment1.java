/*
 * Home-screen fragment that loads start-page data from the server and shows its carousel entries
 * in two image carousels. It also wires a set of buttons that open other screens or show demo
 * dialogs, toasts and an animation. onActivityCreated runs setup in a fixed order: status bar
 * color, animation loading, click listeners, then the network request. The request runs
 * asynchronously; its callback parses the reply into mMainEntity and posts message 1 to the
 * handler, which builds both carousels from that shared entity.
 */
package com.quarevex;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.activity.ActivityAddAskToBuy;
import com.activity.ActivityAddProductMessage;
import com.activity.ActivityCompany;
import com.activity.ActivityCompanyContactMy;
import com.activity.ActivitySearch;
import com.activity.ActivitySeek;
import com.activity.ActivityShopClassify;
import com.activity.ActivityWeb;
import com.alertdialogpro.AlertDialogPro;
import com.alibaba.fastjson.JSON;
import com.base.BaseFragment;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.ImageCycleView;
import com.custom.ImageCycleViewMain;
import com.entity.MainEntity;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zxing.CaptureActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.Fragment1Binding;

public class Fragment1 extends BaseFragment implements OnItemClickListener {
    private Fragment1Binding mBinding = null;
    /**
     * Starts empty and is replaced when a reply with status "0" parses. The carousel click
     * listener reads it.
     */
    private MainEntity mMainEntity = new MainEntity();
    private List<MainEntity.DataBean.CarouselBean> mCarouselBeanList = new ArrayList<>();
    /**
     * Created without a looper argument, so messages run on the looper of the thread that builds
     * the fragment, not on the OkHttp callback thread. Message 1 means mMainEntity now holds
     * parsed data.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1 builds the carousels; other messages are ignored.
            if (msg.what == 1) {
                initCycle();
                initCycles();
            }
        }
    };
    private ImageCycleViewMain.ImageCycleViewListener mAdCycleViewListener = new ImageCycleViewMain.ImageCycleViewListener() {
        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            LoadImage(imageView, imageURL);
        }

        @Override
        public void onImageClick(Map<String, String> info, int postion,
                                 View imageView) {
            // Toasts the pid of the tapped carousel entry followed by a fixed label; postion
            // indexes the entity's carousel list.
            Toast(mMainEntity.getData().getCarousel().get(postion).getPid() + "服务id");
        }
    };
    private Animation mAnimation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager attaches the
        // returned root.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment1, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mAnimation is loaded in initView before the clicks are wired, because the mBtn3 click
        // plays it.
        StatusBarCompat2.setStatusBarColor(context);
        // 初始化View
        initView();
        // 初始化监听
        initClick();
        // 请求数据
        initData();
    }

    /**
     * 初始化监听
     */
    private void initClick() {
        // Each listener below either opens another activity through StartActivity or runs a local
        // demo action.
        mBinding.mBtn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddAskToBuy.class);
            }
        });

        mBinding.company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCompany.class);
            }
        });

        mBinding.dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initDialogs();
            }
        });

        mBinding.outlg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserUntil.OutLogin(context);
            }
        });
        mBinding.btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCompanyContactMy.class);
            }
        });

        mBinding.mBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAddProductMessage.class);
            }
        });
        mBinding.mBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons only dismiss the dialog; nothing is deleted here.
                CustomDialog mDialog = new CustomDialog.Builder(getActivity())
                        .setMessage("确定删除选择的消息？")
                        .setNegativeButton("确定删除", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("我在想想", new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                mDialog.show();
            }
        });
        mBinding.mBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] list = {"Argentina", "Canada", "China (中国)", "Japan (日本)", "United States"};
                AlertDialogPro.Builder builder = new AlertDialogPro.Builder(getActivity())
                        .setTitle("nihao")
                        .setItems(list, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // which is the tapped row's index into list, so the toast shows
                                // that country's name.
                                Toast(list[which]);
                            }
                        });

                builder.show();
            }
        });


        mBinding.mBtn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast("+1");
                // Shows the "+1" label, plays the animation loaded in initView, then hides the
                // label after 1000 ms. The new Handler posts to the looper of the thread handling
                // the click.
                mBinding.tvAdd1.setVisibility(View.VISIBLE);
                mBinding.tvAdd1.startAnimation(mAnimation);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.tvAdd1.setVisibility(View.GONE);
                    }
                }, 1000);
            }
        });

        mBinding.mBtn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySeek.class);
            }
        });
        mBinding.QRcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(CaptureActivity.class);
            }
        });

        mBinding.zxing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityWeb.class);
            }
        });
        mBinding.searchbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivitySearch.class);
            }
        });
        mBinding.shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityShopClassify.class);
            }
        });

    }

    private void initDialogs() {
        // Passes this as the item listener, so taps on the alert's buttons arrive in onItemClick
        // below.
        new AlertView(null, null, null, new String[]{"高亮按钮1", "高亮按钮2", "高亮按钮3"}, null, new String[]{"其他按钮12"}, getActivity(), AlertView.Style.Alert, this).show();
    }


    /**
     * 初始化View
     */
    private void initView() {
        //动画
        mAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.anim_add1);
    }

    /**
     * 请求数据
     */
    private void initData() {
        // startLoad and stopLoad bracket the request. Both the success and failure callbacks call
        // stopLoad first, so the loading state ends either way.
        startLoad(1);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("city", "3301");
        // getHttpCall receives the endpoint's query part together with the form body built above.
        Call call = getHttpCall("g=api&m=index", builder);
        call.enqueue(new Callback() {

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // A response body can be read only once, so its text is kept in responss for both
                // logging and parsing.
                String responss = response.body().string();
                Log(responss);
                try {
                    JSONObject jsonObject = new JSONObject(responss);
                    // opt returns null for a missing "status", which makes equals throw. The catch
                    // below absorbs that and any parse failure, and then no message is sent. A
                    // numeric status such as 0 is not equal to the string "0".
                    if (jsonObject.opt("status").equals("0")) {
                        mMainEntity = JSON.parseObject(jsonObject
                                .toString(), MainEntity.class);
                        mCarouselBeanList = mMainEntity.getData()
                                .getCarousel();
                        // The carousel views are touched only from the handler, not from this
                        // callback thread.
                        handler.sendEmptyMessage(1);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
            }
        });
    }

    private void initCycles() {
        ArrayList<String> imageDescList = new ArrayList<String>();
        ArrayList<String> urlList = new ArrayList<String>();
        // Parallel lists: index i holds entry i's image URL in urlList and its id in
        // imageDescList.
        for (int i = 0; i < mMainEntity.getData().getCarousel().size(); i++) {
            urlList.add(mMainEntity.getData().getCarousel().get(i).getImage());
            imageDescList.add(mMainEntity.getData().getCarousel().get(i).getId());
            // Called inside the loop, so with 3 entries it runs three times, with lists of 1, 2
            // and 3 items. The last call sets all entries and starts cycling again.
            initCarsuelView(imageDescList, urlList);
        }
    }

    /**
     * 轮播图ImageView的信息显示样式一
     *
     * @param imageDescList
     * @param urlList
     */
    public void initCarsuelView(ArrayList<String> imageDescList, ArrayList<String> urlList) {
        // Clicks on this listener do nothing; it only loads each image URL into its ImageView
        // through LoadImage.
        ImageCycleView.ImageCycleViewListener mAdCycleViewListener = new ImageCycleView.ImageCycleViewListener() {

            @Override
            public void onImageClick(int position, View imageView) {

            }

            @Override
            public void displayImage(String imageURL, ImageView imageView) {
                LoadImage(imageView, imageURL);
            }
        };
        mBinding.mImageCycleView.setImageResources(imageDescList, urlList, mAdCycleViewListener);
        // 开始轮播
        mBinding.mImageCycleView.startImageCycle();
    }

    /**
     * 轮播图ImageView的信息显示样式二
     */
    private void initCycle() {
        // Each map carries one entry's "id" and "image" for the second carousel, whose clicks go
        // to mAdCycleViewListener.
        ArrayList<Map<String, String>> mLists = new ArrayList<>();
        for (int i = 0; i < mMainEntity.getData().getCarousel().size(); i++) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("id", mMainEntity.getData().getCarousel().get(i).getId());
            map.put("image", mMainEntity.getData().getCarousel().get(i).getImage());
            mLists.add(map);
        }
        mBinding.mCycleview.setImageResources(mLists, mAdCycleViewListener);
    }

    /**
     * 生命周期onDestroy方法
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 声明监听事件
     */
    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 to 3 toast their own number; any other position does nothing.
        if (position == 0) {
            Toast("0");
        } else if (position == 1) {
            Toast("1");
        } else if (position == 2) {
            Toast("2");
        } else if (position == 3) {
            Toast("3");
        }
    }
}
