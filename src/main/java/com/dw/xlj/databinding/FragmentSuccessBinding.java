/*
 * Binds a success screen layout: a root, a confirm button, two text views and an included toolbar
 * binding, with clicks on the confirm button routed to the fragment's onClick. State lives in
 * dirtyFlags, guarded by locking on the binding: bit 0x1 marks a toolbar change, 0x2 a new
 * fragment and 0x4 a full invalidation. Setters and invalidateAll set bits and request a rebind.
 * executeBindings later takes and clears the bits, rebuilds the button listener when 0x2 or 0x4 is
 * set, and then runs the toolbar's own pending bindings.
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
import com.dw.xlj.ui.fragment.SuccessFragment;

public class FragmentSuccessBinding extends ViewDataBinding {
       
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // There are five view slots: 0 is the root, which holds the toolbar include, 1 is the
        // confirm button, 2 is the toolbar binding, and 3 and 4 are the title and message views
        // found through viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_title, 3);
        viewIds.put(R.id.tv_message, 4);
    }
    public final Button btnConfirm;
    private final LinearLayout rootLayout;

    public final LayoutToolbarBinding layoutToolbar;
    public final TextView tvMessage;
    public final TextView tvTitle;

    private SuccessFragment successFragment;
    private OnClickListenerImpl onClickListener;
    /**
     * Every bit starts set, but the constructor's invalidateAll replaces this with 0x4 before any
     * pass runs.
     */
    private long dirtyFlags = -1L;
    public FragmentSuccessBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed local field, and onFieldChange maps its index 0
        // to the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.btnConfirm = (Button) bindings[1];
        // Clears the tag the layout used so that mapBindings could find this view.
        this.btnConfirm.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.tvMessage = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        setRootTag(root);
        // Leaves dirtyFlags at 0x4 and schedules the first pass, which attaches the button
        // listener.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 or 0x2 is dropped; 0x4 alone
                // still passes the 0x6 check in executeBindings, so the listener is rebuilt
                // anyway.
                dirtyFlags = 0x4L;
        }
        // The toolbar is invalidated too, so a full rebind also covers the included layout.
        layoutToolbar.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            // Only variable id 5 is accepted, and any other id returns false without changing
            // state. A value that is not a SuccessFragment throws ClassCastException.
            case 5 :
                setFragment((SuccessFragment) variable);
                break;
            default:
                variableSet = false;
                break;
                    
        }
        return variableSet;
    }

    public void setFragment(SuccessFragment Fragment) {
        this.successFragment = Fragment;
        synchronized(this) {
            // Bit 0x2 makes the next pass rebuild the button's click listener, or clear it when
            // the fragment is null.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    public SuccessFragment getFragment() {
        return successFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutToolbar(LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            // Only a BR.all change from the toolbar sets bit 0x1, and any other field id returns
            // false. Bit 0x1 lies outside the 0x6 mask, so that pass only re-runs the toolbar.
            case BR.all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by another thread
            // during the pass stay for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener fragmentOnClickAndroidViewViewOnClickListener = null;
        com.dw.xlj.ui.fragment.SuccessFragment fragment = successFragment;

        // Example: after construction dirtyFlags is 0x4, and 0x4 & 0x6 = 0x4, so the listener is
        // rebuilt; after only a toolbar change it is 0x1, and 0x1 & 0x6 = 0, so the button keeps
        // its current listener.
        if ((dirtyFlags & 0x6L) != 0) {



                if (fragment != null) {
                    // One OnClickListenerImpl is created lazily and reused, and setValue points it
                    // at the current fragment.
                    fragmentOnClickAndroidViewViewOnClickListener = (((onClickListener == null) ? (onClickListener = new OnClickListenerImpl()) : onClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With a null fragment the listener stays null, so the button's click handling is
            // removed.
            this.btnConfirm.setOnClickListener(fragmentOnClickAndroidViewViewOnClickListener);
        }
        // Runs the included toolbar's pending bindings after this binding's own.
        executeBindingsOn(this.layoutToolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private SuccessFragment value;
        /**
         * Returning null for a null fragment lets the caller clear the view's listener instead of
         * installing one whose onClick would dereference null.
         */
        public OnClickListenerImpl setValue(SuccessFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    
    }
    /**
     * Overloads without a component use the default DataBindingComponent. Those given a parent go
     * through DataBindingUtil.inflate, while the others inflate detached and call bind directly.
     */
    public static FragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuccessBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentSuccessBinding)DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_success, root, attachToRoot, bindingComponent);
    }
    public static FragmentSuccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuccessBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_success, null, false), bindingComponent);
    }
    public static FragmentSuccessBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentSuccessBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged exactly "layout/fragment_success_0" is accepted; any other tag, or a
        // null tag, throws RuntimeException.
        if (!"layout/fragment_success_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSuccessBinding(bindingComponent, view);
    }
}
