/*
 * Fills company search results through BaseCommonAdapter, which calls convert for each row with a
 * holder that sets views by id. Each row shows the company name, its business and a logo, or a
 * default icon when there is no logo. refresh swaps in a new list and redraws.
 */
package com.adapter;

import android.content.Context;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.CompanyListEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class CompanySearchAdapter extends BaseCommonAdapter<CompanyListEntity.ListBean.CompanyListBean> {
    private int mLayoutId;
    private Context context;
    private List<CompanyListEntity.ListBean.CompanyListBean> mList;

    public CompanySearchAdapter(Context mContext, List<CompanyListEntity.ListBean.CompanyListBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        context = mContext;
        this.mLayoutId = mLayoutId;
        this.mList = mDatas;
    }

    @Override
    public void convert(CommonViewolder holder, CompanyListEntity.ListBean.CompanyListBean companyListBean, int position) {
        holder.setText(R.id.tv_name, companyListBean.getName());
        holder.setText(R.id.tv_business, companyListBean.getBusiness());
        String logo = companyListBean.getLogo();
        // Both branches set the image, so a reused row never keeps the logo of the company shown
        // in it before.
        if (!CommonUntil.isEmpty(logo)) {
            holder.setLoadImage(R.id.iv_logo, companyListBean.getLogo());
        } else {
            holder.setImageResource(R.id.iv_logo, R.mipmap.ic_acquiescent);
        }

    }
    public void refresh(List<CompanyListEntity.ListBean.CompanyListBean> mDatas) {
        // This sets the inherited mDatas; mList still points to the list given to the constructor.
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
}
