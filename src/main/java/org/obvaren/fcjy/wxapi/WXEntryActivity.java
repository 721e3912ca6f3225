/*
 * Inherits all its callback handling from WXCallbackActivity and adds nothing.
 */
package org.obvaren.fcjy.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
