/*
 * Binds the fragment_order_detail_copy layout to an OrderDetailFragmentCopy and an OrderVo. It
 * shows seven order values in text views and sends clicks on btnLeft and btnRight to the
 * fragment's onClick. Each setter stores its variable, sets one bit in mDirtyFlags and schedules a
 * rebind. executeBindings takes and clears the bits under the lock and updates only the views tied
 * to them. Bit 0x1 is the fragment, 0x2 the order and 0x4 a full invalidation, so mask 0x5 guards
 * the button listeners and 0x6 the texts. The static inflate and bind methods create instances and
 * require the layout's root tag.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.OrderDetailFragmentCopy;
import com.dw.xlj.vo.OrderVo;

public class FragmentOrderDetailCopyBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places views that have an id but no expression in slots 10 to 16, after the expression-bound
     * slots 0 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_device, 10);
        sViewsWithIds.put(R.id.tv_pay_key, 11);
        sViewsWithIds.put(R.id.tv_phone_key, 12);
        sViewsWithIds.put(R.id.tv_bank, 13);
        sViewsWithIds.put(R.id.rv, 14);
        sViewsWithIds.put(R.id.layout_bottom, 15);
        sViewsWithIds.put(R.id.tv_text, 16);
    }
    public final Button btnLeft;
    public final Button btnRight;
    public final LinearLayout layoutBottom;
    public final RelativeLayout llDevice;
    private final LinearLayout mboundView0;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final RecyclerView rv;
    public final TextView tvBank;
    public final TextView tvLoanEndTime;
    public final TextView tvPayKey;
    public final TextView tvMoneyAmount;
    public final TextView tvPhoneKey;
    public final TextView tvDeviceModel;
    public final TextView tvStatus;
    public final TextView tvText;
    // variables
    private OrderDetailFragmentCopy mFragment;
    private OrderVo mOrderVo;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    /**
     * Starts as -1, but the constructor's invalidateAll overwrites it with 0x4, which still
     * matches every mask in executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root inflated from fragment_order_detail_copy. The 0 given to super registers no
     * observable fields, matching onFieldChange returning false.
     */
    public FragmentOrderDetailCopyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns 17 slots from one walk of the tree, placed by binding tag or by the id table
        // above.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.btnLeft = (Button) bindings[9];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[8];
        this.btnRight.setTag(null);
        // Id-only views such as layoutBottom, rv and tvText carry no binding tag, so their tags
        // are left untouched.
        this.layoutBottom = (LinearLayout) bindings[15];
        this.llDevice = (RelativeLayout) bindings[10];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.rv = (RecyclerView) bindings[14];
        this.tvBank = (TextView) bindings[13];
        this.tvLoanEndTime = (TextView) bindings[7];
        this.tvLoanEndTime.setTag(null);
        this.tvPayKey = (TextView) bindings[11];
        this.tvMoneyAmount = (TextView) bindings[1];
        this.tvMoneyAmount.setTag(null);
        this.tvPhoneKey = (TextView) bindings[12];
        this.tvDeviceModel = (TextView) bindings[2];
        this.tvDeviceModel.setTag(null);
        this.tvStatus = (TextView) bindings[3];
        this.tvStatus.setTag(null);
        this.tvText = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough, since 0x4 on its own falls inside both 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the setters use, so a flag raised on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id other than BR.page or BR.order. A matching id with an object of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.page == variableId) {
            setFragment((OrderDetailFragmentCopy) variable);
        }
        else if (BR.order == variableId) {
            setOrderVo((OrderVo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the fragment before raising 0x1, so the coming pass reads it. The buttons are changed
     * by that pass, not by this call.
     */
    public void setFragment(OrderDetailFragmentCopy Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public OrderDetailFragmentCopy getFragment() {
        return mFragment;
    }
    public void setOrderVo(OrderVo OrderVo) {
        this.mOrderVo = OrderVo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding that the order variable changed, then schedules the
        // pass.
        notifyPropertyChanged(BR.order);
        super.requestRebind();
    }
    public OrderVo getOrderVo() {
        return mOrderVo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and resets the flags in one locked step, so bits raised mid-pass survive
            // for the next pass. Example: invalidateAll leaves 0x4. Both 0x4 & 0x5 and 0x4 & 0x6
            // are nonzero, so the listeners and all seven texts are refreshed.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.order.OrderDetailFragmentCopy fragment = mFragment;
        com.dw.xlj.vo.OrderVo orderVo = mOrderVo;
        OnClickListenerImpl fragmentOnClickListener = null;
        java.lang.String orderVoDeviceModel = null;
        java.lang.String orderVoLoanEndTime = null;
        java.lang.String orderVoPenaltyAmount = null;
        java.lang.String orderVoStatusStr = null;
        java.lang.String orderVoMoneyAmount = null;
        java.lang.String orderVoDateTime = null;
        java.lang.String orderVoTimeLimit = null;
        java.lang.String stringFormatPenaltyMoney = null;
        java.lang.String stringFormatTimeLimit = null;

        // A null fragment leaves the local listener null, which later clears both buttons.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fragment != null) {
                    // read fragment::onClick(android.view.View)
                    fragmentOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // A null order leaves all seven getter strings null, but both String.format calls still
        // run with a null argument.
        if ((dirtyFlags & 0x6L) != 0) {
                if (orderVo != null) {
                    // read orderVo.deviceModel
                    orderVoDeviceModel = orderVo.getDeviceModel();
                    // read orderVo.loanEndTime
                    orderVoLoanEndTime = orderVo.getLoanEndTime();
                    // read orderVo.penaltyAmount
                    orderVoPenaltyAmount = orderVo.getPenaltyAmount();
                    // read orderVo.statusStr
                    orderVoStatusStr = orderVo.getStatusStr();
                    // read orderVo.moneyAmount
                    orderVoMoneyAmount = orderVo.getMoneyAmount();
                    // read orderVo.dateTime
                    orderVoDateTime = orderVo.getDateTime();
                    // read orderVo.timeLimit
                    orderVoTimeLimit = orderVo.getTimeLimit();
                }
                // read String.format(@string/sf_penalty_money, orderVo.penaltyAmount)
                stringFormatPenaltyMoney = java.lang.String.format(mboundView6.getResources().getString(R.string.sf_penalty_money), orderVoPenaltyAmount);
                // read String.format(@string/sf_time_limit, orderVo.timeLimit)
                stringFormatTimeLimit = java.lang.String.format(mboundView5.getResources().getString(R.string.sf_time_limit), orderVoTimeLimit);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // Both buttons share one listener, so the fragment's onClick must tell them apart
                // by the view it receives.
                this.btnLeft.setOnClickListener(fragmentOnClickListener);
                this.btnRight.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // mboundView4 shows dateTime as returned. mboundView5 and mboundView6 show the
                // formatted time limit and penalty money.
                TextViewBindingAdapter.setText(this.mboundView4, orderVoDateTime);
                TextViewBindingAdapter.setText(this.mboundView5, stringFormatTimeLimit);
                TextViewBindingAdapter.setText(this.mboundView6, stringFormatPenaltyMoney);
                TextViewBindingAdapter.setText(this.tvLoanEndTime, orderVoLoanEndTime);
                TextViewBindingAdapter.setText(this.tvMoneyAmount, orderVoMoneyAmount);
                TextViewBindingAdapter.setText(this.tvDeviceModel, orderVoDeviceModel);
                TextViewBindingAdapter.setText(this.tvStatus, orderVoStatusStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderDetailFragmentCopy value;
        /**
         * Returns null for null, so no listener is installed for a missing fragment. Otherwise the
         * same instance is retargeted and returned.
         */
        public OnClickListenerImpl setValue(OrderDetailFragmentCopy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view straight to the fragment's onClick.
            this.value.onClick(view); 
        }
    }
    /**
     * Falls back to the default DataBindingComponent. The four-argument form lets DataBindingUtil
     * inflate fragment_order_detail_copy into root and build the binding.
     */
    public static FragmentOrderDetailCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailCopyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOrderDetailCopyBinding>inflate(inflater, com.dw.xlj.R.layout.fragment_order_detail_copy, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderDetailCopyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then bind verifies the root tag before constructing.
     */
    public static FragmentOrderDetailCopyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_order_detail_copy, null, false), bindingComponent);
    }
    public static FragmentOrderDetailCopyBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailCopyBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/fragment_order_detail_copy_0". Anything else throws a
        // RuntimeException that reports the tag found.
        if (!"layout/fragment_order_detail_copy_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailCopyBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): orderVo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
