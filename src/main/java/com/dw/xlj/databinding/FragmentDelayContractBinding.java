/*
 * Links the delay-contract layout to a DelayVo, whose renewal money and day are shown in three
 * text views, and to a DelayContractFragment, which receives submit-button taps. It also contains
 * a toolbar binding included inside the content layout and drives that child along with itself.
 * Each setter sets its own dirty bit, and changes in the toolbar binding arrive through
 * onFieldChange. executeBindings updates only the views whose masks match the snapshot of the
 * flags, then always runs the toolbar's pending bindings.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentDelayContractBinding extends ViewDataBinding {
    
    /**
     * Describes the one included layout: layout_toolbar goes inside the view at slot 1 and its
     * binding is stored in slot 6. The table covers seven slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new  String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {R.layout.layout_toolbar});
        // No views are looked up by id. Every kept view, and the include, is found through tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.Button btnSubmit;
    public final android.widget.LinearLayout layoutContent;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView tvMoney;
    private final android.widget.TextView tvDay;
    private final android.widget.TextView tvMoneyAlt;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbarBinding;
    // variables
    private com.dw.xlj.vo.DelayVo delayVo;
    private com.dw.xlj.ui.fragment.order.DelayContractFragment fragment;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slots: 0 is the root, 1 is the content layout, 2–4 are the text views, 5 is the submit
     * button and 6 is the toolbar binding.
     */
    public FragmentDelayContractBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, with local id 0, which is the toolbar binding routed through
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[5];
        this.btnSubmit.setTag(null);
        this.layoutContent = (android.widget.LinearLayout) bindings[1];
        this.layoutContent.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvMoney = (android.widget.TextView) bindings[2];
        this.tvMoney.setTag(null);
        this.tvDay = (android.widget.TextView) bindings[3];
        this.tvDay.setTag(null);
        this.tvMoneyAlt = (android.widget.TextView) bindings[4];
        this.tvMoneyAlt.setTag(null);
        this.toolbarBinding = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[6];
        // Registers the toolbar as a child binding so its lifecycle follows this one.
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is the full-refresh bit and appears in both masks used by
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full refresh also redraws the toolbar.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar binding still counts.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 1 sets the DelayVo and id 5 sets the fragment. Other ids return false, and a
            // wrong type throws ClassCastException.
            case 1 :
                setDelayVo((com.dw.xlj.vo.DelayVo) variable);
                break;
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.order.DelayContractFragment) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so only the three text views are refreshed on the next pass. BR.data is the id
     * notified.
     */
    public void setDelayVo(com.dw.xlj.vo.DelayVo DelayVo) {
        this.delayVo = DelayVo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    public com.dw.xlj.vo.DelayVo getDelayVo() {
        return delayVo;
    }
    /**
     * Sets bit 0x4, so only the submit button's listener is redone. BR.page is the id notified.
     */
    public void setFragment(com.dw.xlj.ui.fragment.order.DelayContractFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.order.DelayContractFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is watched. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return updateToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR.all change counts. It sets bit 0x1 and returns true so that a rebind is requested.
     * Bit 0x1 lies outside both masks, so it updates no view here.
     */
    private boolean updateToolbar(com.dw.xlj.databinding.LayoutToolbarBinding toolbarBinding, int fieldId) {
        switch (fieldId) {
            case BR.all :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically so that setter calls are neither lost nor
            // applied twice.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.vo.DelayVo delayVo = this.delayVo;
        com.dw.xlj.ui.fragment.order.DelayContractFragment fragment = this.fragment;
        java.lang.String delayVoRenewalMoney = null;
        java.lang.String delayVoRenewalDay = null;

        // Mask 0xa is the DelayVo bit plus the full-refresh bit. Example: after setDelayVo the
        // flags are 0x2, 0x2 & 0xa is 2, so the texts refresh, while 0x2 & 0xc is 0 and the
        // listener is left alone.
        if ((dirtyFlags & 0xaL) != 0) {


                // A null DelayVo leaves both strings null, which clears the text views.
                if (delayVo != null) {
                    // read delayVo.renewalMoney
                    delayVoRenewalMoney = delayVo.getRenewalMoney();
                    // read delayVo.renewalDay
                    delayVoRenewalDay = delayVo.getRenewalDay();
                }
        }
        // Mask 0xc is the fragment bit plus the full-refresh bit.
        if ((dirtyFlags & 0xcL) != 0) {



                // A null fragment leaves the listener null, so the submit button loses its
                // handler. One listener object is reused across passes.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.btnSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoney, delayVoRenewalMoney);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDay, delayVoRenewalDay);
            // Shows the renewal money a second time in another view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMoneyAlt, delayVoRenewalMoney);
        }
        // Runs regardless of the flags, so the toolbar's own pending work is flushed in the same
        // pass.
        executeBindingsOn(toolbarBinding);
    }

    public static FragmentDelayContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDelayContractBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentDelayContractBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_delay_contract, root, attachToRoot, bindingComponent);
    }
    public static FragmentDelayContractBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDelayContractBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_delay_contract, null, false), bindingComponent);
    }
    public static FragmentDelayContractBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentDelayContractBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must be tagged "layout/fragment_delay_contract_0". Any other tag throws before
        // the constructor runs.
        if (!"layout/fragment_delay_contract_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDelayContractBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.order.DelayContractFragment fragment;

        /**
         * Gives null for a null fragment so that nothing is installed. Otherwise it returns
         * itself.
         */
        public OnClickListenerImpl setFragment(com.dw.xlj.ui.fragment.order.DelayContractFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Sends the submit tap, with its view, to the fragment.
            this.fragment.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): delayVo
        flag 2 (0x4L): fragment
        flag 3 (0x8L): null
    flag mapping end*/
}
