/*
 * Shows a shared item as a card with a thumbnail and a title inside the common item_circle layout.
 * Tapping the card opens the screen returned by target for the entry's share model and passes the
 * entry's data id as the "id" extra. Subclasses change only target.
 */
package com.dorvifen.adapteritem;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.activity.ActivityAsToBuyDetail;
import com.activity.ActivityProductDetail;
import com.dorvifen.viewholder.BaseItemDelegate;
import com.dorvifen.widget.SuperImageView;
import com.entity.MomentsInfo;

import org.obvaren.fcjy.R;

/**
 * 分享的供应 或 求购 (14)
 */
public class ItemProduct extends BaseItemDelegate {

    public ItemProduct() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_circle;
    }

    @Override
    protected void bindData(int position, @NonNull View itemContentView, @NonNull final MomentsInfo.ListBean messageProfile, int dynamicType) {
        View share = itemContentView.findViewById(R.id.newshare);
        // The card is made visible on every bind, since recycled rows may come from entries that
        // did not show it.
        share.setVisibility(View.VISIBLE);
        ((SuperImageView) itemContentView.findViewById(R.id.web_thumb)).loadImageDefault(messageProfile.getShare_image());
        ((TextView) itemContentView.findViewById(R.id.web_title)).setText(messageProfile.getShare_title());
        // The click listener is replaced on each bind and captures this entry, so a recycled row
        // opens the entry it currently shows.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, target(messageProfile.getShare_model()));
                intent.putExtra("id", messageProfile.getData_id());
                context.startActivity(intent);
            }
        });
    }

    //点击分享卡片 打开的界面
    protected Class<?> target(String shareModel) {
        // "need_detail" opens the buy-request detail screen; every other model opens the product
        // detail screen.
        return shareModel.equals("need_detail") ? ActivityAsToBuyDetail.class : ActivityProductDetail.class;
    }
}
