/*
 * Gives typed access to the views of the fragment1 layout, which is mostly a set of buttons around
 * a toolbar and two image cycle views. The inflate and bind overloads all reach the constructor.
 * The constructor has mapBindings fill a 19-slot array from one tree walk, with slots set by
 * sViewsWithIds, and casts each slot into a public final field. No variables or observed fields
 * exist, so the dirty flags only mark a pending rebind, and executeBindings just resets them.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import org.obvaren.fcjy.R;

public class Fragment1Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 belongs to the root. The 18 ids below take slots 1 to 18, which is why the array
        // needs 19 entries.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.mCycleview, 2);
        sViewsWithIds.put(R.id.mBtn3, 3);
        sViewsWithIds.put(R.id.tvAdd1, 4);
        sViewsWithIds.put(R.id.mBtn7, 5);
        sViewsWithIds.put(R.id.mBtn, 6);
        sViewsWithIds.put(R.id.company, 7);
        sViewsWithIds.put(R.id.mBtn1, 8);
        sViewsWithIds.put(R.id.mBtn2, 9);
        sViewsWithIds.put(R.id.mBtn4, 10);
        sViewsWithIds.put(R.id.QRcode, 11);
        sViewsWithIds.put(R.id.zxing, 12);
        sViewsWithIds.put(R.id.btn6, 13);
        sViewsWithIds.put(R.id.searchbar, 14);
        sViewsWithIds.put(R.id.outlg, 15);
        sViewsWithIds.put(R.id.dialog, 16);
        sViewsWithIds.put(R.id.shop, 17);
        sViewsWithIds.put(R.id.mImageCycleView, 18);
    }
    // views
    public final android.widget.Button QRcode;
    public final android.widget.Button btn6;
    public final android.widget.Button company;
    public final android.widget.Button dialog;
    public final android.widget.Button mBtn;
    public final android.widget.Button mBtn1;
    public final android.widget.Button mBtn2;
    /**
     * mBtn3 and tvAdd1 are typed TextView, unlike the Button fields around them, so callers get
     * only TextView methods through them.
     */
    public final android.widget.TextView mBtn3;
    public final android.widget.Button mBtn4;
    public final android.widget.Button mBtn7;
    public final com.custom.ImageCycleViewMain mCycleview;
    public final com.custom.ImageCycleView mImageCycleView;
    /**
     * Root container, kept private. Callers reach it through the binding's root view.
     */
    private final com.custom.RecycerScrollView mboundView0;
    public final android.widget.Button outlg;
    public final android.widget.Button searchbar;
    public final android.widget.Button shop;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvAdd1;
    public final android.widget.Button zxing;

    /**
     * Set to -1 (all bits) so the binding reads as pending from the start. The constructor's
     * invalidateAll then sets it to 0x1L.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1L is the only flag value this class sets. Any non-zero value keeps
                // hasPendingBindings true until executeBindings clears it.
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

    /**
     * With no declared variables, every id is refused and the value is dropped.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor is told about 0 observed fields, so this always reports that
        // nothing changed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock that invalidateAll uses keeps the two from
        // interleaving. No expressions exist to apply afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static Fragment1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates fragment1 into the given parent and returns the binding attached to
     * its root.
     */
    public static Fragment1Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Fragment1Binding)android.databinding.DataBindingUtil.<Fragment1Binding>inflate(inflater, org.obvaren.fcjy.R.layout.fragment1, root, attachToRoot, bindingComponent);
    }
    public static Fragment1Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then validates the root tag through bind.
     */
    public static Fragment1Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.fragment1, null, false), bindingComponent);
    }
    public static Fragment1Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Fragment1Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's root tag is accepted. Any other tag, null included, throws a
        // RuntimeException that prints the tag it found.
        if (!"layout/fragment1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment1Binding(bindingComponent, view);
    }
    public Fragment1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 is the root slot plus the 18 ids in sViewsWithIds. No included layouts are bound, so
        // sIncludes is null.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        // The casts rely on the slot numbers above. A view of another type under a mapped id makes
        // construction fail with ClassCastException.
        this.QRcode = (android.widget.Button) bindings[11];
        this.btn6 = (android.widget.Button) bindings[13];
        this.company = (android.widget.Button) bindings[7];
        this.dialog = (android.widget.Button) bindings[16];
        this.mBtn = (android.widget.Button) bindings[6];
        this.mBtn1 = (android.widget.Button) bindings[8];
        this.mBtn2 = (android.widget.Button) bindings[9];
        this.mBtn3 = (android.widget.TextView) bindings[3];
        this.mBtn4 = (android.widget.Button) bindings[10];
        this.mBtn7 = (android.widget.Button) bindings[5];
        this.mCycleview = (com.custom.ImageCycleViewMain) bindings[2];
        this.mImageCycleView = (com.custom.ImageCycleView) bindings[18];
        this.mboundView0 = (com.custom.RecycerScrollView) bindings[0];
        // Removes the layout marker tag from the root. setRootTag then records this binding on it.
        this.mboundView0.setTag(null);
        this.outlg = (android.widget.Button) bindings[15];
        this.searchbar = (android.widget.Button) bindings[14];
        this.shop = (android.widget.Button) bindings[17];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvAdd1 = (android.widget.TextView) bindings[4];
        this.zxing = (android.widget.Button) bindings[12];
        setRootTag(root);
        // Requests the first rebind, which runs executeBindings.
        invalidateAll();
    }
}
