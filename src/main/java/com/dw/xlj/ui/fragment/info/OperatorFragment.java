package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOperatorBinding;

public class OperatorFragment extends BaseFragment<FragmentOperatorBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_operator;
    }

    @Override
    protected void loadData() {
        mBinding.setOperator(this);
    }

    @Override
    public void onClick(View v) {
    }
}
