/*
 * Runs carrier verification as a loop of checkOperator calls. Each call sends the service
 * password, the SMS code (or an empty one) and the query password. The status in the reply decides
 * the next step: 1 reveals the SMS field and starts a 60-second countdown, 2 reveals the
 * query-password field, and 0 opens the success page and closes this one. Any other status changes
 * nothing. The visibility of the two hidden layouts records which extra inputs the backend has
 * asked for, and next_button requires only those that are visible.
 */
package com.dw.xlj.ui.fragment.info;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOperatorBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.WidgetUtils;

import java.util.Map;

/**
 * 运营商认证 for operatorType AC_OPERATE_TYPE_JXL or AC_OPERATE_TYPE_QCKJ: the stored phone and its service
 * password, then the SMS code or the query password when the backend asks for one. Success opens
 * OperatorSuccessFragment.
 */
public class OperatorFragment extends BaseFragment<FragmentOperatorBinding> implements View.OnClickListener {
    /**
     * Read from the arguments and sent unchanged with every check; null when there are no
     * arguments.
     */
    private String operatorType;
    /**
     * Starts false, so the first tap on show_pwd_icon shows the password in clear and the next tap
     * masks it again.
     */
    private boolean pwdShown;

    @Override
    protected int setContentView() {
        return R.layout.fragment_operator;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected void loadData() {
        mBinding.setOperator(this);
        Bundle args = getArguments();
        operatorType = args != null ? args.getString("operatorType") : null;
        mTitle.setTitleWithBack(true, args != null && args.getString("page_title") != null ? args.getString("page_title") : "运营商");
        // The phone is only displayed, from the value saved under userPhone; checkOperator is
        // never sent a phone number.
        mBinding.phoneText.setText(SpUtils.getString("userPhone"));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                mActivity.finish();
                break;
            case R.id.show_pwd_icon:
                pwdShown = !pwdShown;
                // TYPE_CLASS_TEXT is kept with either variation, so only the masking changes while
                // the field stays a text field.
                mBinding.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT
                        | (pwdShown ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
                // Changing the input type moves the cursor; this puts it back after the last
                // character so typing continues at the end.
                mBinding.pwdEdit.setSelection(mBinding.pwdEdit.getText().length());
                break;
            case R.id.send_code_view:
                // Asking again without a code makes the backend send a new one.
                if (checkPwd()) {
                    check("");
                }
                break;
            case R.id.next_button:
                if (!checkPwd()) {
                    return;
                }
                // While the SMS layout is hidden, an empty code is allowed, so the first tap sends
                // the password alone.
                String code = mBinding.codeEdit.getText().toString().trim();
                if (mBinding.smsCodeLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(code)) {
                    ToastUtils.showToast("请输入验证码");
                } else if (mBinding.queryPwdLayout.getVisibility() == View.VISIBLE
                        && TextUtils.isEmpty(mBinding.queryPwdEdit.getText().toString().trim())) {
                    ToastUtils.showToast("请输入查询密码");
                } else {
                    check(code);
                }
                break;
        }
    }

    private boolean checkPwd() {
        if (TextUtils.isEmpty(mBinding.pwdEdit.getText().toString().trim())) {
            ToastUtils.showToast("请输入服务密码");
            return false;
        }
        return true;
    }

    private void check(String smsCode) {
        // The query password is sent on every call and stays empty until status 2 has revealed its
        // field.
        HttpManager.getApi().checkOperator(operatorType, mBinding.pwdEdit.getText().toString().trim(), smsCode,
                mBinding.queryPwdEdit.getText().toString().trim())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        String status = result.get("status");
                        if ("1".equals(status)) {
                            mBinding.smsCodeLayout.setVisibility(View.VISIBLE);
                            ToastUtils.showToast("验证码已发送");
                            // Disabled so no second code is requested during the 60-second
                            // countdown; another status 1 reply starts the countdown again.
                            mBinding.sendCodeView.setEnabled(false);
                            WidgetUtils.startCountDown(mBinding.sendCodeView, 60);
                        } else if ("2".equals(status)) {
                            mBinding.queryPwdLayout.setVisibility(View.VISIBLE);
                            ToastUtils.showToast("请输入查询密码");
                        } else if ("0".equals(status)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("page_title", "运营商认证");
                            bundle.putString("page_name", "OperatorSuccessFragment");
                            startActivity(ContainerFullActivity.class, bundle);
                            // Finishing here means pressing back on the success page does not
                            // return to this filled-in form.
                            mActivity.finish();
                        }
                    }
                });
    }
}
