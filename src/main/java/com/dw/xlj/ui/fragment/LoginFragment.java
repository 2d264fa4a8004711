package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentLoginBinding;

public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_login;
    }

    @Override
    protected void loadData() {
        mBinding.setLoginFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
