/*
 * Fills a ListView with the comments on a detail entry, inflating a fresh row on every getView
 * call. A user name is blue when the comment has a company name, dark when it does not, and a tap
 * on it opens ActivityCompany with the comment's company id. A reply is shown as "回复", then a span
 * with the name of the one being replied to, then the text, and a tap on the text opens the
 * company that was replied to. The comment text passes through EmojiUtil before it is shown.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.activity.ActivityCompany;
import com.base.BaseAdapter;
import com.common.EmojiUtil;
import com.entity.DorviFenDetailEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class DorviFenCommentAdapter extends BaseAdapter {

    private Context context;
    private List<DorviFenDetailEntity.ListBean.CommentBean> list;

    public DorviFenCommentAdapter(Context context, List<DorviFenDetailEntity.ListBean.CommentBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override

    public int getCount() {

        // getView uses this count to spot the last row.
        return list.size();

    }

    @Override

    public Object getItem(int position) {

        // Returns the position, not the comment bean.
        return position;

    }

    @Override

    public long getItemId(int position) {

        return position;

    }

    @Override

    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        // 每次都重新创建视图，避免复用时追加的内容和隐藏的分隔线残留
        if (holder == null) {

            holder = new ViewHolder();

            convertView = View.inflate(context, R.layout.list_item_friendciclecomment, null);

            holder.userA = (TextView) convertView.findViewById(R.id.userA);

            holder.time = (TextView) convertView.findViewById(com.cjj.R.id.time);

            holder.content = (TextView) convertView.findViewById(R.id.content);

            holder.companyname = (TextView) convertView.findViewById(R.id.company_name);

            holder.line= convertView.findViewById(R.id.line);
            holder.linebottom= convertView.findViewById(R.id.linebottom);
            holder.viewbottom= convertView.findViewById(R.id.viewbottom);

            convertView.setTag(holder);

        } else {

            holder = (ViewHolder) convertView.getTag();

        }
        final DorviFenDetailEntity.ListBean.CommentBean bean = list.get(position);
        // Only the last row changes its dividers; other rows keep the layout defaults, which holds
        // because each row is a new view.
        if (position == getCount() - 1) {
            holder.linebottom.setVisibility(View.GONE);
            holder.viewbottom.setVisibility(View.VISIBLE);
        }
        holder.userA.setText(bean.getUsername());
        // Fields read with equals must be non-null; an empty string marks "none".
        if (bean.getCompany_name().equals("")) {
            holder.userA.setTextColor(context.getResources().getColor(R.color.app_text_dark));
        } else {
            holder.userA.setTextColor(context.getResources().getColor(R.color.app_text_blue));

        }

        holder.userA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty company id makes the tap do nothing.
                if (!bean.getCompany_id().equals("")) {

                    Log.e("123", "company_id" + bean.getCompany_id());
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", bean.getCompany_id());
                    context.startActivity(intent);

                }
            }
        });
        /**处理评论转发**/
        if (!bean.getReply_company_id().equals("")) {
            // E.g. a reply object "Abc" gives "Abc : ", five chars, and the span covers 0 to 5, so
            // the row reads "回复Abc : " and then the text.
            String replyName = bean.getReply_object() + " : ";
            SpannableString replyNameSpan = new SpannableString(replyName);
            ClickableSpan replyNameClick = new ShuoMClickableSpan(replyName, context, position);

            replyNameSpan.setSpan(replyNameClick, 0, replyName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.content.append("回复");
            holder.content.append(replyNameSpan);

            holder.content.append(getContent(bean.getContent()));

        } else {
            holder.content.setText(getContent(bean.getContent()));

        }
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read again at click time by the bind-time position rather than
                // taken from bean.
                if (!list.get(position).getReply_company_id().equals("")) {
                    Intent intent = new Intent(context, ActivityCompany.class);
                    intent.putExtra("id", list.get(position).getReply_company_id());
                    context.startActivity(intent);


                }

            }
        });


        holder.time.setText(bean.getCtime());

        return convertView;

    }

    /**
     * Colors the reply name; it is built only when the reply company id is non-empty, so it is
     * drawn in blue unless the entry at position changes.
     */
    class ShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;
        int position;

        public ShuoMClickableSpan(String string, Context context, int position) {
            this.string = string;
            this.context = context;
            this.position = position;

        }

        @Override
        public void updateDrawState(TextPaint ds) {


            if (!list.get(position).getReply_company_id().equals("")) {
                ds.setColor(context.getResources().getColor(R.color.app_text_blue));
            } else {
                ds.setColor(context.getResources().getColor(R.color.app_text_dark));

            }

        }

        @Override
        public void onClick(View widget) {

        }
    }

    // 正文替换表情
    private SpannableStringBuilder getContent(String content) {
        // The builder holds the text so that EmojiUtil.replaceEmoticons can set spans on it; the
        // raw string is passed too.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(content);
        EmojiUtil.replaceEmoticons(context, spannable, content, 0.4f, 1);
        return spannable;
    }

    class ViewHolder {
        private TextView huifu;
        private TextView userB;
        // 用户A
        private TextView userA;
        // 时间
        private TextView time;

        private TextView content;
        private TextView companyname;
        private View line, linebottom, viewbottom;
    }

}
