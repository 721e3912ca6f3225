package com.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.activity.ActivityLogin;

/**
 * The logged-in session, kept in SharedPreferences.
 */
public class UserUntil {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void Login(Context context) {
        sp(context).edit().putBoolean("login", true).apply();
    }

    public static void OutLogin(Context context) {
        sp(context).edit().remove("login").remove("token").remove("rid").apply();
    }

    /**
     * Logged in? If not, opens the login screen.
     */
    public static boolean isLogin(Context context) {
        if (sp(context).getBoolean("login", false)) {
            return true;
        }
        Intent intent = new Intent(context, ActivityLogin.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    public static String getToken(Context context) {
        return sp(context).getString("token", "");
    }

    public static void setToken(Context context, String token) {
        sp(context).edit().putString("token", token).apply();
    }

    // chat id of the user's company, "c_<company_id>"
    public static String getRid(Context context) {
        return sp(context).getString("rid", "");
    }

    public static void setRid(Context context, String rid) {
        sp(context).edit().putString("rid", rid).apply();
    }

    public static String getGuide(Context context) {
        return sp(context).getString("guide", "");
    }

    public static void setGuide(Context context, String guide) {
        sp(context).edit().putString("guide", guide).apply();
    }
}
