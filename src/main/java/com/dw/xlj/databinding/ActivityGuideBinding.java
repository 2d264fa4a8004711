/*
 * ViewDataBinding for the guide layout: the constructor maps the views into fields from a
 * three-slot array, then invalidateAll schedules a first pass. setActivity stores the
 * GuideActivity and marks it dirty; executeBindings, scheduled by requestRebind, turns it into
 * startButton's click listener through one reused OnClickListenerImpl. Dirty bit 0x1 means the
 * activity changed, 0x2 means a full rebind.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

/**
 * Binds the guide layout. startButton sends its clicks to the activity's onClick.
 */
public class ActivityGuideBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag; view_pager goes to slot 2 of the bindings
     * array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 2);
    }
    // views
    private final android.widget.FrameLayout rootLayout;
    public final android.widget.Button startButton;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private com.dw.xlj.ui.activity.GuideActivity activity;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityGuideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 3 is the slot count: 0 the root, 1 startButton, found by its binding tag, and 2
        // viewPager, found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Binding tags are cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.startButton = (android.widget.Button) bindings[1];
        this.startButton.setTag(null);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: any pending bits are replaced by the full-rebind
                // bit, which still covers the activity listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set, including the starting all-ones value, means a rebind is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 5 is handled; any other id returns false, so the caller knows the variable does
        // not belong to this binding.
        switch(variableId) {
            case 5 :
                // A variable that is not a GuideActivity throws ClassCastException here.
                setActivity((com.dw.xlj.ui.activity.GuideActivity) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(com.dw.xlj.ui.activity.GuideActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // OR keeps a pending full rebind; done under the same lock that executeBindings uses
            // to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change made during the pass schedules a
        // new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener activityOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.activity.GuideActivity activity = this.activity;

        // 0x3 matches either an activity change (0x1) or a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the listener stays null, so the button's click listener is
                // removed below.
                if (activity != null) {
                    // read activity::onClick
                    activityOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(activity));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Set again on every pass with either bit, even when the same listener object comes
            // back.
            this.startButton.setOnClickListener(activityOnClickAndroidViewViewOnClickListener);
        }
    }

    public static ActivityGuideBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any view without the activity_guide layout tag, such as another layout's root, is
        // rejected with RuntimeException.
        if (!"layout/activity_guide_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGuideBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the activity; setValue returns this only for a non-null one, so a null activity
         * yields no listener.
         */
        private com.dw.xlj.ui.activity.GuideActivity value;

        public OnClickListenerImpl setValue(com.dw.xlj.ui.activity.GuideActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, since setValue returns null
            // otherwise.
            this.value.onClick(arg0); 
        }
    }
}
