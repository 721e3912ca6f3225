/*
 * Gives typed access to the views of the fragment4 layout: a toolbar, a tab strip, a ViewPager, a
 * search image and a floating publish button. Each inflate or bind overload ends in the
 * constructor. The constructor has mapBindings fill a 7-slot array in one tree walk and casts each
 * slot, as numbered in sViewsWithIds, into a field. With no variables or observed fields, the
 * dirty flags only mark a pending rebind, and executeBindings just clears them.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import org.obvaren.fcjy.R;

public class Fragment4Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The six ids take slots 1 to 6. Slot 0 is the root, so the array holds 7 entries.
        sViewsWithIds.put(R.id.rel1, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tabstrip, 3);
        sViewsWithIds.put(R.id.search, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
        sViewsWithIds.put(R.id.publish, 6);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.design.widget.FloatingActionButton publish;
    public final android.widget.RelativeLayout rel1;
    public final android.widget.ImageView search;
    public final com.custom.PagerSlidingTabStrip tabstrip;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * Starts with all bits set (-1), so the binding is pending from creation. The constructor's
     * invalidateAll then sets it to 0x1L.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A non-zero value keeps hasPendingBindings true until executeBindings resets it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * There are no variables to set, so every id gets false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor registered 0 observed fields, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears under the lock shared with invalidateAll. There are no expressions to
        // apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static Fragment4Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Fragment4Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Fragment4Binding)android.databinding.DataBindingUtil.<Fragment4Binding>inflate(inflater, org.obvaren.fcjy.R.layout.fragment4, root, attachToRoot, bindingComponent);
    }
    public static Fragment4Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then passes the tag check in bind.
     */
    public static Fragment4Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.fragment4, null, false), bindingComponent);
    }
    public static Fragment4Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Fragment4Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view lacking this layout's root tag, or having a null one, causes bind to throw a
        // RuntimeException printing that tag.
        if (!"layout/fragment4_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment4Binding(bindingComponent, view);
    }
    public Fragment4Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: the root plus six mapped ids. sIncludes is null since no layouts are included.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the marker tag from the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.publish = (android.support.design.widget.FloatingActionButton) bindings[6];
        this.rel1 = (android.widget.RelativeLayout) bindings[1];
        this.search = (android.widget.ImageView) bindings[4];
        this.tabstrip = (com.custom.PagerSlidingTabStrip) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[5];
        setRootTag(root);
        // Starts the first rebind through executeBindings.
        invalidateAll();
    }
}
