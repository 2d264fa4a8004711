/*
 * Collects a bank card number and a phone number and hands them back to the caller. Two text
 * watchers set cardValid and phoneValid, and each calls updateSubmitButton, so tvNext reflects the
 * latest state of both fields. On submit the values go out either as an EventBus BankRefreshEvent
 * or as an activity result, chosen by the "bankType" argument. The hosting activity is finished in
 * both cases.
 */
package com.dw.xlj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentAddBankCardBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.BankRefreshEvent;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.widgets.FreeTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class AddBankCardFragment extends BaseFragment<FragmentAddBankCardBinding> implements View.OnClickListener {
    /**
     * True while the card field holds 16 to 19 characters.
     */
    private boolean cardValid;
    /**
     * True only when the phone field holds exactly 11 characters.
     */
    private boolean phoneValid;
    private String repaymentId;
    private String reqMoney;
    private String userId;
    /**
     * Chooses how submitBankCard returns data: "1" posts an event, and any other value sets an
     * activity result. equals is called on it, so the arguments must supply it.
     */
    private String bankType;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.layoutToolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_add_bank_card;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        mTitle.setTitleWithBack(true, "添加支付卡");


        // 页面传递过来的参数
        Bundle args = getArguments();
        // Without arguments all four fields stay null.
        if (args != null) {
            repaymentId = args.getString("repaymentId");
            reqMoney = args.getString("reqMoney");
            userId = args.getString("userId");
            bankType = args.getString("bankType");
        }

        mBinding.tvUserName.setText(SpUtils.getString("userName"));

        bindTextWatchers();
    }

    private void bindTextWatchers() {
        mBinding.etBankCard.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Example: 15 characters gives false, 16 or 19 gives true, and 20 gives false.
                // Every character counts, spaces included.
                if (!(s.length() < 16 || s.length() > 19)) {
                    cardValid = true;
                } else {
                    cardValid = false;
                }
                updateSubmitButton();
            }
        });

        mBinding.etUserPhone.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Only the length is tested; the characters are not checked to be digits.
                if (!TextUtils.isEmpty(s) && s.length() == 11) {
                    phoneValid = true;
                } else {
                    phoneValid = false;
                }
                updateSubmitButton();
            }
        });
    }

    private void updateSubmitButton() {
        if (cardValid && phoneValid) {
            mBinding.tvNext.setEnabled(true);
        } else {
            mBinding.tvNext.setEnabled(false);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_hint:
                ToastUtils.showToastRes(R.string.bind_bank_card_prompt);
                break;
            case R.id.btn_submit:
                // The click rejects blank fields only; the length rules above are not checked
                // again here.
                if (Utils.isBlank(mBinding.etBankCard.getText().toString())) {
                    ToastUtils.showToast("请输入银行卡");
                    return;
                }
                if (Utils.isBlank(mBinding.etUserPhone.getText().toString())) {
                    ToastUtils.showToast("请输入手机号");
                    return;
                }
                submitBankCard();
                break;
        }
    }

    private void submitBankCard() {

        // For "1", subscribers get the card and phone in a BankRefreshEvent. Otherwise the
        // starting activity gets RESULT_OK with "bank_no" and "user_phone" extras.
        if (bankType.equals("1")) {
            EventBus.getDefault().post(new BankRefreshEvent(mBinding.etBankCard.getText().toString(), mBinding.etUserPhone.getText().toString()));
        } else {
            //回传数据
            Intent intent = new Intent();
            intent.putExtra("bank_no", mBinding.etBankCard.getText().toString());
            intent.putExtra("user_phone", mBinding.etUserPhone.getText().toString());
            // The result is set before finish() so the starting activity receives it.
            getActivity().setResult(FragmentActivity.RESULT_OK, intent);
        }
        getActivity().finish();


    }
}
