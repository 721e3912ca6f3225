package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

/**
 * Binding for layout activity_apply_company. It declares no variables, so it exposes 46 id-bearing
 * views plus the root.
 */
public class ActivityApplyCompanyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 46 follow the order of this map and must match the index in each cast in the
        // constructor; slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.toolTitle, 2);
        sViewsWithIds.put(R.id.toButton, 3);
        sViewsWithIds.put(R.id.rl_apply, 4);
        sViewsWithIds.put(R.id.iv_apply, 5);
        sViewsWithIds.put(R.id.tv_notice, 6);
        sViewsWithIds.put(R.id.btn_apply, 7);
        sViewsWithIds.put(R.id.rl_fail, 8);
        sViewsWithIds.put(R.id.iv_fail, 9);
        sViewsWithIds.put(R.id.tv_fail_notice, 10);
        sViewsWithIds.put(R.id.tv_fail_reson, 11);
        sViewsWithIds.put(R.id.btn_server, 12);
        sViewsWithIds.put(R.id.btn_fail, 13);
        sViewsWithIds.put(R.id.zsvView, 14);
        sViewsWithIds.put(R.id.ivImage, 15);
        sViewsWithIds.put(R.id.relayout, 16);
        sViewsWithIds.put(R.id.iv_bgimg, 17);
        sViewsWithIds.put(R.id.frameLayout, 18);
        sViewsWithIds.put(R.id.ivHead, 19);
        sViewsWithIds.put(R.id.edit_logo_head, 20);
        sViewsWithIds.put(R.id.edit_company_bgimg, 21);
        sViewsWithIds.put(R.id.tvName, 22);
        sViewsWithIds.put(R.id.etCompanyName, 23);
        sViewsWithIds.put(R.id.llCategory, 24);
        sViewsWithIds.put(R.id.iv12, 25);
        sViewsWithIds.put(R.id.etCompanybusiness, 26);
        sViewsWithIds.put(R.id.ivb, 27);
        sViewsWithIds.put(R.id.tvArea, 28);
        sViewsWithIds.put(R.id.qq, 29);
        sViewsWithIds.put(R.id.etAddress, 30);
        sViewsWithIds.put(R.id.etContactMy, 31);
        sViewsWithIds.put(R.id.llPhone1, 32);
        sViewsWithIds.put(R.id.etPhone1, 33);
        sViewsWithIds.put(R.id.llPhone2, 34);
        sViewsWithIds.put(R.id.etPhone2, 35);
        sViewsWithIds.put(R.id.etWeChat, 36);
        sViewsWithIds.put(R.id.etWebsite, 37);
        sViewsWithIds.put(R.id.ll_content, 38);
        sViewsWithIds.put(R.id.tv0, 39);
        sViewsWithIds.put(R.id.etContent, 40);
        sViewsWithIds.put(R.id.rl_bgimg, 41);
        sViewsWithIds.put(R.id.iv_introduction_bgimg, 42);
        sViewsWithIds.put(R.id.ll_cert, 43);
        sViewsWithIds.put(R.id.horizontialListview1, 44);
        sViewsWithIds.put(R.id.img_add_cert, 45);
        sViewsWithIds.put(R.id.horizontialListviewcert, 46);
    }
    // views
    public final android.widget.Button btnApply;
    public final android.widget.Button btnFail;
    public final android.widget.Button btnServer;
    public final android.widget.ImageView editCompanyBgimg;
    public final android.widget.ImageView editLogoHead;
    public final android.widget.EditText etAddress;
    public final android.widget.EditText etCompanyName;
    public final android.widget.TextView etCompanybusiness;
    public final android.widget.EditText etContactMy;
    public final android.widget.EditText etContent;
    public final android.widget.EditText etPhone1;
    public final android.widget.EditText etPhone2;
    public final android.widget.EditText etWeChat;
    public final android.widget.EditText etWebsite;
    public final android.widget.FrameLayout frameLayout;
    public final com.custom.HorizontialListView horizontialListview1;
    public final com.custom.HorizontialListView horizontialListviewcert;
    public final android.widget.ImageView imgAddCert;
    public final android.widget.ImageView iv12;
    public final android.widget.ImageView ivApply;
    public final android.widget.ImageView ivBgimg;
    public final android.widget.ImageView ivFail;
    public final com.custom.RoundImageView ivHead;
    public final android.widget.ImageView ivImage;
    public final android.widget.ImageView ivIntroductionBgimg;
    public final android.widget.ImageView ivb;
    public final android.widget.RelativeLayout llCategory;
    public final android.widget.LinearLayout llCert;
    public final android.widget.LinearLayout llContent;
    public final android.widget.LinearLayout llPhone1;
    public final android.widget.LinearLayout llPhone2;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView qq;
    public final android.widget.RelativeLayout relayout;
    public final android.widget.RelativeLayout rlApply;
    public final android.widget.RelativeLayout rlBgimg;
    public final android.widget.RelativeLayout rlFail;
    public final android.widget.Button toButton;
    public final android.widget.TextView toolTitle;
    public final android.support.v7.widget.Toolbar toolbar;
    public final android.widget.TextView tv0;
    public final android.widget.TextView tvArea;
    public final android.widget.TextView tvFailNotice;
    public final android.widget.TextView tvFailReson;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNotice;
    public final com.custom.ZoomScrollView zsvView;

    public ActivityApplyCompanyBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 47 = the highest slot (46) + 1 for the root in slot 0. If a view id is added to the map,
        // this count has to grow with it.
        final Object[] bindings = mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds);
        this.btnApply = (android.widget.Button) bindings[7];
        this.btnFail = (android.widget.Button) bindings[13];
        this.btnServer = (android.widget.Button) bindings[12];
        this.editCompanyBgimg = (android.widget.ImageView) bindings[21];
        this.editLogoHead = (android.widget.ImageView) bindings[20];
        this.etAddress = (android.widget.EditText) bindings[30];
        this.etCompanyName = (android.widget.EditText) bindings[23];
        // Typed as TextView although its name starts with et; the cast follows the view class
        // declared in the layout.
        this.etCompanybusiness = (android.widget.TextView) bindings[26];
        this.etContactMy = (android.widget.EditText) bindings[31];
        this.etContent = (android.widget.EditText) bindings[40];
        this.etPhone1 = (android.widget.EditText) bindings[33];
        this.etPhone2 = (android.widget.EditText) bindings[35];
        this.etWeChat = (android.widget.EditText) bindings[36];
        this.etWebsite = (android.widget.EditText) bindings[37];
        this.frameLayout = (android.widget.FrameLayout) bindings[18];
        this.horizontialListview1 = (com.custom.HorizontialListView) bindings[44];
        this.horizontialListviewcert = (com.custom.HorizontialListView) bindings[46];
        this.imgAddCert = (android.widget.ImageView) bindings[45];
        this.iv12 = (android.widget.ImageView) bindings[25];
        this.ivApply = (android.widget.ImageView) bindings[5];
        this.ivBgimg = (android.widget.ImageView) bindings[17];
        this.ivFail = (android.widget.ImageView) bindings[9];
        // RoundImageView is a custom view; the cast fails at runtime if the layout puts a
        // different class at this id.
        this.ivHead = (com.custom.RoundImageView) bindings[19];
        this.ivImage = (android.widget.ImageView) bindings[15];
        this.ivIntroductionBgimg = (android.widget.ImageView) bindings[42];
        this.ivb = (android.widget.ImageView) bindings[27];
        this.llCategory = (android.widget.RelativeLayout) bindings[24];
        this.llCert = (android.widget.LinearLayout) bindings[43];
        this.llContent = (android.widget.LinearLayout) bindings[38];
        this.llPhone1 = (android.widget.LinearLayout) bindings[32];
        this.llPhone2 = (android.widget.LinearLayout) bindings[34];
        // The root has no id, so it appears only as slot 0 and is not public.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag before setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.qq = (android.widget.TextView) bindings[29];
        this.relayout = (android.widget.RelativeLayout) bindings[16];
        this.rlApply = (android.widget.RelativeLayout) bindings[4];
        this.rlBgimg = (android.widget.RelativeLayout) bindings[41];
        this.rlFail = (android.widget.RelativeLayout) bindings[8];
        this.toButton = (android.widget.Button) bindings[3];
        this.toolTitle = (android.widget.TextView) bindings[2];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
        this.tv0 = (android.widget.TextView) bindings[39];
        this.tvArea = (android.widget.TextView) bindings[28];
        this.tvFailNotice = (android.widget.TextView) bindings[10];
        this.tvFailReson = (android.widget.TextView) bindings[11];
        this.tvName = (android.widget.TextView) bindings[22];
        this.tvNotice = (android.widget.TextView) bindings[6];
        this.zsvView = (com.custom.ZoomScrollView) bindings[14];
        setRootTag(root);
        // Requests the initial bind pass. There are no expressions, so the pass only clears the
        // dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit is enough because the binding has no variables to track one by
                // one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that invalidateAll and executeBindings use, so it sees a
            // consistent flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables in this layout, so any id returns false.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and reset happen under one lock; an invalidation that comes in afterwards sets
        // the flag again and is not lost.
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
    public static ActivityApplyCompanyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; when attachToParent is
        // false, parent only supplies the layout params.
        return android.databinding.DataBindingUtil.<ActivityApplyCompanyBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_apply_company, parent, attachToParent, bindingComponent);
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
    public static ActivityApplyCompanyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the data binding layout.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return The newly created root binding for the data binding layout of the resource inflated
            by the {@code inflater}.
     */
    public static ActivityApplyCompanyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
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
    public static ActivityApplyCompanyBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent, so root layout params from the XML are not applied.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_apply_company, null, false), bindingComponent);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @param bindingComponent The component that is used for binding.
     * @return The newly created root binding.
     */
    public static ActivityApplyCompanyBinding bind(@android.support.annotation.NonNull View root, android.databinding.DataBindingComponent bindingComponent) {
            Object tag = root.getTag();
            // The suffix _0 is the tag of the default layout variant. Any other tag, including
            // null, throws here.
            if (!"layout/activity_apply_company_0".equals(tag)) {
                throw new RuntimeException("view tag isn't correct on view:" + tag);
            }
            return new ActivityApplyCompanyBinding(bindingComponent, root);
    }
    /**
     * Binds to the given root.
     *
     * @param root The root of the view that is being bound.
     * @return The newly created root binding.
     */
    public static ActivityApplyCompanyBinding bind(@android.support.annotation.NonNull View root) {
        return bind(root, android.databinding.DataBindingUtil.getDefaultComponent());
    }
}
