/*
 * Backs a ListView of feed entries, where each entry's dynamicType selects a delegate class
 * registered through the Builder. The registration order sets the view-type numbers: typeKeys
 * follows the LinkedHashMap's insertion order, and getItemViewType returns an entry's index in it.
 * When a row view is first created, getView instantiates the delegate by reflection, gives it the
 * activity and presenter, inflates its layout and stores it as the view's tag. Recycled views
 * reuse that stored delegate.
 */
package com.dorvifen.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorvifen.mvp.presenter.DynamicPresenterImpl;
import com.dorvifen.viewholder.BaseItemDelegate;
import com.entity.MomentsInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 多类型 朋友圈 adapter, item 类型取自 dynamicType, 每种类型由一个 BaseItemDelegate 绘制
 */
public class CircleBaseAdapter<T extends MomentsInfo.ListBean> extends BaseAdapter {
    protected Activity context;
    protected List<T> datas;
    private Map<Integer, Class<? extends BaseItemDelegate>> types;
    private List<Integer> typeKeys;
    private DynamicPresenterImpl presenter;

    public CircleBaseAdapter(Activity context, Builder<T> builder) {
        this.context = context;
        this.datas = builder.datas;
        this.types = builder.types;
        // The keys are copied at construction, so a type added to the builder afterwards gets no
        // view-type index.
        this.typeKeys = new ArrayList<>(builder.types.keySet());
        this.presenter = builder.presenter;
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // At least one view type is reported, even when no type was registered.
        return Math.max(1, typeKeys.size());
    }

    @Override
    public int getItemViewType(int position) {
        // 未注册的类型 用第一种绘制
        int index = typeKeys.indexOf(getItem(position).getDynamicType());
        // Example: with types added in the order 9, 10, 11, an entry of type 11 gets view type 2,
        // while an unregistered type gets 0.
        return index < 0 ? 0 : index;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        T data = getItem(position);
        BaseItemDelegate delegate;
        if (convertView == null) {
            try {
                // Each delegate class needs an accessible no-argument constructor; any reflection
                // failure is rethrown as an unchecked exception.
                delegate = types.get(typeKeys.get(getItemViewType(position))).newInstance();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            delegate.setActivityContext(context);
            delegate.setPresenter(presenter);
            convertView = LayoutInflater.from(context).inflate(delegate.getLayoutResId(), parent, false);
            // Keeping the delegate on the view means a recycled row is bound by the same delegate
            // that inflated its layout; ListView only passes back convertViews of the same view
            // type.
            convertView.setTag(delegate);
        } else {
            delegate = (BaseItemDelegate) convertView.getTag();
        }
        // Binding runs for new and recycled views alike, so the delegate must overwrite everything
        // left over from an earlier entry.
        delegate.onBindData(position, convertView, data, data.getDynamicType());
        return convertView;
    }

    public static class Builder<T> {
        private List<T> datas;
        private Map<Integer, Class<? extends BaseItemDelegate>> types = new LinkedHashMap<>();
        private DynamicPresenterImpl presenter;

        public Builder(List<T> datas) {
            this.datas = datas;
        }

        public Builder<T> addType(int type, Class<? extends BaseItemDelegate> cls) {
            types.put(type, cls);
            return this;
        }

        public Builder<T> setPresenter(DynamicPresenterImpl presenter) {
            this.presenter = presenter;
            return this;
        }

        /**
         * build hands back the same builder, and the adapter constructor reads the builder's
         * fields directly.
         */
        public Builder<T> build() {
            return this;
        }
    }
}
