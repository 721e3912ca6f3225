// Stand-in for com.cjj.MaterialRefreshLayout: pull down at the top to refresh; reaching the end (or pulling up there) loads more.
package com.cjj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private MaterialRefreshListener listener;
    private boolean loadMore, refreshing, loadingMore, dragging;
    private ProgressBar header, footer;
    private float downY;
    private int touchSlop, threshold;

    private final ScrollWatcher scrollListener = new ScrollWatcher();

    // The content's own scroll listener also fires where the window never draws (Robolectric).
    private class ScrollWatcher implements ViewTreeObserver.OnScrollChangedListener, View.OnScrollChangeListener {
        @Override
        public void onScrollChanged() {
            View content = getContent();
            if (content != null && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }

        @Override
        public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            onScrollChanged();
        }
    }

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        threshold = (int) (64 * getResources().getDisplayMetrics().density);
        header = new ProgressBar(context);
        footer = new ProgressBar(context);
        header.setVisibility(GONE);
        footer.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        addView(footer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
    }

    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) {
                return v;
            }
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
        if (getContent() != null) {
            getContent().setOnScrollChangeListener(scrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return handleTouch(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        handleTouch(ev);
        return true;
    }

    private boolean handleTouch(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return false;
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (!dragging && !refreshing && dy > touchSlop && !content.canScrollVertically(-1)) {
                    dragging = true;
                } else if (!dragging && dy < -touchSlop && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                if (dragging) {
                    content.setTranslationY(Math.max(0, Math.min(dy / 2, threshold * 2)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    boolean far = content.getTranslationY() >= threshold;
                    content.setTranslationY(0);
                    if (far && ev.getAction() == MotionEvent.ACTION_UP) {
                        autoRefresh();
                    }
                }
                break;
        }
        return dragging;
    }

    /** Starts a refresh as a pull down by the user does. */
    public void autoRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setVisibility(VISIBLE);
        header.bringToFront();
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (!loadMore || loadingMore || refreshing || listener == null) {
            return;
        }
        loadingMore = true;
        footer.setVisibility(VISIBLE);
        footer.bringToFront();
        listener.onRefreshLoadMore(this);
    }

    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    public void finishRefreshLoadMore() {
        loadingMore = false;
        footer.setVisibility(GONE);
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * Only the first colour tints both spinners and the rest are ignored, unlike the library,
     * which cycles through all the colours it is given.
     */
    public void setProgressColors(int[] colors) {
        if (colors != null && colors.length > 0) {
            header.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
            footer.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    public void setMaterialRefreshListener(MaterialRefreshListener listener) {
        this.listener = listener;
    }
}
