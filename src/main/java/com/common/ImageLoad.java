package com.common;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import org.obvaren.fcjy.R;

public class ImageLoad {
    private Context context;

    public ImageLoad(Context context) {
        this.context = context;
    }

    public void displayImage(ImageView imageView, String url) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).into(imageView);
    }

    public void displayImage(ImageView imageView, String url, int w, int h) {
        Glide.with(context).load(url).placeholder(R.mipmap.ic_acquiescent).error(R.mipmap.ic_acquiescent).override(w, h).into(imageView);
    }
}
