/*
 * Wraps the layout_toolbar layout, exposing the Toolbar root and four text views: a left, a close
 * and a right DrawableCenterTextView and a title TextView. Every inflate and bind path ends in the
 * constructor, which has mapBindings fill five slots from the id table and casts each slot to its
 * field. The layout binds no variables, so setVariable returns false for every id and
 * executeBindings only clears the flags that invalidateAll sets.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.widgets.DrawableCenterTextView;

public class LayoutToolbarBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public final Toolbar toolbar;
    public final DrawableCenterTextView tvClose;
    public final DrawableCenterTextView tvLeft;
    public final DrawableCenterTextView tvRight;
    public final TextView tvTitle;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table: left 1, close 2, title 3, right 4, with 0 for the root;
        // the constructor casts by these numbers, so the table and the constructor must change
        // together.
        sViewsWithIds.put(R.id.tv_left, 1);
        sViewsWithIds.put(R.id.tv_close, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    public LayoutToolbarBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        Object[] bindings = mapBindings(dataBindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.toolbar = (Toolbar) bindings[0];
        // Clears the root's plain tag after bind has checked it, so the same view cannot be bound
        // a second time.
        this.toolbar.setTag(null);
        this.tvClose = (DrawableCenterTextView) bindings[2];
        this.tvLeft = (DrawableCenterTextView) bindings[1];
        this.tvRight = (DrawableCenterTextView) bindings[4];
        this.tvTitle = (TextView) bindings[3];
        // Stores this binding on the root so DataBindingUtil can find it from the view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses.
            this.mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // batch finished
    }

    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (LayoutToolbarBinding)DataBindingUtil.inflate(inflater, R.layout.layout_toolbar, root, attachToRoot, component);
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates detached and then routes through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_toolbar, null, false), component);
    }
    public static LayoutToolbarBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutToolbarBinding bind(View view, DataBindingComponent component) {
        // A null or different tag makes bind throw.
        if (!"layout/layout_toolbar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutToolbarBinding(component, view);
    }
}
