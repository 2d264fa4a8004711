package com.dw.xlj.ui.fragment.order;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSubmitOrderBinding;

public class SubmitOrderFragment extends BaseFragment<FragmentSubmitOrderBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_submit_order;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
