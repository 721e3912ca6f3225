/*
 * Holds typed references to the six id-bearing views of the activity_image_webpreview layout: a
 * toolbar with a title, a ViewPager for images, and a position text view. bind checks the root's
 * layout tag, and the constructor then pulls each view out of a 7-slot array filled by
 * mapBindings. Pending-rebind state is one dirty-flag long under the instance lock. It is set by
 * invalidateAll and cleared by executeBindings, and there are no variables to apply.
 */
package org.obvaren.fcjy.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.obvaren.fcjy.R;

public class ActivityImageWebpreviewBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new android.util.SparseIntArray();
    // Slots 1 to 6 follow this table. Slot 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.re_layout, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.title_head, 3);
    sViewsWithIds.put(R.id.image_preview, 4);
    sViewsWithIds.put(R.id.re_layouts, 5);
    sViewsWithIds.put(R.id.tv_imgPostion, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  public final android.support.v4.view.ViewPager imagePreview;
  private final android.widget.RelativeLayout mboundView0;
  public final android.widget.RelativeLayout reLayout;
  public final android.widget.RelativeLayout reLayouts;
  public final android.widget.TextView titleHead;
  public final android.support.v7.widget.Toolbar toolbar;
  public final android.widget.TextView tvImgPostion;

  public ActivityImageWebpreviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The size of 7 covers the six ids plus the root.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.imagePreview = (android.support.v4.view.ViewPager) bindings[4];
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // With the marker tag gone, calling the static bind again on this root throws instead of
    // building a second binding.
    this.mboundView0.setTag(null);
    this.reLayout = (android.widget.RelativeLayout) bindings[1];
    this.reLayouts = (android.widget.RelativeLayout) bindings[5];
    this.titleHead = (android.widget.TextView) bindings[3];
    this.toolbar = (android.support.v7.widget.Toolbar) bindings[2];
    this.tvImgPostion = (android.widget.TextView) bindings[6];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Asks the base class to schedule executeBindings, which only resets the flags here.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero means a rebind is still due. From construction until executeBindings runs, the
      // value is 0x1.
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
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
  }
  public static ActivityImageWebpreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageWebpreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<ActivityImageWebpreviewBinding>inflate(inflater, org.obvaren.fcjy.R.layout.activity_image_webpreview, root, attachToRoot, bindingComponent);
  }
  public static ActivityImageWebpreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageWebpreviewBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates detached from any parent and routes through bind, so the layout tag is checked.
    return bind(inflater.inflate(org.obvaren.fcjy.R.layout.activity_image_webpreview, null, false), bindingComponent);
  }
  public static ActivityImageWebpreviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityImageWebpreviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // Throws a RuntimeException unless the root's tag equals this layout's marker string.
    if (!"layout/activity_image_webpreview_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityImageWebpreviewBinding(bindingComponent, view);
  }

}
