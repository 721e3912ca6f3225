/*
 * Gives typed access to the activity_set_address_map layout, which holds a maps2d MapView, a
 * RecyclerView and several image and text views. Callers obtain it through inflate or bind, and
 * each route builds the binding through the constructor. There, one mapBindings call fills all six
 * public fields and the private root field before the binding flags itself dirty. Since no
 * variables or observed fields exist, a pending rebind only sets the flag back to 0.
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

import com.amap.api.maps2d.MapView;

import org.obvaren.fcjy.R;

public class ActivitySetAddressMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Six ids occupy slots 1 to 6 and the root takes slot 0, matching the count of 7 passed to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolCity, 2);
        sViewsWithIds.put(R.id.IvSeeks, 3);
        sViewsWithIds.put(R.id.aMapView, 4);
        sViewsWithIds.put(R.id.iv_center, 5);
        sViewsWithIds.put(R.id.rv_around, 6);
    }

    @NonNull
    public final ImageView IvSeeks;
    @NonNull
    public final MapView aMapView;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final RecyclerView rvAround;
    @NonNull
    public final TextView toolCity;
    @NonNull
    public final Toolbar toolbar;
    private final LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public ActivitySetAddressMapBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The slot casts below must agree with the widget types in the layout; the MapView, for
        // example, comes from slot 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.IvSeeks = (ImageView) bindings[3];
        this.aMapView = (MapView) bindings[4];
        this.ivCenter = (ImageView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Done after mapBindings so the layout tag is still present while the tree is walked.
        this.rootLayout.setTag(null);
        this.rvAround = (RecyclerView) bindings[6];
        this.toolCity = (TextView) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        // Associates the binding with the root so it can be looked up from that view afterwards.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling never holds this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                // Any nonzero value counts as pending, so both the initial -1 and the value 1
                // return true.
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = false;
        // Every variable id is refused, so setting a variable on this binding changes nothing.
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
            // Resets the flags to 0 so hasPendingBindings turns false. Nothing else happens in the
            // pass.
            this.dirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySetAddressMapBinding>inflate(inflater, R.layout.activity_set_address_map, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Skips DataBindingUtil.inflate and binds the freshly inflated view directly through bind.
        return bind(inflater.inflate(R.layout.activity_set_address_map, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySetAddressMapBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout that has not yet been bound carries the expected
        // tag.
        if (!"layout/activity_set_address_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetAddressMapBinding(bindingComponent, view);
    }
}
