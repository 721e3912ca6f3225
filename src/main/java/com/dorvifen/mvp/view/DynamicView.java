package com.dorvifen.mvp.view;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Callbacks for the list screen. Each refresh carries back the list position the action was
 * started with, plus the raw server reply in result.
 */
public interface DynamicView {
    /**
     * 刷新 点赞数据
     *
     * @param currentDynamicPos   当前动态集合中的位置
     * @param theitemid        当前点击的点赞的id
     * @param friendcircleid   动态的id
     * @param result 服务器返回内容
     */
    void refreshPraiseData(int currentDynamicPos, String theitemid, String friendcircleid,String result);

    /**
     * 刷新 收藏数据
     *
     * @param currentDynamicPos   当前动态集合中的位置
     * @param friendcircleid   动态的id
     * @param customerid        评论者的id
     * @param result 服务器返回内容
     */
    void refreshCollectData(int currentDynamicPos, String friendcircleid, String customerid, String result);

    /**
     * 展示照片
     *
     * @param phototAddress 照片地址集合
     * @param curSelectedPos 当前点击位置
     */
    void showPhoto(@NonNull ArrayList<String> phototAddress, int curSelectedPos);
}
