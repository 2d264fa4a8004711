/*
 * Holds typed references to the views of the item_order_progress_axis_text layout: an axis header
 * view, an axis image and a content text. Every static inflate and bind path ends in the
 * constructor, which has mapBindings collect the root and the three id-mapped views into a
 * four-slot array and copies them into final fields. The layout binds no variables, so the
 * dirty-flag methods only track whether a rebind is pending, and executeBindings just clears the
 * flags.
 */
package com.dw.xlj.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dw.xlj.R;

public class ItemOrderProgressAxisTextBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;
    public final ImageView ivAxis;
    private final LinearLayout rootLayout;
    public final TextView tvContent;
    public final View vAxisHeader;

    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array mapBindings fills; slot 0 is the root, so
        // the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_axis_header, 1);
        sViewsWithIds.put(R.id.iv_axis, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
    }

    public ItemOrderProgressAxisTextBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        Object[] bindings = mapBindings(dataBindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivAxis = (ImageView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag after bind has checked it, so a second bind on this same
        // view fails that check.
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[3];
        this.vAxisHeader = (View) bindings[1];
        // Stores this binding on the root view so DataBindingUtil can later look it up from the
        // view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding sets; requestRebind then schedules
            // executeBindings.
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

    public static ItemOrderProgressAxisTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ItemOrderProgressAxisTextBinding)DataBindingUtil.inflate(inflater, R.layout.item_order_progress_axis_text, root, attachToRoot, component);
    }
    public static ItemOrderProgressAxisTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisTextBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and no attachment, then goes through bind so the layout tag is
        // checked.
        return bind(inflater.inflate(R.layout.item_order_progress_axis_text, null, false), component);
    }
    public static ItemOrderProgressAxisTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemOrderProgressAxisTextBinding bind(View view, DataBindingComponent component) {
        // A null tag also fails here, because equals on the string literal returns false for null.
        if (!"layout/item_order_progress_axis_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemOrderProgressAxisTextBinding(component, view);
    }
}
