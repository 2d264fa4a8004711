/*
 * Connects the bind-bank-card form to a BindBankCardFragment, wiring the send-code and submit
 * texts to the fragment's onClick, and hosts an included toolbar with its own
 * LayoutToolbarBinding. The input fields and labels are only exposed as public fields; this
 * binding sets no text on them. The constructor fills nine slots from mapBindings, registers the
 * toolbar and queues a full rebind that includes it. setBindBankCardFragment, or setVariable with
 * BR.page, stores the fragment and requests a rebind; executeBindings then sets or clears the
 * shared listener on both clickable texts and runs the toolbar's bindings.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.BindBankCardFragment;

public class FragmentBindBankCardBinding extends ViewDataBinding {
    /**
     * Sized 9 to match the slot count handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Id-mapped slots 4 to 8: name label, card number input, bank label, phone input and SMS code
     * input.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView sendCodeText;
    public final EditText bankCardInput;
    public final EditText phoneInput;
    public final EditText smsCodeInput;
    public final LayoutToolbarBinding toolbar;
    public final TextView bankNameText;
    public final TextView submitText;
    public final TextView nameText;
    private final LinearLayout rootLayout;
    private BindBankCardFragment bindBankCardFragment;
    /**
     * A single listener kept for the binding's life and shared by both clickable texts.
     */
    private com.dw.xlj.databinding.FragmentBindBankCardBinding.OnClickListenerImpl onClickListener;
    // bit 0: toolbar changed, bit 1: fragment changed, bit 2: invalidate all
    private long dirtyFlags;

    /**
     * Both texts report to the same fragment onClick; the clicked view passed in distinguishes
     * send-code from submit.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BindBankCardFragment fragment;

        public OnClickListenerImpl withFragment(BindBankCardFragment value) {
            this.fragment = value;
            // Gives null for a null fragment so the result can clear a listener; executeBindings
            // never passes null.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Reached only after executeBindings installed this listener with a non-null fragment.
            this.fragment.onClick(arg0);
        }
    }

    static {
        // The include tagged layout_toolbar within the root view (slot 0) is bound to
        // R.layout.layout_toolbar in slot 3.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.et_bank_card, 5);
        sViewsWithIds.put(R.id.tv_bank, 6);
        sViewsWithIds.put(R.id.et_phone, 7);
        sViewsWithIds.put(R.id.et_sms_code, 8);
    }

    public FragmentBindBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // Declares one observed local field, the toolbar, at id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Slots: root 0, submitText 1, sendCodeText 2, toolbar 3, then the id-mapped views 4 to 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.sendCodeText = (TextView) bindings[2];
        // Views found by tag (slots 0 to 2) have the tag cleared after lookup; id-mapped views
        // keep theirs.
        this.sendCodeText.setTag(null);
        this.bankCardInput = (EditText) bindings[5];
        this.phoneInput = (EditText) bindings[7];
        this.smsCodeInput = (EditText) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding so its rebinds are tied to this one.
        setContainedBinding(this.toolbar);
        this.bankNameText = (TextView) bindings[6];
        this.submitText = (TextView) bindings[1];
        this.submitText.setTag(null);
        this.nameText = (TextView) bindings[4];
        setRootTag(root);
        // Results in dirtyFlags 4, replacing the -1 assigned above, and a full toolbar
        // invalidation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is bit 2, and 4 & 6 = 4 so the next executeBindings reapplies both listeners.
            this.dirtyFlags = 4;
        }
        // Cascades so the toolbar is fully rebound too.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks local bits under the lock first, then asks the toolbar.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.page is consumed; the value must be a BindBankCardFragment or the cast fails.
        switch (variableId) {
            case BR.page:
                setBindBankCardFragment((BindBankCardFragment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBindBankCardFragment(BindBankCardFragment BindBankCardFragment) {
        this.bindBankCardFragment = BindBankCardFragment;
        synchronized (this) {
            // Bit 1 ORed in: 0 becomes 2, a pending 4 becomes 6.
            this.dirtyFlags |= 2;
        }
        // BR.page callbacks are notified before the rebind is requested.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public BindBankCardFragment getBindBankCardFragment() {
        return this.bindBankCardFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Local field 0 is the toolbar; nothing else is observed, so other ids return false.
        switch (localFieldId) {
            case 0:
                handled = markToolbarDirty((LayoutToolbarBinding) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean markToolbarDirty(LayoutToolbarBinding object, int fieldId) {
        boolean handled = false;
        // Only BR.all marks bit 0; other field ids from the toolbar return false.
        switch (fieldId) {
            case BR.all:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                handled = true;
                break;
        }
        return handled;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reset inside the lock so bits set by concurrent setters during the view work survive
            // for another pass.
            this.dirtyFlags = 0;
        }
        BindBankCardFragment bindBankCardFragment = this.bindBankCardFragment;
        com.dw.xlj.databinding.FragmentBindBankCardBinding.OnClickListenerImpl onClickListenerImpl = null;
        // Mask 6 checks bits 1 and 2; a toolbar-only change (1 & 6 = 0) skips the listeners but
        // still reaches the toolbar call below.
        if ((dirtyFlags & 6) != 0 && bindBankCardFragment != null) {
            if (this.onClickListener == null) {
                OnClickListenerImpl onClickListenerImpl2 = new OnClickListenerImpl();
                this.onClickListener = onClickListenerImpl2;
                onClickListenerImpl = onClickListenerImpl2;
            } else {
                onClickListenerImpl = this.onClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.withFragment(bindBankCardFragment);
        }
        if ((dirtyFlags & 6) != 0) {
            // With a null fragment both texts receive null and stop responding to clicks.
            this.sendCodeText.setOnClickListener(onClickListenerImpl);
            this.submitText.setOnClickListener(onClickListenerImpl);
        }
        // Always executed so the included toolbar's pending bindings run with every pass of this
        // binding.
        executeBindingsOn(this.toolbar);
    }

    public static FragmentBindBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.fragment_bind_bank_card and builds this binding for
        // its root.
        return (FragmentBindBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bind_bank_card, root, attachToRoot, bindingComponent);
    }

    public static FragmentBindBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_bind_bank_card, null, false), bindingComponent);
    }

    public static FragmentBindBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBindBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match this layout; otherwise a RuntimeException reports the actual tag.
        if ("layout/fragment_bind_bank_card_0".equals(view.getTag())) {
            return new FragmentBindBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
