/*
 * Shows the map search screen by inflating its layout through data binding and setting up its
 * toolbar with initToolBar.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySearchMapBinding;

/**
 * 地图搜索的界面
 */
public class ActivitySearchMap extends BaseActivity {
    private ActivitySearchMapBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_search_map);
        initToolBar(mBinding.toolbar);
    }
}
