package com.common;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.widget.EditText;

import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Shows emoticon keys such as "[微笑]" as images, and keeps unicode emoji out of input fields.
 */
public class EmojiUtil {
    private static final float DEF_SCALE = 0.5f;
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static final Pattern UNICODE_EMOJI = Pattern.compile(
            "[\\x{1F000}-\\x{1FAFF}]|[\\x{2600}-\\x{27BF}]|[\\x{FE0F}\\x{200D}]");

    /**
     * Puts an image span on every known key inside the changed range start..start+count.
     */
    public static void replaceEmoticons(Context context, Editable editable, int start, int count) {
        if (count <= 0 || editable.length() < start + count) {
            return;
        }
        Matcher m = KEY.matcher(editable.subSequence(start, start + count));
        while (m.find()) {
            Drawable d = getDrawable(context, m.group(), DEF_SCALE);
            if (d != null) {
                editable.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), start + m.start(), start + m.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Puts an image span on every known key of text; builder holds text at offset 0.
     */
    public static void replaceEmoticons(Context context, SpannableStringBuilder builder, String text, float scale, int align) {
        if (text == null) {
            return;
        }
        Matcher m = KEY.matcher(text);
        while (m.find()) {
            Drawable d = getDrawable(context, m.group(), scale);
            if (d != null) {
                builder.setSpan(new ImageSpan(d, align), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Adds an input filter that drops unicode emoji typed or pasted into the field.
     */
    public static void setProhibitEmoji(EditText editText) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher m = UNICODE_EMOJI.matcher(source.subSequence(start, end));
                return m.find() ? m.replaceAll("") : null;
            }
        };
        editText.setFilters(filters);
    }

    private static Drawable getDrawable(Context context, String key, float scale) {
        Drawable d = EmojiCache.getDrawable(context, key);
        if (d != null) {
            d.setBounds(0, 0, (int) (d.getIntrinsicWidth() * scale), (int) (d.getIntrinsicHeight() * scale));
        }
        return d;
    }
}
