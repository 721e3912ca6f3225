/*
 * Shows the replies to a comment in a list adapter: every row is inflated fresh and filled with
 * the replier's avatar, name, time and text. The name is coloured by whether the reply has a
 * company name, and only the last row swaps its divider for the bottom view.
 */
package com.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.BaseAdapter;
import com.entity.InformationReplyEntity;
import com.dorvifen.widget.SuperImageView;

import java.util.List;

import org.obvaren.fcjy.R;

public class InformationCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Row data; it must be non-null, as getCount calls size on it.
     */
    private List<InformationReplyEntity.ListBean.CommentBean.ReplyBean> list;

    public InformationCommentAdapter(Context context, List<InformationReplyEntity.ListBean.CommentBean.ReplyBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the reply.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Rows are always inflated fresh, so per-row visibility changes never leak into other rows
        if (true) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.list_informationreply_item, null);
            viewHolder.imageView = (SuperImageView) convertView.findViewById(R.id.avatar);
            viewHolder.userA = (TextView) convertView.findViewById(R.id.userA);
            viewHolder.time = (TextView) convertView.findViewById(com.cjj.R.id.time);
            viewHolder.content = (TextView) convertView.findViewById(R.id.content);
            viewHolder.linebottom= convertView.findViewById(R.id.linebottom);
            viewHolder.viewbottom= convertView.findViewById(R.id.viewbottom);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        InformationReplyEntity.ListBean.CommentBean.ReplyBean bean = list.get(position);

        // Only the last row hides linebottom and shows viewbottom; with five replies that is
        // position 4. Other rows keep the layout's own visibility.
        if (position==getCount()-1){
            viewHolder.linebottom.setVisibility(View.GONE);
            viewHolder.viewbottom.setVisibility(View.VISIBLE);
        }
        viewHolder.userA.setText(bean.getUsername());
        // An empty company name gives the dark colour and any other value the blue one;
        // getCompany_name() must be non-null.
        if (bean.getCompany_name().equals("")){
            viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        }else {
            viewHolder.userA.setTextColor(context.getResources().getColor(R.color.app_text_blue));
        }
        viewHolder.imageView.loadImageDefault(bean.getHead_pic());
        viewHolder.time.setText(bean.getCtime());
        viewHolder.content.setText(bean.getContent());

        return convertView;
    }

    /**
     * Holds the views found in each fresh row.
     */
    class ViewHolder {
        private SuperImageView imageView;
        private TextView userA, time, content;
       private View linebottom,viewbottom;
    }
}
