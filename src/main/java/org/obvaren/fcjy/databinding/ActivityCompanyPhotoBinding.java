/*
 * Gives typed access to the views of the activity_company_photo layout: a toolbar, a toggle
 * button, two LinearLayout rows, a refresh layout, a photo RecyclerView, another LinearLayout, a
 * checkbox and a delete TextView, plus the root RelativeLayout. The constructor walks the inflated
 * tree once and copies each array slot into a final field. Every static inflate and bind helper
 * ends in that constructor. The class takes no variables and observes no fields, so the remaining
 * overrides only track one dirty bit saying whether a rebind is pending; executeBindings has
 * nothing to write into views.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyPhotoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its slot in the array that mapBindings returns. Slot 0 is left
     * for the root, so the IDs take slots 1 to 9 and the array needs 10 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.ivAddImg, 3);
        sViewsWithIds.put(R.id.tvAddProdut, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.rvPhoto, 6);
        sViewsWithIds.put(R.id.llLayout, 7);
        sViewsWithIds.put(R.id.cbCheckBox, 8);
        sViewsWithIds.put(R.id.tvDelete, 9);
    }

    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it. Afterwards only bit 0x1 is ever set, as the flag mapping at the
     * end of the class lists.
     */
    private long mDirtyFlags = -1l;

    @android.support.annotation.NonNull
    public final android.widget.CheckBox cbCheckBox;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout ivAddImg;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llLayout;

    @android.support.annotation.NonNull
    public final com.cjj.MaterialRefreshLayout refresh;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout tvAddProdut;

    @android.support.annotation.NonNull
    public final android.widget.TextView tvDelete;

    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvPhoto;

    @android.support.annotation.NonNull
    public final android.widget.ToggleButton toButton;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityCompanyPhotoBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree from root once and returns views by slot. The size 10 must stay one more
        // than the highest index in sViewsWithIds, or the last slot would fall outside the array.
        // For example, R.id.rvPhoto was put at 6, so bindings[6] is cast to RecyclerView below; a
        // different view class under that ID would fail the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbCheckBox = (android.widget.CheckBox) bindings[8];
        this.ivAddImg = (android.widget.LinearLayout) bindings[3];
        this.llLayout = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag, which held the layout marker that bind checks before
        // calling this constructor.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.rvPhoto = (android.support.v7.widget.RecyclerView) bindings[6];
        this.toButton = (android.widget.ToggleButton) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAddProdut = (android.widget.LinearLayout) bindings[4];
        this.tvDelete = (android.widget.TextView) bindings[9];
        // Stores this binding on the root so the data binding library can return it later for that
        // view.
        setRootTag(root);
        // Runs after every field is assigned, so the rebind it schedules always finds all views
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the same lock that executeBindings and hasPendingBindings use, so
                // setting the bit and the read-and-reset can never interleave.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The switch has no cases, so every id falls through, and false tells the caller this
        // binding took no variable.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change notification ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the flags back to zero under the lock; with no binding expressions there are
        // no view updates to make.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil; the four-argument form lets a caller
        // pass its own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it only when attachToRoot is
        // true, and builds this binding for the result.
        return android.databinding.DataBindingUtil.<ActivityCompanyPhotoBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company_photo, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the root's
        // layout tag is checked.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company_photo, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityCompanyPhotoBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is anything other than this layout's marker, null included, throws a
        // RuntimeException that shows the tag it found, so a view from another layout is never
        // wrapped.
        if (!"layout/activity_company_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyPhotoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
