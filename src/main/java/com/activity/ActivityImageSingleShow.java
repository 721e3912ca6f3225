/*
 * Full-screen viewer for one picture: loads the URL from the "imgurl" extra into a PhotoView and
 * closes when the picture is tapped.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.custom.photoView.PhotoViewAttacher;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityImageSingleShowBinding;

/**
 * 单张大图（头像、logo）
 */
public class ActivityImageSingleShow extends BaseActivity {

    private ActivityImageSingleShowBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_single_show);
        initToolBar(binding.toolbar);
        LoadImage(binding.ivImage, getIntent().getStringExtra("imgurl"));
        // Tapping the picture finishes the activity, while zooming is left to PhotoView.
        binding.ivImage.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });
    }
}
