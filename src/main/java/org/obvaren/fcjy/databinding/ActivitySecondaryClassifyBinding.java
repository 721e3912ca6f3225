/*
 * Binds the activity_secondary_classify layout to seven view fields, among them a LinearLayout, an
 * ImageView, a refresh layout and a RecyclerView. Views are looked up only during construction:
 * mapBindings walks the given root once, and each field is cast from a fixed array slot. After
 * that, invalidateAll, hasPendingBindings and executeBindings share one synchronized dirty-flag
 * word. That word has no effect on the views, because no variables are accepted.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.DrawableCenterEditText;

import org.obvaren.fcjy.R;

public class ActivitySecondaryClassifyBinding extends ViewDataBinding {

    /**
     * Null because no included layouts need bindings built alongside this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id gets a fixed slot from 1 to 7, and these numbers are the indexes read in the
        // constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.line_top, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.btn_search, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.rvProduct, 7);
    }

    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSearch;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final LinearLayout lineTop;
    @NonNull
    public final MaterialRefreshLayout refresh;
    @NonNull
    public final RecyclerView rvProduct;
    @NonNull
    public final Toolbar toolbar;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivitySecondaryClassifyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: seven ids plus the root at index 0. The casts below read the slots in a
        // different order from the ids, which is harmless because each cast names its own slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[3];
        this.btnSearch = (TextView) bindings[5];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.lineTop = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the tag after mapping means the root no longer carries its layout marker.
        this.rootLayout.setTag(null);
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.rvProduct = (RecyclerView) bindings[7];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Runs last, once every field is set, so the scheduled executeBindings pass sees a fully
        // built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 1 is the single flag this binding uses, and any nonzero value counts as
            // pending.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling callers that this binding has no variable to receive
        // the value.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The local copy is not used further, since there are no expressions to update.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySecondaryClassifyBinding>inflate(inflater, R.layout.activity_secondary_classify, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Goes through bind so that the same tag check and constructor used by the other factories
        // apply here.
        return bind(inflater.inflate(R.layout.activity_secondary_classify, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySecondaryClassifyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_secondary_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySecondaryClassifyBinding(bindingComponent, view);
    }
}
