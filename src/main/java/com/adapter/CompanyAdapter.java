package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Navigation grid of a company page: an icon and a name per entry; the caller routes taps by company_flag.
 */
public class CompanyAdapter extends BaseCommonAdapter<CompanyEntity.ListBean.CompanyNavigationBean> {

    /**
     * Shares the icon-and-name row layout with the home page's category grid.
     */
    public CompanyAdapter(Context context, List<CompanyEntity.ListBean.CompanyNavigationBean> datas) {
        super(context, datas, R.layout.recyclerview_icon_item);
    }

    @Override
    public void convert(CommonViewolder holder, CompanyEntity.ListBean.CompanyNavigationBean bean, int position) {
        // Only fills the row. Taps reach the caller through the listener set on the base adapter.
        holder.setText(R.id.tvName, bean.getName()).setLoadImage(R.id.ivImage, bean.getLogo());
    }
}
