/*
 * Application subclass whose only member is a public static isLog flag, initially true.
 */
package com;

import android.app.Application;

public class MyApplication extends Application {
    public static boolean isLog = true;
}
