/*
 * Turns a list of headline beans into single-line TextViews in a ViewFlipper that shows one at a
 * time. Every three seconds the old title slides up and out while the next slides in from below
 * over half a second. A tap on a title reports its bean's news id to the click listener.
 */
package com.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.entity.HomeOneEntitly;

import java.util.List;

/**
 * Vertical headline ticker: one title at a time, sliding up every few seconds.
 */
public class MarqueeView extends ViewFlipper {
    private OnItemClickLitener mOnItemClickLitener;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /**
     * Offsets are fractions of the view's own height: 1 to 0 enters from one full height below,
     * and 0 to -1 leaves upward.
     */
    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void startWithList(List<HomeOneEntitly.ListBean.TopBean> list) {
        // Stopping and clearing first lets the method be called again with a new list without
        // stacking titles.
        stopFlipping();
        removeAllViews();
        for (final HomeOneEntitly.ListBean.TopBean bean : list) {
            TextView textView = new TextView(getContext());
            textView.setText(bean.getTitle());
            textView.setTextSize(14);
            textView.setTextColor(0xFF333333);
            textView.setSingleLine(true);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set before or after the
                    // list.
                    if (mOnItemClickLitener != null) {
                        mOnItemClickLitener.OnItemClick(bean.getNews_id());
                    }
                }
            });
            addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single title stays still; an empty list leaves the view blank and not flipping.
        if (list.size() > 1) {
            startFlipping();
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        mOnItemClickLitener = onItemClickLitener;
    }

    public interface OnItemClickLitener {
        void OnItemClick(String id);
    }
}
