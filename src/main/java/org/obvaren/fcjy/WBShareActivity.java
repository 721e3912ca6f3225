/*
 * Subclasses the Umeng WBShareCallBackActivity unchanged, adding no fields or methods.
 */
package org.obvaren.fcjy;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
