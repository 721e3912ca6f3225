/*
 * Gives the activity_ask_to_buy_classify layout typed view fields. The static table gives each
 * view with an id a slot number, ViewDataBinding.mapBindings walks the root's view tree and fills
 * an array by those slots, and the constructor casts each slot into a field. Callers get an
 * instance from the inflate overloads, which build the views first, or from bind, which wraps an
 * existing root only if its tag names this layout. The layout has no variables or observed fields,
 * so the dirty-flag methods only record and clear whether a rebind is pending.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;
import com.custom.MyScrollView;
import com.custom.ViewPagerIndicator;

import org.obvaren.fcjy.R;

public class ActivityAskToBuyClassifyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its index in the bindings array; slot 0 is kept for the root
     * view, so the indices here run from 1 to 11.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView back;
    @NonNull
    public final View bottom;
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final LinearLayout groupTop1;
    @NonNull
    public final LinearLayout groupTop2;
    @NonNull
    public final ViewPagerIndicator indicator;
    @NonNull
    public final RelativeLayout lineTop;
    @NonNull
    public final MyScrollView mScrollView;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final TextView search;
    @NonNull
    public final Toolbar toolbar;
    /**
     * Starts with every bit set (-1L), so the binding counts as pending before its first
     * executeBindings; invalidateAll later sets it to 1L.
     */
    private long mDirtyFlags = -1L;

    static {
        // Each index must match the cast in the constructor: R.id.back goes to slot 3, and the
        // constructor reads bindings[3] as back.
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.line_top, 1);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.toolbar, 2);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.back, 3);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.edittext, 4);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.search, 5);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.mScrollView, 6);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.group_top2, 7);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.indicator, 8);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.bottom, 9);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.pager, 10);
        ActivityAskToBuyClassifyBinding.sViewsWithIds.put(R.id.group_top1, 11);
    }

    public ActivityAskToBuyClassifyBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // An array length of 12 covers slot 0 for the root plus the 11 ids in the table.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityAskToBuyClassifyBinding.sIncludes, ActivityAskToBuyClassifyBinding.sViewsWithIds);
        // If the layout holds a view of another type under one of these ids, its cast fails here
        // with ClassCastException.
        this.back = (ImageView) bindings[3];
        this.bottom = (View) bindings[9];
        this.edittext = (DrawableCenterEditText) bindings[4];
        this.groupTop1 = (LinearLayout) bindings[11];
        this.groupTop2 = (LinearLayout) bindings[7];
        this.indicator = (ViewPagerIndicator) bindings[8];
        this.lineTop = (RelativeLayout) bindings[1];
        this.mScrollView = (MyScrollView) bindings[6];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout-name tag that bind checked, once the root is held in mboundView0.
        this.mboundView0.setTag((Object) null);
        this.pager = (ViewPager) bindings[10];
        this.search = (TextView) bindings[5];
        this.toolbar = (Toolbar) bindings[2];
        this.setRootTag(root);
        // Runs last, after every field is assigned, so the rebind it requests sees a fully built
        // binding.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            final long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent bindingComponent) {
        return (ActivityAskToBuyClassifyBinding) DataBindingUtil.inflate(inflater, R.layout.activity_ask_to_buy_classify, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_ask_to_buy_classify, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskToBuyClassifyBinding bind(@NonNull final View view, @Nullable final DataBindingComponent bindingComponent) {
        if ("layout/activity_ask_to_buy_classify_0".equals(view.getTag())) {
            return new ActivityAskToBuyClassifyBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
