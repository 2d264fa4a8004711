/*
 * Binds the activity_gdmap_search layout to a GDMapSearchActivity so that taps on the back button
 * and on the cancel text reach that activity's onClick. Setting the activity through setActivity()
 * or setVariable() stores it and sets dirty bit 0x1; executeBindings() then reads and clears the
 * flags and, if bit 0x1 or 0x2 is set, gives both views one shared OnClickListenerImpl, or null
 * when no activity is set. The search field, title bar and container are exposed as fields only.
 * The static inflate and bind methods build it from an inflater or from a view tagged for this
 * layout.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.activity.GDMapSearchActivity;

public class ActivityGdmapSearchBinding extends ViewDataBinding {
  private static final IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  static {
    includes = null;

    viewsWithIds = new SparseIntArray();
    // Slots 3 to 5 hold views reached only through their ids. Slot 0 is the root, and slots 1 and
    // 2 are the back button and cancel text, whose listeners executeBindings() sets. That gives 6 slots in all.
    viewsWithIds.put(R.id.ll_title, 3);
    viewsWithIds.put(R.id.et_search, 4);
    viewsWithIds.put(R.id.container, 5);
  }
  // views
  public final FrameLayout container;
  public final EditText searchEdit;
  public final ImageView backButton;
  public final LinearLayout titleLayout;
  private final LinearLayout root;
  public final TextView cancelText;
  // variables
  private GDMapSearchActivity activity;
  // listeners
  private OnClickListenerImpl listener;

  /**
   * -1 keeps hasPendingBindings true until executeBindings() has run once.
   */
  private long mDirtyFlags = -1L;

  public ActivityGdmapSearchBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, includes, viewsWithIds);
    this.container = (FrameLayout) bindings[5];
    this.searchEdit = (EditText) bindings[4];
    this.backButton = (ImageView) bindings[1];
    // The back button and cancel text carry click bindings, so their tags are cleared after
    // mapping, as is the root's.
    this.backButton.setTag(null);
    this.titleLayout = (LinearLayout) bindings[3];
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    this.cancelText = (TextView) bindings[2];
    this.cancelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // 0x2 is the full-refresh bit and 0x1 marks an activity change. executeBindings() tests both through
        // the mask 0x3.
        mDirtyFlags = 0x2L;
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
      boolean variableSet = true;
    switch(variableId) {
        // Id 5 is the only variable id accepted; any other leaves the binding untouched and
        // returns false.
        case 5 :
            setActivity((GDMapSearchActivity) variable);
        break;
        default :
            variableSet = false;
    }
    return variableSet;
  }

  public void setActivity(GDMapSearchActivity activity) {
    this.activity = activity;
    synchronized(this) {
        // The activity bit is set before notifying, so the next executeBindings() rebinds both click listeners.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.page);
    // requestRebind schedules executeBindings() instead of running it here, so several changes can
    // share one pass.
    super.requestRebind();
  }

  public GDMapSearchActivity getActivity() {
    return activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    GDMapSearchActivity activity = this.activity;
    // Stays null when no activity is set, which detaches both click listeners.
    OnClickListenerImpl activityOnClickAndroidViewViewOnClickListener = null;

    // Either bit triggers an update: after invalidateAll() the flags are 0x2, and 0x2 & 0x3 is
    // 0x2; after setActivity() alone they are 0x1.
    if ((dirtyFlags & 0x3L) != 0) {

        if (activity != null) {
            // read activity::onClick
            activityOnClickAndroidViewViewOnClickListener = (((listener == null) ? (listener = new OnClickListenerImpl()) : listener).setActivity(activity));
        }
    }
    // With both bits clear, the listeners already on the views are kept.
    if ((dirtyFlags & 0x3L) != 0) {

        // Both views share one listener, so onClick receives the tapped view to tell them apart.
        this.backButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        this.cancelText.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
    }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener{
    /**
     * One instance is reused across rebinds. executeBindings() only swaps the activity it forwards to.
     */
    private GDMapSearchActivity activity;
    public OnClickListenerImpl setActivity(GDMapSearchActivity activity) {
        this.activity = activity;
        // Returning null for a null activity makes executeBindings() clear the listeners rather
        // than install one with nothing to forward to.
        return activity == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
        // Reached only through views that executeBindings() gave this instance, which it does only
        // when activity is non-null.
        this.activity.onClick(view); 
    }
}
  public static ActivityGdmapSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGdmapSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which attaches to root only when attachToRoot is true.
    return (ActivityGdmapSearchBinding)DataBindingUtil.inflate(inflater, R.layout.activity_gdmap_search, root, attachToRoot, bindingComponent);
  }

  public static ActivityGdmapSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGdmapSearchBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_gdmap_search, null, false), bindingComponent);
  }

  public static ActivityGdmapSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityGdmapSearchBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted; any other view fails with its tag in the
    // message.
    if (!"layout/activity_gdmap_search_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityGdmapSearchBinding(bindingComponent, view);
  }
}
