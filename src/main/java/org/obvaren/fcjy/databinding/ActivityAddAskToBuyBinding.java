/*
 * Gives typed access to the views of the activity_add_ask_to_buy layout, mostly text inputs,
 * containers and a toolbar. The constructor asks mapBindings for a 20-slot array, in which slot 0
 * is the root and slots 1 to 19 come from the id table, and it casts each slot into its field. The
 * inflate overloads either go through DataBindingUtil or inflate without a parent and pass the
 * view to bind, which checks the root tag before constructing. The dirty flag is the only mutable
 * state, and because there are no variables or observed fields it only tracks a pending rebind.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityAddAskToBuyBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are the array indexes the constructor reads. For example R.id.tvDate maps
        // to 17, so bindings[17] becomes tvDate and is cast to EditText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvToolBar, 2);
        sViewsWithIds.put(R.id.btnEdit, 3);
        sViewsWithIds.put(R.id.img_add_detail, 4);
        sViewsWithIds.put(R.id.horizontialListview, 5);
        sViewsWithIds.put(R.id.etTitle, 6);
        sViewsWithIds.put(R.id.etFTitle, 7);
        sViewsWithIds.put(R.id.etNum, 8);
        sViewsWithIds.put(R.id.etStart, 9);
        sViewsWithIds.put(R.id.tvadd, 10);
        sViewsWithIds.put(R.id.llPriceq, 11);
        sViewsWithIds.put(R.id.etEnd, 12);
        sViewsWithIds.put(R.id.iv_canecel, 13);
        sViewsWithIds.put(R.id.llClass, 14);
        sViewsWithIds.put(R.id.etClass, 15);
        sViewsWithIds.put(R.id.llDate, 16);
        sViewsWithIds.put(R.id.tvDate, 17);
        sViewsWithIds.put(R.id.llImageTv, 18);
        sViewsWithIds.put(R.id.tvImgName, 19);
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
    public final android.widget.EditText etNum;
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
    public final android.widget.LinearLayout llDate;
    @NonNull
    public final android.widget.LinearLayout llImageTv;
    @NonNull
    public final android.widget.LinearLayout llPriceq;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.EditText tvDate;
    @NonNull
    public final android.widget.TextView tvImgName;
    @NonNull
    public final android.widget.TextView tvToolBar;
    @NonNull
    public final android.widget.TextView tvadd;

    /**
     * The initial -1L counts as pending until invalidateAll sets 0x1 and executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;
    public ActivityAddAskToBuyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 20 slots are the root plus the 19 table entries, and a new id in the table would
        // need this count raised.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that widget type at that id, and a mismatch throws
        // ClassCastException during construction.
        this.btnEdit = (android.widget.Button) bindings[3];
        this.etClass = (android.widget.TextView) bindings[15];
        this.etEnd = (android.widget.EditText) bindings[12];
        this.etFTitle = (android.widget.EditText) bindings[7];
        this.etNum = (android.widget.EditText) bindings[8];
        this.etStart = (android.widget.EditText) bindings[9];
        this.etTitle = (android.widget.EditText) bindings[6];
        this.horizontialListview = (com.custom.HorizontialListView) bindings[5];
        this.imgAddDetail = (android.widget.ImageView) bindings[4];
        this.ivCanecel = (android.widget.ImageView) bindings[13];
        this.llClass = (android.widget.LinearLayout) bindings[14];
        this.llDate = (android.widget.LinearLayout) bindings[16];
        this.llImageTv = (android.widget.LinearLayout) bindings[18];
        this.llPriceq = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag was needed to find the root and to pass bind's check, and it is cleared
        // once the root is held in slot 0.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvDate = (android.widget.EditText) bindings[17];
        this.tvImgName = (android.widget.TextView) bindings[19];
        this.tvToolBar = (android.widget.TextView) bindings[2];
        this.tvadd = (android.widget.TextView) bindings[10];
        // invalidateAll is called last so that the first rebind is requested only after every
        // field is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holding the lock on this keeps this write ordered against hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the starting -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variable ids that are handled, so the call always reports false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so a change in any field reports no change.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, and an invalidateAll that arrives
        // later sets the flag again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAddAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated into root when attachToRoot is true, and DataBindingUtil returns
        // the binding for that layout resource.
        return (ActivityAddAskToBuyBinding)DataBindingUtil.<ActivityAddAskToBuyBinding>inflate(inflater, R.layout.activity_add_ask_to_buy, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with a null parent and false gives a detached root, which bind then validates.
        return bind(inflater.inflate(R.layout.activity_add_ask_to_buy, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddAskToBuyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddAskToBuyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root marker exactly, and a null tag or one from any
        // other layout throws.
        if (!"layout/activity_add_ask_to_buy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAskToBuyBinding(bindingComponent, view);
    }
}
