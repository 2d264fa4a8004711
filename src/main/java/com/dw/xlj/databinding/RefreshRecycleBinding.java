/*
 * Data-binding class for the refresh_recycle layout. The static inflate and bind factories produce
 * a view tree, check its root tag, and pass it to the constructor. The constructor copies views
 * from the array returned by mapBindings into public fields. One dirty-flag word, guarded by
 * synchronizing on the binding, tracks pending work: invalidateAll sets it and schedules a rebind,
 * and executeBindings clears it without reading any variable. The fragment variable is only
 * stored, through setVariable or setFragment.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dw.xlj.BR;
import com.dw.xlj.R;
import com.dw.xlj.ui.fragment.GDSearchFragment;
import com.dw.xlj.widgets.base.SwipeToLoadLayout;

public class RefreshRecycleBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Puts the swipe_target view into slot 1 of the bindings array.
        sViewsWithIds.put(R.id.swipe_target, 1);
    }

    @NonNull
    public final View loadMoreFooter;
    @NonNull
    public final View refreshHeader;
    @NonNull
    public final SwipeToLoadLayout refresh;
    @NonNull
    public final RecyclerView recyclerView;
    private GDSearchFragment fragment;
    /**
     * Starts as -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public RefreshRecycleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has 2 slots: slot 0 is the tagged layout root and slot 1 is the swipe_target
        // view registered in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.refresh = (SwipeToLoadLayout) bindings[0];
        // Clears the layout tag that mapBindings used to locate this view.
        this.refresh.setTag(null);
        this.loadMoreFooter = (View) bindings[0];
        this.loadMoreFooter.setTag(null);
        this.refreshHeader = (View) bindings[0];
        this.refreshHeader.setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        // Stores this binding on the root view so the data-binding library can later return it for
        // that view.
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit this class sets; any non-zero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for the BR.page id, whose value is cast to GDSearchFragment; a value
        // of another type throws ClassCastException, and any other id returns false.
        boolean variableSet = true;
        switch (variableId) {
            // id of the "fragment" variable
            case BR.page:
                setFragment((com.dw.xlj.ui.fragment.GDSearchFragment) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(@Nullable com.dw.xlj.ui.fragment.GDSearchFragment fragment) {
        // Stores the reference only; it neither sets a dirty bit nor requests a rebind.
        this.fragment = fragment;
    }

    public com.dw.xlj.ui.fragment.GDSearchFragment getFragment() {
        return fragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a flag set by another thread after this
        // point stays for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the 4-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Lets DataBindingUtil inflate the layout and attach it to root when attachToRoot is true.
        return (RefreshRecycleBinding)DataBindingUtil.inflate(inflater, R.layout.refresh_recycle,
                root, attachToRoot, component);
    }
    @NonNull
    public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the 2-argument overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent component) {
        // Inflates without a parent, then goes through bind so the root tag check still applies.
        return bind(inflater.inflate(R.layout.refresh_recycle, null, false), component);
    }
    @NonNull
    public static RefreshRecycleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RefreshRecycleBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Rejects any view whose tag differs from the one this layout's root carries, such as a
        // view inflated from another layout or a null tag.
        if (!"layout/refresh_recycle_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RefreshRecycleBinding(component, view);
    }
}
