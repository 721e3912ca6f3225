/*
 * Exposes the views of the activity_company_introduce_edit layout, a toolbar, an edit button, logo
 * images and two edit texts, as typed fields. Construction maps the tree once through the static
 * id table and casts each slot into a field. The factories either inflate through DataBindingUtil
 * or inflate detached and then check the root tag. No variables exist, so only one pending-rebind
 * bit is ever set and cleared.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyIntroduceEditBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 for the ids; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnEdit, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.ivAddLogo, 4);
        sViewsWithIds.put(R.id.etName, 5);
        sViewsWithIds.put(R.id.etContent, 6);
    }
    // views
    public final android.widget.Button btnEdit;
    public final android.widget.EditText etContent;
    public final android.widget.EditText etName;
    public final android.widget.ImageView ivAddLogo;
    public final com.custom.RoundImageView ivLogo;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityCompanyIntroduceEditBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 = 6 ids + the root slot. For example, R.id.etName was put at 5, so bindings[5] becomes
        // etName.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.Button) bindings[2];
        this.etContent = (android.widget.EditText) bindings[6];
        this.etName = (android.widget.EditText) bindings[5];
        this.ivAddLogo = (android.widget.ImageView) bindings[4];
        // The layout must use com.custom.RoundImageView (or a subclass) for this id, or this cast
        // throws.
        this.ivLogo = (com.custom.RoundImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the "layout/activity_company_introduce_edit_0" tag on the root that bind checked.
        this.mboundView0.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Dirty mask: -1 from the initializer, 1 after the constructor, 0 once bindings run.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the binding's monitor, shared with hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variables in this layout, so every id yields false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroes the mask atomically; with no expressions to apply, this is all the method
            // does.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityCompanyIntroduceEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceEditBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Relies on DataBindingUtil returning this class for the layout.
        return (ActivityCompanyIntroduceEditBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company_introduce_edit, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompanyIntroduceEditBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceEditBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company_introduce_edit, null, false), bindingComponent);
    }
    public static ActivityCompanyIntroduceEditBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceEditBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any tag other than the expected layout marker, including null, throws a RuntimeException
        // naming that tag.
        if (!"layout/activity_company_introduce_edit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyIntroduceEditBinding(bindingComponent, view);
    }
}
