/*
 * Shared binding and click handling for every moments item type: it fills the common header and
 * footer views of an item, then calls the subclass's bindData for the type-specific area.
 * onBindData must run before any click, because the click handlers read the list position and item
 * data stored there. Praise and collect clicks go to the DynamicPresenterImpl set through
 * setPresenter, passing the stored position. Phone clicks open a confirmation dialog, and first a
 * number chooser when the item has two numbers.
 */
package com.dorvifen.viewholder;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityCompany;
import com.activity.ActivityImageSingleShow;
import com.activity.ActivityProductDetail;
import com.common.UserUntil;
import com.custom.CustomDialog;
import com.entity.MomentsInfo;
import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.utils.UIHelper;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.dorvifen.widget.SuperImageView;
import com.huisou.alertview.AlertView;
import com.huisou.alertview.OnItemClickListener;

import org.obvaren.fcjy.R;

/**
 * 多 ItemType 代理 基类
 */
public abstract class BaseItemDelegate implements BaseItemView<MomentsInfo.ListBean>, View.OnClickListener, View.OnLongClickListener, OnItemClickListener {
    //朋友圈头像
    protected SuperImageView avatar;
    //昵称
    protected TextView nick;
    //公司名
    protected TextView companyname;
    //分割线
    protected View line;
    //内容

    protected ClickShowMoreLayout textField;
    //图片区域 仅文字动态时隐藏
    protected RelativeLayout contentLayout;
    //创建的时间
    protected TextView createTime;
    //打电话
    protected ImageView phone;
    //评论数量
    protected TextView commentnum;
    //点赞数量
    protected TextView praisenum;
    //收藏数量
    protected TextView collectnum;
    //评论界面 图片
    protected ImageView commentImage;
    //评论
    protected ImageView comment;
    //点赞
    protected ImageView praise;
    //收藏
    protected ImageView collect;
    /**
     * Used for dialogs, intents and dp conversion; it can be supplied through the constructor or
     * replaced later by setActivityContext.
     */
    protected Activity context;

    /**
     * The position from the last onBindData, sent with praise and collect requests so the view's
     * refresh callback can locate the item.
     */
    private int curPos;
    private MomentsInfo.ListBean mInfo;             //保存当前项数据 便于获取 动态id等
    private int commentPaddintRight = 0;            //用于设置 当前项的padingRight
    private DynamicPresenterImpl mPresenter;


    public BaseItemDelegate(Activity context) {
        this.context = context;

    }

    public BaseItemDelegate() {
    }


    /**
     * Order matters: bindView must fill the view fields before bindShareData writes to them, and
     * subclasses run last so they can override the shared state.
     */
    @Override
    public void onBindData(int position, @NonNull View itemContentView, @NonNull MomentsInfo.ListBean messageProfile, int dynamicType) {
        if (commentPaddintRight == 0) {
            commentPaddintRight = UIHelper.dipToPx(context, 8);
        }
        mInfo = messageProfile;
        curPos = position;

        bindView(itemContentView);
        bindShareData(messageProfile);
        bindData(position, itemContentView, messageProfile, dynamicType);
    }

    /**
     * 给用户信息进行绑定
     *
     * @param info 待绑定的数据内容
     */
    private void bindShareData(MomentsInfo.ListBean info) {
        avatar.loadImageDefault(info.getLogo());
        nick.setText(info.getUsername());
        try {
            // An empty or missing company name hides both the name and its divider line.
            if (TextUtils.isEmpty(info.getCompany_name())) {
                line.setVisibility(View.GONE);
                companyname.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
                companyname.setVisibility(View.VISIBLE);
                companyname.setText(info.getCompany_name());
            }
        } catch (NullPointerException e) {

        }

        textField.setText("");
        // An empty share model, "news_detail" or "company_home" take addTextNoSee; any other
        // non-empty model takes addTextHasSee.
        if (info.getShare_model().equals("")) {
            textField.addTextNoSee(info.getCname(), info.getContent(), context);
        } else {
            if (info.getShare_model().equals("news_detail") || info.getShare_model().equals("company_home")) {
                textField.addTextNoSee(info.getCname(), info.getContent(), context);
            } else {
                textField.addTextHasSee(info.getCname(), info.getContent(), context);
            }
        }

        // Type 10 is the text-only type registered in FriendCircleAdapterUtil, so its image area
        // is hidden.
        if (info.getDynamicType() == 10) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }
        createTime.setText(info.getCtime());

