/*
 * Fills each brand cell with the company name and logo through chained CommonViewolder setters.
 * BaseCommonAdapter inflates recyclerview_brand_item and supplies clicks and the item count.
 */
package com.adapter.homeadapter;

import android.content.Context;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 brand strip: company logos and names in a horizontal list.
 */
public class HomeOnePrandAdapter extends BaseCommonAdapter<HomeOneEntitly.ListBean.CompanyBean> {

    public HomeOnePrandAdapter(Context context, List<HomeOneEntitly.ListBean.CompanyBean> datas) {
        super(context, datas, R.layout.recyclerview_brand_item);
    }

    @Override
    public void convert(CommonViewolder holder, HomeOneEntitly.ListBean.CompanyBean bean, int position) {
        // Same binding as the category grid, but over company beans and the brand layout.
        holder.setText(R.id.tvName, bean.getName()).setLoadImage(R.id.ivImage, bean.getLogo());
    }
}
