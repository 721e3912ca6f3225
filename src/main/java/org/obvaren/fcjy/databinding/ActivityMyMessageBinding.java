/*
 * Wraps the activity_my_message layout in a ViewDataBinding that exposes a toolbar, three
 * RelativeLayouts and a TextView under a LinearLayout root. The inflate and bind factories all
 * reach the constructor, which casts the views out of the array from mapBindings, clears the
 * root's marker tag, attaches this binding and marks it dirty. No variables or observed fields
 * exist, so the dirty flags only go from 1 to 0. bind rejects any view whose tag does not match
 * this layout.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityMyMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Five IDs fill slots 1 to 5 and slot 0 holds the root, giving the array size of 6 passed
     * below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rlSite, 2);
        sViewsWithIds.put(R.id.rlNews, 3);
        sViewsWithIds.put(R.id.rlCircle, 4);
        sViewsWithIds.put(R.id.tvindustryCircle, 5);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds slot 4, rlCircle.
     */
    public final android.widget.RelativeLayout rlCircle;
    /**
     * Holds slot 3, rlNews.
     */
    public final android.widget.RelativeLayout rlNews;
    /**
     * Holds slot 2, rlSite.
     */
    public final android.widget.RelativeLayout rlSite;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvindustryCircle;

    public ActivityMyMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on this slot order; slots 2 to 4 must be RelativeLayouts and slot 5
        // a TextView, or they throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.rlCircle = (android.widget.RelativeLayout) bindings[4];
        this.rlNews = (android.widget.RelativeLayout) bindings[3];
        this.rlSite = (android.widget.RelativeLayout) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvindustryCircle = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // After the field initializer set all ones, this lowers the flags to 1 and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever written.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while the flags are non-zero; after construction they are 1, so this is true
            // until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With an empty switch, every variableId returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the flags in one locked step, so hasPendingBindings returns false
            // once this pass runs.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to 1 by the constructor's invalidateAll before the binding is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMyMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMessageBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with the given parent and attach flag.
        return android.databinding.DataBindingUtil.<ActivityMyMessageBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_my_message, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyMessageBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMessageBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the view to bind for the tag check.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_my_message, null, false), bindingComponent);
    }
    public static ActivityMyMessageBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyMessageBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view with a null or different tag throws here, so the constructor's casts never see a
        // foreign layout.
        if (!"layout/activity_my_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyMessageBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
