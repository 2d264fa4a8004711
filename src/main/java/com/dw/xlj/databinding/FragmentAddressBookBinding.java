/*
 * Connects the address-book layout to an AddressBookFragment so that clicks on its action button
 * and action text reach that fragment. The constructor resolves views from the slot array filled
 * by mapBindings and queues a full rebind. setAddressBookFragment, or setVariable with BR.page,
 * stores the fragment, sets a dirty bit and requests another rebind. executeBindings then reads
 * and clears dirtyFlags under the instance lock and installs one shared listener, pointed at the
 * current fragment, on both clickable views.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.AddressBookFragment;

public class FragmentAddressBookBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings builds no child bindings for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 0 to 2 are found through view tags, so
     * only slots 3 and 4 need an id here.
     */
    private static final SparseIntArray sViewsWithIds;
    public final TextView actionText;
    public final Button actionButton;
    public final TextView usePromptText;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;
    private AddressBookFragment addressBookFragment;
    /**
     * The same instance is kept across rebinds and retargeted at the current fragment instead of
     * allocating a new listener each time.
     */
    private com.dw.xlj.databinding.FragmentAddressBookBinding.OnClickListenerImpl onClickListener;
    // bit 0: fragment changed, bit 1: invalidate all
    private long dirtyFlags;

    /**
     * Forwards every click to the stored fragment's onClick with the clicked view, so the fragment
     * tells the two views apart by that argument.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private AddressBookFragment fragment;

        public OnClickListenerImpl withFragment(AddressBookFragment value) {
            this.fragment = value;
            // Returning null for a null fragment lets the result go straight to setOnClickListener
            // and clear it; executeBindings only calls this with a non-null fragment, so there it
            // always returns this.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // The listener is only installed on views while its fragment is non-null, so fragment
            // is set whenever this runs.
            this.fragment.onClick(arg0);
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_use_prompt, 4);
    }

    public FragmentAddressBookBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // -1 sets every bit until invalidateAll at the end of the constructor replaces it with 2.
        this.dirtyFlags = -1;
        // Five slots: root at 0, actionButton at 1, actionText at 2, and the id-mapped title and
        // prompt views at 3 and 4.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.actionButton = (Button) bindings[1];
        // Tagged views have their tag cleared once found; the id-mapped views at 3 and 4 keep
        // theirs.
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionText = (TextView) bindings[2];
        this.actionText.setTag(null);
        this.tvTitle = (TextView) bindings[3];
        this.usePromptText = (TextView) bindings[4];
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings sets the click listeners, clearing
        // them if no fragment is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 & 3 = 2, so executeBindings takes the listener branch.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.page is recognised; other ids return false to signal the variable was not
        // consumed, and a value of the wrong type fails the cast.
        switch (variableId) {
            case BR.page:
                setAddressBookFragment((AddressBookFragment) variable);
                return true;
            default:
                return false;
        }
    }

    public void setAddressBookFragment(AddressBookFragment addressBookFragment) {
        this.addressBookFragment = addressBookFragment;
        synchronized (this) {
            // OR keeps earlier bits, so a pending full invalidation (2) becomes 3 rather than
            // being lost.
            this.dirtyFlags |= 1;
        }
        // Notifies property-change callbacks on this binding first, then schedules
        // executeBindings.
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }

    public AddressBookFragment getAddressBookFragment() {
        return this.addressBookFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super constructor was given 0 observed fields, so no field change ever reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing inside the lock means a change that arrives during the view work below sets
            // fresh bits and triggers another pass.
            this.dirtyFlags = 0;
        }
        AddressBookFragment addressBookFragment = this.addressBookFragment;
        com.dw.xlj.databinding.FragmentAddressBookBinding.OnClickListenerImpl onClickListenerImpl = null;
        // Mask 3 covers both bits: 1 after a fragment change and 2 after invalidateAll both enter;
        // 0 skips all listener work.
        if ((dirtyFlags & 3) != 0 && addressBookFragment != null) {
            if (this.onClickListener == null) {
                OnClickListenerImpl onClickListenerImpl2 = new OnClickListenerImpl();
                this.onClickListener = onClickListenerImpl2;
                onClickListenerImpl = onClickListenerImpl2;
            } else {
                onClickListenerImpl = this.onClickListener;
            }
            onClickListenerImpl = onClickListenerImpl.withFragment(addressBookFragment);
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null fragment onClickListenerImpl is still null here, so both views drop
            // their listener instead of calling an old fragment.
            this.actionButton.setOnClickListener(onClickListenerImpl);
            this.actionText.setOnClickListener(onClickListenerImpl);
        }
    }

    public static FragmentAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddressBookBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding for its root.
        return (FragmentAddressBookBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_address_book, root, attachToRoot, bindingComponent);
    }

    public static FragmentAddressBookBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddressBookBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks the root tag.
        return bind(inflater.inflate(R.layout.fragment_address_book, null, false), bindingComponent);
    }

    public static FragmentAddressBookBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentAddressBookBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag records which layout the view came from; any other tag, or none, is
        // rejected with a RuntimeException.
        if ("layout/fragment_address_book_0".equals(view.getTag())) {
            return new FragmentAddressBookBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
