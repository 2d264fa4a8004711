package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentPwdSmsBinding;

public class PwdSmsFragment extends BaseFragment<FragmentPwdSmsBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_pwd_sms;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
