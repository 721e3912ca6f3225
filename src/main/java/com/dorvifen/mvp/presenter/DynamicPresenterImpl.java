package com.dorvifen.mvp.presenter;

import android.support.annotation.NonNull;

import com.dorvifen.mvp.impl.DynamicModelImpl;
import com.dorvifen.mvp.view.DynamicView;

import java.util.ArrayList;

/**
 * Thin presenter: every action is handed straight to DynamicModelImpl, and the only state held is
 * the view and the model.
 */
public class DynamicPresenterImpl {
    private DynamicView mView;
    private DynamicModelImpl mModel;

    public DynamicPresenterImpl(DynamicView view) {
        this.mView = view;
        // The model is built with this same view, so the view it reports to is always the one this
        // presenter shows photos on.
        mModel = new DynamicModelImpl(mView);
    }

    /**
     * 添加赞
     *
     * @param type         类型 目前只支持 朋友圈 2
     * @param curDynamicPos 当前动态 位置
     * @param id           当前 选中项的 id
     */
    public void addPraise(int type, int curDynamicPos, String id) {
        mModel.addPraise(type, curDynamicPos, id);
    }

    public void cancelPraise(int type, int curDynamicPos, String id) {
        mModel.cancelPraise(type, curDynamicPos, id);
    }

    public void addCollect(int curDynamicPos, String title, String id) {
        mModel.addCollect(curDynamicPos, title, id);
    }

    public void cancelCollect(int curDynamicPos, String id) {
        // Exposed as cancelCollect but forwards to the model's delCollect.
        mModel.delCollect(curDynamicPos, id);
    }

    /**
     * 添加评论
     *
     * @param currentDynamicPos 当前动态集合中的位置
     * @param dynamicid        动态的id
     * @param userid        评论者的id
     * @param replyid 回复对象的id
     * @param content 评论内容
     */
    public void addComment(int currentDynamicPos, long dynamicid, long userid, long replyid, String content) {
        mModel.addComment(currentDynamicPos, dynamicid, userid, replyid, content);
    }

    /**
     * 删除评论
     *
     * @param currentDynamicPos 当前动态集合中的位置
     * @param dynamicid        动态的id
     * @param userid        评论者的id
     * @param commentid 评论内容的id
     */
    public void delComment(int currentDynamicPos, long dynamicid, long userid, long commentid) {
        mModel.delComment(currentDynamicPos, dynamicid, userid, commentid);
    }

    /**
     * 展示 照片
     *
     * @param photoAddress 照片地址集合
     * @param curSelectedPos 当前点击位置
     */
    public void shoPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos) {
        // No model call here; the address list and the tapped index go straight to the view.
        mView.showPhoto(photoAddress, curSelectedPos);
    }

}
