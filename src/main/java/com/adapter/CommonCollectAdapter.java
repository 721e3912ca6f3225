/*
 * Lists one category of collected items in a RecyclerView, each row with a checkbox, a delete
 * button and swipe support. favorite_category, fixed at construction, picks which fields a row
 * shows. Checked rows are tracked twice: by collect id in the static mDataId list, shared by every
 * instance, and by position in selected, while select decides whether boxes follow selected or are
 * all forced on or off. Deleting posts the id to the server and removes the row locally straight
 * away; the reply only drives a toast. ItemSlideHelper is attached when the adapter joins a
 * RecyclerView and asks this adapter for swipe ranges and target rows.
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
import com.common.CommonUntil;
import com.common.Constant;
import com.common.ImageLoad;
import com.common.ItemSlideHelper;
import com.common.UserUntil;
import com.entity.CollectEntity;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.obvaren.fcjy.R;

/**
 * 通用的Adapter， 支持开关和状态事件回调
 */
public class CommonCollectAdapter extends RecyclerView.Adapter<CommonCollectAdapter.MyViewHolder> implements ItemSlideHelper.Callback, View.OnClickListener {

    private List<CollectEntity.ListBean.CollectBean> mList;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Static, so every instance shares it and it outlives any one adapter; it holds the collect
     * ids of boxes the user checked. selectOfAddAll and selectOfRemoveAll do not change it.
     */
    public static List<String> mDataId = new ArrayList<>();
    /**
     * When true, binds show the checkbox column; Opearable sets it, and the change shows only once
     * rows are bound again.
     */
    private boolean flag = false;   //按钮状态
    //是否全选
    private LinkedList<Integer> selected = new LinkedList<Integer>();
    /**
     * 1 forces every box checked, 0 forces every box unchecked, and 2 (the default) checks only
     * positions in selected; any tap on a box puts it back to 2.
     */
    private int select = 2;


    /**
     * initData handles 1, 2, 3 and 5; any other value leaves the row layout's default fields as
     * they are.
     */
    private int favorite_category;  //收藏分类

    public CommonCollectAdapter(List<CollectEntity.ListBean.CollectBean> mList, Context context, int favorite_category) {
        this.mList = mList;
        this.context = context;
        this.favorite_category = favorite_category;
        mLayoutInflater = LayoutInflater.from(context);
    }

    /**
     * Does not refresh by itself; the caller must notify the adapter before the boxes change.
     */
    public void setSelect(int select) {
        this.select = select;
    }

    //设置全选
    public void selectOfAddAll() {
        selected.clear();
        for (int i = 0; i < mList.size(); i++) {
            selected.add(i);
        }
    }

