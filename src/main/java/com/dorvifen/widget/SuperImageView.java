package com.dorvifen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.obvaren.fcjy.R;

/**
 * Avatar ImageView that loads a URL with Glide, showing the default picture meanwhile.
 */
public class SuperImageView extends ImageView {

    public SuperImageView(Context context) {
        super(context);
    }

    public SuperImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageDefault(String url) {
        // The placeholder shows until the load completes. A later call on the same view replaces
        // the earlier Glide request for it.
        Glide.with(getContext()).load(url).placeholder(R.mipmap.ic_acquiescent).into(this);
    }
}
