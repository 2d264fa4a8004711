/*
 * Binds the fragment_order layout, keeping typed fields for the root, a TabLayout, a ViewPager and
 * the included toolbar binding. The toolbar is the only source of change tracking. The
 * OrderFragment variable is only stored and never read when binding. So executeBindings clears the
 * local dirty bits and then just runs the toolbar's pending bindings.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.dw.xlj.BR;
import com.dw.xlj.R;

public class FragmentOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at slot 0 includes layout_toolbar into slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
                new int[] {1}, new int[] {R.layout.layout_toolbar});
        // The tab layout and the view pager are found by id into slots 2 and 3, so their tags are
        // not touched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final android.support.design.widget.TabLayout tabLayout;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbar;
    public final android.support.v4.view.ViewPager viewPager;
    /**
     * Available to callers through getOrder; nothing in this class reads it during a binding pass.
     */
    private com.dw.xlj.ui.fragment.order.OrderFragment order;
    // runtime flag
    private long dirtyFlags = -1L;
    public FragmentOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed-field slot, which the toolbar uses as localFieldId 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag from the root, the only view here that is located by tag.
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[2];
        this.toolbar = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.viewPager = (android.support.v4.view.ViewPager) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces rather than ORs, dropping a pending toolbar bit; the toolbar
                // itself is invalidated on the next line.
                dirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any local bit remains, although executeBindings applies none of
            // them to views.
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
            // Only variable id 5 is accepted; other ids return false, and a value of the wrong
            // type throws ClassCastException.
            case 5 :
                setOrder((com.dw.xlj.ui.fragment.order.OrderFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setOrder(com.dw.xlj.ui.fragment.order.OrderFragment order) {
        // Stores the fragment without setting a dirty bit, notifying or requesting a rebind, so
        // calling this changes no view.
        this.order = order;
    }
    public com.dw.xlj.ui.fragment.order.OrderFragment getOrder() {
        return order;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.dw.xlj.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only BR.all sets 0x1 and returns true; other field ids from the toolbar are ignored.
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
            // Clearing the field here is what lets hasPendingBindings return false after a pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The only view work in this pass: the child toolbar binding runs its own pending
        // bindings.
        executeBindingsOn(toolbar);
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentOrderBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_order, root, attachToRoot, bindingComponent);
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the root-tag check applies.
        return bind(inflater.inflate(R.layout.fragment_order, null, false), bindingComponent);
    }
    public static FragmentOrderBinding bind(android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws, naming the tag found, so a view from another
        // layout is never bound here.
        if (!"layout/fragment_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrderBinding(bindingComponent, view);
    }
}
