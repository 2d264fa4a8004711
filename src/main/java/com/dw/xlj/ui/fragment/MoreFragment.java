/*
 * Inflates layout_farament_more and does nothing in loadData, so the page shows only that layout's
 * content.
 */
package com.dw.xlj.ui.fragment;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.LayoutFaramentMoreBinding;

public class MoreFragment extends BaseFragment<LayoutFaramentMoreBinding> {
    @Override
    protected int setContentView() {
        return R.layout.layout_farament_more;
    }

    @Override
    protected void loadData() {
    }
}
