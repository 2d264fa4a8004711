/*
 * Registers the phone number saved under "userPhone". The user requests an SMS code, types it with
 * a new login password and ticks the agreement, then register sends the number, code and password
 * to the server. On success it stores the returned token and posts OnLoginedEvent, so the new
 * account is signed in without a separate login. An eye toggle shows or hides the password, and a
 * link switches to LoginFragment.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentRegisterBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.WidgetUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册: the phone number saved as "userPhone" gets an SMS code, and with it and a login password
 * becomes an account that is signed in at once.
 */
public class RegisterFragment extends BaseFragment<FragmentRegisterBinding> implements View.OnClickListener {
    private String userPhone;
    /**
     * false means the password is masked. Each tap on the eye flips it.
     */
    private boolean pwdShown;

    @Override
    protected int setContentView() {
        return R.layout.fragment_register;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        userPhone = SpUtils.getString("userPhone");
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
            case R.id.iv_eye_pwd:
                pwdShown = !pwdShown;
                // HideReturnsTransformationMethod shows the characters plainly, and
                // PasswordTransformationMethod masks them.
                mBinding.etPwd.setTransformationMethod(pwdShown ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                // Puts the cursor back at the end after the switch, so typing continues after the
                // existing text.
                mBinding.etPwd.setSelection(mBinding.etPwd.getText().length());
                break;
            case R.id.tv_login://已有账号？去登录
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "登录");
                bundle.putString("page_name", "LoginFragment");
                startActivity(ContainerActivity.class, bundle);
                mActivity.finish();
                break;
            case R.id.btn_register:
                register();
                break;
        }
    }

    private void getSmsCode() {
        // Disabled until the request answers. Success starts a countdown of 60 on the view, and
        // failure enables it again after the base class's own failure handling.
        mBinding.tvGetCode.setEnabled(false);
        HttpManager.getApi().getSmsCode(userPhone, "0")
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        WidgetUtils.startCountDown(mBinding.tvGetCode, 60);
                    }

                    @Override
                    protected void onFailure(String message) {
                        super.onFailure(message);
                        mBinding.tvGetCode.setEnabled(true);
                    }
                });
    }

    private void register() {
        String code = mBinding.etCode.getText().toString();
        String pwd = mBinding.etPwd.getText().toString();
        // The checks run in a fixed order and stop at the first failure, so only one toast shows.
        // With neither code nor password typed, only the missing code is reported.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast("请输入短信验证码");
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast("请设置登录密码");
        } else if (!mBinding.cbAgree.isChecked()) {
            ToastUtils.showToast("请阅读并同意《用户注册协议》");
        } else {
            // userPhone comes from storage, not from this form, so it has to be saved before this
            // page opens.
            HttpManager.getApi().register(userPhone, code, pwd)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                        @Override
                        protected void onSuccess(Map<String, String> result) {
                            // Same sign-in order as LoginFragment: the token is stored first, then
                            // the event is posted, then the host closes.
                            SpUtils.putString("token", result.get("token"));
                            EventBus.getDefault().post(new OnLoginedEvent());
                            mActivity.finish();
                        }
                    });
        }
    }
}
