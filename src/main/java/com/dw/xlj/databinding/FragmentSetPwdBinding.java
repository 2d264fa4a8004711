/*
 * Binds the fragment_set_pwd layout to a SetPwdFragment. The static inflate and bind methods
 * create the binding, and the constructor pulls the views out of the inflated tree. setFragment
 * sets a dirty bit and schedules a rebind. executeBindings then reads and clears mDirtyFlags under
 * the lock and gives tvSubmit and ivClose one shared click listener that forwards each click to
 * the fragment's onClick. The fragment is the only variable; etPwd is exposed for callers to read,
 * but nothing here writes to it.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.SetPwdFragment;

public class FragmentSetPwdBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only etPwd is found by its id, at slot 3; the other slots are filled from the tags the
        // layout puts on its views, which is why etPwd alone keeps its tag below.
        sViewsWithIds.put(R.id.et_pwd, 3);
    }

    public final TextView tvSubmit;
    public final EditText etPwd;
    public final ImageView ivClose;
    @NonNull
    private final LinearLayout mRootLayout;
    @Nullable
    private SetPwdFragment mFragment;
    // callbacks
    @Nullable
    private OnClickListenerImpl mClickListener;
    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSetPwdBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, one per indexed view from 0 (the root LinearLayout) to 3 (etPwd);
        // mapBindings walks the tree under root and places each view at its index.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvSubmit = (TextView) bindings[2];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.tvSubmit.setTag(null);
        this.etPwd = (EditText) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.ivClose.setTag(null);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates the layout into parent and returns the binding;
        // attachToParent decides whether the view is added to parent at once.
        return (FragmentSetPwdBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_set_pwd, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetPwdBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the root directly, so no parent layout params are
        // applied.
        return bind(layoutInflater.inflate(R.layout.fragment_set_pwd, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSetPwdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSetPwdBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from this layout fails the tag check, and the exception message
        // shows the tag that was found.
        if (!"layout/fragment_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetPwdBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, leaving only the full-rebind bit; that bit covers a pending
            // fragment change too, because executeBindings tests both bits together.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flags, and again after each
            // setFragment or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.page is the only id this binding accepts; the cast throws ClassCastException for
            // any object that is not a SetPwdFragment.
            case BR.page:
                setFragment((SetPwdFragment) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(@Nullable SetPwdFragment Fragment) {
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Nullable
    public SetPwdFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                // The constructor declares no observed fields, so no field change can dirty this
                // binding.
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setFragment that lands during this pass
            // sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SetPwdFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickListener = null;

        // 0x3 is bit 0 (fragment) or bit 1 (full rebind). After the constructor the flags are 0x2,
        // and a later setFragment gives 0x2 | 0x1 = 0x3; either way this branch runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // One OnClickListenerImpl is created lazily and reused across passes; setValue
                // only points it at the current fragment.
                fragmentClickListener = (mClickListener == null ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null fragment the listener stays null, which removes click handling from both
            // views.
            this.tvSubmit.setOnClickListener(fragmentClickListener);
            this.ivClose.setOnClickListener(fragmentClickListener);
        }
    }

    /**
     * Forwards View clicks to the fragment's onClick(View), so the fragment tells tvSubmit and
     * ivClose apart by the view passed in.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SetPwdFragment mFragment;

        public OnClickListenerImpl setValue(SetPwdFragment fragment) {
            this.mFragment = fragment;
            if (fragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // mFragment is non-null here, because executeBindings installs this listener only
            // after setValue received a non-null fragment.
            this.mFragment.onClick(view);
        }
    }
}
