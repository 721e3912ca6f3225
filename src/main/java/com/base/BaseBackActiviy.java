/*
 * An activity base that adds nothing beyond SwipeBackActivity; onCreate only defers to it.
 */
package com.base;

import android.os.Bundle;

import com.base.swipeback.SwipeBackActivity;

public class BaseBackActiviy extends SwipeBackActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
