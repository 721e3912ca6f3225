/*
 * Shows a history list grouped by day, where each list item is one day's entry holding its day,
 * month and a list of posts. getView inflates a fresh row container and appends one child view per
 * post, choosing the child layout from the post's share_model and image count. Only the first
 * child in a row shows the day and month; later children hide them but keep their space. Every
 * child is wired to open the detail screen with its circle id. The create methods read the shared
 * fields dataBeanList and bean, so they rely on getView setting both before each call.
 */
package com.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.activity.ActivityDorviFenDetail;
import com.base.BaseAdapter;
import com.entity.DorviFenHistoryEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.obvaren.fcjy.R;

public class DorviFenHistoryAdapter extends BaseAdapter {
    /**
     * One entry per list row; getCount returns its size, so it must be non-null, and getView reads
     * the day, month and data of the entry at the row's position.
     */
    private List<DorviFenHistoryEntity.ListBean.CircleBean> list;
    private LayoutInflater mInfater;
    private HashMap<Integer, List<String>> map = new HashMap<>();
    private List<String> ids = new ArrayList<>();
    private List<View> views = new ArrayList<>();
    /**
     * The post currently being laid out, set by the getView loop before each create call;
     * creatImgFourItem takes its total from this field rather than from dataBeanList.
     */
    private DorviFenHistoryEntity.ListBean.CircleBean.DataBean bean;
    /**
     * Posts of the row currently being built, replaced at each getView; the create methods index
     * it with the loop counter i, so it must hold the same list getView is iterating.
     */
    private List<DorviFenHistoryEntity.ListBean.CircleBean.DataBean> dataBeanList;
    /**
     * Each widget field below is set and used only inside one create method and is overwritten on
     * every call, so it refers to the last child of that kind built.
     */
    private TextView dateshare;
    private TextView monthshare;
    private TextView tv1share;
    private TextView tv2share;
    private ImageView imgshare;
    private TextView rel0_date;
    private TextView rel0_month;
    private TextView rel0_content;
    private TextView rel1_date;
    private TextView rel1_month;
    private TextView rel1_content;
    private TextView rel1_number;
    private ImageView rel1_img;
    private TextView rel2_date;
    private TextView rel2_month;
    private TextView rel2_content;
    private TextView rel2_number;
    private ImageView rel2_img1;
    private ImageView rel2_img2;
    private TextView rel3_date;
    private TextView rel3_month;
    private TextView rel3_content;
    private TextView rel3_number;
    private ImageView rel3_img1;
    private ImageView rel3_img2;
    private ImageView rel3_img3;
    private TextView rel4_date;
    private TextView rel4_month;
    private TextView rel4_content;
    private TextView rel4_number;
    private ImageView rel4_img1;
    private ImageView rel4_img2;
    private ImageView rel4_img3;
    private ImageView rel4_img4;

