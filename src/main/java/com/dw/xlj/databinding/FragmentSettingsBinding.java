/*
 * Binds the fragment_settings layout to a SettingsFragment whose onClick handles taps on
 * tvItemFirst, llItemFirst and llItemSecond. The static inflate and bind methods create the
 * binding, and the constructor collects the five views. setFragment or invalidateAll sets bits in
 * mDirtyFlags and schedules executeBindings, which clears the bits under the lock and attaches or
 * removes one shared listener. tvPay is looked up by id and exposed, but it gets neither text nor
 * a listener here.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.SettingsFragment;

public class FragmentSettingsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvPay is the only view found by id, at slot 4, so it is the only one whose tag is left
        // in place.
        sViewsWithIds.put(R.id.tv_pay, 4);
    }

    public final TextView tvItemFirst;
    public final LinearLayout llItemFirst;
    public final LinearLayout llItemSecond;
    public final TextView tvPay;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private SettingsFragment mFragment;
    // callbacks
    @Nullable
    private OnClickListenerImpl mClickListener;
    // bit 0: fragment changed, bit 1: full rebind
    private long mDirtyFlags = -1L;

    public FragmentSettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the RelativeLayout root, 1 to 3 are the clickable items and 4 is tvPay.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.tvItemFirst = (TextView) bindings[3];
        // Clearing the tag removes the marker mapBindings used to find this view.
        this.tvItemFirst.setTag(null);
        this.llItemFirst = (LinearLayout) bindings[1];
        this.llItemFirst.setTag(null);
        this.llItemSecond = (LinearLayout) bindings[2];
        this.llItemSecond.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvPay = (TextView) bindings[4];
        // Tags the root with this binding so DataBindingUtil can find the binding from the view
        // later.
        setRootTag(root);
        // rebind dirty flags
        invalidateAll();
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(layoutInflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates fragment_settings into parent and returns this binding
        // type; attachToParent decides whether the view is added at once.
        return (FragmentSettingsBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_settings, parent, attachToParent, bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and binds the root directly, so no parent layout params are
        // applied.
        return bind(layoutInflater.inflate(R.layout.fragment_settings, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from fragment_settings fails this check and throws, with the found
        // tag in the message.
        if (!"layout/fragment_settings_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSettingsBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces every pending bit with the full-rebind bit alone; executeBindings treats it
            // like a fragment change, so nothing pending is lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the next executeBindings, and again after each
            // setFragment or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.page:
                // Only BR.page is accepted; an object that is not a SettingsFragment fails the
                // cast with ClassCastException.
                setFragment((SettingsFragment) variable);
                break;
            default:
                // Unknown ids return false, so the caller can tell the variable was not taken.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFragment(@Nullable SettingsFragment Fragment) {
        // Only the dirty bit is set under the lock; the field itself is written before it.
        this.mFragment = Fragment;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners on this binding, then schedules the pass that
        // reattaches the listener.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    @Nullable
    public SettingsFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are declared in the constructor, so this always reports no change.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a change arriving during this pass sets
            // a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsFragment fragment = mFragment;
        OnClickListenerImpl fragmentClickListener = null;

        // If only setFragment ran since the last pass the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // listener is rebuilt. With no change the flags are 0 and the views keep their listeners.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fragment != null) {
                // The listener object is made once and reused; setValue only swaps the fragment it
                // calls.
                fragmentClickListener = (mClickListener == null ? (mClickListener = new OnClickListenerImpl()) : mClickListener).setValue(fragment);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null fragment leaves fragmentClickListener null, so all three views lose their
            // click handler.
            this.tvItemFirst.setOnClickListener(fragmentClickListener);
            this.llItemFirst.setOnClickListener(fragmentClickListener);
            this.llItemSecond.setOnClickListener(fragmentClickListener);
        }
    }

    /**
     * Forwards each click to the fragment's onClick(View); the fragment uses the view argument to
     * tell the three items apart.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SettingsFragment mFragment;

        public OnClickListenerImpl setValue(SettingsFragment fragment) {
            this.mFragment = fragment;
            // A null fragment yields a null listener, so the views get no listener instead of one
            // with no fragment.
            if (fragment == null) {
                return null;
            }
            return this;
        }

        @Override
        public void onClick(android.view.View view) {
            // Safe to dereference because executeBindings installs this only after setValue got a
            // non-null fragment.
            this.mFragment.onClick(view);
        }
    }
}
