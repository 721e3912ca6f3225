/*
 * Shows a user's collected items in a RecyclerView, choosing one of seven row layouts from the
 * category given at construction and from whether each item has an image. Rows can be selected,
 * slid aside and deleted. Binding runs from onBindViewHolder into each holder's update, which
 * fills views from mList and reads three shared selection fields: flag for checkbox visibility,
 * select for the check mode and selected for the checked positions. Taps on a row's checkbox area
 * return to this adapter's onClick, which updates selected and posts a CheckEntity on the
 * EventBus. Deleting sends a collectDel request through OkHttp and removes the row from mList at
 * once; the slide gesture comes from an ItemSlideHelper added when the adapter is attached.
 */
package com.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.MyApplication;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.ItemSlideHelper;
import com.common.UserUntil;
import com.entity.CheckEntity;
import com.entity.CollectEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;

/**
 * 我的收藏Adapter
 */
public class CollectAdapter extends RecyclerView.Adapter<CollectAdapter.MyViewHolder> implements ItemSlideHelper.Callback, View.OnClickListener {
    private LayoutInflater mLayoutInflater;
    /**
     * The list is stored by reference, not copied here, so the removals made by the delete
     * handlers also shrink the caller's list.
     */
    private List<CollectEntity.ListBean.CollectBean> mList;
    private Context context;
    private OnItemClickLitener mOnItemClickLitener;
    private RecyclerView mRecyclerView;
    /**
     * getItemViewType maps category 1 to news, 2 to product, 3 to company and 4 to willbuy; any
     * other value gets the circle layouts.
     */
    private int favorite_category;//分类ID
    /**
     * When true, every bound row shows its checkbox area rl_cbx. It is read only at bind time, so
     * rows already on screen change only after they are rebound.
     */
    private boolean flag = false;
    /**
     * Holds the adapter positions of checked rows. It is consulted only while select is 2, and
     * removeSelected keeps it aligned with mList after a delete.
     */
    private LinkedList<Integer> selected = new LinkedList<>();//选中的列表
    /**
     * Three-state check mode: 1 forces every checkbox on, 0 forces every one off, and 2 (the
     * default) lets selected decide row by row.
     */
    private int select = 2;//选中状态
    /**
     * These view type codes are returned by getItemViewType and matched in onCreateViewHolder.
     * Codes 1 and 2 split news by whether the item has an image, and 6 and 7 do the same for
     * circle items.
     */
    private int news_normal_type = 1;//资讯--正常条目
    private int news_only_char_type = 2;//咨询--只有文字分享条目
    private int product_type = 3;//供求产品
    private int company_type = 4;//优质企业
    private int willbuy_type = 5;//我想买产品
    private int circle_type = 6;//商圈--正常
    private int circle_only_char_type = 7;//商圈--只有文字
    /**
     * A single Toast is reused by Toast(). It is created on first use and its gravity, duration
     * and view are set again on every later call.
     */
    private Toast toast = null;

