/*
 * Binds the activity_add_ask_to_buy_arelease layout to typed view fields. A static table gives
 * each view id a slot, and the constructor has the data binding library collect the inflated tree
 * into a 22-slot array whose slots are cast into the fields. The static inflate and bind methods
 * are the ways to get an instance, and every one of them ends in the constructor. No variables are
 * bound, so mDirtyFlags only records whether a rebind is pending: invalidateAll sets it,
 * executeBindings clears it, and both touch it only while holding the lock on this.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityAddAskToBuyAreleaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id's value is its index in the bindings array, with slots running 1 to 21 without
        // gaps and slot 0 left for the root. For example R.id.tvPrice gets slot 5, and the
        // constructor casts bindings[5] into tvPrice.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPrice1, 6);
        sViewsWithIds.put(R.id.tvPrice2, 7);
        sViewsWithIds.put(R.id.llPrice, 8);
        sViewsWithIds.put(R.id.tvPrice3, 9);
        sViewsWithIds.put(R.id.tvPrice4, 10);
        sViewsWithIds.put(R.id.tvmPrice, 11);
        sViewsWithIds.put(R.id.tvTime, 12);
        sViewsWithIds.put(R.id.tvNum, 13);
        sViewsWithIds.put(R.id.llCompany, 14);
        sViewsWithIds.put(R.id.companyLogo, 15);
        sViewsWithIds.put(R.id.companyName, 16);
        sViewsWithIds.put(R.id.address, 17);
        sViewsWithIds.put(R.id.mEditor, 18);
        sViewsWithIds.put(R.id.toolbars, 19);
        sViewsWithIds.put(R.id.ivBack, 20);
        sViewsWithIds.put(R.id.ivRelease, 21);
    }
    // views
    @NonNull
    public final android.widget.TextView address;
    @NonNull
    public final android.widget.ImageView companyLogo;
    @NonNull
    public final android.widget.TextView companyName;
    @NonNull
    public final com.custom.ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivRelease;
    @NonNull
    public final android.widget.LinearLayout llCompany;
    @NonNull
    public final android.widget.LinearLayout llPrice;
    @NonNull
    public final com.view.imageviewtext.RichEditor mEditor;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView shorttitle;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbars;
    @NonNull
    public final android.widget.TextView tvNum;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvPrice1;
    @NonNull
    public final android.widget.TextView tvPrice2;
    @NonNull
    public final android.widget.TextView tvPrice3;
    @NonNull
    public final android.widget.TextView tvPrice4;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final com.view.TextViewPrice tvmPrice;
    @NonNull
    public final com.custom.RecycerScrollView zsvView;

    /**
     * The field starts at -1L with every bit set, so hasPendingBindings reports true even before
     * invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddAskToBuyAreleaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 22 is the root's slot 0 plus the 21 ids above, so it must stay one more than
        // the highest slot in the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Each cast must match the view's type in the layout, otherwise the constructor fails with
        // ClassCastException.
        this.address = (android.widget.TextView) bindings[17];
        this.companyLogo = (android.widget.ImageView) bindings[15];
        this.companyName = (android.widget.TextView) bindings[16];
        this.imagecycleview = (com.custom.ImageCycleViewHome1) bindings[2];
        this.ivBack = (android.widget.ImageView) bindings[20];
        this.ivRelease = (android.widget.ImageView) bindings[21];
        this.llCompany = (android.widget.LinearLayout) bindings[14];
        this.llPrice = (android.widget.LinearLayout) bindings[8];
        this.mEditor = (com.view.imageviewtext.RichEditor) bindings[18];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // bind checked this root tag before the constructor ran, and the tag is cleared now that
        // the root sits in slot 0.
        this.mboundView0.setTag(null);
        this.shorttitle = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        this.toolbars = (android.support.v7.widget.Toolbar) bindings[19];
        this.tvNum = (android.widget.TextView) bindings[13];
        this.tvPrice = (android.widget.TextView) bindings[5];
        this.tvPrice1 = (android.widget.TextView) bindings[6];
        this.tvPrice2 = (android.widget.TextView) bindings[7];
        this.tvPrice3 = (android.widget.TextView) bindings[9];
        this.tvPrice4 = (android.widget.TextView) bindings[10];
        this.tvTime = (android.widget.TextView) bindings[12];
        this.tvmPrice = (com.view.TextViewPrice) bindings[11];
        this.zsvView = (com.custom.RecycerScrollView) bindings[1];
        // setRootTag attaches this binding to the root view, and invalidateAll then marks it dirty
        // and requests the first rebind, after every field has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write happens under the same lock that hasPendingBindings and executeBindings use,
        // and requestRebind runs only after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call stores nothing and returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset happen under one lock, so a concurrent invalidateAll is either
        // taken here or left set for the next pass. After this, hasPendingBindings returns false
        // until something invalidates again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddAskToBuyAreleaseBinding)DataBindingUtil.<ActivityAddAskToBuyAreleaseBinding>inflate(inflater, R.layout.activity_add_ask_to_buy_arelease, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the root is inflated unattached, then bind checks its tag.
        return bind(inflater.inflate(R.layout.activity_add_ask_to_buy_arelease, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyAreleaseBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag is null, makes equals false and throws
        // RuntimeException naming the tag it found.
        if (!"layout/activity_add_ask_to_buy_arelease_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAskToBuyAreleaseBinding(bindingComponent, view);
    }
}
