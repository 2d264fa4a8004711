package com.dw.xlj.ui.activity;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.ActivityGdmapSearchBinding;

public class GDMapSearchActivity extends BaseActivity<ActivityGdmapSearchBinding> implements View.OnClickListener {
    @Override
    public int setContentView() {
        return R.layout.activity_gdmap_search;
    }

    @Override
    protected void loadData() {
        mBinding.setActivity(this);
    }

    @Override
    public void onClick(View v) {
    }
}
