/*
 * Reuses ItemProduct's share card and changes only the screen it opens: "company_home" opens
 * ActivityCompany, and any other model opens ActivityInformationDetails.
 */
package com.dorvifen.adapteritem;

import com.activity.ActivityCompany;
import com.activity.ActivityInformationDetails;

/**
 * 分享的资讯 或 企业主页 (13), 卡片同 ItemProduct
 */
public class ItemNewsShare extends ItemProduct {

    public ItemNewsShare() {
    }

    @Override
    protected Class<?> target(String shareModel) {
        return shareModel.equals("company_home") ? ActivityCompany.class : ActivityInformationDetails.class;
    }
}
