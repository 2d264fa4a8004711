/*
 * Binds the fragment_add_bank_card layout: an included toolbar with its own LayoutToolbarBinding,
 * a back icon, a next view, user-name and card hint texts, and edit fields for the card number and
 * phone. An AddBankCardFragment set through setFragment or setVariable becomes the click target of
 * both the back icon and the next view on the next rebind. Invalidation and pending checks reach
 * down into the toolbar binding. Each executeBindings pass finishes with the toolbar's own
 * bindings. Dirty bits: 1 toolbar changed, 2 fragment set, 4 full invalidate.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.dw.xlj.ui.fragment.AddBankCardFragment;

public class FragmentAddBankCardBinding extends ViewDataBinding {
    /**
     * 10 matches the slot count passed to mapBindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The toolbar layout is included under the root (slot 0), and its binding takes slot 3.
        // Slots 1 and 2 are the back icon and next view found by tag, so the id map starts at 4
        // and runs to 9.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {3}, new int[] {R.layout.layout_toolbar});
        sViewsWithIds.put(R.id.tv_user_name_hint, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
        sViewsWithIds.put(R.id.tv_back_card_hint, 6);
        sViewsWithIds.put(R.id.et_bank_card, 7);
        sViewsWithIds.put(R.id.tv_bank_phone_number, 8);
        sViewsWithIds.put(R.id.et_user_phone, 9);
    }
    // views
    public final TextView tvNext;
    private final LinearLayout rootLayout;
    public final EditText etBankCard;
    public final EditText etUserPhone;
    public final ImageView ivBack;
    public final LayoutToolbarBinding layoutToolbar;
    public final TextView tvBackCardHint;
    public final TextView tvBankPhoneNumber;
    public final TextView tvUserName;
    public final TextView tvUserNameHint;
    // variables
    private AddBankCardFragment fragment;
    // listeners
    private OnClickListenerImpl clickListener;

    // status bits
    private long mDirtyFlags = -1L;
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 6, so the next pass rewires both click targets. The toolbar
            // binding is invalidated as well, so it rebinds in the same pass.
            mDirtyFlags = 4;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work counts as pending here, because executeBindings runs the toolbar's
        // pass.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public FragmentAddBankCardBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: the toolbar binding, reported to onFieldChange as localFieldId
        // 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slots 1 and 2 hold the two click targets; they are found by tag and then have that tag
        // cleared. The edit fields and hint texts at slots 4–9 come from the id map.
        this.tvNext = (TextView) bindings[2];
        this.tvNext.setTag(null);
        this.etBankCard = (EditText) bindings[7];
        this.etUserPhone = (EditText) bindings[9];
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[3];
        // Makes the toolbar binding a child of this one, so its changes reach
        // onChangeLayoutToolbar.
        setContainedBinding(this.layoutToolbar);
        this.tvBackCardHint = (TextView) bindings[6];
        this.tvBankPhoneNumber = (TextView) bindings[8];
        this.tvUserName = (TextView) bindings[5];
        this.tvUserNameHint = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.page is the binding id of the fragment variable
        if (BR.page == variableId) {
            setFragment((AddBankCardFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(AddBankCardFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 2 marks the fragment as changed, and the requestRebind below gets
            // executeBindings to wire it to the views.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public AddBankCardFragment getFragment() {
        return fragment;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;
        // Read once, so both views are wired to the same fragment during a pass.
        AddBankCardFragment fragment = this.fragment;

        // Example: a toolbar change alone leaves the flags at 1, and 1&6 = 0, so only the toolbar
        // pass at the end runs. setFragment contributes 2, and 2&6 = 2, so both views are rewired.
        if ((dirtyFlags & 6) != 0) {



                // With no fragment the listener stays null, and the block below removes click
                // handling from the back icon and next view.
                if (fragment != null) {
                    // read fragment::onClick
                    fragmentOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener).init(fragment));
                }
        }
        // batch finished
        if ((dirtyFlags & 6) != 0) {

            // The back icon and the next view share one listener; the fragment's onClick receives
            // whichever view was pressed.
            this.tvNext.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
            this.ivBack.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The toolbar's pending bindings run after this binding has cleared its own flags.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar binding; no other id is observed, so anything else reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of all properties
            case BR.all: {
                synchronized (this) {
                    // Bit 1 makes hasPendingBindings true. Since it is outside mask 6, the
                    // resulting pass only runs the toolbar's bindings.
                    mDirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentAddBankCardBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_add_bank_card, root, attachToRoot, bindingComponent);
    }
    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddBankCardBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_add_bank_card, null, false), bindingComponent);
    }
    public static FragmentAddBankCardBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentAddBankCardBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for fragment_add_bank_card is accepted. The constructor clears that
        // tag, so binding the same view twice throws.
        if (!"layout/fragment_add_bank_card_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAddBankCardBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements View.OnClickListener{
        private AddBankCardFragment fragment;
        public OnClickListenerImpl init(AddBankCardFragment fragment) {
            this.fragment = fragment;
            // The cached instance is re-pointed on each rebind. A null result for a null fragment
            // makes executeBindings detach the listeners.
            return this.fragment == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Requires init to have been given a non-null fragment; executeBindings installs this
            // listener only in that case.
            this.fragment.onClick(view);
        }
    }

}
