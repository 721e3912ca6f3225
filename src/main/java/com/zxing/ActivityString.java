/*
 * Displays a string passed in the launching intent's extras under the key "string", in a text view
 * under a toolbar with a fixed title.
 */
package com.zxing;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.base.BaseActivity;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityStringBinding;

public class ActivityString extends BaseActivity {
    private ActivityStringBinding mBinding = null;
    private String mString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the toolbar setup below, which reads the toolbar from it.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_string);
        initToolBar(mBinding.toolbar);
        mBinding.toolbar.setTitle("详情");
        mBinding.toolbar.setTitleTextColor(ContextCompat.getColor(context, R.color.app_text_white));
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, mString stays empty and tvName keeps its layout text.
        if (bundle != null) {
            Log("-----------ActivityString");
            mString = bundle.getString("string");
            mBinding.tvName.setText(mString);
        }
    }


}
