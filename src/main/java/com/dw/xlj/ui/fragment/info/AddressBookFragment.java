/*
 * Inflates the address book layout and binds itself as the layout's click handler. onClick ignores
 * every click, so the page reacts to no tap.
 */
package com.dw.xlj.ui.fragment.info;

import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentAddressBookBinding;

public class AddressBookFragment extends BaseFragment<FragmentAddressBookBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_address_book;
    }

    @Override
    protected void loadData() {
        mBinding.setAddressBookFragment(this);
    }

    @Override
    public void onClick(View v) {
    }
}
