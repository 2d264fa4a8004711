/*
 * Runs the repayment or renewal payment screen. It takes the amount and repayment ids from the
 * fragment arguments and loads the user's bound cards over HTTP. The user picks or adds a card,
 * requests an SMS code, then submits. The SMS reply stores chargeId, which submitPayment sends
 * with the typed code. Submit is enabled only with a six-character code and a checked agreement,
 * and a Handler runs a 60-second resend countdown on the code button. A successful payment posts
 * EventBus events and opens MainActivity.
 */
package com.dw.xlj.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CompoundButton;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOneRepaymentBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.ChangeTabMainEvent;
import com.dw.xlj.even.RepaymentEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.AddBankCardVo;
import com.dw.xlj.vo.BankVo;
import com.dw.xlj.widgets.FreeTextWatcher;
import com.dw.xlj.widgets.ProgressDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 还款支付
 */
public class OneRepaymentFragment extends BaseFragment<FragmentOneRepaymentBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * "1" shows and pays payableAmount, and any other non-null value pays penaltyAmount. Only "2"
     * changes the success toast to the renewal text.
     */
    private String status; //支付状态
    private String userId;
    /**
     * onClick checks this before calling submitPayment. It becomes true only after a successful
     * SMS request and is reset on every returned card.
     */
    private boolean smsSent = false;
    /**
     * "2" makes the code button require bankCardBindNo and send type "2". Any other value requires
     * cardNo and sends type "1".
     */
    private String selectType = "2";
    private String cardNo;
    private String bankPhone;
    private BankVo bankVo;
    private String payableAmount, penaltyAmount;//应还金额，逾期费用
    private String repaymentId;
    /**
     * Copied from payableAmount or penaltyAmount in loadData. It stays null when the arguments or
     * status are missing, and is then sent as null to every request.
     */
    private String amount;//支付金额
    /**
     * Chooses the page the card row opens: the add-card page (request 200) when false, the card
     * list (request 201) when true.
     */
    private boolean hasBankCard;//是否有银行卡
    private boolean codeValid,agreementChecked;//验证码有效，是否选中协议
    /**
     * Taken from the CHARGE_ID of the SMS reply and sent with the payment, so the code is paired
     * with that request.
     */
    private String chargeId;
    /**
     * Defaults to the last card of the fetched list and is replaced by the value the card-list
     * page returns.
     */
    private String bankCardBindNo;//绑定银行卡的id
    /**
     * Message id handled by mHandler. countdownSeconds holds the seconds still shown on the code
     * button.
     */
    private static final int COUNTDOWN_MSG = 1;//倒计时
    private int countdownSeconds;
    /**
     * A new dialog is created on each submit, and both payment callbacks dismiss it.
     */
    private ProgressDialog progressDialog;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_one_repayment;
    }

    @Override
    protected void loadData() {
        // Exposes this fragment to the data-binding layout through its fragment variable.
        mBinding.setFragment(this);
        mTitle.showTitle(true, "快捷支付");
        // Reset on each load, so submit is refused until a code has been sent during this visit.
        smsSent = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("status");
            userId = bundle.getString("userId");
            penaltyAmount = bundle.getString("penaltyAmount");//逾期费用
            repaymentId = bundle.getString("repaymentId");
            payableAmount = bundle.getString("payableAmount");//应还金额
            // With no status, the amount text and amount stay unset. Example: status "1" with
            // payableAmount "500" shows "500元" and pays 500, while status "2" pays penaltyAmount
            // instead.
            if (null != status) {
                if (status.equals("1")) {
                   mBinding.tvRepaymentAmount.setText(payableAmount+"元");
                   amount = payableAmount;
                }else {
                    mBinding.tvRepaymentAmount.setText(penaltyAmount+"元");
                    amount = penaltyAmount;
                }
            }
        }
        mBinding.swipeRefresh.setOnRefreshListener(this);
        // Posting defers the first refresh until the view is laid out, so the spinner shows while
        // the initial card list loads.
        mBinding.swipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mBinding.swipeRefresh.setRefreshing(true);
                onRefresh();
            }
        });
        bindInputListeners();
        //点击发送验证码
        mBinding.tvVerification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled and greyed at once to block double taps. Each blank-input
                // branch below, and each request failure, restores the blue, clickable state.
                mBinding.tvVerification.setClickable(false);
                mBinding.tvVerification.setBackgroundColor(Color.parseColor("#dedede"));
                //需要判断是否需要绑定银行卡，通过选择方式手输
                if (selectType.equals("2")){
                    //已绑定银行卡列表选择
                    if(Utils.isBlank(bankCardBindNo)){
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
                        mBinding.tvVerification.setClickable(true);
                        ToastUtils.showToast("请先选择银行卡");
                    }else {
                        sendSmsCode("2");
                    }
                }else {
                    //自行输入银行卡信息
                    if (Utils.isBlank(cardNo)){
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
                        mBinding.tvVerification.setClickable(true);
                        ToastUtils.showToast("请先选择银行卡");
                    }else {
                        sendSmsCode("1");
                    }
                }
            }
        });
    }

    private void bindInputListeners() {
        mBinding.etVerificationCode.addTextChangedListener(new FreeTextWatcher() {
            @Override
            public void onTextChange(String s) {
                // Only an exact length of 6 counts, so 5 or 7 characters disable submit.
                if (s.length() == 6) {
                    codeValid = true;
                } else {
                    codeValid = false;
                }
                updateSubmitEnabled();
            }
        });

        mBinding.checkPayAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    agreementChecked = true;
                } else {
                    agreementChecked = false;
                }
                updateSubmitEnabled();
            }
        });
    }

    /**
     * 根据是有验证码输入，和是否选中协议是否需要验证码和协议，来判断是否能申请
     */
    private void updateSubmitEnabled() {
        // Both flags must be true. Each listener updates its own flag before calling this.
        if (codeValid&&agreementChecked){
            mBinding.tvRepaymentAction.setEnabled(true);
        }
        else {
            mBinding.tvRepaymentAction.setEnabled(false);
        }
    }
    /**
     * 刷新数据，获取是否绑定银行卡
     */
    private void loadBankList() {
        // The refresh spinner is stopped in both the success and the failure callback.
        HttpManager.getApi().getBankList(userId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object result) {
                        handleBankList(((BankVo)result));
                    }

                    protected void handleBankList(BankVo bank){
                        mBinding.swipeRefresh.setRefreshing(false);
                        // The whole result is kept so it can be handed to the card-list page as a
                        // Parcelable.
                        bankVo = bank;
                        //判断有没有绑定银行卡
                        if (bank != null) {
                            //只取最后一张
                            if (bank.getList() != null && bank.getList().size() > 0) {
                                // The last entry is treated as the default card: its bind id,
                                // number and phone fill both the fields and the visible row.
                                bankCardBindNo = bank.getList().get(bank.getList().size()-1).getBank_card_bind_no();
                                mBinding.tvPayAction.setText(bank.getList().get(bank.getList().size()-1).getCard_no());
                                mBinding.tvUserPhone.setText(bank.getList().get(bank.getList().size()-1).getBank_phone());
                                bankPhone = bank.getList().get(bank.getList().size()-1).getBank_phone();
                                cardNo = bank.getList().get(bank.getList().size()-1).getCard_no();
                                hasBankCard = true;
                            }
                        }else{
                            // Only a null result sets this false. A non-null result with an empty
                            // list leaves the flag and the card fields unchanged.
                            hasBankCard = false;
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        mBinding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 验证通过申请绑定
     */
    private void requestAddBank(String token, String mobilePhone) {
        HttpManager.getApi().getAddBank(repaymentId, amount, userId, token, mobilePhone)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(Object result) {
                        handleAddBankResult(((AddBankCardVo)result));
                    }

                    protected void handleAddBankResult(AddBankCardVo vo) {
                        ToastUtils.showToast("验证码已发送");
                        smsSent = true;
                        startCountdown(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        ToastUtils.showToast(msg);
                        mBinding.tvVerification.setClickable(true);
                    }
                });
    }

    /**
     * 拉卡拉获取短信验证码
     */
    private void requestLakalaSms() {
        HttpManager.getApi().getLakalaSend(chargeId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object result) {
                        ToastUtils.showToast("验证码已发送");
                        smsSent = true;
                        startCountdown(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
                        mBinding.tvVerification.setClickable(true);
                    }
                });
    }

    /**
     * 获取验证码倒计时
     */
    private void startCountdown(boolean enable) {
        // Set to 60 on both branches. true starts the tick chain, and false restores the idle
        // button text and colour.
        countdownSeconds = 60;
        if (enable) {
            // The first tick fires at once and shows "60秒".
            mHandler.sendEmptyMessage(COUNTDOWN_MSG);
            mBinding.tvVerification.setClickable(false);
            mBinding.tvVerification.setBackgroundColor(Color.parseColor("#dedede"));
        } else {
            mBinding.tvVerification.setText("获取验证码");
            mBinding.tvVerification.setClickable(true);
            mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
        }
    }

    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
     * fragment.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case COUNTDOWN_MSG:
                    // Each tick shows the current value, then decrements. The button therefore
                    // reads 60 down to 1, one second apart, and the tick after "1秒" calls
                    // startCountdown(false), which restores the button.
                    if (countdownSeconds > 0) {
                        mBinding.tvVerification.setClickable(false);
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#dedede"));
                        mBinding.tvVerification.setText(countdownSeconds + "秒");
                        mHandler.sendEmptyMessageDelayed(COUNTDOWN_MSG, 1000);
                        countdownSeconds--;
                    } else {
                        startCountdown(false);
                    }
                    break;
            }
        }
    };

    /**
     * 执行还款支付
     */
    private void submitPayment(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.showLoading(getActivity(), "正在支付中...", true);
        // chargeId and the typed code must come from the same SMS request. onActivityResult
        // clears smsSent when the card changes, so a code for the old card is never submitted.
        HttpManager.getApi().getRepayumentPay(chargeId,status,repaymentId,amount,mBinding.etVerificationCode.getText().toString())
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {

                    @Override
                    protected void onSuccess(Object result) {
                        progressDialog.dismissLoading();
                        mBinding.swipeRefresh.setRefreshing(false);
                        // "2" is a renewal and any other status a repayment; only the toast text
                        // differs.
                        if (status.equals("2")){
                            ToastUtils.showToast("续期成功");
                        }else {
                            ToastUtils.showToast("还款成功");
                        }
                        // Posts a tab-change event with 2 and a RepaymentEvent with 1 to
                        // subscribers, then starts MainActivity.
                        EventBus.getDefault().post(new ChangeTabMainEvent(2));
                        EventBus.getDefault().post(new RepaymentEvent(1));
                        Intent intent = new Intent(getActivity(),MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        ToastUtils.showToast(msg);
                        // smsSent, chargeId and the typed code are left as they were, so the user
                        // can retry with the same code.
                        progressDialog.dismissLoading();
                    }
                });
    }

    /**
     * 选择银行卡后获取短信验证码
     * */
    private void sendSmsCode(String type){
        // Sends both cardNo and bankCardBindNo whatever the type. A failure restores the code
        // button without starting the countdown.
        HttpManager.getApi().repmentSmsMessage(type,userId,repaymentId,amount,cardNo,bankPhone,bankCardBindNo)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(Object result) {
                        handleSmsSent(((AddBankCardVo)result));
                    }

                    protected void handleSmsSent(AddBankCardVo addBankCardVo) {
                        ToastUtils.showToast("验证码已发送");
                        // Replaced on each successful send, so the payment always uses the request
                        // behind the latest code.
                        chargeId = addBankCardVo.getMap().getCHARGE_ID();
                        smsSent = true;
                        startCountdown(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
                        mBinding.tvVerification.setClickable(true);
                    }
                });
    }

    /**
     * 获取协议
     */
    private void requestPayContract() {
        HttpManager.getApi().getPayContract(userId, repaymentId, amount, bankCardBindNo)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber() {

                    @Override
                    protected void onSuccess(Object result) {
                        handlePayContract(((AddBankCardVo)result));
                    }

                    protected void handlePayContract(AddBankCardVo vo) {
                        ToastUtils.showToast("验证码已发送");
                        smsSent = true;
                        startCountdown(true);
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        ToastUtils.showToast(msg);
                        mBinding.tvVerification.setBackgroundColor(Color.parseColor("#01abf9"));
                        mBinding.tvVerification.setClickable(true);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes pending countdown ticks, so no delayed message reaches the binding after
        // destruction.
        mHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // Only smsSent is checked here.
                if (!smsSent) {
                    ToastUtils.showToast("请先发送短信验证码");
                } else {
                    submitPayment();
                }
                break;
            case R.id.tv_pay_number:
                // page_name tells ContainerFullActivity which fragment to show. The add-card page
                // gets bankType "0", and the card list also gets the fetched BankVo.
                if (!hasBankCard){
                    Intent intent = new Intent(getActivity(),ContainerFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("page_name", "AddBankCardFragment");//通过类的名字传递
                    bundle.putString("bankType","0");
                    bundle.putString("reqMoney",amount);
                    bundle.putString("repaymentId",repaymentId);
                    bundle.putString("userId",userId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 200);
                }else {
                    Intent intent = new Intent(getActivity(),ContainerFullActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("page_name", "SelectBankFragment");
                    bundle.putParcelable("bankbean",bankVo);
                    bundle.putString("reqMoney",amount);
                    bundle.putString("repaymentId",repaymentId);
                    bundle.putString("userId",userId);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 201);
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled page, or one that returns no data, leaves the card, code and sent state
        // untouched.
        if (resultCode == getActivity().RESULT_OK && data != null) {
            // Clears the typed code so it cannot be reused with the new card.
            mBinding.etVerificationCode.setText("");
            //进入页面修改过银行卡就要重新获取短信验证码
            smsSent=false;
            if (requestCode == 200) {
                // A manually added card switches to manual mode, so the next code request sends
                // cardNo with type "1". bankCardBindNo keeps its old value.
                selectType = "1";
                cardNo = data.getStringExtra("bank_no");
                bankPhone = data.getStringExtra("user_phone");
                mBinding.tvPayAction.setText(cardNo);//显示当前银行卡
                mBinding.tvUserPhone.setText(bankPhone);
            } else if(requestCode == 201){
                // The card-list page sets the mode through its "selestType" extra, which can
                // switch back to bound-card mode.
                selectType = data.getStringExtra("selestType");
                cardNo = data.getStringExtra("bank_no");
                bankPhone = data.getStringExtra("user_phone");
                bankCardBindNo = data.getStringExtra("bankCardBindNo");
                mBinding.tvPayAction.setText(cardNo);//显示当前银行卡
                mBinding.tvUserPhone.setText(bankPhone);
            }
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the initial post both reload the list, which overwrites the selected
        // card with the last bound one but leaves selectType as it was.
        loadBankList();
    }

}
