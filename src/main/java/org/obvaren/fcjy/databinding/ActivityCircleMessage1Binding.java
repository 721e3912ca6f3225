/*
 * Holds typed references to the views of the activity_circle_message1 layout, including its edit
 * toggle, refresh wrapper, message list and select-all checkbox. Construction runs a single
 * ViewDataBinding.mapBindings pass driven by the static id-to-slot table, then casts each slot
 * into its field and schedules the first rebind. bind wraps a root only if its tag names this
 * layout, and the inflate overloads either delegate to DataBindingUtil or inflate and then call
 * bind. The dirty flag is the only mutable state, guarded by the instance lock.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ToggleButton;

import com.cjj.MaterialRefreshLayout;

import org.obvaren.fcjy.R;

public class ActivityCircleMessage1Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers for the views with ids: 1 through 8 here, with 0 taken by the root
     * RelativeLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ToggleButton btnEdit;
    @NonNull
    public final CheckBox cbxCollectAll;
    @NonNull
    public final LinearLayout llLayout;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RelativeLayout rlNodata;
    @NonNull
    public final RecyclerView rvMsg;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvDelete;
    /**
     * Initialized to -1L so a freshly built binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.btn_edit, 2);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.refresh, 3);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.rv_msg, 4);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.rl_nodata, 5);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.ll_layout, 6);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.cbx_collect_all, 7);
        ActivityCircleMessage1Binding.sViewsWithIds.put(R.id.tvDelete, 8);
    }

    public ActivityCircleMessage1Binding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // A length of 9 gives slots 0 to 8, enough for the root plus eight ids.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, ActivityCircleMessage1Binding.sIncludes, ActivityCircleMessage1Binding.sViewsWithIds);
        this.btnEdit = (ToggleButton) bindings[2];
        this.cbxCollectAll = (CheckBox) bindings[7];
        this.llLayout = (LinearLayout) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout-name tag is cleared after capture, since bind has already checked it.
        this.mboundView0.setTag((Object) null);
        this.refresh = (MaterialRefreshLayout) bindings[3];
        this.rlNodata = (RelativeLayout) bindings[5];
        this.rvMsg = (RecyclerView) bindings[4];
        this.toolbar = (Toolbar) bindings[1];
        this.tvDelete = (TextView) bindings[8];
        // setRootTag ties this binding to the root view before invalidateAll requests the first
        // rebind.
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
        // Nonzero flags mean a rebind is still due; construction and invalidateAll both leave them
        // nonzero.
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
    public static ActivityCircleMessage1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityCircleMessage1Binding) DataBindingUtil.inflate(inflater, R.layout.activity_circle_message1, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleMessage1Binding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_circle_message1, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCircleMessage1Binding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCircleMessage1Binding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_circle_message1_0".equals(view.getTag())) {
            return new ActivityCircleMessage1Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
