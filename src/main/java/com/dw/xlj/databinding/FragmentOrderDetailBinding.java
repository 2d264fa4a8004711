/*
 * Binds the fragment_order_detail layout to an OrderDetailFragment and an OrderVo. It fills five
 * text views from the order's getters and sends clicks on tvSubmit to the fragment's onClick. Each
 * setter stores its variable, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, then refreshes only the views whose inputs
 * changed. Bit 0x1 is the fragment, 0x2 the order and 0x4 a full invalidation, so mask 0x5 selects
 * the listener work and 0x6 the text work.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.order.OrderDetailFragment;
import com.dw.xlj.vo.OrderVo;

public class FragmentOrderDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no expression to fixed slots 7 to 11, after the
     * expression-bound slots 0 to 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_device, 7);
        sViewsWithIds.put(R.id.tv_phone_key, 8);
        sViewsWithIds.put(R.id.tv_pay_key, 9);
        sViewsWithIds.put(R.id.tv_bank, 10);
        sViewsWithIds.put(R.id.rv, 11);
    }
    public final TextView tvSubmit;
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    public final LinearLayout llDevice;
    private final LinearLayout mboundView0;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final RecyclerView rv;
    public final TextView tvBank;
    public final TextView tvPayKey;
    public final TextView tvPerPayMoney;
    public final TextView tvPhoneKey;
    public final TextView tvDeviceModel;
    public final TextView tvStatus;
    // variables
    private OrderDetailFragment mFragment;
    private OrderVo mOrderVo;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4, so the
     * first pass still refreshes everything.
     */
    private long mDirtyFlags = -1L;

    /**
     * Expects a root inflated from fragment_order_detail. The 0 passed to super registers no
     * observable fields, which is why onFieldChange always returns false.
     */
    public FragmentOrderDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 12 slots: tagged views land at their tag's index,
        // and id-only views at the index given in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[6];
        // Clears the binding marker that mapBindings used to find this view; id-only views such as
        // llDevice and rv keep their tags.
        this.tvSubmit.setTag(null);
        this.llDevice = (LinearLayout) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.rv = (RecyclerView) bindings[11];
        this.tvBank = (TextView) bindings[10];
        this.tvPayKey = (TextView) bindings[9];
        this.tvPerPayMoney = (TextView) bindings[2];
        this.tvPerPayMoney.setTag(null);
        this.tvPhoneKey = (TextView) bindings[8];
        this.tvDeviceModel = (TextView) bindings[1];
        this.tvDeviceModel.setTag(null);
        this.tvStatus = (TextView) bindings[5];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses assignment rather than OR, because 0x4 on its own already falls inside both
                // 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        // Only schedules a pass; the views change when executeBindings runs, not here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any variable id other than BR.page or BR.order is not declared here and yields false.
        if (BR.page == variableId) {
            setFragment((OrderDetailFragment) variable);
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
     * Stores the value before raising 0x1, so the next pass reads the new reference. A null
     * fragment leaves tvSubmit with a null listener after that pass.
     */
    public void setFragment(OrderDetailFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public OrderDetailFragment getFragment() {
        return mFragment;
    }
    public void setOrderVo(OrderVo OrderVo) {
        this.mOrderVo = OrderVo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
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
            // Copies and clears the flags in one locked step, so a setter called during the pass
            // raises bits for the next pass instead of losing them. Example: after only
            // setOrderVo, dirtyFlags is 0x2. Then 0x2 & 0x6 is nonzero, so the texts refresh,
            // while 0x2 & 0x5 is zero, so the listener is left alone.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.order.OrderDetailFragment fragment = mFragment;
        com.dw.xlj.vo.OrderVo orderVo = mOrderVo;
        OnClickListenerImpl fragmentOnClickListener = null;
        java.lang.String orderVoDeviceModel = null;
        java.lang.String orderVoPenaltyAmount = null;
        java.lang.String orderVoStatusStr = null;
        java.lang.String orderVoDateTime = null;
        java.lang.String orderVoPerPayMoney = null;
        java.lang.String stringFormatContractMoney = null;
        java.lang.String stringFormatApplyTime = null;

        // Runs on a fragment change or a full invalidation. With a null fragment the local
        // listener stays null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (fragment != null) {
                    // read fragment::onClick(android.view.View)
                    fragmentOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // When orderVo is null, all five strings stay null, yet both String.format calls still run
        // with a null argument.
        if ((dirtyFlags & 0x6L) != 0) {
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
                // read String.format(@string/sf_contract_money, orderVo.penaltyAmount)
                stringFormatContractMoney = java.lang.String.format(mboundView4.getResources().getString(R.string.sf_contract_money), orderVoPenaltyAmount);
                // read String.format(@string/sf_apply_time, orderVo.dateTime)
                stringFormatApplyTime = java.lang.String.format(mboundView3.getResources().getString(R.string.sf_apply_time), orderVoDateTime);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // A null listener here removes any earlier click handler from tvSubmit.
                this.tvSubmit.setOnClickListener(fragmentOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // mboundView3 and mboundView4 receive the formatted apply time and contract money.
                // The other three views show the getter values as returned.
                TextViewBindingAdapter.setText(this.mboundView3, stringFormatApplyTime);
                TextViewBindingAdapter.setText(this.mboundView4, stringFormatContractMoney);
                TextViewBindingAdapter.setText(this.tvPerPayMoney, orderVoPerPayMoney);
                TextViewBindingAdapter.setText(this.tvDeviceModel, orderVoDeviceModel);
                TextViewBindingAdapter.setText(this.tvStatus, orderVoStatusStr);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OrderDetailFragment value;
        /**
         * Returns null when given null, so executeBindings installs no listener for a missing
         * fragment. Otherwise it retargets and returns this same instance.
         */
        public OnClickListenerImpl setValue(OrderDetailFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the fragment's own onClick.
            this.value.onClick(view); 
        }
    }
    /**
     * Uses the default DataBindingComponent. The four-argument form lets DataBindingUtil inflate
     * fragment_order_detail into root and create the binding.
     */
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentOrderDetailBinding>inflate(inflater, com.dw.xlj.R.layout.fragment_order_detail, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and hands the root to bind, so the root's tag is checked before
     * construction.
     */
    public static FragmentOrderDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_order_detail, null, false), bindingComponent);
    }
    public static FragmentOrderDetailBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderDetailBinding bind(android.view.View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_order_detail_0". A view from any other
        // layout, or an untagged one, throws a RuntimeException that reports the tag it found.
        if (!"layout/fragment_order_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): orderVo
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
