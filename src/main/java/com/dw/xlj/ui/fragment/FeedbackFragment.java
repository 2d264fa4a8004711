package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentFeedbackBinding;

public class FeedbackFragment extends BaseFragment<FragmentFeedbackBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void loadData() {
        mBinding.setFeedbackFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
