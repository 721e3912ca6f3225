/*
 * Holds typed references to the seven views of the activity_company_photo_perview layout: the
 * root, two RelativeLayouts, a toolbar, a title TextView, an image ViewPager and a position
 * TextView. mapBindings fills an array once in the constructor, and each slot lands in a final
 * field. The static inflate and bind methods all reach that constructor. With no variables and no
 * observed fields, the other overrides only keep a single dirty bit.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyPhotoPerviewBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys the resource IDs to slots 1 to 6; slot 0 holds the root, which is why the array in the
     * constructor has 7 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.re_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_head, 3);
        sViewsWithIds.put(R.id.image_preview, 4);
        sViewsWithIds.put(R.id.re_layouts, 5);
        sViewsWithIds.put(R.id.tv_imgPostion, 6);
    }

    /**
     * The value -1 sets all bits, so a pending binding is reported before the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1l;

    @android.support.annotation.NonNull
    public final android.support.v4.view.ViewPager imagePreview;

    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reLayout;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout reLayouts;

    @android.support.annotation.NonNull
    public final android.widget.TextView titleHead;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvImgPostion;

    public ActivityCompanyPhotoPerviewBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // For example, R.id.image_preview maps to 4, so bindings[4] becomes imagePreview. Adding
        // an ID at index 7 would also mean raising the size 7 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.imagePreview = (android.support.v4.view.ViewPager) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker from the root's plain tag once bind has accepted the view.
        this.mboundView0.setTag(null);
        this.reLayout = (android.widget.RelativeLayout) bindings[1];
        this.reLayouts = (android.widget.RelativeLayout) bindings[5];
        this.titleHead = (android.widget.TextView) bindings[3];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.tvImgPostion = (android.widget.TextView) bindings[6];
        // Attaches this binding to the root view so the library can look it up later.
        setRootTag(root);
        // Called last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag bit under the lock, then asks for a rebind outside it.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids are handled, so every call returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags under the shared lock; there is no view update to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Passes the parent and the attach flag straight to DataBindingUtil together with this
        // layout's ID.
        return android.databinding.DataBindingUtil.<ActivityCompanyPhotoPerviewBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company_photo_perview, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then checks the marker tag through bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company_photo_perview, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoPerviewBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than this layout's marker throws, and the message carries the tag that was
        // found.
        if (!"layout/activity_company_photo_perview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyPhotoPerviewBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
