package com.dorvifen.mvp.view;

import android.support.annotation.NonNull;

import java.util.ArrayList;

/**
 * Callbacks for the list screen. Each refresh carries back the list position the action was
 * started with, plus the server's code and hint, and in state "true" for an add or "false" for a
 * cancel.
 */
public interface DynamicView {
    /**
     * 刷新 点赞数据
     *
     * @param currentDynamicPos   当前动态集合中的位置
     * @param code        服务器返回的 code
     * @param hint   服务器返回的提示
     * @param state "true" 为点赞, "false" 为取消点赞
     */
    void refreshPraiseData(int currentDynamicPos, String code, String hint,String state);

    /**
     * 刷新 收藏数据
     *
     * @param currentDynamicPos   当前动态集合中的位置
     * @param code   服务器返回的 code
     * @param hint        服务器返回的提示
     * @param state "true" 为收藏, "false" 为取消收藏
     */
    void refreshCollectData(int currentDynamicPos, String code, String hint, String state);

    /**
     * 展示照片
     *
     * @param phototAddress 照片地址集合
     * @param curSelectedPos 当前点击位置
     */
    void showPhoto(@NonNull ArrayList<String> phototAddress, int curSelectedPos);
}
