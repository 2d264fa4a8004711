/*
 * Lets the user choose bank-card repayment for one order. loadData registers with EventBus and
 * reads the order id from the arguments. A click on the bank option opens a trade-password dialog,
 * and a successful entry opens a full-screen web page built from the pay URL constant and the
 * order id. Forgot-password opens the recovery page instead. Any OnPaySuccessEvent received while
 * registered finishes the host activity, so the registration in loadData must be balanced by the
 * unregister in onDestroyView.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.Constants;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentChooseRepayTypeBinding;
import com.dw.xlj.interfaces.OnPaySuccessEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择还款方式
 */
public class ChooseRepayTypeFragment extends BaseFragment<FragmentChooseRepayTypeBinding> implements View.OnClickListener {

    // 订单号
    private String orderId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_choose_repay_type;
    }

    @Override
    protected void loadData() {
        // Registering first lets a pay-success event posted while the web page is open still reach
        // this fragment and close it.
        EventBus.getDefault().register(this);
        mBinding.setFragment(this);

        loadArguments();
    }

    /**
     * 初始化数据
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Stays null when there are no arguments, and then the click handler ignores the bank
            // option.
            orderId = arguments.getString("orderId");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_bank_repay:
                // 银行卡还款
                if (!TextUtils.isEmpty(orderId)) {
                    showPayDialog();
                }
                break;
        }
    }

    /**
     * 输入交易密码
     */
    private void showPayDialog() {
        new PayDialog().setCallBack(new PayDialog.OnPayCallBack() {
            @Override
            public void onSuccess(String payPwd) {
                // The entered password is not passed on; a successful entry only allows the page
                // to open.
                openRepayPage();
            }

            @Override
            public void onForgotPassword() {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回交易密码");
                bundle.putString("page_name", "PayPwdSmsFragment");
                startActivity(ContainerActivity.class, bundle);
            }
        }).showOn(this);
    }

    /**
     * 跳转到银行卡还款页面
     */
    private void openRepayPage() {
        Bundle bundle = new Bundle();
        bundle.putString("page_name", "PayWebFragment");
        // With orderId "123" this yields the constant followed by "orderId=123&type=1", so the
        // constant must end where query parameters can follow.
        bundle.putString("url", Constants.BAO_FOO_PAY_URL + "orderId=" + orderId + "&type=1");
        startActivity(ContainerFullActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in loadData; EventBus throws if the same subscriber registers
        // twice, so a recreated view depends on this.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OnPaySuccessEvent event) {
        // Closes the whole host activity, not just this fragment.
        mActivity.finish();
    }
}
