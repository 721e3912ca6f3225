/*
 * Binds the search screen layout, activity_search. It holds eleven views with ids: a toolbar, the
 * search field and buttons, a dropdown arrow, a watch label and a history ListView. Unlike a
 * hidden root field, the LinearLayout root is exposed here as the public field llSearch. The
 * factories end in the constructor, which fills every field from one mapBindings pass indexed by
 * sViewsWithIds. With no bound variables, the remaining overrides only set, report and clear a
 * single pending-rebind flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.DrawableCenterEditText;

import org.obvaren.fcjy.R;

public class ActivitySearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 11 for the view ids. The constructor casts the same indexes, and slot 0 goes to
     * llSearch.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.rl_search_id, 2);
        sViewsWithIds.put(R.id.tv_value, 3);
        sViewsWithIds.put(R.id.iv_arrow_dropdown, 4);
        sViewsWithIds.put(R.id.btn_edittext, 5);
        sViewsWithIds.put(R.id.mTv_btn, 6);
        sViewsWithIds.put(R.id.edit_search, 7);
        sViewsWithIds.put(R.id.edittext, 8);
        sViewsWithIds.put(R.id.btn_search, 9);
        sViewsWithIds.put(R.id.tv_edit_watch, 10);
        sViewsWithIds.put(R.id.lv_history, 11);
    }
    @NonNull
    public final RelativeLayout btnEdittext;
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final RelativeLayout editSearch;
    /**
     * Typed as DrawableCenterEditText, so code that needs its extra members can use this field
     * without a cast.
     */
    @NonNull
    public final DrawableCenterEditText edittext;
    @NonNull
    public final ImageView ivArrowDropdown;
    // root view of the layout
    public final LinearLayout llSearch;
    @NonNull
    public final ListView lvHistory;
    @NonNull
    public final TextView mTvBtn;
    @NonNull
    public final RelativeLayout rlSearchId;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvEditWatch;
    @NonNull
    public final TextView tvValue;

    /**
     * Initially all bits set, marking the binding dirty until invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1l;
    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 12 = eleven id slots plus the root. A view id mapped to slot 12 would need this count
        // raised.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnEdittext = (RelativeLayout) bindings[5];
        this.btnSearch = (Button) bindings[9];
        this.editSearch = (RelativeLayout) bindings[7];
        this.edittext = (DrawableCenterEditText) bindings[8];
        this.ivArrowDropdown = (ImageView) bindings[4];
        this.llSearch = (LinearLayout) bindings[0];
        // Removing the marker tag here is why bind cannot run on this same root a second time.
        this.llSearch.setTag(null);
        this.lvHistory = (ListView) bindings[11];
        this.mTvBtn = (TextView) bindings[6];
        this.rlSearchId = (RelativeLayout) bindings[2];
        this.toolbar = (Toolbar) bindings[1];
        this.tvEditWatch = (TextView) bindings[10];
        this.tvValue = (TextView) bindings[3];
        setRootTag(root);
        // Sets one dirty bit and requests a pass, so the view tree is scheduled once after all
        // fields are in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Uses the same monitor as executeBindings, so writing and clearing the flag never
        // overlap.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains set, meaning from construction or invalidateAll until the
        // next executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_search into root or alongside it, depending on
        // attachToRoot, and returns this binding class.
        return (ActivitySearchBinding)DataBindingUtil.<ActivitySearchBinding>inflate(inflater, R.layout.activity_search, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent means no layout params come from a container. bind then checks that the
        // inflated root has the expected marker.
        return bind(inflater.inflate(R.layout.activity_search, null, false), bindingComponent);
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a view tagged exactly layout/activity_search_0 is accepted. Any other tag,
        // including the null left on an already bound root, raises RuntimeException naming that
        // tag.
        if (!"layout/activity_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchBinding(bindingComponent, view);
    }
}
