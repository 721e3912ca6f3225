/*
 * Binds the views of the activity_activity_seek layout to public final fields: two edit texts,
 * three buttons and a list view. The static table gives each view with an id a slot from 1 to 6.
 * mapBindings fills a 7-slot array with the root LinearLayout at slot 0, and the constructor casts
 * each slot. Every inflate and bind overload ends in the tag-checking bind. With no variables, a
 * binding pass only clears the dirty flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.obvaren.fcjy.R;

public class ActivityActivitySeekBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here decide which bindings entry each field reads in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_seek, 1);
        sViewsWithIds.put(R.id.et_seeks, 2);
        sViewsWithIds.put(R.id.btnInsert, 3);
        sViewsWithIds.put(R.id.btnDelete, 4);
        sViewsWithIds.put(R.id.btnUpdate, 5);
        sViewsWithIds.put(R.id.lv_seek, 6);
    }

    public final Button btnDelete;
    public final Button btnInsert;
    public final Button btnUpdate;
    public final EditText etSeek;
    public final EditText etSeeks;
    public final ListView lvSeek;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit; invalidateAll at the end of the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityActivitySeekBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 is the root slot plus six id slots, one more than the highest index, 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDelete = (Button) bindings[4];
        this.btnInsert = (Button) bindings[3];
        this.btnUpdate = (Button) bindings[5];
        this.etSeek = (EditText) bindings[1];
        this.etSeeks = (EditText) bindings[2];
        this.lvSeek = (ListView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then links this binding to the root.
        this.mboundView0.setTag(null);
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
            // Nonzero means a pass is still due, as it is right after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock lets an invalidateAll that arrives later set a fresh flag
            // for the next pass.
            mDirtyFlags = 0;
        }
    }

    public static ActivityActivitySeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivitySeekBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityActivitySeekBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_activity_seek, root, attachToRoot, bindingComponent);
    }

    public static ActivityActivitySeekBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivitySeekBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_activity_seek, null, false), bindingComponent);
    }

    public static ActivityActivitySeekBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivitySeekBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view other than this layout's root, such as one from another layout, fails here, and
        // the RuntimeException message names its actual tag.
        if (!"layout/activity_activity_seek_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivitySeekBinding(bindingComponent, view);
    }
}
