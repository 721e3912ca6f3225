package com.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Swipe a row left to reveal its hidden right part (e.g. a delete button); release snaps it open or closed,
 * and a tap anywhere closes an open row.
 */
public class ItemSlideHelper implements RecyclerView.OnItemTouchListener {

    public interface Callback {
        int getHorizontalRange(RecyclerView.ViewHolder holder);

        RecyclerView.ViewHolder getChildViewHolder(View childView);

        View findTargetView(float x, float y);
    }

    private final Callback mCallback;
    private final int mTouchSlop;
    private View mTargetView;
    private View mOpenView;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging, mConsume;

    public ItemSlideHelper(Context context, Callback callback) {
        mCallback = callback;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return handle(rv, e);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        handle(rv, e);
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    private int range(View view) {
        return mCallback.getHorizontalRange(mCallback.getChildViewHolder(view));
    }

    // every event of a gesture passes here once (ACTION_DOWN possibly twice, so it changes no view)
    private boolean handle(RecyclerView rv, MotionEvent e) {
        float x = e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = x;
                mDownY = e.getY();
                mDragging = false;
                mTargetView = mCallback.findTargetView(x, e.getY());
                // while a row is open, the gesture belongs to us unless it starts on the revealed part
                mConsume = mOpenView != null
                        && (mTargetView != mOpenView || x < mOpenView.getRight() - mOpenView.getScrollX());
                return mConsume;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dx = x - mDownX;
                    if (mTargetView == null || Math.abs(dx) <= mTouchSlop || Math.abs(dx) <= Math.abs(e.getY() - mDownY)
                            || range(mTargetView) <= 0) {
                        return mConsume;
                    }
                    mDragging = true;
                    mLastX = x;
                    if (mOpenView != null && mOpenView != mTargetView) {
                        mOpenView.scrollTo(0, 0);
                        mOpenView = null;
                    }
                    if (rv.getParent() != null) {
                        rv.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return true;
                }
                int scroll = (int) (mTargetView.getScrollX() + mLastX - x);
                mTargetView.scrollTo(Math.max(0, Math.min(scroll, range(mTargetView))), 0);
                mLastX = x;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean used = mDragging || mConsume;
                if (mDragging) {
                    int range = range(mTargetView);
                    boolean open = mTargetView.getScrollX() > range / 2;
                    mTargetView.scrollTo(open ? range : 0, 0);
                    mOpenView = open ? mTargetView : null;
                } else if (mOpenView != null) {
                    mOpenView.scrollTo(0, 0);
                    mOpenView = null;
                }
                mDragging = false;
                mConsume = false;
                return used;
        }
        return mConsume || mDragging;
    }
}
