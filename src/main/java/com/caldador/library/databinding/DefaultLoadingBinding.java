/*
 * Binds the default_loading layout, a LinearLayout holding a ProgressBar and a TextView, and
 * exposes those two views as fields. It declares no binding variables, so setVariable rejects
 * every id and executeBindings only clears the dirty flags. Instances come from the static inflate
 * overloads, which end in DataBindingUtil.inflate or bind, and bind accepts only a view tagged as
 * this layout.
 */
package com.caldador.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldador.library.R;

public class DefaultLoadingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps view ids to slots in the array from mapBindings: progress to slot 1 and text to slot 2,
     * with slot 0 holding the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ProgressBar progressBar;
    public final TextView textView;
    private final LinearLayout rootLayout;
    /**
     * The value 1 means everything is invalidated; zero means nothing is pending.
     */
    private long mDirtyFlags;

    public DefaultLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Three slots: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once the views are mapped; setRootTag then records this
        // binding on the root view.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        this.textView = (TextView) bindings[2];
        this.setRootTag(root);
        // Starts with everything dirty so the first binding pass runs.
        this.invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 1);
        sViewsWithIds.put(R.id.text, 2);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is reported as unhandled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags so hasPendingBindings turns false; there is nothing to copy into
        // views.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static DefaultLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultLoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (DefaultLoadingBinding) DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.default_loading, root, attachToRoot, component);
    }

    public static DefaultLoadingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultLoadingBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.default_loading, null, false), component);
    }

    public static DefaultLoadingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DefaultLoadingBinding bind(View view, DataBindingComponent component) {
        // Only a view whose tag is exactly layout/default_loading_0 is accepted; any other tag,
        // null included, throws a RuntimeException.
        if (!"layout/default_loading_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new DefaultLoadingBinding(component, view);
        }
    }
}
