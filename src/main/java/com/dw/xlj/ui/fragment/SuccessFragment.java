/*
 * Shared result page whose text and confirm action are chosen by the "page_name" argument:
 * operator verification, login password reset, order submission or repayment. Arguments are read
 * once in loadData, before the content is filled. The toolbar back icon, the system back key and
 * the reset case of the confirm button all go through backToLogin, which opens the login page only
 * when "type" is 1 and always closes this activity.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSuccessBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.interfaces.OnOperatorOkEvent;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public class SuccessFragment extends BaseFragment<FragmentSuccessBinding> implements View.OnClickListener {
    /**
     * Both stay null when no arguments are passed; in that case no page content is set and the
     * confirm button does nothing.
     */
    private String pageName, orderId;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.layoutToolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_success;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        initArguments();
        initPageContent();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            pageName = arguments.getString("page_name");
            String title = arguments.getString("page_title");
            orderId = arguments.getString("orderId");
            // The toolbar's back action is routed to backToLogin instead of a plain finish.
            mTitle.setTitle(title, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    backToLogin();
                }
            });
        }
    }

    private void initPageContent() {
        // Unrecognized names leave the layout's default text in place.
        if (!TextUtils.isEmpty(pageName)) {
            if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
                mBinding.tvTitle.setText("恭喜你！运营商认证已完成");
            } else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
                mBinding.tvTitle.setText("找回登录密码成功");
                // Only the reset case prompts for a new login here.
                ToastUtils.showToast("请重新登录");
            } else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
                mBinding.btnConfirm.setText("查看回收进度");
                mBinding.tvTitle.setText("订单提交成功");
                mBinding.tvMessage.setVisibility(View.VISIBLE);
                mBinding.tvMessage.setText(getString(R.string.submit_order_success));
            } else if (TextUtils.equals(pageName, "FragmentRepaySuccess")) {//还款成功
                mBinding.btnConfirm.setText("确定");
                mBinding.tvTitle.setText("恭喜你！交易成功");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // TextUtils.equals accepts null, so a null pageName matches no branch.
                if (TextUtils.equals(pageName, "OperatorSuccessFragment")) {
                    EventBus.getDefault().post(new OnOperatorOkEvent());
                    mActivity.finish();
                } else if (TextUtils.equals(pageName, "SetPwdSuccessFragment")) {
                    backToLogin();
                } else if (TextUtils.equals(pageName, "SubmitOrderSuccessFragment")) {
                    Bundle arguments = new Bundle();
                    // orderId is forwarded as received and is null if the caller did not pass one.
                    arguments.putString("orderId", orderId);
                    arguments.putString("page_title", "订单详情");
                    arguments.putString("page_name", "OrderDetailFragment");
                    startActivity(ContainerActivity.class, arguments);
                    mActivity.finish();
                } else if (TextUtils.equals(pageName, "FragmentRepaySuccess")){
                    mActivity.finish();
                }
                break;
        }
    }

    private void backToLogin() {
        Bundle prevArguments = getArguments();
        if (prevArguments != null) {
            // getInt returns 0 when "type" is absent. Example: SetPwdFragment forwards type 1, so
            // the login page opens before finish; with type 0 or no type, the page only finishes.
            int type = prevArguments.getInt("type");
            if (type == 1) {
                Bundle arguments = new Bundle();
                arguments.putString("page_title", "登录");
                arguments.putString("page_name", "LoginFragment");
                startActivity(ContainerActivity.class, arguments);
            }
        }
        mActivity.finish();
    }

    @Override
    public boolean onBackPressed() {
        backToLogin();
        return true;
    }
}
