/*
 * Inflates the message detail layout and binds nothing. loadData is empty, so the page shows only
 * what the layout itself holds.
 */
package com.dw.xlj.ui.fragment;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentMessageDetailBinding;

public class MessageDetailFragment extends BaseFragment<FragmentMessageDetailBinding> {
    @Override
    protected int setContentView() {
        return R.layout.fragment_message_detail;
    }

    @Override
    protected void loadData() {
    }
}
