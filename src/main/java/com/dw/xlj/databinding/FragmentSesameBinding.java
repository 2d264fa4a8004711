/*
 * Binds the fragment_sesame layout to a SesameFragment so the fragment's onClick handles the
 * submit button. The only state is the fragment and two dirty bits. setFragment sets 0x1 and
 * schedules a rebind, and executeBindings takes and clears the bits and attaches or clears the
 * listener. No layout is included and no local field is observed, so there is no child binding to
 * invalidate or rebind; the static inflate and bind helpers create instances.
 */
package com.dw.xlj.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.SesameFragment;

public class FragmentSesameBinding extends ViewDataBinding  {

    /**
     * Null because this layout has no includes.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIndexes;
    static {
        // tv_title and tv_use_prompt have no expressions and are found by id at indexes 2 and 3.
        viewIndexes = new SparseIntArray();
        viewIndexes.put(R.id.tv_title, 2);
        viewIndexes.put(R.id.tv_use_prompt, 3);
    }
    // views
    public final Button btnSubmit;
    private final LinearLayout rootLayout;
    public final TextView tvTitle;
    public final TextView tvUsePrompt;
    // variables
    private SesameFragment fragment;
    // listeners
    private OnClickListenerImpl clickListener;

    // pending updates: 0x1 fragment, 0x2 everything
    private long dirtyFlags = -1;
    /**
     * The 0 passed up means no observed local fields. The constructor maps four slots, assigns
     * each field by index and invalidates everything so the first pass runs.
     */
    public FragmentSesameBinding(android.databinding.DataBindingComponent component, View view) {
        super(component, view, 0);
        final Object[] bindings = mapBindings(component, view, 4, includedLayouts, viewIndexes);
        this.btnSubmit = (Button) bindings[1];
        // Only the views with expressions, the button and the root, have their locating tag
        // cleared.
        this.btnSubmit.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvUsePrompt = (TextView) bindings[3];
        setRootTag(view);
        invalidateAll();
    }

    /**
     * Sets the flags to the everything bit 0x2, which satisfies the 0x3 mask in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Only local bits count, as there is no child binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 5, cast to SesameFragment; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 5 :
                setFragment((SesameFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 under the lock, then notifies and schedules a rebind.
     */
    public void setFragment(SesameFragment fragment) {
        this.fragment = fragment;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public SesameFragment getFragment() {
        return fragment;
    }

    /**
     * Nothing is observed, so no field change ever leads to a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the flags under the lock. The first pass sees 0x2, and 0x2 & 0x3 is 2, so
     * with no fragment yet the listener is cleared; a later setFragment sets 0x1, and 0x1 & 0x3 is
     * 1, so the listener is wired on that pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.info.SesameFragment fragment = this.fragment;
        OnClickListenerImpl fragmentOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a fragment the local listener stays null and the button's listener is
                // removed.
                if (fragment != null) {
                    // read fragment::onClick
                    if (clickListener == null) {
                        // Built once and reused across passes.
                        clickListener = new OnClickListenerImpl();
                    }
                    fragmentOnClickAndroidViewViewOnClickListener = clickListener.setFragment(fragment);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnSubmit.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private SesameFragment fragment;

        /**
         * Returns null for a null fragment so the result can clear the listener directly.
         */
        public OnClickListenerImpl setFragment(SesameFragment fragment) {
            this.fragment = fragment;
            return fragment == null ? null : this;
        }

        /**
         * Passes the clicked view to the fragment's onClick.
         */
        @Override
        public void onClick(android.view.View view) {
            this.fragment.onClick(view);
        }
    }
    public static FragmentSesameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSesameBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSesameBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_sesame, root, attachToRoot, bindingComponent);
    }
    public static FragmentSesameBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSesameBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_sesame, null, false), bindingComponent);
    }
    public static FragmentSesameBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the root is tagged layout/fragment_sesame_0.
     */
    public static FragmentSesameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_sesame_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSesameBinding(bindingComponent, view);
    }
}
