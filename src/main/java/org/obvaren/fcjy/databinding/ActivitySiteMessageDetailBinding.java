/*
 * Wraps a view inflated from activity_site_message_detail and exposes its toolbar and three
 * TextViews as public final fields. Instances come from the static inflate and bind overloads,
 * which pass the root to the constructor or hand the layout id to DataBindingUtil. The constructor
 * picks each view out of the array returned by mapBindings, using the static id-to-slot map. It
 * then marks the binding dirty, and the framework callbacks read and reset that flag under the
 * instance lock.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivitySiteMessageDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each R.id maps to a slot in the bindings array; slot 0 is left for the root, so the ids
        // take 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvTitle;

    public ActivitySiteMessageDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 5 is slot 0 plus the four mapped ids; an id mapped to 5 or higher would not
        // fit this array.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // R.id.tvContent was mapped to 4, so bindings[4] becomes tvContent; the casts fail with
        // ClassCastException if the layout holds another view type under that id.
        this.tvContent = (android.widget.TextView) bindings[4];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTitle = (android.widget.TextView) bindings[2];
        // Stores this binding on the root as a tag, after the root's layout tag was cleared above
        // so bind no longer accepts this view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Writes flag 0 (0x1L) under the lock before requesting a rebind, so hasPendingBindings sees
     * the flag as soon as this returns.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flags, since only invalidateAll sets
     * them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * With no cases in the switch, any variable id yields false.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    /**
     * There are no observed fields to handle, matching the 0 passed to super, so every change
     * reports false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Takes and zeroes the flags atomically under the lock; none of the four views is updated
     * here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces this with 0x1L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Fills in the default component and delegates to the overload that passes the layout id and
     * parent to DataBindingUtil.
     */
    public static ActivitySiteMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiteMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivitySiteMessageDetailBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_site_message_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivitySiteMessageDetailBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent and without attaching, then routes through bind so the layout tag
     * is checked.
     */
    public static ActivitySiteMessageDetailBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_site_message_detail, null, false), bindingComponent);
    }
    public static ActivitySiteMessageDetailBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySiteMessageDetailBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws RuntimeException with the tag in the message; putting
        // the literal first keeps a null tag from causing a NullPointerException.
        if (!"layout/activity_site_message_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySiteMessageDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
