package com.common;

import android.support.v7.widget.RecyclerView;

public class ItemDivider extends RecyclerView.ItemDecoration {
}
