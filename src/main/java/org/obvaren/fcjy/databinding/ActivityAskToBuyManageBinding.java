/*
 * Exposes the views of the activity_ask_to_buy_manage layout as public fields, built from one pass
 * of ViewDataBinding.mapBindings over the root using the static id-to-slot table. Instances come
 * from inflate, which creates the view tree, or from bind, which checks the root's tag before
 * building. The dirty flags are shared under the instance lock by invalidateAll,
 * hasPendingBindings and executeBindings, and track only whether a rebind is pending, since no
 * variables exist.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.fcjy.R;

public class ActivityAskToBuyManageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot table for mapBindings: ids map to indices 1 through 7, and index 0 is the root
     * RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CheckBox cbCheckBox;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final LinearLayout tvAddProdut;
    @NonNull
    public final TextView tvDelete;
    /**
     * -1L marks everything pending at construction; executeBindings later brings it to zero.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.refresh, 2);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.tvAddProdut, 3);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.rvProduct, 4);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.llLayout, 5);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.cbCheckBox, 6);
        ActivityAskToBuyManageBinding.sViewsWithIds.put(R.id.tvDelete, 7);
    }

    public ActivityAskToBuyManageBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Length 8 is the seven table entries plus the root slot; an index of 8 or more here would
        // not fit.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 8, ActivityAskToBuyManageBinding.sIncludes, ActivityAskToBuyManageBinding.sViewsWithIds);
        this.cbCheckBox = (CheckBox) bindings[6];
        this.llLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Drops the marker tag from the root after capture, since bind has already matched it.
        this.mboundView0.setTag((Object) null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddProdut = (LinearLayout) bindings[3];
        this.tvDelete = (TextView) bindings[7];
        // Stores this binding on the root view so it can be looked up from that view later;
        // invalidateAll then requests the first rebind.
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
    public static ActivityAskToBuyManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAskToBuyManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_to_buy_manage, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyManageBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, then sends the new root through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.activity_ask_to_buy_manage, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyManageBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyManageBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_ask_to_buy_manage_0".equals(view.getTag())) {
            return new ActivityAskToBuyManageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
