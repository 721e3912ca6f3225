/*
 * Binds the activity_image_view_text layout and hands out typed references to its eleven
 * id-bearing views, including the three radio buttons, the check box and the rich editor. A caller
 * gets an instance either from inflate, which creates the views, or from bind, which accepts an
 * existing root only if its tag names this layout. The constructor fills a 12-slot array through
 * mapBindings and casts each slot to its field. A lock-guarded dirty-flag word tracks whether a
 * rebind is pending, and no variables or observable fields feed it.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.fcjy.R;

public class ActivityImageViewTextBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // The number paired with each id is the array slot the view lands in. Slot 0 always belongs to
    // the root RelativeLayout.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.btnEdit, 2);
    sViewsWithIds.put(R.id.edittext, 3);
    sViewsWithIds.put(R.id.mEditor, 4);
    sViewsWithIds.put(R.id.preview, 5);
    sViewsWithIds.put(R.id.linearLayout, 6);
    sViewsWithIds.put(R.id.rb1, 7);
    sViewsWithIds.put(R.id.rb2, 8);
    sViewsWithIds.put(R.id.rb3, 9);
    sViewsWithIds.put(R.id.toButton, 10);
    sViewsWithIds.put(R.id.ivImage, 11);
  }
  private long mDirtyFlags = -1L;
  // views
  public final android.widget.Button btnEdit;
  public final android.widget.EditText edittext;
  public final android.widget.ImageView ivImage;
  public final android.widget.LinearLayout linearLayout;
  public final com.view.imageviewtext.RichEditor mEditor;
  private final android.widget.RelativeLayout mboundView0;
  public final android.widget.TextView preview;
  public final android.widget.RadioButton rb1;
  public final android.widget.RadioButton rb2;
  public final android.widget.RadioButton rb3;
  public final android.widget.CheckBox toButton;
  public final android.support.v7.widget.Toolbar toolbar;

  public ActivityImageViewTextBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The size of 12 is eleven table ids plus the root. For example, ivImage is listed at 11 and
    // read from bindings[11] below.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.btnEdit = (android.widget.Button) bindings[2];
    this.edittext = (android.widget.EditText) bindings[3];
    this.ivImage = (android.widget.ImageView) bindings[11];
    this.linearLayout = (android.widget.LinearLayout) bindings[6];
    this.mEditor = (com.view.imageviewtext.RichEditor) bindings[4];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Removes the layout marker, so the tag check in bind fails if it is run again on this root.
    this.mboundView0.setTag(null);
    this.preview = (android.widget.TextView) bindings[5];
    this.rb1 = (android.widget.RadioButton) bindings[7];
    this.rb2 = (android.widget.RadioButton) bindings[8];
    this.rb3 = (android.widget.RadioButton) bindings[9];
    this.toButton = (android.widget.CheckBox) bindings[10];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once even though
    // nothing was ever set.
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
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // No variable ids exist for this layout, so the result is false for any id and any value.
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
        // Taking and zeroing the flags inside one synchronized block keeps them consistent with
        // the writes done by invalidateAll.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityImageViewTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageViewTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    // Delegates to DataBindingUtil, which inflates under the given parent, attaches or not as
    // asked, and returns the binding for the new root.
    return android.databinding.DataBindingUtil.<ActivityImageViewTextBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_image_view_text, root, attachToRoot, bindingComponent);
  }
  public static ActivityImageViewTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageViewTextBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_image_view_text, null, false), bindingComponent);
  }
  public static ActivityImageViewTextBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageViewTextBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The string must match the tag on the inflated root exactly. A null or different tag throws,
    // and the message includes the tag it found.
    if (!"layout/activity_image_view_text_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityImageViewTextBinding(bindingComponent, view);
  }

}
