/*
 * Attaches the repayment-type layout to a ChooseRepayTypeFragment, so that taps on the two option
 * text views reach the fragment's onClick. Every view is found through binding tags, so no id
 * table is needed. The fragment setter and invalidateAll record dirty bits and request a rebind.
 * executeBindings consumes the bits under the lock and sets or clears the shared listener on both
 * views.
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

public class FragmentChooseRepayTypeBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every kept view is located through its binding tag.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvRepayFirst;
    public final android.widget.TextView tvRepaySecond;
    // variables
    private com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment fragment;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0 is the root, slot 1 is the second option and slot 2 is the first option, so three
     * slots are requested.
     */
    public FragmentChooseRepayTypeBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, so this binding never tracks changes in nested observables.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears each binding marker after lookup so later tag checks see no stale value.
        this.rootLayout.setTag(null);
        this.tvRepayFirst = (android.widget.TextView) bindings[2];
        this.tvRepayFirst.setTag(null);
        this.tvRepaySecond = (android.widget.TextView) bindings[1];
        this.tvRepaySecond.setTag(null);
        // Records this binding on the root view before the first pass is queued.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full refresh is expressed as bit 0x2, and it resets any other pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Id 5 carries the fragment. Unknown ids make this return false without changing
            // anything.
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x1 and requests a rebind. Both option views pick up the new target on the next
     * pass, and observers are told about BR.page.
     */
    public void setFragment(com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them in one synchronized block keeps the setters and this
        // pass consistent.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment fragment = this.fragment;

        // Mask 0x3 covers the fragment bit and the full-refresh bit. After invalidateAll the flags
        // are 0x2, 0x2 & 0x3 is nonzero, and the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // The single listener instance is created once and retargeted afterwards. A null
                // fragment gives a null listener.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both options share one listener, so the fragment tells them apart by the view it
            // receives.
            this.tvRepayFirst.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvRepaySecond.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FragmentChooseRepayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChooseRepayTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding it creates for that layout.
        return (FragmentChooseRepayTypeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_choose_repay_type, root, attachToRoot, bindingComponent);
    }
    public static FragmentChooseRepayTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChooseRepayTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and reuses bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_choose_repay_type, null, false), bindingComponent);
    }
    public static FragmentChooseRepayTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChooseRepayTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag stops construction with a RuntimeException.
        if (!"layout/fragment_choose_repay_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChooseRepayTypeBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment fragment;

        /**
         * Returns null when given null, so the caller installs nothing. Otherwise it returns this
         * instance for reuse.
         */
        public OnClickListenerImpl setFragment(com.dw.xlj.ui.fragment.order.ChooseRepayTypeFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the tapped option view to the fragment.
            this.fragment.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
