/*
 * Binds the find layout, a linear root that holds an included toolbar layout and a web view. The
 * toolbar has its own binding object. This binding registers it as a contained binding and as
 * observed field 0, passes invalidation on to it, reports its pending work and runs its pass from
 * executeBindings. No expression reads the stored FindFragment, so each pass does nothing for this
 * layout's own views apart from running the toolbar binding.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;

public class FragmentFindBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @SuppressWarnings("unused")
    private static final SparseIntArray viewIndexes;
    static {
        // There are three slots. The root in slot 0 holds the include named "layout_toolbar" in
        // slot 1, inflated from R.layout.layout_toolbar, and the web view is found by id in slot
        // 2.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        includedLayouts.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1}, new int[] {com.dw.xlj.R.layout.layout_toolbar});
        viewIndexes = new SparseIntArray();
        viewIndexes.put(com.dw.xlj.R.id.web_view, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final com.dw.xlj.databinding.LayoutToolbarBinding toolbarBinding;
    public final android.webkit.WebView webView;
    // variables
    private com.dw.xlj.ui.find.FindFragment mFindFragment;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFindBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 passed to super reserves one observed-field slot, index 0, which onFieldChange
        // maps to the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includedLayouts, viewIndexes);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbarBinding = (com.dw.xlj.databinding.LayoutToolbarBinding) bindings[1];
        // Registering the toolbar as a contained binding links it to this binding as its parent.
        setContainedBinding(this.toolbarBinding);
        this.webView = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Also invalidates the toolbar binding, so a full refresh reaches the included layout as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the toolbar binding still has a pass due, even if this
        // binding's own flags are clear.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 5 :
                setFindFragment((com.dw.xlj.ui.find.FindFragment) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the fragment. No dirty bit is set and no rebind is requested, and
     * executeBindings never reads the field.
     */
    public void setFindFragment(com.dw.xlj.ui.find.FindFragment FindFragment) {
        this.mFindFragment = FindFragment;
    }
    public com.dw.xlj.ui.find.FindFragment getFindFragment() {
        return mFindFragment;
    }

    /**
     * Clears this binding's flags and then runs the toolbar's pending bindings. There are no
     * expressions of its own to evaluate.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarBinding);
    }
    /**
     * Field 0 is the toolbar binding. Any other field id returns false, which means no change is
     * recorded.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.dw.xlj.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported with BR.all sets bit 0x1 and returns true. Any other property id is
     * ignored.
     */
    private boolean onToolbarChanged(com.dw.xlj.databinding.LayoutToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case BR.all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFindBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentFindBinding)android.databinding.DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.fragment_find, root, attachToRoot, bindingComponent);
    }
    public static FragmentFindBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentFindBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.fragment_find, null, false), bindingComponent);
    }
    public static FragmentFindBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a root tagged "layout/fragment_find_0" and throws a RuntimeException otherwise.
     */
    public static FragmentFindBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_find_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFindBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): findFragment
        flag 2 (0x4L): null
    flag mapping end*/
}
