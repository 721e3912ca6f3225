/*
 * Gives typed access to the views of the activity_company_contact_my layout: edit and text fields,
 * a toolbar with a button, and a header image inside a ZoomScrollView. A static id table assigns
 * slots, and the constructor maps the tree once and casts each slot into a field. The factories
 * either inflate through DataBindingUtil or inflate detached and then validate the root tag in
 * bind. No variables are declared, so the dirty mask only records whether a rebind is pending.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyContactMyBinding extends ViewDataBinding {
    /**
     * Null: this layout has no included layouts to bind.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings, using slots 1 to 18; slot 0 is always the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.zsvView, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.relayout, 5);
        sViewsWithIds.put(R.id.frameLayout, 6);
        sViewsWithIds.put(R.id.ivHead, 7);
        sViewsWithIds.put(R.id.tvName, 8);
        sViewsWithIds.put(R.id.etCompanyName, 9);
        sViewsWithIds.put(R.id.etAddress, 10);
        sViewsWithIds.put(R.id.etContactMy, 11);
        sViewsWithIds.put(R.id.llPhone1, 12);
        sViewsWithIds.put(R.id.etPhone1, 13);
        sViewsWithIds.put(R.id.llPhone2, 14);
        sViewsWithIds.put(R.id.etPhone2, 15);
        sViewsWithIds.put(R.id.etWinxin, 16);
        sViewsWithIds.put(R.id.llWebsite, 17);
        sViewsWithIds.put(R.id.etWebsite, 18);
    }
    // views
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etCompanyName;
    public final android.widget.EditText etContactMy;
    public final android.widget.TextView etPhone1;
    public final android.widget.TextView etPhone2;
    public final android.widget.TextView etWebsite;
    public final android.widget.EditText etWinxin;
    public final android.widget.FrameLayout frameLayout;
    public final com.custom.RoundImageView ivHead;
    public final android.widget.ImageView ivImage;
    public final android.widget.LinearLayout llPhone1;
    public final android.widget.LinearLayout llPhone2;
    public final android.widget.LinearLayout llWebsite;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout relayout;
    public final android.widget.Button toButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvName;
    public final com.custom.ZoomScrollView zsvView;

    public ActivityCompanyContactMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots: 18 ids plus the root at 0. For example, R.id.etPhone1 was put at 13, so
        // bindings[13] becomes etPhone1. The count must grow with the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.etAddress = (android.widget.EditText) bindings[10];
        this.etCompanyName = (android.widget.EditText) bindings[9];
        this.etContactMy = (android.widget.EditText) bindings[11];
        // These three fields are typed TextView, not EditText. The layout views at slots 13, 15
        // and 18 need only be TextView or a subclass of it; any other type throws
        // ClassCastException here.
        this.etPhone1 = (android.widget.TextView) bindings[13];
        this.etPhone2 = (android.widget.TextView) bindings[15];
        this.etWebsite = (android.widget.TextView) bindings[18];
        this.etWinxin = (android.widget.EditText) bindings[16];
        this.frameLayout = (android.widget.FrameLayout) bindings[6];
        this.ivHead = (com.custom.RoundImageView) bindings[7];
        this.ivImage = (android.widget.ImageView) bindings[4];
        this.llPhone1 = (android.widget.LinearLayout) bindings[12];
        this.llPhone2 = (android.widget.LinearLayout) bindings[14];
        this.llWebsite = (android.widget.LinearLayout) bindings[17];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root here is a LinearLayout. Clearing its tag drops the layout marker that bind
        // validated.
        this.mboundView0.setTag(null);
        this.relayout = (android.widget.RelativeLayout) bindings[5];
        this.toButton = (android.widget.Button) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvName = (android.widget.TextView) bindings[8];
        this.zsvView = (com.custom.ZoomScrollView) bindings[3];
        setRootTag(root);
        // Leaves the mask at 1, so a first rebind is pending as soon as the binding exists.
        invalidateAll();
    }

    /**
     * Nonzero means a rebind is pending. The initial -1 is overwritten with 1 by the constructor.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every write to the mask happens under the binding's monitor.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the library.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True for any set bit; false only after executeBindings has zeroed the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // No variable ids exist for this layout, so every call returns false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the pending bits in one locked step. There are no expressions to
            // apply afterward.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityCompanyContactMyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyContactMyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The cast assumes DataBindingUtil maps activity_company_contact_my to this class.
        return (ActivityCompanyContactMyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company_contact_my, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompanyContactMyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyContactMyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the tag in bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company_contact_my, null, false), bindingComponent);
    }
    public static ActivityCompanyContactMyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyContactMyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag is not exactly "layout/activity_company_contact_my_0" by
        // throwing a RuntimeException. A null tag is handled, because equals is called on the
        // literal.
        if (!"layout/activity_company_contact_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyContactMyBinding(bindingComponent, view);
    }
}
