package com.dw.xlj.ui.fragment;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.FragmentGdMapBinding;

public class GDMapActivity extends BaseActivity<FragmentGdMapBinding> implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.fragment_gd_map;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
    }
}
