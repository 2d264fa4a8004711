/*
 * Binds the dialog_pay layout: a close icon, a confirm view, six password-digit text views and an
 * included keyboard layout with its own LayoutInputKeyboardBinding. Callers set a PayDialog
 * through setPayDialog or setVariable. On the next rebind, both the close icon and the confirm
 * view get one shared listener that forwards clicks to PayDialog.onClick. Invalidation and pending
 * checks cascade to the keyboard binding, and every executeBindings pass ends by running the
 * keyboard's bindings. Dirty bits: 1 keyboard changed, 2 dialog set, 4 full invalidate.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.widgets.PayDialog;

public class DialogPayBinding extends ViewDataBinding {
    /**
     * 12 matches the slot count given to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The keyboard layout is included under the root (slot 0), and its binding lands in slot
        // 3. Slots 1 and 2 are the two click targets found by tag, so the id map starts at 4.
        sIncludes.setIncludes(0, new String[] {"layout_input_keyboard"}, new int[] {3}, new int[] {R.layout.layout_input_keyboard});
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.ll_pwd, 5);
        sViewsWithIds.put(R.id.pwd_key_1, 6);
        sViewsWithIds.put(R.id.pwd_key_2, 7);
        sViewsWithIds.put(R.id.pwd_key_3, 8);
        sViewsWithIds.put(R.id.pwd_key_4, 9);
        sViewsWithIds.put(R.id.pwd_key_5, 10);
        sViewsWithIds.put(R.id.pwd_key_6, 11);
    }
    // views
    public final ImageView ivClose;
    public final LayoutInputKeyboardBinding layoutKeyboard;
    public final LinearLayout llPwd;
    private final LinearLayout rootLayout;
    public final TextView pwdKey1;
    public final TextView pwdKey2;
    public final TextView pwdKey3;
    public final TextView pwdKey4;
    public final TextView pwdKey5;
    public final TextView pwdKey6;
    public final TextView tvConfirm;
    public final TextView tvTip;
    // variables
    private PayDialog payDialog;
    // listeners
    private OnClickListenerImpl clickListener;

    // status bits
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is inside the mask 6 tested in executeBindings, so the listeners are
            // recomputed even if no dialog was ever set. The keyboard is invalidated too, so the
            // whole tree rebinds.
            mDirtyFlags = 4;
        }
        layoutKeyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending keyboard binding counts as pending here, because executeBindings drives the
        // keyboard's pass.
        if (layoutKeyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public DialogPayBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the keyboard binding, reported to onFieldChange as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.layoutKeyboard = (LayoutInputKeyboardBinding) bindings[3];
        // Registers the keyboard binding as a child of this one, so its changes are reported
        // through onFieldChange.
        setContainedBinding(this.layoutKeyboard);
        this.llPwd = (LinearLayout) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.pwdKey1 = (TextView) bindings[6];
        this.pwdKey2 = (TextView) bindings[7];
        this.pwdKey3 = (TextView) bindings[8];
        this.pwdKey4 = (TextView) bindings[9];
        this.pwdKey5 = (TextView) bindings[10];
        this.pwdKey6 = (TextView) bindings[11];
        this.tvConfirm = (TextView) bindings[2];
        this.tvConfirm.setTag(null);
        this.tvTip = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.page is the binding id of the payDialog variable
        if (BR.page == variableId) {
            setPayDialog((PayDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPayDialog(PayDialog payDialog) {
        this.payDialog = payDialog;
        synchronized (this) {
            // Bit 2 marks the dialog as changed; the requestRebind below schedules executeBindings
            // to install listeners for it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public PayDialog getPayDialog() {
        return payDialog;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl payDialogOnClickAndroidViewViewOnClickListener = null;
        // Read once into a local, so both views get a listener for the same dialog even if
        // setPayDialog runs during the pass.
        PayDialog payDialog = this.payDialog;

        // Mask 6 covers bits 2 and 4. Example: after construction the flags are 4, and after
        // setPayDialog they are at least 2, so both enter. A keyboard-only change leaves 1, and
        // 1&6 = 0, so the listeners are left as they are.
        if ((dirtyFlags & 6) != 0) {



                // With no dialog the listener stays null, and the block below removes click
                // handling from both views instead of keeping an old one.
                if (payDialog != null) {
                    // read payDialog::onClick
                    payDialogOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(payDialog));
                }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            // One listener instance serves both views; PayDialog.onClick receives the clicked
            // view.
            this.ivClose.setOnClickListener(payDialogOnClickAndroidViewViewOnClickListener);
            this.tvConfirm.setOnClickListener(payDialogOnClickAndroidViewViewOnClickListener);
        }
        // The keyboard's pending bindings run last, after this binding's own flags are cleared.
        executeBindingsOn(layoutKeyboard);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutKeyboard((LayoutInputKeyboardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutKeyboard(LayoutInputKeyboardBinding LayoutKeyboard, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case BR.all: {
                synchronized (this) {
                    // Bit 1 only makes hasPendingBindings true. It lies outside mask 6, so the
                    // resulting pass reassigns no listeners and just runs the keyboard's bindings.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPayBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_pay, null, false), bindingComponent);
    }
    public static DialogPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout; the constructor clears that tag, so binding
        // the same view twice throws.
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PayDialog dialog;
        /**
         * A single instance is reused across rebinds and re-pointed each time. Returning null for
         * a null dialog lets executeBindings clear the views' listeners.
         */
        public OnClickListenerImpl init(PayDialog dialog) {
            this.dialog = dialog;
            return this.dialog == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Relies on init having been given a non-null dialog; executeBindings installs this
            // listener only in that case.
            this.dialog.onClick(view);
        }
    }

}
