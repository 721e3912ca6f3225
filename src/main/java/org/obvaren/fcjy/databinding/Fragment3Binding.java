/*
 * Gives typed access to the views of the fragment3 layout, including a search row, an expandable
 * list, a refresh layout and a product RecyclerView. The inflate and bind methods all construct
 * the binding. The constructor gets a 12-slot array from one mapBindings walk, with slots fixed by
 * sViewsWithIds, and casts each slot into a field. No variables or observed fields are declared,
 * so the flag methods only mark that a rebind is pending, and executeBindings resets the mark.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import org.obvaren.fcjy.R;

public class Fragment3Binding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Ids take slots 1 to 11. Slot 0 is reserved for the root, which gives 12 slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.line_top, 2);
        sViewsWithIds.put(R.id.btn_fenlei, 3);
        sViewsWithIds.put(R.id.edittext, 4);
        sViewsWithIds.put(R.id.btn_saoyisao, 5);
        sViewsWithIds.put(R.id.expandlist, 6);
        sViewsWithIds.put(R.id.liner, 7);
        sViewsWithIds.put(R.id.refresh, 8);
        sViewsWithIds.put(R.id.scrollView, 9);
        sViewsWithIds.put(R.id.ivCarousel, 10);
        sViewsWithIds.put(R.id.rvProduct, 11);
    }
    // views
    public final android.widget.ImageView btnFenlei;
    public final android.widget.ImageView btnSaoyisao;
    public final com.custom.DrawableCenterEditText edittext;
    public final android.widget.ExpandableListView expandlist;
    public final com.custom.ImageCycleViewHome1 ivCarousel;
    public final android.widget.LinearLayout lineTop;
    public final android.widget.LinearLayout liner;
    private final android.widget.LinearLayout mboundView0;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.support.v7.widget.RecyclerView rvProduct;
    public final com.custom.RecycerScrollView scrollView;
    public final android.support.v7.widget.Toolbar toolbar;

    /**
     * Begins at -1 so that hasPendingBindings is true before the constructor calls invalidateAll,
     * which sets it to 0x1L.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any non-zero value counts as pending until executeBindings zeroes it.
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
     * No variables are declared, so every id is rejected with false.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were given to the super constructor, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and reset happen under the lock that invalidateAll also takes. No bound expressions
        // follow the reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static Fragment3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to DataBindingUtil, which inflates fragment3 with the given parent and returns
     * this binding for its root.
     */
    public static Fragment3Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Fragment3Binding)android.databinding.DataBindingUtil.<Fragment3Binding>inflate(inflater, org.obvaren.fcjy.R.layout.fragment3, root, attachToRoot, bindingComponent);
    }
    public static Fragment3Binding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and unattached, then checks the root tag in bind.
     */
    public static Fragment3Binding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.fragment3, null, false), bindingComponent);
    }
    public static Fragment3Binding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Fragment3Binding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's tag, or with a null tag, makes bind throw a
        // RuntimeException that shows the tag found.
        if (!"layout/fragment3_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Fragment3Binding(bindingComponent, view);
    }
    public Fragment3Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 slots: the root plus the 11 mapped ids. sIncludes is null because nothing is
        // included.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        // Casts follow the slot numbers in sViewsWithIds. A mismatched view type fails here with
        // ClassCastException.
        this.btnFenlei = (android.widget.ImageView) bindings[3];
        this.btnSaoyisao = (android.widget.ImageView) bindings[5];
        this.edittext = (com.custom.DrawableCenterEditText) bindings[4];
        this.expandlist = (android.widget.ExpandableListView) bindings[6];
        this.ivCarousel = (com.custom.ImageCycleViewHome1) bindings[10];
        this.lineTop = (android.widget.LinearLayout) bindings[2];
        this.liner = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag stores this binding there.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[8];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[11];
        this.scrollView = (com.custom.RecycerScrollView) bindings[9];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }
}
