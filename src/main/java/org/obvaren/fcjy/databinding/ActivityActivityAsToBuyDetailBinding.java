/*
 * Binds the views of the activity_activity_as_to_buy_detail layout to public final fields,
 * including an image carousel, price text views, a WebView, a RichEditor and a RecyclerView. The
 * static table assigns each view with an id a slot from 1 to 31. mapBindings fills a 32-slot array
 * from the root RelativeLayout, and the constructor casts each slot to its field. Every inflate
 * and bind overload reaches bind(View, DataBindingComponent), which checks the root's layout tag
 * before constructing. With no variables, rebinding only clears the dirty flag.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.custom.ImageCycleViewHome1;
import com.custom.RecycerScrollView;
import com.view.imageviewtext.RichEditor;

import org.obvaren.fcjy.R;

public class ActivityActivityAsToBuyDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, so the ids start at 1; a cast in the constructor fails if the type of a
     * slot's view changes in the layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.zsvView, 1);
        sViewsWithIds.put(R.id.imagecycleview, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.shorttitle, 4);
        // tvPrice to tvPrice4 and llPrice use the same ids that TextViewPrice looks up, and here
        // they are exposed as fields of this binding.
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvPrice1, 6);
        sViewsWithIds.put(R.id.tvPrice2, 7);
        sViewsWithIds.put(R.id.llPrice, 8);
        sViewsWithIds.put(R.id.tvPrice3, 9);
        sViewsWithIds.put(R.id.tvPrice4, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        sViewsWithIds.put(R.id.tvNum, 12);
        sViewsWithIds.put(R.id.llCompany, 13);
        sViewsWithIds.put(R.id.companyLogo, 14);
        sViewsWithIds.put(R.id.companyName, 15);
        sViewsWithIds.put(R.id.address, 16);
        sViewsWithIds.put(R.id.tvImage, 17);
        sViewsWithIds.put(R.id.webView, 18);
        sViewsWithIds.put(R.id.mEditor, 19);
        sViewsWithIds.put(R.id.rvProduct, 20);
        sViewsWithIds.put(R.id.toolbars, 21);
        sViewsWithIds.put(R.id.ivBack, 22);
        sViewsWithIds.put(R.id.ivShare, 23);
        sViewsWithIds.put(R.id.llLayout, 24);
        sViewsWithIds.put(R.id.llPhone, 25);
        sViewsWithIds.put(R.id.dianhua, 26);
        sViewsWithIds.put(R.id.llPrivate, 27);
        sViewsWithIds.put(R.id.sixin, 28);
        sViewsWithIds.put(R.id.llCollect, 29);
        sViewsWithIds.put(R.id.ivCollec, 30);
        sViewsWithIds.put(R.id.shoucang, 31);
    }

    public final TextView address;
    public final ImageView companyLogo;
    public final TextView companyName;
    public final TextView dianhua;
    public final ImageCycleViewHome1 imagecycleview;
    public final ImageView ivBack;
    public final ImageView ivCollec;
    public final ImageView ivShare;
    public final LinearLayout llCollect;
    public final LinearLayout llCompany;
    public final LinearLayout llLayout;
    public final LinearLayout llPhone;
    public final LinearLayout llPrice;
    public final LinearLayout llPrivate;
    public final RichEditor mEditor;
    public final RecyclerView rvProduct;
    public final TextView shorttitle;
    public final TextView shoucang;
    public final TextView sixin;
    public final TextView title;
    public final Toolbar toolbars;
    public final TextView tvImage;
    public final TextView tvNum;
    public final TextView tvPrice;
    public final TextView tvPrice1;
    public final TextView tvPrice2;
    public final TextView tvPrice3;
    public final TextView tvPrice4;
    public final TextView tvTime;
    public final WebView webView;
    public final RecycerScrollView zsvView;
    /**
     * Root view of the layout, taken from slot 0 and kept private.
     */
    private final RelativeLayout mboundView0;
    /**
     * -1 marks everything dirty until invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    public ActivityActivityAsToBuyDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 32 is the root slot plus 31 id slots; adding an id to the table needs this count raised
        // to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[16];
        this.companyLogo = (ImageView) bindings[14];
        this.companyName = (TextView) bindings[15];
        this.dianhua = (TextView) bindings[26];
        // The carousel field has the custom ImageCycleViewHome1 type, so the view in this slot
        // must be that class or the cast throws.
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[22];
        this.ivCollec = (ImageView) bindings[30];
        this.ivShare = (ImageView) bindings[23];
        this.llCollect = (LinearLayout) bindings[29];
        this.llCompany = (LinearLayout) bindings[13];
        this.llLayout = (LinearLayout) bindings[24];
        this.llPhone = (LinearLayout) bindings[25];
        this.llPrice = (LinearLayout) bindings[8];
        this.llPrivate = (LinearLayout) bindings[27];
        this.mEditor = (RichEditor) bindings[19];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag that bind already checked; setRootTag below links this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.rvProduct = (RecyclerView) bindings[20];
        this.shorttitle = (TextView) bindings[4];
        this.shoucang = (TextView) bindings[31];
        this.sixin = (TextView) bindings[28];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[21];
        this.tvImage = (TextView) bindings[17];
        this.tvNum = (TextView) bindings[12];
        this.tvPrice = (TextView) bindings[5];
        this.tvPrice1 = (TextView) bindings[6];
        this.tvPrice2 = (TextView) bindings[7];
        this.tvPrice3 = (TextView) bindings[9];
        this.tvPrice4 = (TextView) bindings[10];
        this.tvTime = (TextView) bindings[11];
        this.webView = (WebView) bindings[18];
        this.zsvView = (RecycerScrollView) bindings[1];
        setRootTag(root);
        // Schedules the first binding pass, which here only resets the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Any nonzero value makes hasPendingBindings return true until executeBindings
                // runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled here, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under one lock means a flag set during the pass is kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityActivityAsToBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAsToBuyDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil, which inflates the layout under root and returns this
        // binding type.
        return DataBindingUtil.<ActivityActivityAsToBuyDetailBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_activity_as_to_buy_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityActivityAsToBuyDetailBinding inflate(LayoutInflater inflater) {
        // Uses the default component, then the overload below, which inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAsToBuyDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_activity_as_to_buy_detail, null, false), bindingComponent);
    }

    public static ActivityActivityAsToBuyDetailBinding bind(View view) {
        // Uses the default DataBindingComponent; the tag check happens in the overload below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityActivityAsToBuyDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view but this layout's root fails the tag check, for example a view inflated from a
        // different layout, and the RuntimeException names the tag it found.
        if (!"layout/activity_activity_as_to_buy_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityActivityAsToBuyDetailBinding(bindingComponent, view);
    }
}
