/*
 * Binds a grid item layout with an image, a title and two price text views, and exposes them as
 * fields for callers to fill. It declares no variables and binds no expressions, so setVariable
 * always returns false and executeBindings only clears dirtyFlags. The only flag used is 0x1,
 * which invalidateAll sets.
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

public class HomeGridviewItemLayoutBinding extends ViewDataBinding {
       
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;
    static {

        // There are five slots: 0 is the root, whose tag the constructor clears, and 1 to 4 are
        // found by id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.img, 1);
        viewIds.put(R.id.title, 2);
        viewIds.put(R.id.tv_market_price, 3);
        viewIds.put(R.id.tv_rent, 4);
    }

    public final ImageView image;
    private final LinearLayout rootLayout;
    public final TextView tvTitle;

    public final TextView tvMarketPrice;
    public final TextView tvRent;
    /**
     * Every bit starts set, but the constructor's invalidateAll narrows it to 0x1.
     */
    private long dirtyFlags = -1L;
    public HomeGridviewItemLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // No observed fields are reserved, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, includedLayouts, viewIds);
        this.image = (ImageView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle = (TextView) bindings[2];
        this.tvMarketPrice = (TextView) bindings[3];
        this.tvRent = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 keeps hasPendingBindings true until the next pass clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, because this binding has no variables to set.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass. No view is updated, so the views keep whatever
            // callers set through the public fields.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Overloads without a component use the default one. Those without a parent inflate detached
     * and call bind.
     */
    public static HomeGridviewItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridviewItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (HomeGridviewItemLayoutBinding)DataBindingUtil.inflate(inflater, com.dw.xlj.R.layout.home_gridview_item_layout, root, attachToRoot, bindingComponent);
    }
    public static HomeGridviewItemLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridviewItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.dw.xlj.R.layout.home_gridview_item_layout, null, false), bindingComponent);
    }
    public static HomeGridviewItemLayoutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static HomeGridviewItemLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/home_gridview_item_layout_0" is accepted; anything else,
        // including a null tag, throws RuntimeException.
        if (!"layout/home_gridview_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeGridviewItemLayoutBinding(bindingComponent, view);
    }
}
