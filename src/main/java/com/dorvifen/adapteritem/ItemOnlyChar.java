/*
 * Delegate for text-only entries. It uses the shared item_circle layout and adds no binding of its
 * own beyond what BaseItemDelegate does.
 */
package com.dorvifen.adapteritem;

import android.support.annotation.NonNull;
import android.view.View;

import com.dorvifen.viewholder.BaseItemDelegate;
import com.entity.MomentsInfo;

import org.obvaren.fcjy.R;

/**
 * 仅文字 (10), 图片区域由基类隐藏
 */
public class ItemOnlyChar extends BaseItemDelegate {

    public ItemOnlyChar() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    /**
     * bindData is left empty, so this type shows only what the base class binds.
     */
    @Override
    protected void bindData(int position, @NonNull View itemContentView, @NonNull MomentsInfo.ListBean messageProfile, int dynamicType) {
    }
}
