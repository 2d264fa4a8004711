/*
 * Sends an SMS code to the saved phone number. Once the server accepts the typed code, it swaps
 * this page for the password-setting step in the same container. getSmsCode disables a text view
 * until the request answers, then starts a countdown of 60 on success or re-enables it on failure.
 * checkSmsCode picks the next page from this page's own page_name argument.
 */
package com.dw.xlj.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentPwdSmsBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.WidgetUtils;

/**
 * 短信验证 for a forgotten password of the phone number saved as "userPhone". Served under the
 * route PwdSmsFragment (login password, then SetPwdFragment) and PayPwdSmsFragment (pay password,
 * then SetPayPwdFragment); the next page takes this page's place and arguments.
 */
public class PwdSmsFragment extends BaseFragment<FragmentPwdSmsBinding> implements View.OnClickListener {
    private String userPhone;

    @Override
    protected int setContentView() {
        return R.layout.fragment_pwd_sms;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        userPhone = SpUtils.getString("userPhone");
        mBinding.tvPhone.setText(userPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                mActivity.finish();
                break;
            case R.id.tv_get_code:
                getSmsCode();
                break;
            case R.id.btn_next:
                checkSmsCode();
                break;
        }
    }

    private void getSmsCode() {
        // The view is disabled before the request, and only the failure path re-enables it.
        mBinding.tvForgetPwd.setEnabled(false);
        // This flow sends code type "1", where RegisterFragment sends "0".
        HttpManager.getApi().getSmsCode(userPhone, "1")
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        WidgetUtils.startCountDown(mBinding.tvForgetPwd, 60);
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        mBinding.tvForgetPwd.setEnabled(true);
                    }
                });
    }

    private void checkSmsCode() {
        String code = mBinding.etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
            return;
        }
        HttpManager.getApi().checkSmsCode(userPhone, code)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        // getArguments() must not be null here. The route name decides the branch:
                        // "PayPwdSmsFragment" leads to SetPayPwdFragment, and anything else leads
                        // to SetPwdFragment.
                        boolean payPwd = TextUtils.equals("PayPwdSmsFragment", getArguments().getString("page_name"));
                        BaseFragment<?> next = payPwd ? new SetPayPwdFragment() : new SetPwdFragment();
                        // The same Bundle is handed on, so the next page sees extras such as type
                        // and page_title.
                        next.setArguments(getArguments());
                        // replace removes this page from R.id.container. No back stack entry is
                        // added, so back leaves the host instead of returning here.
                        mActivity.getSupportFragmentManager().beginTransaction().replace(R.id.container, next).commit();
                    }
                });
    }
}
