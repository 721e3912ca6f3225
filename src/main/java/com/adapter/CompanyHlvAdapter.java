/*
 * Binds company products into fixed-width cards for a horizontal list, each showing title, short
 * title, image and one or two prices. The card width is computed once in the constructor from the
 * screen width and applied to every newly created holder. convert fills the text and image, then
 * hands the raw price string to setPrices, which calls setPrice once per price to split whole and
 * fractional parts.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseCommonAdapter;
import com.common.CommonUntil;
import com.entity.CompanyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Horizontal strip of a company's products on its page, each card two thirds of the screen wide.
 */
public class CompanyHlvAdapter extends BaseCommonAdapter<CompanyEntity.ListBean.CompanyProductBean> {

    private int mWidth;

    public CompanyHlvAdapter(Context context, List<CompanyEntity.ListBean.CompanyProductBean> datas) {
        super(context, datas, R.layout.recyclerview_product_item);
        // Integer math: on a 1080px-wide screen this is 1080 * 2 / 3 = 720px per card.
        mWidth = CommonUntil.getScreenWidth(context) * 2 / 3;
    }

    @Override
    public CommonViewolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewolder holder = super.onCreateViewHolder(parent, viewType);
        // Set only on newly created holders; recycled holders keep this width, so convert never
        // has to set it again.
        holder.itemView.getLayoutParams().width = mWidth;
        return holder;
    }

    @Override
    public void convert(CommonViewolder holder, CompanyEntity.ListBean.CompanyProductBean bean, int position) {
        holder.setText(R.id.tvTitle, bean.getTitle()).setText(R.id.tvContent, bean.getShort_title()).setLoadImage(R.id.ivImage, bean.getImg());
        setPrices(holder, bean.getPrice());
    }

    /**
     * "12.5,30" shows "12" ".5" and the second price "30" in llPrice; "8" shows only "8".
     */
    private void setPrices(CommonViewolder holder, String price) {
        // split drops trailing empty parts, so "12.5," yields one price and llPrice is hidden.
        String[] prices = price.split(",");
        setPrice(holder.<TextView>getView(R.id.tvPrice1), holder.<TextView>getView(R.id.tvPrice2), prices[0]);
        if (prices.length > 1) {
            setPrice(holder.<TextView>getView(R.id.tvPrice3), holder.<TextView>getView(R.id.tvPrice4), prices[1]);
        }
        holder.getView(R.id.llPrice).setVisibility(prices.length > 1 ? View.VISIBLE : View.GONE);
    }

    private void setPrice(TextView whole, TextView fraction, String price) {
        int dot = price.indexOf('.');
        whole.setText(dot < 0 ? price : price.substring(0, dot));
        // substring(dot) keeps the dot, so "12.50" shows "12" and ".50".
        fraction.setText(dot < 0 ? "" : price.substring(dot));
        fraction.setVisibility(dot < 0 ? View.GONE : View.VISIBLE);
    }
}
