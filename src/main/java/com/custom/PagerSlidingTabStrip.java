/*
 * Keeps a LinearLayout of TextView tabs inside a horizontal scroller and listens to the pager.
 * Scroll callbacks store the page and fractional offset that onDraw uses to slide the indicator
 * between tabs, and they scroll the strip to keep that tab centred. Selection callbacks recolour
 * the tabs through updateTabs. Nothing is drawn until setViewPager builds the tabs.
 */
package com.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of tab titles taken from the ViewPager adapter's page titles, with an indicator line under
 * the current page; a tap on a title selects its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private LinearLayout mTabs;
    private ViewPager mPager;
    private Paint mPaint = new Paint();
    /**
     * The current position and offset follow the live drag and place the indicator;
     * mSelectedPosition changes only on selection and sets the text colours.
     */
    private int mCurrentPosition;
    private float mOffset;
    private int mSelectedPosition;
    private int mIndicatorColor = 0xFF1565C0;
    private int mDividerColor = 0x1A000000;
    private int mIndicatorHeight;
    private int mTextColor = 0xFF666666;
    private int mSelectedTextColor = 0xFF1565C0;
    private boolean mFadeEnabled;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill viewport stretches the row to full width, and weight 1 shares any spare space among
        // the tabs.
        setFillViewport(true);
        // A ViewGroup's onDraw runs only with willNotDraw cleared, and the indicator is drawn
        // there.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mIndicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(this);
        mTabs.removeAllViews();
        float d = getResources().getDisplayMetrics().density;
        // The pager must already have its adapter; there is one tab per page.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setTextSize(15);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding((int) (12 * d), 0, (int) (12 * d), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Both positions start at the pager's current page, so the indicator and highlight match
        // before any scroll.
        mCurrentPosition = mSelectedPosition = pager.getCurrentItem();
        mOffset = 0;
        updateTabs();
    }

    private void updateTabs() {
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            TextView tab = (TextView) mTabs.getChildAt(i);
            tab.setTextColor(i == mSelectedPosition ? mSelectedTextColor : mTextColor);
            tab.setAlpha(mFadeEnabled && i != mSelectedPosition ? 0.6f : 1f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mTabs.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View current = mTabs.getChildAt(mCurrentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Between pages both edges move toward the next tab: current 0..100, next 100..180 and
        // offset 0.5 give 50..140.
        if (mOffset > 0 && mCurrentPosition < mTabs.getChildCount() - 1) {
            View next = mTabs.getChildAt(mCurrentPosition + 1);
            left += mOffset * (next.getLeft() - left);
            right += mOffset * (next.getRight() - right);
        }
        mPaint.setColor(mIndicatorColor);
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mPaint);
        mPaint.setColor(mDividerColor);
        // One-pixel dividers sit at each tab's right edge except the last, inset a quarter of the
        // height at top and bottom.
        int padding = height / 4;
        for (int i = 0; i < mTabs.getChildCount() - 1; i++) {
            View tab = mTabs.getChildAt(i);
            canvas.drawRect(tab.getRight(), padding, tab.getRight() + 1, height - padding, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mCurrentPosition = position;
        mOffset = positionOffset;
        View tab = mTabs.getChildAt(position);
        if (tab != null) {
            // Centres the tab, advanced by the offset times its width: left 300, width 100 and
            // strip 500 give 300 - 200 = 100. HorizontalScrollView clamps the target.
            scrollTo(tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mSelectedPosition = position;
        updateTabs();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Colour and height setters only redraw, while text colour and fade go through updateTabs to
     * restyle each tab.
     */
    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorLineHeightPx) {
        mIndicatorHeight = indicatorLineHeightPx;
        invalidate();
    }

    public void setFadeEnabled(boolean fadeEnabled) {
        mFadeEnabled = fadeEnabled;
        updateTabs();
    }

    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabs();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        mSelectedTextColor = selectedTextColor;
        updateTabs();
    }
}
