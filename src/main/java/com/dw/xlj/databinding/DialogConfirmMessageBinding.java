/*
 * Data binding for the confirm dialog's layout, with no variables or expressions, so all its work
 * is in the constructor. The constructor maps the root and the message, cancel and OK TextViews.
 * executeBindings only resets the dirty flags to zero. Instances come from bind, which refuses a
 * root without this layout's tag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.dw.xlj.R;

/**
 * Binds the confirm dialog layout: the message with cancel and OK buttons.
 */
public class DialogConfirmMessageBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_message, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.tv_ok, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvMessage;
    public final android.widget.TextView tvOk;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogConfirmMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: 0 is the root, found by its binding tag, and 1 to 3 are the text views by id
        // as sViewsWithIds lists them. So tvMessage is slot 1 and tvCancel slot 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCancel = (android.widget.TextView) bindings[2];
        this.tvMessage = (android.widget.TextView) bindings[1];
        this.tvOk = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit makes hasPendingBindings true until executeBindings runs once.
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
        // No variables exist, so every id returns false.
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
            mDirtyFlags = 0;
        }
    }

    public static DialogConfirmMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/dialog_confirm_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogConfirmMessageBinding(bindingComponent, view);
    }
}