    /**
     * Keeps the passed list itself, not a copy, so the caller's later edits to it change what
     * getCount and getView see.
     */
    public DorviFenHistoryAdapter(Context context, List<DorviFenHistoryEntity.ListBean.CircleBean> list) {
        super.BaseAdapter(context);
        this.list = list;
        mInfater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than the day entry, so callers get an Integer back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // Each row is built fresh because its child views are appended dynamically
        if (true) {
            viewHolder = new ViewHolder();
            // Being new, lin starts empty, so the children appended below are this day's posts
            // only.
            convertView = View.inflate(context, R.layout.list_item_friendciclehistory, null);
            viewHolder.lin = (LinearLayout) convertView.findViewById(R.id.lin);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Loads this day's posts into the shared field the create methods read.
        dataBeanList = list.get(position).getData();
        views.clear();

        // Posts are appended in list order, so the row shows them in the order the data gives.
        for (int i = 0; i < dataBeanList.size(); i++) {
            bean = dataBeanList.get(i);
            // The two branches differ only in the last argument: true for the first post, which
            // shows the day and month, false for the rest. For a day with three posts, the first
            // child shows the date and the other two leave that space blank.
            if (i == 0) {
                // A share_model of news_detail or company_home gets the share layout whatever its
                // images; any other post is laid out by image count. share_model must be non-null,
                // since equals is called on it.
                if (!bean.getShare_model().equals("news_detail") && !bean.getShare_model().equals("company_home")) {
                    if (bean.getImg().size() == 0) {
                        creatNoImgItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 1) {
                        creatImgOneItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 2) {
                        creatImgTwoItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() == 3) {
                        creatImgThreeItem(position, i, viewHolder, true);
                    } else if (bean.getImg().size() >= 4) {
                        creatImgFourItem(position, i, viewHolder, true);
                    }
                } else {
                    creatShareItem(position, i, viewHolder, true);
                }

            } else {
                if (!bean.getShare_model().equals("news_detail") && !bean.getShare_model().equals("company_home")) {
                    if (bean.getImg().size() == 0) {
                        creatNoImgItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 1) {
                        creatImgOneItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 2) {
                        creatImgTwoItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() == 3) {
                        creatImgThreeItem(position, i, viewHolder, false);
                    } else if (bean.getImg().size() >= 4) {
                        creatImgFourItem(position, i, viewHolder, false);
                    }
                } else {
                    creatShareItem(position, i, viewHolder, false);
                }


            }


        }

        return convertView;
    }

    /**
     * Every child view opens ActivityDorviFenDetail with its own circle id under the "id" key,
     * so tapping any post in a day's row opens that post.
     */
    private void setOnClick(View view, final String id) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                StartActivity(ActivityDorviFenDetail.class, bundle);

            }
        });

    }


    /**
     * Lays out a text-only post. Like the other create methods, it inflates its own layout with no
     * parent, shows the day's date when type is true and otherwise makes it invisible, and appends
     * the child to viewHolder.lin; i indexes dataBeanList and position indexes list.
     */
    private void creatNoImgItem(int position, int i, ViewHolder viewHolder, Boolean type) {

        View view = mInfater.inflate(R.layout.item_friendhistory_imgno, null);

        rel0_date = (TextView) view.findViewById(R.id.date);
        rel0_month = (TextView) view.findViewById(R.id.month);

        rel0_content = (TextView) view.findViewById(R.id.content);
        if (type) {
            rel0_date.setVisibility(View.VISIBLE);
            rel0_month.setVisibility(View.VISIBLE);
            rel0_date.setText(list.get(position).getDay());
            rel0_month.setText(list.get(position).getMonth());
        } else {
            // INVISIBLE rather than GONE keeps the space the date would take, so the content does
            // not shift into it.
            rel0_date.setVisibility(View.INVISIBLE);
            rel0_month.setVisibility(View.INVISIBLE);
        }


        rel0_content.setText(dataBeanList.get(i).getContent());

        // views is cleared at each getView, so it keeps only the child views of the row built last.
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);

    }

    /**
     * Used only for posts with exactly one image; the count text is a fixed string for one.
     */
    private void creatImgOneItem(int position, int i, ViewHolder viewHolder, Boolean type) {

        View view = mInfater.inflate(R.layout.item_friendhistory_imgone, null);

        rel1_date = (TextView) view.findViewById(R.id.date);
        rel1_month = (TextView) view.findViewById(R.id.month);
        rel1_content = (TextView) view.findViewById(R.id.content);
        rel1_number = (TextView) view.findViewById(R.id.number);
        rel1_img = (ImageView) view.findViewById(R.id.iv);
        if (type) {
            rel1_date.setVisibility(View.VISIBLE);
            rel1_month.setVisibility(View.VISIBLE);
            rel1_date.setText(list.get(position).getDay());
            rel1_month.setText(list.get(position).getMonth());
        } else {
            rel1_date.setVisibility(View.INVISIBLE);
            rel1_month.setVisibility(View.INVISIBLE);
        }
        // Loads image 0 into the single image view; getImg() must hold at least one entry here.
        LoadImage(rel1_img, dataBeanList.get(i).getImg().get(0));
        rel1_content.setText(dataBeanList.get(i).getContent());
        rel1_number.setText("共1张");

        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);


    }

    /**
     * Called only for exactly two images, loading indexes 0 and 1 into the two views; the count
     * text is fixed for two.
     */
    private void creatImgTwoItem(int position, int i, ViewHolder viewHolder, Boolean type) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgtwo, null);
        rel2_date = (TextView) view.findViewById(R.id.date);
        rel2_month = (TextView) view.findViewById(R.id.month);
        rel2_content = (TextView) view.findViewById(R.id.content);
        rel2_number = (TextView) view.findViewById(R.id.number);
        rel2_img1 = (ImageView) view.findViewById(R.id.rel_two_img1);
        rel2_img2 = (ImageView) view.findViewById(R.id.rel_two_img2);

        if (type) {
            rel2_date.setVisibility(View.VISIBLE);
            rel2_month.setVisibility(View.VISIBLE);
            rel2_date.setText(list.get(position).getDay());
            rel2_month.setText(list.get(position).getMonth());
        } else {
            rel2_date.setVisibility(View.INVISIBLE);
            rel2_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel2_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel2_img2, dataBeanList.get(i).getImg().get(1));
        rel2_content.setText(dataBeanList.get(i).getContent());
        rel2_number.setText("共2张");
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);

    }

    /**
     * Called only for exactly three images, loading indexes 0 to 2; fewer would throw on get.
     */
    private void creatImgThreeItem(int position, int i, ViewHolder viewHolder, Boolean type) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgthree, null);
        rel3_date = (TextView) view.findViewById(R.id.date);
        rel3_month = (TextView) view.findViewById(R.id.month);
        rel3_content = (TextView) view.findViewById(R.id.content);
        rel3_number = (TextView) view.findViewById(R.id.number);
        rel3_img1 = (ImageView) view.findViewById(R.id.rel_three_img1);
        rel3_img2 = (ImageView) view.findViewById(R.id.rel_three_img2);
        rel3_img3 = (ImageView) view.findViewById(R.id.rel_three_img3);

        if (type) {
            rel3_date.setVisibility(View.VISIBLE);
            rel3_month.setVisibility(View.VISIBLE);
            rel3_date.setText(list.get(position).getDay());
            rel3_month.setText(list.get(position).getMonth());
        } else {
            rel3_date.setVisibility(View.INVISIBLE);
            rel3_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel3_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel3_img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel3_img3, dataBeanList.get(i).getImg().get(2));
        rel3_content.setText(dataBeanList.get(i).getContent());
        rel3_number.setText("共3张");
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);


    }

    /**
     * Handles four or more images: it shows indexes 0 to 3 and ignores the rest.
     */
    private void creatImgFourItem(int position, int i, ViewHolder viewHolder, Boolean type) {
        View view = mInfater.inflate(R.layout.item_friendhistory_imgfour, null);
        rel4_date = (TextView) view.findViewById(R.id.date);
        rel4_month = (TextView) view.findViewById(R.id.month);
        rel4_content = (TextView) view.findViewById(R.id.content);
        rel4_number = (TextView) view.findViewById(R.id.number);
        rel4_img1 = (ImageView) view.findViewById(R.id.rel_four_img1);
        rel4_img2 = (ImageView) view.findViewById(R.id.rel_four_img2);
        rel4_img3 = (ImageView) view.findViewById(R.id.rel_four_img3);
        rel4_img4 = (ImageView) view.findViewById(R.id.rel_four_img4);
        if (type) {
            rel4_date.setVisibility(View.VISIBLE);
            rel4_month.setVisibility(View.VISIBLE);
            rel4_date.setText(list.get(position).getDay());
            rel4_month.setText(list.get(position).getMonth());
        } else {
            rel4_date.setVisibility(View.INVISIBLE);
            rel4_month.setVisibility(View.INVISIBLE);
        }
        LoadImage(rel4_img1, dataBeanList.get(i).getImg().get(0));
        LoadImage(rel4_img2, dataBeanList.get(i).getImg().get(1));
        LoadImage(rel4_img3, dataBeanList.get(i).getImg().get(2));
        LoadImage(rel4_img4, dataBeanList.get(i).getImg().get(3));
        rel4_content.setText(dataBeanList.get(i).getContent());
        // The count comes from bean.getTotal(), not the image list size, and bean is the same post
        // as dataBeanList.get(i) because getView sets it just before the call. A post with six
        // image URLs and a total of 6 shows four thumbnails beside a count of 6.
        rel4_number.setText("共" + bean.getTotal() + "张");
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);

    }

    /**
     * Lays out a news_detail or company_home share: the post's content, the shared item's title
     * and its share image.
     */
    private void creatShareItem(int position, int i, ViewHolder viewHolder, Boolean type) {
        View view = mInfater.inflate(R.layout.item_friendhistory_share, null);

        tv1share = (TextView) view.findViewById(R.id.tv1share);
        tv2share = (TextView) view.findViewById(R.id.tv2share);
        imgshare = (ImageView) view.findViewById(R.id.imgshare);
        dateshare = (TextView) view.findViewById(R.id.date);
        monthshare = (TextView) view.findViewById(R.id.month);
        if (type) {
            dateshare.setVisibility(View.VISIBLE);
            monthshare.setVisibility(View.VISIBLE);
            dateshare.setText(list.get(position).getDay());
            monthshare.setText(list.get(position).getMonth());
        } else {
            dateshare.setVisibility(View.INVISIBLE);
            monthshare.setVisibility(View.INVISIBLE);
        }
        // An empty share_image skips loading, so imgshare keeps whatever its layout sets;
        // getShare_image() must be non-null.
        if (!dataBeanList.get(i).getShare_image().equals(""))
            LoadImage(imgshare, dataBeanList.get(i).getShare_image());
        tv1share.setText(dataBeanList.get(i).getContent());
        tv2share.setText(dataBeanList.get(i).getShare_title());
        views.add(view);
        setOnClick(view, dataBeanList.get(i).getCircle_id());
        viewHolder.lin.addView(view);

    }

    /**
     * Holds only the row container; nothing in this file tags it on the view, and a new one is
     * made for every row.
     */
    class ViewHolder {
        private LinearLayout lin;

    }
}
