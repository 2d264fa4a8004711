/*
 * An alternative order detail screen with the same load cycle: the order id comes from the
 * arguments, the order is fetched on every resume, and each response refills the history timeline
 * and the data-bound layout. Status decides whether the bottom layout is visible and grays the
 * device block for some statuses. The click handler opens the delay or cancel page with only the
 * order id, and only after an order has loaded.
 */
package com.dw.xlj.ui.fragment.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentOrderDetailCopyBinding;
import com.dw.xlj.databinding.ItemOrderProgressAxisBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.vo.LogisticsVo;
import com.dw.xlj.vo.OrderVo;
import com.caldador.library.rvlib.CommonAdapter;
import com.caldador.library.rvlib.ViewHolder;

//备用
public class OrderDetailFragmentCopy extends BaseFragment<FragmentOrderDetailCopyBinding> implements View.OnClickListener {
    private static final int FLAG_YES = 1;
    private static final int FLAG_NO = 0;

    /**
     * Timeline adapter. The load callback clears and refills it, so it must be created in loadData
     * before a response arrives.
     */
    private CommonAdapter<LogisticsVo> historyAdapter;
    private String orderId;
    /**
     * Last loaded order, null until the first response. Both onClick and the row binder read it.
     */
    private OrderVo orderVo;

    @Override
    protected int setContentView() {
        return R.layout.fragment_order_detail_copy;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        readArguments();
        initHistoryList();
        initEvents();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadOrderDetail();
    }

    private void loadOrderDetail() {
        HttpManager.getApi().orderDetail(orderId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object o) {
                        onOrderLoaded((OrderVo) o);
                    }

                    protected void onOrderLoaded(OrderVo vo) {
                        // Emptying the list before adding keeps repeated resumes from duplicating
                        // history rows.
                        if (!historyAdapter.getData().isEmpty()) {
                            historyAdapter.clearData();
                        }
                        orderVo = vo;

                        if (vo.getHistoryList() != null) {
                            historyAdapter.addData(vo.getHistoryList());
                        }
                        mBinding.setOrderVo(vo);
                        SpUtils.putString("userName",vo.getUserName());

                        // Unlike the main detail screen, there is no label prefix. Example: a card
                        // type with code "6222001234" shows as "<type> **1234", and codes of four
                        // characters or fewer show the type alone.
                        StringBuffer buffer = new StringBuffer("");
                        if (!TextUtils.isEmpty(vo.getUserCardType())){
                            buffer.append(vo.getUserCardType());
                            String code = vo.getUserCardCode();
                            if (!TextUtils.isEmpty(code) && code.length() > 4){
                                buffer.append(" **").append(code.substring(code.length() - 4));
                            }
                        }
                        mBinding.tvBank.setText(buffer.toString());
                        // Only statuses 3 and 7 show layoutBottom, and every other status hides
                        // it. For 5, 8, 10 and 11, llDevice is also painted the opaque gray
                        // 0xFFA0A0A0, and no other branch sets that colour back.
                        switch (orderVo.getStatus()){
                            case 3:
                                    mBinding.layoutBottom.setVisibility(View.VISIBLE);
                                break;
                            case 7:
                                mBinding.layoutBottom.setVisibility(View.VISIBLE);
                                break;
                            case 5:
                            case 8:
                            case 10:
                            case 11:
                                mBinding.llDevice.setBackgroundColor(0xFFA0A0A0);
                                mBinding.layoutBottom.setVisibility(View.GONE);
                                break;
                            default:
                                mBinding.layoutBottom.setVisibility(View.GONE);
                                break;
                        }
                    }
                });
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            orderId = bundle.getString("orderId");
        }
    }

    private void initHistoryList() {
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
                        // Turns each literal backslash-n in the status text into a real line break
                        // before display.
                        String content = historyAdapter.getData().get(position).getStatusStr().replaceAll("\\\\n", "\n");
                        binding.tvContent.setText(content);

                        // Statuses 3, 5, 8 and 11 gray the whole axis, and others use the theme
                        // colour with a blue dot.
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

                        // One entry hides both connector lines. Otherwise the first row hides its
                        // top line and the last row hides its bottom line, so the line runs only
                        // between dots.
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
                            // For status 2 the last row's dot and top line, and the bottom line of
                            // the row before it, turn gray to mark the final step as pending.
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
        // Both actions need a loaded order and a non-empty id. The delay and cancel pages get only
        // orderId and page_name, not the user, repayment and amount values that the main detail
        // screen sends.
        if (orderVo != null && !TextUtils.isEmpty(orderId)) {
            switch (view.getId()) {
                case R.id.btn_delay:
                    Bundle delayBundle = new Bundle();
                    delayBundle.putString("orderId", orderId);
                    delayBundle.putString("page_name", "DelayContractFragment");
                    startActivity(ContainerFullActivity.class, delayBundle);
                    break;
                case R.id.btn_redeem:
                    Bundle cancelBundle = new Bundle();
                    cancelBundle.putString("orderId", orderId);
                    cancelBundle.putString("page_name", "OrderCancelFragment");
                    startActivity(ContainerFullActivity.class, cancelBundle);
                    break;
            }
        }
    }
}
