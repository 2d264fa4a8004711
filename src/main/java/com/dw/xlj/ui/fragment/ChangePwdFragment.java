/*
 * Lets the user change the login password. Two watchers track whether the old and new fields hold
 * text, toggle their clear icons and enable tvActionTop only when both are filled. submitChange
 * checks the fields again and sends both values to the server. On success the login page opens and
 * this activity finishes. The forgotten-password tap opens the SMS reset page instead.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentChangePwdBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.widgets.FreeTextWatcher;

/**
 * @description 修改登录密码
 */
public class ChangePwdFragment extends BaseFragment<FragmentChangePwdBinding> implements View.OnClickListener {
    /**
     * True while the new-password field is non-empty; kept by its watcher.
     */
    private boolean newPwdFilled;
    /**
     * True while the old-password field is non-empty; kept by its watcher.
     */
    private boolean oldPwdFilled;

    @Override
    protected int setContentView() {
        return R.layout.fragment_change_pwd;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        bindTextWatchers();
    }

    private void bindTextWatchers() {
        mBinding.etOldPwd.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // The old-password field toggles ivActionSecond, while the new-password field
                // toggles ivActionFirst.
                Utils.setVisibleIfNotEmpty(mBinding.ivActionSecond, s);
                if (!TextUtils.isEmpty(s)) {
                    oldPwdFilled = true;
                } else {
                    oldPwdFilled = false;
                }
                updateSubmitButton();
            }
        });

        mBinding.etNewPwd.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                Utils.setVisibleIfNotEmpty(mBinding.ivActionFirst, s);
                if (!TextUtils.isEmpty(s)) {
                    newPwdFilled = true;
                } else {
                    newPwdFilled = false;
                }
                updateSubmitButton();
            }
        });
    }


    private void updateSubmitButton() {
        // Both flags are needed, and either watcher re-evaluates them on every edit.
        if (newPwdFilled && oldPwdFilled) {
            mBinding.tvActionTop.setEnabled(true);
        } else {
            mBinding.tvActionTop.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                submitChange();
                break;
            case R.id.iv_old_clear:
                // Clearing fires the watcher, which sets the flag false and disables the button.
                mBinding.etOldPwd.setText("");
                break;
            case R.id.iv_new_clear:
                mBinding.etNewPwd.setText("");
                break;
            case R.id.v_forget_pwd:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "找回密码");
                // Opens PwdSmsFragment with type 1. This activity is then finished, so Back from
                // the reset page does not return here.
                bundle.putInt("type", 1);
                bundle.putString("page_name", "PwdSmsFragment");
                startActivity(ContainerActivity.class, bundle);

                mActivity.finish();
                break;

        }
    }


    /**
     * 提交修改
     */
    private void submitChange() {
        final String oldPwd = mBinding.etOldPwd.getText().toString();
        final String newPwd = mBinding.etNewPwd.getText().toString();
        // Empty fields are rejected before any request; no other rule, such as length or a match
        // with the old password, is checked here.
        if (TextUtils.isEmpty(oldPwd)) {
            ToastUtils.showToast("请输入旧密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            ToastUtils.showToast("请输入新密码");
            return;
        }

        // Sends a fixed "1" first, then the old and new passwords. Only onSuccess is overridden,
        // so failures take HttpSubscriber's default handling.
        HttpManager.getApi().updatePassWord("1", oldPwd, newPwd)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.showToast("密码修改成功，请重新登录");

                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "登录");
                        bundle.putString("page_name", "LoginFragment");
                        // The user must log in again, so the login page opens and this activity is
                        // finished.
                        startActivity(ContainerActivity.class, bundle);
                        mActivity.finish();
                    }
                });
    }

}
