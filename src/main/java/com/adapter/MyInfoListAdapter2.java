/*
 * Flattens the sections of a profile menu into one list of rows for a ListView, inserting empty
 * placeholder items where section headings go. initList builds that flat list from mData, and
 * refresh swaps in new sections and rebuilds it. getView decides each row's look from its position
 * and from the href of the first item in section 1. Positions 0 and 6 become headings, one fixed
 * position becomes an about row, and every other row shows its title with an icon chosen by its
 * href.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.MyInfo;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.fcjy.R;

/**
 * 我的功能列表
 *
 */
public class MyInfoListAdapter2 extends BaseAdapter {
    private Context context;
    private List<MyInfo.ListBean.SectionBean> mData;//外层数据
    /**
     * Flat row list holding the placeholders and section items in display order; getCount, getItem
     * and getView all index into it.
     */
    private List<MyInfo.ListBean.SectionBean.SectionItemsBean> mList = new ArrayList<>();  // 用于存储数据的集合


    public MyInfoListAdapter2(Context context, List<MyInfo.ListBean.SectionBean> mData) {
        super();
        this.mData = mData;
        this.context = context;
        initList();

    }

    /**
     * 将嵌套的list放在底层当数据
     */
    private void initList() {

        //  第0个section item为我的收藏，布局方式不同，为了走不同的布局，在第一条加入一个虚拟的SectionBean
        mList.add(0, new MyInfo.ListBean.SectionBean.SectionItemsBean());

        // Section 0 items follow the placeholder at index 0. mData must hold at least two
        // sections, because get(0) and get(1) here sit outside any try. Example: five items in
        // section 0 fill indices 1 to 5, so the second placeholder lands at index 6, the position
        // getView turns into the second heading.
        for (MyInfo.ListBean.SectionBean.SectionItemsBean bean : mData.get(0).getSection_items()) {
            mList.add(bean);
        }
        // Second placeholder, standing in for the second heading row.
        mList.add(new MyInfo.ListBean.SectionBean.SectionItemsBean());
        for (MyInfo.ListBean.SectionBean.SectionItemsBean bean : mData.get(1).getSection_items()) {
            mList.add(bean);
        }

        // Section 2 is optional. With only two sections, get(2) throws IndexOutOfBoundsException,
        // the catch ignores it, and the list ends after section 1.
        try {
            for (MyInfo.ListBean.SectionBean.SectionItemsBean bean : mData.get(2).getSection_items()) {
                mList.add(bean);
            }
            Log("xx"+mList.size());
        } catch (Exception exception) {
        }


    }

    /**
     * 刷新方法
     *
     * @param mData
     */
    public void refresh(List<MyInfo.ListBean.SectionBean> mData) {
        // mList must be cleared before initList, which only appends; otherwise each refresh would
        // repeat all rows and placeholders.
        this.mData = mData;
        mList.clear();
        initList();
        notifyDataSetChanged();
    }

    /**
     * The count includes the two placeholder rows.
     */
    @Override
    public int getCount() {
        // 总共一共需要这么多个Item

        return mList.size();

    }

    @Override
    public Object getItem(int position) {
        // 每个Item对应的数据

        return mList.get(position);

    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolders holders = null;
        // A row is inflated and its views cached in a ViewHolders tag only when no recycled view
        // is passed in; a recycled view reuses the tag it already has.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.listview_my_item2, null);
            holders = new ViewHolders();
            holders.icon = (ImageView) convertView.findViewById(R.id.item_icon);
            holders.icon_right = (ImageView) convertView.findViewById(R.id.icon_right);
            holders.view_bg = (LinearLayout) convertView.findViewById(R.id.view_bg);
            //正常布局
            holders.rl_nomal = (RelativeLayout) convertView.findViewById(R.id.rl_nomal);
            //标题布局
            holders.rl_title = (RelativeLayout) convertView.findViewById(R.id.rl_title);
            holders.item_title = (TextView) convertView.findViewById(R.id.item_title);
            holders.my_session_title = (TextView) convertView.findViewById(R.id.my_session_title);
            convertView.setTag(holders);
        } else {
            holders = (ViewHolders) convertView.getTag();
        }

        // The layout branch below depends on the href of the first item in section 1 of mData, not
        // on this row. When that href is company_home the about row sits at position 9, otherwise
        // at 8; the lookup throws if section 1 is empty.
        MyInfo.ListBean.SectionBean.SectionItemsBean bean = mList.get(position);


