/*
 * Collects a courier company and a tracking number for an order and submits them. loadData reads
 * the order id, attaches a text watcher to the tracking-number field and requests logistics info,
 * whose company map fills companyOptions. Two flags decide whether the confirm button is enabled:
 * expressNoFilled, set by the watcher, and companySelected, set by the picker. Tapping the company
 * row opens an options dialog over companyOptions. Submitting re-checks both inputs and sends the
 * order id, the trimmed number and the chosen company's key. After success a message dialog
 * appears, and its callback finishes the activity.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentExpressInfoBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.CallBack;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.vo.ExpressVo;
import com.dw.xlj.vo.RadioVo;
import com.dw.xlj.widgets.FreeTextWatcher;
import com.dw.xlj.widgets.OptionsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 物流信息
 */
public class ExpressInfoFragment extends BaseFragment<FragmentExpressInfoBinding> implements View.OnClickListener {

    // 当前订单
    private String orderId;

    // 快递单号是否已填写
    private boolean expressNoFilled;

    // 快递公司是否已选择
    private boolean companySelected;

    // 快递公司列表
    private List<RadioVo> companyOptions = new ArrayList<>();

    // 选中的快递公司
    private int selectedCompanyIndex;

    @Override
    protected int setContentView() {
        return R.layout.fragment_express_info;
    }

    @Override
    protected void loadData() {
        mBinding.setExpressInfoFragment(this);

        loadArguments();
        // The watcher is attached before the request, so the button state follows typing from the
        // start.
        initExpressNoWatcher();
        initLogistics();
    }

    /**
     * 初始化参数
     */
    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            orderId = arguments.getString("orderId");
        }
    }

    /**
     * 输入条件监听
     */
    private void initExpressNoWatcher() {
        mBinding.expressNoEdit.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                if (TextUtils.isEmpty(s)) {
                    // Only an empty field clears the flag; whitespace-only text counts as filled
                    // here, but submitExpress trims it and then rejects it.
                    expressNoFilled = false;
                } else {
                    expressNoFilled = true;
                }
                updateSubmitEnabled();
            }
        });
    }

    /**
     * 设置按钮是否可点击
     */
    private void updateSubmitEnabled() {
        // Both flags must be true; for example, a typed number with no company picked keeps the
        // button disabled.
        if (companySelected && expressNoFilled) {
            mBinding.confirmButton.setEnabled(true);
        } else {
            mBinding.confirmButton.setEnabled(false);
        }
    }

    /**
     * 初始化物流信息
     */
    private void initLogistics() {
        requestLogistics();
    }

    /**
     * 查询物流信息
     */
    private void requestLogistics() {
        if (!TextUtils.isEmpty(orderId)) {
            HttpManager
                    .getApi()
                    .logisticsInfo(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber(mActivity) {
                        @Override
                        protected void onSuccess(Object result) {
                            showExpressInfo((ExpressVo) result);
                        }

                        /**
                         * 展示物流信息
                         */
                        protected void showExpressInfo(ExpressVo expressVo) {
                            mBinding.setExpressVo(expressVo);

                            // Clearing first means a repeated response replaces the list instead
                            // of appending duplicate companies.
                            if (!companyOptions.isEmpty()) {
                                companyOptions.clear();
                            }

                            Map<Integer, String> logisticsCompany = expressVo.getLogisticsCompany();
                            // Map keys become option values and map values become display names,
                            // in the map's key iteration order. selectedCompanyIndex therefore
                            // indexes this list, not the map.
                            for (Integer key : logisticsCompany.keySet()) {
                                companyOptions.add(new RadioVo(logisticsCompany.get(key), key.intValue()));
                            }
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_next:
                // 下一步
                submitExpress();
                break;

            case R.id.tv_express:
                // 快递公司
                if (companyOptions == null || companyOptions.isEmpty()) {
                    return;
                }

                new OptionsDialog<RadioVo>(mActivity)
                        .setOptions(companyOptions)
                        .setSelectedPosition(selectedCompanyIndex)
                        .show(new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                companySelected = true;
                                updateSubmitEnabled();

                                // options1 is the picked row in companyOptions; updating the
                                // button before storing it is harmless because the button state
                                // reads only the flags.
                                selectedCompanyIndex = options1;
                                mBinding.copyText.setText(companyOptions.get(selectedCompanyIndex).getName());
                            }
                        });
                break;
        }
    }

    /**
     * 上传物流单号
     */
    private void submitExpress() {
        if (!TextUtils.isEmpty(orderId)) {
            String expressNo = mBinding.expressNoEdit.getText().toString().trim();
            // Checked again here because whitespace-only text can enable the button yet trims to
            // empty.
            if (TextUtils.isEmpty(expressNo)) {
                ToastUtils.showToast("请输入快递单号");
                return;
            }

            if (!companySelected) {
                ToastUtils.showToast("请选择快递公司");
                return;
            }

            // The server receives the map key stored as the RadioVo value, not the list position.
            int companyId = companyOptions.get(selectedCompanyIndex).getValue();
            HttpManager
                    .getApi()
                    .saveLogistics(orderId, expressNo, companyId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber<Object>(mActivity) {
                        @Override
                        protected void onSuccess(Object result) {
                            // The activity finishes from the dialog's onFinish callback rather
                            // than right after the response.
                            DialogUtils.showMessageDialog(mActivity, "物流信息已提交", false, new CallBack() {
                                @Override
                                public void onFinish() {
                                    mActivity.finish();
                                }
                            });
                        }
                    });
        }
    }
}
