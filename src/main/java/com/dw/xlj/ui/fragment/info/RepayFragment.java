/*
 * Shows the user's current order on a repay screen with pull-to-refresh. loadOrders requests the
 * in-progress order list and keeps the first entry's ids and amounts in fields. loadOrderDetail
 * then fetches that order's detail, which fills the text views, the history list adapter and the
 * bank label, and stores the detail in order. onClick reads order, orderId and bankDescription
 * from those two requests, so it does nothing until a detail response has arrived. The fragment
 * registers with EventBus in loadData and unregisters in onDestroy; a login event reloads, and a
 * pull reloads only while logged in.
 */
package com.dw.xlj.ui.fragment.info;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.adapter.RepayAdapter;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentRepayBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.RepaymentEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.OnLoginedEvent;
import com.dw.xlj.interfaces.ResultCallBack;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.vo.ResultList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RepayFragment extends BaseFragment<FragmentRepayBinding> implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    private final static int TYPE_FINISHED = 1;
    /**
     * Passed as the first argument of the orderList request in loadOrders.
     */
    private final static int TYPE_IN_PROGRESS = 0;

    /**
     * Replaced by a new, empty instance on every loadOrders call, so the list stays blank until a
     * detail response refills it.
     */
    private RepayAdapter adapter;
    /**
     * Detail response of the first listed order. It is null until loadOrderDetail succeeds, and
     * onClick ignores clicks while it is null.
     */
    private OrderVo order;
    /**
     * Id of the first order in the latest non-empty list response. An empty list response later
     * does not clear it, so it keeps the earlier value.
     */
    private String orderId;
    private String userId;
    /**
     * Bank label text without its five-character prefix, set from the detail response and passed
     * to the cancel page as bankDes.
     */
    private String bankDescription;
    private String penaltyAmount;
    private String repaymentMount;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_repay;
    }

    @Override
    protected void loadData() {
        // Balanced by the unregister in onDestroy. EventBus needs the @Subscribe methods declared
        // below for this register call to succeed.
        EventBus.getDefault().register(this);
        mBinding.setRepayFragment(this);
        mTitle.setTitle(false,"还款");
        mBinding.srlRefresh.setOnRefreshListener(this);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The first load runs without the hasLogin check that onRefresh applies.
        loadOrders();
    }

    @Override
    public void onRefresh() {
        // A pull while logged out starts no request, so nothing on this path calls
        // setRefreshing(false).
        if (App.mApp.hasLogin()) {
            loadOrders();
        }
    }

    /**
     * 加载借款详情列表
     */
    private void loadOrders() {

        // The new adapter is attached before the request is sent, so rows from the previous load
        // disappear at once.
        adapter = new RepayAdapter();
        mBinding.rvList.setAdapter(adapter);
        // Asks for the in-progress list. Only the first returned entry is used below.
        HttpManager.getApi().orderList(TYPE_IN_PROGRESS,1,1)
                .compose(HttpManager.handleObservable(getActivity()))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object t) {
                        // The payload is cast unchecked to ResultList<OrderVo>, so a payload of
                        // any other type fails here.
                        bindOrderList((ResultList<OrderVo>) t);
                    }

                    /**
                     * 加载列表
                     * @param t
                     */
                    protected void bindOrderList(ResultList<OrderVo> t) {
                        // Stops the spinner on every outcome. When an order is found, the detail
                        // request also stops it on its own result.
                        mBinding.srlRefresh.setRefreshing(false);
                        // A null result or null list resets the page to its empty state: the list
                        // and repay button hide, the empty hint shows and each detail field reads
                        // ---.
                        if (t == null || t.getList() == null) {
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                            mBinding.tvRepay.setVisibility(View.GONE);
                            mBinding.rvList.setVisibility(View.GONE);
                            mBinding.tvPhoneValue.setText("---");
                            mBinding.tvPayValue.setText("---");
                            mBinding.tvApply.setText("---");
                            mBinding.tvBank.setText("---");
                            mBinding.tvBond.setText("---");
                            mBinding.tvStatus.setText("---");
                        } else if (t.getList().size() > 0) {
                            // Only entry 0 is read, and any further entries are ignored.
                            orderId = t.getList().get(0).getId();
                            userId = t.getList().get(0).getUserId();
                            penaltyAmount = t.getList().get(0).getPenaltyAmount();
                            repaymentMount = t.getList().get(0).getRepaymentMount();
                            mBinding.rvList.setVisibility(View.VISIBLE);
                            mBinding.tvEmpty.setVisibility(View.GONE);
                            mBinding.tvRepay.setVisibility(View.VISIBLE);//先显示，详情返回后根据状态控制它的显示
                            mBinding.tvStatus.setText(t.getList().get(0).getStatusStr());//订单状态
                            // This stored user name is overwritten by the detail's user name once
                            // loadOrderDetail succeeds.
                            SpUtils.putString("userName", t.getList().get(0).getUserName());
                            // Must run after orderId is assigned above, because the detail request
                            // is keyed by it.
                            loadOrderDetail();
                        } else {
                            // An empty list gets the same reset as a null one.
                            mBinding.tvEmpty.setVisibility(View.VISIBLE);
                            mBinding.tvRepay.setVisibility(View.GONE);
                            mBinding.rvList.setVisibility(View.GONE);
                            mBinding.tvPhoneValue.setText("---");
                            mBinding.tvPayValue.setText("---");
                            mBinding.tvApply.setText("---");
                            mBinding.tvBank.setText("---");
                            mBinding.tvBond.setText("---");
                            mBinding.tvStatus.setText("---");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // On failure the text views keep their previous values, while the list
                        // stays empty from the adapter created before the request.
                        mBinding.srlRefresh.setRefreshing(false);
                    }
                });
    }

    private void loadOrderDetail() {
        // A null id sends no request, and the spinner was already stopped by bindOrderList.
        if (orderId != null) {

            HttpManager.getApi().orderDetail(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber() {
                        @Override
                        protected void onSuccess(Object t) {
                            // Unchecked cast: the detail payload must be an OrderVo.
                            bindOrderDetail((OrderVo) t);
                        }

                        protected void bindOrderDetail(OrderVo vo) {
                            mBinding.srlRefresh.setRefreshing(false);
                            SpUtils.putString("userName", vo.getUserName());
                            // order is assigned before the history check, so onClick works even
                            // when historyList is null.
                            order = vo;
                            mBinding.tvPhoneValue.setText(vo.getDeviceModel());
                            mBinding.tvPayValue.setText(vo.getPerPayMoney());
                            mBinding.tvApply.setText("申请日："+vo.getDateTime());
                            mBinding.tvBond.setText("服务费和咨询费："+vo.getPenaltyAmount());
                            // With no history list, the adapter stays empty and the bank label is
                            // not updated. The status switch does not run, so tvRepay stays
                            // visible as the list step left it.
                            if (vo.getHistoryList() != null) {
                                adapter.clearItems();
                                adapter.addItems(vo.getHistoryList());
                                adapter.notifyDataSetChanged();
                                StringBuffer buff = new StringBuffer();
                                buff.append("到账银行：");
                                // With no card type the label is the prefix alone, so
                                // bankDescription becomes empty.
                                if (!TextUtils.isEmpty(vo.getUserCardType())) {
                                    buff.append(vo.getUserCardType());
                                    String num = vo.getUserCardCode();
                                    // The last four digits are appended only for codes longer than
                                    // four characters. For example, 12345678 adds （5678）, while a
                                    // four-digit code adds nothing.
                                    if (!TextUtils.isEmpty(num) && num.length() > 4) {
                                        buff.append("（").append(num.substring(num.length() - 4))
                                                .append("）");
                                    }
                                }
                                // The prefix 到账银行： is five characters, so substring(5) keeps only
                                // what follows it. For card type X and code 12345678 this gives
                                // X（5678）.
                                bankDescription = buff.substring(5);
                                mBinding.tvBank.setText(buff.toString());
                                // Statuses 3 and 9 show the 操作订单 button with white pay and phone
                                // texts. Status 10 also uses white text, but enables tvStatus and
                                // shows 立即还款. Statuses 5 and 8 hide the button and use black text.
                                switch (order.getStatus()) {
                                    case 3:
                                        mBinding.tvStatus.setEnabled(false);
                                        mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPayValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvRepay.setVisibility(View.VISIBLE);
                                        mBinding.tvRepay.setText("操作订单");
                                        break;
                                    case 5:
                                        mBinding.tvStatus.setEnabled(false);
                                        mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPayValue.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPhoneValue.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvRepay.setVisibility(View.GONE);
                                        break;
                                    case 8:
                                        mBinding.tvStatus.setEnabled(false);
                                        mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPayValue.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvPhoneValue.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                        mBinding.tvRepay.setVisibility(View.GONE);
                                        break;
                                    case 9:
                                        mBinding.tvStatus.setEnabled(false);
                                        mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPayValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvRepay.setVisibility(View.VISIBLE);
                                        mBinding.tvRepay.setText("操作订单");
                                        break;
                                    // Only this status enables tvStatus.
                                    case 10:
                                        mBinding.tvStatus.setEnabled(true);
                                        mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPayValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvPhoneValue.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                        mBinding.tvRepay.setVisibility(View.VISIBLE);
                                        mBinding.tvRepay.setText("立即还款");
                                        break;
                                    // Any other status only hides the button. Colors and the
                                    // enabled state of tvStatus keep whatever the last handled
                                    // status set.
                                    default:
                                        mBinding.tvRepay.setVisibility(View.GONE);//其他状态不显示
                                        break;

                                }

                            }
                        }

                        @Override
                        protected void onFailure(String msg) {
                            super.onFailure(msg);
                            // Failure only stops the spinner. order and the fields keep their
                            // earlier values, so onClick acts on the previously loaded order.
                            mBinding.srlRefresh.setRefreshing(false);
                        }
                    });
        }
    }
