/*
 * Shows either a set of swipeable guide images or a timed welcome advert, then moves on to the
 * home activity. onCreate binds the layout and reads the "stringurl" extra. The literal "guide"
 * opens the image pager directly, and any other value is parsed as JSON welcome data. On the
 * welcome path, an empty guide value stored by UserUntil sends the user to the pager once.
 * Otherwise the advert is shown with a countdown, a skip control and a tap that routes by the
 * advert's URL. The pager path fills viewList in initData before pagerAdapter reads it, and page
 * changes toggle the enter button.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.entity.WelcomeEntity;
import com.view.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityAdvertisementBinding;

public class ActivityAdvertisement extends BaseActivity {

    /**
     * Assigned in onCreate before initBundle runs, because both setup branches change the
     * visibility of binding views straight away.
     */
    private ActivityAdvertisementBinding mBinding = null;
    // 引导页图片
    private int[] guideImages = {R.mipmap.guide1,R.mipmap.guide2,R.mipmap.guide3,R.mipmap.guide4};
    /**
     * 定义ViewPager对象
     */
    private ViewPager viewPager;
    /**
     * 引导页最后一页的进入按钮
     */
    private Button mBtn = null;
    /**
     * 定义一个ArrayList来存放View
     */
    private List<View> viewList;
    // 引导页小圆点指示器
    private CircleIndicator circleIndicator;
    // 欢迎页数据
    private WelcomeEntity mWelcome = new WelcomeEntity();
    // 上个页面传递来的数据判断是导航页还是欢迎页
    private String url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement);
        // Must come after setContentView, since initGuide and initWelcomeGuide both read views
        // from the bound layout.
        initBundle();
    }

    private void initBundle() {
        Intent intent = getIntent();
        // The extra is either the literal "guide" or a JSON document. It stays in url so the page
        // listener can check it later.
        url = intent.getExtras().getString("stringurl");
        if (url.equals("guide")) {
            initGuide();
        } else {
            initWelcomeGuide();
        }
    }

    /**
     * 欢迎页：倒计时加点击跳转
     */
    private void initWelcomeGuide() {

        // url holds JSON text here, not a link. Its list gives start_flag, start_img, start_time
        // and start_url, which are all read below.
        mWelcome = JSON.parseObject(url, WelcomeEntity.class);

        // 每次打开应用判断是否非第一次进入
        if ("".equals(UserUntil.getGuide(context))) {
            initGuide();
            // Stores "guide" so that on the next launch with welcome data the stored value is no
            // longer empty and the advert branch runs instead of the pager.
            UserUntil.setGuide(context, "guide");
        } else {
            // 显示欢迎页
            mBinding.rvadvertisement.setVisibility(View.VISIBLE);
            mBinding.rvguide.setVisibility(View.GONE);
            // The version name is appended to the app name, e.g. "fcjy1.0".
            mBinding.TvAppName.setText(getString(R.string.app_name) + CommonUntil.getVersionName(context));
            // 获取欢迎页的flag 1 为正常显示，0则不显示
            if (mWelcome.getList().getStart_flag().equals("1")) {
                // 显示图片
                LoadImage(mBinding.IvImagead, mWelcome.getList().getStart_img());
                // 显示跳转时间
                Long time = Long.parseLong(mWelcome.getList().getStart_time());
                // start_time counts seconds: "3" gives a 3000 ms timer ticking every 1000 ms.
                // onTick shows the whole seconds left, rounded down by the integer division,
                // followed by the skip label. onFinish opens the home screen with the zoom
                // transition.
                final CountDownTimer countDownTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        mBinding.tvTime.setText((millisUntilFinished / 1000) + " 跳过");
                    }

                    @Override
                    public void onFinish() {
                        StartActivity(ActivityMainHome.class);
                        overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
                        finish();
                    }
                };
                countDownTimer.start();

                mBinding.flskip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StartActivity(ActivityMainHome.class);
                        // Skipping and every tap-through cancel the timer before finishing, so
                        // that onFinish cannot start the home screen a second time.
                        countDownTimer.cancel();
                        finish();
                    }
                });
                mBinding.IvImagead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Bundle bundle = new Bundle();
                        bundle.putString("guideurl", "guideurl");

                        // 按 id=  分割线取ID值 资讯详情
                        if (mWelcome.getList().getStart_url().contains("news_detail")) {
                            // The id is the text between the first "id=" and any later "id="; for
                            // example, "...news_detail?id=42" yields "42". The first substring
                            // that matches decides the target, in the order news, need, company,
                            // product.
                            String id = mWelcome.getList().getStart_url().split("id=")[1];
                            bundle.putString("id", id);
                            StartActivity(ActivityInformationDetails.class,bundle);
                            countDownTimer.cancel();
                            finish();

                        } else if (mWelcome.getList().getStart_url().contains("need_detail")) {
                            // 按 id=  分割线取ID值  求购详情
                            String id = mWelcome.getList().getStart_url().split("id=")[1];
                            bundle.putString("id", id);
                            StartActivity(ActivityAsToBuyDetail.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        } else if (mWelcome.getList().getStart_url().contains("company_home")) {
                            // 按 id=  分割线取ID值  企业详情
                            String id = mWelcome.getList().getStart_url().split("id=")[1];
                            bundle.putString("id", id);
                            StartActivity(ActivityCompany.class,bundle);
                            countDownTimer.cancel();
                            finish();
                        } else if (mWelcome.getList().getStart_url().contains("product_detail")) {
                            // 按 id=  分割线取ID值  产品详情
                            String id = mWelcome.getList().getStart_url().split("id=")[1];
                            bundle.putString("id", id);
                            StartActivity(ActivityProductDetail.class,bundle);
                            countDownTimer.cancel();
                            finish();

                        } else if (!mWelcome.getList().getStart_url().equals("")) {
                            bundle.putString("url", mWelcome.getList().getStart_url());
                            StartActivity(ActivityWeb.class,bundle);
                            countDownTimer.cancel();
                            finish();

                        }

                    }
                });

            } else {
                // 跳转首页
                StartActivity(ActivityMainHome.class);
                // When the flag is not "1", no image or timer is set up and the activity closes at
                // once in favour of the home screen.
                finish();
            }
        }
    }

    private void initGuide() {


        // Has to run before setAdapter, because pagerAdapter.getCount reads viewList.
        initData();
        // 隐藏欢迎页内容
        mBinding.rvadvertisement.setVisibility(View.GONE);
        mBinding.rvguide.setVisibility(View.VISIBLE);

        mBtn = (Button) this.findViewById(R.id.btn);
        // 实例化ViewPager
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        // 绑定适配器
        viewPager.setAdapter(pagerAdapter);

        // 绑定小圆点
        circleIndicator = (CircleIndicator) findViewById(R.id.indicator);
        // Bound after the adapter is set, so the indicator can take its dot count from the pager's
        // adapter.
        circleIndicator.setViewPager(viewPager);
        initClick();

    }

    /**
     * 监听
     */
    private void initClick() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The button is shown or hidden only when url is not "guide", which means the
                // pager was reached through the welcome path. position length - 1 is the last
                // page, index 3 for the four images.
                if (!url.equals("guide")) {
                    if (position == guideImages.length - 1) {
                        mBtn.setVisibility(View.VISIBLE);
                    } else {
                        mBtn.setVisibility(View.GONE);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens home and finishes, so the back button does not return to the guide.
        mBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                StartActivity(ActivityMainHome.class);
                finish();
            }
        });
    }

    /**
     * 引导页 viewPaper 内容填充
     */

    PagerAdapter pagerAdapter = new PagerAdapter() {

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // Each page is keyed by its view, because instantiateItem returns the same view it
            // adds to the container.
            return arg0 == arg1;
        }

        // 返回要滑动的view的个数
        @Override
        public int getCount() {
            return viewList.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view. The ImageViews stay in viewList and instantiateItem re-adds
            // the same instance when the page comes back.
            container.removeView(viewList.get(position));
        }

        @Override
        public int getItemPosition(Object object) {

            return super.getItemPosition(object);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "title";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            container.addView(viewList.get(position));

            return viewList.get(position);
        }

    };

    /**
     * 引导页viewpaper内容
     */

    private void initData() {
        // One ImageView per resource in guideImages, so the page count equals guideImages.length
        // and the last page is length - 1.
        viewList = new ArrayList<View>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(context);
            // A background drawable is stretched to the view's bounds, so each image fills the
            // whole page.
            imageView.setBackgroundResource(guideImages[i]);
            viewList.add(imageView);
        }
    }


}
