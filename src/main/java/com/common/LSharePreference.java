package com.common;

import android.content.Context;
import android.content.SharedPreferences;

public class LSharePreference {
    private static LSharePreference instance;
    private SharedPreferences sp;

    private LSharePreference(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("lshare", Context.MODE_PRIVATE);
    }

    public static synchronized LSharePreference getInstance(Context context) {
        if (instance == null) {
            instance = new LSharePreference(context);
        }
        return instance;
    }

    public void setString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        return sp.getString(key, "");
    }
}
