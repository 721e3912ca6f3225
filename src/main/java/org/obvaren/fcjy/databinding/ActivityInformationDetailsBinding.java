/*
 * Wraps an inflated activity_information_details layout and exposes its id-tagged views as typed
 * public fields; the layout declares no data variables or binding expressions. Every static
 * inflate and bind overload ends in the constructor. The constructor has the data binding library
 * walk the view tree once, fill an array indexed by the slots in sViewsWithIds, and cast each slot
 * into its field. The dirty-flag methods follow the library's rebind protocol, but because nothing
 * is bound, a rebind pass only clears the flags.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.RecycerScrollView;
import com.custom.emoji.ChooseEmoticonView;

import org.obvaren.fcjy.R;

public class ActivityInformationDetailsBinding extends ViewDataBinding {

    /**
     * Null because the layout includes no other binding layouts, so mapBindings has no nested
     * bindings to build.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is reserved for the
     * root, so the 17 ids take slots 1 through 17, and each slot here must match the index the
     * constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lin, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.ivCollec, 4);
        sViewsWithIds.put(R.id.ivShare, 5);
        sViewsWithIds.put(R.id.refresh, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.webView, 9);
        sViewsWithIds.put(R.id.tvp, 10);
        sViewsWithIds.put(R.id.tvCommentNum, 11);
        sViewsWithIds.put(R.id.recyclerview, 12);
        sViewsWithIds.put(R.id.llBottom, 13);
        sViewsWithIds.put(R.id.etComment, 14);
        sViewsWithIds.put(R.id.tvComment, 15);
        sViewsWithIds.put(R.id.btn, 16);
        sViewsWithIds.put(R.id.choose_emoticon_view, 17);
    }

    // views
    public final Button btn;
    public final ChooseEmoticonView chooseEmoticonView;
    public final EditText etComment;
    public final ImageView ivCollec;
    public final ImageView ivShare;
    public final LinearLayout lin;
    public final LinearLayout llBottom;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerview;
    public final MaterialRefreshLayout refresh;
    public final RecycerScrollView scrollView;
    public final TextView title;
    public final Toolbar toolbar;
    public final TextView tvComment;
    public final TextView tvCommentNum;
    public final LinearLayout tvp;
    public final WebView webView;
    private final RelativeLayout mboundView0;

    public ActivityInformationDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 18 is the root plus the 17 mapped ids. For example, R.id.webView is mapped to
        // 9, so the view with that id is stored at index 9 and cast into webView below. A cast
        // throws ClassCastException if the layout's view is not of the field's type.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.btn = (Button) bindings[16];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[17];
        this.etComment = (EditText) bindings[14];
        this.ivCollec = (ImageView) bindings[4];
        this.ivShare = (ImageView) bindings[5];
        this.lin = (LinearLayout) bindings[1];
        this.llBottom = (LinearLayout) bindings[13];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Slot 0 holds the root, whose layout tag was just used by bind. Clearing it means a
        // second bind call on the same view fails that tag check and throws.
        this.mboundView0.setTag(null);
        this.progressBar = (ProgressBar) bindings[8];
        this.recyclerview = (RecyclerView) bindings[12];
        this.refresh = (MaterialRefreshLayout) bindings[6];
        this.scrollView = (RecycerScrollView) bindings[7];
        this.title = (TextView) bindings[3];
        this.toolbar = (Toolbar) bindings[2];
        this.tvComment = (TextView) bindings[15];
        this.tvCommentNum = (TextView) bindings[11];
        this.tvp = (LinearLayout) bindings[10];
        this.webView = (WebView) bindings[9];
        // Records this binding on the root view so the library can look it up from the view later.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static ActivityInformationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // The library inflates the layout and builds the binding in one step, attaching the result
        // to root only when attachToRoot is true.
        return (ActivityInformationDetailsBinding) DataBindingUtil.<ActivityInformationDetailsBinding>inflate(inflater, R.layout.activity_information_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityInformationDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then runs the tag check in bind on the new
        // root.
        return bind(inflater.inflate(R.layout.activity_information_details, null, false), bindingComponent);
    }

    public static ActivityInformationDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, or a view whose
        // tag is null, fails equals and throws.
        if (!"layout/activity_information_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationDetailsBinding(bindingComponent, view);
    }
}