    public CollectAdapter(List<CollectEntity.ListBean.CollectBean> mList, Context context, int favorite_category) {
        this.mList = mList;
        this.context = context;
        this.favorite_category = favorite_category;
        // The inflater is made once from the given context and serves every onCreateViewHolder
        // call.
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * 全选 1 ，全不选 0
     *
     * @param select
     */
    public void setSelect(int select) {
        // Any value other than 1 or 0 behaves like 2. Pair setSelect(1) with selectOfAddAll and
        // setSelect(0) with selectOfRemoveAll, because the first checkbox tap switches the mode to
        // 2, and from then on the selected list alone decides each row. Nothing is redrawn here;
        // the caller has to notify the adapter.
        this.select = select;
    }

    /**
     * 全选
     */
    public void selectOfAddAll() {
        // Clearing first keeps any index from appearing twice. The loop then adds every index from
        // 0 to mList.size() - 1, for example [0, 1, 2] for three items.
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {
            selected.add(i);
        }


    }

    /**
     * 全部不选
     */
    public void selectOfRemoveAll() {
        // Empties the selection without touching select and without redrawing rows.
        selected.clear();
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        // Rows get click and long-click handlers only if this is set before they are bound;
        // onBindViewHolder skips them while the listener is null.
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    /**
     * Builds the holder for the code from getItemViewType. Type 7, and any value matched by no
     * branch, falls to the last branch and gets the text-only circle holder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        //类型：咨询--正常
        if (viewType == news_normal_type) {
            return new NewsNormalViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_news_nomal, parent, false));
        }
        //类型：咨询--只有文字
        else if (viewType == news_only_char_type) {
            return new NewsNormalOnlyCharViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_news_only_char, parent, false));
        }
        //类型：供应产品
        else if (viewType == product_type) {
            return new ProductViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_product_nomal, parent, false));
        }
        //类型：我想买产品
        else if (viewType == willbuy_type) {
            // Type 5 shares the news layout and its holder: image, titles, time, checkbox and delete.
            return new NewsNormalViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_news_nomal, parent, false));
        }
        else if (viewType == company_type) {
            return new CompanyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_company_nomal, parent, false));
        } else if (viewType == circle_type) {
            return new CircleNormalViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_circle_nomal, parent, false));
        } else {
            return new CircleOnlyCharViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_item_collect_circle_only_char, parent, false));
        }

    }


    //条目类型
    @Override
    public int getItemViewType(int position) {
        // Category 1 and any unlisted category look at the item's image: a non-empty img gives 1
        // or 6, an empty one gives 2 or 7. For example, category 5 with img "" yields
        // circle_only_char_type. getImg() must not return null, since isEmpty() is called on its
        // result.
        CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
        return favorite_category == 1 ?
                (!collectBean.getImg().isEmpty() ? news_normal_type : news_only_char_type) :
                (favorite_category == 2 ? product_type :
                        (favorite_category == 3 ? company_type :
                                (favorite_category == 4 ? willbuy_type :
                                        (!collectBean.getImg().isEmpty() ? circle_type : circle_only_char_type))));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Stored so that the slide callbacks below can look up children and holders; they depend
        // on this attach having happened first.
        mRecyclerView = recyclerView;
        // The helper gets this adapter as its callback, so it calls getHorizontalRange,
        // findTargetView and getChildViewHolder while it handles touches.
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(mRecyclerView.getContext(), this));
    }

    public void Opearable(boolean boo) {
        // Rows already bound keep their checkbox visibility until they are bound again.
        this.flag = boo;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Each holder subclass fills its own views in update; the base version does nothing.
        holder.update(position);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getLayoutPosition is read at click time, so the reported position follows
                    // rows that moved since binding instead of the position at bind time.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed by this listener.
                    return false;
                }
            });

        }

    }

    @Override
    public int getItemCount() {
        // Reads the live list size, so rows removed by delete handlers drop out of the count at
        // once.
        return mList.size();
    }


    /**
     * This common base lets onCreateViewHolder return any of the six holder kinds and lets
     * onBindViewHolder call update on each.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {


        public MyViewHolder(View itemView) {
            super(itemView);

        }

        public void update(int position) {
        }
    }


    /**
     * 第1类：咨询--有图片
     */
    class NewsNormalViewHolder extends MyViewHolder {
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_comment_count;//评论--总量
        TextView tv_ctime;//创建时间
        TextView tv_title;//文章标题
        TextView tv_short_title;//短标题
        ImageView iv_img;//缩率图

        RelativeLayout rl_cbx;
        CheckBox cbx;


        public NewsNormalViewHolder(View itemView) {
            // Willbuy rows use this holder too, so the news layout has to carry every id looked up
            // here.
            super(itemView);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            tv_comment_count = (TextView) itemView.findViewById(R.id.tv_collect_comment_count);
            tv_ctime = (TextView) itemView.findViewById(R.id.tv_collect_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_collect_title);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_collect_short_title);
            iv_img = (ImageView) itemView.findViewById(R.id.iv_collect_img);


            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);

        }

        @Override
        public void update(final int position) {
            // Fills title, short title, comment count, time and image, then sets checkbox
            // visibility and state from the shared selection fields.
            super.update(position);
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
            tv_title.setText(collectBean.getTitle());
            tv_short_title.setText(collectBean.getShort_title());
            tv_comment_count.setText(collectBean.getComment_count());
            tv_ctime.setText(collectBean.getCtime());
            //加载图片
            LoadImage(iv_img, collectBean.getImg());
            Log("xx收藏id:" + collectBean.getCollect_id());

            // GONE rather than INVISIBLE means the checkbox area takes no space while selection is
            // off.
            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            // Holders are recycled, so the checkbox is set in every branch. A branch without
            // setChecked would carry over the state of the row the view last showed.
            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            // The tag passes the bound position to onClick, which has no other way to tell which
            // row was tapped.
            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at this bind, not read again at click time.
                    String id = mList.get(position).getCollect_id();
                    // The request runs in the background, and the row is removed below without
                    // waiting for its answer.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    // Shifts stored selections so they keep pointing at the same items after the
                    // list shrinks.
                    removeSelected(position);
                    notifyItemRemoved(position);
                    // Rebinding every row refreshes the positions captured in the tags and delete
                    // listeners of the rows that moved up; notifyItemRemoved alone would leave
                    // those rows holding their old positions.
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * 第2类：咨询--只有文本
     */
    class NewsNormalOnlyCharViewHolder extends MyViewHolder {
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_comment_count;//评论--总量
        TextView tv_ctime;//创建时间
        TextView tv_title;//文章标题
        TextView tv_short_title;//短标题
        ImageView iv_img;//缩率图

        RelativeLayout rl_cbx;
        CheckBox cbx;


        public NewsNormalOnlyCharViewHolder(View itemView) {
            // Same views as the image news holder minus the thumbnail, because this layout has no
            // image to load.
            super(itemView);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            tv_comment_count = (TextView) itemView.findViewById(R.id.tv_collect_comment_count);
            tv_ctime = (TextView) itemView.findViewById(R.id.tv_collect_time);
            tv_title = (TextView) itemView.findViewById(R.id.tv_collect_title);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_collect_short_title);

            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void update(final int position) {
            // Fills text fields only; no image request is made for text-only news.
            super.update(position);
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
            tv_title.setText(collectBean.getTitle());
            tv_short_title.setText(collectBean.getShort_title());
            tv_comment_count.setText(collectBean.getComment_count());
            tv_ctime.setText(collectBean.getCtime());

            // Visibility and check state follow the same flag and select rules as the image news
            // holder.
            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getCollect_id();
                    // Removal follows the same order as the news holder: server request, list
                    // removal, selection shift, then a full redraw.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    removeSelected(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            });

        }
    }


    /**
     * 第3类：供求产品--有图片
     */
    class ProductViewHolder extends MyViewHolder {
        LinearLayout mLinearLayout;
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_short_title;//短标题
        TextView tv_title;
        TextView mTvPrice;
        TextView mTvPrice1;
        TextView mTvPrice2;
        TextView mTvPrice3;
        TextView mTvPrice4;
        ImageView iv_img;//缩率图

        RelativeLayout rl_cbx;
        CheckBox cbx;

        public ProductViewHolder(View itemView) {
            // llPrice is the container for the price views. mTvPrice1 and mTvPrice2 take the
            // integer and decimal parts of the first value, and mTvPrice3 and mTvPrice4 those of
            // the second.
            super(itemView);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.llPrice);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_short_title);
            iv_img = (ImageView) itemView.findViewById(R.id.ivImage);
            tv_title = (TextView) itemView.findViewById(R.id.tvTitle);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);

            mTvPrice = (TextView) itemView.findViewById(R.id.tvPrice);
            mTvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            mTvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            mTvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            mTvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);

        }

        @Override
        public void update(final int position) {
            super.update(position);
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);

            // The price string may hold two values separated by a comma, and each value may have a
            // decimal part. It must not be null, since contains is called on it.
            String mPrice = collectBean.getPrice();
            //加载图片
            LoadImage(iv_img, collectBean.getImg());
            tv_title.setText(collectBean.getTitle());
            tv_short_title.setText(collectBean.getShort_title());
            //价格分析
            if (mPrice.contains(",")) {
                // llPrice is shown only when the price string contains a comma.
                mLinearLayout.setVisibility(View.VISIBLE);
                // Only the first two comma parts are used; for example, "12.50,30" gives "12.50"
                // and "30".
                String[] strings = mPrice.split(",");
                String price1 = strings[0];
                String price2 = strings[1];
                /**
                 * 解析价格字符串
                 * 1.是否包含小数点，如果包含，分割为整数部分和小数部分分别显示
                 */
                if (price1.contains(".")) {
                    // split takes a regex, so the dot is escaped. "12.50" puts "12" in mTvPrice1
                    // and ".50" in mTvPrice2, with the dot added back by hand.
                    String[] prices = price1.split("\\.");
                    mTvPrice2.setVisibility(View.VISIBLE);
                    mTvPrice1.setText(prices[0]);
                    mTvPrice2.setText("." + prices[1]);
                } else {
                    // Without a decimal part, the decimal view is hidden so that no ".xx" left by
                    // a recycled row stays visible.
                    mTvPrice2.setVisibility(View.GONE);
                    mTvPrice1.setText(price1);
                }
                // The second value goes through the same split into mTvPrice3 and mTvPrice4; for
                // "30", mTvPrice3 shows "30" and mTvPrice4 is hidden.
                if (price2.contains(".")) {
                    String[] prices2 = price2.split("\\.");
                    mTvPrice4.setVisibility(View.VISIBLE);
                    mTvPrice3.setText(prices2[0]);
                    mTvPrice4.setText("." + prices2[1]);
                } else {
                    mTvPrice4.setVisibility(View.GONE);
                    mTvPrice3.setText(price2);
                }
            } else {
                // A single value uses only mTvPrice1 and mTvPrice2; for example, "8.5" shows "8"
                // and ".5".
                mLinearLayout.setVisibility(View.GONE);
                if (mPrice.contains(".")) {
                    String[] prices = mPrice.split("\\.");
                    mTvPrice2.setVisibility(View.VISIBLE);
                    mTvPrice1.setText(prices[0]);
                    mTvPrice2.setText("." + prices[1]);
                } else {
                    mTvPrice2.setVisibility(View.GONE);
                    mTvPrice1.setText(mPrice);
                }
            }

            // Same flag and select rules as the other holders; the checkbox is set in every branch
            // because the view may be recycled.
            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getCollect_id();
                    // Same delete sequence as the other holders; the list and selection change
                    // before the server answers.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    removeSelected(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * 第4类：优质企业
     */
    class CompanyViewHolder extends MyViewHolder {
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_short_title;
        TextView tv_title;
        TextView tv_name;
        ImageView iv_logo;//缩率图

        RelativeLayout rl_cbx;
        CheckBox cbx;


        public CompanyViewHolder(View itemView) {
            super(itemView);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            iv_logo = (ImageView) itemView.findViewById(R.id.iv_logo);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_short_title);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        @Override
        public void update(final int position) {
            // Fills short title, title and logo; the logo comes from the same img field that the
            // other types use.
            super.update(position);
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
            tv_short_title.setText(collectBean.getShort_title());
            tv_title.setText(collectBean.getTitle());
            //加载图片
            LoadImage(iv_logo, collectBean.getImg());
            Log("xx企业:" + collectBean.getCollect_id());

            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            // The selected list is checked only in mode 2; modes 1 and 0 override it for every
            // company row.
            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getCollect_id();
                    // Sends the delete for this row's collect id, then removes the row locally in
                    // the same order as the other holders.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    removeSelected(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            });

        }
    }

    //6-商圈--有图片
    class CircleNormalViewHolder extends MyViewHolder {
        TextView tv_collect_comment_count;
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_time;//时间
        TextView tv_title;//二级标题
        TextView tv_short_title;//短标题
        ImageView iv_img;//缩率图

        RelativeLayout rl_cbx;
        CheckBox cbx;

        public CircleNormalViewHolder(View itemView) {
            // Circle layouts use the tvTime and ivImage ids rather than the news ids, so they need
            // their own holder.
            super(itemView);
            tv_collect_comment_count = (TextView) itemView.findViewById(R.id.tv_collect_comment_count);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            tv_time = (TextView) itemView.findViewById(R.id.tvTime);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_short_title);
            iv_img = (ImageView) itemView.findViewById(R.id.ivImage);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);

        }

        @Override
        public void update(final int position) {
            super.update(position);
            // The short title is written into the view looked up as tv_collect_comment_count, and
            // the creation time into tvTime.
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);

            //加载图片
            LoadImage(iv_img, collectBean.getImg());
            //标题
            tv_title.setText(collectBean.getTitle());
            //短标题
            tv_collect_comment_count.setText(collectBean.getShort_title());
            //时间
            tv_time.setText(collectBean.getCtime());

            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            // Mode 2 looks up this bind's position in selected; modes 1 and 0 ignore it.
            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getCollect_id();
                    // The collect id is read from mList before the row is removed, since the
                    // removal shifts every later index.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    removeSelected(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            });

        }
    }

    //7--商圈--无图片
    class CircleOnlyCharViewHolder extends MyViewHolder {
        TextView tv_collect_comment_count;
        RelativeLayout rl_0;//删除
        TextView tv_delete;

        TextView tv_time;//时间
        TextView tv_title;//二级标题
        TextView tv_short_title;//短标题
        RelativeLayout rl_cbx;
        CheckBox cbx;

        public CircleOnlyCharViewHolder(View itemView) {
            // Same views as the circle image holder without the image, for circle items whose img
            // is empty.
            super(itemView);
            tv_collect_comment_count = (TextView) itemView.findViewById(R.id.tv_collect_comment_count);
            rl_0 = (RelativeLayout) itemView.findViewById(R.id.rl_0);
            rl_cbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            tv_time = (TextView) itemView.findViewById(R.id.tvTime);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
            tv_short_title = (TextView) itemView.findViewById(R.id.tv_short_title);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            tv_delete = (TextView) itemView.findViewById(R.id.tv_delete);

        }

        @Override
        public void update(final int position) {
            super.update(position);
            // Fills title, short title and time the same way as the circle image holder, with no
            // image load.
            CollectEntity.ListBean.CollectBean collectBean = mList.get(position);

            //标题
            tv_title.setText(collectBean.getTitle());
            //短标题
            tv_collect_comment_count.setText(collectBean.getShort_title());
            //时间
            tv_time.setText(collectBean.getCtime());

            if (flag) {
                rl_cbx.setVisibility(View.VISIBLE);
            } else {
                rl_cbx.setVisibility(View.GONE);
            }

            // Same three-state check logic as the other holders.
            if (select == 1) {//全选
                cbx.setChecked(true);
            } else if (select == 0) {
                cbx.setChecked(false);
            } else {
                if (selected.contains(position)) {
                    cbx.setChecked(true);
                } else {
                    cbx.setChecked(false);

                }
            }

            rl_cbx.setTag(position);
            rl_cbx.setOnClickListener(CollectAdapter.this);

            //删除
            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String id = mList.get(position).getCollect_id();
                    // The removal below runs right after the request is queued, whatever the
                    // server answers.
                    deleteDataId(id);

                    //从列表移除--页面更新
                    mList.remove(position);
                    removeSelected(position);
                    notifyItemRemoved(position);
                    notifyDataSetChanged();
                }
            });

        }
    }

    @Override
    public void onClick(View view) {
        // Handles only taps on a row's rl_cbx, which each holder registers with this adapter in
        // update; any other id falls through the switch.
        switch (view.getId()) {
            case R.id.rl_cbx:
                // Any tap leaves forced mode. After select-all, the selected list decides every
                // row from then on, which is why selectOfAddAll must have filled it.
                if (select != 2) {//单选-》复选
                    select = 2;
                }

                RelativeLayout rl = (RelativeLayout) view;
                // The checkbox must be the first child of rl_cbx, or this cast fails.
                CheckBox checkBox = (CheckBox) rl.getChildAt(0);

                Object obj = view.getTag();
                // update sets the tag to an Integer position; any other tag makes the tap do
                // nothing.
                if (obj instanceof Integer) {
                    Integer position = (Integer) obj;

                    // The checkbox takes no clicks itself (the row area rl_cbx does), so the tap
                    // toggles it here; a checked box means the row was just selected.
                    checkBox.toggle();
                    if (checkBox.isChecked()) {
                        // The event carries the checked state and the collect id rather than the
                        // position.
                        EventBus.getDefault().post(new CheckEntity(true, mList.get(position).getCollect_id()));

                        selected.add(position);
                    } else {
                        EventBus.getDefault().post(new CheckEntity(false, mList.get(position).getCollect_id()));
                        // position is an Integer object here, so remove(Object) drops that value
                        // instead of removing by index; for example, with selected [4, 7],
                        // unchecking row 7 leaves [4].
                        selected.remove(position);
                    }


                }
                break;
        }
    }


    /**
     * A deleted row leaves the selection, and the selected rows below it move up one with their rows.
     */
    private void removeSelected(int position) {
        // The cast makes remove act on the value, not the index. For example, with selected [1, 3,
        // 5] and row 3 deleted, removal gives [1, 5] and the loop then gives [1, 4].
        selected.remove((Integer) position);
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i) > position) {
                selected.set(i, selected.get(i) - 1);
            }
        }
    }

    /**
     * Item点击事件
     */
    public interface OnItemClickLitener {
        /**
         * Receives the row view and its layout position read at click time.
         */
        void onItemClick(View view, int position);

        /**
         * Receives the same arguments for a long press.
         */
        void onItemLongClick(View view, int position);
    }

    //=================================以下是侧滑相关==================================//
    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {
        // Only a LinearLayout root with exactly two children gets a range: the second child's
        // layout width, for example 200 px. Any other layout returns 0.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup layout = (ViewGroup) holder.itemView;
            if (layout.getChildCount() == 2) {
                // This reads the declared layout width, not the measured one, so only a fixed
                // width in the layout gives a positive range.
                return layout.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Depends on mRecyclerView, which is set in onAttachedToRecyclerView.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        // Returns the child under the touch point, or null when no row lies under it.
        return mRecyclerView.findChildViewUnder(x, y);
    }

    //==================================侧滑相关=================================//


    /**
     * 删除收藏
     *
     * @param id
     */
    private void deleteDataId(final String id) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The form carries the user's token and the collect id.
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        Log("xx  id" + id);
        // A new client is built for each delete request.
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(Constant.SERVER + "apps/member/collectDel/sign/aggregation/").post(builder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the call off the main thread and returns at once, so the caller's list
        // update goes ahead before any answer arrives.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A failed request is only logged; the row has already left the list.
                Log("failure:" + request);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the callback's background thread; only parsing and the toast
                // move to the main thread.
                final String msg = response.body().string();
                // the toast has to be shown on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject jsonObject = new JSONObject(msg);
                            // The code is compared as a string, so "40000" marks success.
                            // getString throws JSONException if code or hint is missing, and the
                            // catch below swallows it.
                            if (jsonObject.getString("code").equals("40000")) {
                                Toast(jsonObject.getString("hint"));
                                Log("删除成功！");
                            } else {
                                // optString gives an empty string when hint is missing, so this
                                // toast can show no text.
                                Toast(jsonObject.optString("hint"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    protected void Log(Object object) {
        // Writes at error level under the tag "LOG", and only while MyApplication.isLog is set;
        // concatenating with "" turns null into the text "null".
        if (MyApplication.isLog) {
            Log.e("LOG", "" + object);
        }
    }


    protected void Log(String tag, Object object) {
        // Same switch, with a tag chosen by the caller.
        if (MyApplication.isLog) {
            Log.e(tag, "" + object);
        }
    }

    protected void Toast(String str) {
        // A fresh view is inflated on every call and set on the single reused Toast, which is
        // built from the application context on first use.
        View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        TextView text = (TextView) toastRoot.findViewById(R.id.tv_toast);
        text.setText(str);
        if (toast == null) {
            toast = new Toast(context.getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(toastRoot);
        }

        toast.show();
    }

    protected void LoadImage(ImageView imageView, String path) {
        // Builds a new ImageLoad for each image and leaves the loading to its displayImage.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, path);
    }

    protected void LoadImage(ImageView imageView, String path, int w, int h) {
        // Same as above, passing a width and height through to displayImage.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, path, w, h);
    }

}
