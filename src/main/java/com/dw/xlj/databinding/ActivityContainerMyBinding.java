/*
 * Binds the activity_container_my layout, a root FrameLayout exposed as container, with no
 * variables, includes or observed fields. Its one piece of state is the dirty-flag word:
 * invalidateAll() sets it to 0x1 and requests a rebind, and executeBindings() reads and zeroes it.
 * The static inflate methods go through DataBindingUtil or an inflater, and bind() accepts only a
 * view tagged for this layout.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dw.xlj.R;

public class ActivityContainerMyBinding extends ViewDataBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // Nothing is included and no view is found by id alone, so the root fills the one slot.
    includes = null;

    viewsWithIds = null;
  }
  // views
  public final FrameLayout container;

  /**
   * -1 keeps hasPendingBindings true until executeBindings() has run once.
   */
  private long mDirtyFlags = -1L;

  public ActivityContainerMyBinding(DataBindingComponent bindingComponent, View root) {
    // The 0 declares no observed local fields, so onFieldChange returns false for any input.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 1, includes, viewsWithIds);
    this.container = (FrameLayout) bindings[0];
    // After mapping, the root's tag is cleared and setRootTag links the root to this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Assigns rather than ORs the single bit in use, since a full refresh covers everything.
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
      // The layout declares no variables, so setVariable reports every id as unset.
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
    synchronized (this) {
      // executeBindings() only clears the flags under the lock. This layout has no bound values to write.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static ActivityContainerMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // DataBindingUtil inflates into root and attaches only when attachToRoot is true.
    return (ActivityContainerMyBinding)DataBindingUtil.inflate(inflater, R.layout.activity_container_my, root, attachToRoot, bindingComponent);
  }

  public static ActivityContainerMyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_container_my, null, false), bindingComponent);
  }

  public static ActivityContainerMyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerMyBinding bind(View view, DataBindingComponent bindingComponent) {
    // bind() rejects any view whose tag does not name this layout, quoting the tag it found.
    if (!"layout/activity_container_my_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityContainerMyBinding(bindingComponent, view);
  }
}
