// Stand-in for Umeng share's com.umeng.socialize.Config: the app hands it its loading dialog.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
