/*
 * Sends like, favorite and comment requests as form posts to Constant.SERVER with the user's
 * token, and reports results back to DynamicView. Each public method funnels into post, tagging
 * the request with a kind, the row position and a state of "true" for add or "false" for remove.
 * callBack sends like results to refreshPraiseData and favorite results to refreshCollectData.
 * Comment requests use kind 0 and so produce no callback.
 */
package com.dorvifen.mvp.impl;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.common.Constant;
import com.common.UserUntil;
import com.dorvifen.mvp.view.DynamicView;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 行业圈 点赞 收藏 评论 请求, 结果回调给 DynamicView (在网络线程)
 */
public class DynamicModelImpl {
    /**
     * The request kind decides which view method gets the result; 0 marks a request with no
     * callback.
     */
    private static final int PRAISE = 1;
    private static final int COLLECT = 2;
    private DynamicView view;

    public DynamicModelImpl(DynamicView view) {
        this.view = view;
    }

    public void addPraise(int type, int pos, String id) {
        post("apps/circle/praiseAdd/sign/aggregation/", new FormEncodingBuilder().add("id", id), PRAISE, pos, "true");
    }

    public void cancelPraise(int type, int pos, String id) {
        post("apps/circle/praiseDel/sign/aggregation/", new FormEncodingBuilder().add("id", id), PRAISE, pos, "false");
    }

    public void addCollect(int pos, String title, String id) {
        post("apps/general/collectAdd/sign/aggregation/", new FormEncodingBuilder().add("aid", id).add("title", title)
                .add("favorite_category", "5"), COLLECT, pos, "true");
    }

    public void delCollect(int pos, String id) {
        post("apps/general/collectDel/sign/aggregation/", new FormEncodingBuilder().add("aid", id)
                .add("favorite_category", "5"), COLLECT, pos, "false");
    }

    public void addComment(int pos, long dynamicid, long userid, long replyid, String content) {
        post("apps/circle/comment/sign/aggregation/", new FormEncodingBuilder().add("pid", dynamicid + "")
                .add("cid", replyid + "").add("content", content), 0, pos, "true");
    }

    public void delComment(int pos, long dynamicid, long userid, long commentid) {
        post("apps/circle/commentDel/sign/aggregation/", new FormEncodingBuilder().add("id", commentid + ""), 0, pos, "false");
    }

    private void post(String url, FormEncodingBuilder params, final int kind, final int pos, final String state) {
        // A Fragment view supplies its Activity as the Context, and any other view is cast to
        // Context, so the view must be one or the other.
        Context context = view instanceof Fragment ? ((Fragment) view).getActivity() : (Context) view;
        params.add("token", UserUntil.getToken(context));
        Request request = new Request.Builder().url(Constant.SERVER + url).post(params.build()).build();
        // A new OkHttpClient is built for every request; the response is handled in the enqueue
        // callbacks.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // On a network failure the code is empty and the hint is fixed text, while state
                // still tells the view whether an add or a remove failed.
                callBack(kind, pos, "", "网络错误", state);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String code = "";
                String hint = "";
                try {
                    // A body that is not JSON leaves code and hint empty, and the callback still
                    // fires; optString also gives an empty string for a missing key.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    code = jsonObject.optString("code");
                    hint = jsonObject.optString("hint");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                callBack(kind, pos, code, hint, state);
            }
        });
    }

    private void callBack(int kind, int pos, String code, String hint, String state) {
        if (kind == PRAISE) {
            view.refreshPraiseData(pos, code, hint, state);
        } else if (kind == COLLECT) {
            view.refreshCollectData(pos, code, hint, state);
        }
    }
}
