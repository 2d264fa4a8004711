/*
 * Binds the fragment_one_repayment layout's views to fields and includes a toolbar layout as a
 * child binding. Clicks on two views go to the attached OneRepaymentFragment: the repayment action
 * and the pay action. The child binding is registered as the single observed local field, and the
 * parent keeps it in step with itself. Invalidating the parent invalidates the toolbar, pending
 * work in the toolbar counts as pending here, and each parent pass ends by running the toolbar's
 * bindings. setFragment and invalidateAll set dirty bits that executeBindings clears before it
 * reassigns the listener.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.OneRepaymentFragment;

public class FragmentOneRepaymentBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized 17 to match the slot count passed to mapBindings below.
     */
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(17);
    private static final  android.util.SparseIntArray sViewsWithIds;    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;    static {
        // Declares that root slot 0 contains a layout_toolbar include. Its binding is placed in
        // slot 3 and becomes the toolbar field.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        // Fourteen id-located views fill slots 4 to 16. Slots 0 to 2 are the root LinearLayout and
        // the two tagged action views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.swipe_target, 5);
        sViewsWithIds.put(R.id.tv_repayment_amount_hint, 6);
        sViewsWithIds.put(R.id.tv_repayment_amount, 7);
        sViewsWithIds.put(R.id.tv_pay_number_hint, 8);
        sViewsWithIds.put(R.id.tv_phone_hint, 9);
        sViewsWithIds.put(R.id.tv_user_phone, 10);
        sViewsWithIds.put(R.id.tv_verification_code_hin, 11);
        sViewsWithIds.put(R.id.et_verification_code, 12);
        sViewsWithIds.put(R.id.tv_verification, 13);
        sViewsWithIds.put(R.id.ll_agreement, 14);
        sViewsWithIds.put(R.id.ck_pay_agreement, 15);
        sViewsWithIds.put(R.id.tv_loan_agreement, 16);
    }    private long mDirtyFlags = -1L;    private final android.widget.LinearLayout rootLayout;    public final android.widget.TextView tvRepaymentAction;    public final android.widget.EditText etVerificationCode;    public final android.widget.TextView tvVerification;    public final android.widget.LinearLayout llAgreement;    public final android.widget.CheckBox checkPayAgreement;    public final android.widget.TextView tvLoanAgreement;    private com.dw.xlj.ui.fragment.OneRepaymentFragment mFragment;    public final com.dw.xlj.widgets.FreeSwipeRefreshLayout swipeRefresh;    public final android.widget.TextView tvPayNumberHint;    public final NestedScrollView swipeTarget;    public final android.widget.TextView tvPayAction;    public final LayoutToolbarBinding toolbar;    public final android.widget.TextView tvVerificationCodeHint;    public final android.widget.TextView tvRepaymentAmount;    public final android.widget.TextView tvRepaymentAmountHint;    public final android.widget.TextView tvPhoneHint;    public final android.widget.TextView tvUserPhone;
    public FragmentOneRepaymentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 declares one observed local field, id 0, which is the toolbar binding.
        // onFieldChange relies on this numbering.
        super(bindingComponent, root, 1);

        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.checkPayAgreement = (android.widget.CheckBox) bindings[15];
        this.etVerificationCode = (android.widget.EditText) bindings[12];
        this.llAgreement = (android.widget.LinearLayout) bindings[14];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.swipeRefresh = (com.dw.xlj.widgets.FreeSwipeRefreshLayout) bindings[4];
        this.swipeTarget = (NestedScrollView) bindings[5];
        this.toolbar = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a child of this binding. Its changes then reach onFieldChange,
        // and it follows this binding's lifecycle.
        setContainedBinding(this.toolbar);
        this.tvLoanAgreement = (android.widget.TextView) bindings[16];
        this.tvPayAction = (android.widget.TextView) bindings[1];
        this.tvPayAction.setTag(null);
        this.tvPayNumberHint = (android.widget.TextView) bindings[8];
        this.tvPhoneHint = (android.widget.TextView) bindings[9];
        this.tvRepaymentAction = (android.widget.TextView) bindings[2];
        this.tvRepaymentAction.setTag(null);
        this.tvRepaymentAmount = (android.widget.TextView) bindings[7];
        this.tvRepaymentAmountHint = (android.widget.TextView) bindings[6];
        this.tvUserPhone = (android.widget.TextView) bindings[10];
        this.tvVerification = (android.widget.TextView) bindings[13];
        this.tvVerificationCodeHint = (android.widget.TextView) bindings[11];
        setRootTag(root);
        // Leaves bit 0x4 set for this binding and also invalidates the toolbar, so both are fully
        // bound on the first pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too. Without this, a full rebind of the parent would leave the
        // toolbar with stale values.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Counts a pending toolbar pass as pending here, even when this binding's own flags are 0.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Only id 5 is recognised. It goes to setFragment, and every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setFragment((OneRepaymentFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2 under the lock and then requests a rebind. A null fragment also sets the bit,
     * which clears both action listeners on the next pass.
     */
    public void setFragment(com.dw.xlj.ui.fragment.OneRepaymentFragment fragment) {
        this.mFragment = fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.OneRepaymentFragment getFragment() {
        return mFragment;
    }

    /**
     * Local field 0 is the toolbar. Changes to any other field id are ignored and return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change reported as BR.all marks this binding dirty, by setting bit 0x1. Other
            // field ids return false.
            case BR.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: a toolbar change leaves dirtyFlags 0x1, and 0x1 & 0x6 is 0, so the listeners are
     * untouched. The final executeBindingsOn(toolbar) runs on every pass, whatever the flags.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags atomically, so a setter running at the same time sets bits
        // that schedule another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.OneRepaymentFragment fragment = mFragment;
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;

        // 0x2: fragment changed, 0x4: full rebind
        if ((dirtyFlags & 0x6L) != 0) {



                // The cached listener is created at most once per binding and retargeted to the
                // current fragment. With no fragment the local stays null.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mFragmentOnClickAndroidViewViewOnClickListener == null) ? (mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFragmentOnClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // Both actions share one listener, so OneRepaymentFragment.onClick must tell them
            // apart by the view passed in.
            this.tvRepaymentAction.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvPayAction.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // batch finished
        executeBindingsOn(toolbar);
    }
    public static FragmentOneRepaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneRepaymentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOneRepaymentBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_one_repayment, root, attachToRoot, bindingComponent);
    }
    public static FragmentOneRepaymentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneRepaymentBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds, so the layout tag check in bind still applies.
        return bind(inflater.inflate(R.layout.fragment_one_repayment, null, false), bindingComponent);
    }
    public static FragmentOneRepaymentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOneRepaymentBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_one_repayment is accepted. Anything else throws a
        // RuntimeException that includes the tag it found.
        if (!"layout/fragment_one_repayment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOneRepaymentBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.OneRepaymentFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.OneRepaymentFragment value) {
            this.value = value;
            // Returns null when the fragment is null, so no listener that would forward to null is
            // ever installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the click to the fragment stored by the most recent setValue.
            this.value.onClick(view); 
        }
    }
}
