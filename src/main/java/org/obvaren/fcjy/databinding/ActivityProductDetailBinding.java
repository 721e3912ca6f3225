/*
 * Holds typed references to the views of the activity_product_detail layout. These include an
 * image carousel, a price view, a web view, a rich editor, a product list inside a scroll view,
 * and a bottom bar of phone, message and collect buttons. The static table gives each view id a
 * slot; the constructor asks the library to walk the tree once into a 25-slot array and casts each
 * slot into a final field. Factories either let DataBindingUtil inflate and bind, or inflate
 * directly and pass through bind(), which checks the root tag. No variables exist, so binding
 * passes only clear a dirty flag.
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
import com.view.TextViewPrice;
import com.view.imageviewtext.RichEditor;

import org.obvaren.fcjy.R;

public class ActivityProductDetailBinding extends ViewDataBinding {
    /**
     * Null: no included layouts are bound through this class.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table shared by all instances and read-only after the static block.
     */
    private static final SparseIntArray sViewsWithIds;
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
    public final LinearLayout llPrivate;
    public final RichEditor mEditor;
    private long mDirtyFlags;
    /**
     * Root RelativeLayout in slot 0; not exposed, as it has no id in the table.
     */
    private final RelativeLayout mboundView0;
    public final RecyclerView rvProduct;
    public final TextView shorttitle;
    public final TextView shoucang;
    public final TextView sixin;
    public final TextView title;
    public final Toolbar toolbars;
    public final TextView tvImage;
    public final TextViewPrice tvmPrice;
    public final WebView webView;
    public final RecycerScrollView zsvView;

    static {
        // Twenty-four ids map to slots 1 through 24, for example R.id.zsvView to 1 and
        // R.id.shoucang to 24.
        sViewsWithIds=new SparseIntArray();
        sViewsWithIds.put(R.id.zsvView,1);
        sViewsWithIds.put(R.id.imagecycleview,2);
        sViewsWithIds.put(R.id.title,3);
        sViewsWithIds.put(R.id.shorttitle,4);
        sViewsWithIds.put(R.id.tvmPrice,5);
        sViewsWithIds.put(R.id.llCompany,6);
        sViewsWithIds.put(R.id.companyLogo,7);
        sViewsWithIds.put(R.id.companyName,8);
        sViewsWithIds.put(R.id.address,9);
        sViewsWithIds.put(R.id.tvImage,10);
        sViewsWithIds.put(R.id.webView,11);
        sViewsWithIds.put(R.id.mEditor,12);
        sViewsWithIds.put(R.id.rvProduct,13);
        sViewsWithIds.put(R.id.toolbars,14);
        sViewsWithIds.put(R.id.ivBack,15);
        sViewsWithIds.put(R.id.ivShare,16);
        sViewsWithIds.put(R.id.llLayout,17);
        sViewsWithIds.put(R.id.llPhone,18);
        sViewsWithIds.put(R.id.dianhua,19);
        sViewsWithIds.put(R.id.llPrivate,20);
        sViewsWithIds.put(R.id.sixin,21);
        sViewsWithIds.put(R.id.llCollect,22);
        sViewsWithIds.put(R.id.ivCollec,23);
        sViewsWithIds.put(R.id.shoucang,24);
    }

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nonzero before the first invalidateAll, so the binding counts as pending from the start.
        this.mDirtyFlags = -1;
        // Array size 25 is the highest slot, 24, plus one; the casts below must match the view
        // types in the layout or they throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[9];
        this.companyLogo = (ImageView) bindings[7];
        this.companyName = (TextView) bindings[8];
        this.dianhua = (TextView) bindings[19];
        this.imagecycleview = (ImageCycleViewHome1) bindings[2];
        this.ivBack = (ImageView) bindings[15];
        this.ivCollec = (ImageView) bindings[23];
        this.ivShare = (ImageView) bindings[16];
        this.llCollect = (LinearLayout) bindings[22];
        this.llCompany = (LinearLayout) bindings[6];
        this.llLayout = (LinearLayout) bindings[17];
        this.llPhone = (LinearLayout) bindings[18];
        this.llPrivate = (LinearLayout) bindings[20];
        this.mEditor = (RichEditor) bindings[12];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that bind() matched, so the same root cannot be bound twice
        // through bind().
        this.mboundView0.setTag(null);
        this.rvProduct = (RecyclerView) bindings[13];
        this.shorttitle = (TextView) bindings[4];
        this.shoucang = (TextView) bindings[24];
        this.sixin = (TextView) bindings[21];
        this.title = (TextView) bindings[3];
        this.toolbars = (Toolbar) bindings[14];
        this.tvImage = (TextView) bindings[10];
        this.tvmPrice = (TextViewPrice) bindings[5];
        this.webView = (WebView) bindings[11];
        this.zsvView = (RecycerScrollView) bindings[1];
        // Stores this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag write is locked; requestRebind runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock used for writes, so it sees the latest value.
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

    /**
     * Rejects any variable id with false; the layout declares none.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flag under the lock; nothing else follows, since no view receives bound
     * values.
     */
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout, attaching it to root only if attachToRoot is true, and
     * returns this binding type.
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityProductDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_product_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityProductDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflate without a parent, followed by the tag check in bind().
     */
    public static ActivityProductDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_product_detail, null, false), bindingComponent);
    }

    /**
     * Uses the default component set on DataBindingUtil, which may be null.
     */
    public static ActivityProductDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // equals is called on the literal, so a null tag causes no NullPointerException and leads
        // to the exception below.
        if ("layout/activity_product_detail_0".equals(view.getTag())) {
            return new ActivityProductDetailBinding(bindingComponent, view);
        }
        // Thrown for a view from another layout or one already bound; the message includes the tag
        // found.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
