/*
 * Gives typed access to the fifteen views with ids in the activity_register layout, which hold the
 * phone, code and password inputs, their toggles and the submit controls. Every inflate and bind
 * overload reaches the constructor. The constructor fills the fields from one mapBindings pass
 * over the view tree, using the slot numbers set in sViewsWithIds. Nothing is data-bound, so
 * mDirtyFlags, invalidateAll, hasPendingBindings and executeBindings together only track whether
 * one rebind pass is still pending.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.obvaren.fcjy.R;

public class ActivityRegisterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 15, one per view id. The constructor casts from these same indexes, and slot 0 is
     * kept for the LinearLayout root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.register_view, 2);
        sViewsWithIds.put(R.id.register_phone, 3);
        sViewsWithIds.put(R.id.register_sendcode, 4);
        sViewsWithIds.put(R.id.register_codeview, 5);
        sViewsWithIds.put(R.id.register_code, 6);
        sViewsWithIds.put(R.id.register_codeline, 7);
        sViewsWithIds.put(R.id.register_pwd, 8);
        sViewsWithIds.put(R.id.see1, 9);
        sViewsWithIds.put(R.id.register_repeat_view, 10);
        sViewsWithIds.put(R.id.register_repeat_pwd, 11);
        sViewsWithIds.put(R.id.see2, 12);
        sViewsWithIds.put(R.id.register_repeat_line, 13);
        sViewsWithIds.put(R.id.register_btn, 14);
        sViewsWithIds.put(R.id.register_agreement, 15);
    }
    @NonNull
    public final TextView registerAgreement;
    @NonNull
    public final Button registerBtn;
    @NonNull
    public final EditText registerCode;
    /**
     * Typed as plain View, so only View methods are reachable without a cast; registerRepeatLine
     * is declared the same way.
     */
    @NonNull
    public final View registerCodeline;
    @NonNull
    public final LinearLayout registerCodeview;
    @NonNull
    public final EditText registerPhone;
    @NonNull
    public final EditText registerPwd;
    @NonNull
    public final View registerRepeatLine;
    @NonNull
    public final EditText registerRepeatPwd;
    @NonNull
    public final LinearLayout registerRepeatView;
    @NonNull
    public final TextView registerSendcode;
    @NonNull
    public final LinearLayout registerView;
    @NonNull
    public final ImageView see1;
    @NonNull
    public final ImageView see2;
    @NonNull
    public final Toolbar toolbar;

    private final LinearLayout mboundView0;

    /**
     * Every bit set marks the binding dirty before the constructor's invalidateAll narrows the
     * value to 0x1.
     */
    private long mDirtyFlags = -1l;
    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 16 = fifteen id slots plus the root at slot 0. Adding a view id without raising this
        // count would leave the new slot outside the array.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that bind compared against, so the root no longer looks unbound.
        // setRootTag then stores this binding on it.
        this.mboundView0.setTag(null);
        this.registerAgreement = (TextView) bindings[15];
        this.registerBtn = (Button) bindings[14];
        this.registerCode = (EditText) bindings[6];
        this.registerCodeline = (View) bindings[7];
        this.registerCodeview = (LinearLayout) bindings[5];
        this.registerPhone = (EditText) bindings[3];
        this.registerPwd = (EditText) bindings[8];
        this.registerRepeatLine = (View) bindings[13];
        this.registerRepeatPwd = (EditText) bindings[11];
        this.registerRepeatView = (LinearLayout) bindings[10];
        this.registerSendcode = (TextView) bindings[4];
        this.registerView = (LinearLayout) bindings[2];
        this.see1 = (ImageView) bindings[9];
        this.see2 = (ImageView) bindings[12];
        this.toolbar = (Toolbar) bindings[1];
        setRootTag(root);
        // Sets the pending flag and requests a pass. Until that pass runs, hasPendingBindings
        // returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with executeBindings, so setting the flag and clearing it cannot
        // interleave.
        synchronized(this) {
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending. That covers the initial -1 and the 0x1 set by
        // invalidateAll.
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
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_register into root, or just alongside it when
        // attachToRoot is false, and returns the binding for that layout.
        return (ActivityRegisterBinding)DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The null parent means no container layout params are applied. bind then checks the fresh
        // root's tag before building the binding.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly layout/activity_register_0 passes. A view from another
        // layout, or a root whose tag was already cleared by an earlier bind, raises
        // RuntimeException with the tag it found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
