/*
 * Shows one site message's title, time and content, read from a serialized bean passed in the
 * launching intent under site_detail.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.base.BaseActivity;
import com.entity.SiteMessageEntity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivitySiteMessageDetailBinding;

/**
 * 站内信详情
 */
public class ActivitySiteMessageDetail extends BaseActivity {

    private ActivitySiteMessageDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_message_detail);
        initToolBar(binding.toolbar);
        SiteMessageEntity.ListBean.SiteMessageBean bean = (SiteMessageEntity.ListBean.SiteMessageBean) getIntent().getSerializableExtra("site_detail");
        // With no bean in the intent, the text views keep their layout defaults.
        if (bean != null) {
            binding.tvTitle.setText(bean.getTitle());
            binding.tvTime.setText(bean.getCtime());
            binding.tvContent.setText(bean.getContent());
        }
    }
}
