/*
 * Binds the layout_no_data layout and exposes its LinearLayout root and the tvTitle TextView.
 * setVariable accepts a String under the item id, but setText only stores that string for getText:
 * it sets no dirty bit, and executeBindings just clears the flags without writing to any view. The
 * static inflate overloads and bind create instances, and bind requires this layout's view tag.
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
import android.widget.TextView;

import com.caldador.library.BR;
import com.caldador.library.R;

public class LayoutNoDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps tv_title to slot 1 of the mapBindings array; slot 0 holds the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    public final TextView tvTitle;
    /**
     * A nonzero value means a binding pass is pending; invalidateAll sets it to 2.
     */
    private long mDirtyFlags;
    private String text;

    public LayoutNoDataBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: the root and tvTitle.
        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.setRootTag(root);
        // Marks everything dirty so the first pass runs and then clears the flags.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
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
        boolean handled = true;
        switch (variableId) {
            case BR.item:
                // Reports true for the item id; a non-String value throws ClassCastException from
                // this cast.
                this.setText((String) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setText(String Text) {
        this.text = Text;
    }

    public String getText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags so hasPendingBindings reports false after the pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    public static LayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutNoDataBinding) DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.layout_no_data, root, attachToRoot, component);
    }

    public static LayoutNoDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoDataBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.layout_no_data, null, false), component);
    }

    public static LayoutNoDataBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutNoDataBinding bind(View view, DataBindingComponent component) {
        // Any tag other than layout/layout_no_data_0 throws a RuntimeException that names the tag
        // it found.
        if (!"layout/layout_no_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new LayoutNoDataBinding(component, view);
        }
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }
}
