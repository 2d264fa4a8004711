/*
 * Shows the amount to repay for an order and lets the user pay by quick payment or by bank card.
 * loadData registers with EventBus, reads the order id, status, user id, repayment id, payable
 * amount and a bank description, fills the bank and tip texts, and requests settlement details.
 * Tapping a payment option changes payType and swaps the button backgrounds. The next button opens
 * the trade-password dialog, and a successful entry posts a message to mHandler, which branches on
 * payType. Type 0 calls the quick-pay API and opens the success page, and type 1 opens the one-off
 * repayment page. An OnPaySuccessEvent finishes the activity.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.Constants;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOrderCancelBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnPaySuccessEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.vo.BaseVo;
import com.dw.xlj.vo.CancelOrderVo;
import com.dw.xlj.vo.MapResult;
import com.dw.xlj.widgets.PayDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 立即还款
 */
public class OrderCancelFragment extends BaseFragment<FragmentOrderCancelBinding> implements View.OnClickListener {


    // 订单id
    private String orderId;

    // 应付金额
    private String payableAmount;

    // 订单状态
    private String status;

    // 条目id
    private String repaymentId;

    // 用户id
    private String userId;


    /**
     * Comes from the arguments and may be null, in which case the label shows empty text.
     */
    private String bankDes;// 还款银行卡

    /**
     * Stays null until requestCancelInfo succeeds.
     */
    private CancelOrderVo cancelInfo;// 结清订单数据

    // 支付类型 0快捷支付 1银行卡还款
    private int payType = 0;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_cancel;
    }

    @Override
    protected void loadData() {
        EventBus.getDefault().register(this);
        mBinding.setCancelFragment(this);

        loadArguments();
        initTitle();
        // initViews reads payableAmount and bankDes, so it must run after loadArguments.
        initViews();
    }

    /**
     * 初始化参数
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
            // 订单状态
            status = arguments.getString("status");
            // 用户id
            userId = arguments.getString("userId");
            // 还款条目id
            repaymentId = arguments.getString("repaymentId");
            // 应还金额
            payableAmount = arguments.getString("payableAmount");
            bankDes = arguments.getString("bankDes");
        }
    }


    /**
     * 初始化标题栏
     */
    private void initTitle() {
        mTitle.setTitle("立即还款", true);


    }

    private void initViews() {
        mBinding.bankDesText.setText(bankDes);

        // Puts payableAmount into the placeholder of the repay_str resource; with "100.00" the tip
        // shows 100.00, and a null amount is formatted as the text "null".
        mBinding.repayTipText.setText(String.format(getResources().getString(R.string.repay_str), payableAmount));

        requestCancelInfo();
    }

    /**
     * 查询结清订单信息
     */
    private void requestCancelInfo() {
        if (!TextUtils.isEmpty(orderId)) {
            HttpManager
                    .getApi()
                    .cancelOrderInfo(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber(mActivity) {
                        @Override
                        protected void onSuccess(Object result) {
                            // The generic part of this cast is unchecked, so a payload of the
                            // wrong type only fails once getMap's result is used.
                            showCancelInfo((MapResult<CancelOrderVo>) result);
                        }

                        /**
                         * 显示还款信息
                         */
                        protected void showCancelInfo(MapResult<CancelOrderVo> map) {
                            cancelInfo = map.getMap();
                            mBinding.setCancelOrder(cancelInfo);
                            // The total shown is the payableAmount passed in the arguments, not a
                            // value from the response.
                            mBinding.totalMoneyText.setText(payableAmount);
                        }
                    });
        }
    }

    /**
     * 是否被屏蔽
     */
    private void checkBlockStatus() {
        HttpManager
                .getApi()
                .isBlock(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object result) {
                        showBlockResult((BaseVo) result);
                    }

                    /**
                     * 显示被屏蔽结果
                     */
                    protected void showBlockResult(BaseVo vo) {
                        if (vo.getCode().equals("0")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_name", "PayWebFragment");
                            bundle.putString("url", Constants.BAO_FOO_PAY_URL + "orderId=" + orderId + "&type=1");
                            startActivity(ContainerFullActivity.class, bundle);
                        } else {
                            ToastUtils.showToast(vo.getMessage());
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // 结清订单
                if (!TextUtils.isEmpty(orderId)) {
                    showPayDialog();
                }
                break;
            case R.id.img_wenhao:
                // Shows the bank_list string resource in a message dialog.
                DialogUtils.showMessage(mActivity, getString(R.string.bank_list));
                break;
            case R.id.layout_fast_repay:
                // Both backgrounds change together so that only one option looks selected, and
                // payType records the same choice for the handler.
                mBinding.fastRepayButton.setBackgroundResource(R.drawable.shape_repay_btn_on);
                mBinding.bankRepayButton.setBackgroundResource(R.drawable.shape_repay_btn_off);

                payType = 0;
                break;
            case R.id.layout_bank_repay:
                mBinding.bankRepayButton.setBackgroundResource(R.drawable.shape_repay_btn_on);
                mBinding.fastRepayButton.setBackgroundResource(R.drawable.shape_repay_btn_off);

                payType = 1;
                break;
        }
    }

    /**
     * 显示支付弹出框
     */
    private void showPayDialog() {
        new PayDialog().setCallBack(new PayDialog.OnPayCallBack() {
            @Override
            public void onSuccess(String payPwd) {
                // The result goes through mHandler rather than being handled in the callback, so
                // handleMessage reads payType at the moment it handles the message.
                Message message = new Message();
                // handleMessage acts only on what value 1.
                message.what = 1;
                message.obj = payPwd;
                mHandler.sendMessage(message);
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
     * 密码验证通过后按支付类型处理
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // payType starts at 0, so quick payment is used unless the bank option was
                    // tapped.
                    if (payType == 0) {
                        requestBaofooPay((String) msg.obj);
                    } else if (payType == 1) {
                        Bundle bundle = new Bundle();
                        bundle.putString("status", status);
                        bundle.putString("payableAmount", payableAmount);
                        bundle.putString("userId", userId);
                        bundle.putString("repaymentId", repaymentId);
                        bundle.putString("page_name", "OneRepaymentFragment");
                        // Unlike the quick-pay branch, this leaves the current activity open; it
                        // closes later if an OnPaySuccessEvent arrives.
                        startActivity(ContainerFullActivity.class, bundle);
                    }
                    break;
            }
        }
    };

    /**
     * 请求宝付支付
     */
    private void requestBaofooPay(String payPwd) {
        HttpManager
                .getApi()
                .baofooPay(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object result) {
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "一键还款");
                        bundle.putString("page_name", "FragmentRepaySuccess");
                        // Finishing right after starting the result page keeps back navigation
                        // from returning to this screen.
                        startActivity(ContainerFullActivity.class, bundle);
                        mActivity.finish();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in loadData so a recreated view does not register the same
        // instance twice.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付成功回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccessEvent(OnPaySuccessEvent event) {
        // Closes the whole host activity on any pay-success event received while registered.
        mActivity.finish();
    }
}
