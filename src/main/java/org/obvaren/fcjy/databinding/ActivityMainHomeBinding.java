/*
 * Binds the activity_main_home layout, exposing its 19 id-tagged views as typed public fields with
 * no data variables or expressions. The static inflate and bind methods all reach the constructor.
 * The constructor maps the tree once through sViewsWithIds, casts each slot into a field, and
 * marks the binding dirty. The flag methods let the library schedule a rebind pass, which here
 * only resets the flags.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class ActivityMainHomeBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no nested binding layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Assigns each view id a slot from 1 to 19, with slot 0 kept for the root. A slot changed here
     * must change with the matching index in the constructor and keep the array size above the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabcontent, 1);
        sViewsWithIds.put(R.id.lin_main, 2);
        sViewsWithIds.put(R.id.reltab, 3);
        sViewsWithIds.put(R.id.mRelOne, 4);
        sViewsWithIds.put(R.id.mOne, 5);
        sViewsWithIds.put(R.id.tv_one, 6);
        sViewsWithIds.put(R.id.mRelTwo, 7);
        sViewsWithIds.put(R.id.mTwo, 8);
        sViewsWithIds.put(R.id.tv_two, 9);
        sViewsWithIds.put(R.id.mRelThree, 10);
        sViewsWithIds.put(R.id.mThree, 11);
        sViewsWithIds.put(R.id.tv_three, 12);
        sViewsWithIds.put(R.id.mRelFour, 13);
        sViewsWithIds.put(R.id.mFour, 14);
        sViewsWithIds.put(R.id.tv_four, 15);
        sViewsWithIds.put(R.id.mRelMy, 16);
        sViewsWithIds.put(R.id.mMy, 17);
        sViewsWithIds.put(R.id.tv_my, 18);
        sViewsWithIds.put(R.id.TvNum, 19);
    }

    // views
    public final TextView TvNum;
    public final LinearLayout linMain;
    public final ImageView mFour;
    public final ImageView mMy;
    public final ImageView mOne;
    public final RelativeLayout mRelFour;
    public final RelativeLayout mRelMy;
    public final RelativeLayout mRelOne;
    public final RelativeLayout mRelThree;
    public final RelativeLayout mRelTwo;
    public final ImageView mThree;
    public final ImageView mTwo;
    public final RelativeLayout reltab;
    public final FrameLayout tabcontent;
    public final TextView tvFour;
    public final TextView tvMy;
    public final TextView tvOne;
    public final TextView tvThree;
    public final TextView tvTwo;
    private final LinearLayout mboundView0;

    public ActivityMainHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 20 covers slots 0 through 19. For example, R.id.tv_my maps to 18, so that view
        // is cast into tvMy. R.id.TvNum maps to 19 and keeps its capitalized field name TvNum.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.TvNum = (TextView) bindings[19];
        this.linMain = (LinearLayout) bindings[2];
        this.mFour = (ImageView) bindings[14];
        this.mMy = (ImageView) bindings[17];
        this.mOne = (ImageView) bindings[5];
        this.mRelFour = (RelativeLayout) bindings[13];
        this.mRelMy = (RelativeLayout) bindings[16];
        this.mRelOne = (RelativeLayout) bindings[4];
        this.mRelThree = (RelativeLayout) bindings[10];
        this.mRelTwo = (RelativeLayout) bindings[7];
        this.mThree = (ImageView) bindings[11];
        this.mTwo = (ImageView) bindings[8];
        // Unlike the two other bindings, the root here is a LinearLayout, so the cast at slot 0
        // depends on the layout's top element being one.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked on the root, so a second bind call on the same
        // view throws.
        this.mboundView0.setTag(null);
        this.reltab = (RelativeLayout) bindings[3];
        this.tabcontent = (FrameLayout) bindings[1];
        this.tvFour = (TextView) bindings[15];
        this.tvMy = (TextView) bindings[18];
        this.tvOne = (TextView) bindings[6];
        this.tvThree = (TextView) bindings[12];
        this.tvTwo = (TextView) bindings[9];
        // Attaches this binding to the root view, where the library can look it up later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout and builds the binding together, attaching to root only
        // when attachToRoot is true.
        return (ActivityMainHomeBinding) DataBindingUtil.<ActivityMainHomeBinding>inflate(inflater, R.layout.activity_main_home, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, then validates the tag through bind.
        return bind(inflater.inflate(R.layout.activity_main_home, null, false), bindingComponent);
    }

    public static ActivityMainHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The equals call is made on the literal, so a null tag yields false and throws, as does a
        // root from another layout.
        if (!"layout/activity_main_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainHomeBinding(bindingComponent, view);
    }
}
