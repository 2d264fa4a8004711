/*
 * Binds the fragment_submit_order_copy layout, rooted in a NestedScrollView, to a SubmitVo of
 * lease figures and to a SubmitOrderFragment that handles taps. setSubmitVo and setFragment set
 * separate bits in mDirtyFlags and schedule a rebind. executeBindings turns six SubmitVo values
 * into text through string resources, writes equipmentName unchanged, and points btnSubmit,
 * tvAgreement and tvRule at one shared listener. The two halves are gated separately, so a data
 * change does not touch listeners and a fragment change does not rewrite text. layoutTop and
 * tvBankCard are only looked up by id and exposed; nothing here binds them.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.SubmitOrderFragment;
import com.dw.xlj.vo.SubmitVo;

public class FragmentSubmitOrderCopyBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_top, 11);
        // Both views are found by id only, at slots 11 and 12, and keep their tags.
        sViewsWithIds.put(R.id.tv_bank_card, 12);
    }

    public final Button btnSubmit;
    public final LinearLayout layoutTop;
    public final TextView tvBankCard;
    public final TextView tvEquipmentName;
    public final TextView tvAgreement;
    public final TextView tvLeaseTotal;
    public final TextView tvRule;
    @NonNull
    private final NestedScrollView mScrollView;
    private final TextView tvMoney;
    private final TextView tvRecoveryPrice;
    private final TextView tvServiceCharge;
    private final TextView tvDeposit;
    private final TextView tvLeaseTerm;
    @Nullable
    private SubmitVo mSubmitVo;
    @Nullable
    private SubmitOrderFragment mFragment;
    // callbacks
    @Nullable
    private OnClickListenerImpl mClickListener;
    // bit 0: submitVo changed, bit 1: fragment changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSubmitOrderCopyBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the NestedScrollView root, 1 to 10 are the bound views, and 11 and
        // 12 are the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[8];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.btnSubmit.setTag(null);
        this.layoutTop = (LinearLayout) bindings[11];
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.tvMoney = (TextView) bindings[2];
        this.tvMoney.setTag(null);
        this.tvRecoveryPrice = (TextView) bindings[3];
        this.tvRecoveryPrice.setTag(null);
        this.tvServiceCharge = (TextView) bindings[4];
        this.tvServiceCharge.setTag(null);
        this.tvDeposit = (TextView) bindings[5];
        this.tvDeposit.setTag(null);
        this.tvLeaseTerm = (TextView) bindings[6];
        this.tvLeaseTerm.setTag(null);
        this.tvBankCard = (TextView) bindings[12];
        this.tvEquipmentName = (TextView) bindings[1];
        this.tvEquipmentName.setTag(null);
        this.tvAgreement = (TextView) bindings[10];
        this.tvAgreement.setTag(null);
        this.tvLeaseTotal = (TextView) bindings[7];
        this.tvLeaseTotal.setTag(null);
        this.tvRule = (TextView) bindings[9];
        this.tvRule.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_submit_order_copy into parent and returns this
        // binding type; attachToParent decides whether the view is added at once.
        return (FragmentSubmitOrderCopyBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_submit_order_copy, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly.
        return bind(layoutInflater.inflate(R.layout.fragment_submit_order_copy, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSubmitOrderCopyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_submit_order_copy fails this check and throws, with
        // the found tag in the message.
        if (!"layout/fragment_submit_order_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSubmitOrderCopyBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Keeps only the full-rebind bit, which both masks in executeBindings include, so text
            // and listeners are both redone.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings, and again after any setter or
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.data expects a SubmitVo and BR.page a SubmitOrderFragment; a wrong type fails the
            // cast with ClassCastException.
            case BR.data:
                setSubmitVo((SubmitVo) variable);
                break;
            case BR.page:
                setFragment((SubmitOrderFragment) variable);
                break;
            default:
                // Unknown ids return false, so the caller can tell the variable was not taken.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setSubmitVo(@Nullable SubmitVo SubmitVo) {
        this.mSubmitVo = SubmitVo;
        synchronized (this) {
            // Bit 0 marks a data change, tested by the 0x5 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public SubmitVo getSubmitVo() {
        return mSubmitVo;
    }

    public void setFragment(@Nullable SubmitOrderFragment Fragment) {
        this.mFragment = Fragment;
        synchronized (this) {
            // Bit 1 marks a fragment change, tested by the 0x6 mask.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Nullable
    public SubmitOrderFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observed fields are declared in the constructor, so this always reports no
            // change.
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under one lock means a setter that runs during this
            // pass dirties the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String perPayMoney = null;
        String leaseTotal = null;
        String recoveryPrice = null;
        String leaseTerm = null;
        SubmitVo submitVo = mSubmitVo;
        String serviceCharge = null;
        SubmitOrderFragment fragment = mFragment;
        String deposit = null;
        String equipmentName = null;

        // 0x5 is bit 0 (submitVo) or bit 2 (full rebind). Example: setFragment alone leaves 0x2,
        // and 0x2 & 0x5 = 0, so no getter is called and no text is written.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null submitVo every value stays null; the formatting and setText calls below
            // still run with those nulls.
            if (submitVo != null) {
                // read SubmitVo.perPayMoney
                perPayMoney = submitVo.getPerPayMoney();
                // read SubmitVo.leaseTotal
                leaseTotal = submitVo.getLeaseTotal();
                // read SubmitVo.recoveryPrice
                recoveryPrice = submitVo.getRecoveryPrice();
                // read SubmitVo.leaseTerm
                leaseTerm = submitVo.getLeaseTerm();
                // read SubmitVo.serviceCharge
                serviceCharge = submitVo.getServiceCharge();
                // read SubmitVo.deposit
                deposit = submitVo.getDeposit();
                // read SubmitVo.equipmentName
                equipmentName = submitVo.getEquipmentName();
            }
        }
        java.lang.String moneyText = null;
        java.lang.String serviceChargeText = null;
        java.lang.String depositText = null;
        java.lang.String leaseTermText = null;
        java.lang.String leaseTotalText = null;
        java.lang.String recoveryPriceText = null;
        // Each template is read from the resources of the view it will fill and takes one value.
        // tvMoney uses R.string.money and tvLeaseTerm uses R.string.sf_time_limit, while the lease
        // total, recovery price, service charge and deposit share R.string.sf_penalty_money.
        if ((dirtyFlags & 0x5L) != 0) {

            moneyText = String.format(this.tvMoney.getResources().getString(R.string.money), (perPayMoney));

                leaseTotalText = String.format(this.tvLeaseTotal.getResources().getString(R.string.sf_penalty_money), (leaseTotal));

                recoveryPriceText = String.format(this.tvRecoveryPrice.getResources().getString(R.string.sf_penalty_money), (recoveryPrice));

                leaseTermText = String.format(this.tvLeaseTerm.getResources().getString(R.string.sf_time_limit), (leaseTerm));

                serviceChargeText = String.format(this.tvServiceCharge.getResources().getString(R.string.sf_penalty_money), (serviceCharge));

                depositText = String.format(this.tvDeposit.getResources().getString(R.string.sf_penalty_money), (deposit));
        }
        OnClickListenerImpl fragmentClickListener = null;
        // 0x6 is bit 1 (fragment) or bit 2 (full rebind); after setSubmitVo alone the flags are
        // 0x1, and 0x1 & 0x6 = 0, so the listeners are left alone.
        if ((dirtyFlags & 0x6L) != 0) {
            if (fragment != null) {
                    // The listener is created once and reused; setValue only swaps the fragment it
                    // forwards to.
                    fragmentClickListener = (mClickListener == null ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue((fragment));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null fragment leaves fragmentClickListener null, which clears the click handler on
            // all three views.
            this.btnSubmit.setOnClickListener(fragmentClickListener);
            this.tvAgreement.setOnClickListener(fragmentClickListener);
            this.tvRule.setOnClickListener(fragmentClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so only
            // values that differ cause a relayout.
            TextViewBindingAdapter.setText(this.tvMoney, moneyText);
            TextViewBindingAdapter.setText(this.tvRecoveryPrice, recoveryPriceText);
            TextViewBindingAdapter.setText(this.tvServiceCharge, serviceChargeText);

            TextViewBindingAdapter.setText(this.tvDeposit, depositText);
            TextViewBindingAdapter.setText(this.tvLeaseTerm, leaseTermText);
            // equipmentName is the one value shown as it is, without a template.
            TextViewBindingAdapter.setText(this.tvEquipmentName, equipmentName);
            TextViewBindingAdapter.setText(this.tvLeaseTotal, leaseTotalText);
        }
    }

    /**
     * Forwards clicks on btnSubmit, tvAgreement and tvRule to the fragment's onClick(View), which
     * tells them apart by the view argument.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SubmitOrderFragment mFragment;

        public OnClickListenerImpl setValue(SubmitOrderFragment fragment) {
            this.mFragment = fragment;
            // A null fragment yields a null listener, so the views get no handler instead of one
            // without a fragment.
            if (fragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // mFragment is non-null here, because executeBindings installs this listener only
            // after a non-null fragment was passed to setValue.
            this.mFragment.onClick(view);
        }
    }
}
