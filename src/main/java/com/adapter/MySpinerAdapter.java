/*
 * Spinner adapter for String items that only forwards its context to AbstractSpinerAdapter.
 */
package com.adapter;

import android.content.Context;

public class MySpinerAdapter extends AbstractSpinerAdapter<String> {

    public MySpinerAdapter(Context context) {
        super(context);
    }

}
