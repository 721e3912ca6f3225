/*
 * Hosts the five main tabs in one container and shows one tab fragment at a time. Each tab's click
 * area calls switchFragment with its index, which creates that fragment the first time, hides
 * every other created fragment and recolors the labels, so hidden fragments keep their state. A
 * static reference to the live instance is kept for other code and cleared on destroy.
 */
package com.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.base.BaseNoBackActivity;
import com.quarevex.Fragment2;
import com.quarevex.Fragment3;
import com.quarevex.Fragment4;
import com.quarevex.FragmentHome1;
import com.quarevex.FragmentMy;

import org.obvaren.fcjy.R;
import org.obvaren.fcjy.databinding.ActivityMainHomeBinding;

/**
 * 主界面：首页、资讯、产品、行业圈、我的
 */
public class ActivityMainHome extends BaseNoBackActivity {

    /**
     * Reset only by this same instance in onDestroy, so an older instance being destroyed does not
     * clear a newer one's reference.
     */
    public static ActivityMainHome mMainHomeActivity;
    private ActivityMainHomeBinding mBinding = null;
    /**
     * Indexed 0 to 4 in the same order as tabs and the click areas; slots stay null until first
     * shown.
     */
    private Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passing null keeps the fragment manager from restoring fragments of an earlier instance,
        // so the empty fragments array matches what is actually attached.
        super.onCreate(null);
        mMainHomeActivity = this;
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_main_home);
        tabs = new TextView[]{mBinding.tvOne, mBinding.tvTwo, mBinding.tvThree, mBinding.tvFour, mBinding.tvMy};
        View[] rels = {mBinding.mRelOne, mBinding.mRelTwo, mBinding.mRelThree, mBinding.mRelFour, mBinding.mRelMy};
        for (int i = 0; i < rels.length; i++) {
            final int index = i;
            rels[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switchFragment(index);
                }
            });
        }
        switchFragment(0);
    }

    public void switchFragment(int i) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragments[i] == null) {
            if (i == 0) {
                fragments[i] = new FragmentHome1();
            } else if (i == 1) {
                fragments[i] = new Fragment2();
            } else if (i == 2) {
                fragments[i] = new Fragment3();
            } else if (i == 3) {
                fragments[i] = new Fragment4();
            } else {
                fragments[i] = new FragmentMy();
            }
            // Added once only; later calls for the same index just show the existing fragment.
            transaction.add(R.id.tabcontent, fragments[i]);
        }
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment != fragments[i]) {
                transaction.hide(fragment);
            }
        }
        transaction.show(fragments[i]).commitAllowingStateLoss();
        for (int j = 0; j < tabs.length; j++) {
            // For example i = 2 colors tvThree blue and the other four labels dark.
            tabs[j].setTextColor(ContextCompat.getColor(context, j == i ? R.color.app_btn_blue : R.color.app_text_dark));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMainHomeActivity == this) {
            mMainHomeActivity = null;
        }
    }
}
