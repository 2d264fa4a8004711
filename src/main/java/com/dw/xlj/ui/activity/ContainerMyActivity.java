/*
 * Shows PerfectInfoFragment only when the "page_name" extra names it exactly. Any other or missing
 * name leaves the container empty, and the constant-first equals takes a null extra without
 * throwing.
 */
package com.dw.xlj.ui.activity;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.databinding.ActivityContainerMyBinding;
import com.dw.xlj.ui.fragment.info.PerfectInfoFragment;

/**
 * Hosts the page named by the "page_name" extra for the profile steps. Every extra becomes the
 * page's arguments.
 */
public class ContainerMyActivity extends BaseActivity<ActivityContainerMyBinding> {
    @Override
    public int setContentView() {
        return R.layout.activity_container_my;
    }

    @Override
    protected void loadData() {
        if ("PerfectInfoFragment".equals(getIntent().getStringExtra("page_name"))) {
            showPage(new PerfectInfoFragment());
        }
    }
}
