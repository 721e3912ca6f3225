package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.base.BaseCommonAdapter;
import com.entity.SiteMessageEntity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Site messages with checkboxes shown in edit mode; the checked message ids are kept in mDataId.
 */
public class SiteMessageAdapter extends BaseCommonAdapter<SiteMessageEntity.ListBean.SiteMessageBean> {

    /**
     * Checked message_ids, read by the screen when deleting.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * selected holds adapter positions and mDataId the matching message ids; every change updates
     * both.
     */
    private LinkedList<Integer> selected = new LinkedList<>();//选中的列表
    private int select = 2;//选中状态
    /**
     * Edit mode: true shows the checkboxes.
     */
    private boolean flag = false;

    public SiteMessageAdapter(Context mContext, List<SiteMessageEntity.ListBean.SiteMessageBean> mDatas, int mLayoutId) {
        super(mContext, mDatas, mLayoutId);
        // A new adapter means a freshly loaded first page, with nothing checked.
        mDataId.clear();
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their checkbox until
     * rebound.
     */
    public void Opearable(boolean boo) {
        flag = boo;
    }

    /**
     * 全选 1 ，全不选 0; a tap on a row's checkbox sets 2 (each row from the selected list).
     */
    public void setSelect(int select) {
        this.select = select;
    }

    /**
     * 全选
     */
    public void selectOfAddAll() {
        // Clears first, so a repeated select-all does not add duplicates.
        selectOfRemoveAll();
        for (int i = 0; i < mDatas.size(); i++) {
            selected.add(i);
            mDataId.add(mDatas.get(i).getMessage_id());
        }
    }

    /**
     * 全部不选
     */
    public void selectOfRemoveAll() {
        selected.clear();
        mDataId.clear();
    }

    @Override
    public void convert(CommonViewolder holder, final SiteMessageEntity.ListBean.SiteMessageBean bean, final int position) {
        holder.setText(R.id.tv_title, bean.getTitle());
        holder.setText(R.id.tv_content, bean.getContent());
        holder.setText(R.id.tv_time, bean.getCtime());
        final CheckBox cbx = holder.getView(R.id.cbx);
        cbx.setVisibility(flag ? View.VISIBLE : View.GONE);
        // 1 checks every row, 0 clears every row, and 2 follows the selected list.
        cbx.setChecked(select == 1 || (select != 0 && selected.contains(position)));
        cbx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After any tap the per-row list decides, so later rebinds show the individual
                // choices.
                select = 2;
                if (cbx.isChecked()) {
                    selected.add(position);
                    mDataId.add(bean.getMessage_id());
                } else {
                    // Integer.valueOf makes this remove the value, not the element at index
                    // position.
                    selected.remove(Integer.valueOf(position));
                    // Removes only the first equal id.
                    mDataId.remove(bean.getMessage_id());
                }
            }
        });
    }
}