        // "0" hides the count while keeping its space, "" leaves the view as it was, and a value
        // above 999 is capped, e.g. "1500" shows "999+". A non-numeric count makes
        // Integer.parseInt throw NumberFormatException.
        if (info.getComment_count().equals("0")) {
            commentnum.setVisibility(View.INVISIBLE);
        } else {
            if (!info.getComment_count().equals("")) {
                commentnum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(info.getComment_count()) > 999) {
                    commentnum.setText("999+");
                } else {
                    commentnum.setText(info.getComment_count());
                }
            }
        }

        if (info.getPraise_count().equals("0")) {
            praisenum.setVisibility(View.INVISIBLE);
        } else {
            if (!info.getPraise_count().equals("")) {
                praisenum.setVisibility(View.VISIBLE);
                if (Integer.parseInt(info.getPraise_count()) > 999) {
                    praisenum.setText("999+");
                } else {
                    praisenum.setText(info.getPraise_count());
                }
            }
        }
        // The praise code picks both the icon here and the action in onClick: 40007 shows
        // praisefalse and a click adds praise, 40008 shows praisetrue and a click cancels; any
        // other code leaves the icon unchanged.
        if (info.getPraise_code().equals("40007")) {
            praise.setBackgroundResource(R.mipmap.praisefalse);
        } else if (info.getPraise_code().equals("40008")) {
            praise.setBackgroundResource(R.mipmap.praisetrue);
        }
        // Collect codes work the same way: 40005 pairs with addCollect and 40006 with
        // cancelCollect.
        if (info.getCollect_code().equals("40005")) {
            collect.setBackgroundResource(R.mipmap.collectfalse);
            collectnum.setVisibility(View.INVISIBLE);
        } else if (info.getCollect_code().equals("40006")) {
            collect.setBackgroundResource(R.mipmap.collecttrue);
            collectnum.setVisibility(View.INVISIBLE);
        }

    }



    /**
     * 绑定 基本view
     */
    private void bindView(View itemContentView) {
        // TODO: 只在第一次时赋值
        if (avatar == null) {
            // Each lookup runs only while its field is still null, so the delegate keeps the views
            // found in the first itemContentView it binds.
            avatar = (SuperImageView) itemContentView.findViewById(R.id.avatar);
        }
        if (nick == null) {
            nick = (TextView) itemContentView.findViewById(R.id.nick);
        }
        if (companyname == null) {
            companyname = (TextView) itemContentView.findViewById(R.id.company_name);
        }
        if (line == null) {
            line = itemContentView.findViewById(R.id.line);
        }
        if (commentnum == null) {
            commentnum = (TextView) itemContentView.findViewById(R.id.comment_num);
        }
        if (praisenum == null) {
            praisenum = (TextView) itemContentView.findViewById(R.id.praise_num);
        }
        if (collectnum == null) {
            collectnum = (TextView) itemContentView.findViewById(R.id.collect_num);
        }
        if (comment == null) {
            comment = (ImageView) itemContentView.findViewById(R.id.comment);
        }
        if (praise == null) {
            praise = (ImageView) itemContentView.findViewById(R.id.praise);
        }
        if (collect == null) {
            collect = (ImageView) itemContentView.findViewById(R.id.collect);
        }
        if (phone == null) {
            phone = (ImageView) itemContentView.findViewById(R.id.phone);
        }
        if (textField == null) {
            textField = (ClickShowMoreLayout) itemContentView.findViewById(R.id.item_text_field);
        }
        if (contentLayout == null) {
            contentLayout = (RelativeLayout) itemContentView.findViewById(R.id.content);
        }
        if (createTime == null) {
            createTime = (TextView) itemContentView.findViewById(R.id.create_time);
        }

        // Listeners are attached on every bind, unlike the lookups above.
        avatar.setOnClickListener(this);
        nick.setOnClickListener(this);
        phone.setOnClickListener(this);
        praise.setOnClickListener(this);
        collect.setOnClickListener(this);
        companyname.setOnClickListener(this);
        textField.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone:
                // With one number the confirmation dialog opens directly; with two, initDialog
                // lets the user pick first; any other count does nothing.
                if (mInfo.getMobile().size() == 1) {
                    callPhone(mInfo.getMobile().get(0));
                } else if (mInfo.getMobile().size() == 2) {
                    initDialog();
                }
                break;
            case R.id.avatar:
                Intent headintent = new Intent(context, ActivityImageSingleShow.class);
                headintent.putExtra("imgurl", mInfo.getLogo());
                context.startActivity(headintent);
                break;
            case R.id.company_name:
                Intent intent = new Intent(context, ActivityCompany.class);
                intent.putExtra("id", mInfo.getCompany_id());
                context.startActivity(intent);
                break;
            case R.id.item_text_field:
                // Only these three share models open a detail screen; for "company_album" the data
                // id, not company_id, is sent to ActivityCompany.
                if (mInfo.getShare_model().equals("product_detail")) {
                    Intent productIntent = new Intent(context, ActivityProductDetail.class);
                    productIntent.putExtra("id", mInfo.getData_id());
                    context.startActivity(productIntent);
                } else if (mInfo.getShare_model().equals("need_detail")) {
                    Intent needIntent = new Intent(context, ActivityAsToBuyDetail.class);
                    needIntent.putExtra("id", mInfo.getData_id());
                    context.startActivity(needIntent);
                } else if (mInfo.getShare_model().equals("company_album")) {
                    Intent albumIntent = new Intent(context, ActivityCompany.class);
                    albumIntent.putExtra("id", mInfo.getData_id());
                    context.startActivity(albumIntent);
                }
                break;
            case R.id.praise:
                // Nothing happens unless the user is logged in and a presenter was set.
                if (UserUntil.isLogin(context) && mPresenter != null) {
                    if (mInfo.getPraise_code().equals("40007")) {
                        // type 2 => 朋友圈
                        mPresenter.addPraise(2, curPos, mInfo.getId());
                    } else if (mInfo.getPraise_code().equals("40008")) {
                        mPresenter.cancelPraise(2, curPos, mInfo.getId());
                    }
                }
                break;
            case R.id.collect:
                if (UserUntil.isLogin(context) && mPresenter != null) {
                    // The collect title comes from the content: 20 characters or fewer are used
                    // whole, while a longer text, e.g. 30 characters, gives substring(0, 19), its
                    // first 19 characters. Empty content gives an empty title.
                    if (mInfo.getCollect_code().equals("40005")) {
                        String title = "";
                        if (!mInfo.getContent().equals("")) {
                            if (mInfo.getContent().length() > 20) {
                                title = mInfo.getContent().substring(0, 19);
                            } else {
                                title = mInfo.getContent();
                            }
                        }
                        mPresenter.addCollect(curPos, title, mInfo.getId());
                    } else if (mInfo.getCollect_code().equals("40006")) {
                        mPresenter.cancelCollect(curPos, mInfo.getId());
                    }
                }


        }
    }

    @Override
    public boolean onLongClick(View view) {

        return false;
    }


    @Override
    public Activity getActivityContext() {
        return context;
    }

    @Override
    public void setActivityContext(Activity activityContext) {
        this.context = activityContext;
    }

    @Override
    public void setPresenter(DynamicPresenterImpl p) {
        mPresenter = p;
    }

    @Override
    public DynamicPresenterImpl getPresenter() {
        return mPresenter;
    }

    /**
     * 弹窗确认后拨打电话
     *
     * @param num 电话号码
     */
    private void callPhone(String num) {

        // The "确定" text sits on the negative button and "取消" on the positive one, so the negative
        // callback is the one that places the call.
        CustomDialog customDialog = new CustomDialog.Builder(context)
                .setMessage("确定呼叫该用户吗？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        final Intent intent = new Intent(Intent.ACTION_CALL,
                                Uri.parse("tel:" + num));
                        // Without the CALL_PHONE permission the callback returns before
                        // startActivity, and the dialog stays open.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        customDialog.show();
    }



    @Override
    public void onItemClick(Object o, int position) {
        // Positions 0 and 1 match the two numbers passed to AlertView in initDialog; any other
        // position places no call.
        if (position == 0) {
            callPhone(mInfo.getMobile().get(0));
        } else if (position == 1) {
            callPhone(mInfo.getMobile().get(1));
        }
    }
    /**
     * Called from onClick only when the item has exactly two numbers, so indexes 0 and 1 exist.
     * This delegate is the click listener, and onItemClick receives the choice.
     */
    private void initDialog() {
        AlertView alertView = new AlertView(null, null, null,
                new String[]{mInfo.getMobile().get(0), mInfo.getMobile().get(1)}, null,
                new String[]{"取消"}, context, AlertView.Style.Alert, this);
        alertView.show();
    }

    /**
     * 绑定数据 由子view 进行实现
     */
    protected abstract void bindData(int position, @NonNull View itemContentView, @NonNull MomentsInfo.ListBean messageProfile, int dynamicType);
}
