/*
 * Binds a web page layout: a root, a progress bar, a web view and an included toolbar, plus a
 * stored page fragment reference. No view here is driven by data, so executeBindings only clears
 * dirtyFlags and hands control to the toolbar binding. dirtyFlags is guarded by locking on the
 * binding and uses 0x1 for toolbar changes and 0x4 for a full invalidation.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.WebPageFragment;

public class FragmentWebBinding extends ViewDataBinding {
       
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIds;
    static {
        // There are four slots: 0 is the root, which hosts the toolbar include, 1 is the toolbar
        // binding, and 2 and 3 are the progress bar and web view found through viewIds.
        includedLayouts = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.progress_bar, 2);
        viewIds.put(R.id.web_view, 3);
    }
    private final LinearLayout rootLayout;

    public final ProgressBar progressBar;
    public final LayoutToolbarBinding layoutToolbar;
    public final WebView webView;

    private WebPageFragment webPageFragment;
    /**
     * Every bit starts set, but the constructor's invalidateAll resets it to 0x4.
     */
    private long dirtyFlags = -1L;
    public FragmentWebBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves one observed local field, which onFieldChange treats as the toolbar at index 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, includedLayouts, viewIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the layout used so that mapBindings could locate the root.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[2];
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.webView = (WebView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x4 and invalidates the toolbar as well, so a full rebind reaches both
                // layouts.
                dirtyFlags = 0x4L;
        }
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
        // Pending bindings in the toolbar count as pending here too, even when this binding's own
        // flags are zero.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
        
            // Variable id 5 is the only id accepted, and others return false. A value that is not
            // a WebPageFragment throws ClassCastException.
            case 5 :
                setFragment((WebPageFragment) variable);
                break;
            default:
                variableSet = false;
                break;
                    
        }
        return variableSet;
    }

    public void setFragment(WebPageFragment Fragment) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.webPageFragment = Fragment;
    }
    public WebPageFragment getFragment() {
        return webPageFragment;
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
            // A BR.all change from the toolbar sets bit 0x1 and returns true; any other field id
            // returns false.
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
            // The flags are copied and cleared under the lock, so bits set during the pass carry
            // over to the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Running the toolbar's pending bindings is the only work this pass does.
        executeBindingsOn(this.layoutToolbar);
    }
    /**
     * Overloads without a component use the default one. Those given a parent go through
     * DataBindingUtil.inflate, and the others inflate detached and call bind.
     */
    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentWebBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_web, root, attachToRoot, bindingComponent);
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_web, null, false), bindingComponent);
    }
    public static FragmentWebBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentWebBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not "layout/fragment_web_0", including a null tag, is rejected
        // with RuntimeException.
        if (!"layout/fragment_web_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentWebBinding(bindingComponent, view);
    }
}
