/*
 * Asks for a phone number and asks the server whether it is registered. A registered number opens
 * the login page and an unregistered one opens the register page. A saved number from SpUtils
 * "userPhone" prefills the field, and each number the server answers for is saved back under that
 * key. The fragment registers with EventBus in loadData and unregisters in onDestroyView. An
 * OnLoginedEvent posted in between closes the hosting activity.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentCheckPhoneBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.widgets.FreeTextWatcher;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 输入手机号码
 */
public class CheckPhoneFragment extends BaseFragment<FragmentCheckPhoneBinding> implements View.OnClickListener {
    /**
     * The number last loaded from storage or read from the field on a next tap; checkPhone sends
     * it and the success handler saves it.
     */
    private String userPhone;

    @Override
    protected int setContentView() {
        return R.layout.fragment_check_phone;
    }

    @Override
    protected void loadData() {
        //订阅
        EventBus.getDefault().register(this);
        mBinding.setFragment(this);
        // The watcher is attached before loadSavedPhone fills the field, so the prefill also
        // passes through it.
        bindPhoneWatcher();
        loadSavedPhone();
    }

    private void bindPhoneWatcher() {
        mBinding.etPhone.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                Utils.setVisibleIfNotEmpty(mBinding.ivClear, s);
                // Any length of 11 or more enables the button; a 12-character entry passes too.
                if (!TextUtils.isEmpty(s) && s.length() >= 11) {
                    mBinding.btnNext.setEnabled(true);
                } else {
                    mBinding.btnNext.setEnabled(false);
                }
            }
        });
    }

    private void loadSavedPhone() {
        userPhone = SpUtils.getString("userPhone");
        // A saved value shorter than 11 characters is not shown, and the button stays disabled.
        if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 11) {
            mBinding.etPhone.setText(userPhone);
            Utils.setVisibleIfNotEmpty(mBinding.ivClear, userPhone);
            mBinding.btnNext.setEnabled(true);
        } else {
            mBinding.btnNext.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                userPhone = mBinding.etPhone.getText().toString();

                // Checked again on click, because the field may have changed since the watcher
                // last ran.
                if (!TextUtils.isEmpty(userPhone) && userPhone.length() >= 11) {
                    checkPhone();
                } else {
                    ToastUtils.showToast("请输入正确的手机号");
                }
                break;
            case R.id.iv_clear:
                mBinding.etPhone.setText("");
                break;
            default:
                break;
        }

    }


    /**
     * 检验手机号是否是否已经注册
     */
    private void checkPhone() {
        HttpManager.getApi().checkPhone(userPhone) // code:0 = 手机号码未注册，1=手机号注册
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        handleCheckResult(result);
                    }

                    protected void handleCheckResult(Map<String, String> result) {
                        // The number is saved before the code is read, so it is stored even when
                        // the code is empty or unknown.
                        SpUtils.putString("userPhone", userPhone);
                        String code = result.get("code");
                        //0 = 未注册状态，1=已注册状态
                        if (TextUtils.isEmpty(code)) {
                            return;
                        }
                        if (TextUtils.equals("0", code)) {

                            gotoRegister();
                        } else if (TextUtils.equals("1", code)) {
                            gotoLogin();
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                    }
                });
    }

    // 已注册状态下操作
    private void gotoLogin() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "登录");
        bundle.putString("page_name", "LoginFragment");
        // This activity stays open under the login page; it closes only when an OnLoginedEvent
        // arrives.
        startActivity(ContainerActivity.class, bundle);
    }

    // 未注册状态下操作
    private void gotoRegister() {
        Bundle bundle = new Bundle();
        bundle.putString("page_title", "注册");
        bundle.putString("page_name", "RegisterFragment");
        startActivity(ContainerActivity.class, bundle);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in loadData. EventBus throws on a second register of the
        // same subscriber, so loadData must not run again without this running first.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, whichever thread posts it, so finish()
     * runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginedEvent(OnLoginedEvent event) {
        mActivity.finish();
    }
}
