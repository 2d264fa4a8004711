/*
 * Connects the check-phone layout to a CheckPhoneFragment by routing taps on the next button and
 * the clear icon to the fragment's onClick. Creating the binding maps the views and queues a first
 * pass. Setting the fragment marks a dirty bit and requests a rebind. executeBindings then takes a
 * snapshot of the flags and attaches, or detaches, the shared listener. The phone EditText is only
 * exposed for direct use and gets no listener here.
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

public class FragmentCheckPhoneBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The phone field is found by its id and stored in slot 3. Its tag is left as is.
        sViewsWithIds.put(R.id.et_phone, 3);
    }
    // views
    public final android.widget.Button btnNext;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageView ivClear;
    private final android.widget.LinearLayout rootLayout;
    // variables
    private com.dw.xlj.ui.fragment.CheckPhoneFragment fragment;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Slot 0 is the root layout, slot 1 is the clear icon, slot 2 is the next button and slot 3 is
     * the phone field. That makes four slots in total.
     */
    public FragmentCheckPhoneBinding(DataBindingComponent bindingComponent, View root) {
        // No observable fields are tracked, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[2];
        // Removes the marker tag once the view has been located.
        this.btnNext.setTag(null);
        this.etPhone = (android.widget.EditText) bindings[3];
        this.ivClear = (android.widget.ImageView) bindings[1];
        this.ivClear.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Without this call nothing would be bound until a variable was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It overwrites the initial all-ones value, so
                // only the known bits remain.
                mDirtyFlags = 0x2L;
        }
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
        switch(variableId) {
            // Only id 5, the fragment, is recognised. Other ids report false, and a mismatched
            // type fails with ClassCastException.
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.CheckPhoneFragment) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Storing the fragment and setting bit 0x1 defers the listener change to the next binding
     * pass. BR.page is the id notified to observers.
     */
    public void setFragment(com.dw.xlj.ui.fragment.CheckPhoneFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.CheckPhoneFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and reset happen under the lock so that no update set in between is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.fragment.CheckPhoneFragment fragment = this.fragment;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: after setFragment(null) the flags are 0x1, so this block runs but
                // leaves the listener null. Both views are then cleared of click handling.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setFragment(fragment));
                }
        }
        // Uses the same mask as above, so the views are touched exactly when the listener was
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivClear.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FragmentCheckPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCheckPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentCheckPhoneBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_check_phone, root, attachToRoot, bindingComponent);
    }
    public static FragmentCheckPhoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCheckPhoneBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated without a parent and then checked by bind.
        return bind(inflater.inflate(R.layout.fragment_check_phone, null, false), bindingComponent);
    }
    public static FragmentCheckPhoneBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentCheckPhoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/fragment_check_phone_0". Otherwise a
        // RuntimeException names the tag that was found.
        if (!"layout/fragment_check_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCheckPhoneBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.CheckPhoneFragment fragment;

        /**
         * Swaps the target in place and returns null for a null fragment, which makes the views
         * get no listener at all.
         */
        public OnClickListenerImpl setFragment(com.dw.xlj.ui.fragment.CheckPhoneFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every tap goes to the fragment together with the view, and the fragment decides by
            // view which action to run.
            this.fragment.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
