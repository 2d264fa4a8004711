/*
 * Settings screen with entries for changing the login password, setting or changing the payment
 * password, and logging out. Each onResume fetches the payment password status, which decides both
 * the row label and the mode SetPayPwdFragment opens in. It listens for OnGetPwdOkEvent from
 * loadData until onDestroyView and closes its activity when a login password reset completes.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSettingsBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnGetPwdOkEvent;
import com.dw.xlj.ui.activity.ContainerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements View.OnClickListener {
    /**
     * Status string from the server. It is null until the first non-empty response, and "0" means
     * no payment password is set yet.
     */
    private String payPwdStatus;

    @Override
    protected int setContentView() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void loadData() {
        // This registration is undone in onDestroyView.
        EventBus.getDefault().register(this);
        mBinding.setFragment(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_login_pwd:
                Bundle args = new Bundle();
                args.putString("page_title", "修改登录密码");
                args.putString("page_name", "ChangePwdFragment");
                startActivity(ContainerActivity.class, args);
                break;
            case R.id.ll_pay_pwd:
                // Taps are ignored until the status has loaded. The status must parse as an
                // integer: "0" opens set mode (type 0), and "1" opens change mode.
                if (!TextUtils.isEmpty(payPwdStatus)) {
                    Bundle arguments = new Bundle();
                    if (TextUtils.equals("0", payPwdStatus)) {
                        arguments.putString("page_title", "设置交易密码");
                    } else {
                        arguments.putString("page_title", "修改交易密码");
                    }
                    arguments.putInt("type", Integer.parseInt(payPwdStatus));
                    arguments.putString("page_name", SetPayPwdFragment.class.getSimpleName());
                    startActivity(ContainerActivity.class, arguments);
                }
                break;
            case R.id.btn_logout:
                App.mApp.logOut();
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetched again on every resume, so returning from SetPayPwdFragment shows the updated
        // label.
        loadPayPwdStatus();
    }

    private void loadPayPwdStatus() {
        HttpManager.getApi().getPayPwdStatus()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<String>(mActivity) {
                    @Override
                    protected void onSuccess(String data) {
                        // An empty response leaves the previous status and label unchanged.
                        if (!TextUtils.isEmpty(data)) {
                            payPwdStatus = data;
                            if (TextUtils.equals("0", payPwdStatus)) {
                                mBinding.tvPay.setText("设置");
                            } else {
                                mBinding.tvPay.setText("修改");
                            }
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPwdOkEvent(OnGetPwdOkEvent event) {
        mActivity.finish();
    }
}
