/*
 * Binds message rows through BaseCommonAdapter, each with a name, content, time, head image and a
 * selection checkbox. isCheckMap keeps each position's checked state across view recycling, and
 * mDataId collects the reply ids of checked rows. The outer checkbox passed in is kept in step,
 * checked only when every stored state is true. Opearable turns the row checkboxes on or off.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.base.BaseCommonAdapter;
import com.entity.NewsMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.obvaren.fcjy.R;

public class NewsMessageAdapter extends BaseCommonAdapter<NewsMessageEntity.ListBean.NewsMessageBean> {
    private List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas;
    /**
     * Static, so one list is shared by every instance of this adapter; configCheckMap does not
     * change it.
     */
    public static List<String> mDataId = new ArrayList<>();
    private CheckBox mCheckbox;
    /**
     * Keys are list positions rather than item ids, so stored states stay with positions if the
     * data is reordered.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private boolean flag = false;

    public NewsMessageAdapter(Context mContext, List<NewsMessageEntity.ListBean.NewsMessageBean> mDatas, int mLayoutId, CheckBox checkBox) {
        super(mContext, mDatas, mLayoutId);
        this.mDatas = mDatas;
        this.mCheckbox = checkBox;
    }

    /**
     * Only read in convert, so rows already on screen change visibility after they are bound
     * again.
     */
    public void Opearable(boolean boo) {
        this.flag = boo;
    }


    /**
     * 初始化isCheckMap
     *
     * @param isCheck 每一项的选中状态
     */
    public void configCheckMap(boolean isCheck) {
        // Sets positions 0 to size-1; keys beyond the current size keep their old values.
        for (int i = 0; i < mDatas.size(); i++) {
            isCheckMap.put(i, isCheck);
        }
    }

    public Map<Integer, Boolean> getIsCheckMap() {
        // Returns the live map itself, so changes made by callers affect what convert shows.
        return isCheckMap;
    }

    @Override
    public void convert(CommonViewolder holder, final NewsMessageEntity.ListBean.NewsMessageBean newsMessageBean, final int position) {
        holder.setText(R.id.tv_title, newsMessageBean.getName());
        holder.setText(R.id.tv_content, newsMessageBean.getContent());
        holder.setText(R.id.tv_time, newsMessageBean.getCtime());
        holder.setLoadImage(R.id.iv_head, newsMessageBean.getHead_pic());
        final CheckBox cbx = (CheckBox) holder.getView(R.id.cbx);
        if (flag) {
            cbx.setVisibility(View.VISIBLE);
        } else {
            cbx.setVisibility(View.GONE);
        }
        // The stored state is restored with no listener, so a recycled checkbox does not run add
        // or remove for this row.
        cbx.setOnCheckedChangeListener(null);
        // Defaulting to false avoids unboxing null in setChecked below, which would throw.
        if (isCheckMap.get(position) == null) {
            isCheckMap.put(position, false);
        }
        cbx.setChecked(isCheckMap.get(position));
        cbx.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isCheckMap.put(position, true);
                    mDataId.add(newsMessageBean.getReply_id());
                } else {
                    isCheckMap.put(position, false);
                    mDataId.remove(newsMessageBean.getReply_id());
                }

                // Example with three rows: two checked leaves both true and false in the map, so
                // the outer box is unchecked; all three checked makes it checked.
                if (isCheckMap.containsValue(true) && isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                } else if (isCheckMap.containsValue(true)) {
                    mCheckbox.setChecked(true);
                } else if (isCheckMap.containsValue(false)) {
                    mCheckbox.setChecked(false);
                }
            }
        });

    }

}
