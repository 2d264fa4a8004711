/*
 * Holds an item view and, when asked, the data binding attached to it. Holders built with
 * needBinding false return null from getBinding.
 */
package com.caldador.library.rvlib;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding mBinding;

    public ViewHolder(View itemView) {
        this(itemView, true);

    }

    /**
     * DataBindingUtil.bind attaches a binding to a view inflated from a data-binding layout.
     */
    public ViewHolder(View itemView, boolean needBinding) {
        super(itemView);
        if (needBinding) {
            mBinding = DataBindingUtil.bind(itemView);
        }
    }

    public ViewDataBinding getBinding() {
        return mBinding;
    }
}
