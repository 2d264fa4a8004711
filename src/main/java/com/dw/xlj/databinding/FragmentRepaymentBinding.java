/*
 * Binds the fragment_repayment layout to a RepaymentFragment and an OrderVo. The constructor maps
 * the inflated view tree into typed view fields and marks everything dirty. setFragment and
 * setOrderVo store their variable, set its dirty bit and ask for a rebind. executeBindings later
 * takes and clears those bits, wires the confirm click listener to the fragment and fills five
 * order text views, two of them through format strings. The included toolbar binding is a child:
 * it is invalidated, polled for pending work and rebound along with this one, and the static
 * inflate and bind helpers create instances.
 */
package com.dw.xlj.databinding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.RepaymentFragment;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.widgets.EmptyRecyclerView;
import com.dw.xlj.widgets.base.SwipeToLoadLayout;

public class FragmentRepaymentBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // Slot 0, the root, holds one include, layout_toolbar, whose binding is placed at index 8
        // of the bindings array, which is where the constructor reads toolbarBinding from.
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        includedLayouts.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {8}, new int[] {R.layout.layout_toolbar});
        // Views with an id but no binding expression are found by id and put at these indexes; the
        // constructor casts each index back to its field type.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.swipe_target, 9);
        viewIndexes.put(R.id.ll_device, 10);
        viewIndexes.put(R.id.tv_phone_key, 11);
        viewIndexes.put(R.id.tv_pay_key, 12);
        viewIndexes.put(R.id.tv_bank, 13);
        viewIndexes.put(R.id.rv, 14);
        viewIndexes.put(R.id.empty_iv, 15);
    }
    // views
    public final TextView tvConfirm;
    public final TextView tvEmptyHint;
    public final LinearLayout llDevice;
    private final LinearLayout rootLayout;
    public final SwipeToLoadLayout refresh;
    public final EmptyRecyclerView recyclerView;
    public final View refreshOverlay;
    public final NestedScrollView swipeTarget;
    public final LayoutToolbarBinding toolbarBinding;
    public final TextView tvApplyTime;
    public final TextView tvBank;
    public final TextView tvContractMoney;
    public final TextView tvPayKey;
    public final TextView tvPerPayMoney;
    public final TextView tvPhoneKey;
    public final TextView tvDeviceModel;
    public final TextView tvStatus;
    // variables
    private RepaymentFragment fragment;
    private OrderVo orderVo;
    // listeners
    private OnClickListenerImpl clickListener;

    // pending updates: 0x1 toolbar, 0x2 fragment, 0x4 orderVo, 0x8 everything
    private long dirtyFlags = -1;
    /**
     * Builds the view array from the tree, assigns each field from a fixed index, registers the
     * toolbar as a contained binding, then calls invalidateAll so the first executeBindings pass
     * fills every view. The 1 passed up is the count of observed local fields; the toolbar is
     * local field 0 in onFieldChange.
     */
    public FragmentRepaymentBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 16, includedLayouts, viewIndexes);
        this.tvConfirm = (TextView) bindings[7];
        // Only views driven by expressions have the tag that located them cleared once mapping is
        // done.
        this.tvConfirm.setTag(null);
        this.tvEmptyHint = (TextView) bindings[15];
        this.llDevice = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refresh = (SwipeToLoadLayout) bindings[1];
        this.refresh.setTag(null);
        this.recyclerView = (EmptyRecyclerView) bindings[14];
        this.refreshOverlay = (View) bindings[1];
        this.refreshOverlay.setTag(null);
        this.swipeTarget = (NestedScrollView) bindings[9];
        this.toolbarBinding = (LayoutToolbarBinding) bindings[8];
        // Registers the included toolbar binding as a child of this one; executeBindings rebinds
        // it at the end of every pass.
        setContainedBinding(this.toolbarBinding);
        this.tvApplyTime = (TextView) bindings[4];
        this.tvApplyTime.setTag(null);
        this.tvBank = (TextView) bindings[13];
        this.tvContractMoney = (TextView) bindings[5];
        this.tvContractMoney.setTag(null);
        this.tvPayKey = (TextView) bindings[12];
        this.tvPerPayMoney = (TextView) bindings[3];
        this.tvPerPayMoney.setTag(null);
        this.tvPhoneKey = (TextView) bindings[11];
        this.tvDeviceModel = (TextView) bindings[2];
        this.tvDeviceModel.setTag(null);
        this.tvStatus = (TextView) bindings[6];
        this.tvStatus.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Only local field 0, the toolbar, is handled; any other id returns false, meaning the change
     * needs no rebinding.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.all change marks bit 0x1; other field ids return false. executeBindings never
     * tests bit 0x1 because its toolbar rebind runs on every pass, so the bit mainly keeps
     * hasPendingBindings true until that pass.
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
     * Replaces the flags with the everything bit instead of ORing, since that bit alone satisfies
     * every mask in executeBindings (0x8 & 0xa and 0x8 & 0xc are both nonzero); the toolbar is
     * invalidated too so both refresh together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the toolbar child has pending work of its
     * own, so a flush of this binding does not skip the child.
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
     * Generic setter keyed by variable id: id 5 goes to setFragment and id 4 to setOrderVo, each
     * through a cast that fails on a wrong type; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setFragment((RepaymentFragment) variable);
                break;
            case 4 :
                setOrderVo((OrderVo) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 under the lock before notifying and requesting a rebind, so the pass that
     * follows sees it; the listener itself is rewired during that pass, not here.
     */
    public void setFragment(RepaymentFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public RepaymentFragment getFragment() {
        return fragment;
    }

    /**
     * Sets bit 0x4 so the next pass rewrites the order text views; 0x4 & 0xa is 0, so the click
     * listener is left as it is.
     */
    public void setOrderVo(OrderVo orderVo) {
        this.orderVo = orderVo;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public OrderVo getOrderVo() {
        return orderVo;
    }

    /**
     * Copies and clears the flags in one locked step, so a variable set while this pass runs
     * leaves a fresh bit for the next pass instead of being lost. Both variables are read into
     * locals once so the whole pass uses one fragment and one order.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tvApplyTimeJavaLangStringOrderVoDateTimeTvApplyTimeResourcesGetStringSfApplyTime1 = null;
        java.lang.String tvContractMoneyJavaLangStringOrderVoPenaltyAmountTvContractMoneyResourcesGetStringSfContractMoney1 = null;
        java.lang.String orderVoPerPayMoney = null;
        com.dw.xlj.ui.fragment.order.RepaymentFragment fragment = this.fragment;
        java.lang.String orderVoDeviceModel = null;
        java.lang.String orderVoStatusStr = null;
        com.dw.xlj.vo.OrderVo orderVo = this.orderVo;
        java.lang.String orderVoPenaltyAmount = null;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        java.lang.String orderVoDateTime = null;

        // Runs when bit 0x2 (fragment) or 0x8 (everything) is set; with a null fragment the local
        // listener stays null and the confirm view's listener is removed below.
        if ((dirtyFlags & 0xaL) != 0) {



                if (fragment != null) {
                    // read fragment::onClick
                    if (clickListener == null) {
                        // One listener object is created lazily and reused; setFragment re-points
                        // it at the current fragment and hands it back.
                        clickListener = new OnClickListenerImpl();
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = clickListener.setFragment(fragment);
                }
        }
        // Runs for bit 0x4 (order) or 0x8; with a null order every getter value stays null, so the
        // views receive null text and the formats are filled with null.
        if ((dirtyFlags & 0xcL) != 0) {



                // dateTime and penaltyAmount are not shown as read: each is passed to
                // String.format with a string resource pattern taken from its target view's
                // resources, giving the apply time and contract money texts.
                if (orderVo != null) {
                    // read orderVo.deviceModel
                    orderVoDeviceModel = orderVo.getDeviceModel();
                    // read orderVo.penaltyAmount
                    orderVoPenaltyAmount = orderVo.getPenaltyAmount();
                    // read orderVo.statusStr
                    orderVoStatusStr = orderVo.getStatusStr();
                    // read orderVo.dateTime
                    orderVoDateTime = orderVo.getDateTime();
                    // read orderVo.perPayMoney
                    orderVoPerPayMoney = orderVo.getPerPayMoney();
                }


                // read String.format(tvApplyTime.getResources().getString(R.string.sf_apply_time), orderVo.dateTime)
                tvApplyTimeJavaLangStringOrderVoDateTimeTvApplyTimeResourcesGetStringSfApplyTime1 = String.format(tvApplyTime.getResources().getString(R.string.sf_apply_time), orderVoDateTime);
                // read String.format(tvContractMoney.getResources().getString(R.string.sf_contract_money), orderVo.penaltyAmount)
                tvContractMoneyJavaLangStringOrderVoPenaltyAmountTvContractMoneyResourcesGetStringSfContractMoney1 = String.format(tvContractMoney.getResources().getString(R.string.sf_contract_money), orderVoPenaltyAmount);
        }
        // The masks are tested again so every value is computed before any view is written.
        if ((dirtyFlags & 0xaL) != 0) {

            this.tvConfirm.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // perPayMoney, deviceModel and statusStr go to their views as read, while the apply
            // time and contract money views get the formatted strings.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvApplyTime, tvApplyTimeJavaLangStringOrderVoDateTimeTvApplyTimeResourcesGetStringSfApplyTime1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractMoney, tvContractMoneyJavaLangStringOrderVoPenaltyAmountTvContractMoneyResourcesGetStringSfContractMoney1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPerPayMoney, orderVoPerPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDeviceModel, orderVoDeviceModel);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderVoStatusStr);
        }
        // The toolbar child is rebound on every pass, whatever the flags hold.
        executeBindingsOn(toolbarBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        /**
         * Fragment that receives clicks; replaced on each pass where the fragment or everything
         * bit is set.
         */
        private RepaymentFragment fragment;

        /**
         * Returning null for a null fragment lets the caller pass the result straight to
         * setOnClickListener to clear the listener.
         */
        public OnClickListenerImpl setFragment(RepaymentFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        /**
         * Forwards the click and its view to the fragment's onClick; it relies on setFragment
         * having stored a non-null fragment.
         */
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onClick(view);
        }
    }
    /**
     * Uses the default binding component.
     */
    public static FragmentRepaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_repayment through DataBindingUtil, which builds the binding for the root
     * and returns it for the cast.
     */
    public static FragmentRepaymentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRepaymentBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_repayment, root, attachToRoot, bindingComponent);
    }
    public static FragmentRepaymentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root, for callers that attach it themselves.
     */
    public static FragmentRepaymentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_repayment, null, false), bindingComponent);
    }
    public static FragmentRepaymentBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry the tag layout/fragment_repayment_0; any other tag, including null,
     * throws RuntimeException before a binding is built.
     */
    public static FragmentRepaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_repayment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRepaymentBinding(bindingComponent, view);
    }
}
