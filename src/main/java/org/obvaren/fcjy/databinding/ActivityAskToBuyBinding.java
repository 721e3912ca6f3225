package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

/**
 * Binding for layout activity_ask_to_buy. It has no variables and only holds twelve view
 * references and the root.
 */
public class ActivityAskToBuyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 12 must match the array indices used in the constructor's casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.zsvView, 4);
        sViewsWithIds.put(R.id.ivImage, 5);
        sViewsWithIds.put(R.id.relayout, 6);
        sViewsWithIds.put(R.id.frameLayout, 7);
        sViewsWithIds.put(R.id.ivHead, 8);
        sViewsWithIds.put(R.id.tvCompanyName, 9);
        sViewsWithIds.put(R.id.tvp, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
    }
    // views
    public final android.widget.FrameLayout frameLayout;
    public final com.custom.RoundImageView ivHead;
    public final android.widget.ImageView ivImage;
    private final android.widget.LinearLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerview;
    public final com.cjj.MaterialRefreshLayout refresh;
    public final android.widget.RelativeLayout relayout;
    public final android.widget.Button toButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCommentNum;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.LinearLayout tvp;
    public final com.custom.RecycerScrollView zsvView;

    public ActivityAskToBuyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 = 12 mapped views + the root at slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.frameLayout = (android.widget.FrameLayout) bindings[7];
        this.ivHead = (com.custom.RoundImageView) bindings[8];
        this.ivImage = (android.widget.ImageView) bindings[5];
        // Slot 0 is the untagged-by-id root, so it is kept private.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the marker tag so that setRootTag can store this binding on the root.
        this.mboundView0.setTag(null);
        this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[12];
        this.refresh = (com.cjj.MaterialRefreshLayout) bindings[3];
        this.relayout = (android.widget.RelativeLayout) bindings[6];
        this.toButton = (android.widget.Button) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvCommentNum = (android.widget.TextView) bindings[11];
        this.tvCompanyName = (android.widget.TextView) bindings[9];
        // tvp is cast to LinearLayout because that is its class in the layout, whatever the prefix
        // suggests.
        this.tvp = (android.widget.LinearLayout) bindings[10];
        // zsvView here is a RecycerScrollView, not the ZoomScrollView used by the same id in the
        // apply-company layout.
        this.zsvView = (com.custom.RecycerScrollView) bindings[4];
        setRootTag(root);
        // Schedules the first bind pass, which only clears flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since there are no variables or fields to track.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout declares no variables, so every id is refused.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the pending state, under the lock, so concurrent invalidations remain
        // visible.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The root ViewGroup of view.
     * @param attachToParent True to add the new view to parent.
     * @param bindingComponent The DataBindingComponent to use for binding. If null, the
            default component will be used.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAskToBuyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityAskToBuyBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_ask_to_buy, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param parent The root ViewGroup of view.
     * @param attachToParent True to add the new view to parent.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAskToBuyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAskToBuyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param bindingComponent The DataBindingComponent to use for binding. If null, the
            default component will be used.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityAskToBuyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached and with no parent; bind then validates the root tag.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_ask_to_buy, null, false), bindingComponent);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @param bindingComponent The component that is used for binding.
     * @return The newly created root binding.
     */
    public static ActivityAskToBuyBinding bind(@android.support.annotation.NonNull View root, android.databinding.DataBindingComponent bindingComponent) {
            Object tag = root.getTag();
            // A root without this exact layout tag throws, which stops the binding from being
            // built over a foreign view tree.
            if (!"layout/activity_ask_to_buy_0".equals(tag)) {
                throw new RuntimeException("view tag isn't correct on view:" + tag);
            }
            return new ActivityAskToBuyBinding(bindingComponent, root);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @return The newly created root binding.
     */
    public static ActivityAskToBuyBinding bind(@android.support.annotation.NonNull View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
