package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentRegisterBinding;

public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_register;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
