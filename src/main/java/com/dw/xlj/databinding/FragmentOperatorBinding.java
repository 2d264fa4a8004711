/*
 * Binds the fragment_operator layout to its views and sends their clicks to an OperatorFragment.
 * The constructor maps the inflated tree into a slot array and keeps typed view fields and the
 * included toolbar binding. It then calls invalidateAll to schedule a first pass. setOperator and
 * toolbar changes set bits in dirtyFlags under the instance lock. executeBindings later takes and
 * clears those bits, and when the operator bit or the full-refresh bit is set, it installs one
 * shared click listener on five views. Until an operator is set, those views carry a null
 * listener.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.info.OperatorFragment;

public class FragmentOperatorBinding extends android.databinding.ViewDataBinding  {

    /**
     * Slot 0, the root, includes layout_toolbar, and that include's binding goes into slot 6 of
     * the 13-slot array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
                new int[] {6}, new int[] {R.layout.layout_toolbar});
        // Views found by id rather than by binding tag, mapped to slots 7 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 7);
        sViewsWithIds.put(R.id.et_pwd, 8);
        sViewsWithIds.put(R.id.ll_sms_code, 9);
        sViewsWithIds.put(R.id.et_code, 10);
        sViewsWithIds.put(R.id.ll_query_pwd, 11);
        sViewsWithIds.put(R.id.et_query_pwd, 12);
    }
    // views
    public final android.widget.Button nextButton;
    public final android.widget.EditText codeEdit;
    public final android.widget.EditText pwdEdit;
    public final android.widget.EditText queryPwdEdit;
    public final android.widget.ImageView backIcon;
    public final android.widget.ImageView showPwdIcon;
    public final android.widget.ImageView clearPhoneIcon;
    public final android.widget.LinearLayout queryPwdLayout;
    public final android.widget.LinearLayout smsCodeLayout;
    private final android.widget.LinearLayout rootLayout;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbar;
    public final android.widget.TextView sendCodeView;
    public final android.widget.TextView phoneText;
    private com.dw.xlj.ui.fragment.info.OperatorFragment operator;
    /**
     * Created on the first pass that has a non-null operator and reused after that; each such pass
     * replaces the fragment it forwards to.
     */
    private OnClickListenerImpl clickListener;
    // runtime flag
    private long dirtyFlags = -1L;
    public FragmentOperatorBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-field slot, which the toolbar uses as localFieldId 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // 13 must match the IncludedLayouts size and the highest slot used (12) plus one.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.nextButton = (android.widget.Button) bindings[4];
        // Clears the tag that mapBindings used to find this view. Views found by id (slots 7 to
        // 12) were never retagged and are left alone.
        this.nextButton.setTag(null);
        this.codeEdit = (android.widget.EditText) bindings[10];
        this.pwdEdit = (android.widget.EditText) bindings[8];
        this.queryPwdEdit = (android.widget.EditText) bindings[12];
        this.backIcon = (android.widget.ImageView) bindings[2];
        this.backIcon.setTag(null);
        this.showPwdIcon = (android.widget.ImageView) bindings[1];
        this.showPwdIcon.setTag(null);
        this.clearPhoneIcon = (android.widget.ImageView) bindings[3];
        this.clearPhoneIcon.setTag(null);
        this.queryPwdLayout = (android.widget.LinearLayout) bindings[11];
        this.smsCodeLayout = (android.widget.LinearLayout) bindings[9];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.toolbar = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[6];
        // Registers the toolbar as a child, so its changes and pending work are tracked together
        // with this binding.
        setContainedBinding(this.toolbar);
        this.sendCodeView = (android.widget.TextView) bindings[5];
        this.sendCodeView.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bit is replaced by 0x4.
                // executeBindings treats 0x4 as covering the operator bit.
                dirtyFlags = 0x4L;
        }
        // The child is invalidated too, so a full refresh also reaches the toolbar views.
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including the toolbar bit 0x1, even though
            // executeBindings itself only reads 0x2 and 0x4.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 5 is the only id accepted; any other id returns false so the caller
            // knows it was not set here. A value of the wrong type for id 5 throws
            // ClassCastException.
            case 5 :
                setOperator((com.dw.xlj.ui.fragment.info.OperatorFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOperator(com.dw.xlj.ui.fragment.info.OperatorFragment operator) {
        // The field is written outside the lock; only the dirty-bit update is synchronized.
        this.operator = operator;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        // The rebind that follows sees bit 0x2 and reinstalls the listener with the new fragment.
        super.requestRebind();
    }
    public com.dw.xlj.ui.fragment.info.OperatorFragment getOperator() {
        return operator;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR.all sets the toolbar bit and returns true; other field ids are ignored.
     */
    private boolean onChangeToolbar(com.dw.xlj.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under the lock, so a setter that runs after this point
        // leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.dw.xlj.ui.fragment.info.OperatorFragment operator = this.operator;
        OnClickListenerImpl operatorClickListener = null;
        // 0x6 is 0x2 or 0x4. Example: after setOperator alone, dirtyFlags is 0x2 and 0x2 & 0x6 =
        // 2, so the listener is rebuilt. After only a toolbar change it is 0x1 and 0x1 & 0x6 = 0,
        // so the views keep their listeners.
        if ((dirtyFlags & 0x6L) != 0 && operator != null) {
            // one listener instance is reused across rebinds
            if (clickListener == null) {
                clickListener = new OnClickListenerImpl();
            }
            // setValue returns the same shared instance, now pointing at the new operator.
            operatorClickListener = clickListener.setValue(operator);
        }
        // This also runs when operator is null. operatorClickListener then stays null, and the
        // five views lose their click handlers.
        if ((dirtyFlags & 0x6L) != 0) {
            this.nextButton.setOnClickListener(operatorClickListener);
            this.backIcon.setOnClickListener(operatorClickListener);
            this.showPwdIcon.setOnClickListener(operatorClickListener);
            this.clearPhoneIcon.setOnClickListener(operatorClickListener);
            this.sendCodeView.setOnClickListener(operatorClickListener);
        }
        // The toolbar's own pending bindings run on every pass, whatever bits were set here.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private OperatorFragment value;
        public OnClickListenerImpl setValue(OperatorFragment value) {
            this.value = value;
            // Returns null for a null fragment, so callers install no listener at all instead of
            // one that forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // All five views share this listener, so the fragment must tell them apart by the view
            // passed in.
            this.value.onClick(arg0); 
        }
    }
    public static FragmentOperatorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOperatorBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOperatorBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_operator, root, attachToRoot, bindingComponent);
    }
    public static FragmentOperatorBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOperatorBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root-tag
        // check still applies.
        return bind(inflater.inflate(R.layout.fragment_operator, null, false), bindingComponent);
    }
    public static FragmentOperatorBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOperatorBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null tag also fails here, since equals(null) is false. A view from another layout
        // throws instead of being bound to the wrong slots.
        if (!"layout/fragment_operator_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOperatorBinding(bindingComponent, view);
    }
}
