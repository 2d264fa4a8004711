/*
 * Binds the fragment_select_bank layout to a SelectBankFragment, whose onClick becomes the submit
 * button's click listener. Setting the fragment marks bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the flags, attaches or removes the listener and always
 * rebinds the included toolbar. The constructor maps views by fixed index and starts with
 * everything dirty, and the static inflate and bind helpers create instances.
 */
package com.dw.xlj.databinding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.SelectBankFragment;

public class FragmentSelectBankBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // The include sits in slot 1, the inner content layout, not the root; its toolbar binding
        // lands at index 3, where the constructor reads it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        viewIndexes = new SparseIntArray();
        // rc_bank has no expression, so it is found by id and placed at index 4.
        viewIndexes.put(R.id.rc_bank, 4);
    }
    // views
    public final Button btnSubmit;
    private final LinearLayout rootLayout;
    private final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final LayoutToolbarBinding toolbarBinding;
    // variables
    private SelectBankFragment fragment;
    // listeners
    private OnClickListenerImpl clickListener;

    // pending updates: 0x1 toolbar, 0x2 fragment, 0x4 everything
    private long dirtyFlags = -1;
    /**
     * Maps five slots, assigns fields by index, registers the toolbar as a child and invalidates
     * everything so the first pass sets the listener. The 1 passed up counts the one observed
     * local field, the toolbar, which is id 0 in onFieldChange.
     */
    public FragmentSelectBankBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 5, includedLayouts, viewIndexes);
        this.btnSubmit = (Button) bindings[2];
        this.btnSubmit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.recyclerView = (RecyclerView) bindings[4];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.toolbarBinding);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all sets bit 0x1; that bit matters only to hasPendingBindings, because the toolbar
     * is rebound on every pass anyway.
     */
    private boolean onToolbarChanged(LayoutToolbarBinding Binding, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the flags to the everything bit 0x4, which alone satisfies the 0x6 mask, and
     * invalidates the toolbar child as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if any local bit is set or the toolbar child has pending work of its own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only variable id 5 is accepted and cast to SelectBankFragment; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setFragment((SelectBankFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x2 under the lock before notifying and scheduling the rebind that rewires the
     * submit listener.
     */
    public void setFragment(SelectBankFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public SelectBankFragment getFragment() {
        return fragment;
    }

    /**
     * Takes and clears the flags under the lock so changes arriving mid-pass set new bits for
     * another pass. For example, after setFragment the flags hold 0x2; 0x2 & 0x6 is 2, so the
     * listener is rebuilt.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.SelectBankFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null fragment leaves the local listener null, so the button's click listener
                // is removed.
                if (fragment != null) {
                    // read fragment::onClick
                    if (clickListener == null) {
                        // Created once and reused; setFragment only re-points it.
                        clickListener = new OnClickListenerImpl();
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = clickListener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass regardless of flags.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SelectBankFragment fragment;

        /**
         * Null in gives null out, so the caller can clear the button's listener directly.
         */
        public OnClickListenerImpl setFragment(SelectBankFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        /**
         * Forwards the click to the stored fragment's onClick.
         */
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onClick(view);
        }
    }
    public static FragmentSelectBankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSelectBankBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSelectBankBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_select_bank, root, attachToRoot, bindingComponent);
    }
    public static FragmentSelectBankBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates unattached and binds the detached root.
     */
    public static FragmentSelectBankBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_select_bank, null, false), bindingComponent);
    }
    public static FragmentSelectBankBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any root not tagged layout/fragment_select_bank_0 with a RuntimeException.
     */
    public static FragmentSelectBankBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_select_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSelectBankBinding(bindingComponent, view);
    }
}
