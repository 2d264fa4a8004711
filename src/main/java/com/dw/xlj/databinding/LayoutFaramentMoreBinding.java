/*
 * Binds the layout_farament_more layout, whose only captured view is its LinearLayout root, and
 * holds one MoreFragment variable. Every inflate and bind path reaches the constructor, which has
 * mapBindings fill a one-slot array with the root. setVariable routes variable id 5 to
 * setMoreFragment. The fragment is only stored for getMoreFragment to return, and executeBindings
 * only clears the dirty flags, so no view is updated from it.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.MoreFragment;

public class LayoutFaramentMoreBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Both tables are null: nothing is included and no view is mapped by id, so only slot 0, the
     * root, is collected.
     */
    private static final SparseIntArray sViewsWithIds;
    private MoreFragment moreFragment;
    /**
     * -1 sets every bit, so a pending rebind is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public LayoutFaramentMoreBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        Object[] bindings = mapBindings(dataBindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Here the full-rebind flag is 0x2, and requestRebind schedules executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for id 5, after casting the value to MoreFragment; a value of another
        // type throws ClassCastException, and any other id returns false.
        switch(variableId) {
            case 5 : {
                setMoreFragment((MoreFragment) variable);
                return true;
            }
        }
        return false;
    }

    /**
     * Stores the reference without changing mDirtyFlags, so this call does not schedule a rebind.
     */
    public void setMoreFragment(MoreFragment moreFragment) {
        this.moreFragment = moreFragment;
    }
    public MoreFragment getMoreFragment() {
        return moreFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static LayoutFaramentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFaramentMoreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutFaramentMoreBinding)DataBindingUtil.inflate(inflater, R.layout.layout_farament_more, root, attachToRoot, component);
    }
    public static LayoutFaramentMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFaramentMoreBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent, then goes through bind so the layout tag check applies.
        return bind(inflater.inflate(R.layout.layout_farament_more, null, false), component);
    }
    public static LayoutFaramentMoreBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutFaramentMoreBinding bind(View view, DataBindingComponent component) {
        // Any other tag, null included, makes bind throw instead of building a binding.
        if (!"layout/layout_farament_more_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutFaramentMoreBinding(component, view);
    }
}
