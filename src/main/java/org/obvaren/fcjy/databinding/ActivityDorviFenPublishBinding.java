/*
 * Wraps the inflated activity_friend_cicle_publish layout and exposes its fourteen id-bearing
 * views as typed public fields. The static inflate and bind methods first make sure the root
 * carries the layout's marker tag, then build the binding. The constructor maps views into an
 * array using the static id table and casts each slot to its field. One long of dirty flags,
 * guarded by the instance lock, records whether a rebind is pending: invalidateAll sets it and
 * asks for a rebind, and executeBindings clears it. The layout declares no variables and no
 * observable fields.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.fcjy.R;

public class ActivityDorviFenPublishBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is kept for the
   * root layout, so slots 1 to 14 hold the fourteen ids listed here.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.history, 2);
    sViewsWithIds.put(R.id.scrollview, 3);
    sViewsWithIds.put(R.id.edit_lin, 4);
    sViewsWithIds.put(R.id.publish_edit, 5);
    sViewsWithIds.put(R.id.img_add_detail, 6);
    sViewsWithIds.put(R.id.horizontialListview, 7);
    sViewsWithIds.put(R.id.rel, 8);
    sViewsWithIds.put(R.id.lin, 9);
    sViewsWithIds.put(R.id.more, 10);
    sViewsWithIds.put(R.id.tagview, 11);
    sViewsWithIds.put(R.id.line, 12);
    sViewsWithIds.put(R.id.tagviewtype, 13);
    sViewsWithIds.put(R.id.btn, 14);
  }
  /**
   * Starts with every bit set. The constructor's call to invalidateAll then narrows it to 0x1, and
   * executeBindings sets it to zero.
   */
  private long mDirtyFlags = -1L;
  // views
  public final android.widget.Button btn;
  public final android.widget.LinearLayout editLin;
  public final android.widget.TextView history;
  public final com.custom.HorizontialListView horizontialListview;
  public final android.widget.ImageView imgAddDetail;
  public final android.widget.LinearLayout lin;
  public final android.view.View line;
  private final android.widget.LinearLayout mboundView0;
  public final android.widget.ImageView more;
  public final android.widget.EditText publishEdit;
  public final android.widget.RelativeLayout rel;
  public final android.widget.ScrollView scrollview;
  public final android.widget.RelativeLayout tagview;
  public final com.custom.tagGroup.TagListView tagviewtype;
  public final android.support.v7.widget.Toolbar toolbar;

  public ActivityDorviFenPublishBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // The 0 tells the base class there are no observable local fields, which is why onFieldChange
    // never reports a change.
    super(bindingComponent, root, 0);
    // The size of 15 is the fourteen table entries plus the root at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
    this.btn = (android.widget.Button) bindings[14];
    this.editLin = (android.widget.LinearLayout) bindings[4];
    this.history = (android.widget.TextView) bindings[2];
    this.horizontialListview = (com.custom.HorizontialListView) bindings[7];
    this.imgAddDetail = (android.widget.ImageView) bindings[6];
    this.lin = (android.widget.LinearLayout) bindings[9];
    this.line = (android.view.View) bindings[12];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the layout marker tag on the root. A later call to the static bind on this same view
    // then sees a null tag and throws.
    this.mboundView0.setTag(null);
    this.more = (android.widget.ImageView) bindings[10];
    this.publishEdit = (android.widget.EditText) bindings[5];
    this.rel = (android.widget.RelativeLayout) bindings[8];
    this.scrollview = (android.widget.ScrollView) bindings[3];
    this.tagview = (android.widget.RelativeLayout) bindings[11];
    this.tagviewtype = (com.custom.tagGroup.TagListView) bindings[13];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts as pending. Right after construction this holds 0x1 until
      // executeBindings runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }



  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and resets the flags under the same lock that invalidateAll and hasPendingBindings
    // use, so hasPendingBindings returns false once this has run.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityDorviFenPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDorviFenPublishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityDorviFenPublishBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_friend_cicle_publish, root, attachToRoot, bindingComponent);
  }
  public static ActivityDorviFenPublishBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDorviFenPublishBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then passes the root to bind, so the tag
    // check still runs before construction.
    return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_friend_cicle_publish, null, false), bindingComponent);
  }
  public static ActivityDorviFenPublishBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityDorviFenPublishBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted. A view from another layout, or one whose tag
    // was already cleared by a constructor, gets a RuntimeException.
    if (!"layout/activity_friend_cicle_publish_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDorviFenPublishBinding(bindingComponent, view);
  }

}
