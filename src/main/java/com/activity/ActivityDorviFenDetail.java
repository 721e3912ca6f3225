/*
 * Shows one circle post with its author, text, images or shared link, praise, collect and comment
 * counts, and lets a signed-in user comment, reply, praise, collect, delete or call the author.
 * onCreate starts an OkHttp detail request. Its background callback parses the reply into bean and
 * list, then posts numbered messages to handler, which redraws views on the main thread through
 * initData or resets the input after a comment change. Praise and collect go through
 * DynamicPresenterImpl and come back through refreshPraiseData and refreshCollectData, which also
 * route through handler. The reply target is kept in commentid: tapping a comment row sets it, and
 * the input losing focus resets it to "0".
 */
package com.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import com.adapter.DorviFenCommentAdapter;
import com.alibaba.fastjson.JSON;
import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.EmojiUtil;
import com.common.StatusBarCompat2;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.custom.emoji.ChooseEmoticonView;
import com.entity.DorviFenDetailEntity;
import com.quarevex.Fragment4;
import com.dorvifen.adapter.GridViewAdapter;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.mvp.view.DynamicView;
import com.dorvifen.utils.InputMethodUtils;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;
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
import org.obvaren.fcjy.databinding.ActivityDorviFenDetailBinding;

/**
 * Besides the activity itself, it is the emoji panel listener, the DynamicView for the presenter,
 * the click listener for the image grid, and the AlertView listener for the two-number phone
 * chooser.
 */
public class ActivityDorviFenDetail extends BaseActivity implements ChooseEmoticonView.IEmojiSelectedListener, DynamicView, AdapterView.OnItemClickListener, OnItemClickListener{

    private ActivityDorviFenDetailBinding binding;

    /**
     * 点击评论的次数，用于切换回复状态
     */
    private int count=0;
    /**
     * True while the emoji panel is visible. showEmojiLayout is the only place that changes it,
     * and several handlers check it to hide the panel before the keyboard is shown.
     */
    private boolean isEmojiLayoutShow = false;

    private int page=1;
    /**
     * Parsed detail response. It is null until the first successful load and is replaced on every
     * reload.
     */
    private DorviFenDetailEntity bean;
    /**
     * Comments shown by the list adapter. A response with comments replaces it, and message 2
     * clears it before each reload that follows a sent or deleted comment.
     */
    private List<DorviFenDetailEntity.ListBean.CommentBean> list=new ArrayList<>();
    private DorviFenCommentAdapter adapter;

    /**
     * Id of the comment tapped for a reply or delete, sent as cid with a new comment. It is "0"
     * when no comment row is the target, and every loss of input focus or cancelled delete resets
     * it to "0".
     */
    private String commentid="0";

    /**
     * While false, a response that has comments replaces list and triggers a full redraw. Message
     * 2 sets it back to false before reloading.
     */
    private Boolean flag=false;

    /**
     * Raw comment count from the last drawn detail, returned to the caller when the screen is
     * left.
     */
    private String commentcount="";

    /**
     * Praise state and count kept for the caller's result. praisecount copies the badge text, so a
     * count above 999 from the first draw is returned as "999+" until the user toggles praise.
     */
    private Boolean praise=false;
    private String praisecount="";

    private Boolean collect=false;

    /**
     * Detail part of bean. Several click handlers return early while it is null, so taps before
     * the first successful load do nothing.
     */
    private DorviFenDetailEntity.ListBean.DetailBean detailbean;

    private DynamicPresenterImpl impl;

    /**
     * Created on the first draw with several images and refilled through reSetData on later draws.
     */
    private GridViewAdapter mGridViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through the binding here, before any binding field is used below.
        binding= DataBindingUtil.setContentView(this,R.layout.activity_friend_cicle_detail);
        StatusBarCompat2.setStatusBarColor(context);
        binding.chooseEmoticonView.initView(this);

        impl=new DynamicPresenterImpl(this);

