package com.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.List;

/**
 * Table of the emoticon keys ("[微笑]" ...); each one is drawn as a coloured circle with its first character.
 */
public class EmojiCache {

    private static final List<String> NAMES = Arrays.asList(
            "微笑", "撇嘴", "色", "发呆", "得意", "流泪", "害羞", "闭嘴", "睡", "大哭",
            "尴尬", "发怒", "调皮", "呲牙", "惊讶", "难过", "酷", "冷汗", "抓狂", "吐",
            "偷笑", "可爱", "白眼", "傲慢", "饥饿", "困", "惊恐", "流汗", "憨笑", "大兵",
            "奋斗", "咒骂", "疑问", "嘘", "晕", "折磨", "衰", "骷髅", "敲打", "再见");

    public static int getDisplayCount() {
        return NAMES.size();
    }

    public static String getDisplayText(int index) {
        return index >= 0 && index < NAMES.size() ? "[" + NAMES.get(index) + "]" : null;
    }

    /**
     * Drawable of the emoji at index, sized 40dp before any scaling.
     */
    public static Drawable getDisplayDrawable(Context context, int index) {
        int size = CommonUntil.dip2px(context, 40);
        EmojiDrawable drawable = new EmojiDrawable(NAMES.get(index).substring(0, 1),
                Color.HSVToColor(new float[]{index * 360f / NAMES.size(), 0.6f, 0.95f}), size);
        drawable.setBounds(0, 0, size, size);
        return drawable;
    }

    /**
     * Drawable of a key such as "[微笑]", or null if the key is not in the table.
     */
    public static Drawable getDrawable(Context context, String text) {
        if (text.length() < 3 || !text.startsWith("[") || !text.endsWith("]")) {
            return null;
        }
        int index = NAMES.indexOf(text.substring(1, text.length() - 1));
        return index < 0 ? null : getDisplayDrawable(context, index);
    }

    private static class EmojiDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String label;
        private final int color;
        private final int size;

        EmojiDrawable(String label, int color, int size) {
            this.label = label;
            this.color = color;
            this.size = size;
            paint.setTextAlign(Paint.Align.CENTER);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float radius = Math.min(b.width(), b.height()) / 2f;
            paint.setColor(color);
            canvas.drawCircle(b.exactCenterX(), b.exactCenterY(), radius, paint);
            paint.setColor(Color.WHITE);
            paint.setTextSize(radius);
            canvas.drawText(label, b.exactCenterX(), b.exactCenterY() - (paint.ascent() + paint.descent()) / 2, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
