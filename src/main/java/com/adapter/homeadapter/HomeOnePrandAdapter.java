package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.IconNameAdapter;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 brand strip: company logos and names in a horizontal list.
 */
public class HomeOnePrandAdapter extends IconNameAdapter<HomeOneEntitly.ListBean.CompanyBean> {

    public HomeOnePrandAdapter(Context context, List<HomeOneEntitly.ListBean.CompanyBean> datas) {
        super(context, datas, R.layout.recyclerview_brand_item);
    }

    @Override
    protected String getName(HomeOneEntitly.ListBean.CompanyBean bean) {
        return bean.getName();
    }

    @Override
    protected String getLogo(HomeOneEntitly.ListBean.CompanyBean bean) {
        return bean.getLogo();
    }
}
