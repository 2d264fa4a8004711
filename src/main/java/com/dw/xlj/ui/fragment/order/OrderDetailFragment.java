/*
 * Shows one order's detail screen: the order id comes from the fragment arguments, the order is
 * fetched from the API on every resume, and the response fills a data-bound layout and a vertical
 * progress timeline built from the order's history list. The loaded order and the values copied
 * from it (user, repayment id, amounts, bank text) stay in fields. onClick later puts them into
 * Bundles to open the cancel, delay or express-info pages. Order status decides the text colours
 * and submit label after each load, and the timeline tint in the row binder. The load callback
 * clears and refills historyAdapter, so initHistoryList must have run before the first response
 * arrives.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOrderDetailBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.interfaces.ResultCallBack;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.DialogUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.LogisticsVo;
import com.dw.xlj.vo.OrderVo;
import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;

public class OrderDetailFragment extends BaseFragment<FragmentOrderDetailBinding> implements View.OnClickListener {
    private static final int FLAG_YES = 1;
    private static final int FLAG_NO = 0;

    /**
     * Timeline adapter, created once in initHistoryList and emptied and refilled on every
     * successful load.
     */
    private CommonAdapter<LogisticsVo> historyAdapter;
    private String orderId;
    /**
     * Last loaded order, null until the first response; onClick checks it before doing anything.
     */
    private OrderVo orderVo;
    private String status;  //状态
    private String userId;
    private String repaymentId;
    private String repaymentMount;
    private String penaltyAmount;
    /**
     * Bank text without its label prefix, sent to the cancel page under the key "bankDes".
     */
    private String bankDesc;


    @Override
    protected int setContentView() {
        return R.layout.fragment_order_detail;
    }

    @Override
    protected void loadData() {
        // Gives the layout binding this fragment, which is the View.OnClickListener whose onClick
        // handles btn_next.
        mBinding.setFragment(this);
        // orderId has to be read before any request, because loadOrderDetail passes it to the API
        // as it stands.
        readArguments();
        initHistoryList();
        initEvents();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume means that after coming back from a page opened in onClick,
        // the screen shows the order's latest status and history.
        loadOrderDetail();
    }
    //获取订单详情
    private void loadOrderDetail() {
        HttpManager.getApi().orderDetail(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        // The response object is cast straight to OrderVo, so the API must return
                        // that type for this call.
                        onOrderLoaded((OrderVo) o);
                    }
                    protected void onOrderLoaded(OrderVo vo) {
                        // Clearing first keeps each reload from appending the same history entries
                        // again below the old ones.
                        if (!historyAdapter.getData().isEmpty()) {
                            historyAdapter.clearData();
                        }
                        orderVo = vo;

                        // The user name is saved through SpUtils under the key "userName" on every
                        // load.
                        SpUtils.putString("userName",vo.getUserName());
                        userId = vo.getUserId();
                        repaymentMount = vo.getRepaymentMount();
                        penaltyAmount = vo.getPenaltyAmount();
                        repaymentId = vo.getRepaymentId();
                        if (vo.getHistoryList() != null) {
                            historyAdapter.addData(vo.getHistoryList());
                        }
                        mBinding.setOrderVo(vo);
                        StringBuffer buffer = new StringBuffer("到账银行：");
                        if (!TextUtils.isEmpty(vo.getUserCardType())){
                            buffer.append(vo.getUserCardType());
                            String code = vo.getUserCardCode();
                            // Codes of four characters or fewer are left off. Example: card code
                            // "6222001234" (10 characters) adds "（1234）" after the card type. With
                            // an empty card type only the label remains, and bankDesc ends up
                            // empty.
                            if (!TextUtils.isEmpty(code) && code.length() > 4){
                                buffer.append("（").append(code.substring(code.length() - 4)).append("）");
                            }
                        }
                        // bank description without the "到账银行：" prefix
                        bankDesc = buffer.substring(5);
                        mBinding.tvBank.setText(buffer.toString());

                        // Only statuses 3 and 9 lead to the operate dialog in onClick, and 10
                        // shows the repay label; both show tvSubmit again after a reload.
                        // 5, 8 and any other status hide it.
                        switch (orderVo.getStatus()){
                            case 3:
                            case 9:
                                // tvStatus is disabled for 3, 9, 5 and 8 and enabled only for 10.
                                // The default branch changes neither it nor the four text colours,
                                // so those keep whatever an earlier load set.
                                mBinding.tvStatus.setEnabled(false);
                                mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvSubmit.setText("操作订单");
                                mBinding.tvSubmit.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                            case 8:
                                mBinding.tvStatus.setEnabled(false);
                                mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity,R.color.black_text));
                                mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity,R.color.black_text));
                                mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity,R.color.black_text));
                                mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity,R.color.black_text));
                                mBinding.tvSubmit.setVisibility(View.GONE);
                                break;
                            // Although 10 shows "立即还款", onClick treats it like any status other
                            // than 3 or 9 and opens the cancel page with status "1".
                            case 10:
                                mBinding.tvStatus.setEnabled(true);
                                mBinding.tvPayKey.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvPerPayMoney.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvPhoneKey.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvDeviceModel.setTextColor(ContextCompat.getColor(mActivity,R.color.white));
                                mBinding.tvSubmit.setText("立即还款");
                                mBinding.tvSubmit.setVisibility(View.VISIBLE);

                                break;
                            default:
                                mBinding.tvSubmit.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, orderId stays null.
            orderId = bundle.getString("orderId");
        }
    }

    private void initHistoryList() {
        // Every row uses the same progress-axis layout, because getItemViewType always returns 0.
        historyAdapter = new CommonAdapter<LogisticsVo>()
                .setMultiTypeItemSupport(new CommonAdapter.MultiTypeItemSupport() {
                    @Override
                    public int getItemLayoutId(int viewType) {
                        return R.layout.item_order_progress_axis;
                    }

                    @Override
                    public int getItemViewType(int position) {
                        return 0;
                    }
                })
                .setOnDataBindListener(new CommonAdapter.OnDataBindListener() {
                    @Override
                    public void onDataBind(ViewHolder holder, Integer position) {
                        ItemOrderProgressAxisBinding binding = (ItemOrderProgressAxisBinding) holder.getBinding();
                        // The regex "\\\\n" matches a literal backslash followed by n in the
                        // server text and replaces it with a real line break. For example,
                        // "已发货\n请查收" sent with a literal backslash-n shows as two lines.
                        String content = historyAdapter.getData().get(position).getStatusStr().replaceAll("\\\\n", "\n");
                        binding.tvContent.setText(content);

                        // Statuses 3, 5, 8 and 11 draw every row's dot and both connector lines
                        // gray. All other statuses use the theme colour and the blue dot.
                        switch (orderVo.getStatus()){
                            case 3:
                            case 5:
                            case 8:
                            case 11:
                                binding.vAxisHeader.setBackgroundResource(R.color.gray);
                                binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                                binding.vAxisFooter.setBackgroundResource(R.color.gray);
                                break;
                            default:
                                binding.vAxisHeader.setBackgroundResource(R.color.theme_text);
                                binding.ivAxis.setImageResource(R.drawable.shape_circle_blue);
                                binding.vAxisFooter.setBackgroundResource(R.color.theme_text);
                                break;
                        }

                        // A single entry hides both connector lines so only its dot shows.
                        // Otherwise the first row hides its top line and the last row hides its
                        // bottom line, so the lines join the dots without sticking out at either
                        // end. Example with 3 rows: row 0 bottom only, row 1 both, row 2 top only.
                        if (orderVo != null && orderVo.getHistoryList().size() == 1){
                            binding.vAxisHeader.setVisibility(View.INVISIBLE);
                            binding.vAxisFooter.setVisibility(View.INVISIBLE);
                        }else {
                            if (position == 0){
                                binding.vAxisHeader.setVisibility(View.INVISIBLE);
                                binding.vAxisFooter.setVisibility(View.VISIBLE);
                            }else if (position == historyAdapter.getData().size() - 1){
                                binding.vAxisHeader.setVisibility(View.VISIBLE);
                                binding.vAxisFooter.setVisibility(View.INVISIBLE);
                            }else {
                                binding.vAxisHeader.setVisibility(View.VISIBLE);
                                binding.vAxisFooter.setVisibility(View.VISIBLE);
                            }
                            // For status 2 the last step is drawn as pending. The last row's dot
                            // and top line turn gray, and so does the bottom line of the row
                            // before it, so the gray segment joins the last two dots. Example with
                            // 4 rows: row 3 has a gray top line and dot, and row 2 has a gray
                            // bottom line.
                            if (orderVo.getStatus() == 2){
                                if (position == historyAdapter.getData().size() - 1){
                                    binding.vAxisHeader.setBackgroundResource(R.color.gray);
                                    binding.ivAxis.setImageResource(R.drawable.shape_circle_gray);
                                }else if (position == historyAdapter.getData().size() - 2){
                                    binding.vAxisFooter.setBackgroundResource(R.color.gray);
                                }
                            }
                        }
                    }
                })
                .bindRecyclerView(mBinding.rv);
    }

    private void initEvents() {
    }

    @Override
    public void onClick(View view) {
        // Only btn_next is handled, and a tap before the first load finishes does nothing because
        // orderVo is still null.
        switch (view.getId()) {
            case R.id.btn_next:
                if (orderVo != null) {
                    // Any status other than 3 or 9 goes straight to the cancel page with the
                    // order, user, repayment, bank and amount. Statuses 3 and 9 open the operate dialog.
                    if ( orderVo.getStatus() != 3 && orderVo.getStatus() != 9) {
                        // The status string passed on is "1" for the cancel route and "2" for the
                        // delay route. It is kept in the status field as well.
                        status = "1";
                        Bundle cancelBundle = new Bundle();
                        cancelBundle.putString("orderId", orderId);
                        cancelBundle.putString("bankDes", bankDesc);
                        cancelBundle.putString("userId", userId);
                        cancelBundle.putString("repaymentId", repaymentId);
                        cancelBundle.putString("status", status);
                        cancelBundle.putString("payableAmount", repaymentMount);
                        cancelBundle.putString("page_name", "OrderCancelFragment");
                        // This direct route builds the same Bundle as the btn_no_sell choice in
                        // the operate dialog, so the two have to be changed together.
                        startActivity(ContainerFullActivity.class, cancelBundle);
                    } else {
                        //点击操作订单
                        if (!TextUtils.isEmpty(orderId)) {
                            DialogUtils.showOperateDialog(mActivity,orderVo.getLoanEndTime(), new ResultCallBack() {
                                @Override
                                public void onResult(Object result) {
                                    onOperateSelected((Integer) result);
                                }

                                public void onOperateSelected(Integer flag) {
                                    switch (flag){
                                        case R.id.btn_no_sell:
                                            status = "1";
                                            Bundle cancelBundle = new Bundle();
                                            cancelBundle.putString("orderId", orderId);
                                            cancelBundle.putString("bankDes",bankDesc);
                                            cancelBundle.putString("userId", userId);
                                            cancelBundle.putString("repaymentId", repaymentId);
                                            cancelBundle.putString("status", status);
                                            cancelBundle.putString("payableAmount", repaymentMount);
                                            cancelBundle.putString("page_name", "OrderCancelFragment");
                                            startActivity(ContainerFullActivity.class, cancelBundle);
                                            break;
                                        // The delay page gets the penalty amount in place of the
                                        // bank text and the payable amount.
                                        case R.id.btn_delay:
                                            status = "2";
                                            Bundle delayBundle = new Bundle();
                                            delayBundle.putString("orderId", orderId);
                                            delayBundle.putString("status", status);
                                            delayBundle.putString("repaymentId", repaymentId);
                                            delayBundle.putString("userId", userId);
                                            delayBundle.putString("penaltyAmount", penaltyAmount);
                                            delayBundle.putString("page_name", "DelayContractFragment");
                                            startActivity(ContainerFullActivity.class, delayBundle);

                                            break;
                                        // Express info opens in ContainerActivity with a page
                                        // title and only the order id, while the cancel and delay
                                        // pages use ContainerFullActivity.
                                        case R.id.btn_express_info:
                                            Bundle bundle = new Bundle();
                                            bundle.putString("page_title","寄回信息");
                                            bundle.putString("orderId",orderId);
                                            bundle.putString("page_name","ExpressInfoFragment");
                                            startActivity(ContainerActivity.class,bundle);
                                            break;
                                    }
                                }
                            });
                        }
                    }
                }
                break;
        }
    }
}
