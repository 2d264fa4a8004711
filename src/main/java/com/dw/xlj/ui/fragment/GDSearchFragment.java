package com.dw.xlj.ui.fragment;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentGdSearchBinding;

public class GDSearchFragment extends BaseFragment<FragmentGdSearchBinding> {
    @Override
    protected int setContentView() {
        return R.layout.fragment_gd_search;
    }

    @Override
    protected void loadData() {
        mBinding.setSearchFragment(this);
    }
}
