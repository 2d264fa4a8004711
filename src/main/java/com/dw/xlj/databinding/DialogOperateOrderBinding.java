/*
 * Gives typed access to the four views of the dialog_operate_order layout: a time text, a no-sell
 * view and the express-info and delay buttons. The static inflate and bind helpers all end in the
 * constructor, which fills the fields from the slot array that mapBindings builds, then marks
 * everything dirty. With no variables and no observed fields, setVariable and onFieldChange always
 * report false, and executeBindings only resets the dirty bits.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;

public class DialogOperateOrderBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1–4 come from this map and slot 0 is the root, which is why the constructor asks
     * mapBindings for 5 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_time, 1);
        sViewsWithIds.put(R.id.btn_no_sell, 2);
        sViewsWithIds.put(R.id.btn_express_info, 3);
        sViewsWithIds.put(R.id.btn_delay, 4);
    }
    // views
    public final Button btnDelay;
    public final Button btnExpressInfo;
    public final TextView btnNoSell;
    private final LinearLayout rootLayout;
    public final TextView tvTime;

    // status bits
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag used; it stays set until executeBindings zeroes it.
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

    public DialogOperateOrderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slots follow the id map, not field order. For example, btn_delay was put at 4, so
        // bindings[4] is cast to Button. If the layout changed that view's type, this cast would
        // throw during construction.
        this.btnDelay = (Button) bindings[4];
        this.btnExpressInfo = (Button) bindings[3];
        this.btnNoSell = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root was matched by its tag in bind(); clearing it means bind() on this view a
        // second time throws.
        this.rootLayout.setTag(null);
        this.tvTime = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are declared, so every id is refused.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags under the lock pairs with invalidateAll and hasPendingBindings. There
        // are no expressions to apply, so clearing them is the whole pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static DialogOperateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOperateOrderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogOperateOrderBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_operate_order, root, attachToRoot, bindingComponent);
    }
    public static DialogOperateOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOperateOrderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_operate_order, null, false), bindingComponent);
    }
    public static DialogOperateOrderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogOperateOrderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view carrying this layout's tag is accepted; anything else throws with the tag it
        // actually had.
        if (!"layout/dialog_operate_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogOperateOrderBinding(bindingComponent, view);
    }

}
