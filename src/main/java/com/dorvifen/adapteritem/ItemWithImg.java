/*
 * Binds a multi-image entry into a grid inside item_circle. The entry's image list is copied and
 * shown through a GridViewAdapter, which is created once per grid and refilled when the row is
 * recycled. Tapping a cell asks the presenter to show the images starting at that index.
 */
package com.dorvifen.adapteritem;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;

import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.viewholder.BaseItemDelegate;
import com.dorvifen.widget.NoScrollGridView;
import com.entity.MomentsInfo;

import java.util.ArrayList;

import org.obvaren.fcjy.R;

/**
 * 文字 + 多张图片 (11), 九宫格
 */
public class ItemWithImg extends BaseItemDelegate {

    public ItemWithImg() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    @Override
    protected void bindData(int position, @NonNull View itemContentView, @NonNull MomentsInfo.ListBean messageProfile, int dynamicType) {
        final ArrayList<String> images = new ArrayList<>(messageProfile.getImage());
        NoScrollGridView grid = (NoScrollGridView) itemContentView.findViewById(R.id.item_grid);
        grid.setVisibility(View.VISIBLE);
        // Four images use 2 columns to form a 2 by 2 square; any other count uses 3, so 5 images
        // fill a row of 3 and a row of 2.
        grid.setNumColumns(images.size() == 4 ? 2 : 3);
        // A recycled grid keeps its adapter, which only gets the new list instead of a new
        // adapter.
        if (grid.getAdapter() == null) {
            grid.setAdapter(new GridViewAdapter(context, images));
        } else {
            ((GridViewAdapter) grid.getAdapter()).reSetData(images);
        }
        // The listener is reset on each bind so that it captures this entry's copy of the image
        // list.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                if (getPresenter() != null) {
                    getPresenter().shoPhoto(images, pos);
                }
            }
        });
    }
}
