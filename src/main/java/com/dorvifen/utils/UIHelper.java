/*
 * Scales dp by display density and adds 0.5 before truncating, so 10 dp at density 1.5 gives 15.
 */
package com.dorvifen.utils;

import android.content.Context;

/**
 * Unit conversion helpers.
 */
public class UIHelper {

    public static int dipToPx(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
