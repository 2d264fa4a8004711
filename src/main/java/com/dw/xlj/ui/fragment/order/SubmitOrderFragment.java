/*
 * Shows the order that would be made for the device in the deviceId argument, and submits it with
 * the note typed in etContent. getSubmitOrderInfo fills the page, including the card name and
 * masked card code. A successful submit posts a LoanEvent, opens the success page with the new
 * orderId and closes this one. The rule and agreement links open WebPageFragment on paths under
 * the configured base URL.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSubmitOrderBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.LoanEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.SubmitVo;
import com.dw.xlj.widgets.FreeTextWatcher;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单: the order that the device of the "deviceId" argument would make, and its submission.
 */
public class SubmitOrderFragment extends BaseFragment<FragmentSubmitOrderBinding> implements View.OnClickListener {
    /**
     * Taken from the arguments and used by both the info request and the submission, so both refer
     * to the same device.
     */
    private String deviceId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_submit_order;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.includedToolbar;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        mTitle.setTitle(true, "提交订单");
        // The fragment must be started with arguments; deviceId is read before loadOrderInfo,
        // which sends it.
        deviceId = getArguments().getString("deviceId");
        mBinding.etContent.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // The counter only reports the raw length (37 characters shows "37/100"), while
                // the submitted note is trimmed.
                mBinding.tvCount.setText(s.length() + "/100");
            }
        });
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        HttpManager.getApi().getSubmitOrderInfo(deviceId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<SubmitVo>(mActivity) {
                    @Override
                    protected void onSuccess(SubmitVo submitVo) {
                        mBinding.setSubmitVo(submitVo);
                        mBinding.tvBankCard.setText(submitVo.getUserCardName() + " " + Utils.maskMiddle(submitVo.getUserCardCode(), 4, 4));
                    }
                });
    }

    private void submitOrder() {
        HttpManager.getApi().submitOrder(deviceId, mBinding.etContent.getText().toString().trim())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        // LoanEvent carries no data; it only tells subscribers that an order was
                        // made.
                        EventBus.getDefault().post(new LoanEvent());
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "提交成功");
                        bundle.putString("page_name", "SubmitOrderSuccessFragment");
                        // Null if the reply has no orderId key.
                        bundle.putString("orderId", result.get("orderId"));
                        startActivity(ContainerFullActivity.class, bundle);
                        mActivity.finish();
                    }
                });
    }

    private void openPage(String title, String path) {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", title);
        bundle.putString("page_name", "WebPageFragment");
        // The path is appended as is, so the base URL must end with a slash for "borrowUser/rule"
        // to form a valid address.
        bundle.putString("url", App.getConfig().getBaseUrl() + path);
        startActivity(ContainerFullActivity.class, bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                // There is no check before submitting; an empty note is sent as an empty string.
                submitOrder();
                break;
            case R.id.tv_rule:
                openPage("回收规则", "borrowUser/rule");
                break;
            case R.id.tv_agreement:
                openPage("回收协议", "borrowUser/agreement");
                break;
        }
    }
}
