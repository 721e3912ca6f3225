/*
 * Shows a grid of image URLs, each with a checkbox, and keeps the checked positions in
 * checkPositionlist. Whether the checkboxes appear is read on every bind from the show flag of the
 * static ActivityCompanyPhoto instance. That same instance's select-all checkbox is ticked when
 * every position is checked and cleared when any position is unchecked. addCheck and removeCheck
 * mark or unmark positions 0 to size - 1 of the given list, and bound rows show the change only
 * after they are bound again.
 */
package com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.activity.ActivityCompanyPhoto;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.obvaren.fcjy.R;

public class CompanyPhotoAdapter extends RecyclerView.Adapter<CompanyPhotoAdapter.MyHodler> {
    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private LayoutInflater mInflater;
    private List<String> list;
    private Context context;
    /**
     * Holds positions as Integer objects. Lookups and removals pass an Integer, so
     * List.remove(Object) runs rather than remove(int), which would remove by index.
     */
    public List<Integer> checkPositionlist;//勾选的数组
    private Boolean show;


    public CompanyPhotoAdapter(Context context, List<String> list) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        this.list = list;
        checkPositionlist = new ArrayList<>();
        removeCheck(list);
    }

    public void addCheck(List<String> list) {
        if (checkPositionlist == null) {
            checkPositionlist = new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            if (!checkPositionlist.contains(i)) {
                // Positions already present are skipped, so calling this twice leaves no
                // duplicates.
                checkPositionlist.add(new Integer(i));
            }
        }
    }


    public void removeCheck(List<String> list) {
        if (checkPositionlist != null) {
            for (int i = 0; i < list.size(); i++) {
                if (checkPositionlist.contains(i)) {
                    checkPositionlist.remove(new Integer(i));
                }
            }
        }
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(mInflater.inflate(R.layout.recyclerview_company_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler viewHolder, final int position) {
        // Read at each bind, so a change to the flag shows only on rows bound afterwards.
        // INVISIBLE keeps the box's space in the layout.
        show = ActivityCompanyPhoto.activityCompanyPhoto.show;
        // The tag holds the bound position for the membership tests in the check listener.
        viewHolder.checkBox.setTag(new Integer(position));
        if (show) {
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        } else {
            viewHolder.checkBox.setVisibility(View.INVISIBLE);
        }
        // An empty URL skips the Picasso load.
        if (!list.get(position).equals("")) {
            Picasso.with(context).load(list.get(position)).into(viewHolder.iv);
        }
        if (checkPositionlist != null) {
            viewHolder.checkBox.setChecked(checkPositionlist.contains(new Integer(position)));
        } else {
            viewHolder.checkBox.setChecked(false);
        }

        oncheckd(viewHolder, position);

        if (mOnItemClickLitener != null) {
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured when the row was bound, not the position at
                    // click time.
                    mOnItemClickLitener.onItemClick(viewHolder.itemView, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    /**
     * 是否全选
     */
    private void oncheckd(final MyHodler viewHolder, final int position) {
        // Example with three photos: with 0 and 1 checked, checking 2 makes the list size 3. That
        // equals the photo count, so the activity's select-all box is ticked. Unchecking any one
        // then clears that box if it is ticked.
        viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked == true) {
                    if (!checkPositionlist.contains(viewHolder.checkBox.getTag())) {
                        checkPositionlist.add(new Integer(position));
                    }
                    if (checkPositionlist.size() == list.size()) {
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(true);

                    }
                } else {
                    if (checkPositionlist.contains(viewHolder.checkBox.getTag())) {
                        checkPositionlist.remove(new Integer(position));
                    }
                    if (ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.isChecked()) {
                        ActivityCompanyPhoto.activityCompanyPhoto.mBinding.cbCheckBox.setChecked(false);
                    }
                }
            }
        });
    }

    class MyHodler extends RecyclerView.ViewHolder {
        public ImageView iv;
        public CheckBox checkBox;


        public MyHodler(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.ivImage);
            checkBox = (CheckBox) itemView.findViewById(R.id.cbCheckBox);
        }
    }
}
