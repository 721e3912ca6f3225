package com.custom;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * The carousel shared by ImageCycleView and its map-based variants: a ViewPager of images with
 * dots, an optional caption, and a page change every few seconds.
 */
abstract class BaseImageCycleView extends LinearLayout {
    private static final long CYCLE_DELAY = 3000;
    private ViewPager mPager;
    private LinearLayout mDots;
    private TextView mCaption;
    private List<String> mCaptions;
    private int mCount;
    private boolean mCycling;
    private Handler mHandler = new Handler();
    private Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mCount, true);
            }
            mHandler.postDelayed(this, CYCLE_DELAY);
        }
    };

    BaseImageCycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = context.getResources().getDisplayMetrics().density;
        FrameLayout frame = new FrameLayout(context);
        addView(frame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mPager = new ViewPager(context);
        frame.addView(mPager, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding((int) (10 * d), (int) (6 * d), (int) (10 * d), (int) (6 * d));
        frame.addView(bar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        mCaption = new TextView(context);
        mCaption.setTextColor(Color.WHITE);
        mCaption.setSingleLine(true);
        bar.addView(mCaption, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        mDots = new LinearLayout(context);
        bar.addView(mDots);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // a drag by hand restarts the wait before the next automatic page
                if (mCycling && state == ViewPager.SCROLL_STATE_DRAGGING) {
                    mHandler.removeCallbacks(mCycle);
                    mHandler.postDelayed(mCycle, CYCLE_DELAY);
                }
            }
        });
    }

    abstract void displayImage(int position, ImageView imageView);

    abstract void onImageClick(int position, View imageView);

    /** Shows count pages; captions may be null. */
    void setPages(int count, List<String> captions) {
        mCount = count;
        mCaptions = captions;
        float d = getResources().getDisplayMetrics().density;
        mDots.removeAllViews();
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams((int) (7 * d), (int) (7 * d));
            params.leftMargin = (int) (5 * d);
            mDots.addView(dot, params);
        }
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mCount;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onImageClick(position, v);
                    }
                });
                container.addView(imageView);
                displayImage(position, imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        showPage(0);
    }

    private void showPage(int position) {
        for (int i = 0; i < mDots.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            mDots.getChildAt(i).setBackgroundDrawable(dot);
        }
        boolean hasCaption = mCaptions != null && position < mCaptions.size();
        mCaption.setText(hasCaption ? mCaptions.get(position) : "");
    }

    void startCycle() {
        mCycling = true;
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, CYCLE_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mCycling) {
            startCycle();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }
}