//  点击事件：跳转到对应页面
    @Override
    public void onClick(View view) {
        //状态：1-取消； 2-展期
        switch (view.getId()) {
            // Only btn_next is handled, and a click before any detail has loaded (order is null)
            // does nothing.
            case R.id.btn_next:
                if (order != null) {
                    // These are the statuses for which the detail step labels the button 操作订单.
                    if (order.getStatus() == 3 || order.getStatus() == 9) {//状态为3或9时弹出操作对话框
                        // On this path an empty orderId suppresses the dialog, whereas the direct
                        // path below sends orderId without checking it.
                        if (!TextUtils.isEmpty(orderId)){

                            DialogUtils.showOperateDialog(mActivity, order.getLoanEndTime(), new ResultCallBack() {//传入到期时间，弹出操作对话框
                                @Override
                                public void onResult(Object t) {
                                    // The dialog must hand back the clicked button's view id as an
                                    // Integer for this cast to work.
                                    handleDialogChoice((int) t);
                                }

                                private void handleDialogChoice(int view_id) {//点击对话框的每个选项，跳转新的页面
                                    switch (view_id) {
                                        // Uses the same keys and values as the direct cancel path
                                        // in the else branch below, so the two must change
                                        // together.
                                        case R.id.btn_no_sell://取消
                                            Bundle bundle = new Bundle();
                                            bundle.putString("orderId", orderId);
                                            bundle.putString("bankDes", bankDescription);
                                            bundle.putString("userId", order.getUserId());
                                            bundle.putString("status", "1");//状态：1-取消； 2-展期
                                            bundle.putString("repaymentId", order.getRepaymentId());//传入还款id
                                            bundle.putString("payableAmount", order.getPayableAmount());//应付金额
                                            bundle.putString("page_name", "OrderCancelFragment");
                                            startActivity(ContainerFullActivity.class, bundle);
                                            break;
                                        // The express info page receives only a title, orderId and
                                        // page name.
                                        case R.id.btn_express_info://寄回信息
                                            Bundle info = new Bundle();
                                            info.putString("page_title", "寄回信息");
                                            info.putString("orderId", orderId);
                                            info.putString("page_name", "ExpressInfoFragment");
                                            startActivity(ContainerActivity.class, info);
                                            break;
                                        // The service fee comes from the loaded order, not from
                                        // the penaltyAmount field set by the list step.
                                        case R.id.btn_delay://展期申请
                                            Bundle delayBundle = new Bundle();
                                            delayBundle.putString("orderId", orderId);
                                            delayBundle.putString("status", "2");//状态：1-取消； 2-展期
                                            delayBundle.putString("userId", order.getUserId());
                                            delayBundle.putString("penaltyAmount", order.getPenaltyAmount());//获取服务费
                                            delayBundle.putString("repaymentId", order.getRepaymentId());//传入还款id
                                            delayBundle.putString("page_name", "DelayContractFragment");//每个按钮对应的页面
                                            startActivity(ContainerFullActivity.class, delayBundle);
                                            break;
                                    }
                                }
                            });
                        }
                    } else {
                        // Passes what the cancel option in the dialog passes.
                        Bundle bundle = new Bundle();
                        // Reached for any status other than 3 and 9, including 10, whose button
                        // reads 立即还款.
                        bundle.putString("orderId", orderId);
                        bundle.putString("bankDes", bankDescription);
                        bundle.putString("userId", order.getUserId());
                        bundle.putString("status", "1");//状态：1-取消； 2-展期
                        bundle.putString("repaymentId", order.getRepaymentId());//传入还款id
                        bundle.putString("payableAmount", order.getPayableAmount());//应付金额
                        bundle.putString("page_name", "OrderCancelFragment");
                        startActivity(ContainerFullActivity.class, bundle);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume replaces the listener set in loadData with an anonymous one that does the
        // same: it reloads only while logged in.
        if (mBinding.srlRefresh != null) {
            mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (App.mApp.hasLogin()) {
                        loadOrders();
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in loadData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onRepaymentEvent(RepaymentEvent event) {
        // Only event type 1 is acted on, and it re-installs the login-gated refresh listener
        // rather than reloading.
        if (event.getType() == 1) {
            if (mBinding.srlRefresh != null) {
                mBinding.srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        if (App.mApp.hasLogin()) {
                            loadOrders();
                        }
                    }
                });
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void onLoginEvent(OnLoginedEvent event) {
        // Reloads directly, with no hasLogin check.
        loadOrders();
    }


}
