/*
 * Displays the fixed user agreement text under the toolbar. The text is built in code as five
 * numbered sections.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityUserAgreementBinding;

/**
 * 用户协议
 */
public class ActivityUserAgreement extends BaseActivity {

    private ActivityUserAgreementBinding mBinding = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_agreement);
        initToolBar(mBinding.toolbar);
        // Each heading ends with one newline and each body with two, which leaves a blank line
        // between sections.
        mBinding.tvContent.setText("一、总则\n"
                + "用户在注册之前应当仔细阅读本协议，注册即表示同意本协议的全部内容。\n\n"
                + "二、账号\n"
                + "用户以手机号注册，应妥善保管账号和密码，因保管不善造成的损失由用户自行承担。\n\n"
                + "三、信息发布\n"
                + "用户发布的产品、求购、资讯评论和行业圈内容应真实合法，不得侵犯他人权益；平台有权删除违规内容。\n\n"
                + "四、隐私\n"
                + "平台仅为提供服务使用用户资料，未经用户同意不向第三方公开，法律另有规定的除外。\n\n"
                + "五、其他\n"
                + "平台可根据需要修改本协议，修改后的协议在应用内公布后生效。");
    }
}
