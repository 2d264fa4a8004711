/*
 * Lets the user choose a new login password for the phone number saved under "userPhone" and
 * submits it to the password endpoint. A text watcher keeps the clear icon and the submit view in
 * step with whether the field has text. On success the local config is cleared, a success page
 * opens with the incoming "type" passed along, and OnGetPwdOkEvent is posted before this activity
 * closes.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSetPwdBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnGetPwdOkEvent;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.widgets.FreeTextWatcher;

import org.greenrobot.eventbus.EventBus;

public class SetPwdFragment extends BaseFragment<FragmentSetPwdBinding> implements View.OnClickListener {
    @Override
    protected int setContentView() {
        return R.layout.fragment_set_pwd;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        bindInputWatcher();
    }

    private void bindInputWatcher() {
        mBinding.etPwd.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String content) {
                // Submit is enabled only for non-empty text, so the empty check in resetPassword
                // is a second guard.
                Utils.setVisibleIfNotEmpty(mBinding.ivClose, content);
                if (!TextUtils.isEmpty(content)) {
                    mBinding.tvSubmit.setEnabled(true);
                } else {
                    mBinding.tvSubmit.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                // Emptying the field fires the watcher again, which disables submit.
                mBinding.etPwd.setText("");
                break;
            case R.id.btn_next:
                resetPassword();
                break;
        }
    }

    private void resetPassword() {
        String telephone = SpUtils.getString("userPhone");
        String newPwd = mBinding.etPwd.getText().toString();
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("请设置登录密码");
        } else {
            HttpManager.getApi().getPassword(telephone, newPwd)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber<Object>(mActivity) {
                        @Override
                        protected void onSuccess(Object o) {
                            App.mApp.clearLocalConfig();//需要重新登录
                            Bundle arguments = new Bundle();
                            arguments.putString("page_title", "找回登录密码成功");
                            arguments.putString("page_name", "SetPwdSuccessFragment");
                            // type is copied only when arguments exist; without it,
                            // SuccessFragment reads 0 and does not open the login page on exit.
                            Bundle prevArguments = getArguments();
                            if (prevArguments != null){
                                arguments.putInt("type", prevArguments.getInt("type"));
                            }
                            startActivity(ContainerFullActivity.class, arguments);
                            // Listeners such as SettingsFragment close their own screens on this
                            // event.
                            EventBus.getDefault().post(new OnGetPwdOkEvent());
                            mActivity.finish();
                        }
                    });
        }
    }
}
