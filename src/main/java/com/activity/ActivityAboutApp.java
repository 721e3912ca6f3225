/*
 * Shows the app's version and turns five rows into actions: dialing the number printed in
 * customerTelephone, opening a fixed introduction text in ActivityString, opening feedback for
 * logged-in users, opening ActivityAdvertisement with a guide marker, and logging out. initClick
 * reads views from mBinding, so it has to run after the layout is bound in onCreate.
 */
package com.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.base.BaseActivity;
import com.common.CommonUntil;
import com.common.UserUntil;
import com.zxing.ActivityString;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityActivityAboutAppBinding;

/**
 * 关于我们
 */
public class ActivityAboutApp extends BaseActivity {

    private ActivityActivityAboutAppBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_activity_about_app);
        initToolBar(mBinding.toolbar);
        // Shown as "版本 " followed by whatever CommonUntil.getVersionName returns for this context.
        mBinding.tvVersion.setText("版本 " + CommonUntil.getVersionName(context));
        initClick();
    }

    private void initClick() {
        mBinding.customerTel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in. The number is read
                // from the customerTelephone view at tap time, so changing that text changes what
                // is dialed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.customerTelephone.getText().toString())));
            }
        });
        mBinding.aboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // ActivityString receives the introduction under the key "string".
                bundle.putString("string", "本应用是面向企业的行业交易平台，提供产品展示、求购发布、企业入驻、行业资讯和行业圈交流等服务，帮助买卖双方高效对接。");
                StartActivity(ActivityString.class, bundle);
            }
        });
        mBinding.feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When isLogin returns false, the tap has no effect here.
                if (UserUntil.isLogin(context)) {
                    StartActivity(ActivityFeedBack.class);
                }
            }
        });
        mBinding.rvguide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("stringurl", "guide");
                StartActivity(ActivityAdvertisement.class, bundle);
            }
        });
        mBinding.btnOutLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logout runs before finish, so the screen closes only after UserUntil.OutLogin
                // returns.
                UserUntil.OutLogin(context);
                finish();
            }
        });
    }
}
