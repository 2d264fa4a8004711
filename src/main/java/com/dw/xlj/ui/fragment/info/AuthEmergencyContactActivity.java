package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.FragmentAuthContactBinding;

public class AuthEmergencyContactActivity extends BaseActivity<FragmentAuthContactBinding> implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.fragment_auth_contact;
    }

    @Override
    protected void loadData() {
        mBinding.setContactActivity(this);
    }

    @Override
    public void onClick(View v) {
    }
}
