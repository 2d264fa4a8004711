package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentPerfectInfoBinding;

public class PerfectInfoFragment extends BaseFragment<FragmentPerfectInfoBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_perfect_info;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
