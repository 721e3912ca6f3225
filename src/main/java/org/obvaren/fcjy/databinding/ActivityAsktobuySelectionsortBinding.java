/*
 * Binds the activity_asktobuy_selectionsort layout, whose root is a LinearLayout, to typed fields
 * for its toolbar, header, list and text views. The static table decides which slot of the
 * mapBindings array each view lands in, and the constructor reads the slots back by the same
 * numbers. bind builds a binding only for a root tagged with this layout's name, and the inflate
 * overloads either use DataBindingUtil directly or inflate and then bind. No variables are
 * declared, so setVariable and onFieldChange report nothing handled, and executeBindings only
 * clears the pending flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class ActivityAsktobuySelectionsortBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 1 through 8; slot 0 is used for the root view, which is why mboundView0
     * reads bindings[0].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView btnOk;
    @NonNull
    public final ImageView img;
    @NonNull
    public final ListView listviews;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RelativeLayout reLayout;
    @NonNull
    public final TextView titleHead;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    /**
     * All bits set at start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.re_layout, 1);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.toolbars, 2);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.title_head, 3);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.btn_ok, 4);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.img, 5);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.tv1, 6);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.tv2, 7);
        ActivityAsktobuySelectionsortBinding.sViewsWithIds.put(R.id.listviews, 8);
    }

    public ActivityAsktobuySelectionsortBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // The array length of 9 must exceed the highest slot index in the table, which is 8.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActivityAsktobuySelectionsortBinding.sIncludes, ActivityAsktobuySelectionsortBinding.sViewsWithIds);
        this.btnOk = (TextView) bindings[4];
        this.img = (ImageView) bindings[5];
        this.listviews = (ListView) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker from the root once bind has matched it and the root is stored.
        this.mboundView0.setTag((Object) null);
        this.reLayout = (RelativeLayout) bindings[1];
        this.titleHead = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[2];
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[7];
        // Records the binding on its root view, then marks it dirty; the fields must all be set
        // before invalidateAll schedules a rebind.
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
        // Reads the flags under the lock, so it sees the value left by the latest invalidateAll or
        // executeBindings.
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
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAsktobuySelectionsortBinding) DataBindingUtil.inflate(inflater, R.layout.activity_asktobuy_selectionsort, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_asktobuy_selectionsort, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAsktobuySelectionsortBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_asktobuy_selectionsort_0".equals(view.getTag())) {
            return new ActivityAsktobuySelectionsortBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
