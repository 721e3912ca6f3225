/*
 * Holds direct references to the views of the activity_overlay_map layout, which combines a map, a
 * sliding drawer and a navigation list. The static table maps each view id to a slot. The
 * constructor has the library walk the inflated tree once into an array, then casts each slot to
 * its typed field. The inflate and bind factories all end in that constructor, and bind() accepts
 * only a root whose tag names this layout. The layout has no variables, so the dirty-flag methods
 * only track and clear a pending-rebind flag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.maps2d.MapView;
import com.view.WrappingSlidingDrawer;

import org.obvaren.fcjy.R;

public class ActivityOverlayMapBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the array built by mapBindings; filled once in the static
     * block below.
     */
    private static final SparseIntArray sViewsWithIds;
    public final RelativeLayout bar;
    public final LinearLayout bom;
    public final LinearLayout content;
    /**
     * Nonzero means a rebind is pending; guarded by this object's monitor.
     */
    private long mDirtyFlags;
    public final MapView gMapView;
    public final RelativeLayout handle;
    public final ImageView ivCenter;
    public final ImageView ivLoc;
    public final ImageView ivLook;
    public final ImageView ivLook2;
    public final LinearLayout lookdetail;
    /**
     * The layout's root view, kept so its tag can be cleared; it has no id entry and sits in slot
     * 0.
     */
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlLoc;
    public final LinearLayout rltitle1;
    public final RelativeLayout rltitle2;
    public final RecyclerView rvNav;
    public final TextView toolCity;
    public final Toolbar toolbar;
    public final TextView tvLook;
    public final TextView tvLook2;
    public final WrappingSlidingDrawer wp;

    static {
        // Slots start at 1 because slot 0 holds the root; for example R.id.rvNav goes to slot 19,
        // the highest.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.bar,1);
        sViewsWithIds.put(R.id.toolbar,2);
        sViewsWithIds.put(R.id.toolCity,3);
        sViewsWithIds.put(R.id.gMapView,4);
        sViewsWithIds.put(R.id.rl_loc,5);
        sViewsWithIds.put(R.id.ivLoc,6);
        sViewsWithIds.put(R.id.iv_center,7);
        sViewsWithIds.put(R.id.wp,8);
        sViewsWithIds.put(R.id.handle,9);
        sViewsWithIds.put(R.id.rltitle1,10);
        sViewsWithIds.put(R.id.iv_look,11);
        sViewsWithIds.put(R.id.tv_look,12);
        sViewsWithIds.put(R.id.content,13);
        sViewsWithIds.put(R.id.bom,14);
        sViewsWithIds.put(R.id.rltitle2,15);
        sViewsWithIds.put(R.id.lookdetail,16);
        sViewsWithIds.put(R.id.iv_look2,17);
        sViewsWithIds.put(R.id.tv_look2,18);
        sViewsWithIds.put(R.id.rvNav,19);
    }

    public ActivityOverlayMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The array length 20 must exceed the highest slot in sViewsWithIds, 19; a view given slot
        // 20 without raising this count would not fit.
        Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.bar = (RelativeLayout) bindings[1];
        this.bom = (LinearLayout) bindings[14];
        this.content = (LinearLayout) bindings[13];
        this.gMapView = (MapView) bindings[4];
        this.handle = (RelativeLayout) bindings[9];
        this.ivCenter = (ImageView) bindings[7];
        this.ivLoc = (ImageView) bindings[6];
        this.ivLook = (ImageView) bindings[11];
        this.ivLook2 = (ImageView) bindings[17];
        this.lookdetail = (LinearLayout) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag checked by bind(), so calling bind() again on the same root view
        // throws.
        this.mboundView0.setTag(null);
        this.rlLoc = (RelativeLayout) bindings[5];
        this.rltitle1 = (LinearLayout) bindings[10];
        this.rltitle2 = (RelativeLayout) bindings[15];
        this.rvNav = (RecyclerView) bindings[19];
        this.toolCity = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvLook = (TextView) bindings[12];
        this.tvLook2 = (TextView) bindings[18];
        this.wp = (WrappingSlidingDrawer) bindings[8];
        // Links this binding to the root view so the library can find it from the view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 under the lock, then asks the library to schedule executeBindings, which
     * clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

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
     * Returns false for every id, since the layout declares no variables to set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flag to 0; with no variables or expressions there is nothing to write to the
     * views.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Delegates through DataBindingUtil, which inflates the layout under the given parent and
     * builds this binding for it.
     */
    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOverlayMapBinding) DataBindingUtil.inflate(inflater, R.layout.activity_overlay_map, root, attachToRoot, bindingComponent);
    }

    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind(), so the tag check
     * still applies.
     */
    public static ActivityOverlayMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_overlay_map, null, false), bindingComponent);
    }

    public static ActivityOverlayMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOverlayMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is placed on the root of this layout; any other root, or a root whose tag an
        // earlier binding already cleared, falls to the exception.
        if ("layout/activity_overlay_map_0".equals(view.getTag())) {
            return new ActivityOverlayMapBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
