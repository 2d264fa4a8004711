/*
 * Signs in with the phone number saved under "userPhone" and the typed password. On success it
 * stores the returned token under "token", posts OnLoginedEvent and closes the host. The
 * forgot-password link opens PwdSmsFragment in a ContainerActivity for the same saved number and
 * closes this screen.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentLoginBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 密码登录: signs in the phone number saved as "userPhone" with its login password.
 */
public class LoginFragment extends BaseFragment<FragmentLoginBinding> implements View.OnClickListener {
    /**
     * Read once in loadData and reused for the request, so the number shown and the number sent
     * always match.
     */
    private String userPhone;

    @Override
    protected int setContentView() {
        return R.layout.fragment_login;
    }

    @Override
    protected void loadData() {
        mBinding.setLoginFragment(this);
        userPhone = SpUtils.getString("userPhone");
        mBinding.tvPhone.setText(userPhone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                mActivity.finish();
                break;
            case R.id.tv_login://忘记密码
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回密码");
                // type 1 and the route name reach the next page as its arguments. This page is
                // finished, so going back does not return to it.
                bundle.putInt("type", 1);
                bundle.putString("page_name", "PwdSmsFragment");
                startActivity(ContainerActivity.class, bundle);
                mActivity.finish();
                break;
            case R.id.tv_submit:
                login();
                break;
        }
    }

    private void login() {
        String pwd = mBinding.etPwd.getText().toString();
        // The password is not trimmed: spaces count as characters and are sent as typed.
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请输入登录密码");
            return;
        }
        HttpManager.getApi().login(userPhone, pwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        // The token is stored before the event is posted, so any screen reacting
                        // to the login can already read it.
                        SpUtils.putString("token", result.get("token"));
                        EventBus.getDefault().post(new OnLoginedEvent());
                        mActivity.finish();
                    }
                });
    }
}
