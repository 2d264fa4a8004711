/*
 * Holds view references for the search layout, with a swipe-to-load container and a recycler view
 * found in a three-slot mapping. It also stores a GDSearchFragment, but no expression reads it, so
 * executeBindings only clears the dirty flags and never changes a view. The dirty-flag, invalidate
 * and tag-check steps follow the same pattern as the other layout bindings in this package.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class FragmentGdSearchBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // Only the recycler view is found by id, in slot 2. The root in slot 0 and the view in
        // slot 1 are found by tag.
        viewIndexes.put(com.dw.xlj.R.id.swipe_target, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.dw.xlj.widgets.base.SwipeToLoadLayout refresh;
    public final android.view.View contentView;
    public final android.view.View emptyView;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.dw.xlj.ui.fragment.GDSearchFragment mSearchFragment;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills three slots and each field is cast from its fixed slot. invalidateAll then
     * sets flag 0x2, although no pass reads it.
     */
    public FragmentGdSearchBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refresh = (com.dw.xlj.widgets.base.SwipeToLoadLayout) bindings[1];
        this.refresh.setTag(null);
        this.contentView = (android.view.View) bindings[1];
        this.contentView.setTag(null);
        this.emptyView = (android.view.View) bindings[1];
        this.emptyView.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x2 and requests a pass. This only makes hasPendingBindings true until
     * executeBindings clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Id 5 is cast to GDSearchFragment and stored. Other ids return false without any change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setSearchFragment((com.dw.xlj.ui.fragment.GDSearchFragment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit or rebind follows, because nothing in this binding
     * reads it.
     */
    public void setSearchFragment(com.dw.xlj.ui.fragment.GDSearchFragment SearchFragment) {
        this.mSearchFragment = SearchFragment;
    }
    public com.dw.xlj.ui.fragment.GDSearchFragment getSearchFragment() {
        return mSearchFragment;
    }

    /**
     * No observed fields are registered (count 0), so this always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags under the lock so that hasPendingBindings reports false afterwards. No
     * views are updated here.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentGdSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentGdSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentGdSearchBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_gd_search, root, attachToRoot, bindingComponent);
    }
    public static FragmentGdSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the new root to bind for the tag check.
     */
    public static FragmentGdSearchBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_gd_search, null, false), bindingComponent);
    }
    public static FragmentGdSearchBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Only a root tagged "layout/fragment_gd_search_0" is accepted, and any other tag throws a
     * RuntimeException.
     */
    public static FragmentGdSearchBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_gd_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentGdSearchBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): searchFragment
        flag 1 (0x2L): null
    flag mapping end*/
}
