/*
 * Connects the bank-card layout to a BankCardFragment, wiring its action text to the fragment's
 * onClick and hosting an included toolbar with its own LayoutToolbarBinding. The constructor fills
 * six slots from mapBindings, registers the toolbar as a child binding and queues a full rebind
 * that cascades into the toolbar. setBankCardFragment, or setVariable with BR.page, stores the
 * fragment and requests a rebind. executeBindings clears dirtyFlags under the lock, sets or clears
 * the single action listener when the fragment or full-invalidate bit is set, and then always runs
 * the toolbar's bindings.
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

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.BankCardFragment;

public class FragmentBankCardBinding extends ViewDataBinding {
    /**
     * Sized 6, the same slot count handed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    /**
     * Id-mapped slots 3 to 5 for the bank name, card type and card number views.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LayoutToolbarBinding toolbar;
    public final TextView actionText;
    public final TextView bankNameText;
    public final TextView cardNumberText;
    public final TextView cardTypeText;
    private final LinearLayout rootLayout;
    private BankCardFragment bankCardFragment;
    /**
     * Created on first need and kept, so later rebinds only retarget it.
     */
    private com.dw.xlj.databinding.FragmentBankCardBinding.OnClickListenerImpl onClickListener;
    // bit 0: toolbar changed, bit 1: fragment changed, bit 2: invalidate all
    private long dirtyFlags;

    /**
     * Passes each click, with the clicked view, to the stored fragment's onClick.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private BankCardFragment fragment;

        public OnClickListenerImpl withFragment(BankCardFragment value) {
            this.fragment = value;
            // null in, null out, so the result can clear a listener; executeBindings only calls it
            // with a non-null fragment.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // fragment is non-null here because executeBindings only installs the listener after
            // binding a non-null fragment.
            this.fragment.onClick(arg0);
        }
    }

    static {
        // An include tagged layout_toolbar inside the root view (slot 0) becomes a
        // LayoutToolbarBinding in slot 2.
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{2}, new int[]{R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_bank_name, 3);
        sViewsWithIds.put(R.id.tv_card_type, 4);
        sViewsWithIds.put(R.id.tv_card_no, 5);
    }

    public FragmentBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the toolbar, as id 0.
        super(bindingComponent, root, 1);
        this.dirtyFlags = -1;
        // Slots: root 0, actionText 1, toolbar 2, then the three id-mapped text views.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.actionText = (TextView) bindings[1];
        // Tags on slot 0 and 1 views serve only the lookup and are cleared afterwards.
        this.actionText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[2];
        // Makes the toolbar binding a child of this one so it follows this binding's rebinds.
        setContainedBinding(this.toolbar);
        this.bankNameText = (TextView) bindings[3];
        this.cardNumberText = (TextView) bindings[5];
        this.cardTypeText = (TextView) bindings[4];
        setRootTag(root);
        // Leaves dirtyFlags at 4 and marks the toolbar fully dirty as well.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4;
        }
        // Without this cascade the toolbar would not be fully rebound after an invalidation of
        // this binding.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work either here or in the toolbar makes this return true.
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
        // BR.page is the only recognised variable; other ids return false.
        switch (variableId) {
            case BR.page:
                setBankCardFragment((BankCardFragment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setBankCardFragment(BankCardFragment BankCardFragment) {
        this.bankCardFragment = BankCardFragment;
        synchronized (this) {
            // Bit 1 ORed in, e.g. 4 becomes 6, keeping any pending full invalidation.
            this.dirtyFlags |= 2;
        }
        // Property-change callbacks for BR.page fire before the rebind is scheduled.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public BankCardFragment getBankCardFragment() {
        return this.bankCardFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        // Only local field 0, the toolbar, is observed; other ids return false.
        switch (localFieldId) {
            case 0:
                handled = markToolbarDirty((LayoutToolbarBinding) object, fieldId);
                break;
        }
        return handled;
    }

    private boolean markToolbarDirty(LayoutToolbarBinding object, int fieldId) {
        boolean handled = false;
        // Only BR.all marks bit 0; other fields from the toolbar are not handled.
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
            // Snapshot and reset together under the lock so a change made during this pass is kept
            // for the next.
            this.dirtyFlags = 0;
        }
        BankCardFragment bankCardFragment = this.bankCardFragment;
        com.dw.xlj.databinding.FragmentBankCardBinding.OnClickListenerImpl onClickListenerImpl = null;
        // Mask 6 is bits 1 and 2: 2 after a fragment change or 4 after invalidateAll enter, a
        // toolbar-only 1 does not.
        if ((dirtyFlags & 6) != 0 && bankCardFragment != null) {
            if (this.onClickListener == null) {
                OnClickListenerImpl onClickListenerImpl2 = new OnClickListenerImpl();
                this.onClickListener = onClickListenerImpl2;
                onClickListenerImpl = onClickListenerImpl2;
            } else {
                onClickListenerImpl = this.onClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.withFragment(bankCardFragment);
        }
        if ((dirtyFlags & 6) != 0) {
            // With no fragment this passes null and removes the action text's listener.
            this.actionText.setOnClickListener(onClickListenerImpl);
        }
        // Runs regardless of the flags so the toolbar's pending bindings are always flushed with
        // this binding's.
        executeBindingsOn(this.toolbar);
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil handles inflation and returns the binding for the inflated root.
        return (FragmentBankCardBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_bank_card, root, attachToRoot, bindingComponent);
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Parentless inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.fragment_bank_card, null, false), bindingComponent);
    }

    public static FragmentBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag names another layout, or that has no tag, throws a RuntimeException
        // showing the tag.
        if ("layout/fragment_bank_card_0".equals(view.getTag())) {
            return new FragmentBankCardBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
