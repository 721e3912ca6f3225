/*
 * Gives typed access to the views of the activity_shop_classify layout, so callers need no
 * findViewById lookups. Every static inflate and bind path ends in the constructor. The
 * constructor lets mapBindings walk the view tree once and fill a 12-slot array, with slot numbers
 * taken from sViewsWithIds, then casts each slot into a field. The layout has no variables or
 * observed fields, so the dirty-flag methods only record whether a rebind is pending, and
 * executeBindings just clears that record.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityShopClassifyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array that mapBindings returns. Slot 0 is the root,
     * so the 11 ids fill slots 1 to 11.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.search, 5);
        sViewsWithIds.put(R.id.mScrollView, 6);
        sViewsWithIds.put(R.id.group_top2, 7);
        sViewsWithIds.put(R.id.indicator, 8);
        sViewsWithIds.put(R.id.bottom, 9);
        sViewsWithIds.put(R.id.pager, 10);
        sViewsWithIds.put(R.id.group_top1, 11);
    }
    // views
    public final android.widget.ImageView back;
    public final android.view.View bottom;
    public final com.custom.DrawableCenterEditText edittext;
    public final android.widget.LinearLayout groupTop1;
    public final android.widget.LinearLayout groupTop2;
    public final com.custom.ViewPagerIndicator indicator;
    public final android.widget.RelativeLayout lineTop;
    public final com.custom.MyScrollView mScrollView;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v4.view.ViewPager pager;
    public final android.widget.TextView search;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll sets it to 0x1L.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
     * This layout declares no variables, so every variable id is refused with false and the value
     * is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Passing 0 to the super constructor registers no observed fields, so no change is ever
        // handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock that invalidateAll takes, so a
        // request that arrives at the same time is seen whole. There are no view expressions to
        // apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityShopClassifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout with the given parent and attach choice, and returns the
     * binding for its root.
     */
    public static ActivityShopClassifyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ActivityShopClassifyBinding)android.databinding.DataBindingUtil.<ActivityShopClassifyBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_shop_classify, root, attachToRoot, bindingComponent);
    }
    public static ActivityShopClassifyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view is inflated with no parent and not attached, then goes through the tag check in
     * bind.
     */
    public static ActivityShopClassifyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_shop_classify, null, false), bindingComponent);
    }
    public static ActivityShopClassifyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityShopClassifyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view without this layout's root tag fails here with a RuntimeException naming the tag
        // found. A null tag fails too, because equals(null) returns false.
        if (!"layout/activity_shop_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShopClassifyBinding(bindingComponent, view);
    }
    public ActivityShopClassifyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size is 12: the root slot plus the 11 mapped ids. sIncludes is null, since no
        // included layouts are bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Each cast relies on the slot numbers in sViewsWithIds. If the layout holds a view of
        // another type, construction stops with ClassCastException.
        this.back = (android.widget.ImageView) bindings[3];
        this.bottom = (android.view.View) bindings[9];
        this.edittext = (com.custom.DrawableCenterEditText) bindings[4];
        this.groupTop1 = (android.widget.LinearLayout) bindings[11];
        this.groupTop2 = (android.widget.LinearLayout) bindings[7];
        this.indicator = (com.custom.ViewPagerIndicator) bindings[8];
        this.lineTop = (android.widget.RelativeLayout) bindings[1];
        this.mScrollView = (com.custom.MyScrollView) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's marker tag from the root before setRootTag stores this binding on
        // it.
        this.mboundView0.setTag(null);
        this.pager = (android.support.v4.view.ViewPager) bindings[10];
        this.search = (android.widget.TextView) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        // Schedules the first pass through executeBindings.
        invalidateAll();
    }
}
