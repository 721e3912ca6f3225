/*
 * Builds one vertical tab per title, an icon over a text, each the screen width over at most four,
 * and draws a two dp line under the pager's tab. Pager scroll callbacks move the line and scroll
 * this layout's content, and selection callbacks recolour titles. setTabItemTitles should come
 * before setViewPager, because mTabWidth is zero and there are no tabs until it runs.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.ImageLoad;

import org.obvaren.fcjy.R;

import java.util.List;

/**
 * Row of tabs (icon above title) for a ViewPager, four visible at a time, with a line under the
 * current tab; the row scrolls to keep the current tab in view.
 */
public class ViewPagerIndicator extends LinearLayout {
    private static final int VISIBLE_COUNT = 4;
    private ViewPager mPager;
    private Paint mPaint = new Paint();
    private int mTabWidth;
    private float mIndicatorLeft;

    public ViewPagerIndicator(Context context) {
        this(context, null);
    }

    public ViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        mPaint.setColor(ContextCompat.getColor(context, R.color.app_btn_blue));
    }

    public void setTabItemTitles(List<String> titles, List<String> imgUrls) {
        removeAllViews();
        // On a 1080 px screen, 6 titles give 1080 / 4 = 270 and 2 titles give 540; max(1) avoids
        // division by zero for an empty list.
        mTabWidth = getResources().getDisplayMetrics().widthPixels / Math.max(1, Math.min(VISIBLE_COUNT, titles.size()));
        float d = getResources().getDisplayMetrics().density;
        for (int i = 0; i < titles.size(); i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, (int) (6 * d), 0, (int) (6 * d));
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A title with no url at its index keeps an empty icon.
            if (i < imgUrls.size()) {
                new ImageLoad(getContext()).displayImage(image, imgUrls.get(i));
            }
            tab.addView(image, new LayoutParams((int) (40 * d), (int) (40 * d)));
            TextView title = new TextView(getContext());
            title.setText(titles.get(i));
            title.setTextSize(14);
            title.setSingleLine(true);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPager != null) {
                        mPager.setCurrentItem(position);
                    }
                }
            });
            addView(tab, new LayoutParams(mTabWidth, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setViewPager(ViewPager pager, int pos) {
        mPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        // Highlighting and scrolling directly keeps the state right even when pos is already
        // current and no callback fires.
        pager.setCurrentItem(pos);
        highlight(pos);
        scroll(pos, 0);
    }

    /** Shows or hides the tab icons (the tabs were built by setTabItemTitles from the same lists). */
    public void setImgGone(boolean showImg, List<String> titles, List<String> imgUrls) {
        // Only child 0 of each tab, the icon, changes; the lists are not read.
        for (int i = 0; i < getChildCount(); i++) {
            ((LinearLayout) getChildAt(i)).getChildAt(0).setVisibility(showImg ? VISIBLE : GONE);
        }
    }

    private void scroll(int position, float offset) {
        mIndicatorLeft = mTabWidth * (position + offset);
        int maxScroll = Math.max(0, getChildCount() - VISIBLE_COUNT) * mTabWidth;
        // Keeps the current tab in the third slot: width 270 and position 3 give 270. The clamp to
        // (count - 4) tabs, 540 for 6 tabs, leaves later tabs further right.
        int x = (int) (mTabWidth * (position + offset - (VISIBLE_COUNT - 2)));
        scrollTo(Math.max(0, Math.min(x, maxScroll)), 0);
        invalidate();
    }

    private void highlight(int position) {
        int selected = ContextCompat.getColor(getContext(), R.color.app_btn_blue);
        int normal = ContextCompat.getColor(getContext(), R.color.app_text_dark);
        for (int i = 0; i < getChildCount(); i++) {
            // Titles are child 1 after the icon, as setTabItemTitles builds them.
            TextView title = (TextView) ((LinearLayout) getChildAt(i)).getChildAt(1);
            title.setTextColor(i == position ? selected : normal);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, in content coordinates, so the line sits on top and scrolls
        // with the tabs.
        super.dispatchDraw(canvas);
        if (getChildCount() > 0) {
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(mIndicatorLeft, getHeight() - h, mIndicatorLeft + mTabWidth, getHeight(), mPaint);
        }
    }
}
