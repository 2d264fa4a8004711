/*
 * Binds the item_text layout, whose root is itself the TextView tvText, to one String variable set
 * under the item id. setText, or setVariable with the item id, stores the string, marks it dirty
 * and asks for a rebind. executeBindings then copies the string into tvText when that bit or the
 * invalidate-all bit is set. The static inflate and bind overloads create instances, and bind
 * requires this layout's view tag.
 */
package com.caldador.library.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caldador.library.BR;
import com.caldador.library.R;

public class ItemTextBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    public final TextView tvText;
    /**
     * Bit 1 means the text changed and bit 2 means everything is invalidated; executeBindings
     * tests both with the mask 3.
     */
    private long mDirtyFlags;
    private String text;

    public ItemTextBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // One slot, the root, because no other views have ids to map.
        Object[] bindings = mapBindings(bindingComponent, root, 1, includedLayouts, sViewsWithIds);
        this.tvText = (TextView) bindings[0];
        this.tvText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 2 is the invalidate-all bit, so the next pass rewrites the text even if
            // setText was never called.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        switch (variableId) {
            case BR.item:
                // A non-String value under the item id throws ClassCastException here.
                this.setText((String) variable);
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            // ORs in bit 1 instead of assigning it, so a pending invalidate-all bit is kept: flags
            // of 2 become 3.
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    public String getText() {
        return this.text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a setText that arrives during the pass
        // sets a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.text;
        // the text changed or everything was invalidated
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvText, text);
        }

    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ItemTextBinding) DataBindingUtil.inflate(inflater, R.layout.item_text, root, attachToRoot, component);
    }

    public static ItemTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.item_text, null, false), component);
    }

    public static ItemTextBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTextBinding bind(View view, DataBindingComponent component) {
        // Only a view tagged layout/item_text_0 is accepted; any other tag, null included, throws.
        if (!"layout/item_text_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ItemTextBinding(component, view);
        }
    }

    static {
        includedLayouts = null;
        // No id mapping is needed because the root is the only bound view.
        sViewsWithIds = null;
    }
}
