/*
 * Shows a company's album as a swipeable full-screen gallery and lets a long press act on the
 * image in view. The launching intent supplies the image URL list, start index, company id and
 * name. initBar reads these, builds the pager adapter and sets the page counter, and initClick
 * keeps currentPosition and the counter in step with swipes. A long press on any page opens a
 * four-item menu, and its choice arrives in onItemClick. That choice either posts the current URL
 * to one of two endpoints, opens the share screen or saves the picture.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.photoView.PhotoView;
import com.custom.photoView.PhotoViewAttacher;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityCompanyPhotoPerviewBinding;

/**
 * 公司相册画廊
 */

public class ActivityCompanyPhotoPerview extends BaseActivity implements OnItemClickListener {

    private ActivityCompanyPhotoPerviewBinding binding;
    private MyVpAdapter adapter;
    /**
     * Image URLs from the intent extra "list". getCount, instantiateItem and every menu action
     * read it, so it must be non-null before the adapter is attached.
     */
    private ArrayList<String> list;
    private List<Bitmap> bimaplist = new ArrayList<Bitmap>();
    private String mCode = "";
    /**
     * Index of the page in view. It starts at the intent's start position, is updated in
     * onPageSelected, and chooses which URL setBgImg posts.
     */
    private int currentPosition = 0;
    private String company_id;
    private String name;
    /**
     * Start page from the "position" extra, defaulting to 0 when absent.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_company_photo_perview);
        bimaplist.clear();

        initBar();
        initClick();
    }

    private void initBar() {
        StatusBarCompat2.setStatusBarColor(context);
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The extras must be read here, before the adapter is created, because getCount
        // dereferences list; without a "list" extra the log call below already throws.
        Intent intent = getIntent();
        company_id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        list = intent.getStringArrayListExtra("list");
        position = intent.getIntExtra("position", 0);
        Log("图片url" + list.toString());

        currentPosition = position;
        mCode = intent.getStringExtra("code");
        binding.tvImgPostion.setText("1/" + list.size());
        // Gap of 30 pixels between neighbouring pages while swiping.
        binding.imagePreview.setPageMargin(30);
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        binding.imagePreview.setCurrentItem(position);
        // Replaces the placeholder with the real 1-based start index over the total; starting at
        // position 2 of 5 images gives "3/5".
        binding.tvImgPostion.setText(position + 1 + "/" + list.size());
    }

    private void initClick() {
        binding.imagePreview.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored so that a later cover request posts the image the user is looking at.
                currentPosition = position;
                int p = position + 1;
                int all = list.size();
                binding.tvImgPostion.setText(p + "/" + all);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Each page is a PhotoView inflated on demand. Tapping the photo closes the gallery and a long
     * press opens the action menu.
     */
    private class MyVpAdapter extends PagerAdapter {
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Recording the page count here lets getItemPosition answer POSITION_NONE once per
            // existing child, so after notifyDataSetChanged pages are destroyed and rebuilt. With
            // 4 images, the next 4 calls return POSITION_NONE and later calls fall back to the
            // default.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own root view, which is the object instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = getLayoutInflater()
                    .inflate(R.layout.imagevew_listview_item, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.img_photo_view);
            final ProgressBar mPb = (ProgressBar) view.findViewById(R.id.pb);
            LoadImage(imageView, list.get(position));
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float x, float y) {
                    finish();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    initData();
                    // Returning false leaves the long press unconsumed after the menu is shown.
                    return false;
                }
            });
            // The page must be attached to the container here; destroyItem removes that same view.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Indices follow the order of the menu labels in initData: 0 and 1 post to the two cover
        // endpoints, 2 shares and 3 saves.
        if (position == 0) {
            setBgImg("apps/company/setBgImg/sign/aggregation/");
        } else if (position == 1) {
            setBgImg("apps/company/setIntroductionBgImg/sign/aggregation/");
        } else if (position == 2) {
            // Sharing needs a logged-in user; otherwise this choice does nothing.
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                bundle.putString("share_model", "company_album");
                bundle.putString("data_id", company_id);
                bundle.putString("content", name);
                ArrayList<String> imgList = new ArrayList<>();
                // Only the image in view is shared, wrapped as a one-element list.
                imgList.add(list.get(binding.imagePreview.getCurrentItem()));
                bundle.putStringArrayList("list", imgList);
                StartActivity(ActivityDorviFenPublish.class, bundle);
            }
        } else if (position == 3) {
            CommonUntil.savePicture(context, list.get(binding.imagePreview.getCurrentItem()));
        }
    }

    private void setBgImg(String url) {
        // The loading indicator started here is stopped at the top of both callbacks, so it ends
        // on a reply or on a network failure.
        startLoad(4);
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Posts the URL at currentPosition with the user's token as form fields.
        builder.add("img", list.get(currentPosition));
        builder.add("token", UserUntil.getToken(context));
        Call call = getHttpCall(url, builder);
        Log(list.get(currentPosition) + "--" + url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络错误");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                // Both result branches show the server's hint text; a body that is not JSON is
                // only printed.
                String string = response.body().string();
                Log(string);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        Toast(jsonObject.optString("hint"));
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        // The four option labels map by index to onItemClick's branches, so reordering them
        // changes which action each one runs.
        new AlertView(null, null, null, new String[]{"设为公司主页封面", "设为公司简介封面", "分享相册到行业圈", "保存图片"}, null, new String[]{"取消"}, this, AlertView.Style.Alert, this)
                .show();
    }


}
