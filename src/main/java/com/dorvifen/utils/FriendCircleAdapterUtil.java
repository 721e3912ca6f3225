/*
 * Builds the list adapter for moments data: each overload wraps the given list in a
 * CircleBaseAdapter.Builder, registers six item classes keyed by integer dynamic type, and hands
 * the built builder to a new FriendCircleAdapter together with the Activity. The two overloads
 * register the same types. The second also passes a DynamicPresenterImpl to the builder;
 * BaseItemDelegate ignores praise and collect clicks while its presenter is null.
 */
package com.dorvifen.utils;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.entity.MomentsInfo;
import com.dorvifen.adapter.CircleBaseAdapter;
import com.dorvifen.adapter.FriendCircleAdapter;
import com.dorvifen.adapteritem.ItemCompanyPhoto;
import com.dorvifen.adapteritem.ItemNewsShare;
import com.dorvifen.adapteritem.ItemOnlyChar;
import com.dorvifen.adapteritem.ItemProduct;
import com.dorvifen.adapteritem.ItemWithImg;
import com.dorvifen.adapteritem.ItemWithImgSingle;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;

import java.util.List;

/**
 * 获取 朋友圈 常用 布局 Adapter
 * 新打开朋友圈获取 adapter时 只需调 getAdapter(Activity context, List<MomentsInfo.ListBean> datas) 即可
 *    因为点赞评论等功能 不关注供需item
 */
public class FriendCircleAdapterUtil {


    /**
     * Variant without a presenter, for screens where praise, comment and collect actions are not
     * needed; items still bind and handle their other clicks.
     */
    public static FriendCircleAdapter getAdapter(Activity context, List<MomentsInfo.ListBean> datas) {
        CircleBaseAdapter.Builder<MomentsInfo.ListBean> builder = new CircleBaseAdapter.Builder<MomentsInfo.ListBean>(datas)
                .addType(10, ItemOnlyChar.class)          //仅文字
                .addType(11, ItemWithImg.class)           //文字+图片 >1

                .addType(9, ItemWithImgSingle.class)           //文字+图片 =1

                .addType(14, ItemProduct.class)           //供应信息
                .addType(13, ItemNewsShare.class)           //资讯或链接
                .addType(12, ItemCompanyPhoto.class)           //分享的企业相册

                .build();

        return new FriendCircleAdapter(context, builder);
    }


    /**
     * Same type table as the overload above; setPresenter is chained before addType, so the
     * presenter is on the builder before build runs.
     */
    public static FriendCircleAdapter getAdapter(Activity context, List<MomentsInfo.ListBean> datas, @NonNull DynamicPresenterImpl presenter) {
        CircleBaseAdapter.Builder<MomentsInfo.ListBean> builder = new CircleBaseAdapter.Builder<MomentsInfo.ListBean>(datas)
                .setPresenter(presenter)                                         //必须设置否则无法执行点赞评论等功能
                .addType(10, ItemOnlyChar.class)          //仅文字
                .addType(11, ItemWithImg.class)           //文字+图片 >1

                .addType(9, ItemWithImgSingle.class)           //文字+图片 =1

                .addType(14, ItemProduct.class)           //供应信息
                .addType(13, ItemNewsShare.class)           //资讯或链接
                .addType(12, ItemCompanyPhoto.class)           //分享的企业相册

                .build();

        return new FriendCircleAdapter(context, builder);
    }

}
