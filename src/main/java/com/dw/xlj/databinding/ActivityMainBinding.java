/*
 * ViewDataBinding for the main layout that only exposes views: the constructor maps seven slots
 * into fields, the root at 0 and the ids at 1 to 6. With no variables, executeBindings just clears
 * the dirty flag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dw.xlj.R;

/**
 * Binds the main layout: the tab pages' container above the bottom RadioGroup of four tabs.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers decide which bindings index each field reads in the constructor; for
        // example rb_find is slot 5, so rbFind is bindings[5].
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.rb_home, 3);
        sViewsWithIds.put(R.id.rb_order, 4);
        sViewsWithIds.put(R.id.rb_find, 5);
        sViewsWithIds.put(R.id.rb_my, 6);
    }
    // views
    public final android.widget.FrameLayout container;
    public final android.widget.RadioGroup group;
    public final android.widget.RadioButton rbFind;
    public final android.widget.RadioButton rbHome;
    public final android.widget.RadioButton rbMy;
    public final android.widget.RadioButton rbOrder;
    /**
     * Private; callers reach the root through getRoot().
     */
    private final android.widget.LinearLayout rootLayout;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 7 slots: index 0 is the root LinearLayout, and the rest come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.container = (android.widget.FrameLayout) bindings[1];
        this.group = (android.widget.RadioGroup) bindings[2];
        this.rbFind = (android.widget.RadioButton) bindings[5];
        this.rbHome = (android.widget.RadioButton) bindings[3];
        this.rbMy = (android.widget.RadioButton) bindings[6];
        this.rbOrder = (android.widget.RadioButton) bindings[4];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit and marks a pass that has nothing to apply.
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
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is refused.
        return false;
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
            // Only resets the flag; with no expressions the views keep what the layout set.
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view without the activity_main layout tag, whose slots would not match these
        // indices.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
