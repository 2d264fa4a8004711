/*
 * Holds direct references to the message text view and the OK view of the dialog_message layout,
 * so callers reach them without looking them up. A static inflate or bind call checks the root's
 * layout tag. The constructor then resolves both views once through mapBindings and marks the
 * binding dirty. No variables are bound, so setVariable always reports false and a rebind only
 * clears the dirty bits.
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
import android.widget.TextView;

import com.dw.xlj.R;

public class DialogMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is always the
     * root, so ids start at 1, and the count passed to mapBindings (3) must be one more than the
     * highest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_ok, 2);
    }
    // views
    public final TextView tvMessage;
    public final TextView tvOk;
    private final LinearLayout rootLayout;

    // status bits
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses. Any nonzero value keeps hasPendingBindings
            // true until executeBindings clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public DialogMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // bindings[0] is the root view itself, so this clears the tag that bind() just checked. A
        // second bind() on the same view would fail that check.
        this.rootLayout.setTag(null);
        this.tvMessage = (TextView) bindings[1];
        this.tvOk = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // No variable ids exist for this layout, so every id is rejected and the caller learns
        // that nothing was set.
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the lock, so an invalidateAll arriving after this
        // point counts as a new pending rebind rather than being lost. Nothing else needs
        // applying.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogMessageBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_message, root, attachToRoot, bindingComponent);
    }
    public static DialogMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_message, null, false), bindingComponent);
    }
    public static DialogMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's marker, such as one inflated from
        // another layout or one already bound here.
        if (!"layout/dialog_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMessageBinding(bindingComponent, view);
    }

}
