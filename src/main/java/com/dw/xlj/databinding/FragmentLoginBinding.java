/*
 * Connects the fragment_login view tree to a login fragment, sending clicks on three of its views
 * to that fragment's onClick. setLoginFragment stores the fragment, sets dirty bit 0x1 under the
 * lock and requests a rebind. executeBindings takes the bits, clears them, and attaches or
 * detaches the shared listener. The inflate and bind helpers create the binding through the
 * constructor, which finds the views and marks a full rebind.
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

public class FragmentLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // tv_phone and et_pwd are found by resource id into slots 4 and 5; slots 0 to 3 come from
        // the remaining bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 4);
        sViewsWithIds.put(R.id.et_pwd, 5);
    }
    // views
    public final android.widget.TextView tvLogin;
    public final android.widget.EditText etPwd;
    public final android.widget.ImageView ivClose;
    /**
     * The root container, kept private because nothing is bound onto it beyond clearing its tag.
     */
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvPhone;
    public final android.widget.TextView tvSubmit;
    // variables
    private com.dw.xlj.ui.fragment.LoginFragment mLoginFragment;
    /**
     * Cached listener shared by tvLogin, ivClose and tvSubmit. It is created once, on the first
     * pass with a non-null fragment.
     */
    private OnClickListenerImpl mLoginLoginFragmentOnClickAndroidViewViewOnClickListener;
    // dirty bits: 0x1 loginFragment, 0x2 full rebind
    private long mDirtyFlags = -1L;

    public FragmentLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, indices 0 to 5; each field below reads one fixed index.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.tvLogin = (android.widget.TextView) bindings[2];
        this.tvLogin.setTag(null);
        this.etPwd = (android.widget.EditText) bindings[5];
        // Views from numbered slots have their tags cleared, while etPwd and tvPhone, found by id,
        // keep theirs.
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhone = (android.widget.TextView) bindings[4];
        this.tvSubmit = (android.widget.TextView) bindings[3];
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with bit 0x2 so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone passes the 0x3 mask, so a plain assignment is enough.
                mDirtyFlags = 0x2l;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; any other id returns false without changes, and a value that is
        // not a LoginFragment throws ClassCastException.
        switch (variableId) {
            case 5 :
                setLoginFragment((com.dw.xlj.ui.fragment.LoginFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setLoginFragment(com.dw.xlj.ui.fragment.LoginFragment loginFragment) {
        // The field is written before the bit is set under the lock, so the pass that reads 0x1
        // also reads this fragment.
        this.mLoginFragment = loginFragment;
        synchronized(this) {
            mDirtyFlags |= 0x1l;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.LoginFragment getLoginFragment() {
        return mLoginFragment;
    }

    /**
     * No observed fields are registered with the superclass, and this always returns false, so
     * nothing here triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked block; a setter running during this pass
        // schedules the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the listener's setup and its installation both use the same fragment.
        com.dw.xlj.ui.fragment.LoginFragment loginFragment = mLoginFragment;
        OnClickListenerImpl loginFragmentOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers setLoginFragment (0x1) and full rebind (0x2), so either one rebuilds the
        // listener; for example, flags 0x1 give 0x1 & 0x3 = 0x1.
        if ((dirtyFlags & 0x3l) != 0) {



                // A null fragment leaves the listener null, and the three setOnClickListener calls
                // below then detach any previous one.
                if (loginFragment != null) {
                    // read loginFragment::onClick
                    loginFragmentOnClickAndroidViewViewOnClickListener = ((mLoginLoginFragmentOnClickAndroidViewViewOnClickListener == null) ? (mLoginLoginFragmentOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mLoginLoginFragmentOnClickAndroidViewViewOnClickListener).setValue(loginFragment);
                }
        }
        // Uses the same 0x3 test as the branch above, so views are updated only when the listener
        // was recomputed.
        if ((dirtyFlags & 0x3l) != 0) {

            // All three views share one instance; the fragment's onClick gets the clicked View to
            // tell them apart.
            this.tvLogin.setOnClickListener(loginFragmentOnClickAndroidViewViewOnClickListener);
            this.ivClose.setOnClickListener(loginFragmentOnClickAndroidViewViewOnClickListener);
            this.tvSubmit.setOnClickListener(loginFragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Fragment that clicks are sent to.
         */
        private com.dw.xlj.ui.fragment.LoginFragment value;
        public OnClickListenerImpl setValue(com.dw.xlj.ui.fragment.LoginFragment value) {
            this.value = value;
            // Returning null for a null fragment keeps a listener that would forward to null off
            // the views.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is installed only after a non-null setValue, so value is not checked
            // here.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate creates the fragment_login tree under root and its binding; the
        // cast throws if the binding is of another class.
        return (FragmentLoginBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_login, root, attachToRoot, bindingComponent);
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_login, null, false), bindingComponent);
    }
    public static FragmentLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must name this layout; otherwise a RuntimeException reports the tag found,
        // null included.
        if (!"layout/fragment_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentLoginBinding(bindingComponent, view);
    }
}
