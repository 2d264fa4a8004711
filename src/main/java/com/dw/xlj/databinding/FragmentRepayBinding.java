/*
 * Binds the repayment layout to a RepayFragment and an included toolbar binding. The only
 * data-driven work is sending clicks on tvRepay to the fragment's onClick; the list, the refresh
 * layout and the text views are exposed as fields for the fragment to drive itself. The flags are
 * 0x1 (toolbar), 0x2 (fragment) and 0x4 (full rebind), set by onChangeToolbar, setRepayFragment
 * and invalidateAll. executeBindings clears them, rewires the listener when 0x2 or 0x4 was set,
 * and then always runs the toolbar's bindings.
 */
package com.dw.xlj.databinding;

import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentRepayBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots, one per binding index; slot 1, llRoot, holds the layout_toolbar include,
        // whose binding fills slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(1, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] { com.dw.xlj.R.layout.layout_toolbar});
        // Views found by id use slots 4 to 14, after the tagged slots 0 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_device, 4);
        sViewsWithIds.put(R.id.tv_phone_key, 5);
        sViewsWithIds.put(R.id.tv_phone_value, 6);
        sViewsWithIds.put(R.id.tv_pay_key, 7);
        sViewsWithIds.put(R.id.tv_pay_value, 8);
        sViewsWithIds.put(R.id.tv_apply, 9);
        sViewsWithIds.put(R.id.tv_bank, 10);
        sViewsWithIds.put(R.id.tv_bond, 11);
        sViewsWithIds.put(R.id.tv_status, 12);
        sViewsWithIds.put(R.id.rv, 13);
        sViewsWithIds.put(R.id.empty_iv, 14);
    }
    // views
    public final android.widget.TextView tvRepay;
    public final android.widget.TextView tvEmpty;
    public final android.widget.LinearLayout llDevice;
    public final com.dw.xlj.widgets.FreeSwipeRefreshLayout srlRefresh;
    public final android.widget.LinearLayout llRoot;
    public final com.dw.xlj.widgets.EmptyRecyclerView rvList;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.TextView tvApply;
    public final android.widget.TextView tvBank;
    public final android.widget.TextView tvBond;
    public final android.widget.TextView tvPayKey;
    public final android.widget.TextView tvPayValue;
    public final android.widget.TextView tvPhoneKey;
    public final android.widget.TextView tvPhoneValue;
    public final android.widget.TextView tvStatus;
    // variables
    private com.dw.xlj.ui.fragment.info.RepayFragment repayFragment;
    // listeners
    private OnClickListenerImpl mRepayFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 toolbar, 0x2 repayFragment, 0x4 full rebind
    private long mDirtyFlags = -1L;

    public FragmentRepayBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed local field, id 0, is reserved for the toolbar binding registered below.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.tvRepay = (android.widget.TextView) bindings[2];
        this.tvRepay.setTag(null);
        // The id-found views keep their tags, while the root, llRoot and tvRepay have their lookup
        // tags cleared.
        this.tvEmpty = (android.widget.TextView) bindings[14];
        this.llDevice = (android.widget.LinearLayout) bindings[4];
        this.srlRefresh = (com.dw.xlj.widgets.FreeSwipeRefreshLayout) bindings[0];
        this.srlRefresh.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.rvList = (com.dw.xlj.widgets.EmptyRecyclerView) bindings[13];
        this.toolbar = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[3];
        // Registering the included binding makes its changes arrive in onFieldChange with
        // localFieldId 0.
        setContainedBinding(this.toolbar);
        this.tvApply = (android.widget.TextView) bindings[9];
        this.tvBank = (android.widget.TextView) bindings[10];
        this.tvBond = (android.widget.TextView) bindings[11];
        this.tvPayKey = (android.widget.TextView) bindings[7];
        this.tvPayValue = (android.widget.TextView) bindings[8];
        this.tvPhoneKey = (android.widget.TextView) bindings[5];
        this.tvPhoneValue = (android.widget.TextView) bindings[6];
        this.tvStatus = (android.widget.TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the full-rebind bit 0x4 and invalidates the toolbar as well, so both layouts are
     * rebound on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True while this binding or the included toolbar still has work queued.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Only id 6 is accepted, for the repay fragment; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 6 :
                setRepayFragment((com.dw.xlj.ui.fragment.info.RepayFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 and schedules a rebind; the notification uses id 6, the same id setVariable
     * accepts.
     */
    public void setRepayFragment(com.dw.xlj.ui.fragment.info.RepayFragment RepayFragment) {
        this.repayFragment = RepayFragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.info.RepayFragment getRepayFragment() {
        return repayFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all sets bit 0x1, and returning true lets the base class schedule a rebind. That bit
     * is in neither mask below, so the pass it triggers only runs executeBindingsOn(toolbar).
     */
    private boolean onChangeToolbar(com.dw.xlj.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Example: a toolbar-only change gives a snapshot of 0x1. Since 0x1 & 0x6 is zero,
        // tvRepay's listener is left alone, while the toolbar is still rebound at the end.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.info.RepayFragment repayFragment = this.repayFragment;
        OnClickListenerImpl repayFragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null fragment leaves the local listener null, which removes tvRepay's click
            // listener.
            if (repayFragment != null) {

                // The wrapper is made once and retargeted on each later pass.
                if (mRepayFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mRepayFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                repayFragmentOnClickAndroidViewViewOnClickListener = mRepayFragmentOnClickAndroidViewViewOnClickListener.setValue(repayFragment);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.tvRepay.setOnClickListener(repayFragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs every time, so the toolbar's own pending bindings execute in the same pass.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives tvRepay clicks; setValue returns null for null, so a wrapper
         * with no fragment is never attached.
         */
        private com.dw.xlj.ui.fragment.info.RepayFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.info.RepayFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentRepayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRepayBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRepayBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_repay, root, attachToRoot, bindingComponent);
    }
    public static FragmentRepayBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then passes the root through the tag check in bind.
     */
    public static FragmentRepayBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_repay, null, false), bindingComponent);
    }
    public static FragmentRepayBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any root not tagged for this layout with a RuntimeException showing the tag it
     * found.
     */
    public static FragmentRepayBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_repay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRepayBinding(bindingComponent, view);
    }
}
