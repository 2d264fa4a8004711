/*
 * Binds the activity_container layout, a root LinearLayout holding an included toolbar layout and
 * a FrameLayout container, and keeps the toolbar's own binding in step. The constructor maps three
 * view slots, registers the toolbar as a contained binding and marks everything dirty;
 * invalidateAll(), hasPendingBindings() and executeBindings() each pass on to the toolbar. No
 * variables are declared, so setVariable always returns false. The static inflate and bind methods
 * build it from an inflater or from a view tagged for this layout.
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
import android.widget.LinearLayout;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class ActivityContainerBinding extends ViewDataBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    // One include list for slot 0, the root: layout_toolbar is placed at slot 1 as its own
    // binding.
    includes = new IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {R.layout.layout_toolbar});

    viewsWithIds = new SparseIntArray();
    // The container is found by id into slot 2; with the root and the toolbar that makes 3 slots,
    // matching mapBindings below.
    viewsWithIds.put(R.id.container, 2);
  }
  // views
  public final FrameLayout container;
  private final LinearLayout root;
  public final LayoutToolbarBinding toolbar;

  /**
   * -1 sets every bit, so hasPendingBindings stays true until executeBindings() first clears the flags.
   */
  private long mDirtyFlags = -1L;

  public ActivityContainerBinding(DataBindingComponent bindingComponent, View root) {
    // One observed local field, id 0, which onFieldChange routes to onChangeToolbar.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
    this.container = (FrameLayout) bindings[2];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.toolbar = (LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.toolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is the full-refresh bit; onChangeToolbar uses 0x1.
        mDirtyFlags = 0x2L;
    }
    // The toolbar keeps its own flags, so it is invalidated separately.
    toolbar.invalidateAll();
      requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Work still pending in the toolbar makes this binding pending too.
    if (toolbar.hasPendingBindings()) {
        return true;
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
      case 0 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeToolbar(LayoutToolbarBinding object, int fieldId) {
    switch (fieldId) {
      // Only BR.all sets the dirty bit; any other field id returns false and leaves the flags as
      // they are.
      case BR.all: {
        synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No view here depends on the flags; the only work is running the toolbar's pending bindings.
    executeBindingsOn(toolbar);
  }

  public static ActivityContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return (ActivityContainerBinding)DataBindingUtil.inflate(inflater, R.layout.activity_container, root, attachToRoot, bindingComponent);
  }

  public static ActivityContainerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, then bind() checks the root's tag.
    return bind(inflater.inflate(R.layout.activity_container, null, false), bindingComponent);
  }

  public static ActivityContainerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityContainerBinding bind(View view, DataBindingComponent bindingComponent) {
    // A view inflated from a different layout carries another tag and is rejected, with that tag
    // in the message.
    if (!"layout/activity_container_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityContainerBinding(bindingComponent, view);
  }
}
