/*
 * Shows the extension terms for an order and lets the user go on to repayment after confirming the
 * trade password. loadData registers with EventBus, copies five string arguments into fields, sets
 * the title and requests the delay details for the order id. The returned DelayVo is bound to the
 * layout. The next button opens the password dialog. On success it forwards status, penalty
 * amount, user id and repayment id to the one-off repayment page, while forgot-password opens the
 * recovery page. A pay-success event on the main thread finishes the host activity, and
 * onDestroyView unregisters to match loadData.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentDelayContractBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnPaySuccessEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.vo.DelayVo;
import com.dw.xlj.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 延长履约期
 */
public class DelayContractFragment extends BaseFragment<FragmentDelayContractBinding> implements View.OnClickListener {

    // 条目id
    private String repaymentId;

    // 订单状态
    private String status;

    // 用户id
    private String userId;

    // 当前订单
    private String orderId;

    // 逾期罚息
    private String penaltyAmount;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbarBinding;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_delay_contract;
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mBinding.setFragment(this);

        loadArguments();
        // Arguments are read before the request because requestDelayInfo depends on orderId.
        initTitle();
        requestDelayInfo();
    }

    /**
     * 初始化参数
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
            // A missing key leaves its field null, and the null is forwarded unchanged to the
            // repayment page.
            penaltyAmount = arguments.getString("penaltyAmount");
            status = arguments.getString("status");
            userId = arguments.getString("userId");
            repaymentId = arguments.getString("repaymentId");
        }
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mTitle.setTitle("延长履约期", true);
    }

    /**
     * 查询延期信息
     */
    private void requestDelayInfo() {
        // No request is made without an order id, and the layout's DelayVo then stays unbound.
        if (!TextUtils.isEmpty(orderId)) {
            HttpManager
                    .getApi()
                    .delayContract(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber(mActivity) {
                        @Override
                        protected void onSuccess(Object result) {
                            // The cast expects delayContract to emit a DelayVo; any other type
                            // throws ClassCastException here.
                            showDelayInfo((DelayVo) result);
                        }

                        /**
                         * 显示延期信息
                         */
                        protected void showDelayInfo(DelayVo delayVo) {
                            mBinding.setDelayVo(delayVo);
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_next:
                // 延长履约期
                if (!TextUtils.isEmpty(orderId)) {
                    // Uses the same guard as the request, so the dialog cannot open for an order
                    // whose terms were never requested.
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
                openRepaymentPage();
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
     * 跳转到还款页面
     */
    private void openRepaymentPage() {

        Bundle bundle = new Bundle();
        // orderId itself is not forwarded; the repayment page gets the repayment id and the
        // related fields instead.
        bundle.putString("status", status);
        bundle.putString("penaltyAmount", penaltyAmount);
        bundle.putString("userId", userId);
        bundle.putString("repaymentId", repaymentId);
        bundle.putString("page_name", "OneRepaymentFragment");
        startActivity(ContainerFullActivity.class, bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register in loadData so a new view of this fragment does not register the
        // same instance twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OnPaySuccessEvent event) {
        // Runs for every OnPaySuccessEvent posted while this fragment is registered, closing the
        // whole activity.
        mActivity.finish();
    }
}