        // 处理是否是企业用户列表
        String hef = mData.get(1).getSection_items().get(0).getHref();
        Log("xx hef " + hef);
        // A row shows its normal part unless a branch below makes it a heading or adds the gap.
        holders.rl_title.setVisibility(View.GONE);
        holders.view_bg.setVisibility(View.GONE);
        holders.rl_nomal.setVisibility(View.VISIBLE);
        // The two branches differ only in where the about row sits. The headings at 0 and 6 and
        // the href-to-icon mapping are the same in both.
        if (hef.equals("company_home")) {
            // 设置布局的显示
            if (position == 0) {
                // Heading row: the normal part is hidden and the heading text is set; the
                // placeholder item itself is never read.
                holders.rl_title.setVisibility(View.VISIBLE);
                holders.view_bg.setVisibility(View.VISIBLE);
                holders.rl_nomal.setVisibility(View.GONE);
                holders.my_session_title.setText("我的收藏");
            } else if (position == 6) {
                holders.rl_title.setVisibility(View.VISIBLE);
                holders.view_bg.setVisibility(View.VISIBLE);
                holders.rl_nomal.setVisibility(View.GONE);
                holders.my_session_title.setText("我的企业");
            } else if (position == 9) {
                // About row: keeps its normal part with the item title, gets a fixed about icon,
                // and has view_bg shown.
                holders.rl_title.setVisibility(View.GONE);
                holders.view_bg.setVisibility(View.VISIBLE);
                String tit = mList.get(position).getTitle();
                holders.item_title.setText(tit);
                holders.icon.setBackgroundResource(R.mipmap.about_app);

            } else {
                // Ordinary row: title and href come from the item. Each if below is checked on its
                // own, and an href matching none of them leaves the icon as the reused view last
                // had it.
                String title = mList.get(position).getTitle();
                Log("xx title " + title);
                holders.item_title.setText(title);
                String ic = mList.get(position).getHref();
                Log("xx href " + ic);

                // 根据不同的标题展示不同的小图标
                if (ic.equals("new_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_news);
                }
                if (ic.equals("product_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_product);
                }
                if (ic.equals("company_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_enterprise);
                }
                if (ic.equals("need_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_willbuy);
                }
                if (ic.equals("circle_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_industry_circle);
                }
                // company_apply and company_status map to the same icon.
                if (ic.equals("company_apply")) {
                    holders.icon.setBackgroundResource(R.mipmap.business_manager_desc);
                }
                if (ic.equals("company_status")) {
                    holders.icon.setBackgroundResource(R.mipmap.business_manager_desc);
                }
                if (ic.equals("company_home")) {
                    holders.icon.setBackgroundResource(R.mipmap.company_page);
                }
                if (ic.equals("company_product_add")) {
                    holders.icon.setBackgroundResource(R.mipmap.add_product);
                }
            }

        } else {
            // 设置布局的显示
            if (position == 0) {
                holders.rl_title.setVisibility(View.VISIBLE);
                holders.view_bg.setVisibility(View.VISIBLE);
                holders.rl_nomal.setVisibility(View.GONE);
                holders.my_session_title.setText("我的收藏");
            } else if (position == 6) {
                holders.rl_title.setVisibility(View.VISIBLE);
                holders.view_bg.setVisibility(View.VISIBLE);
                holders.rl_nomal.setVisibility(View.GONE);
                holders.my_session_title.setText("我的企业");
            } else if (position == 8) {
                // Same about row as in the company branch, one position earlier.
                holders.rl_title.setVisibility(View.GONE);
                holders.view_bg.setVisibility(View.VISIBLE);
                String tit = mList.get(position).getTitle();
                holders.item_title.setText(tit);
                holders.icon.setBackgroundResource(R.mipmap.about_app);

            } else {
                // Same title and icon mapping as the company branch, read through bean instead of
                // a second lookup.
                String title = bean.getTitle();
                Log("xx title " + title);
                holders.item_title.setText(title);
                String ic = bean.getHref();
                Log("xx href " + ic);

                // 根据不同的标题展示不同的小图标
                if (ic.equals("new_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_news);
                }
                if (ic.equals("product_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_product);
                }
                if (ic.equals("company_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_enterprise);
                }
                if (ic.equals("need_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_willbuy);
                }
                if (ic.equals("circle_collect")) {
                    holders.icon.setBackgroundResource(R.mipmap.collect_industry_circle);
                }
                if (ic.equals("company_apply")) {
                    holders.icon.setBackgroundResource(R.mipmap.business_manager_desc);
                }
                if (ic.equals("company_status")) {
                    holders.icon.setBackgroundResource(R.mipmap.business_manager_desc);
                }
                if (ic.equals("company_home")) {
                    holders.icon.setBackgroundResource(R.mipmap.company_page);
                }
                if (ic.equals("company_product_add")) {
                    holders.icon.setBackgroundResource(R.mipmap.add_product);
                }
            }

        }


        return convertView;
    }


    /**
     * Cached views for one row, stored as the convertView tag. rl_nomal and rl_title are the
     * normal and heading parts that getView toggles per position.
     */
    class ViewHolders {
        public ImageView icon, icon_right;
        public TextView item_title;
        public TextView my_session_title;
        public RelativeLayout rl_nomal, rl_title;
        public LinearLayout view_bg;

    }


}
