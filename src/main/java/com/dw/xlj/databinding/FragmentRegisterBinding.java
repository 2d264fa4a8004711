/*
 * Binds the registration layout to a RegisterFragment and sends clicks from six views (back,
 * get-code, password eye, login, title and agreement) to the fragment's onClick. The code and
 * password fields and the agree checkbox are only exposed as fields. All state sits in one flag
 * word: invalidateAll sets the full-rebind bit and setFragment sets the fragment bit. Each
 * executeBindings pass clears both under the lock and then rewires the listeners.
 */
package com.dw.xlj.databinding;

import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentRegisterBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id take slots 7 to 9, after the seven tagged slots 0 to 6.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_code, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.cb_agree, 9);
    }
    // views
    public final android.widget.TextView tvLogin;
    public final android.widget.CheckBox cbAgree;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPwd;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivEyePwd;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvGetCode;
    public final android.widget.TextView tvAgreement;
    public final android.widget.TextView tvTitle;
    // variables
    private com.dw.xlj.ui.fragment.RegisterFragment fragment;
    // listeners
    private OnClickListenerImpl mFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 fragment, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 to 9. cbAgree, etCode and etPwd are found by id and keep their
        // tags; every other view has its lookup tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.tvLogin = (android.widget.TextView) bindings[4];
        this.tvLogin.setTag(null);
        this.cbAgree = (android.widget.CheckBox) bindings[9];
        this.etCode = (android.widget.EditText) bindings[7];
        this.etPwd = (android.widget.EditText) bindings[8];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivEyePwd = (android.widget.ImageView) bindings[3];
        this.ivEyePwd.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvGetCode = (android.widget.TextView) bindings[2];
        this.tvGetCode.setTag(null);
        this.tvAgreement = (android.widget.TextView) bindings[6];
        this.tvAgreement.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[5];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first pass wires all six listeners, and sets them to null when no fragment has been
        // set yet.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2; executeBindings tests 0x3, so a full rebind and a fragment
     * change lead to the same work.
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
     * Only id 5 is known; a different id returns false, and a value of the wrong type fails the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.RegisterFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Writes the field first, then sets bit 0x1 under the lock; executeBindings reads the field
     * again when it runs.
     */
    public void setFragment(com.dw.xlj.ui.fragment.RegisterFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.RegisterFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a fresh binding holds 0x2 after the constructor, and 0x2 & 0x3 is nonzero, so the
     * listener step runs even before setFragment is called.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.RegisterFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // When the fragment is null the listener stays null, and the six views lose their
            // click handling.
            if (fragment != null) {

                if (mFragmentOnClickAndroidViewViewOnClickListener == null) {
                    mFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                // setValue returns the same wrapper for a non-null fragment, so one instance
                // serves all six views.
                fragmentOnClickAndroidViewViewOnClickListener = mFragmentOnClickAndroidViewViewOnClickListener.setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvLogin.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivEyePwd.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvGetCode.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvAgreement.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvTitle.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The target of every forwarded click; views hold this wrapper only while this value is
         * non-null.
         */
        private com.dw.xlj.ui.fragment.RegisterFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.RegisterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    public static FragmentRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentRegisterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentRegisterBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_register, root, attachToRoot, bindingComponent);
    }
    public static FragmentRegisterBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, then checks the root tag in bind.
     */
    public static FragmentRegisterBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_register, null, false), bindingComponent);
    }
    public static FragmentRegisterBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must match this layout's tag; otherwise a RuntimeException naming the tag it
     * found is thrown.
     */
    public static FragmentRegisterBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentRegisterBinding(bindingComponent, view);
    }
}
