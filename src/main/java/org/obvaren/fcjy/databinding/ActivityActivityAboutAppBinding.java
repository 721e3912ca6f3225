/*
 * Binds the views of the activity_activity_about_app layout to public final fields, so an activity
 * can use them without findViewById. The static id table gives each view with an id a slot in the
 * array that mapBindings fills, and the constructor casts each slot to its field. Every inflate
 * and bind overload ends in bind(View, DataBindingComponent), which checks the root's layout tag
 * before constructing. No variables exist, so a rebind only clears the dirty flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class ActivityActivityAboutAppBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 to 10.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_logo, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
        sViewsWithIds.put(R.id.customer_tel, 4);
        sViewsWithIds.put(R.id.customer_telephone, 5);
        sViewsWithIds.put(R.id.about_us, 6);
        sViewsWithIds.put(R.id.feedback, 7);
        sViewsWithIds.put(R.id.rvguide, 8);
        sViewsWithIds.put(R.id.btn_out_login, 9);
        sViewsWithIds.put(R.id.tv_copyright, 10);
    }

    public final RelativeLayout aboutUs;
    public final Button btnOutLogin;
    public final RelativeLayout customerTel;
    public final TextView customerTelephone;
    public final RelativeLayout feedback;
    public final ImageView ivLogo;
    public final Toolbar toolbar;
    public final TextView tvCopyright;
    public final TextView tvVersion;
    private final LinearLayout mboundView0;
    public final RelativeLayout rvguide;
    /**
     * Starts as -1, with all bits set, until invalidateAll in the constructor sets the single flag
     * 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityActivityAboutAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 11 covers the root slot plus the ten id slots; it must exceed the highest
        // index in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.aboutUs = (RelativeLayout) bindings[6];
        this.btnOutLogin = (Button) bindings[9];
        this.customerTel = (RelativeLayout) bindings[4];
        this.customerTelephone = (TextView) bindings[5];
        this.feedback = (RelativeLayout) bindings[7];
        this.ivLogo = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind already checked; setRootTag then ties this binding to
        // the root view.
        this.mboundView0.setTag(null);
        this.rvguide = (RelativeLayout) bindings[8];
        this.toolbar = (Toolbar) bindings[1];
        this.tvCopyright = (TextView) bindings[10];
        this.tvVersion = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the flags in one locked step; with no expressions, nothing else is
            // updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityActivityAboutAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAboutAppBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityActivityAboutAppBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_activity_about_app, root, attachToRoot, bindingComponent);
    }

    public static ActivityActivityAboutAppBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAboutAppBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes the new root through bind's
        // tag check.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_activity_about_app, null, false), bindingComponent);
    }

    public static ActivityActivityAboutAppBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAboutAppBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not the root of this layout, such as the root of another layout, lacks
        // this tag, and bind throws a RuntimeException naming the tag it found.
        if (!"layout/activity_activity_about_app_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivityAboutAppBinding(bindingComponent, view);
    }
}
