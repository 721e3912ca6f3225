/*
 * Exposes the views of the activity_company_introduce layout, a toolbar, images and text views, as
 * typed fields. The constructor fills one array through the static id-to-slot table and casts each
 * entry into its field. Both bind overloads validate the root tag before construction. There are
 * no variables, so rebinding only sets and clears one dirty bit.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityCompanyIntroduceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 8; slot 0 is taken by the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toButton, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.tvCompanyName, 4);
        sViewsWithIds.put(R.id.ivCollect, 5);
        sViewsWithIds.put(R.id.tvIntroduce, 6);
        sViewsWithIds.put(R.id.ivBottom, 7);
        sViewsWithIds.put(R.id.tvContent, 8);
    }
    // views
    public final android.widget.ImageView ivBottom;
    public final android.widget.ImageView ivCollect;
    public final android.widget.ImageView ivImage;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button toButton;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tvCompanyName;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvIntroduce;

    public ActivityCompanyIntroduceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 = 8 ids + 1 root slot. For example, R.id.tvContent was put at 8, so bindings[8]
        // becomes tvContent.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivBottom = (android.widget.ImageView) bindings[7];
        this.ivCollect = (android.widget.ImageView) bindings[5];
        this.ivImage = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the "layout/activity_company_introduce_0" marker from the root after mapping;
        // setRootTag then ties this binding to it.
        this.mboundView0.setTag(null);
        this.toButton = (android.widget.Button) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tvCompanyName = (android.widget.TextView) bindings[4];
        this.tvContent = (android.widget.TextView) bindings[8];
        this.tvIntroduce = (android.widget.TextView) bindings[6];
        setRootTag(root);
        // The mask starts at -1 from its initializer and this call sets it to 1.
        invalidateAll();
    }

    /**
     * Pending-rebind bitmask, read and written only under this binding's lock.
     */
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables or fields are tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        // Always false: the layout has no variables to accept.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Never requests a rebind, because no fields are observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps this step from interleaving with invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityCompanyIntroduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // The returned binding is cast, so the layout must map to this class.
        return (ActivityCompanyIntroduceBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_company_introduce, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompanyIntroduceBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated detached, so the caller must attach the root view itself.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_company_introduce, null, false), bindingComponent);
    }
    public static ActivityCompanyIntroduceBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyIntroduceBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different tag throws a RuntimeException carrying that tag.
        if (!"layout/activity_company_introduce_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyIntroduceBinding(bindingComponent, view);
    }
}
