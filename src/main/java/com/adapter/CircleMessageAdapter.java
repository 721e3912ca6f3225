/*
 * Lists circle messages with a checkbox on each row that appears only in the edit mode set by
 * Opearable. isCheckMap holds each position's checked state, and the static mDataId holds the
 * comment ids of checked rows. After every change, the outer mCheckbox passed to the constructor
 * is updated to show whether all rows are checked. refresh replaces both this class's list and the
 * base class's.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseCommonAdapter;
import com.entity.CircleMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;

public class CircleMessageAdapter extends BaseCommonAdapter<CircleMessageEntity.ListBean.CircleMessageBean> {


    /**
     * refresh keeps this list in step with the base class's list, and configCheckMap walks this
     * one.
     */
    private List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas;
    private CheckBox mCheckbox;
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();//再次新建maps接收复选框的结果
    public static List<String> mDataId = new ArrayList<>();

    /**
     * Only stores the flag; the checkbox visibility changes when rows are next bound.
     */
    public void Opearable(boolean boo) {
        flag = boo;
    }

    private boolean flag = false;

    public CircleMessageAdapter(Context mContext, List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas, int mLayoutId, CheckBox mCheckbox) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
        this.mCheckbox = mCheckbox;
    }

    //得到状态
    public Map<Integer, Boolean> getIsCheckMap() {
        return isCheckMap;
    }

    /**
     * Passing true checks every position and appends every comment id to mDataId, even ids already
     * there; passing false unchecks every position but leaves mDataId unchanged.
     */
    public void configCheckMap(boolean bool) {
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, bool);//为所有的item添加一个对应的值
            if (bool) {
                mDataId.add(mDatas.get(i).getComment_id());
            }
        }
    }


    //刷新数据操作
    public void refresh(List<CircleMessageEntity.ListBean.CircleMessageBean> mDatas) {
        // Replaces the local list used by configCheckMap and the list the base class shows.
        this.mDatas = mDatas;
        super.mDatas = mDatas;
        notifyDataSetChanged();
    }

    @Override
    public void convert(CommonViewolder holder, final CircleMessageEntity.ListBean.CircleMessageBean circleMessageBean, final int position) {
        holder.setText(R.id.tv_title, circleMessageBean.getName());
        holder.setText(R.id.tv_content,circleMessageBean.getContent());
        holder.setText(R.id.tv_time,circleMessageBean.getCtime());
        holder.setLoadImage(R.id.iv_head, circleMessageBean.getHead_pic());
        final CheckBox cbx = (CheckBox) holder.getView(R.id.cbx);
        // Visibility is set in both branches, so a row that is redrawn after the mode changes
        // follows the current flag.
        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }

        if (isCheckMap.get(position) == null) {//当前位置还没有值
            isCheckMap.put(position, false);//就将这个位置的值设为false
        }
        // Runs before the listener is set, so restoring a recycled row's check does not add its
        // comment id to mDataId again.
        cbx.setOnCheckedChangeListener(null);
        cbx.setChecked(isCheckMap.get(position).booleanValue());
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckMap.put(position, true);//如果变为勾选的，就将其对应的位置设置为true说明其一勾选
                    mDataId.add(circleMessageBean.getComment_id());
                } else {
                    isCheckMap.put(position, false);//如果变为未勾选的，就将其对应的位置设置为false说明其一未勾选
                    mDataId.remove(circleMessageBean.getComment_id());
                }
                // The outer checkbox ends up checked only when no position is false:
                // {0:true,1:false} clears it and {0:true,1:true} sets it.
                if (isCheckMap.containsValue(false) && isCheckMap.containsValue(true)) {
                    mCheckbox.setChecked(false);
                } else if (isCheckMap.containsValue(true)) {//如果map集合中含有true
                    mCheckbox.setChecked(true);
                } else if (isCheckMap.containsValue(false)) {//如果map集合中含有false
                    mCheckbox.setChecked(false);
                }
            }
        });

    }
}
