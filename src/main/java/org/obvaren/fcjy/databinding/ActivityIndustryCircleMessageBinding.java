/*
 * Binds the activity_industry_circle_message layout and exposes its eight id-bearing views. These
 * are a refresh layout, a toolbar, an edit toggle, the message list, a bottom edit bar with a
 * select-all check box and a delete button, and an empty-state layout. inflate or bind must first
 * find this layout's tag on the root. The constructor then maps the views into a 9-slot array and
 * casts each slot into a field. A dirty-flag long, read and written under the instance lock, marks
 * a pending rebind, and no variables or observable fields are wired in.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.fcjy.R;

public class ActivityIndustryCircleMessageBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Each id maps to the slot that mapBindings fills with its view. Slot 0 is reserved for the
    // root FrameLayout.
    sViewsWithIds.put(R.id.refresh, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.btn_edit, 3);
    sViewsWithIds.put(R.id.lv_msg_industry_circle, 4);
    sViewsWithIds.put(R.id.bottom_edit, 5);
    sViewsWithIds.put(R.id.cbx_all, 6);
    sViewsWithIds.put(R.id.btn_delete, 7);
    sViewsWithIds.put(R.id.empty, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  public final android.widget.LinearLayout bottomEdit;
  public final android.widget.TextView btnDelete;
  public final android.widget.ToggleButton btnEdit;
  public final android.widget.CheckBox cbxAll;
  public final android.widget.RelativeLayout empty;
  public final android.widget.ListView lvMsgIndustryCircle;
  private final android.widget.FrameLayout mboundView0;
  public final com.cjj.MaterialRefreshLayout refresh;
  public final android.support.v7.widget.Toolbar toolbar;

  public ActivityIndustryCircleMessageBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    // Passing 0 declares no observable local fields, so onFieldChange has nothing to track and
    // returns false.
    super(bindingComponent, root, 0);
    // The size of 9 is the eight table ids plus the root at index 0.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.bottomEdit = (android.widget.LinearLayout) bindings[5];
    this.btnDelete = (android.widget.TextView) bindings[7];
    this.btnEdit = (android.widget.ToggleButton) bindings[3];
    this.cbxAll = (android.widget.CheckBox) bindings[6];
    this.empty = (android.widget.RelativeLayout) bindings[8];
    this.lvMsgIndustryCircle = (android.widget.ListView) bindings[4];
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's layout marker, so a repeated static bind on this view fails the tag check
    // and throws.
    this.mboundView0.setTag(null);
    this.refresh = (com.cjj.MaterialRefreshLayout) bindings[1];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces whatever was there with 0x1. Only zero versus nonzero matters to
        // hasPendingBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // With no layout variables, every id is rejected with false.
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
    synchronized(this) {
        // Reads and zeroes the flags under the lock, so a later hasPendingBindings call reports
        // false.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityIndustryCircleMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityIndustryCircleMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityIndustryCircleMessageBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_industry_circle_message, root, attachToRoot, bindingComponent);
  }
  public static ActivityIndustryCircleMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityIndustryCircleMessageBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with a null parent and no attach, then relies on bind for the tag check and
    // construction.
    return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_industry_circle_message, null, false), bindingComponent);
  }
  public static ActivityIndustryCircleMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityIndustryCircleMessageBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Any root without this exact marker tag, including null, causes a RuntimeException that names
    // the tag it found.
    if (!"layout/activity_industry_circle_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityIndustryCircleMessageBinding(bindingComponent, view);
  }

}
