/*
 * Exposes the views of the layout_refresh_list layout: the FreeSwipeRefreshLayout root as
 * refreshLayout and the RecyclerView with id rv as rvList. The constructor, reached from every
 * inflate and bind path, has mapBindings fill a two-slot array and casts each slot to its field
 * type. Nothing is bound to data, so setVariable refuses every id and executeBindings only resets
 * the dirty flags.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.R;
import com.dw.xlj.widgets.FreeSwipeRefreshLayout;

public class LayoutRefreshListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets every bit, so a pending rebind is reported until executeBindings runs.
     */
    private long mDirtyFlags = -1L;
    public final FreeSwipeRefreshLayout refreshLayout;
    public final RecyclerView rvList;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id rv goes to slot 1; slot 0 is always the root.
        sViewsWithIds.put(R.id.rv, 1);
    }

    public LayoutRefreshListBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Two slots: the root and the rv view.
        Object[] bindings = mapBindings(dataBindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refreshLayout = (FreeSwipeRefreshLayout) bindings[0];
        // Clears the root's plain tag once bind has checked it, so a second bind on the same view
        // throws.
        this.refreshLayout.setTag(null);
        this.rvList = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the only flag, 0x1, and requestRebind schedules executeBindings.
            this.mDirtyFlags = 0x1L;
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
        return false;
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

    public static LayoutRefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRefreshListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutRefreshListBinding)DataBindingUtil.inflate(inflater, R.layout.layout_refresh_list, root, attachToRoot, component);
    }
    public static LayoutRefreshListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRefreshListBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // No parent and no attachment; bind still verifies the layout tag.
        return bind(inflater.inflate(R.layout.layout_refresh_list, null, false), component);
    }
    public static LayoutRefreshListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutRefreshListBinding bind(View view, DataBindingComponent component) {
        // Any other tag, including null, raises a RuntimeException rather than building a binding.
        if (!"layout/layout_refresh_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutRefreshListBinding(component, view);
    }
}
