/*
 * Gives typed access to the views of the activity_information_reply layout through 39 public
 * fields, one for each id-tagged view, plus a private reference to the root. The static inflate
 * overloads inflate the layout and then bind it. The bind overloads check the root's layout tag
 * and call the constructor, which maps the tree once and casts each array slot into its field.
 * Binding state is a single long of dirty flags, guarded by this object's lock. Since the layout
 * defines no variables or expressions, that state only moves between dirty and clean.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.custom.IlistView;
import com.custom.emoji.ChooseEmoticonView;
import com.dorvifen.widget.ClickShowMoreLayout;
import com.dorvifen.widget.SuperImageView;

import org.obvaren.fcjy.R;

public class ActivityInformationReplyBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included binding layouts to create as nested bindings.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each tagged view id to a fixed slot. Slot 0 belongs to the root, so R.id.top gets 1 and
     * R.id.choose_emoticon_view gets 39, the highest slot. Any view added to the layout needs a
     * new unique slot here, a matching read in the constructor, and an array size one above the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.del, 3);
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.head, 6);
        sViewsWithIds.put(R.id.hasimg, 7);
        sViewsWithIds.put(R.id.img, 8);
        sViewsWithIds.put(R.id.name, 9);
        sViewsWithIds.put(R.id.news, 10);
        sViewsWithIds.put(R.id.rel_bottom, 11);
        sViewsWithIds.put(R.id.commentimg, 12);
        sViewsWithIds.put(R.id.commentnum, 13);
        sViewsWithIds.put(R.id.newtime, 14);
        sViewsWithIds.put(R.id.noimg, 15);
        sViewsWithIds.put(R.id.name_noimg, 16);
        sViewsWithIds.put(R.id.news_noimg, 17);
        sViewsWithIds.put(R.id.commentimg_noimg, 18);
        sViewsWithIds.put(R.id.commentnum_noimg, 19);
        sViewsWithIds.put(R.id.newtime_noimg, 20);
        sViewsWithIds.put(R.id.rel_comment, 21);
        sViewsWithIds.put(R.id.avatar, 22);
        sViewsWithIds.put(R.id.nick, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(R.id.company_name, 25);
        sViewsWithIds.put(R.id.item_text_field, 26);
        sViewsWithIds.put(R.id.create_time, 27);
        sViewsWithIds.put(R.id.delete, 28);
        sViewsWithIds.put(R.id.comment, 29);
        sViewsWithIds.put(R.id.comment_num, 30);
        sViewsWithIds.put(R.id.praise, 31);
        sViewsWithIds.put(R.id.praise_num, 32);
        sViewsWithIds.put(R.id.triangle, 33);
        sViewsWithIds.put(R.id.listview, 34);
        sViewsWithIds.put(R.id.rel, 35);
        sViewsWithIds.put(R.id.bottom, 36);
        sViewsWithIds.put(R.id.editText, 37);
        sViewsWithIds.put(R.id.send, 38);
        sViewsWithIds.put(R.id.choose_emoticon_view, 39);
    }

    // views
    public final SuperImageView avatar;
    public final LinearLayout bottom;
    public final ChooseEmoticonView chooseEmoticonView;
    public final ImageView comment;
    public final TextView commentNum;
    public final ImageView commentimg;
    public final ImageView commentimgNoimg;
    public final TextView commentnum;
    public final TextView commentnumNoimg;
    public final TextView companyName;
    public final TextView createTime;
    public final ImageView del;
    public final TextView delete;
    public final EditText editText;
    public final LinearLayout hasimg;
    public final LinearLayout head;
    public final ImageView img;
    public final ClickShowMoreLayout itemTextField;
    public final View line;
    public final IlistView listview;
    public final TextView name;
    public final TextView nameNoimg;
    public final TextView news;
    public final TextView newsNoimg;
    public final TextView newtime;
    public final TextView newtimeNoimg;
    public final TextView nick;
    public final LinearLayout noimg;
    public final ImageView praise;
    public final TextView praiseNum;
    public final MaterialRefreshLayout refresh;
    public final LinearLayout rel;
    public final RelativeLayout relBottom;
    public final RelativeLayout relComment;
    public final ScrollView scrollview;
    public final Button send;
    public final Toolbar toolbar;
    public final RelativeLayout top;
    public final ImageView triangle;
    private final RelativeLayout mboundView0;

    public ActivityInformationReplyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 40 is the highest slot, 39, plus one for the root at index 0. mapBindings walks
        // the tree once and places each view by its id's slot. For example, R.id.rel_bottom maps
        // to 11, and the view at that slot becomes relBottom.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        // The field names are camelCase forms of the ids, such as company_name becoming
        // companyName. The casts trust the view types declared in the layout and throw
        // ClassCastException if they differ.
        this.avatar = (SuperImageView) bindings[22];
        this.bottom = (LinearLayout) bindings[36];
        this.chooseEmoticonView = (ChooseEmoticonView) bindings[39];
        this.comment = (ImageView) bindings[29];
        this.commentNum = (TextView) bindings[30];
        this.commentimg = (ImageView) bindings[12];
        this.commentimgNoimg = (ImageView) bindings[18];
        this.commentnum = (TextView) bindings[13];
        this.commentnumNoimg = (TextView) bindings[19];
        this.companyName = (TextView) bindings[25];
        this.createTime = (TextView) bindings[27];
        this.del = (ImageView) bindings[3];
        this.delete = (TextView) bindings[28];
        this.editText = (EditText) bindings[37];
        this.hasimg = (LinearLayout) bindings[7];
        this.head = (LinearLayout) bindings[6];
        this.img = (ImageView) bindings[8];
        this.itemTextField = (ClickShowMoreLayout) bindings[26];
        // Kept as a plain View, so callers get only the base View methods unless they cast it
        // themselves.
        this.line = (View) bindings[24];
        this.listview = (IlistView) bindings[34];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Index 0 is the root, whose layout tag bind just checked. Clearing it means that calling
        // bind again on this view throws instead of building a second binding.
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[9];
        this.nameNoimg = (TextView) bindings[16];
        this.news = (TextView) bindings[10];
        this.newsNoimg = (TextView) bindings[17];
        this.newtime = (TextView) bindings[14];
        this.newtimeNoimg = (TextView) bindings[20];
        this.nick = (TextView) bindings[23];
        this.noimg = (LinearLayout) bindings[15];
        this.praise = (ImageView) bindings[31];
        this.praiseNum = (TextView) bindings[32];
        this.refresh = (MaterialRefreshLayout) bindings[4];
        this.rel = (LinearLayout) bindings[35];
        this.relBottom = (RelativeLayout) bindings[11];
        this.relComment = (RelativeLayout) bindings[21];
        this.scrollview = (ScrollView) bindings[5];
        this.send = (Button) bindings[38];
        this.toolbar = (Toolbar) bindings[2];
        this.top = (RelativeLayout) bindings[1];
        this.triangle = (ImageView) bindings[33];
        // Stores this binding on the root so the library can return it when asked for the binding
        // of this view.
        setRootTag(root);
        // Leaves the flags at 0x1 and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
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

    public static ActivityInformationReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationReplyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Delegates to the library, which inflates and binds in one step and attaches the result
        // to root only when attachToRoot is true.
        return (ActivityInformationReplyBinding) DataBindingUtil.<ActivityInformationReplyBinding>inflate(inflater, R.layout.activity_information_reply, root, attachToRoot, bindingComponent);
    }

    public static ActivityInformationReplyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationReplyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the new tree is detached, and passes it through the same
        // tag check used by direct bind calls.
        return bind(inflater.inflate(R.layout.activity_information_reply, null, false), bindingComponent);
    }

    public static ActivityInformationReplyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityInformationReplyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from this layout carries this tag. A view from any other layout, or one
        // already bound here with its tag cleared, fails the check and throws.
        if (!"layout/activity_information_reply_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInformationReplyBinding(bindingComponent, view);
    }
}
