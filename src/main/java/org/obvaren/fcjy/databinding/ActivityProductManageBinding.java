/*
 * Holds typed references to the views of the activity_product_manage layout: a toolbar, a
 * pull-to-refresh container around a product list, an add button and a bottom row with a check box
 * and a delete text. The constructor gathers these views in one tree walk using the static
 * id-to-slot table and casts each into a field. All factory methods lead to the constructor,
 * through DataBindingUtil or through the tag check in bind(). With no layout variables, the rest
 * only maintains a pending-rebind flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.fcjy.R;

public class ActivityProductManageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Seven ids in slots 1 to 7; slot 0 stays for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final CheckBox cbCheckBox;
    public final LinearLayout llLayout;
    private long mDirtyFlags;
    /**
     * The root, cleared of its tag in the constructor.
     */
    private final RelativeLayout mboundView0;
    public final MaterialRefreshLayout refresh;
    public final RecyclerView rvProduct;
    public final Toolbar toolbar;
    public final LinearLayout tvAddProdut;
    public final TextView tvDelete;

    static {
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar,1);
        sViewsWithIds.put(R.id.refresh,2);
        sViewsWithIds.put(R.id.tvAddProdut,3);
        sViewsWithIds.put(R.id.rvProduct,4);
        sViewsWithIds.put(R.id.llLayout,5);
        sViewsWithIds.put(R.id.cbCheckBox,6);
        sViewsWithIds.put(R.id.tvDelete,7);
    }

    public ActivityProductManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 8 slots: the root plus the seven ids; any new id needs a larger count.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cbCheckBox = (CheckBox) bindings[6];
        this.llLayout = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Without the tag the root no longer passes the check in bind(), so it can be bound that
        // way only once.
        this.mboundView0.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[2];
        this.rvProduct = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvAddProdut = (LinearLayout) bindings[3];
        this.tvDelete = (TextView) bindings[7];
        setRootTag(root);
        // Flags the binding dirty and schedules the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Pending until executeBindings sets the flag back to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    /**
     * The layout has no variables, so every id is refused.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag; no view gets a bound value.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Uses the default component; DataBindingUtil inflates and builds this binding.
     */
    public static ActivityProductManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductManageBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_manage, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflated without a parent, then checked by bind().
     */
    public static ActivityProductManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_manage, null, false), bindingComponent);
    }

    public static ActivityProductManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductManageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted.
        if ("layout/activity_product_manage_0".equals(view.getTag())) {
            return new ActivityProductManageBinding(bindingComponent, view);
        }
        // Reports the tag found, null included.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
