/*
 * Read-only picture gallery in a ViewPager. onCreate calls the overridable initList to fill list
 * and position (by default from the "list" and "position" extras), then shows the pages and a
 * "current/total" counter. A subclass that changes list calls notifyDataSetChanged, and the
 * adapter then answers POSITION_NONE so the live pages are rebuilt. Tapping a picture finishes the
 * activity.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseActivity;
import com.custom.photoView.PhotoView;
import com.custom.photoView.PhotoViewAttacher;

import java.util.ArrayList;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityImageWebpreviewBinding;

/**
 * 图片画廊（只读）
 */
public class ActivityImageWebPerview extends BaseActivity {

    /**
     * Protected so a subclass can edit the list and refresh the adapter and the counter.
     */
    protected ActivityImageWebpreviewBinding binding;
    protected MyVpAdapter adapter;
    protected ArrayList<String> list;
    protected int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_webpreview);
        initToolBar(binding.toolbar);
        // initList runs before the adapter exists, so a subclass can choose the source and the
        // start position.
        initList();
        // A missing extra gives an empty gallery instead of a null list, since getCount and
        // showPosition both read it.
        if (list == null) {
            list = new ArrayList<>();
        }
        // 30 pixels between neighbouring pages.
        binding.imagePreview.setPageMargin(30);
        adapter = new MyVpAdapter();
        binding.imagePreview.setAdapter(adapter);
        binding.imagePreview.setCurrentItem(position);
        // The page listener is added only below, so the first counter is set directly here.
        showPosition(position);
        binding.imagePreview.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
    }

    protected void initList() {
        list = getIntent().getStringArrayListExtra("list");
        position = getIntent().getIntExtra("position", 0);
    }

    protected void showPosition(int position) {
        // The int addition happens first, so position 0 with 3 pictures shows "1/3".
        binding.tvImgPostion.setText(position + 1 + "/" + list.size());
    }

    protected class MyVpAdapter extends PagerAdapter {
        /**
         * How many pages still get POSITION_NONE after the last notifyDataSetChanged.
         */
        private int mChildCount = 0;

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super, which makes the pager ask getItemPosition for each live page.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt after a change so removed pictures disappear.
            if (mChildCount > 0) {
                // With 3 live pages after a change, the first 3 calls return POSITION_NONE and
                // later calls fall back to the default.
                mChildCount--;
                return POSITION_NONE;
            }
            return super.getItemPosition(object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated without a parent and then added to the container by hand; the view itself
            // serves as the page key.
            View view = getLayoutInflater().inflate(R.layout.imagevew_listview_item, null);
            PhotoView imageView = (PhotoView) view.findViewById(R.id.img_photo_view);
            LoadImage(imageView, list.get(position));
            imageView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                @Override
                public void onPhotoTap(View view, float v, float v1) {
                    // A tap finishes the activity, which in the deleting subclass also returns the
                    // list.
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
