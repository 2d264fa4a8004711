/*
 * Binds the fragment_order_cancel layout, filling four amount texts from a CancelOrderVo and
 * sending clicks on four views to an OrderCancelFragment. The two variables are independent:
 * setCancelOrder and setCancelFragment each set their own bit in dirtyFlags under the instance
 * lock and request a rebind. executeBindings takes and clears the bits, then refreshes only the
 * part whose own bit or the full-refresh bit is set. So a new order leaves the listeners alone,
 * and a new fragment leaves the texts alone. The included toolbar binding is a tracked child, and
 * its BR.all changes mark a separate bit.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.OrderCancelFragment;

public class FragmentOrderCancelBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots; slot 1, the info layout, includes layout_toolbar into slot 10.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(1, new String[] {"layout_toolbar"},
                new int[] {10}, new int[] {R.layout.layout_toolbar});
        // Views found by id go to slots 11 to 17 and keep their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_total_money, 11);
        sViewsWithIds.put(R.id.llout, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.btn_fast_repay, 14);
        sViewsWithIds.put(R.id.tv_bankDes, 15);
        sViewsWithIds.put(R.id.btn_bank_repay, 16);
        sViewsWithIds.put(R.id.repay_tip, 17);
    }
    // views
    public final android.widget.TextView bankRepayButton;
    public final android.widget.TextView fastRepayButton;
    public final android.widget.Button submitButton;
    public final android.widget.ImageView checkIcon;
    public final android.widget.LinearLayout bankLayout;
    public final android.widget.LinearLayout fastRepayLayout;
    public final android.widget.LinearLayout infoLayout;
    public final android.widget.LinearLayout totalLayout;
    private final android.support.v4.widget.NestedScrollView scrollView;
    private final android.widget.TextView perPayMoneyText;
    private final android.widget.TextView repaidAmountText;
    private final android.widget.TextView penaltyText;
    private final android.widget.TextView lateMoneyText;
    public final android.widget.TextView repayTipText;
    public final android.widget.TextView titleText;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.TextView bankDesText;
    public final android.widget.TextView totalMoneyText;
    /**
     * Source of the four amount strings. If it stays null, those text views are set to null on a
     * pass that covers them.
     */
    private com.dw.xlj.vo.CancelOrderVo cancelOrder;
    private com.dw.xlj.ui.fragment.order.OrderCancelFragment cancelFragment;
    /**
     * Created on the first pass with a non-null fragment and reused after that; each such pass
     * replaces its target.
     */
    private OnClickListenerImpl clickListener;
    // runtime flag
    private long dirtyFlags = -1L;
    public FragmentOrderCancelBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, which the toolbar uses as localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // 18 must equal the IncludedLayouts size and the highest slot (17) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bankRepayButton = (android.widget.TextView) bindings[16];
        this.fastRepayButton = (android.widget.TextView) bindings[14];
        this.submitButton = (android.widget.Button) bindings[9];
        // Clears the tag that mapBindings used to locate this view. Slots 11 to 17 were found by
        // id and are not retagged.
        this.submitButton.setTag(null);
        this.checkIcon = (android.widget.ImageView) bindings[6];
        this.checkIcon.setTag(null);
        this.bankLayout = (android.widget.LinearLayout) bindings[8];
        this.bankLayout.setTag(null);
        this.fastRepayLayout = (android.widget.LinearLayout) bindings[7];
        this.fastRepayLayout.setTag(null);
        this.infoLayout = (android.widget.LinearLayout) bindings[1];
        this.infoLayout.setTag(null);
        this.totalLayout = (android.widget.LinearLayout) bindings[12];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.perPayMoneyText = (android.widget.TextView) bindings[2];
        this.perPayMoneyText.setTag(null);
        this.repaidAmountText = (android.widget.TextView) bindings[3];
        this.repaidAmountText.setTag(null);
        this.penaltyText = (android.widget.TextView) bindings[4];
        this.penaltyText.setTag(null);
        this.lateMoneyText = (android.widget.TextView) bindings[5];
        this.lateMoneyText.setTag(null);
        this.repayTipText = (android.widget.TextView) bindings[17];
        this.titleText = (android.widget.TextView) bindings[13];
        this.toolbar = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[10];
        // Registers the toolbar as a child, so its changes and pending bindings follow this
        // binding.
        setContainedBinding(this.toolbar);
        this.bankDesText = (android.widget.TextView) bindings[15];
        this.totalMoneyText = (android.widget.TextView) bindings[11];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8, which both masks in executeBindings include,
                // so texts and listeners are all redone.
                dirtyFlags = 0x8L;
        }
        // The toolbar is refreshed as well, so a full refresh reaches its views.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 1 takes the order and id 5 takes the fragment; any other id returns false. A
            // value of the wrong type throws ClassCastException.
            case 1 :
                setCancelOrder((com.dw.xlj.vo.CancelOrderVo) variable);
                break;
            case 5 :
                setCancelFragment((com.dw.xlj.ui.fragment.order.OrderCancelFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCancelOrder(com.dw.xlj.vo.CancelOrderVo cancelOrder) {
        // The field is written outside the lock; only the bit update below is synchronized.
        this.cancelOrder = cancelOrder;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Observers are notified with BR.data before the rebind that copies the amounts into the
        // texts is scheduled.
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.dw.xlj.vo.CancelOrderVo getCancelOrder() {
        return cancelOrder;
    }
    public void setCancelFragment(com.dw.xlj.ui.fragment.order.OrderCancelFragment cancelFragment) {
        this.cancelFragment = cancelFragment;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        // Observers are notified with BR.page, and the rebind then reinstalls the listeners
        // through bit 0x4.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.order.OrderCancelFragment getCancelFragment() {
        return cancelFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dw.xlj.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR.all sets 0x1 and returns true; other toolbar field ids are ignored.
            case BR.all: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter racing with this pass keeps its bit for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start as null, so with no order the four text views are cleared rather than
        // left showing old amounts.
        java.lang.String cancelOrderPerPayMoney = null;
        java.lang.String cancelOrderLateMoney = null;
        java.lang.String cancelOrderRepaymentedAmount = null;
        com.dw.xlj.vo.CancelOrderVo cancelOrder = this.cancelOrder;
        com.dw.xlj.ui.fragment.order.OrderCancelFragment cancelFragment = this.cancelFragment;
        java.lang.String cancelOrderPenaltyAmount = null;
        OnClickListenerImpl cancelFragmentClickListener = null;
        // 0xa is 0x2 or 0x8. Example: after setCancelOrder alone, dirtyFlags is 0x2 and 0x2 & 0xa
        // = 2, so the four getters are read. After setCancelFragment alone it is 0x4, and 0x4 &
        // 0xa = 0, so the texts are untouched.
        if ((dirtyFlags & 0xaL) != 0 && cancelOrder != null) {
            // read cancelOrder.perPayMoney
            cancelOrderPerPayMoney = cancelOrder.getPerPayMoney();
            // read cancelOrder.lateMoney
            cancelOrderLateMoney = cancelOrder.getLateMoney();
            // read cancelOrder.repaymentedAmount
            cancelOrderRepaymentedAmount = cancelOrder.getRepaymentedAmount();
            // read cancelOrder.penaltyAmount
            cancelOrderPenaltyAmount = cancelOrder.getPenaltyAmount();
        }
        // 0xc is 0x4 or 0x8. With only 0x2 set, 0x2 & 0xc = 0, so a new order never rebuilds the
        // listeners.
        if ((dirtyFlags & 0xcL) != 0 && cancelFragment != null) {
            // one listener instance is reused across rebinds
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            // Returns the shared instance, now forwarding to the new fragment.
            cancelFragmentClickListener = clickListener.setValue(cancelFragment);
        }
        // This also runs with a null fragment, which removes the click handlers from all four
        // views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(cancelFragmentClickListener);
            this.checkIcon.setOnClickListener(cancelFragmentClickListener);
            this.bankLayout.setOnClickListener(cancelFragmentClickListener);
            this.fastRepayLayout.setOnClickListener(cancelFragmentClickListener);
        }
        // Uses the same mask as the reads above, so the texts are written only on passes that read
        // the values, and those values may be null.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.perPayMoneyText, cancelOrderPerPayMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.repaidAmountText, cancelOrderRepaymentedAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.penaltyText, cancelOrderPenaltyAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.lateMoneyText, cancelOrderLateMoney);
        }
        // The toolbar's own pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderCancelFragment value;
        public OnClickListenerImpl setValue(OrderCancelFragment value) {
            this.value = value;
            // A null fragment yields no listener, so views are never given one that would forward
            // to null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The submit button, the check icon and both layouts share this listener, so the
            // fragment tells them apart by the view passed in.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderCancelBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order_cancel, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderCancelBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCancelBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.fragment_order_cancel, null, false), bindingComponent);
    }
    public static FragmentOrderCancelBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderCancelBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, and the message includes the tag found;
        // equals(null) is false, so a null tag fails too.
        if (!"layout/fragment_order_cancel_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderCancelBinding(bindingComponent, view);
    }
}
