/*
 * Adds nothing to ThreeLevelExpandableAdapter: it passes context, click listener and category data
 * straight through, giving the picker a type of its own.
 */
package com.adapter;

import android.content.Context;

import com.entity.EditProductEntity;

import java.util.List;

/**
 * The product category picker's three-level list (see ThreeLevelExpandableAdapter).
 */
public class SortThreeClassifyAdapter extends ThreeLevelExpandableAdapter {

    public SortThreeClassifyAdapter(Context context, GridOnItemClickListener listener, List<EditProductEntity.ListBean.CategoryBean> datas) {
        super(context, listener, datas);
    }
}
