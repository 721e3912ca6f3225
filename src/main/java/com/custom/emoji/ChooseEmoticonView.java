/*
 * Shows the emoji picker as pages in a ViewPager with a row of dot indicators, and reports each
 * tap to an IEmojiSelectedListener as either an emoji's display text or "/DEL". The constructors
 * only store the context. initView must run once before use, because it inflates the layout, finds
 * the pager and indicator, works out the page count from EmojiCache and wires up the adapter. Page
 * changes come back through onPageSelected, which redraws the dots for the new page.
 */
package com.custom.emoji;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.adapter.EmojiPagerAdapter;
import com.common.CommonUntil;
import com.common.EmojiCache;

import org.obvaren.fcjy.R;

public class ChooseEmoticonView extends LinearLayout implements ViewPager.OnPageChangeListener {
	public interface IEmojiSelectedListener {
		void onEmojiSelected(String key);
	}

	public static final String TAG = " ChooseEmoticonView";
	/**
	 * Number of cells per page. A tapped cell's global index is its cell index plus the current
	 * page index times this value.
	 */
	public static final int EMOJI_PER_PAGE = 20;
	private ViewPager viewPager;
	private LinearLayout indicator;
	private IEmojiSelectedListener listener;
	private int pageCurrent;
	private int pageCount;
	public AdapterView.OnItemClickListener emojiListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
			int curpage = viewPager.getCurrentItem();
			// Example: cell 5 on the second page (index 1) gives 5 + 1 * 20 = 25 in EmojiCache's
			// display order.
			int position = arg2 + curpage * EMOJI_PER_PAGE;
			// With no listener set, the tap is only logged.
			if (listener != null) {
				// Any cell whose global index is at or past this count, such as the trailing cells
				// of the last page, is also sent as "/DEL".
				int count = EmojiCache.getDisplayCount();
				// the last cell of each page is the delete key
				if (arg2 == EMOJI_PER_PAGE || position >= count) {
					if (listener != null) {
						listener.onEmojiSelected("/DEL");
					}
				} else {
					// If the display text is empty, the tap reports nothing.
					String name = EmojiCache.getDisplayText(position);
					if (!TextUtils.isEmpty(name) && listener != null) {
						listener.onEmojiSelected(name);
					}
				}
			}
			Log.e(TAG, "onItemClick  position=" + curpage + " arg2=" + arg2 + " arg3=" + arg3);
		}
	};
	private Context context;
	private EmojiPagerAdapter pagerAdapter;

	public ChooseEmoticonView(Context context) {
		super(context, null);
		this.context = context;
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public ChooseEmoticonView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public ChooseEmoticonView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
		this.context = context;
	}

	public void initView(IEmojiSelectedListener l) {
		LayoutInflater.from(context).inflate(R.layout.layout_choose_emoticon_view, this);
		listener = l;
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		indicator = (LinearLayout) findViewById(R.id.indicator);
		// Example: 45 emojis give ceil(2.25) = 3 pages. An empty cache gives 0 pages, and the
		// indicator is then hidden.
		pageCount = (int) Math.ceil(EmojiCache.getDisplayCount() / (float) EMOJI_PER_PAGE);
		pagerAdapter = new EmojiPagerAdapter(context, pageCount, emojiListener);
		viewPager.setAdapter(pagerAdapter);
		// A limit equal to the page count keeps every page alive instead of destroying pages far
		// from the current one.
		viewPager.setOffscreenPageLimit(pageCount);
		viewPager.setOnPageChangeListener(this);
		setCurIndicator(0);
	}

	/**
	 * Rebuilds every dot on each call rather than toggling the old and new ones. It needs
	 * indicator and pageCount, which initView sets.
	 */
	private void setCurIndicator(int position) {
		indicator.removeAllViews();
		if (pageCount <= 1) {
			indicator.setVisibility(View.GONE);
			return;
		}
		for (int i = 0; i < pageCount; i++) {
			ImageView imgCur = new ImageView(context);
			imgCur.setId(i);
			// Every dot except the last gets a 5 dp right margin, so gaps appear only between
			// dots.
			if (i < pageCount - 1) {
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 0, CommonUntil.dip2px(context, 5), 0);
				imgCur.setLayoutParams(params);
			}
			if (i == position) {
				imgCur.setBackgroundResource(R.drawable.shape_circle_blue_4);
			} else {
				imgCur.setBackgroundResource(R.drawable.shape_circle_blue_4_unselected);
			}
			indicator.addView(imgCur);
		}
		indicator.setVisibility(View.VISIBLE);
	}

	/**
	 * The scroll callbacks are required by the interface; only page selection updates the view.
	 */
	@Override
	public void onPageScrollStateChanged(int state) {

	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		setCurIndicator(position);
	}
}
