/*
 * Gives typed access to the views of the activity_company layout so callers need no view lookups.
 * The static table gives each view id a slot in an array. The constructor has the library walk the
 * inflated tree once and fill those slots, then casts each slot into its field. The bind factories
 * check the root's tag before calling that constructor. The layout declares no variables, so the
 * dirty-flag methods only set and clear one pending-rebind bit and never write to a view.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyBinding extends ViewDataBinding {
    /**
     * Null because the layout includes no other layouts, so mapBindings creates no nested
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings returns. Slot 0 is kept for the
     * root, so the indexes here run from 1 to 24.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.frameLayout, 3);
        sViewsWithIds.put(R.id.ivHead, 4);
        sViewsWithIds.put(R.id.tvCompanyName, 5);
        sViewsWithIds.put(R.id.btnEditCode, 6);
        sViewsWithIds.put(R.id.rvGridView, 7);
        sViewsWithIds.put(R.id.rlProduct, 8);
        sViewsWithIds.put(R.id.rvHListView, 9);
        sViewsWithIds.put(R.id.rlCompany, 10);
        sViewsWithIds.put(R.id.tvIntroduction, 11);
        sViewsWithIds.put(R.id.rlMy, 12);
        sViewsWithIds.put(R.id.tvAddress, 13);
        sViewsWithIds.put(R.id.llPhone, 14);
        sViewsWithIds.put(R.id.tvTelephone, 15);
        sViewsWithIds.put(R.id.toolbars, 16);
        sViewsWithIds.put(R.id.ivCollec, 17);
        sViewsWithIds.put(R.id.ivShare, 18);
        sViewsWithIds.put(R.id.llBottom, 19);
        sViewsWithIds.put(R.id.tvHome, 20);
        sViewsWithIds.put(R.id.tvPhone, 21);
        sViewsWithIds.put(R.id.tvMessage, 22);
        sViewsWithIds.put(R.id.tvLoc, 23);
        sViewsWithIds.put(R.id.tvShare, 24);
    }
    // views
    public final android.widget.Button btnEditCode;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ImageView ivCollec;
    public final com.custom.RoundImageView ivHead;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivShare;
    public final android.widget.LinearLayout llBottom;
    public final android.widget.LinearLayout llPhone;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlCompany;
    public final android.widget.RelativeLayout rlMy;
    public final android.widget.RelativeLayout rlProduct;
    public final android.support.v7.widget.RecyclerView rvGridView;
    public final android.support.v7.widget.RecyclerView rvHListView;
    public final android.support.v7.widget.Toolbar toolbars;
    public final android.widget.TextView tvAddress;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvHome;
    public final android.widget.TextView tvIntroduction;
    public final android.widget.TextView tvLoc;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvShare;
    public final android.widget.TextView tvTelephone;
    public final com.custom.ZoomScrollView zsvView;

    public ActivityCompanyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 25 is the array length: the 24 ids above plus slot 0 for the root. For example,
        // R.id.btnEditCode was put at 6, so bindings[6] holds that Button. Adding an id to the
        // table means raising this count to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        // Each cast must match the view type declared in the layout; a mismatch throws
        // ClassCastException while the binding is built.
        this.btnEditCode = (android.widget.Button) bindings[6];
        this.frameLayout = (android.widget.FrameLayout) bindings[3];
        this.ivCollec = (android.widget.ImageView) bindings[17];
        this.ivHead = (com.custom.RoundImageView) bindings[4];
        this.ivImage = (android.widget.ImageView) bindings[2];
        this.ivShare = (android.widget.ImageView) bindings[18];
        this.llBottom = (android.widget.LinearLayout) bindings[19];
        this.llPhone = (android.widget.LinearLayout) bindings[14];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Slot 0 is the inflated root itself. Clearing its tag removes the
        // "layout/activity_company_0" marker that bind checked; setRootTag below then ties this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.rlCompany = (android.widget.RelativeLayout) bindings[10];
        this.rlMy = (android.widget.RelativeLayout) bindings[12];
        this.rlProduct = (android.widget.RelativeLayout) bindings[8];
        this.rvGridView = (android.support.v7.widget.RecyclerView) bindings[7];
        this.rvHListView = (android.support.v7.widget.RecyclerView) bindings[9];
        this.toolbars = (android.support.v7.widget.Toolbar) bindings[16];
        this.tvAddress = (android.widget.TextView) bindings[13];
        this.tvCompanyName = (android.widget.TextView) bindings[5];
        this.tvHome = (android.widget.TextView) bindings[20];
        this.tvIntroduction = (android.widget.TextView) bindings[11];
        this.tvLoc = (android.widget.TextView) bindings[23];
        this.tvMessage = (android.widget.TextView) bindings[22];
        this.tvPhone = (android.widget.TextView) bindings[21];
        this.tvShare = (android.widget.TextView) bindings[24];
        this.tvTelephone = (android.widget.TextView) bindings[15];
        this.zsvView = (com.custom.ZoomScrollView) bindings[1];
        setRootTag(root);
        // Marks a rebind as pending at once. The field initializer for mDirtyFlags has already run
        // by now, so the value left is 1, not -1.
        invalidateAll();
    }

    /**
     * Bitmask of work waiting for a rebind; any nonzero value means pending. It starts at -1 (all
     * bits set) and the constructor's invalidateAll call resets it to 1.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        // Holds the binding's own monitor, the same lock that hasPendingBindings and
        // executeBindings take.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After executeBindings zeroes the mask, this returns false until
            // invalidateAll runs again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and zeroes the mask in one locked step, so an invalidateAll arriving afterward
            // sets a fresh bit. No binding expressions follow, so clearing the mask is the
            // method's whole effect.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated tree is added to root. The result is cast, so
        // this layout must produce this binding class.
        return (ActivityCompanyBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompanyBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag and builds the
        // binding through bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company, null, false), bindingComponent);
    }
    public static ActivityCompanyBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_company_0" is accepted. Any other tag, null
        // included, throws a RuntimeException that names the tag found. Calling equals on the
        // literal keeps a null tag from causing a NullPointerException.
        if (!"layout/activity_company_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyBinding(bindingComponent, view);
    }
}
