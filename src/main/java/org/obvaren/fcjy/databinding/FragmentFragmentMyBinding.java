/*
 * Binds the fragment_fragment_my layout to typed, final view references and accepts no data
 * variables. A static inflate or bind call checks the root view's layout tag and then builds the
 * binding. The constructor has mapBindings walk the view tree once, filling an array whose slots
 * follow the id table below, and casts each slot into its field. A single dirty bit stands for the
 * whole layout: construction sets it, and executeBindings clears it without writing anything to
 * the views.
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

import com.custom.IlistView;
import com.custom.MyScrollView;
import com.custom.RoundImageView;

import org.obvaren.fcjy.R;

public class FragmentFragmentMyBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
     * are numbered from 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.TvNum, 3);
        sViewsWithIds.put(R.id.myScroll, 4);
        sViewsWithIds.put(R.id.rl_person_data, 5);
        sViewsWithIds.put(R.id.my_head_pic, 6);
        sViewsWithIds.put(R.id.my_username, 7);
        sViewsWithIds.put(R.id.my_company_name, 8);
        sViewsWithIds.put(R.id.my_listview, 9);
        sViewsWithIds.put(R.id.my_gridview, 10);
        sViewsWithIds.put(R.id.views_background, 11);
    }
    // views
    public final android.widget.TextView TvNum;
    /**
     * The root LinearLayout in slot 0; it stays private and is only touched to clear its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.ImageView message;
    public final android.widget.TextView myCompanyName;
    public final android.support.v7.widget.RecyclerView myGridview;
    public final com.custom.RoundImageView myHeadPic;
    public final com.custom.IlistView myListview;
    public final com.custom.MyScrollView myScroll;
    public final android.widget.TextView myUsername;
    public final android.widget.RelativeLayout rlPersonData;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView viewsBackground;

    /**
     * The 0 passed to super is the count of observed local fields, which is why onFieldChange
     * never has anything to report.
     */
    public FragmentFragmentMyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 is the slot count: the root plus the 11 ids above. If a view under one of those ids
        // has another class, the matching cast below throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.TvNum = (android.widget.TextView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root, so a later bind call on this same view fails the tag
        // check and throws.
        this.mboundView0.setTag(null);
        this.message = (android.widget.ImageView) bindings[2];
        this.myCompanyName = (android.widget.TextView) bindings[8];
        this.myGridview = (android.support.v7.widget.RecyclerView) bindings[10];
        this.myHeadPic = (com.custom.RoundImageView) bindings[6];
        this.myListview = (com.custom.IlistView) bindings[9];
        this.myScroll = (com.custom.MyScrollView) bindings[4];
        this.myUsername = (android.widget.TextView) bindings[7];
        this.rlPersonData = (android.widget.RelativeLayout) bindings[5];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.viewsBackground = (android.widget.TextView) bindings[11];
        // Stores this binding on the root view so DataBindingUtil.getBinding can look it up later.
        setRootTag(root);
        // Marks the layout dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 0, the one whole-layout bit, replacing the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Queues executeBindings for a later pass instead of running it on this call.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the same lock that invalidateAll and hasPendingBindings
        // use, so pending work is seen once; no view changes follow.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default component kept by DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The parent is passed through, so the root gets layout params from it even when
        // attachToRoot is false.
        return DataBindingUtil.<FragmentFragmentMyBinding>inflate(inflater, R.layout.fragment_fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's XML layout params are not resolved; the tag check
        // in bind then runs on the result.
        return bind(inflater.inflate(R.layout.fragment_fragment_my, null, false), bindingComponent);
    }

    public static FragmentFragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentFragmentMyBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, including one with no tag, since equals
        // on null is false.
        if (!"layout/fragment_fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFragmentMyBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
