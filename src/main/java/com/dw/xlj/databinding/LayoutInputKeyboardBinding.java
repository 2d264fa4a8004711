/*
 * Gives typed access to the views of the layout_input_keyboard layout: a close image, a
 * RecyclerView of keys and the LinearLayout root, all as public final fields. Each inflate and
 * bind path ends in the constructor, where mapBindings fills a three-slot array from the id table
 * below. No variables are bound, so setVariable rejects every id, and executeBindings only clears
 * the pending flags.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dw.xlj.R;

public class LayoutInputKeyboardBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set at the start, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivClose;
    public final LinearLayout rootLayout;
    public final RecyclerView rvKeys;

    static {
        sIncludes = null;
        // Slot 0 is the root, so the two ids take slots 1 and 2; the constructor's casts read
        // these same slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.rv_keys, 2);
    }

    public LayoutInputKeyboardBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Three slots: the root plus the two id-mapped views.
        Object[] bindings = mapBindings(dataBindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after bind has used it, so binding the same view again fails
        // the tag check.
        this.rootLayout.setTag(null);
        this.rvKeys = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the single flag here; requestRebind schedules executeBindings to clear it.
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
        // No variables exist, so every id is refused.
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

    public static LayoutInputKeyboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInputKeyboardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutInputKeyboardBinding)DataBindingUtil.inflate(inflater, R.layout.layout_input_keyboard, root, attachToRoot, component);
    }
    public static LayoutInputKeyboardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInputKeyboardBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates detached with no parent, then checks the layout tag through bind.
        return bind(inflater.inflate(R.layout.layout_input_keyboard, null, false), component);
    }
    public static LayoutInputKeyboardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutInputKeyboardBinding bind(View view, DataBindingComponent component) {
        // A null tag fails too, because equals on the literal returns false for null.
        if (!"layout/layout_input_keyboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutInputKeyboardBinding(component, view);
    }
}
