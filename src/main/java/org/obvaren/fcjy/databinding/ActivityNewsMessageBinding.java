/*
 * Wraps the activity_news_message layout in a ViewDataBinding that exposes a toolbar, a
 * ToggleButton, a MaterialRefreshLayout with a RecyclerView, a RelativeLayout, a LinearLayout
 * holding a CheckBox, and a TextView. The static inflate overloads use DataBindingUtil's default
 * component unless one is given, and bind checks the root's marker tag before building the
 * binding. The constructor takes each view from the mapBindings array by its fixed slot, clears
 * the root's tag, attaches the binding and marks it dirty. With no variables or observed fields,
 * the only state is the dirty flag word, which moves between 1 and 0.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityNewsMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eight IDs map to slots 1 to 8 and the root to slot 0, so mapBindings is asked for 9 slots.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    // views
    public final android.widget.ToggleButton btnEdit;
    /**
     * Holds slot 7, cbx_collect_all.
     */
    public final android.widget.CheckBox cbxCollectAll;
    /**
     * Holds slot 6, ll_layout.
     */
    public final android.widget.LinearLayout llLayout;
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Holds slot 3, refresh.
     */
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.widget.RelativeLayout rlNodata;
    /**
     * Holds slot 4, rv_msg.
     */
    public final android.support.v7.widget.RecyclerView rvMsg;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvDelete;

    public ActivityNewsMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast below reads the slot set in the static block; for example, slot 4 must be a
        // RecyclerView, or the cast throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.ToggleButton) bindings[2];
        this.cbxCollectAll = (android.widget.CheckBox) bindings[7];
        this.llLayout = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Drops the marker tag from the root so setRootTag can attach this binding in its place.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[3];
        this.rlNodata = (android.widget.RelativeLayout) bindings[5];
        this.rvMsg = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvDelete = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Runs after the field initializer, so the flags fall from all ones to 1 and a rebind is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction, when the flags are 1, until executeBindings
            // sets them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No case is present, so every variableId returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every localFieldId falls through to false, so no field change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock shared with invalidateAll, so an invalidate during
        // this pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * All ones at field initialization, then 1 once the constructor's invalidateAll runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityNewsMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag straight to DataBindingUtil.
        return android.databinding.DataBindingUtil.<ActivityNewsMessageBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_news_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityNewsMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with a null parent and attachToRoot false, and relies on bind for the tag
        // check.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_news_message, null, false), bindingComponent);
    }
    public static ActivityNewsMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityNewsMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws on a null tag as well, since equals returns false for null.
        if (!"layout/activity_news_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNewsMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
