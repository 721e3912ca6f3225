/*
 * Shows second-level categories as rows, each with a title and, when the category has third-level
 * children, a nested three-column grid of them. Every bind with children builds a new
 * LevelThreeAdapter with its own layout manager and click listener. Tapping a grid cell opens
 * ActivitySecondaryClassify with that cell's cid. Taps on the row itself go to the optional
 * OnItemClickLitener with the row's current layout position.
 */
package com.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.activity.ActivitySecondaryClassify;
import com.custom.FullyGridLayoutManager;
import com.entity.ClassifyEntity;

import java.util.List;

import org.obvaren.fcjy.R;

public class ClassifyProductAdapter extends RecyclerView.Adapter<ClassifyProductAdapter.MyHodler> {

    protected Context context;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data;
    private LevelThreeAdapter levelAdapter;
    private List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> threeBeenList;
    //创建监听事件
    private OnItemClickLitener mOnItemClickLitener;

    /**
     * 创建写接口，用于监听
     *
     * @param mOnItemClickLitener
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

    }

    public ClassifyProductAdapter(Context context, List<ClassifyEntity.ListBean.CategoryBean.ChildBean> data) {
        this.context = context;
        this.data = data;
        Log.e("data.size========", data.size() + "");
    }

    @Override
    public MyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHodler(LayoutInflater.from(context).inflate(R.layout.recyclerview_twoclassify_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyHodler holder, int position) {
        holder.classifytitle.setText(data.get(position).getName());
        // Hidden first, so a recycled holder whose new category has no children does not keep
        // showing the previous grid.
        holder.rvProduct.setVisibility(View.GONE);
        // getChild() must not be null; an empty list leaves the grid hidden.
        if (data.get(position).getChild().size() > 0) {
            holder.rvProduct.setVisibility(View.VISIBLE);
            //3列的网格格式
            initStyleGridNum3(holder.rvProduct);
            // The field follows the last bound row; each row's listener keeps its own children.
            threeBeenList = data.get(position).getChild();
            levelAdapter = new LevelThreeAdapter(context, threeBeenList);
            holder.rvProduct.setAdapter(levelAdapter);
            // Must follow the assignment to levelAdapter, since the listener is attached through
            // that field; passing threeBeenList as a parameter gives each grid's callback its own
            // list.
            LevelItemOnClick(threeBeenList);

        }

        // Rows bound before setOnItemClickLitener is called get no click listener until they are
        // bound again.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.itemView, pos);

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private void initStyleGridNum3(RecyclerView rvProduct) {
        // A new FullyGridLayoutManager with a span count of 3 is created on every bind, so the
        // grid shows three cells per line.
        FullyGridLayoutManager fullyGridLayoutManager = new FullyGridLayoutManager(context, 3);
        rvProduct.setLayoutManager(fullyGridLayoutManager);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
    }

    //监听事件
    private void LevelItemOnClick(final List<ClassifyEntity.ListBean.CategoryBean.ChildBean.ThreeBeen> threeBeenList) {
        levelAdapter.setOnItemClickListener(new LevelThreeAdapter.OnItemClickListener() {
            @Override
            public void OnItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // position is the cell's index in this row's child list, so "cid" carries the
                // matching third-level category id to the next screen.
                bundle.putString("cid", threeBeenList.get(position).getCid());
                StartActivity(ActivitySecondaryClassify.class, bundle);
            }
        });
    }

    //跳转页面
    protected void StartActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    public class MyHodler extends RecyclerView.ViewHolder {
        TextView classifytitle;
        ImageView right_to;
        RecyclerView rvProduct;

        public MyHodler(View itemView) {
            super(itemView);
            classifytitle = (TextView) itemView.findViewById(R.id.classifytitle);
            right_to = (ImageView) itemView.findViewById(R.id.right_to);
            rvProduct = (RecyclerView) itemView.findViewById(R.id.rvProduct);
        }
    }

}
