/*
 * Fills each home category cell with the category name and its logo through CommonViewolder's
 * chained setters. Inflation, clicks and the item count come from BaseCommonAdapter.
 */
package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 category grid: an icon and a name per category.
 */
public class HomeOneCategoryAdapter extends BaseCommonAdapter<HomeOneEntitly.ListBean.CategoryBean> {

    public HomeOneCategoryAdapter(Context context, List<HomeOneEntitly.ListBean.CategoryBean> datas) {
        super(context, datas, R.layout.recyclerview_icon_item);
    }

    @Override
    public void convert(CommonViewolder holder, HomeOneEntitly.ListBean.CategoryBean bean, int position) {
        // tvName and ivImage must exist in recyclerview_icon_item.
        holder.setText(R.id.tvName, bean.getName()).setLoadImage(R.id.ivImage, bean.getLogo());
    }
}
