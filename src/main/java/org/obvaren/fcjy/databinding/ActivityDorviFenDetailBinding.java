/*
 * Wraps the inflated activity_friend_cicle_detail layout in 32 typed view references plus its
 * private root. Besides platform views, these include custom widgets such as SuperImageView,
 * ForceClickImageView, NoScrollGridView, ClickShowMoreLayout, IlistView and ChooseEmoticonView.
 * The class name differs from the layout name, but every inflate path and the tag check in bind
 * use activity_friend_cicle_detail. All references come from one mapBindings pass in the
 * constructor, and every static inflate and bind method ends there. No variables or observed
 * fields exist, so the binding logic only keeps one dirty bit that records whether a rebind is
 * pending.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import org.obvaren.fcjy.R;

public class ActivityDorviFenDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Assigns one slot to each view ID, 1 through 32 in the order listed, with slot 0 left for the
     * root. The array built in the constructor therefore has 33 entries, one past the highest
     * index.
     */
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.del, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.nick, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.company_name, 9);
        sViewsWithIds.put(R.id.create_time, 10);
        sViewsWithIds.put(R.id.item_text_field, 11);
        sViewsWithIds.put(R.id.tv, 12);
        sViewsWithIds.put(R.id.contentsingleimg, 13);
        sViewsWithIds.put(R.id.img_single, 14);
        sViewsWithIds.put(R.id.contentimg, 15);
        sViewsWithIds.put(R.id.item_grid, 16);
        sViewsWithIds.put(R.id.newshare, 17);
        sViewsWithIds.put(R.id.web_thumb, 18);
        sViewsWithIds.put(R.id.web_title, 19);
        sViewsWithIds.put(R.id.comment, 20);
        sViewsWithIds.put(R.id.comment_num, 21);
        sViewsWithIds.put(R.id.praise, 22);
        sViewsWithIds.put(R.id.praise_num, 23);
        sViewsWithIds.put(R.id.collect, 24);
        sViewsWithIds.put(R.id.phone, 25);
        sViewsWithIds.put(R.id.listview, 26);
        sViewsWithIds.put(R.id.rel, 27);
        sViewsWithIds.put(R.id.bottom, 28);
        sViewsWithIds.put(R.id.editText, 29);
        sViewsWithIds.put(R.id.emoji, 30);
        sViewsWithIds.put(R.id.send, 31);
        sViewsWithIds.put(R.id.choose_emoticon_view, 32);
    }

    /**
     * Begins at -1 so hasPendingBindings is true from creation; after the first executeBindings,
     * only bit 0x1 is used.
     */
    private long mDirtyFlags = -1l;

    @android.support.annotation.NonNull
    public final com.dorvifen.widget.SuperImageView avatar;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout bottom;

    @android.support.annotation.NonNull
    public final com.custom.emoji.ChooseEmoticonView chooseEmoticonView;

    @android.support.annotation.NonNull
    public final android.widget.ImageView collect;

    @android.support.annotation.NonNull
    public final android.widget.ImageView comment;

    @android.support.annotation.NonNull
    public final android.widget.TextView commentNum;

    @android.support.annotation.NonNull
    public final android.widget.TextView companyName;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout contentimg;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout contentsingleimg;

    @android.support.annotation.NonNull
    public final android.widget.TextView createTime;

    @android.support.annotation.NonNull
    public final android.widget.ImageView del;

    @android.support.annotation.NonNull
    public final android.widget.EditText editText;

    @android.support.annotation.NonNull
    public final android.widget.ImageView emoji;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout head;

    @android.support.annotation.NonNull
    public final com.dorvifen.widget.ForceClickImageView imgSingle;

    @android.support.annotation.NonNull
    public final com.dorvifen.widget.NoScrollGridView itemGrid;

    @android.support.annotation.NonNull
    public final com.dorvifen.widget.ClickShowMoreLayout itemTextField;

    @android.support.annotation.NonNull
    public final android.view.View line;

    @android.support.annotation.NonNull
    public final com.custom.IlistView listview;

    /**
     * The root RelativeLayout from slot 0; unlike the others it has no public field, and its tag
     * is cleared in the constructor.
     */
    @android.support.annotation.NonNull
    private final android.widget.RelativeLayout mboundView0;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout newshare;

    @android.support.annotation.NonNull
    public final android.widget.TextView nick;

    @android.support.annotation.NonNull
    public final android.widget.ImageView phone;

    @android.support.annotation.NonNull
    public final android.widget.ImageView praise;

    @android.support.annotation.NonNull
    public final android.widget.TextView praiseNum;

    @android.support.annotation.NonNull
    public final android.widget.LinearLayout rel;

    @android.support.annotation.NonNull
    public final android.widget.ScrollView scrollview;

    @android.support.annotation.NonNull
    public final android.widget.Button send;

    @android.support.annotation.NonNull
    public final android.support.v7.widget.Toolbar toolbar;

    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout top;

    @android.support.annotation.NonNull
    public final android.widget.TextView tv;

    @android.support.annotation.NonNull
    public final com.dorvifen.widget.SuperImageView webThumb;

    @android.support.annotation.NonNull
    public final android.widget.TextView webTitle;

    public ActivityDorviFenDetailBinding(android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree from root fills all 33 slots. The size must stay one past the
        // largest index in sViewsWithIds. Each cast below fails with ClassCastException if the
        // layout puts a different view class under that ID; this matters most for the custom
        // widget types. For example, R.id.editText was put at 29, so bindings[29] is cast to
        // EditText, and R.id.choose_emoticon_view at 32 becomes chooseEmoticonView.
        final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.avatar = (com.dorvifen.widget.SuperImageView) bindings[6];
        this.bottom = (android.widget.LinearLayout) bindings[28];
        this.chooseEmoticonView = (com.custom.emoji.ChooseEmoticonView) bindings[32];
        this.collect = (android.widget.ImageView) bindings[24];
        this.comment = (android.widget.ImageView) bindings[20];
        this.commentNum = (android.widget.TextView) bindings[21];
        this.companyName = (android.widget.TextView) bindings[9];
        this.contentimg = (android.widget.RelativeLayout) bindings[15];
        this.contentsingleimg = (android.widget.RelativeLayout) bindings[13];
        this.createTime = (android.widget.TextView) bindings[10];
        this.del = (android.widget.ImageView) bindings[3];
        this.editText = (android.widget.EditText) bindings[29];
        this.emoji = (android.widget.ImageView) bindings[30];
        this.head = (android.widget.LinearLayout) bindings[5];
        // Slot 14 holds a ForceClickImageView, not a plain ImageView, so the layout must declare
        // that class for this cast to hold.
        this.imgSingle = (com.dorvifen.widget.ForceClickImageView) bindings[14];
        this.itemGrid = (com.dorvifen.widget.NoScrollGridView) bindings[16];
        this.itemTextField = (com.dorvifen.widget.ClickShowMoreLayout) bindings[11];
        this.line = (android.view.View) bindings[8];
        this.listview = (com.custom.IlistView) bindings[26];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes from the root's plain tag the layout marker that bind checked before calling
        // this constructor.
        this.mboundView0.setTag(null);
        this.newshare = (android.widget.RelativeLayout) bindings[17];
        this.nick = (android.widget.TextView) bindings[7];
        this.phone = (android.widget.ImageView) bindings[25];
        this.praise = (android.widget.ImageView) bindings[22];
        this.praiseNum = (android.widget.TextView) bindings[23];
        this.rel = (android.widget.LinearLayout) bindings[27];
        this.scrollview = (android.widget.ScrollView) bindings[4];
        this.send = (android.widget.Button) bindings[31];
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
        this.top = (android.widget.RelativeLayout) bindings[1];
        this.tv = (android.widget.TextView) bindings[12];
        this.webThumb = (com.dorvifen.widget.SuperImageView) bindings[18];
        this.webTitle = (android.widget.TextView) bindings[19];
        // Records this binding on the root so the library can find it from that view later.
        setRootTag(root);
        // Comes after all field assignments, so the rebind it schedules never sees an unassigned
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag under the lock that executeBindings also takes, so a
                // concurrent reset cannot be lost halfway; the rebind request then runs outside
                // the lock.
                mDirtyFlags = 0x1l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any nonzero flags, which covers both the initial -1 and the 0x1 set
            // by invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding declares no variables, so the empty switch returns false for every id and
        // the caller learns nothing was set.
        switch (variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered under any local field id, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. With no expressions to evaluate, nothing is
        // written to any view, so calling it only clears the pending state.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil; use the four-argument
        // overload to supply a different one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates activity_friend_cicle_detail into root, attaching only if attachToRoot is true,
        // and returns the binding DataBindingUtil creates for it.
        return android.databinding.DataBindingUtil.<ActivityDorviFenDetailBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_friend_cicle_detail, root, attachToRoot, bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then sends the view through bind, so
        // the marker tag check still applies.
        return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_friend_cicle_detail, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding bind(@android.support.annotation.NonNull android.view.View view) {
        // Uses the default component, as the other single-view overloads do.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @android.support.annotation.NonNull
    public static ActivityDorviFenDetailBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the tag it found unless the view carries this layout's
        // marker; a null tag fails too, since equals on the literal is false for null.
        if (!"layout/activity_friend_cicle_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDorviFenDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
