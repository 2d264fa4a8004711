/*
 * Data binding for the alert dialog's layout, with no variables or expressions. The constructor
 * maps the root and the three TextViews once and exposes the text views for callers to fill.
 * executeBindings only clears the dirty flags. Instances come from inflate, which goes through
 * DataBindingUtil with this layout, or from bind on a root that already carries the layout's tag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.R;

/**
 * Binds the alert dialog layout: the message and its two buttons.
 */
public class DialogAlertBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three text views are found by id into slots 1 to 3. Slot 0 is the root, found by its
        // binding tag.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvContent;
    public final android.widget.TextView tvLeft;
    public final android.widget.TextView tvRight;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogAlertBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[1];
        this.tvLeft = (android.widget.TextView) bindings[2];
        this.tvRight = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, set at construction, keeps hasPendingBindings true until the first
                // executeBindings clears it.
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
        // There are no variables, so every variableId is rejected with false.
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

    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to whatever component DataBindingUtil holds as its default.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogAlertBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogAlertBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_alert, root, attachToRoot, bindingComponent);
    }
    public static DialogAlertBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag doesn't name this layout is rejected with a RuntimeException.
        if (!"layout/dialog_alert_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogAlertBinding(bindingComponent, view);
    }
}
