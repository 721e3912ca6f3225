/*
 * Builds one emoji grid per ViewPager page. Each page is a seven-column NoMoveGridView filled by
 * an EmojiAdapter that starts at position × ChooseEmoticonView.EMOJI_PER_PAGE, and all pages share
 * one click listener. The view itself is the page object, which is what the removal and identity
 * checks rely on.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.custom.emoji.ChooseEmoticonView;
import com.custom.emoji.NoMoveGridView;

public class EmojiPagerAdapter extends PagerAdapter {

	protected AdapterView.OnItemClickListener emojiListener;
	protected Context context;
	int pageCount;
	public EmojiPagerAdapter(Context context, int pageCount,
			AdapterView.OnItemClickListener emojiListener) {
		this.context=context;
		this.pageCount=pageCount;
		this.emojiListener=emojiListener;
	}
	
	@Override
	public int getCount() {
		// A count of 0 still yields one page, the one at offset 0.
		return pageCount==0?1:pageCount;
	}
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The object is the view that instantiateItem returned, so it can be removed directly.
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}


	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		NoMoveGridView emojiGrid = new NoMoveGridView(context);
		emojiGrid.setOnItemClickListener(emojiListener);
		//用于放表情
		emojiGrid.setAdapter(new EmojiAdapter(context, position*ChooseEmoticonView.EMOJI_PER_PAGE));
		//横向取7个
		emojiGrid.setNumColumns(7);
		//设置表情图标之间的间隔
		emojiGrid.setHorizontalSpacing(5);
		emojiGrid.setVerticalSpacing(5);
		emojiGrid.setGravity(Gravity.CENTER);
		emojiGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));

		container.addView(emojiGrid);

		return emojiGrid;
	}

}
