/*
 * Links the change-password layout to a ChangePwdFragment so that taps on four of its views reach
 * the fragment's onClick. The constructor looks up the views in the inflated tree and schedules a
 * first pass. setFragment and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings later reads and clears those bits under the object's lock and installs the
 * listeners. The static inflate and bind helpers create instances, and bind first checks the
 * root's layout tag.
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

public class FragmentChangePwdBinding extends ViewDataBinding {
    
    /**
     * No layouts are included, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The two password EditTexts are found by their ids and put in slots 5 and 6 of the bindings
     * array. They are not cleared with setTag(null) in the constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 5);
        sViewsWithIds.put(R.id.et_new_pwd, 6);
    }
    // views
    public final android.widget.TextView tvActionTop;
    public final android.widget.EditText etNewPwd;
    public final android.widget.EditText etOldPwd;
    public final android.widget.ImageView ivActionFirst;
    public final android.widget.ImageView ivActionSecond;
    private final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView tvActionBottom;
    // variables
    private com.dw.xlj.ui.fragment.ChangePwdFragment fragment;
    // listeners
    private OnClickListenerImpl mClickListener;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Builds the binding from an inflated root. Slot 0 is the root layout, slots 1–4 are the
     * clickable views, and slots 5–6 are the EditTexts.
     */
    public FragmentChangePwdBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields. This binding watches none, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Seven slots are requested, one per view kept below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.tvActionTop = (android.widget.TextView) bindings[4];
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.tvActionTop.setTag(null);
        this.etNewPwd = (android.widget.EditText) bindings[6];
        this.etOldPwd = (android.widget.EditText) bindings[5];
        this.ivActionFirst = (android.widget.ImageView) bindings[2];
        this.ivActionFirst.setTag(null);
        this.ivActionSecond = (android.widget.ImageView) bindings[1];
        this.ivActionSecond.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvActionBottom = (android.widget.TextView) bindings[3];
        this.tvActionBottom.setTag(null);
        // Ties the root view to this binding. invalidateAll then schedules the first
        // executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of OR-ing into them. Bit 0x2 alone forces a full
                // refresh, because executeBindings tests the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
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
            // Id 5 is the only variable here. Any other id returns false so the caller knows it
            // was not handled, and a value of the wrong type throws ClassCastException at the
            // cast.
            case 5 :
                setFragment((com.dw.xlj.ui.fragment.ChangePwdFragment) variable);
                break;
            default :
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * The listeners do not change at once. Bit 0x1 marks the fragment dirty and the views are
     * updated on the next executeBindings. The property id sent is BR.page.
     */
    public void setFragment(com.dw.xlj.ui.fragment.ChangePwdFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.ChangePwdFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running at the same time either
        // shows up in this snapshot or leaves a fresh bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.fragment.ChangePwdFragment fragment = this.fragment;

        // Worked case: after only setFragment the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listener is rebuilt. Flags of 0 skip both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so all four views lose their click
                // listener. One OnClickListenerImpl is made lazily and reused, and only its target
                // changes.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((mClickListener == null) ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setFragment(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.tvActionTop.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivActionFirst.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivActionSecond.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.tvActionBottom.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }

    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentChangePwdBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_change_pwd, root, attachToRoot, bindingComponent);
    }
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and then goes through bind, so the tag check applies.
     */
    public static FragmentChangePwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_change_pwd, null, false), bindingComponent);
    }
    public static FragmentChangePwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentChangePwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different root tag throws RuntimeException before any view lookup.
        if (!"layout/fragment_change_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePwdBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.dw.xlj.ui.fragment.ChangePwdFragment fragment;

        /**
         * Returns null for a null fragment so that no listener gets installed. Otherwise it
         * returns itself.
         */
        public OnClickListenerImpl setFragment(com.dw.xlj.ui.fragment.ChangePwdFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the tapped view along, so one fragment method can tell the views apart.
            this.fragment.onClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
