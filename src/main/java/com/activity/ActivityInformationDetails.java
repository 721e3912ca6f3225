/*
 * Detail screen for one news item given by the "id" extra. Each load requests the article and one
 * page of comments: page 1 renders the article HTML in a WebView and replaces the comments, while
 * later pages append them. Posting a comment and collecting call their own endpoints; sharing goes
 * through the share SDK, the in-app publisher or the clipboard. OkHttp callbacks hand results to
 * the main-thread handler by message code, and page and mCollectCode are shared between clicks,
 * callbacks and the handler. An emoji panel inserts keys into the comment box, and back closes
 * that panel first.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.adapter.InformationDetailsAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.common.CommonUntil;
import com.common.EmojiUtil;
import com.common.UserUntil;
import com.custom.FullyLinearLayoutManager;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.InformationDetailsEntity;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityInformationDetailsBinding;

/**
 * 资讯详情：正文、评论、收藏、分享
 */
public class ActivityInformationDetails extends BaseActivity implements ChooseEmoticonView.IEmojiSelectedListener, OnItemClickListener {

    private ActivityInformationDetailsBinding binding;
    /**
     * News id from the extras, "" when absent. It is sent as id, pid and aid.
     */
    private String id = "";
    /**
     * Only the value "guideurl" changes what back() does; the field is null when the extra is
     * missing.
     */
    private String guideurl = "";
    /**
     * Current comment page. 1 means a full reload, and the response picks message 1 or 2 from it.
     */
    private int page = 1;
    /**
     * The adapter's own list: it is cleared and refilled but never replaced, so the adapter sees
     * each change.
     */
    private List<InformationDetailsEntity.ListBean.CommentBean> list = new ArrayList<>();
    private InformationDetailsAdapter adapter;
    /**
     * Set by showDetail and used for the share title, text and link, the collect title and the 行业圈
     * share.
     */
    private String mTitle = "";
    private String mShortTitle = "";
    private String mShareUrl = "";
    /**
     * Collect state from the server. "40005" makes the next tap an add and any other value a
     * removal, while only "40006" shows the collected icon. It is "40005" until the detail
     * arrives.
     */
    private String mCollectCode = "40005";
    /**
     * Holds at most the article's first image, which is passed to the 行业圈 publisher.
     */
    private ArrayList<String> mImages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_details);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id", "");
            guideurl = bundle.getString("guideurl");
        }
        initToolBar(binding.toolbar);
        // The toolbar arrow goes through back(), like the back key, so the ad case also starts the
        // home screen.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        initView();
        initClick();
        startLoad(4);
        initData();
    }

    private void initView() {
        binding.chooseEmoticonView.initView(this);
        // The emoji panel starts hidden and is toggled by tvComment.
        binding.chooseEmoticonView.setVisibility(View.GONE);
        EmojiUtil.setProhibitEmoji(binding.etComment);
        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // The progress bar disappears only at 100.
                binding.progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
            }
        });
        binding.recyclerview.setLayoutManager(new FullyLinearLayoutManager(this));
        // Nested scrolling is turned off for the comment list.
        binding.recyclerview.setNestedScrollingEnabled(false);
        adapter = new InformationDetailsAdapter(context, list);
        adapter.setOnItemClickLitener(new InformationDetailsAdapter.OnItemClickLitener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Opens replies for the tapped comment by its comment_id.
                bundle.putString("comment_id", list.get(position).getComment_id());
                StartActivity(ActivityInformationReply.class, bundle);
            }

            @Override
            public void OnItemLongClick(View view, int position) {
            }
        });
        binding.recyclerview.setAdapter(adapter);
        // Load-more stays off until a page returns at least 10 comments.
        binding.refresh.setLoadMore(false);
        binding.refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Pull-to-refresh restarts at page 1, which also reloads the article.
                page = 1;
                initData();
            }

            @Override
            public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
                // Load-more advances the page before the request, and the response then appends.
                page++;
                initData();
            }
        });
    }

    private void initClick() {
        binding.etComment.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Records the changed range so afterTextChanged converts only the new text.
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The watcher is removed while replaceEmoticons edits s, so those edits do not
                // call back into this method.
                binding.etComment.removeTextChangedListener(this);
                EmojiUtil.replaceEmoticons(ActivityInformationDetails.this, s, start, count);
                binding.etComment.addTextChangedListener(this);
            }
        });
        // tvComment is the emoji button of the comment bar.
        binding.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel also focuses the comment box and calls CommonUntil.isKeyboard
                // on it.
                if (binding.chooseEmoticonView.getVisibility() == View.VISIBLE) {
                    binding.chooseEmoticonView.setVisibility(View.GONE);
                } else {
                    binding.etComment.requestFocus();
                    CommonUntil.isKeyboard(context, binding.etComment);
                    binding.chooseEmoticonView.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box closes the emoji panel.
                binding.chooseEmoticonView.setVisibility(View.GONE);
            }
        });
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    // Blank or whitespace-only text is refused with a toast, but sendComment posts
                    // the untrimmed text.
                    if (binding.etComment.getText().toString().trim().equals("")) {
                        Toast("请输入评论内容");
                    } else {
                        sendComment();
                    }
                }
            }
        });
        binding.ivCollec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserUntil.isLogin(context)) {
                    // mCollectCode "40005" means add; any other value means remove.
                    collect(mCollectCode.equals("40005"));
                }
            }
        });
        binding.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Six entries, whose indices 0 to 5 are handled in onItemClick.
                new AlertView(null, null, null, null, null, new String[]{"微信好友", "微信朋友圈", "QQ", "QQ空间", "分享到行业圈", "复制链接"},
                        context, AlertView.Style.Alert, ActivityInformationDetails.this).show();
            }
        });
    }

    private void initData() {
        // id, token and page go in the query string, with page read at request time.
        String url = "apps/news/detail/sign/aggregation/?id=" + id + "&token=" + UserUntil.getToken(context) + "&page=" + page;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                // Message 3 only stops the refresh animations.
                handler.sendEmptyMessage(3);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String json = response.body().string();
                Log(json);
                try {
                    JSONObject object = new JSONObject(json);
                    if (object.optString("code").equals("40000")) {
                        InformationDetailsEntity entity = JSON.parseObject(json, InformationDetailsEntity.class);
                        Message msg = new Message();
                        // page is read when the response arrives: 1 gives message 1 (replace and
                        // show the article), anything else gives message 2 (append).
                        msg.what = page == 1 ? 1 : 2;
                        // Carries both the parsed entity and the raw detail object. optJSONObject
                        // gives null when detail is missing, and the handler then skips
                        // showDetail.
                        msg.obj = new Object[]{entity, object.getJSONObject("list").optJSONObject("detail")};
                        handler.sendMessage(msg);
                    } else {
                        Toast(object.optString("hint"));
                        // A code other than 40000 shows the hint and still stops the refresh
                        // animations.
                        handler.sendEmptyMessage(3);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or one without a list object, ends here with no
                    // message to the handler.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 1 page 1 (detail and first comments), 2 more comments, 3 stop the spinners, 4 collect state
     * changed, 5 comment sent.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Every message first ends both refresh animations.
            binding.refresh.finishRefresh();
            binding.refresh.finishRefreshLoadMore();
            if (msg.what == 1 || msg.what == 2) {
                Object[] data = (Object[]) msg.obj;
                List<InformationDetailsEntity.ListBean.CommentBean> comments = ((InformationDetailsEntity) data[0]).getList().getComment();
                if (msg.what == 1) {
                    // Page 1 replaces the comments; later pages only append.
                    list.clear();
                    if (data[1] != null) {
                        showDetail((JSONObject) data[1]);
                    }
                }
                list.addAll(comments);
                adapter.notifyDataSetChanged();
                // A full page is taken as 10: 10 or more comments enables load-more, while 7
                // disables it.
                binding.refresh.setLoadMore(comments.size() >= 10);
            } else if (msg.what == 4) {
                // Shows the flipped mCollectCode set by collect().
                binding.ivCollec.setBackgroundResource(mCollectCode.equals("40006") ? R.mipmap.collecttrue : R.mipmap.collectfalse);
            } else if (msg.what == 5) {
                binding.etComment.setText("");
                binding.chooseEmoticonView.setVisibility(View.GONE);
                CommonUntil.isKeyboard(context, binding.etComment);
                // After a comment is sent, page 1 is requested again, so the comments and the
                // count are fetched anew.
                page = 1;
                initData();
            }
        }
    };

    private void showDetail(JSONObject detail) {
        // These fields feed sharing and collecting.
        mTitle = detail.optString("title");
        mShortTitle = detail.optString("short_title");
        mShareUrl = detail.optString("shareurl");
        mCollectCode = detail.optString("collect_code");
        mImages.clear();
        if (detail.optJSONArray("image") != null && detail.optJSONArray("image").length() > 0) {
            // Only the first image is kept.
            mImages.add(detail.optJSONArray("image").optString(0));
        }
        binding.ivCollec.setBackgroundResource(mCollectCode.equals("40006") ? R.mipmap.collecttrue : R.mipmap.collectfalse);
        // The count is shown in parentheses, e.g. 12 as "(12)".
        binding.tvCommentNum.setText("(" + detail.optString("comment_count") + ")");
        // The page is built from a title heading, then the add time in grey, then the server's
        // content HTML.
        String html = "<h3>" + mTitle + "</h3><p style=\"color:#999999\">" + detail.optString("addtime") + "</p>" + detail.optString("content");
        binding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void sendComment() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("token", UserUntil.getToken(context));
        builder.add("pid", id);
        // pid carries the news id, and cid is fixed at "0" here.
        builder.add("cid", "0");
        // The text is sent untrimmed.
        builder.add("content", binding.etComment.getText().toString());
        Call call = getHttpCall("apps/news/comment/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            // A network failure is silent here: no toast and no reload.
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    if (jsonObject.optString("code").equals("40000")) {
                        ToastComment("评论成功！");
                        // Message 5 clears the box and reloads page 1 on the main thread.
                        handler.sendEmptyMessage(5);
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * favorite_category "1" is news.
     */
    private void collect(final boolean add) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("aid", id);
        builder.add("favorite_category", "1");
        builder.add("token", UserUntil.getToken(context));
        if (add) {
            // The title is sent only when adding.
            builder.add("title", mTitle);
        }
        // add chooses collectAdd or collectDel, and the same form goes to either.
        Call call = getHttpCall(add ? "apps/general/collectAdd/sign/aggregation/" : "apps/general/collectDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    // The hint is shown whatever the code.
                    Toast(jsonObject.optString("hint"));
                    if (jsonObject.optString("code").equals("40000")) {
                        // On success the state flips locally, without reloading the detail: an add
                        // gives "40006", a removal "40005".
                        mCollectCode = add ? "40006" : "40005";
                        handler.sendEmptyMessage(4);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Indices 0 to 3 match the first four AlertView entries: 微信好友, 微信朋友圈, QQ and QQ空间.
        SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE};
        if (position < 4) {
            // Shares mTitle as the title, mShortTitle as the text and mShareUrl as the target.
            new ShareAction(context).setPlatform(media[position]).setCallback(umShareListener)
                    .withTitle(mTitle).withText(mShortTitle).withTargetUrl(mShareUrl)
                    .share();
        } else if (position == 4) {
            if (UserUntil.isLogin(context)) {
                Bundle bundle = new Bundle();
                // Opens the in-app publisher for this news item: model news_detail, its id, the
                // title as content and the first image.
                bundle.putString("share_model", "news_detail");
                bundle.putString("data_id", id);
                bundle.putString("content", mTitle);
                bundle.putStringArrayList("list", mImages);
                StartActivity(ActivityDorviFenPublish.class, bundle);
            }
        } else if (position == 5) {
            // Index 5 copies the share URL to the clipboard.
            CommonUntil.copy(mShareUrl, context);
            Toast("复制链接成功！");
        }
    }

    /**
     * Shows a toast on success or error; cancel is ignored.
     */
    UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast("分享成功啦");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast("分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    @Override
    public void onEmojiSelected(String key) {
        if (key.equals("/DEL")) {
            // The "/DEL" key becomes a delete key-down event sent to the text box, as if typed.
            binding.etComment.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            // A missing selection (-1) is clamped to 0, and min and max order a reversed
            // selection. For example, start 5 and end 2 replace characters 2 to 5 with the key.
            int start = Math.max(binding.etComment.getSelectionStart(), 0);
            int end = Math.max(binding.etComment.getSelectionEnd(), 0);
            binding.etComment.getText().replace(Math.min(start, end), Math.max(start, end), key);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to UMShareAPI so the share SDK can finish the share it started.
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Opened from the welcome ad (guideurl) there is no home screen below, so it is started first.
     */
    private void back() {
        if (guideurl != null && guideurl.equals("guideurl")) {
            StartActivity(ActivityMainHome.class);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back closes an open emoji panel first; only the next press leaves through back().
        if (binding.chooseEmoticonView.getVisibility() == View.VISIBLE) {
            binding.chooseEmoticonView.setVisibility(View.GONE);
        } else {
            back();
        }
    }
}
