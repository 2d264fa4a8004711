/*
 * Shows the logged-in user's current order on a repayment screen: its details, a bank line, an
 * action button that depends on the order's status, and a vertical timeline of its history. Each
 * resume or pull-to-refresh calls onRefresh, which, only when logged in, fetches the order list,
 * stores the first entry's id and amounts in fields, and then fetches that order's detail. The
 * detail response fills the shared orderVo field and the adapter. The timeline's bind listener and
 * onClick both read orderVo's status, so they act on whichever detail request completed last. The
 * action button either opens an operate dialog or goes straight to a cancel page, passing ids to
 * the container activities in Bundles that carry a page_name key.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentRepaymentBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.ResultCallBack;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.LogisticsVo;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.vo.ResultList;
import com.dw.xlj.widgets.base.OnRefreshListener;
import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;

/**
 * Serves as its own refresh listener, which setupViews registers, and its own click listener,
 * whose only handled id is btn_next.
 */
public class RepaymentFragment extends BaseFragment<FragmentRepaymentBinding> implements View.OnClickListener, OnRefreshListener {
    private static final int PAGE_MODE_ZERO = 0;
    private static final int PAGE_MODE_ONE = 1;
    /**
     * Id of the first order in the last non-empty list response; it stays null until one arrives,
     * and while it is null loadOrderDetail empties the timeline instead of requesting.
     */
    private String orderId;
    private String userId;
    private String penaltyAmount;
    private String repaymentMount;
    /**
     * Latest order detail, replaced on each successful detail response; onClick does nothing while
     * it is still null.
     */
    private OrderVo orderVo;
    private CommonAdapter<LogisticsVo> adapter;
    /**
     * Bank line text without its label prefix; it is handed to the cancel page as "bankDes" only
     * on the dialog route.
     */
    private String bankDescription;

    @Override
    protected int setContentView() {
        return R.layout.fragment_repayment;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbarBinding;
    }

    @Override
    protected void loadData() {
        // Gives the binding a reference to this fragment before the refresh indicator and adapter
        // are set up.
        mBinding.setFragment(this);
        // Posted to the view's queue so the refresh spinner is switched on after the current
        // layout pass, not during loadData; logged out, nothing loads and it stays off.
        mBinding.refresh.post(new Runnable() {
            @Override
            public void run() {
                mBinding.refresh.setRefreshing(App.mApp.hasLogin());
            }
        });
        // Creates the adapter here; both response handlers call adapter methods, so it has to
        // exist before any request returns.
        setupViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from a page opened by onClick shows the order's
        // current state.
        onRefresh();

    }

