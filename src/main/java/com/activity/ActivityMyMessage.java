/*
 * Menu of three message lists (站内信, 资讯消息 and 行业圈消息), each opened by tapping its row, with an
 * unread badge taken from the message_count extra. The static activityMyMessage is set to each new
 * instance in onCreate and is not reset in this code.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityMyMessageBinding;

/**
 * 我的消息：站内信、资讯消息、行业圈消息
 */
public class ActivityMyMessage extends BaseActivity {

    /**
     * Holds the most recently created instance; nothing here clears it.
     */
    public static ActivityMyMessage activityMyMessage;
    public ActivityMyMessageBinding mBindng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBindng = DataBindingUtil.setContentView(this, R.layout.activity_my_message);
        activityMyMessage = this;
        initToolBar(mBindng.toolbar);
        // The unread count comes from the my page (MyInfo message_count).
        String count = getIntent().getStringExtra("message_count");
        // The badge shows only for an all-digit string above zero: "5" shows 5, while "0", null or
        // "abc" hide it.
        if (count != null && count.matches("\\d+") && Integer.parseInt(count) > 0) {
            mBindng.tvindustryCircle.setText(count);
            mBindng.tvindustryCircle.setVisibility(View.VISIBLE);
        } else {
            mBindng.tvindustryCircle.setVisibility(View.GONE);
        }
        mBindng.rlSite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityAppLetter.class);
            }
        });
        mBindng.rlNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityNewsMessage.class);
            }
        });
        mBindng.rlCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StartActivity(ActivityCircleMessage1.class);
            }
        });
    }
}
