/*
 * Holds typed references to the views of the activity_person_data layout: a toolbar, a round head
 * image, a user-name field and rows of text views. A static id-to-slot table lets the constructor
 * collect all views in one tree walk and cast each slot into its field. Every inflate and bind
 * path reaches that constructor only after the library has checked or set the root tag. With no
 * layout variables, the remaining methods only set and clear a pending-rebind flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.RoundImageView;

import org.obvaren.fcjy.R;

public class ActivityPersonDataBinding extends ViewDataBinding {
    /**
     * No included binding layouts, so null is passed to mapBindings.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * View id to array slot; slot 0 is reserved for the untagged root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView btnOk;
    public final EditText etUsername;
    public final RoundImageView ivHeadPic;
    private long mDirtyFlags;
    /**
     * Root LinearLayout from slot 0, kept only to clear its tag.
     */
    private final LinearLayout mboundView0;
    public final RelativeLayout rlCompany;
    public final RelativeLayout rlHead;
    public final RelativeLayout rlMail;
    public final RelativeLayout rlPhone;
    public final Toolbar toolbar;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    public final TextView tv4;
    public final TextView tvCompanyName;
    public final TextView tvMail;
    public final TextView tvPhone;

    static {
        // Fifteen ids fill slots 1 to 15, for example R.id.tv_mail to 15.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar,1);
        sViewsWithIds.put(R.id.btn_ok,2);
        sViewsWithIds.put(R.id.rl_head,3);
        sViewsWithIds.put(R.id.iv_head_pic,4);
        sViewsWithIds.put(R.id.tv1,5);
        sViewsWithIds.put(R.id.et_username,6);
        sViewsWithIds.put(R.id.rl_company,7);
        sViewsWithIds.put(R.id.tv2,8);
        sViewsWithIds.put(R.id.tv_company_name,9);
        sViewsWithIds.put(R.id.rl_phone,10);
        sViewsWithIds.put(R.id.tv3,11);
        sViewsWithIds.put(R.id.tv_phone,12);
        sViewsWithIds.put(R.id.rl_mail,13);
        sViewsWithIds.put(R.id.tv4,14);
        sViewsWithIds.put(R.id.tv_mail,15);
    }

    public ActivityPersonDataBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local observable fields, matching onFieldChange returning false for every call.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // 16 is one more than the highest slot, 15, so every id fits.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnOk = (TextView) bindings[2];
        this.etUsername = (EditText) bindings[6];
        this.ivHeadPic = (RoundImageView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // After this the root no longer carries the layout tag, so a second bind() on it fails the
        // check.
        this.mboundView0.setTag(null);
        this.rlCompany = (RelativeLayout) bindings[7];
        this.rlHead = (RelativeLayout) bindings[3];
        this.rlMail = (RelativeLayout) bindings[13];
        this.rlPhone = (RelativeLayout) bindings[10];
        this.toolbar = (Toolbar) bindings[1];
        this.tv1 = (TextView) bindings[5];
        this.tv2 = (TextView) bindings[8];
        this.tv3 = (TextView) bindings[11];
        this.tv4 = (TextView) bindings[14];
        this.tvCompanyName = (TextView) bindings[9];
        this.tvMail = (TextView) bindings[15];
        this.tvPhone = (TextView) bindings[12];
        setRootTag(root);
        // Sets the flag and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings resets the flag to 0.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean z;
            if (this.mDirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
            return z;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * No observable fields are registered, so there is never a change to react to.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the pending flag; there are no bound values to apply.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The library picks this class for R.layout.activity_person_data and calls the constructor.
     */
    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPersonDataBinding) DataBindingUtil.inflate(inflater, R.layout.activity_person_data, root, attachToRoot, bindingComponent);
    }

    public static ActivityPersonDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonDataBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as parent means layout attributes that need a parent are not applied to the
        // root.
        return bind(inflater.inflate(R.layout.activity_person_data, null, false), bindingComponent);
    }

    public static ActivityPersonDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPersonDataBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must be exactly this string; a null tag also fails, and the message then reports
        // null.
        if ("layout/activity_person_data_0".equals(view.getTag())) {
            return new ActivityPersonDataBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
