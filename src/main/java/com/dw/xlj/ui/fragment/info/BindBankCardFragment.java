/*
 * Binds a bank card through a chain of network calls. On load, the name is filled from the
 * real-name record. Each card number of 16 to 19 characters is looked up by its BIN so the bank
 * name can be shown. Submitting then sends an SMS to the phone, checks the code and only after
 * that binds the card. cardNo() and phone() read the inputs again at every step, so each request
 * carries what the fields hold at that moment.
 */
package com.dw.xlj.ui.fragment.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentBindBankCardBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.WidgetUtils;
import com.dw.xlj.vo.RealNameInfoVo;
import com.dw.xlj.widgets.FreeTextWatcher;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

/**
 * 绑定银行卡: the verified name, the card number with the bank that the backend finds for it, the
 * bank's phone and its SMS code. Once bound, the JumpType goes on to the next missing step.
 */
public class BindBankCardFragment extends BaseFragment<FragmentBindBankCardBinding> implements View.OnClickListener {
    /**
     * Kept only to be passed on in the ActivityTypeEvent after a successful bind; it is null when
     * the fragment has no arguments.
     */
    private String jumpType;

    @Override
    protected int setContentView() {
        return R.layout.fragment_bind_bank_card;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected void loadData() {
        mBinding.setBindBankCardFragment(this);
        Bundle args = getArguments();
        jumpType = args != null ? args.getString("JumpType") : null;
        // A page_title argument replaces the default title; with no arguments, or no such key, the
        // default is used.
        mTitle.setTitleWithBack(true, args != null && args.getString("page_title") != null ? args.getString("page_title") : "绑定银行卡");
        // The name is not typed by the user: it is filled from the real-name record.
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<RealNameInfoVo>(mActivity) {
                    @Override
                    protected void onSuccess(RealNameInfoVo info) {
                        mBinding.nameText.setText(info.getUserName());
                    }
                });
        mBinding.bankCardInput.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Clearing first means a bank name from an earlier number never sits beside an
                // edited one; it stays empty while the length is outside 16 to 19.
                mBinding.bankNameText.setText("");
                // Every in-range change starts its own lookup: typing the 16th, 17th and 18th
                // characters sends three requests.
                if (isCardNo(s)) {
                    findBank(s);
                }
            }
        });
    }

    /**
     * Only the length is checked, not that the characters are digits: a 16-character string
     * passes, while 15 or 20 characters fail.
     */
    private static boolean isCardNo(String s) {
        return s.length() >= 16 && s.length() <= 19;
    }

    private void findBank(final String cardNo) {
        HttpManager.getApi().getCardBin(cardNo)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Map<String, String>>(mActivity) {
                    @Override
                    protected void onSuccess(Map<String, String> result) {
                        // Replies can arrive out of order. A bank name is shown only while the
                        // field still holds the number it was asked for, so a late reply for an
                        // older number never overwrites the current one.
                        if (cardNo.equals(cardNo())) {
                            mBinding.bankNameText.setText(result.get("bankName"));
                        }
                    }
                });
    }

    private String cardNo() {
        return mBinding.bankCardInput.getText().toString().trim();
    }

    private String phone() {
        return mBinding.phoneInput.getText().toString().trim();
    }

    /** Refuses a card number outside 16 to 19 digits and a phone of other than 11. */
    private boolean checkInput() {
        if (!isCardNo(cardNo())) {
            ToastUtils.showToast("请输入正确的银行卡号");
            return false;
        }
        if (phone().length() != 11) {
            ToastUtils.showToast("请输入正确的手机号");
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Submitting does not need a code to have been sent from this page; it needs a valid card,
        // an 11-character phone and a non-empty code field.
        switch (v.getId()) {
            case R.id.send_code_text:
                if (checkInput()) {
                    sendCode();
                }
                break;
            case R.id.submit_text:
                if (!checkInput()) {
                    return;
                }
                if (TextUtils.isEmpty(mBinding.smsCodeInput.getText().toString().trim())) {
                    ToastUtils.showToast("请输入验证码");
                    return;
                }
                checkCode();
                break;
        }
    }

    private void sendCode() {
        // Disabled before the request so repeated taps send nothing more. On failure it is enabled
        // again; on success, the 60-second countdown takes over the view.
        mBinding.sendCodeText.setEnabled(false);
        HttpManager.getApi().sendBindCardSms(cardNo(), phone())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("验证码已发送");
                        WidgetUtils.startCountDown(mBinding.sendCodeText, 60);
                    }

                    @Override
                    protected void onFailure(String message) {
                        // The base failure handling still runs first; re-enabling then lets the
                        // user retry.
                        super.onFailure(message);
                        mBinding.sendCodeText.setEnabled(true);
                    }
                });
    }

    private void checkCode() {
        // The code is checked against the phone alone; the card number is sent only in bindCard.
        HttpManager.getApi().checkBindCardSms(phone(), mBinding.smsCodeInput.getText().toString().trim())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        // Binding is chained here so it runs only once the code has passed; a
                        // failed check leaves the page unchanged.
                        bindCard();
                    }
                });
    }

    private void bindCard() {
        // Card and phone are read again here, so edits made after the code was sent are what gets
        // bound.
        HttpManager.getApi().bindBankCard(cardNo(), phone())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        ToastUtils.showToast("绑定成功");
                        // As RealNameFragment does: EventController opens the next missing step,
                        // or goes on by the JumpType when none is left.
                        EventBus.getDefault().post(new ActivityTypeEvent(mActivity, jumpType, "0"));
                        // The event is posted before finishing, so the next step is decided while
                        // this activity still exists.
                        mActivity.finish();
                    }
                });
    }
}
