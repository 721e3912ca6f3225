/*
 * Exposes the eight named views of the activity_selection_sort layout, including an
 * ExpandableListView, as public final fields. The static factories either inflate the layout or
 * accept an existing view, and the bind path checks that the view's tag names this layout. The
 * constructor then resolves each field from one mapBindings pass before marking itself dirty.
 * Rebinding carries no data: executeBindings only clears the synchronized flag that invalidateAll
 * sets.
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
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class ActivitySelectionSortBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids are numbered 1 to 8 in this map, and index 0 is kept for the root LinearLayout.
        sViewsWithIds.put(R.id.re_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title_head, 3);
        sViewsWithIds.put(R.id.btn_ok, 4);
        sViewsWithIds.put(R.id.img, 5);
        sViewsWithIds.put(R.id.tv1, 6);
        sViewsWithIds.put(R.id.tv2, 7);
        sViewsWithIds.put(R.id.expandlist, 8);
    }

    @NonNull
    public final TextView btnOk;
    @NonNull
    public final ExpandableListView expandlist;
    @NonNull
    public final ImageView img;
    /**
     * Like the other fields, it is cast from a slot filled by mapBindings in the constructor, slot
     * 1 here.
     */
    public final RelativeLayout reLayout;
    @NonNull
    public final TextView titleHead;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivitySelectionSortBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above. Each slot is cast to a concrete widget
        // type, so the layout must use those types for these ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnOk = (TextView) bindings[4];
        this.expandlist = (ExpandableListView) bindings[8];
        this.img = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // The layout marker tag is removed once mapping has read it, so later bind calls on this
        // root fail.
        this.rootLayout.setTag(null);
        this.reLayout = (RelativeLayout) bindings[1];
        this.titleHead = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tv1 = (TextView) bindings[6];
        this.tv2 = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is held only for the write, and requestRebind runs outside it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flags are 1 after construction, so this returns true until the scheduled pass
            // resets them to 0.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for any field id, so observed changes never mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns whatever binding DataBindingUtil builds for this layout. The attachToRoot flag
        // decides whether the new view is added to root.
        return DataBindingUtil.<ActivitySelectionSortBinding>inflate(inflater, R.layout.activity_selection_sort, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectionSortBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_selection_sort, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySelectionSortBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectionSortBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a view inflated from activity_set_address_map carries
        // "layout/activity_set_address_map_0" and is rejected with a RuntimeException that names
        // that tag.
        if (!"layout/activity_selection_sort_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySelectionSortBinding(bindingComponent, view);
    }
}
