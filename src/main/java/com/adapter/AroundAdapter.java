/*
 * Shows map search results (PoiItem) as rows, writing each item's title and snippet into two text
 * views of the given layout, and refreshData swaps in a new list and asks the adapter to redraw.
 */
package com.adapter;

import android.content.Context;

import com.amap.api.services.core.PoiItem;
import com.custom.baserecycleviewadapter.BaseQuickAdapter;
import com.custom.baserecycleviewadapter.BaseViewHolder;

import java.util.List;

import org.obvaren.fcjy.R;

public class AroundAdapter extends BaseQuickAdapter<PoiItem> {


    private Context mContext;
    private int mLayoutId;
    private List<PoiItem> mDatas;

    public AroundAdapter(Context context, int layoutResId, List<PoiItem> data) {
        super(context, layoutResId, data);
        this.mContext = context;
        this.mDatas = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item, int position) {
        helper.setText(R.id.locationpois_name, item.getTitle());
        helper.setText(R.id.locationpois_address, item.getSnippet());

    }

    //刷新数据操作
    public void refreshData(List<PoiItem> mDatas) {
        this.mDatas = mDatas;
        // Sets the inherited mData as well as the local mDatas before notifying, so both refer to
        // the same new list.
        mData = mDatas;
        notifyDataSetChanged();
    }
}
