/*
 * Gallery subclass that reads its pictures from the "arraylist" and "index" extras and adds an
 * always-visible 删除 item, which removes the page on screen.
 */
package com.activity;

import android.content.Intent;
import android.view.MenuItem;

import java.util.ArrayList;

/**
 * 已选图片预览，可删除；返回时把剩下的图片交回（resultCode 1，extra "list"）
 */
public class ActivityImagePerview extends ActivityImageWebPerview {

    @Override
    protected void initList() {
        // These keys differ from the parent's "list" and "position".
        list = getIntent().getStringArrayListExtra("arraylist");
        position = getIntent().getIntExtra("index", 0);
        MenuItem item = binding.toolbar.getMenu().add("删除");
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                deleteCurrent();
                return true;
            }
        });
    }

    private void deleteCurrent() {
        if (list.size() == 0) {
            return;
        }
        // Removes the picture at the pager's current item; notifyDataSetChanged then rebuilds the
        // pages.
        list.remove(binding.imagePreview.getCurrentItem());
        if (list.size() == 0) {
            adapter.notifyDataSetChanged();
            // Deleting the last picture closes the screen, which returns an empty list.
            finish();
            return;
        }
        adapter.notifyDataSetChanged();
        showPosition(binding.imagePreview.getCurrentItem());
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        // A null list is returned as an empty one.
        intent.putStringArrayListExtra("list", list == null ? new ArrayList<String>() : list);
        setResult(1, intent);
        super.finish();
    }
}
