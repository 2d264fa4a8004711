/*
 * Binds the fragment_set_pay_pwd layout to a SetPayPwdFragment, whose onClick becomes the click
 * listener of the llSubmit layout. The included layout_input_keyboard binding is a child:
 * invalidateAll and hasPendingBindings pass through to it, and every executeBindings pass rebinds
 * it. The six password key text views and the tip view are only found by id and are never written
 * here. Setting the fragment marks bit 0x2 and schedules a rebind, after which executeBindings
 * takes and clears the flags and attaches or removes the listener.
 */
package com.dw.xlj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.SetPayPwdFragment;

public class FragmentSetPayPwdBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexes;
    static {
        // The keyboard include sits directly under the root (slot 0), and its binding is stored at
        // index 2, where the constructor reads it.
        includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        includedLayouts.setIncludes(0, new String[] {"layout_input_keyboard"}, new int[] {2}, new int[] {R.layout.layout_input_keyboard});
        // The tip and the six password key views carry no expressions, so they are found by id at
        // indexes 3 through 9.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tv_tip, 3);
        viewIndexes.put(R.id.pwd_key_1, 4);
        viewIndexes.put(R.id.pwd_key_2, 5);
        viewIndexes.put(R.id.pwd_key_3, 6);
        viewIndexes.put(R.id.pwd_key_4, 7);
        viewIndexes.put(R.id.pwd_key_5, 8);
        viewIndexes.put(R.id.pwd_key_6, 9);
    }
    // views
    public final LayoutInputKeyboardBinding inputKeyboardBinding;
    public final LinearLayout llSubmit;
    private final RelativeLayout rootLayout;
    public final TextView tvPwdKey1;
    public final TextView tvPwdKey2;
    public final TextView tvPwdKey3;
    public final TextView tvPwdKey4;
    public final TextView tvPwdKey5;
    public final TextView tvPwdKey6;
    public final TextView tvTip;
    // variables
    private SetPayPwdFragment fragment;
    // listeners
    private OnClickListenerImpl clickListener;

    // pending updates: 0x1 keyboard, 0x2 fragment, 0x4 everything
    private long dirtyFlags = -1;
    /**
     * Maps ten slots, assigns fields by index, registers the keyboard as a child and invalidates
     * everything; the 1 passed up counts the observed keyboard, which is id 0 in onFieldChange.
     */
    public FragmentSetPayPwdBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 1);
        final Object[] bindings = mapBindings(component, view, 10, includedLayouts, viewIndexes);
        this.inputKeyboardBinding = (LayoutInputKeyboardBinding) bindings[2];
        // Makes the keyboard a child binding that executeBindings rebinds at the end of each pass.
        setContainedBinding(this.inputKeyboardBinding);
        this.llSubmit = (LinearLayout) bindings[1];
        this.llSubmit.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvPwdKey1 = (TextView) bindings[4];
        this.tvPwdKey2 = (TextView) bindings[5];
        this.tvPwdKey3 = (TextView) bindings[6];
        this.tvPwdKey4 = (TextView) bindings[7];
        this.tvPwdKey5 = (TextView) bindings[8];
        this.tvPwdKey6 = (TextView) bindings[9];
        this.tvTip = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onKeyboardChanged((LayoutInputKeyboardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all marks bit 0x1; other field ids return false. Since the keyboard is rebound on
     * every pass, the bit only keeps hasPendingBindings true until then.
     */
    private boolean onKeyboardChanged(LayoutInputKeyboardBinding Binding, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites the flags with the everything bit 0x4, which satisfies the 0x6 mask, and
     * invalidates the keyboard too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        inputKeyboardBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if local bits are set or the keyboard child has pending work of its
     * own.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (inputKeyboardBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only variable id 5, cast to SetPayPwdFragment; other ids return false without any
     * change.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setFragment((SetPayPwdFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks 0x2 under the lock, then notifies and schedules the rebind that rewires the submit
     * listener.
     */
    public void setFragment(SetPayPwdFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public SetPayPwdFragment getFragment() {
        return fragment;
    }

    /**
     * Takes and clears the flags in one locked step so a fragment set mid-pass leaves a bit for
     * the next pass. After setFragment alone the flags are 0x2, and 0x2 & 0x6 is 2, so the
     * listener is rebuilt. A keyboard change alone gives 0x1, and 0x1 & 0x6 is 0, so only the
     * keyboard rebind at the end runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.SetPayPwdFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null fragment the local listener stays null, so llSubmit's listener is
                // cleared.
                if (fragment != null) {
                    // read fragment::onClick
                    if (clickListener == null) {
                        // Single listener instance, created lazily and re-pointed on each pass.
                        clickListener = new OnClickListenerImpl();
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = clickListener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // The keyboard rebind runs on every pass regardless of flags.
        executeBindingsOn(inputKeyboardBinding);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SetPayPwdFragment fragment;

        /**
         * Null for a null fragment so the caller can clear the listener in one call.
         */
        public OnClickListenerImpl setFragment(SetPayPwdFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        /**
         * Delegates the click and its view to the stored fragment.
         */
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onClick(view);
        }
    }
    public static FragmentSetPayPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSetPayPwdBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSetPayPwdBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_set_pay_pwd, root, attachToRoot, bindingComponent);
    }
    public static FragmentSetPayPwdBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and binds the detached root.
     */
    public static FragmentSetPayPwdBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_set_pay_pwd, null, false), bindingComponent);
    }
    public static FragmentSetPayPwdBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root is tagged layout/fragment_set_pay_pwd_0.
     */
    public static FragmentSetPayPwdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_set_pay_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSetPayPwdBinding(bindingComponent, view);
    }
}
