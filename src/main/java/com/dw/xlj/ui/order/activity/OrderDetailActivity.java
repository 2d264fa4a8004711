package com.dw.xlj.ui.order.activity;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.OrderDetailActivityLayoutBinding;

public class OrderDetailActivity extends BaseActivity<OrderDetailActivityLayoutBinding> implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.order_detail_activity_layout;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
    }
}
