/*
 * Stacks a content TextView above a toggle TextView, both built in code. onMeasure shows the
 * toggle only when the content has more than MAX_LINES lines. Toggle clicks switch the content
 * between capped and uncapped lines. Every public setter goes through setContent, which collapses
 * the view and requests layout so the toggle is checked again.
 */
package com.dorvifen.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

/**
 * Text folded to a few lines, with a "全文"/"收起" toggle shown only when the text is longer.
 */
public class ClickShowMoreLayout extends LinearLayout implements View.OnClickListener {

    /**
     * Line cap while collapsed, and also the line count above which the toggle shows.
     */
    private static final int MAX_LINES = 4;
    private TextView mContent;
    private TextView mToggle;
    /**
     * True while the lines are uncapped; setContent sets it back to false.
     */
    private boolean mExpanded;

    public ClickShowMoreLayout(Context context) {
        this(context, null);
    }

    public ClickShowMoreLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new TextView(context);
        mContent.setTextSize(15);
        mContent.setTextColor(ContextCompat.getColor(context, R.color.app_text_dark));
        mContent.setMaxLines(MAX_LINES);
        addView(mContent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mToggle = new TextView(context);
        mToggle.setTextSize(15);
        mToggle.setTextColor(ContextCompat.getColor(context, R.color.app_text_blue));
        mToggle.setText("全文");
        mToggle.setVisibility(GONE);
        mToggle.setOnClickListener(this);
        addView(mToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The line count is known only after the first measure, so 6 lines gives VISIBLE and 4
        // gives GONE.
        int visibility = mContent.getLineCount() > MAX_LINES ? VISIBLE : GONE;
        if (mToggle.getVisibility() != visibility) {
            mToggle.setVisibility(visibility);
            // The second pass runs only when visibility changed, so the measured height gains or
            // drops the toggle row.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        // setMaxLines requests a new layout by itself.
        mContent.setMaxLines(mExpanded ? Integer.MAX_VALUE : MAX_LINES);
        mToggle.setText(mExpanded ? "收起" : "全文");
    }

    public void setText(String text) {
        setContent(text);
    }

    public void addTextNoSee(String cname, String content, Context context) {
        setContent(label(cname, content, null, context));
    }

    public void addTextHasSee(String cname, String content, Context context) {
        setContent(label(cname, content, " 查看", context));
    }

    /**
     * With cname "ab", content "hello" and see " 查看", this yields "#ab# hello 查看", blue over 0–5
     * and 10–13. An empty cname drops the prefix, and null content adds nothing.
     */
    private CharSequence label(String cname, String content, String see, Context context) {
        int blue = ContextCompat.getColor(context, R.color.app_text_blue);
        SpannableStringBuilder sb = new SpannableStringBuilder();
        if (cname != null && cname.length() > 0) {
            sb.append("#" + cname + "# ");
            // EXCLUSIVE_EXCLUSIVE stops the span from growing over the content appended next.
            sb.setSpan(new ForegroundColorSpan(blue), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        sb.append(content == null ? "" : content);
        if (see != null) {
            int start = sb.length();
            sb.append(see);
            sb.setSpan(new ForegroundColorSpan(blue), start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    private void setContent(CharSequence text) {
        // Reset first so new text never starts in the previous expanded state.
        mExpanded = false;
        mContent.setMaxLines(MAX_LINES);
        mToggle.setText("全文");
        mContent.setText(text);
        // Reruns onMeasure so the toggle follows the new line count.
        requestLayout();
    }

    public void setmClickTextBackgroundColor() {
        StateListDrawable bg = new StateListDrawable();
        // The pressed entry must be added before the empty set, which matches every state and
        // would otherwise always win.
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0xFFDDDDDD));
        bg.addState(new int[]{}, new ColorDrawable(0x00000000));
        setBackgroundDrawable(bg);
    }
}
