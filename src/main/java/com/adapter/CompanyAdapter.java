package com.adapter;

import android.content.Context;

import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Navigation grid of a company page: an icon and a name per entry; the caller routes taps by company_flag.
 */
public class CompanyAdapter extends IconNameAdapter<CompanyEntity.ListBean.CompanyNavigationBean> {

    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> datas) {
        super(context, datas, R.layout.recyclerview_icon_item);
    }

    @Override
    protected String getName(CompanyEntity.ListBean.CompanyNavigationBean bean) {
        return bean.getName();
    }

    @Override
    protected String getLogo(CompanyEntity.ListBean.CompanyNavigationBean bean) {
        return bean.getLogo();
    }
}
