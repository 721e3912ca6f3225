package com.common;

import android.app.Activity;

import org.obvaren.fcjy.R;

public class StatusBarCompat2 {

    public static void setStatusBarColor(Activity activity) {
        SystemBarTintManager tintManager = new SystemBarTintManager(activity);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setStatusBarTintResource(R.color.app_bar);
    }
}
