/*
 * Shows an authorisation page whose next button, when clicked, hides the two prompt views and
 * changes the title to the authorised text, without making any request.
 */
package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSesameBinding;

/**芝麻信用授权页面*/
public class SesameFragment extends BaseFragment<FragmentSesameBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_sesame;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_next:
                // tv_sesame is found through the root view instead of a binding field. Both
                // prompts stay hidden after the first click.
                mBinding.getRoot().findViewById(R.id.tv_sesame).setVisibility(View.GONE);
                mBinding.tvUsePrompt.setVisibility(View.GONE);
                mBinding.tvTitle.setText("芝麻信用已授权");
                break;
        }
    }
}
