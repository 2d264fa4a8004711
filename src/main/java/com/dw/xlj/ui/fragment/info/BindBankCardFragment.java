package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentBindBankCardBinding;

public class BindBankCardFragment extends BaseFragment<FragmentBindBankCardBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_bind_bank_card;
    }

    @Override
    protected void loadData() {
        mBinding.setBindBankCardFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
