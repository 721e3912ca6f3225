/*
 * Exposes the nineteen views with ids in the activity_release layout, among them an image
 * carousel, title and price text, company details, a RichEditor and a toolbar with back and
 * release icons, all under a RelativeLayout root. The inflate overloads lead to bind or to
 * DataBindingUtil, and from there to the constructor. The constructor runs mapBindings once and
 * casts each array slot to its field, using the indexes set in sViewsWithIds. No expressions are
 * bound, so the dirty-flag state only marks whether a rebind pass is outstanding.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.fcjy.R;

public class ActivityReleaseBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow this list, not the field order: zsvView takes slot 1, toolbars slot 17
     * and ivRelease slot 19. The constructor's casts must use the same numbers.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPrice1, 6);
        sViewsWithIds.put(R.id.tvPrice2, 7);
        sViewsWithIds.put(R.id.llPrice, 8);
        sViewsWithIds.put(R.id.tvPrice3, 9);
        sViewsWithIds.put(R.id.tvPrice4, 10);
        sViewsWithIds.put(R.id.tvmPrice, 11);
        sViewsWithIds.put(R.id.llCompany, 12);
        sViewsWithIds.put(R.id.companyLogo, 13);
        sViewsWithIds.put(R.id.companyName, 14);
        sViewsWithIds.put(R.id.address, 15);
        sViewsWithIds.put(R.id.mEditor, 16);
        sViewsWithIds.put(R.id.toolbars, 17);
        sViewsWithIds.put(R.id.ivBack, 18);
        sViewsWithIds.put(R.id.ivRelease, 19);
    }
    @NonNull
    public final TextView address;
    @NonNull
    public final ImageView companyLogo;
    @NonNull
    public final TextView companyName;
    @NonNull
    public final ImageCycleViewHome1 imagecycleview;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivRelease;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llPrice;
    @NonNull
    public final RichEditor mEditor;
    @NonNull
    public final TextView shorttitle;
    @NonNull
    public final TextView title;
    @NonNull
    public final Toolbar toolbars;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvPrice1;
    @NonNull
    public final TextView tvPrice2;
    @NonNull
    public final TextView tvPrice3;
    @NonNull
    public final TextView tvPrice4;
    /**
     * Typed TextViewPrice, while tvPrice to tvPrice4 are plain TextViews. Code that wants this
     * view's own methods must use this field.
     */
    @NonNull
    public final TextViewPrice tvmPrice;
    @NonNull
    public final RecycerScrollView zsvView;

    /**
     * Slot 0 of the mapped array is always this RelativeLayout root.
     */
    private final RelativeLayout mboundView0;

    /**
     * All bits are set at first, so a binding counts as dirty even before invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1l;
    public ActivityReleaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 20 slots hold the nineteen mapped ids (1 to 19) plus the root at 0. A twentieth view id
        // would need this count raised to 21.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[15];
        this.companyLogo = (ImageView) bindings[13];
        this.companyName = (TextView) bindings[14];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[18];
        this.ivRelease = (ImageView) bindings[19];
        this.llCompany = (LinearLayout) bindings[12];
        this.llPrice = (LinearLayout) bindings[8];
        this.mEditor = (RichEditor) bindings[16];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout marker tag on the root before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        this.shorttitle = (TextView) bindings[4];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[17];
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice1 = (TextView) bindings[6];
        this.tvPrice2 = (TextView) bindings[7];
        this.tvPrice3 = (TextView) bindings[9];
        this.tvPrice4 = (TextView) bindings[10];
        this.tvmPrice = (TextViewPrice) bindings[11];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // Leaves the single dirty bit set and requests a pass. This must come after every field is
        // assigned, since it can lead to executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by the same lock as executeBindings, so a flag set here is not erased by a reset
        // already in progress.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true for any nonzero value, from construction until the next executeBindings.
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
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_release under root, attaching it only when
        // attachToRoot is true, and returns the binding for the new views.
        return (ActivityReleaseBinding)DataBindingUtil.<ActivityReleaseBinding>inflate(inflater, R.layout.activity_release, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root's own layout params from XML are not resolved
        // against a container. The result must then pass bind's tag check.
        return bind(inflater.inflate(R.layout.activity_release, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityReleaseBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // The root must carry the exact marker layout/activity_release_0. For example, passing a
        // child view such as title, or a root already bound once and left with a null tag, throws
        // RuntimeException.
        if (!"layout/activity_release_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseBinding(bindingComponent, view);
    }
}
