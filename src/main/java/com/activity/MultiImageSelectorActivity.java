/*
 * Lets the user pick up to a maximum number of pictures from the public Pictures directory and
 * returns their paths. loadImages lists that directory once in onCreate, newest first, and keeps
 * only .jpg, .jpeg and .png files. The grid adapter draws each file with a checkbox that shows
 * whether its path is in mSelect. Tapping a picture toggles its membership, and a tap that would
 * pass the limit is refused with a toast. The done button needs at least one pick.
 */
package com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;

import com.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 图片选择: the pictures of the device's picture folder, newest first; returns RESULT_OK with
 * select_result (the chosen paths), up to max_select_count, default_list preselected.
 */
public class MultiImageSelectorActivity extends BaseActivity {
    private List<String> mImages = new ArrayList<>();
    private ArrayList<String> mSelect = new ArrayList<>();
    /**
     * The default of 9 is replaced by the max_select_count extra.
     */
    private int mMaxCount = 9;
    private ImageAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_image_selector);
        initToolBar((Toolbar) findViewById(R.id.toolbar));
        mMaxCount = getIntent().getIntExtra("max_select_count", 9);
        ArrayList<String> list = getIntent().getStringArrayListExtra("default_list");
        if (list != null) {
            // Preselected paths are kept even if they do not appear in the grid. They count toward
            // the limit and are returned with the result. If there are more of them than the
            // limit, no new picture can be added until some are removed.
            mSelect.addAll(list);
        }
        loadImages();
        GridView gridView = (GridView) findViewById(R.id.gvImages);
        mAdapter = new ImageAdapter();
        gridView.setAdapter(mAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mImages.get(position);
                // Deselection is checked first, so a chosen picture can always be removed, even at
                // the limit.
                if (mSelect.contains(path)) {
                    mSelect.remove(path);
                } else if (mSelect.size() >= mMaxCount) {
                    Toast("最多选择" + mMaxCount + "张图片");
                } else {
                    mSelect.add(path);
                }
                // Redraws all rows so their checkboxes follow mSelect.
                mAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSelect.size() == 0) {
                    Toast("请选择图片");
                    return;
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("select_result", mSelect);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void loadImages() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // Only the top level is listed, not subfolders. null means the directory is missing or
        // unreadable, and the grid stays empty.
        File[] files = dir.listFiles();
        if (files == null) {
            Toast("没有找到图片");
            return;
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        // f2 is compared to f1, which reverses the order: the newest modification time comes
        // first.
        Collections.sort(list, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                return Long.valueOf(f2.lastModified()).compareTo(f1.lastModified());
            }
        });
        for (File file : list) {
            // Lowercased so that .JPG and .PNG also match.
            String name = file.getName().toLowerCase();
            // Directories are skipped.
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                mImages.add(file.getAbsolutePath());
            }
        }
    }

    private class ImageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object getItem(int position) {
            return mImages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row only when none is recycled.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_multi_image, parent, false);
            }
            LoadImage((ImageView) convertView.findViewById(R.id.ivImage), mImages.get(position));
            ((CheckBox) convertView.findViewById(R.id.cbCheck)).setChecked(mSelect.contains(mImages.get(position)));
            return convertView;
        }
    }
}
