/*
 * Maps the views of the activity_add_product_message layout onto public fields through a 17-slot
 * array built by mapBindings. A static table sets the slot for each of 16 view ids, slot 0 holds
 * the root, and the constructor casts each slot into its field. The inflate and bind factory
 * methods are the entry points, and bind rejects any view without the expected root tag. With no
 * variables bound, the methods that share mDirtyFlags only set, report and clear a pending-rebind
 * flag under a lock on this.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityAddProductMessageBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example R.id.etStart maps to slot 8, so the constructor reads bindings[8] as the
        // EditText etStart. The slots run 1 to 16 with no gaps.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvToolBar, 2);
        sViewsWithIds.put(R.id.btnEdit, 3);
        sViewsWithIds.put(R.id.img_add_detail, 4);
        sViewsWithIds.put(R.id.horizontialListview, 5);
        sViewsWithIds.put(R.id.etTitle, 6);
        sViewsWithIds.put(R.id.etFTitle, 7);
        sViewsWithIds.put(R.id.etStart, 8);
        sViewsWithIds.put(R.id.tvadd, 9);
        sViewsWithIds.put(R.id.llPriceq, 10);
        sViewsWithIds.put(R.id.etEnd, 11);
        sViewsWithIds.put(R.id.iv_canecel, 12);
        sViewsWithIds.put(R.id.llClass, 13);
        sViewsWithIds.put(R.id.etClass, 14);
        sViewsWithIds.put(R.id.llImageTv, 15);
        sViewsWithIds.put(R.id.tvImgName, 16);
    }
    // views
    @NonNull
    public final android.widget.Button btnEdit;
    @NonNull
    public final android.widget.TextView etClass;
    @NonNull
    public final android.widget.EditText etEnd;
    @NonNull
    public final android.widget.EditText etFTitle;
    @NonNull
    public final android.widget.EditText etStart;
    @NonNull
    public final android.widget.EditText etTitle;
    @NonNull
    public final com.custom.HorizontialListView horizontialListview;
    @NonNull
    public final android.widget.ImageView imgAddDetail;
    @NonNull
    public final android.widget.ImageView ivCanecel;
    @NonNull
    public final android.widget.LinearLayout llClass;
    @NonNull
    public final android.widget.LinearLayout llImageTv;
    @NonNull
    public final android.widget.LinearLayout llPriceq;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView tvImgName;
    @NonNull
    public final android.widget.TextView tvToolBar;
    @NonNull
    public final android.widget.TextView tvadd;

    /**
     * The field starts with all bits set, so a pending rebind is reported until executeBindings
     * zeroes it.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddProductMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 17 slots are 16 ids plus the root, so the size must grow with the table.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // A widget type that differs from its cast makes construction throw ClassCastException.
        this.btnEdit = (android.widget.Button) bindings[3];
        this.etClass = (android.widget.TextView) bindings[14];
        this.etEnd = (android.widget.EditText) bindings[11];
        this.etFTitle = (android.widget.EditText) bindings[7];
        this.etStart = (android.widget.EditText) bindings[8];
        this.etTitle = (android.widget.EditText) bindings[6];
        this.horizontialListview = (com.custom.HorizontialListView) bindings[5];
        this.imgAddDetail = (android.widget.ImageView) bindings[4];
        this.ivCanecel = (android.widget.ImageView) bindings[12];
        this.llClass = (android.widget.LinearLayout) bindings[13];
        this.llImageTv = (android.widget.LinearLayout) bindings[15];
        this.llPriceq = (android.widget.LinearLayout) bindings[10];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's layout tag has served its purpose once bind has checked it and the root is in
        // slot 0.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvImgName = (android.widget.TextView) bindings[16];
        this.tvToolBar = (android.widget.TextView) bindings[2];
        this.tvadd = (android.widget.TextView) bindings[9];
        // The binding is attached to the root first, then invalidateAll sets the flag to 0x1 and
        // requests a rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so the call returns false.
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
        synchronized(this) {
            // Copying and clearing under one lock means hasPendingBindings sees 0 afterwards
            // unless invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAddProductMessageBinding)DataBindingUtil.<ActivityAddProductMessageBinding>inflate(inflater, R.layout.activity_add_product_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The inflater gets no parent, so the returned root is unattached before bind checks its
        // tag.
        return bind(inflater.inflate(R.layout.activity_add_product_message, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddProductMessageBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddProductMessageBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout passes the check, and anything else, including
        // a null tag, throws RuntimeException.
        if (!"layout/activity_add_product_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddProductMessageBinding(bindingComponent, view);
    }
}
