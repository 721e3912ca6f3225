/*
 * Shows one news comment with its replies and, when the server includes it, a card for the news it
 * belongs to, and lets a logged-in user reply or toggle their praise. initData fetches the comment
 * detail on an OkHttp worker thread and passes the parsed entity plus the raw news JSON to the
 * handler. The handler then fills the views on the main thread through showComment and showNews.
 * Replies and praise changes go through post, whose success message makes the handler clear the
 * input and call initData again, so each change is shown by reloading rather than by editing local
 * state.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.adapter.InformationCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.EmojiUtil;
import com.common.UserUntil;
import com.dorvifen.utils.InputMethodUtils;
import com.entity.InformationReplyEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityInformationReplyBinding;

/**
 * 资讯评论详情：一条评论和它的回复
 */
public class ActivityInformationReply extends BaseActivity {

    private ActivityInformationReplyBinding binding;
    /**
     * Read from the "comment_id" intent extra in onCreate; used both as the id to load and as the
     * cid of a new reply.
     */
    private String comment_id = "";
    /**
     * Empty until showNews runs; it is the pid sent with a reply and the id passed on when the
     * news card is tapped.
     */
    private String newsId = "";
    /**
     * Null until the first successful load, which is why the praise click checks it before use.
     */
    private InformationReplyEntity.ListBean.CommentBean comment;
    /**
     * The same list instance is handed to the adapter, so showComment refills it in place instead
     * of replacing it.
     */
    private List<InformationReplyEntity.ListBean.CommentBean.ReplyBean> list = new ArrayList<>();
    private InformationCommentAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_reply);
        initToolBar(binding.toolbar);
        comment_id = getIntent().getStringExtra("comment_id");
        binding.del.setVisibility(View.GONE);
        binding.delete.setVisibility(View.GONE);
        binding.chooseEmoticonView.setVisibility(View.GONE);
        // The news card stays hidden until showNews fills it and sets newsId, so its click handler
        // can only fire once newsId is known.
        binding.head.setVisibility(View.GONE);
        EmojiUtil.setProhibitEmoji(binding.editText);
        adapter = new InformationCommentAdapter(context, list);
        binding.listview.setAdapter(adapter);
        binding.listview.setFocusable(false);
        // Only pull-to-refresh is used; it reloads the whole comment through initData.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
            }
        });
        initClick();
        // The loading indicator started here is stopped by stopLoad in either initData callback.
        startLoad(4);
        initData();
    }

    private void initClick() {
        binding.head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("id", newsId);
                StartActivity(ActivityInformationDetails.class, bundle);
            }
        });
        binding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    binding.editText.requestFocus();
                    InputMethodUtils.showInputMethod(binding.editText);
                }
            }
        });
        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (comment != null && UserUntil.isLogin(context)) {
                    FormEncodingBuilder builder = new FormEncodingBuilder();
                    builder.add("pid", comment.getComment_id());
                    builder.add("token", UserUntil.getToken(context));
                    // The current praise_code picks the endpoint: "40007" sends commentPraiseAdd,
                    // any other value commentPraiseDel; the reload after success brings back the
                    // new code, which also drives the icon in showComment.
                    post(comment.getPraise_code().equals("40007") ? "apps/news/commentPraiseAdd/sign/aggregation/"
                            : "apps/news/commentPraiseDel/sign/aggregation/", builder);
                }
            }
        });
        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    // Emptiness is judged on the trimmed text, so "   " gets the prompt, but the
                    // untrimmed text is what gets sent.
                    if (binding.editText.getText().toString().trim().equals("")) {
                        Toast("请输入回复内容");
                    } else {
                        // A reply is a news comment whose cid is the comment replied to.
                        FormEncodingBuilder builder = new FormEncodingBuilder();
                        builder.add("token", UserUntil.getToken(context));
                        builder.add("pid", newsId);
                        builder.add("cid", comment_id);
                        builder.add("content", binding.editText.getText().toString());
                        post("apps/news/comment/sign/aggregation/", builder);
                    }
                }
            }
        });
    }

    private void initData() {
        // Runs on an OkHttp worker thread; nothing in these callbacks sets views directly, all
        // view work is handed to handler.
        Call call = getHttpCall("apps/news/commentDetail/sign/aggregation/?id=" + comment_id + "&token=" + UserUntil.getToken(context));
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // What 3 carries no data; the handler only ends the pull-to-refresh animation for
                // it.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject object = new JSONObject(json);
                    // Only code "40000" counts as success; any other code shows the server's hint
                    // and just stops the refresh.
                    if (object.optString("code").equals("40000")) {
                        Message msg = new Message();
                        msg.what = 1;
                        // The entity is parsed by fastjson from the same text; the news object is
                        // taken with optJSONObject, so it is null when absent, while a missing
                        // "list" throws and lands in the catch.
                        msg.obj = new Object[]{JSON.parseObject(json, InformationReplyEntity.class), object.getJSONObject("list").optJSONObject("news")};
                        handler.sendMessage(msg);
                    } else {
                        Toast(object.optString("hint"));
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends a reply or a praise change; on success the comment is loaded again.
     */
    private void post(String url, FormEncodingBuilder builder) {
        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Every parsed response shows its hint, success or not; only code "40000" triggers
                // the reload message.
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    Toast(jsonObject.optString("hint"));
                    if (jsonObject.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(2);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1 comment loaded, 2 reply or praise done (reload), 3 stop the spinner.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs for every message, so each load result, load failure or post success ends a
            // pull-to-refresh in progress.
            binding.refresh.finishRefresh();
            if (msg.what == 1) {
                Object[] data = (Object[]) msg.obj;
                // data[0] is the fastjson entity and data[1] the news JSON or null, in the order
                // initData packs them.
                comment = ((InformationReplyEntity) data[0]).getList().getComment();
                showComment();
                if (data[1] != null) {
                    showNews((JSONObject) data[1]);
                }
            } else if (msg.what == 2) {
                // After a successful reply or praise change the input is cleared and the comment
                // reloaded, so the counts and praise state come back from the server.
                binding.editText.setText("");
                CommonUntil.isKeyboard(context, binding.editText);
                initData();
            }
        }
    };

    private void showComment() {
        binding.avatar.loadImageDefault(comment.getHead_pic());
        binding.nick.setText(comment.getUsername());
        // A null or empty company name hides both the company text and its separator line.
        boolean company = comment.getCompany_name() != null && !comment.getCompany_name().equals("");
        binding.line.setVisibility(company ? View.VISIBLE : View.GONE);
        binding.companyName.setVisibility(company ? View.VISIBLE : View.GONE);
        binding.companyName.setText(comment.getCompany_name());
        binding.itemTextField.setText(comment.getContent());
        binding.createTime.setText(comment.getCtime());
        binding.commentNum.setText(comment.getReply_count());
        // A count of "0" makes the number INVISIBLE rather than GONE, so it keeps its space in the
        // layout; any other value is shown as text.
        binding.commentNum.setVisibility("0".equals(comment.getReply_count()) ? View.INVISIBLE : View.VISIBLE);
        binding.praiseNum.setText(comment.getPraise_count());
        binding.praiseNum.setVisibility("0".equals(comment.getPraise_count()) ? View.INVISIBLE : View.VISIBLE);
        // Only "40008" shows the praised icon; every other code, including "40007", shows the
        // unpraised one.
        binding.praise.setBackgroundResource("40008".equals(comment.getPraise_code()) ? R.mipmap.praisetrue : R.mipmap.praisefalse);
        list.clear();
        list.addAll(comment.getReply());
        adapter.notifyDataSetChanged();
        // The list height is recomputed from its children after the adapter change, so this must
        // follow notifyDataSetChanged.
        CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
    }

    /**
     * The news the comment belongs to, shown as a card above the comment.
     */
    private void showNews(JSONObject news) {
        newsId = news.optString("id");
        binding.head.setVisibility(View.VISIBLE);
        // The first entry of the "image" array is used; a missing or empty array gives "". For
        // example ["a.jpg","b.jpg"] shows the card with a.jpg, while [] shows the text-only
        // variant.
        String image = news.optJSONArray("image") != null && news.optJSONArray("image").length() > 0 ? news.optJSONArray("image").optString(0) : "";
        boolean hasImg = !image.equals("");
        // The card has two parallel layouts and exactly one is visible; each branch below fills
        // only the visible layout's fields.
        binding.hasimg.setVisibility(hasImg ? View.VISIBLE : View.GONE);
        binding.noimg.setVisibility(hasImg ? View.GONE : View.VISIBLE);
        if (hasImg) {
            LoadImage(binding.img, image);
            binding.name.setText(news.optString("title"));
            binding.news.setText(news.optString("short_title"));
            binding.commentnum.setText(news.optString("comment_count"));
            binding.newtime.setText(news.optString("addtime"));
        } else {
            binding.nameNoimg.setText(news.optString("title"));
            binding.newsNoimg.setText(news.optString("short_title"));
            binding.commentnumNoimg.setText(news.optString("comment_count"));
            binding.newtimeNoimg.setText(news.optString("addtime"));
        }
    }
}