    /**
     * 获取订单详情
     */
    private void loadOrderDetail() {
        // An id exists only after loadOrderList has seen a non-empty list.
        if (orderId != null) {
            HttpManager.getApi().orderDetail(orderId)
                    .compose(HttpManager.handleObservable(this))
                    .subscribe(new HttpSubscriber<OrderVo>(mActivity) {
                        @Override
                        protected void onSuccess(OrderVo obj) {
                            showOrderDetail(obj);
                        }

                        protected void showOrderDetail(OrderVo obj) {
                            // Stores the detail's user name, overwriting the value already saved
                            // from the list entry.
                            SpUtils.putString("userName", obj.getUserName());
                            // Clears old rows first so that a refresh replaces the history instead
                            // of appending a second copy.
                            if (!adapter.getData().isEmpty()) {
                                adapter.clearData();
                            }
                            // Assigned before rows are added because the bind listener reads
                            // orderVo's status for every row it draws.
                            orderVo = obj;
                            if(obj.getHistoryList()!=null){
                                adapter.addData(obj.getHistoryList());
                            }
                            mBinding.setOrderVo(obj);
                            // The label prefix is exactly five characters, and the substring(5)
                            // call below depends on that length.
                            StringBuffer bankBuffer = new StringBuffer("到账银行：");
                            if (!TextUtils.isEmpty(obj.getUserCardType())) {
                                bankBuffer.append(obj.getUserCardType());
                                String card = obj.getUserCardCode();
                                // Only codes longer than four characters get a bracketed tail of
                                // the last four; a four-character code shows the card type alone.
                                if (!TextUtils.isEmpty(card) && card.length() > 4) {
                                    bankBuffer.append("（").append(card.substring(card.length() - 4)).append("）");
                                }
                            }
                            // Drops the five-character label. For example, type "SAVINGS" with
                            // code "6222001234" gives "到账银行：SAVINGS（1234）" on screen and
                            // "SAVINGS（1234）" as bankDescription. With an empty type, the result
                            // is the empty string.
                            bankDescription = bankBuffer.substring(5);
                            mBinding.tvBank.setText(bankBuffer.toString());
                            // The switch reads orderVo, which is the same object as obj after the
                            // assignment above.
                            switch (orderVo.getStatus()) {
                                // Statuses 3 and 9 get the same treatment: white text and an
                                // "操作订单" button, which onClick answers with the operate dialog.
                                case 3:
                                    mBinding.tvStatus.setEnabled(false);
                                    mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvConfirm.setVisibility(View.VISIBLE);
                                    mBinding.tvConfirm.setText("操作订单");
                                    break;
                                // Statuses 5 and 8 are handled identically: black text and no
                                // action button.
                                case 5:
                                    mBinding.tvStatus.setEnabled(false);
                                    mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvConfirm.setVisibility(View.GONE);
                                    break;
                                case 8:
                                    mBinding.tvStatus.setEnabled(false);
                                    mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.black_text));
                                    mBinding.tvConfirm.setVisibility(View.GONE);
                                    break;
                                case 9:
                                    mBinding.tvStatus.setEnabled(false);
                                    mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvConfirm.setVisibility(View.VISIBLE);
                                    mBinding.tvConfirm.setText("操作订单");
                                    break;
                                // Status 10 is the only case that enables tvStatus; its button
                                // reads "立即还款" and onClick sends it straight to the cancel page.
                                case 10:
                                    mBinding.tvStatus.setEnabled(true);
                                    mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity, R.color.white));
                                    mBinding.tvConfirm.setVisibility(View.VISIBLE);
                                    mBinding.tvConfirm.setText("立即还款");
                                    break;
                                // Other statuses only hide the button; text colours and the
                                // tvStatus enabled state keep whatever the previous detail set.
                                default:
                                    mBinding.tvConfirm.setVisibility(View.GONE);
                                    break;
                            }
                        }
                    });
        } else {
            adapter.clearData();
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 获取订单列表
     */
    private void loadOrderList() {
        // Sends the arguments 0, 1 and 1. Only the first element of the returned list is ever
        // used.
        HttpManager.getApi().orderList(0,PAGE_MODE_ONE,PAGE_MODE_ONE)
                .compose(HttpManager.handleObservable(getActivity()))
                .subscribe(new HttpSubscriber() {
                    @Override
                    protected void onSuccess(Object obj) {
                        showOrderList((ResultList<OrderVo>) obj);
                    }

                    protected void showOrderList(ResultList<OrderVo> obj) {
                        // Stops the spinner as soon as the list arrives, before the follow-up
                        // detail request has finished.
                        mBinding.refresh.setRefreshing(false);
                        if (obj != null && obj.getList() != null) {
                            if (obj.getList().size() > 0) {
                                // Copies the ids and amounts from the first entry only; any later
                                // entries are ignored.
                                orderId = obj.getList().get(0).getId();
                                userId = obj.getList().get(0).getUserId();
                                penaltyAmount = obj.getList().get(0).getPenaltyAmount();
                                repaymentMount = obj.getList().get(0).getRepaymentMount();
                                mBinding.tvEmptyHint.setVisibility(View.GONE);
                                mBinding.tvConfirm.setVisibility(View.VISIBLE);
                                SpUtils.putString("userName", obj.getList().get(0).getUserName());
                                // Chains the detail request, which needs the orderId just stored.
                                loadOrderDetail();
                            } else {
                                // With an empty list, the hint is shown and every detail field is
                                // reset to "---". orderId keeps its earlier value.
                                mBinding.tvEmptyHint.setVisibility(View.VISIBLE);
                                mBinding.tvConfirm.setVisibility(View.GONE);
                                mBinding.recyclerView.setEmptyView(mBinding.tvEmptyHint);
                                adapter.clearData();
                                adapter.notifyDataSetChanged();
                                mBinding.tvDeviceModel.setText("---");
                                mBinding.tvPerPayMoney.setText("---");
                                mBinding.tvApplyTime.setText("---");
                                mBinding.tvBank.setText("---");
                                mBinding.tvContractMoney.setText("---");
                                mBinding.tvStatus.setText("---");
                            }
                        } else {
                            // A null response or null list gets the same reset as an empty list,
                            // but it does not set the hint's visibility directly.
                            mBinding.tvConfirm.setVisibility(View.GONE);
                            mBinding.recyclerView.setEmptyView(mBinding.tvEmptyHint);
                            adapter.clearData();
                            adapter.notifyDataSetChanged();
                            mBinding.tvDeviceModel.setText("---");
                            mBinding.tvPerPayMoney.setText("---");
                            mBinding.tvApplyTime.setText("---");
                            mBinding.tvBank.setText("---");
                            mBinding.tvContractMoney.setText("---");
                            mBinding.tvStatus.setText("---");
                        }
                    }

                    @Override
                    protected void onFailure(String msg) {
                        super.onFailure(msg);
                        // Stops the spinner here as well, because showOrderList never runs on
                        // failure.
                        mBinding.refresh.setRefreshing(false);
                    }
                });
    }


    private void setupViews() {
        mTitle.setTitle(false, "还款");
        mBinding.refresh.setOnRefreshListener(this);


        // Uses a single view type, so every history row inflates item_order_progress_axis.
        adapter = new CommonAdapter<LogisticsVo>()
                .setMultiTypeItemSupport(new CommonAdapter.MultiTypeItemSupport() {
                    @Override
                    public int getItemViewType(int position) {
                        return 0;
                    }

                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.item_order_progress_axis;
                    }
                }).setOnDataBindListener(new CommonAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemOrderProgressAxisBinding binding = (ItemOrderProgressAxisBinding) holder.getBinding();
                        // The regex matches a literal backslash followed by n, turning an escaped
                        // "a\nb" sent by the server into two lines of text.
                        String orderStatus = (adapter.getData().get(position).getStatusStr()).replaceAll("\\\\n", "\n");
                        binding.tvContent.setText(orderStatus);
                        // Statuses 3, 5, 8 and 11 draw the whole axis in gray, and every other
                        // status draws it in the theme colour. The status-2 block below can then
                        // gray out parts of a blue axis.
                        switch (orderVo.getStatus()){
                            case 3:
                            case 5:
                            case 8:
                            case 11:
                                //全部变灰
                                binding.vAxisHeader.setBackgroundResource(R.color.gray);
                                binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                                binding.vAxisFooter.setBackgroundResource(R.color.gray);
                                break;
                            default:
                                //其他都是蓝色
                                binding.vAxisHeader.setBackgroundResource(R.color.theme_text);
                                binding.ivAxis.setImageResource(R.drawable.shape_circle_blue);
                                binding.vAxisFooter.setBackgroundResource(R.color.theme_text);
                                break;
                        }
                        if (orderVo != null) {
                            // A single history entry shows just the dot, with no connecting lines
                            // above or below it.
                            if (orderVo.getHistoryList().size() == 1) {
                                binding.vAxisHeader.setVisibility(View.INVISIBLE);
                                binding.vAxisFooter.setVisibility(View.INVISIBLE);
                            } else {
                                // The first row hides its upper line and the last row hides its
                                // lower line, so the axis starts and ends at a dot.
                                if (position == 0) {
                                    binding.vAxisHeader.setVisibility(View.INVISIBLE);
                                    binding.vAxisFooter.setVisibility(View.VISIBLE);
                                } else if (position == adapter.getData().size() - 1) {
                                    binding.vAxisHeader.setVisibility(View.VISIBLE);
                                    binding.vAxisFooter.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.vAxisHeader.setVisibility(View.VISIBLE);
                                    binding.vAxisFooter.setVisibility(View.VISIBLE);
                                }

                                // With status 2, the last step and the segment leading into it
                                // turn gray. For example, with three rows, row 2 grays its header
                                // and dot, and row 1 grays its footer.
                                if (orderVo.getStatus() == 2) {
                                    if (position == adapter.getData().size() - 1) {
                                        binding.vAxisHeader.setBackgroundResource(R.color.gray);
                                        binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                                    } else if (position == adapter.getData().size() - 2) {
                                        binding.vAxisFooter.setBackgroundResource(R.color.gray);
                                    }
                                }
                            }
                        } else {
                            mBinding.tvConfirm.setVisibility(View.GONE);
                        }
                    }
                })
                .bindRecyclerView(mBinding.recyclerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Before any detail has loaded, the click does nothing.
                if (orderVo != null) {
                    // Statuses 3 and 9 match the "操作订单" label set in showOrderDetail, and they go
                    // through the operate dialog. All other statuses skip straight to the cancel
                    // page.
                    if (orderVo.getStatus() == 3||orderVo.getStatus()==9) {
                        if (!TextUtils.isEmpty(orderId)) {
                            // The dialog is given the loan end time, and its callback returns the
                            // id of the view the user picked, which the switch below maps to a
                            // page.
                            DialogUtils.showOperateDialog(mActivity, orderVo.getLoanEndTime(), new ResultCallBack() {
                                @Override
                                public void onResult(Object data) {
                                    handleSelection((Integer) data);
                                }

                                public void handleSelection(Integer viewId) {
                                    switch (viewId) {
                                        // Opens the return-shipping info page in
                                        // ContainerActivity. Only the order id is passed.
                                        case R.id.btn_express_info:
                                            Bundle bundleExpressInfo = new Bundle();
                                            bundleExpressInfo.putString("page_title", "寄回信息");
                                            bundleExpressInfo.putString("orderId", orderId);
                                            bundleExpressInfo.putString("page_name", "ExpressInfoFragment");
                                            startActivity(ContainerActivity.class, bundleExpressInfo);
                                            break;
                                        // Opens the delay page in ContainerFullActivity with
                                        // status "2", along with the user id, penalty and
                                        // repayment id taken from orderVo.
                                        case R.id.btn_delay://展期
                                            Bundle bundleDelay = new Bundle();
                                            bundleDelay.putString("orderId", orderId);
                                            bundleDelay.putString("status", "2");
                                            bundleDelay.putString("userId", orderVo.getUserId());
                                            bundleDelay.putString("penaltyAmount", orderVo.getPenaltyAmount());
                                            bundleDelay.putString("repaymentId", orderVo.getRepaymentId());
                                            bundleDelay.putString("page_name", "DelayContractFragment");
                                            startActivity(ContainerFullActivity.class, bundleDelay);
                                            break;
                                        // Opens the cancel page with status "1", also passing the
                                        // bank description and the payable amount.
                                        case R.id.btn_no_sell://不卖了
                                            Bundle bundleOrderCancel = new Bundle();
                                            bundleOrderCancel.putString("orderId", orderId);
                                            bundleOrderCancel.putString("bankDes", bankDescription);
                                            bundleOrderCancel.putString("userId", orderVo.getUserId());
                                            bundleOrderCancel.putString("status", "1");
                                            bundleOrderCancel.putString("repaymentId", orderVo.getRepaymentId());
                                            bundleOrderCancel.putString("payableAmount", orderVo.getRepaymentMount());
                                            bundleOrderCancel.putString("page_name", "OrderCancelFragment");
                                            startActivity(ContainerFullActivity.class, bundleOrderCancel);
                                            break;
                                    }
                                }
                            });

                        }
                    } else {
                        // The direct route passes status "1" and the payable amount, but not
                        // bankDes or repaymentId, unlike the dialog's cancel option.
                        Bundle bundle = new Bundle();
                        bundle.putString("orderId", orderId);
                        bundle.putString("userId", orderVo.getUserId());
                        bundle.putString("status", "1");// 请求参数  1 不卖了,2 延期
                        bundle.putString("payableAmount", orderVo.getRepaymentMount());
                        bundle.putString("page_name", "OrderCancelFragment");
                        startActivity(ContainerFullActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Nothing is requested when logged out; loadData then leaves the spinner off.
        if (App.mApp.hasLogin()) {
            loadOrderList();
        }
    }
}