    //取消全选
    public void selectOfRemoveAll() {
        selected.clear();
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(mLayoutInflater.inflate(R.layout.recyclerview_common_collect_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final CollectEntity.ListBean.CollectBean collectBean = mList.get(position);
        initData(holder, collectBean, position);

        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time so it follows rows that have moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so a normal click can also
                    // follow it.
                    return false;
                }
            });
        }
    }

    /**
     * The category is fixed for the adapter, so every bind goes down the same branch below.
     */
    private void initData(MyViewHolder holder, CollectEntity.ListBean.CollectBean collectBean, final int position) {
        holder.tvTitle.setText(collectBean.getTitle());
        holder.tvShortTitle.setText(collectBean.getShort_title());
        if (favorite_category == 1) {
            holder.ivComment.setVisibility(View.VISIBLE);
            holder.tvComment.setText(collectBean.getComment_count());
            holder.tvTime.setText(collectBean.getCtime());
        } else if (favorite_category == 2) {
            holder.llNews.setVisibility(View.GONE);
            holder.llCollectPrice.setVisibility(View.VISIBLE);

            String mPrice = collectBean.getPrice();
            // A comma means two prices; each one is split at its dot into a whole part and a
            // ".fraction" part. For "12.50,30", tvPrice1 gets "12", tvPrice2 gets ".50", tvPrice3
            // gets "30" and tvPrice4 is hidden.
            if (mPrice.contains(",")) {
                holder.llPrice.setVisibility(View.VISIBLE);
                String[] strings = mPrice.split(",");
                String price1 = strings[0];
                String price2 = strings[1];
                if (price1.contains(".")) {
                    // split takes a regular expression, so the dot is escaped to match a literal
                    // dot.
                    String[] split = price1.split("\\.");
                    holder.tvPrice2.setVisibility(View.VISIBLE);
                    holder.tvPrice1.setText(split[0]);
                    holder.tvPrice2.setText("." + split[1]);
                } else {
                    holder.tvPrice2.setVisibility(View.GONE);
                    holder.tvPrice1.setText(price1);
                }
                if (price2.contains(".")) {
                    String[] split = price2.split("\\.");
                    holder.tvPrice4.setVisibility(View.VISIBLE);
                    holder.tvPrice3.setText(split[0]);
                    holder.tvPrice4.setText("." + split[1]);
                } else {
                    holder.tvPrice4.setVisibility(View.GONE);
                    holder.tvPrice3.setText(price2);
                }

            } else {
                // A single price uses only the first pair of fields; llPrice, which holds the
                // second pair, is hidden.
                holder.llPrice.setVisibility(View.GONE);
                if (mPrice.contains(".")) {
                    String[] split = mPrice.split("\\.");
                    holder.tvPrice2.setVisibility(View.VISIBLE);
                    holder.tvPrice1.setText(split[0]);
                    holder.tvPrice2.setText("." + split[1]);
                } else {
                    holder.tvPrice2.setVisibility(View.GONE);
                    holder.tvPrice1.setText(mPrice);
                }
            }
        } else if (favorite_category == 5) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
        } else if (favorite_category == 3) {
            holder.tvShortTitle.setVisibility(View.GONE);
            holder.tvComment.setText(collectBean.getShort_title());
            holder.ivComment.setVisibility(View.VISIBLE);
        }

        // The image view is hidden when CommonUntil.isEmpty reports no image URL, so text-only
        // rows take up no image space.
        if (CommonUntil.isEmpty(collectBean.getImg())) {
            holder.ivCollectImg.setVisibility(View.GONE);
        } else {
            holder.ivCollectImg.setVisibility(View.VISIBLE);
            LoadImage(holder.ivCollectImg, collectBean.getImg());
            holder.ivCollectImg.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        if (flag) {
            holder.rlCbx.setVisibility(View.VISIBLE);
        } else {
            holder.rlCbx.setVisibility(View.GONE);
        }

        // In mode 2 each box follows selected; the forced modes ignore selected entirely.
        if (select == 1) {
            holder.cbx.setChecked(true);
        } else if (select == 0) {
            holder.cbx.setChecked(false);
        } else {
            //带有选中作用的false true设置
            if (selected.contains(position)) {
                holder.cbx.setChecked(true);
            } else {
                holder.cbx.setChecked(false);
            }

        }

        // The tag carries the bound position to onClick, where the adapter itself handles all box
        // taps through one shared listener.
        holder.cbx.setTag(position);
        holder.cbx.setOnClickListener(this);

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position was captured at bind time; it stays correct because the
                // notifyDataSetChanged below rebinds every row, which refreshes the captured
                // values and box tags.
                String id = mList.get(position).getCollect_id();
                // The request goes out before the local removal and is not awaited, so the row
                // disappears even if the server call later fails.
                deleteDataId(id);
                mList.remove(position);
                // The row leaves the chosen ids and the selection; selected rows below it move up.
                mDataId.remove(id);
                selected.remove((Integer) position);
                for (int i = 0; i < selected.size(); i++) {
                    if (selected.get(i) > position) {
                        selected.set(i, selected.get(i) - 1);
                    }
                }
                // notifyItemRemoved plays the removal animation; the full refresh then rebinds the
                // remaining rows with their new indices.
                notifyItemRemoved(position);
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Kept for getChildViewHolder and findTargetView, which work only after this attach has
        // run.
        mRecyclerView = recyclerView;
        mRecyclerView.addOnItemTouchListener(new ItemSlideHelper(context, this));
    }

    /**
     * Only stores the flag; the checkbox column appears or hides at the next bind.
     */
    public void Opearable(boolean boo) {

        flag = boo;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.cbx:
                // A manual tap ends any forced all-on or all-off mode, so later binds follow
                // selected.
                if (select != 2) {
                    select = 2;
                }
                CheckBox checkBox = (CheckBox) view;
                Object tag = view.getTag();
                if (tag instanceof Integer) {
                    Integer pos = (Integer) tag;
                    if (checkBox.isChecked()) {
                        // The box state has already flipped when onClick runs, so isChecked gives
                        // the new state.
                        mDataId.add(mList.get(pos).getCollect_id());

                        selected.add(pos);
                        Log("xxgetCollect_id=" + mList.get(pos).getCollect_id());
                        Log("xxposition=" + pos);
                        Log("xxmDataId=" + mDataId);

                    } else {
                        mDataId.remove(mList.get(pos).getCollect_id());
                        // pos is an Integer, so LinkedList.remove(Object) removes that value
                        // rather than the element at that index.
                        selected.remove(pos);
                        Log("xxmDataID=" + mList.get(pos).getCollect_id());
                        Log("xxposition=" + pos);
                        Log("xxmDataId=" + mDataId);
                    }
                }
                break;
        }
    }

    private void deleteDataId(String id) {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        // The form sends the user token and the collect id; a new OkHttpClient is built for each
        // delete.
        builder.add("token", UserUntil.getToken(context));
        builder.add("id", id);
        Log("xx  id" + id);
        OkHttpClient okHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(Constant.SERVER + "apps/member/collectDel/sign/aggregation/")
                .post(builder.build())
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the main thread, and OkHttp calls back on a background
        // thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                // A network failure is only logged; the row was already removed locally.
                Log("failure:" + request);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // The body is read on the background thread before anything is posted to the main
                // thread.
                final String str = response.body().string();
                // the toast has to be shown on the main thread
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject obj = new JSONObject(str);
                            // "40000" counts as success; getString throws JSONException if code or
                            // hint is missing, which the catch below logs, while optString gives
                            // an empty hint instead.
                            if (obj.getString("code").equals("40000")) {
                                Toast(obj.getString("hint"));
                                Log("删除成功！");
                            } else {
                                Toast(obj.optString("hint"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    private RecyclerView mRecyclerView;

    class MyViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlCbx;
        CheckBox cbx;
        ImageView ivCollectImg;
        TextView tvTitle, tvShortTitle, tvDelete,
                tvTime, tvComment, tvPrice1,
                tvPrice2, tvPrice3, tvPrice4,
                tvPrice;
        LinearLayout llLayout, llNews, llCollectPrice, llPrice;
        ImageView ivComment;

        MyViewHolder(View itemView) {
            super(itemView);

            rlCbx = (RelativeLayout) itemView.findViewById(R.id.rl_cbx);
            cbx = (CheckBox) itemView.findViewById(R.id.cbx);
            ivCollectImg = (ImageView) itemView.findViewById(R.id.iv_collect_img);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvShortTitle = (TextView) itemView.findViewById(R.id.tv_short_title);
            llLayout = (LinearLayout) itemView.findViewById(R.id.ll_layout);
            tvDelete = (TextView) itemView.findViewById(R.id.tv_delete);
            llNews = (LinearLayout) itemView.findViewById(R.id.ll_news);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment);
            ivComment = (ImageView) itemView.findViewById(R.id.iv_commment);
            llCollectPrice = (LinearLayout) itemView.findViewById(R.id.ll_collect_price);
            llPrice = (LinearLayout) itemView.findViewById(R.id.llPrice);
            tvPrice4 = (TextView) itemView.findViewById(R.id.tvPrice4);
            tvPrice3 = (TextView) itemView.findViewById(R.id.tvPrice3);
            tvPrice2 = (TextView) itemView.findViewById(R.id.tvPrice2);
            tvPrice1 = (TextView) itemView.findViewById(R.id.tvPrice1);
            tvPrice = (TextView) itemView.findViewById(R.id.tvPrice);

        }
    }

    @Override
    public int getHorizontalRange(RecyclerView.ViewHolder holder) {

        // The swipe distance is the layout width of the second child of a root LinearLayout with
        // exactly two children, and 0 (no swipe) otherwise; the raw width is returned, so a
        // match_parent or wrap_content width gives its negative constant.
        if (holder.itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            if (viewGroup.getChildCount() == 2) {
                return viewGroup.getChildAt(1).getLayoutParams().width;
            }
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        // Uses mRecyclerView, so it depends on onAttachedToRecyclerView having run.
        return mRecyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findTargetView(float x, float y) {
        return mRecyclerView.findChildViewUnder(x, y);
    }


    /**
     * 打印调试函数
     *
     * @param object 打印内容
     */
    protected void Log(Object object) {
        // Prints only when MyApplication.isLog is set; concatenating with "" turns a null object
        // into "null".
        if (MyApplication.isLog) {
            Log.e("LOG", "" + object);
        }
    }

    protected void Log(String s, Object object) {
        if (MyApplication.isLog) {
            Log.e(s, "" + object);
        }
    }

    /**
     * One Toast is reused, so a new message replaces the old one instead of queueing behind it.
     */
    private Toast toast = null;

    protected void Toast(String string) {
        // A fresh view is inflated for every message and set on the reused toast.
        final View toastRoot = LayoutInflater.from(context).inflate(R.layout.toast_layout, null);
        final TextView text = (TextView) toastRoot.findViewById(R.id.tv_toast);
        text.setText(string);

        if (toast == null) {
            // The application context keeps the toast from holding on to the adapter's context.
            toast = new Toast(context.getApplicationContext());//创建一个Toast提示消息
            toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast在屏幕中显示的位置。本例为，距离顶部0像素,距离左边0像素
            toast.setDuration(Toast.LENGTH_SHORT);//设置Toast显示持续的时间。
            toast.setView(toastRoot);//这个就是上面布局的xml文件，采用布局器加载
        } else {
            toast.setGravity(Gravity.CENTER, 0, 0);//设置Toast在屏幕中显示的位置。本例为，距离顶部0像素,距离左边0像素
            toast.setDuration(Toast.LENGTH_SHORT);//设置Toast显示持续的时间。
            toast.setView(toastRoot);//这个就是上面布局的xml文件，采用布局器加载
        }
        toast.show();//显示Toast
    }

    protected void LoadImage(ImageView imageView, String url) {
        // A new ImageLoad is created for every image loaded.
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url);
    }

    protected void LoadImage(ImageView imageView, String url, int w, int h) {
        ImageLoad imageLoad = new ImageLoad(context);
        imageLoad.displayImage(imageView, url, w, h);
    }

}
