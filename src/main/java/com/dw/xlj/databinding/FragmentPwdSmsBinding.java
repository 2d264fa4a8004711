/*
 * Binds the password-reset SMS layout to a PwdSmsFragment and sends clicks from the back image,
 * the forget-password text and the next button to that fragment's onClick. The constructor maps
 * the inflated view tree into fields and calls invalidateAll, which marks a full rebind.
 * setFragment sets its own dirty bit. Each scheduled executeBindings pass reads and clears those
 * bits under the object lock before it touches any view. The static inflate and bind factories are
 * the entry points, and bind accepts only a root tagged for this layout.
 */
package com.dw.xlj.databinding;

import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentPwdSmsBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag, mapped to slots 4 and 5 of the bindings array,
     * after the tagged slots 0 to 3.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.et_code, 5);
    }
    // views
    public final android.widget.Button btnNext;
    public final android.widget.EditText etCode;
    public final android.widget.ImageView ivBack;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvForgetPwd;
    public final android.widget.TextView tvPhone;
    // variables
    private com.dw.xlj.ui.fragment.PwdSmsFragment fragment;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 fragment, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentPwdSmsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnNext = (android.widget.Button) bindings[3];
        // Tagged views have their lookup tag cleared once mapped, which frees the view tag again;
        // the id-found etCode and tvPhone keep theirs.
        this.btnNext.setTag(null);
        this.etCode = (android.widget.EditText) bindings[5];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvForgetPwd = (android.widget.TextView) bindings[2];
        this.tvForgetPwd.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the full-rebind bit 0x2 instead of ORing it in; executeBindings
     * tests the mask 0x3, so a full rebind does the same work as a fragment change.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Only id 5 is accepted, as the fragment; any other id returns false, and a value of the wrong
     * type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.PwdSmsFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.dw.xlj.ui.fragment.PwdSmsFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.PwdSmsFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step, so a setter running during this pass sets
     * fresh bits and gets a later pass of its own. Example: after setFragment alone the snapshot
     * is 0x1, and 0x1 & 0x3 is nonzero, so all three click listeners are rewritten.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.PwdSmsFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With no fragment the local listener stays null, so the three views lose their click
            // listener rather than keep one pointing at an old fragment.
            if (fragment != null) {

                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvForgetPwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The fragment that receives clicks; setValue returns null for a null value, so a wrapper
         * holding null is never handed to a view.
         */
        private com.dw.xlj.ui.fragment.PwdSmsFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.PwdSmsFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentPwdSmsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPwdSmsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPwdSmsBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_pwd_sms, root, attachToRoot, bindingComponent);
    }
    public static FragmentPwdSmsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPwdSmsBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_pwd_sms, null, false), bindingComponent);
    }
    public static FragmentPwdSmsBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root must carry this layout's tag; any other view is rejected with a RuntimeException
     * that shows the tag it found.
     */
    public static FragmentPwdSmsBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_pwd_sms_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPwdSmsBinding(bindingComponent, view);
    }
}
