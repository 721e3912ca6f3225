/*
 * Gives typed access to the views of the fragment_home1 layout, which has no bound variables.
 * Callers get an instance only through the static inflate and bind helpers, and bind accepts a
 * root whose tag names this layout. The constructor lets mapBindings gather the 18 id-tagged views
 * plus the root into one array in a single pass over the tree, then casts each slot into a public
 * final field. Dirty state is one bit, set by invalidateAll and taken by executeBindings, which
 * has no view updates to make.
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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.ImageCycleViewHome2;
import com.custom.MarqueeView;
import com.custom.RecycerScrollView;

import org.obvaren.fcjy.R;

public class FragmentHome1Binding extends ViewDataBinding {

    /**
     * No included layouts here, so null is passed on to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is the root, so numbering starts at 1 and ends at
     * 18.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.IvLoc, 2);
        sViewsWithIds.put(R.id.tvToolBar, 3);
        sViewsWithIds.put(R.id.IvSeeks, 4);
        sViewsWithIds.put(R.id.refresh, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.ivCarousel, 7);
        sViewsWithIds.put(R.id.rvCategory, 8);
        sViewsWithIds.put(R.id.llTop, 9);
        sViewsWithIds.put(R.id.viewfli, 10);
        sViewsWithIds.put(R.id.llnews, 11);
        sViewsWithIds.put(R.id.rvInformation, 12);
        sViewsWithIds.put(R.id.llCompany, 13);
        sViewsWithIds.put(R.id.rvBrand, 14);
        sViewsWithIds.put(R.id.llNedd, 15);
        sViewsWithIds.put(R.id.rvNedd, 16);
        sViewsWithIds.put(R.id.llProduct, 17);
        sViewsWithIds.put(R.id.rvProduct, 18);
    }
    // views
    public final android.widget.ImageView IvLoc;
    public final android.widget.ImageView IvSeeks;
    public final com.custom.ImageCycleViewHome2 ivCarousel;
    public final android.widget.LinearLayout llCompany;
    public final android.widget.LinearLayout llNedd;
    public final android.widget.LinearLayout llProduct;
    public final android.widget.LinearLayout llTop;
    public final android.widget.LinearLayout llnews;
    /**
     * Root LinearLayout, slot 0; private because it is only used to reset its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.support.v7.widget.RecyclerView rvBrand;
    public final android.support.v7.widget.RecyclerView rvCategory;
    public final android.support.v7.widget.RecyclerView rvInformation;
    public final android.support.v7.widget.RecyclerView rvNedd;
    public final android.support.v7.widget.RecyclerView rvProduct;
    public final com.custom.RecycerScrollView scrollView;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvToolBar;
    public final com.custom.MarqueeView viewfli;

    /**
     * Passes 0 observed fields to super, matching an onFieldChange that always returns false.
     */
    public FragmentHome1Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 19 slots cover the root and the 18 ids above; sizing it below the highest id would leave
        // no slot for that view. A view of the wrong class under a listed id makes its cast below
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.IvLoc = (android.widget.ImageView) bindings[2];
        this.IvSeeks = (android.widget.ImageView) bindings[4];
        this.ivCarousel = (com.custom.ImageCycleViewHome2) bindings[7];
        this.llCompany = (android.widget.LinearLayout) bindings[13];
        this.llNedd = (android.widget.LinearLayout) bindings[15];
        this.llProduct = (android.widget.LinearLayout) bindings[17];
        this.llTop = (android.widget.LinearLayout) bindings[9];
        this.llnews = (android.widget.LinearLayout) bindings[11];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removing the layout tag means bind on this same root view throws afterwards, because the
        // tag check no longer matches.
        this.mboundView0.setTag(null);
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[5];
        this.rvBrand = (android.support.v7.widget.RecyclerView) bindings[14];
        this.rvCategory = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvInformation = (android.support.v7.widget.RecyclerView) bindings[12];
        this.rvNedd = (android.support.v7.widget.RecyclerView) bindings[16];
        this.rvProduct = (android.support.v7.widget.RecyclerView) bindings[18];
        this.scrollView = (com.custom.RecycerScrollView) bindings[6];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvToolBar = (android.widget.TextView) bindings[3];
        this.viewfli = (com.custom.MarqueeView) bindings[10];
        // Attaches the binding to the root so DataBindingUtil.getBinding can return it from the
        // view.
        setRootTag(root);
        // Runs after all fields are set, so the first scheduled pass sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the only bit, covering the whole layout; it overwrites the
                // all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        // Defers the actual pass; executeBindings is not called on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True from construction until executeBindings clears the flags.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can reach this method.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock so a concurrent invalidateAll is not lost;
        // the copy is never read, since nothing is bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentHome1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil, which may be null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHome1Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Routing through DataBindingUtil with the real parent lets the root take layout params
        // from it, whether or not it is attached.
        return DataBindingUtil.<FragmentHome1Binding>inflate(inflater, R.layout.fragment_home1, root, attachToRoot, bindingComponent);
    }

    public static FragmentHome1Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHome1Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // With a null parent the root's XML layout params are dropped; bind then checks the
        // inflated root's tag.
        return bind(inflater.inflate(R.layout.fragment_home1, null, false), bindingComponent);
    }

    public static FragmentHome1Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHome1Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a view from any other layout, for an untagged view (equals on null is false),
        // and for a root already bound once.
        if (!"layout/fragment_home1_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHome1Binding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
