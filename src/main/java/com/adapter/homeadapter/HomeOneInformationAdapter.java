/*
 * Binds home news items into the news search row layout through BaseCommonAdapter. It fills title,
 * short title and add time, hides the comment count, and shows the image only when the item has a
 * URL.
 */
package com.adapter.homeadapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.adapter.CommonViewolder;
import com.base.BaseCommonAdapter;
import com.entity.HomeOneEntitly;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 首页 news list: image, title, short title and time.
 */
public class HomeOneInformationAdapter extends BaseCommonAdapter<HomeOneEntitly.ListBean.NewsBean> {

    public HomeOneInformationAdapter(Context context, List<HomeOneEntitly.ListBean.NewsBean> datas) {
        super(context, datas, R.layout.recyclerview_news_search_item);
    }

    @Override
    public void convert(CommonViewolder holder, HomeOneEntitly.ListBean.NewsBean bean, int position) {
        holder.setText(R.id.tvTitle, bean.getTitle()).setText(R.id.tv_short_title, bean.getShort_title()).setText(R.id.tvTime, bean.getAddtime());
        // The home news carry no comment count.
        holder.getView(R.id.tvComment).setVisibility(View.GONE);
        ImageView image = holder.getView(R.id.ivImage);
        // Null and empty URLs both hide the image. The else branch has to set VISIBLE again
        // because a recycled row may have been hidden.
        if (bean.getImg() == null || bean.getImg().equals("")) {
            image.setVisibility(View.GONE);
        } else {
            image.setVisibility(View.VISIBLE);
            LoadImage(image, bean.getImg());
        }
    }
}
