/*
 * Binds an entry with a single picture. It makes img_single visible, loads the first image URL
 * into it, and on a tap asks the presenter to show the image list starting at index 0.
 */
package com.dorvifen.adapteritem;

import android.support.annotation.NonNull;
import android.view.View;

import com.dorvifen.viewholder.BaseItemDelegate;
import com.dorvifen.widget.SuperImageView;
import com.entity.MomentsInfo;

import java.util.ArrayList;

import org.obvaren.fcjy.R;

/**
 * 文字 + 一张图片 (9)
 */
public class ItemWithImgSingle extends BaseItemDelegate {

    public ItemWithImgSingle() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    @Override
    protected void bindData(int position, @NonNull View itemContentView, @NonNull MomentsInfo.ListBean messageProfile, int dynamicType) {
        final ArrayList<String> images = new ArrayList<>(messageProfile.getImage());
        SuperImageView img = (SuperImageView) itemContentView.findViewById(R.id.img_single);
        img.setVisibility(View.VISIBLE);
        // Only the first URL is shown, and an empty image list throws IndexOutOfBoundsException
        // here.
        img.loadImageDefault(images.get(0));
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter is null when the builder had none set; a tap then does nothing.
                if (getPresenter() != null) {
                    getPresenter().shoPhoto(images, 0);
                }
            }
        });
    }
}
