package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

/**
 * Binding for layout activity_app_letter; it declares no variables, so it only holds view
 * references and binds no expressions.
 */
public class ActivityAppLetterBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root view,
        // so the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btn_edit, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.rv_msg, 4);
        sViewsWithIds.put(R.id.rl_nodata, 5);
        sViewsWithIds.put(R.id.ll_layout, 6);
        sViewsWithIds.put(R.id.cbx_collect_all, 7);
        sViewsWithIds.put(R.id.tvDelete, 8);
    }
    // views
    public final android.widget.ToggleButton btnEdit;
    public final android.widget.CheckBox cbxCollectAll;
    public final android.widget.LinearLayout llLayout;
    private final android.widget.RelativeLayout mboundView0;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.widget.RelativeLayout rlNodata;
    public final android.support.v7.widget.RecyclerView rvMsg;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvDelete;

    public ActivityAppLetterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 must be one more than the largest slot index in sViewsWithIds (8); a smaller
        // size would put an id's slot outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnEdit = (android.widget.ToggleButton) bindings[2];
        this.cbxCollectAll = (android.widget.CheckBox) bindings[7];
        this.llLayout = (android.widget.LinearLayout) bindings[6];
        // Slot 0 holds the layout root, which has no id entry, so it is reached only through this
        // private field.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root carries the layout marker tag until here; clearing it and then calling
        // setRootTag hands the tag over to this binding.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[3];
        this.rlNodata = (android.widget.RelativeLayout) bindings[5];
        this.rvMsg = (android.support.v7.widget.RecyclerView) bindings[4];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvDelete = (android.widget.TextView) bindings[8];
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers everything, because no variables or observable fields exist
                // to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind has been requested but has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected with false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change ever asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flags; there are no expressions to evaluate. Reading and
        // clearing under the lock means a later invalidateAll is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The root ViewGroup of view.
     * @param attachToParent True to add the new view to parent.
     * @param bindingComponent The DataBindingComponent to use for binding. If null, the
            default component will be used.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAppLetterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAppLetterBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_app_letter, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The root ViewGroup of view.
     * @param attachToParent True to add the new view to parent.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAppLetterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAppLetterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use for binding. If null, the
            default component will be used.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAppLetterBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root tag in bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_app_letter, null, false), bindingComponent);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @param bindingComponent The component that is used for binding.
     * @return The newly created root binding.
     */
    public static ActivityAppLetterBinding bind(@android.support.annotation.NonNull View root, android.databinding.DataBindingComponent bindingComponent) {
            Object tag = root.getTag();
            // The layout root must carry this marker tag; a view from another layout, or one with
            // no tag, throws instead of being cast to the wrong type.
            if (!"layout/activity_app_letter_0".equals(tag)) {
                throw new RuntimeException("view tag isn't correct on view:" + tag);
            }
            return new ActivityAppLetterBinding(bindingComponent, root);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @return The newly created root binding.
     */
    public static ActivityAppLetterBinding bind(@android.support.annotation.NonNull View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
