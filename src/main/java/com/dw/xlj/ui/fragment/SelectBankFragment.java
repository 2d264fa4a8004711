package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSelectBankBinding;

public class SelectBankFragment extends BaseFragment<FragmentSelectBankBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_select_bank;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
