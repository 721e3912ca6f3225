/*
 * Feeds one page of an emoji grid with ImageViews it builds itself. A cell's position plus
 * startIndex gives the emoji index in EmojiCache. The page's last cell is the delete key, and the
 * count is capped at ChooseEmoticonView.EMOJI_PER_PAGE plus that key.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.common.CommonUntil;
import com.common.EmojiCache;
import com.custom.emoji.ChooseEmoticonView;

/**
 * One emoji page: up to 20 emoji from startIndex, then the delete key.
 */
public class EmojiAdapter extends BaseAdapter {
    private Context context;
    private int startIndex;

    public EmojiAdapter(Context context, int startIndex) {
        this.context = context;
        this.startIndex = startIndex;
    }

    @Override
    public int getCount() {
        // The +1 reserves the delete key. With 45 emoji and startIndex 40 this gives 6 cells,
        // emoji 40 to 44 then the key, as long as EMOJI_PER_PAGE is at least 5.
        int count = EmojiCache.getDisplayCount() - startIndex + 1;
        return Math.min(count, ChooseEmoticonView.EMOJI_PER_PAGE + 1);
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return startIndex + position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are; only new ones get the 40dp height, centered
        // scaling and 6dp padding.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, CommonUntil.dip2px(context, 40)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = CommonUntil.dip2px(context, 6);
            imageView.setPadding(padding, padding, padding, padding);
        }
        int index = startIndex + position;
        // Either test marks the page's last cell: a full page reaches position EMOJI_PER_PAGE, and
        // a short last page runs past the final emoji.
        if (position == ChooseEmoticonView.EMOJI_PER_PAGE || index >= EmojiCache.getDisplayCount()) {
            imageView.setImageResource(android.R.drawable.ic_input_delete);
        } else {
            imageView.setImageDrawable(EmojiCache.getDisplayDrawable(context, index));
        }
        return imageView;
    }
}
