/*
 * Wraps the activity_classify_product layout, whose root is a LinearLayout, in public fields for
 * its search bar, category list, refreshable product list and toolbar. The static table fixes
 * where mapBindings puts each view with an id, and the constructor reads the array back by the
 * same slot numbers before scheduling the first rebind. bind refuses any root whose tag does not
 * name this layout, and the inflate overloads either delegate to DataBindingUtil or inflate and
 * then bind. With no variables, the only state that changes is the dirty flag under the instance
 * lock.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.fcjy.R;

public class ActivityClassifyProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids are numbered 1 to 9; slot 0 is the root view, which the constructor reads as
     * mboundView0.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final TextView goclassify;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final ListView listviews;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final Toolbar toolbar;
    /**
     * -1L means pending from the start; executeBindings clears it and invalidateAll sets it to 1L.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.line_top, 2);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.back, 3);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.edittext, 4);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.btn_search, 5);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.listviews, 6);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.refresh, 7);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.rvProduct, 8);
        ActivityClassifyProductBinding.sViewsWithIds.put(R.id.goclassify, 9);
    }

    public ActivityClassifyProductBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Length 10 holds slot 0 for the root and slots 1 to 9 from the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, ActivityClassifyProductBinding.sIncludes, ActivityClassifyProductBinding.sViewsWithIds);
        // Each cast assumes the layout's view type under that id; a mismatch throws
        // ClassCastException here.
        this.back = (ImageView) bindings[3];
        this.btnSearch = (TextView) bindings[5];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.goclassify = (TextView) bindings[9];
        this.lineTop = (LinearLayout) bindings[2];
        this.listviews = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The marker tag on the root is removed once the root is stored.
        this.mboundView0.setTag((Object) null);
        this.refresh = (MaterialRefreshLayout) bindings[7];
        this.rvProduct = (RecyclerView) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        // Links the binding to its root view, then calls invalidateAll last so that every field is
        // set before the rebind it requests.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityClassifyProductBinding) DataBindingUtil.inflate(inflater, R.layout.activity_classify_product, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_classify_product, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyProductBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_classify_product_0".equals(view.getTag())) {
            return new ActivityClassifyProductBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
