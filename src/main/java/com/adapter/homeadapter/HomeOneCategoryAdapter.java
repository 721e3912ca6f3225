package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.IconNameAdapter;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 category grid: an icon and a name per category.
 */
public class HomeOneCategoryAdapter extends IconNameAdapter<HomeOneEntitly.ListBean.CategoryBean> {

    public HomeOneCategoryAdapter(Context context, List<HomeOneEntitly.ListBean.CategoryBean> datas) {
        super(context, datas, R.layout.recyclerview_icon_item);
    }

    @Override
    protected String getName(HomeOneEntitly.ListBean.CategoryBean bean) {
        return bean.getName();
    }

    @Override
    protected String getLogo(HomeOneEntitly.ListBean.CategoryBean bean) {
        return bean.getLogo();
    }
}
