/*
 * Drives an ExpandableListView over a three-level category tree. Each top-level category is a
 * group row. Each of its children is a child row showing the second-level name above a GridView of
 * third-level names. Taps on either the name or a grid cell reach one GridOnItemClickListener as
 * group, child and cell positions, read straight from the current list.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.entity.EditProductEntity;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.fcjy.R;

/**
 * Three-level category list: groups are the first level, each child row is a second-level
 * category (tap its name) with a grid of its third-level categories (tap a cell).
 */
public class ThreeLevelExpandableAdapter extends BaseExpandableListAdapter {
    protected Context context;
    private GridOnItemClickListener mListener;
    private List<EditProductEntity.ListBean.CategoryBean> mDatas;

    public ThreeLevelExpandableAdapter(Context context, GridOnItemClickListener listener, List<EditProductEntity.ListBean.CategoryBean> datas) {
        this.context = context;
        this.mListener = listener;
        this.mDatas = datas;
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // getChild() of each category must be non-null; an empty list gives a group with no rows.
        return mDatas.get(groupPosition).getChild().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).getChild().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within a group. With hasStableIds false, the list does not rely on these ids
        // across data changes.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_sort, parent, false);
        }
        ((TextView) convertView).setText(mDatas.get(groupPosition).getName());
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_sort_child, parent, false);
        }
        EditProductEntity.ListBean.CategoryBean.ChildBean child = mDatas.get(groupPosition).getChild().get(childPosition);
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        tvName.setText(child.getName());
        // Reassigned on every bind, so a recycled row reports its new group and child; -1 marks a
        // tap on the name.
        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(groupPosition, childPosition, -1);
                }
            }
        });
        // Rebuilt on every bind from the third level; a second-level category with no children
        // gives an empty grid.
        List<String> names = new ArrayList<>();
        for (EditProductEntity.ListBean.CategoryBean.ChildBean.ThreeBeen three : child.getChild()) {
            names.add(three.getName());
        }
        GridView gvThree = (GridView) convertView.findViewById(R.id.gvThree);
        // An ArrayAdapter given only a layout id needs that layout's root to be a TextView, the
        // same thing the group row's cast relies on.
        gvThree.setAdapter(new ArrayAdapter<>(context, R.layout.list_item_sort, names));
        gvThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mListener != null) {
                    // position is the cell index in the grid, which follows the order of
                    // child.getChild().
                    mListener.onItemClick(groupPosition, childPosition, position);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returns true so the list delivers taps on the child row itself; the name and the grid
        // handle their own taps.
        return true;
    }

    /**
     * childPos is -1 when the second-level name was tapped, else the third-level cell.
     */
    public interface GridOnItemClickListener {
        void onItemClick(int groupPos, int childCategoryPos, int childPos);
    }
}
