/*
 * Holds typed references to the views of the activity_advertisement layout, whose root is a
 * LinearLayout. mapBindings fills an 11-slot array in which slot 0 is the root and slots 1 to 10
 * come from the id table, and the constructor casts each slot into its field. The inflate
 * overloads and bind lead to the constructor, and bind first checks the root tag. No data is
 * bound, so mDirtyFlags only marks whether a rebind is pending, and it is changed only while
 * holding the lock on this.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityAdvertisementBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // For example R.id.viewpager maps to 8, so bindings[8] is cast to ViewPager for the
        // viewpager field. There are 10 ids in slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvadvertisement, 1);
        sViewsWithIds.put(R.id.IvImagead, 2);
        sViewsWithIds.put(R.id.flskip, 3);
        sViewsWithIds.put(R.id.tvTime, 4);
        sViewsWithIds.put(R.id.layout, 5);
        sViewsWithIds.put(R.id.TvAppName, 6);
        sViewsWithIds.put(R.id.rvguide, 7);
        sViewsWithIds.put(R.id.viewpager, 8);
        sViewsWithIds.put(R.id.indicator, 9);
        sViewsWithIds.put(R.id.btn, 10);
    }
    // views
    @NonNull
    public final android.widget.ImageView IvImagead;
    @NonNull
    public final android.widget.TextView TvAppName;
    @NonNull
    public final android.widget.Button btn;
    @NonNull
    public final android.widget.FrameLayout flskip;
    @NonNull
    public final com.view.CircleIndicator indicator;
    @NonNull
    public final android.widget.LinearLayout layout;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rvadvertisement;
    @NonNull
    public final android.widget.RelativeLayout rvguide;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    /**
     * The -1L start makes hasPendingBindings true from the moment the object exists.
     */
    private long mDirtyFlags = -1L;
    public ActivityAdvertisementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 11 is the ten ids plus the root's slot 0.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.IvImagead = (android.widget.ImageView) bindings[2];
        this.TvAppName = (android.widget.TextView) bindings[6];
        this.btn = (android.widget.Button) bindings[10];
        this.flskip = (android.widget.FrameLayout) bindings[3];
        this.indicator = (com.view.CircleIndicator) bindings[9];
        this.layout = (android.widget.LinearLayout) bindings[5];
        // Slot 0 is the root, which must be a LinearLayout here or the cast throws, and its layout
        // tag is then cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvadvertisement = (android.widget.RelativeLayout) bindings[1];
        this.rvguide = (android.widget.RelativeLayout) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[8];
        // invalidateAll runs after every field is assigned and schedules the first rebind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock orders this write against the locked reads in hasPendingBindings and
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are handled, so any call returns false.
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
            // The flags are taken and zeroed in one locked step, so pending stays false until the
            // next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityAdvertisementBinding)DataBindingUtil.<ActivityAdvertisementBinding>inflate(inflater, R.layout.activity_advertisement, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdvertisementBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent, and bind then checks the root tag.
        return bind(inflater.inflate(R.layout.activity_advertisement, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAdvertisementBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must be this layout's root marker, and a null or foreign tag throws
        // RuntimeException showing the tag that was found.
        if (!"layout/activity_advertisement_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAdvertisementBinding(bindingComponent, view);
    }
}
