/*
 * Exposes seventeen views of the activity_forgetpassword layout, including a LinearLayout root.
 * Among them are EditTexts for phone, code and password, TextViews for email, phone and send-code,
 * a see ImageView, two Buttons, a plain View, and several LinearLayout groups. The constructor
 * builds every reference from one mapBindings pass, and each static inflate and bind method ends
 * in that constructor. Because the class takes no variables and observes no fields, the other
 * overrides only record whether a rebind is pending.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityForgetpasswordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the 16 view IDs a slot from 1 to 16; slot 0 is the root, so the array needs 17
     * entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.forgetpwd_nocodeview, 2);
        sViewsWithIds.put(R.id.email_view, 3);
        sViewsWithIds.put(R.id.email, 4);
        sViewsWithIds.put(R.id.phone_view, 5);
        sViewsWithIds.put(R.id.phone, 6);
        sViewsWithIds.put(R.id.forgetpwd_nocodebtn, 7);
        sViewsWithIds.put(R.id.forgetpwd_havecodeview, 8);
        sViewsWithIds.put(R.id.forgetpwd_phone, 9);
        sViewsWithIds.put(R.id.forgetpwd_sendcode, 10);
        sViewsWithIds.put(R.id.register_codeview, 11);
        sViewsWithIds.put(R.id.forgetpwd_code, 12);
        sViewsWithIds.put(R.id.register_codeline, 13);
        sViewsWithIds.put(R.id.forgetpwd_pwd, 14);
        sViewsWithIds.put(R.id.see, 15);
        sViewsWithIds.put(R.id.btn, 16);
    }

    /**
     * The initial -1 has every bit set, so a rebind counts as pending until executeBindings first
     * runs.
     */
    private long mDirtyFlags = -1l;

    @android.support.annotation.NonNull
    public final android.widget.Button btn;

    @android.support.annotation.NonNull
    public final android.widget.TextView email;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout emailView;

    @android.support.annotation.NonNull
    public final android.widget.EditText forgetpwdCode;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout forgetpwdHavecodeview;

    @android.support.annotation.NonNull
    public final android.widget.Button forgetpwdNocodebtn;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout forgetpwdNocodeview;

    @android.support.annotation.NonNull
    public final android.widget.EditText forgetpwdPhone;

    @android.support.annotation.NonNull
    public final android.widget.EditText forgetpwdPwd;

    @android.support.annotation.NonNull
    public final android.widget.TextView forgetpwdSendcode;

    /**
     * The root LinearLayout, taken from slot 0 and kept private; it is the view whose marker tag
     * bind checks.
     */
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    @android.support.annotation.NonNull
    public final android.widget.TextView phone;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout phoneView;

    @android.support.annotation.NonNull
    public final android.view.View registerCodeline;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout registerCodeview;

    @android.support.annotation.NonNull
    public final android.widget.ImageView see;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    public ActivityForgetpasswordBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // A single traversal from root returns the 17 views by slot. Keep the size one past the
        // largest index in sViewsWithIds when adding IDs. For example, R.id.forgetpwd_pwd is at
        // 14, so bindings[14] becomes the password EditText, and R.id.btn at 16 is the highest
        // slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btn = (android.widget.Button) bindings[16];
        this.email = (android.widget.TextView) bindings[4];
        this.emailView = (android.widget.LinearLayout) bindings[3];
        this.forgetpwdCode = (android.widget.EditText) bindings[12];
        this.forgetpwdHavecodeview = (android.widget.LinearLayout) bindings[8];
        this.forgetpwdNocodebtn = (android.widget.Button) bindings[7];
        this.forgetpwdNocodeview = (android.widget.LinearLayout) bindings[2];
        this.forgetpwdPhone = (android.widget.EditText) bindings[9];
        this.forgetpwdPwd = (android.widget.EditText) bindings[14];
        this.forgetpwdSendcode = (android.widget.TextView) bindings[10];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag, which until now held the layout marker.
        this.mboundView0.setTag(null);
        this.phone = (android.widget.TextView) bindings[6];
        this.phoneView = (android.widget.LinearLayout) bindings[5];
        this.registerCodeline = (android.view.View) bindings[13];
        this.registerCodeview = (android.widget.LinearLayout) bindings[11];
        this.see = (android.widget.ImageView) bindings[15];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        // Ties this binding to the root so it can be retrieved from that view afterwards.
        setRootTag(root);
        // Placed after every assignment, so the requested rebind works on fully set fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag bit under the same lock used by the read-and-reset in
                // executeBindings.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags, whether the starting -1 or the 0x1 from invalidateAll, mean work is
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so false comes back for all of them.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never schedules a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically under the lock; no view is updated because there
        // are no expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Hands the parent and attach flag to DataBindingUtil with the activity_forgetpassword
        // layout ID.
        return android.databinding.DataBindingUtil.<ActivityForgetpasswordBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_forgetpassword, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached, then routes through bind, which verifies the root's marker tag.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_forgetpassword, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityForgetpasswordBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException that shows the tag found when the view lacks this layout's
        // marker, null included, so views of other layouts are rejected.
        if (!"layout/activity_forgetpassword_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetpasswordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