        initToolBar();
        initView();
        // Shows the loading indicator; both the failure and the response callbacks of requestData
        // stop it.
        startLoad(4);
        requestData();
        initClick();
        EmojiUtil.setProhibitEmoji(binding.editText);
    }


    private void initToolBar() {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(context, R.color.app_bar));
        binding.toolbar.setNavigationIcon(R.mipmap.ic_back);
        // Builds the same result as onBackPressed, so the caller gets the updated counts and flags
        // whichever way the user leaves.
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data=new Intent();
                data.putExtra("commentcount",commentcount);
                data.putExtra("praise",praise);
                data.putExtra("praisecount",praisecount);
                data.putExtra("collect",collect);
                setResult(RESULT_OK,data);
                finish();
            }
        });
    }

    private void initView() {

    }

    /**
     * 获取行业圈详情成功，准备绘制数据
     */
    private void initData() {
        // Runs on the main thread via handler messages 1 and 7, always after a successful load has
        // set bean.
        detailbean=bean.getList().getDetail();
        if (!detailbean.getHead_pic().equals("")) {
            LoadImage(binding.avatar, detailbean.getHead_pic());
        }
        binding.nick.setText(detailbean.getUsername());
        // INVISIBLE rather than GONE keeps the header's layout space when the author has no
        // company.
        if (detailbean.getCompany_name().equals("")) {
            binding.line.setVisibility(View.INVISIBLE);
            binding.companyName.setVisibility(View.INVISIBLE);
        } else {
            binding.line.setVisibility(View.VISIBLE);
            binding.companyName.setText(detailbean.getCompany_name());
        }

        binding.createTime.setText(detailbean.getCtime());


        binding.itemTextField.setVisibility(View.VISIBLE);
        binding.itemTextField.setText("");

        // An empty share model, news_detail and company_home all use addTextNoSee. Every other
        // model uses addTextHasSee, and a tap on that text is routed by share model in the text
        // click handler.
        if(detailbean.getShare_model().equals("")){
            binding.itemTextField.addTextNoSee(detailbean.getCname(),detailbean.getContent(),context);
        } else if(detailbean.getShare_model().equals("news_detail")||detailbean.getShare_model().equals("company_home")){
            binding.itemTextField.addTextNoSee(detailbean.getCname(),detailbean.getContent(),context);
        } else{
            binding.itemTextField.addTextHasSee(detailbean.getCname(),detailbean.getContent(),context);
        }

        // "0" hides the badge and counts above 999 are capped for display; for example "1500"
        // shows "999+". The raw string is still stored in commentcount.
        if (detailbean.getComment_count().equals("0")) {
            binding.commentNum.setVisibility(View.INVISIBLE);
        } else if(Integer.parseInt(detailbean.getComment_count())>999){
            binding.commentNum.setVisibility(View.VISIBLE);
            binding.commentNum.setText("999+");
        } else{
            binding.commentNum.setVisibility(View.VISIBLE);
            binding.commentNum.setText(detailbean.getComment_count());
        }

        commentcount=detailbean.getComment_count();

        // Praise code 40007 is treated as not praised; any other code shows the filled icon.
        // Message 3 later writes 40008 and message 4 writes 40007 back, so the next tap picks the
        // opposite action.
        if (detailbean.getPraise_code().equals("40007")) {
            binding.praise.setBackgroundResource(R.mipmap.praisefalse);
            praise=false;
        } else {
            binding.praise.setBackgroundResource(R.mipmap.praisetrue);
            praise=true;
        }

        // Same badge rule as the comment count: hidden at "0", "999+" above 999.
        if (detailbean.getPraise_count().equals("0")) {
            binding.praiseNum.setVisibility(View.INVISIBLE);
        } else if(Integer.parseInt(detailbean.getPraise_count())>999){
            binding.praiseNum.setVisibility(View.VISIBLE);
            binding.praiseNum.setText("999+");
        } else{
            binding.praiseNum.setVisibility(View.VISIBLE);
            binding.praiseNum.setText(detailbean.getPraise_count());
        }

        praisecount=detailbean.getPraise_count();

        // Collect code 40005 is treated as not collected. Messages 5 and 6 switch the code between
        // 40006 and 40005.
        if (detailbean.getCollect_code().equals("40005")) {
            binding.collect.setBackgroundResource(R.mipmap.collectfalse);
            collect=false;
        } else {
            binding.collect.setBackgroundResource(R.mipmap.collecttrue);
            collect=true;
        }

        // Delete code 40009 hides the delete button. The delete click handler acts only while the
        // button is visible.
        if (detailbean.getDelete_code().equals("40009")) {
            binding.del.setVisibility(View.INVISIBLE);
        } else {
            binding.del.setVisibility(View.VISIBLE);
        }

        // A shared news or company page shows a link card with thumbnail and title instead of the
        // post's own images.
        if(detailbean.getShare_model().equals("news_detail")||detailbean.getShare_model().equals("company_home")){
            binding.newshare.setVisibility(View.VISIBLE);
            LoadImage(binding.webThumb,detailbean.getShare_image());
            binding.webTitle.setText(detailbean.getShare_title());
        } else {
            // One image uses the large single view and two or more use the grid. With no images,
            // neither view is made visible.
            if (detailbean.getImage().size()==1) {
                binding.contentsingleimg.setVisibility(View.VISIBLE);
                LoadImage(binding.imgSingle,detailbean.getImage().get(0));
            } else if(detailbean.getImage().size()>1){
                binding.contentimg.setVisibility(View.VISIBLE);
                // Listener and adapter are attached only once because initData runs again after
                // every reload. Later draws only refill the existing adapter.
                if(binding.itemGrid.getOnItemClickListener() == null){
                    binding.itemGrid.setOnItemClickListener(this);
                }
                if(binding.itemGrid.getAdapter() == null) {
                    mGridViewAdapter = new GridViewAdapter(context, detailbean.getImage());
                    binding.itemGrid.setAdapter(mGridViewAdapter);
                }

                // Four images form a 2x2 grid. Every other count from two up fills rows of three.
                if(detailbean.getImage().size()==4){
                    binding.itemGrid.setNumColumns(2);
                }else{
                    binding.itemGrid.setNumColumns(3);
                }

                mGridViewAdapter.reSetData(detailbean.getImage());
            }
        }

        // The list sits inside the scroll view. After a new adapter is attached, the list's height
        // is stretched to fit every row, so the scroll view scrolls the comments with the post.
        if(bean.getList().getComment().size()==0){
            binding.listview.setVisibility(View.GONE);
        } else{
            binding.listview.setVisibility(View.VISIBLE);
            adapter=new DorviFenCommentAdapter(context,list);
            binding.listview.setAdapter(adapter);
            binding.listview.setFocusable(false);
            CommonUntil.setListViewHeightBasedOnChildren(binding.listview);
        }
    }


    private void initClick() {
        binding.newshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the news detail or the company page by data_id. Other share models ignore
                // the tap on the card.
                if(detailbean.getShare_model().equals("news_detail")) {
                    Intent intent = new Intent(context, ActivityInformationDetails.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                } else if(detailbean.getShare_model().equals("company_home")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                }
            }
        });

        binding.itemTextField.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before the detail is shown, or after its load failed, do nothing.
                if (detailbean == null) {
                    return;
                }
                // Routes the tap by share model to the product, buy request, company or news
                // screen, passing data_id. Other models, including an empty one, do nothing.
                if(detailbean.getShare_model().equals("product_detail")) {
                    Intent intent=new Intent(context,ActivityProductDetail.class);
                    intent.putExtra("id",detailbean.getData_id());
                    startActivity(intent);
                } else if(detailbean.getShare_model().equals("need_detail")) {
                    Intent intent = new Intent(context, ActivityAsToBuyDetail.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                } else if(detailbean.getShare_model().equals("company_album")){
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                } else if(detailbean.getShare_model().equals("news_detail")){
                    Intent intent = new Intent(context, ActivityInformationDetails.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                } else if(detailbean.getShare_model().equals("company_home")){
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", detailbean.getData_id());
                    startActivity(intent);
                }
            }
        });

        binding.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Focuses the input and raises the keyboard only for a signed-in user, and only
                // when the input is not already focused.
                if (UserUntil.isLogin(context)) {
                    if (!binding.editText.hasFocus()) {
                        binding.editText.requestFocus();
                        //弹出系统键盘
                        InputMethodUtils.showInputMethod(binding.editText);
                    }
                }
            }
        });

        binding.imgSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the image viewer at the first image of the list.
                showPhoto((ArrayList<String>) detailbean.getImage(),0);
            }
        });

        binding.companyName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean == null) {
                    return;
                }
                // An empty company id leaves the tap without effect.
                if (!bean.getList().getDetail().getCompany_id().equals("")) {
                    Bundle bundle=new Bundle();
                    bundle.putString("id",bean.getList().getDetail().getCompany_id());
                    StartActivity(ActivityCompany.class,bundle);
                }
            }
        });

        //拨打电话，有两个号码时弹出选择框
        binding.phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean == null) {
                    return;
                }
                // With one number, the user is asked to confirm and then the call is made. With
                // two, a chooser opens and its pick arrives in onItemClick(Object, int). Any other
                // count does nothing.
                if(detailbean.getMobile().size()==1) {
                    callPhone(detailbean.getMobile().get(0));
                } else if(detailbean.getMobile().size()==2){
                    initDialog();
                }
            }
        });

        binding.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (isEmojiLayoutShow) {
                    showEmojiLayout(false);
                }
                // Set before the focus checks, so the delete dialog, or a reply typed after this
                // tap, targets this row.
                commentid=list.get(position).getComment_id();
                // If the input is focused, this tap only dismisses it, and the focus listener then
                // resets commentid to "0".
                if (binding.editText.hasFocus()) {
                    clearFouse();
                } else {
                    // Any delete code other than 40009 lets this user delete the comment, so the
                    // row offers a delete confirmation instead of a reply.
                    if(!list.get(position).getDelete_code().equals("40009")){
                        InputMethodUtils.hideInputMethod(binding.editText);
                        // Confirm is wired to the negative button and cancel to the positive one.
                        // Cancel resets commentid so a later comment is not sent as a reply to
                        // this row.
                        CustomDialog dialog = new CustomDialog.Builder(context)
                                .setMessage("确定删除该评论吗？")
                                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        page=1;
                                        deleteComment();
                                    }
                                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        commentid="0";
                                        dialog.dismiss();
                                    }
                                }).create();
                        dialog.show();
                        binding.editText.setHint("评论");
                        // The input was not focused on this path, so moving focus away does not
                        // fire the reset that would clear commentid before deleteComment reads it.
                        clearFouse();
                        count=0;
                    } else{
                        // count counts taps on rows this user cannot delete. A tap that leaves it
                        // at 1 raises the keyboard with a "回复" plus username hint. The second tap
                        // moves focus to rel, restores the plain hint, hides the keyboard and sets
                        // count back to 0.
                        count++;
                        if (count==2) {
                            binding.rel.setFocusable(true);
                            binding.rel.setFocusableInTouchMode(true);
                            binding.rel.requestFocus();
                            binding.editText.setHint("评论");
                            InputMethodUtils.hideInputMethod(binding.editText);
                            count=0;
                        } else {
                            InputMethodUtils.showInputMethod(binding.editText);
                            binding.editText.setHint("回复"+list.get(position).getUsername()+":");
                        }
                    }
                }
            }
        });

        binding.scrollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch anywhere in the scroll view closes the keyboard and emoji panel and
                // restarts the reply tap count. Returning false lets the scroll view still handle
                // the touch and scroll.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        clearFouse();
                        count=0;
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        binding.editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the input while the emoji panel is open hides the panel, so the keyboard
                // is not drawn under it.
                if (isEmojiLayoutShow) {
                    showEmojiLayout(false);
                }
            }
        });

        binding.editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    if (UserUntil.isLogin(context)) {
                    }

                    // When the input gains focus while the panel is open, the keyboard is kept
                    // hidden so the panel stays usable.
                    if (isEmojiLayoutShow) {
                        InputMethodUtils.hideInputMethod(binding.editText);
                    }
                } else{
                    // Losing focus abandons the draft: the text, the reply target and the reply
                    // hint are all reset.
                    commentid="0";
                    binding.editText.setText("");
                    binding.editText.setHint("评论");
                }
            }
        });

        binding.editText.addTextChangedListener(new TextWatcher() {
            // Hold where the last edit inserted text, so afterTextChanged converts only that
            // range. For example, pasting 3 characters at offset 5 gives start 5 and count 3.
            private int start;
            private int count;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start=start;
                this.count=count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emoticon keys inside the newly inserted range are replaced in place in the
                // Editable.
                EmojiUtil.replaceEmoticons(ActivityDorviFenDetail.this,s,start,count);
                binding.editText.removeTextChangedListener(this);
                binding.editText.addTextChangedListener(this);
            }
        });

        binding.emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchEmojiShow();
            }
        });

        binding.send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean == null) {
                    return;
                }
                if (UserUntil.isLogin(context)) {
                    if (binding.editText.getText().toString().equals("")) {
                        Toast("请输入回复内容");
                    } else{
                        page=1;
                        sendComment();
                    }
                }
            }
        });

        binding.praise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean == null) {
                    return;
                }
                if (UserUntil.isLogin(context)) {
                    if (detailbean.getPraise_code().equals("40007")) {
                        impl.addPraise(2,0,detailbean.getCircle_id());
                    } else {
                        impl.cancelPraise(2,0,detailbean.getCircle_id());
                    }
                }
            }
        });

        binding.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detailbean == null) {
                    return;
                }
                if (UserUntil.isLogin(context)) {
                    if (detailbean.getCollect_code().equals("40005")) {
                        String content="";
                        if (!detailbean.getContent().equals("")) {
                            if(detailbean.getContent().length()>20){
                                content=detailbean.getContent().substring(0,19);
                            }else{
                                content=detailbean.getContent();
                            }

                        }

                        impl.addCollect(0,content,detailbean.getCircle_id());
                    } else {
                        impl.cancelCollect(0,detailbean.getCircle_id());
                    }
                }
            }
        });

        binding.del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(binding.del.getVisibility() == View.VISIBLE) {
                    CustomDialog dialog = new CustomDialog.Builder(context)
                            .setMessage("确定删除该行业圈动态吗？")
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    deleteDorviFenDetail();
                                }
                            }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                    dialog.show();
                }
            }
        });
    }

    /**
     * 显示或隐藏表情
     *
     * @param isShow
     */
    private void showEmojiLayout(boolean isShow) {
        if (isShow) {
            isEmojiLayoutShow = true;
            binding.chooseEmoticonView.setVisibility(View.VISIBLE);
        } else {
            isEmojiLayoutShow = false;
            binding.chooseEmoticonView.setVisibility(View.GONE);
        }
    }

    /**
     * 点击表情按钮的显示和隐藏
     */
    private void switchEmojiShow() {
        // If the panel is open, switch back to the keyboard. If it is closed, focus the input,
        // hide the keyboard, and show the panel 200 ms later so it appears after the keyboard has
        // gone.
        if(isEmojiLayoutShow) {
            InputMethodUtils.showInputMethod(binding.editText);
            showEmojiLayout(false);
        } else {
            binding.editText.requestFocus();
            InputMethodUtils.hideInputMethod(binding.editText);
            new Handler().postDelayed(new Runnable()  {
                @Override
                public void run() {
                    showEmojiLayout(true);
                }
            }, 200);
        }
    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable = binding.editText.getText();
        // The panel's delete key sends a real backspace key event, so the editor removes the text
        // before the cursor just as the keyboard's own backspace would.
        if (key.equals("/DEL")) {
            binding.editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        } else {
            int start = binding.editText.getSelectionStart();
            int end = binding.editText.getSelectionEnd();
            // A selection index is -1 when the field has no selection, and clamping makes the key
            // go in at the start. When a range is selected, the emoji key replaces the whole
            // range.
            start = (start < 0 ? 0 : start);
            end = (end < 0 ? 0 : end);
            mEditable.replace(start,end, key);
        }
    }

    private void callPhone(final String phonenumber) {

        CustomDialog dialog = new CustomDialog.Builder(context)
                .setMessage("确定呼叫该用户吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_CALL places the call directly, unlike ACTION_DIAL, and needs the
                        // CALL_PHONE permission.
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phonenumber));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create();
        dialog.show();

    }

    @Override
    public void refreshPraiseData(int currentDynamicPos, String praisecode, String hint, String state) {
        // The hint is always shown. Only code 40000 changes the UI: state "true" means the praise
        // was added (message 3), and any other state means it was removed (message 4).
        Toast(hint);
        if (praisecode.equals("40000")) {
            if (state.equals("true")) {
                handler.sendEmptyMessage(3);
            } else {
                handler.sendEmptyMessage(4);
            }
        }
    }

    @Override
    public void refreshCollectData(int currentDynamicPos, String collectcode, String hint, String state) {
        // Same pattern for collect: on code 40000, state "true" sends message 5 and any other
        // state sends message 6.
        Toast(hint);
        if (collectcode.equals("40000")) {
            if (state.equals("true")) {
                handler.sendEmptyMessage(5);
            } else {
                handler.sendEmptyMessage(6);
            }
        }
    }

    @Override
    public void showPhoto(@NonNull ArrayList<String> photoAddress, int curSelectedPos) {
        // Opens the image viewer with the whole image list and the index to start at.
        Bundle bundle=new Bundle();
        bundle.putStringArrayList("list",photoAddress);
        bundle.putInt("position",curSelectedPos);
        bundle.putString("flag","flagtwo");
        StartActivity(ActivityImageWebPerview.class, bundle);
    }

    /**
     * 网格中点击大图显示
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The grid position equals the index in the image list because the grid adapter is built
        // from that same list.
        showPhoto((ArrayList<String>) detailbean.getImage(),position);
    }

    /**
     * Span that colors its text with app_text_blue. Its click handler does nothing.
     */
    class ShuoMClickableSpan extends     ClickableSpan {
        String string;
        Context context;
        DorviFenDetailEntity.ListBean.DetailBean detailBean;
        public ShuoMClickableSpan(String string, Context context,DorviFenDetailEntity.ListBean.DetailBean detailBean) {
            this.string=string;
            this.context=context;
            this.detailBean=detailBean;
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(context.getResources().getColor(R.color.app_text_blue));
        }

        @Override
        public void onClick(View widget) {
        }
    }

    /**
     * Created with the activity on the main thread, so network and presenter callbacks post here
     * to touch views. Messages: 1 draws the detail, 2 resets input and reloads after a comment
     * change, 3 and 4 turn praise on and off, 5 and 6 turn collect on and off, 7 handles a load
     * with no comments, 8 refreshes the list.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what==1) {
                initData();
            }else if(msg.what==2) {
                // After a comment is sent or deleted, the input is emptied and flag reset, so the
                // reload redraws from the fresh comments.
                clearFouse();
                commentid="0";
                binding.editText.setText("");
                binding.editText.setHint("评论");
                flag=false;
                // Clearing list matters when the last comment was deleted. The reload then sends
                // message 7 with list empty, and initData hides the list view.
                list.clear();
                requestData();
            }else if(msg.what==3) {
                detailbean.setPraise_code("40008");
                binding.praise.setBackgroundResource(R.mipmap.praisetrue);
                // Counts up from the stored raw count, not the badge text. A stored 999 shown as
                // "999" therefore becomes "1000", shown in full rather than capped.
                int praisenum=Integer.parseInt(detailbean.getPraise_count())+1;
                detailbean.setPraise_count(""+praisenum);
                if(binding.praiseNum.getVisibility() == View.INVISIBLE) {
                    binding.praiseNum.setVisibility(View.VISIBLE);  //第一个点赞时显示点赞数
                }
                binding.praiseNum.setText(""+praisenum);
                praise=true;
                praisecount=binding.praiseNum.getText().toString();
            }else if(msg.what==4) {
                detailbean.setPraise_code("40007");
                binding.praise.setBackgroundResource(R.mipmap.praisefalse);
                // Example: removing the only praise takes "1" to 0 and hides the badge.
                int praisenum=Integer.parseInt(detailbean.getPraise_count())-1;
                detailbean.setPraise_count(""+praisenum);
                if (praisenum == 0) {
                    binding.praiseNum.setVisibility(View.INVISIBLE); //取消一个点赞，隐藏布局更新
                }
                binding.praiseNum.setText(""+praisenum);
                praise=false;
                praisecount=binding.praiseNum.getText().toString();
            }else if(msg.what==5) {
                detailbean.setCollect_code("40006");
                binding.collect.setBackgroundResource(R.mipmap.collecttrue);
                collect=true;
            }else if(msg.what==6) {
                detailbean.setCollect_code("40005");
                binding.collect.setBackgroundResource(R.mipmap.collectfalse);
                collect=false;
            }else if(msg.what == 7) {
                // An empty list means a fresh draw is needed; otherwise the existing adapter only
                // refreshes its rows.
                if (list.size()==0) {
                    initData();
                } else {
                    adapter.notifyDataSetChanged();
                }
            }else if(msg.what == 8) {
                adapter.notifyDataSetChanged();
            }
        }
    };

    private void clearFouse() {
        if (isEmojiLayoutShow) {
            showEmojiLayout(false);
        }

        // Hiding the keyboard is skipped when the window has no decor view yet. Moving focus to
        // rel takes it from the input, which fires the input's reset on focus loss.
        View view = getWindow().peekDecorView();
        if(view != null) {
            //隐藏系统键盘
            InputMethodUtils.hideInputMethod(binding.editText);
        }
        binding.rel.setFocusable(true);
        binding.rel.setFocusableInTouchMode(true);
        binding.rel.requestFocus();
    }

    private void requestData() {
        String tonken;
        // Without a saved token an empty token is sent, so guests still get the detail.
        if (UserUntil.getToken(context).equals("")) {
            tonken="";
        } else {
            tonken=UserUntil.getToken(context);
        }
        // The post id comes from the starting intent's "id" extra.
        String url = "apps/circle/detail/sign/aggregation/"+"?id="+getIntent().getStringExtra("id")+"&token="+tonken;
        Call call = getHttpCall(url);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                stopLoad();
                Toast("网络出错");
            }

            @Override
            public void onResponse(Response response) throws IOException {
                stopLoad();
                String result = response.body().string();
                Log(result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    int code=jsonObject.optInt("code");
                    // Codes other than 40000 leave the screen as it was, apart from stopping the
                    // loader.
                    if(code==40000){
                        bean=JSON.parseObject(result,DorviFenDetailEntity.class);

                        // With no comments, message 7 draws the detail or refreshes the list. With
                        // comments and flag false, list is replaced and message 1 redraws
                        // everything.
                        if (bean.getList().getComment().size()==0) {
                            //直接绘制数据
                            handler.sendEmptyMessage(7);
                        } else {
                            if (!flag) {
                                list=bean.getList().getComment();
                                handler.sendEmptyMessage(1);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除动态
     */
    private void deleteDorviFenDetail() {
        String url = "apps/circle/del/sign/aggregation/";
        String tonken;
        if (UserUntil.getToken(context).equals("")) {
            tonken="";
        } else {
            tonken=UserUntil.getToken(context);
        }

        FormEncodingBuilder builder = new FormEncodingBuilder();
        // Deletes by the post's circle id. On code 40000 the hint is shown, the current page of
        // Fragment4 (when that fragment exists) gets setUserVisibleHint(true), and this screen
        // closes.
        builder.add("id", bean.getList().getDetail().getCircle_id());
        builder.add("token", tonken);

        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getString("code").equals("40000")) {
                        Toast(jsonObject.getString("hint"));
                        if(Fragment4.fragment4!=null) {
                            Fragment4.fragment4.fragmentlist.get(Fragment4.fragment4.binding.viewpager.getCurrentItem()).setUserVisibleHint(true);
                        }
                        finish();
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void sendComment() {
        String url = "apps/circle/comment/sign/aggregation/";
        String tonken;
        if (UserUntil.getToken(context).equals("")) {
            tonken="";
        } else {
            tonken=UserUntil.getToken(context);
        }

        FormEncodingBuilder builder = new FormEncodingBuilder();
        // pid is the post, cid is the comment being replied to or "0", and content is the raw
        // input text.
        builder.add("pid", bean.getList().getDetail().getCircle_id());
        builder.add("content", binding.editText.getText().toString());
        builder.add("cid", commentid);
        builder.add("token", tonken);

        Call call = getHttpCall(url, builder);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String result = response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    if (jsonObject.getString("code").equals("40000")) {
                        // Success goes through message 2, which clears the input and reloads the
                        // comments.
                        ToastComment("评论成功！");
                        handler.sendEmptyMessage(2);
                    } else {
                        Toast(jsonObject.getString("hint"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 删除评论
     */
    private void deleteComment() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        String tonken;
        if (UserUntil.getToken(context).equals("")) {
            tonken="";
        } else {
            tonken=UserUntil.getToken(context);
        }
        // commentid was set by the row tap that opened the delete dialog.
        builder.add("id", commentid);
        builder.add("token", tonken);
        Call call = getHttpCall("apps/circle/commentDel/sign/aggregation/", builder);
        call.enqueue(new Callback() {

            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(Response response) throws IOException {
                String string = response.body().string();
                try {
                    JSONObject jsonObject=new JSONObject(string);
                    // optString gives an empty string for a missing code, so a reply without one
                    // falls to the else branch instead of throwing.
                    if (jsonObject.optString("code").equals("40000")) {
                        handler.sendEmptyMessage(2);
                        Toast(jsonObject.optString("hint"));
                    } else {
                        Toast(jsonObject.optString("hint"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Hides the keyboard and emoji panel when the screen leaves view. If the input was
        // focused, its draft and reply target are discarded.
        clearFouse();
    }


    private void initDialog(){
        // Offers the two numbers as options plus a cancel button. This activity receives the pick.
        new com.huisou.alertview.AlertView(null, null, null, new String[]{detailbean.getMobile().get(0),detailbean.getMobile().get(1)}, null, new String[]{"取消"}, context, com.huisou.alertview.AlertView.Style.Alert,this).show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 are the two numbers. Any other position does nothing.
        if(position==0) {
            callPhone(detailbean.getMobile().get(0));
        } else if(position==1){
            callPhone(detailbean.getMobile().get(1));
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super so it is delivered when the activity finishes.
        Intent data=new Intent();
        data.putExtra("commentcount",commentcount);
        data.putExtra("praise",praise);
        data.putExtra("praisecount",praisecount);
        data.putExtra("collect",collect);
        setResult(RESULT_OK,data);
        super.onBackPressed();
    }
}
