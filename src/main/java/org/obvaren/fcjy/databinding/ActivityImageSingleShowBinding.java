/*
 * Wraps the activity_image_single_show layout in a ViewDataBinding that exposes a PhotoView and a
 * toolbar held in a RelativeLayout root. The inflate overloads either delegate to DataBindingUtil
 * or inflate without a parent and pass the view to bind, which checks the root's marker tag before
 * calling the constructor. The constructor pulls the views out of the array from mapBindings, then
 * marks the binding dirty. With no variables or observed fields, mDirtyFlags only switches between
 * 1 and 0.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityImageSingleShowBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Two IDs map to slots 1 and 2; slot 0 is the root, so the array size passed to mapBindings is
     * 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
    }
    // views
    public final com.custom.photoView.PhotoView ivImage;
    private final android.widget.RelativeLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityImageSingleShowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 1 must hold a PhotoView and slot 2 a Toolbar, or the casts below throw
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivImage = (com.custom.photoView.PhotoView) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the marker tag from the root so that setRootTag can attach this binding in its
        // place.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending; 1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from the constructor's invalidateAll until executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variableId falls through the empty switch and gets false, so no variable can be set.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swaps the flags to 0 under the lock, after which hasPendingBindings reports false.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 1 before the
     * binding is returned.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityImageSingleShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageSingleShowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag straight through, so the returned binding's root may
        // already be attached to root.
        return android.databinding.DataBindingUtil.<ActivityImageSingleShowBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_image_single_show, root, attachToRoot, bindingComponent);
    }
    public static ActivityImageSingleShowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageSingleShowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the result stands alone and still
        // goes through the tag check in bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_image_single_show, null, false), bindingComponent);
    }
    public static ActivityImageSingleShowBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityImageSingleShowBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws here, before the constructor can run its casts.
        if (!"layout/activity_image_single_show_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageSingleShowBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
