/*
 * Contract for one item type: it names its layout resource, binds data at a position into the item
 * view, and carries an Activity and a DynamicPresenterImpl through setter and getter pairs.
 */
package com.dorvifen.viewholder;

import android.app.Activity;
import android.view.View;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;

/**
 * 朋友圈 一种 item 的代理
 */
public interface BaseItemView<T> {

    void onBindData(int position, View itemContentView, T data, int dynamicType);

    //该 item 的布局
    int getLayoutResId();

    Activity getActivityContext();

    void setActivityContext(Activity activityContext);

    void setPresenter(DynamicPresenterImpl presenter);

    DynamicPresenterImpl getPresenter();
}
