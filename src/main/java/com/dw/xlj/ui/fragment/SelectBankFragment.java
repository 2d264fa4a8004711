/*
 * Shows a card list from the "bankbean" argument, lets the user mark one and returns it to the
 * caller with RESULT_OK. The 添加 button opens AddBankCardFragment in ContainerFullActivity, passing
 * the amount and ids from this page's arguments. That page's BankRefreshEvent comes back through
 * EventBus, which is registered in loadData and unregistered in onDestroyView, and it adds the new
 * card to the list already selected. The item clicks, the event and the next button all share one
 * state: the adapter's selected position.
 */
package com.dw.xlj.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.adapter.SelectBankAdapter;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentSelectBankBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.BankRefreshEvent;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.vo.BankVo;
import com.dw.xlj.widgets.recycler.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the cards that OneRepaymentFragment passes as "bankbean" and returns the chosen one for its
 * request 201: selestType "2" with bankCardBindNo for a bound card, "1" for a card added here.
 */
public class SelectBankFragment extends BaseFragment<FragmentSelectBankBinding> implements View.OnClickListener {
    /**
     * Holds both the cards from the arguments and cards added later by the event. Its selected
     * position is what the next button returns.
     */
    private final SelectBankAdapter adapter = new SelectBankAdapter();
    private Bundle args;

    @Override
    protected int setContentView() {
        return R.layout.fragment_select_bank;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbarBinding;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        EventBus.getDefault().register(this);
        mTitle.setTitleWithBack(true, "选择银行卡");
        // The listener reads args only when tapped, after loadData has set it further down, so the
        // later assignment is in time.
        mTitle.setRightButton("添加", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("page_name", "AddBankCardFragment");
                bundle.putString("bankType", "1");
                bundle.putString("reqMoney", args.getString("reqMoney"));
                bundle.putString("repaymentId", args.getString("repaymentId"));
                bundle.putString("userId", args.getString("userId"));
                startActivity(ContainerFullActivity.class, bundle);
            }
        });
        // A missing argument Bundle becomes an empty one, so the getString and getParcelable calls
        // return null instead of throwing.
        args = getArguments() != null ? getArguments() : new Bundle();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection is a single position. notifyDataSetChanged redraws every row so the
                // marks follow the new position.
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
            }
        });
        BankVo bankVo = args.getParcelable("bankbean");
        if (bankVo != null) {
            adapter.addItems(bankVo.getList());
        }
    }

    /** A card added on AddBankCardFragment (bankType "1") joins the list, chosen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBankRefreshEvent(BankRefreshEvent event) {
        BankVo.BankListBean card = new BankVo.BankListBean();
        card.setCard_no(event.getBankId());
        card.setBank_phone(event.getBankName());
        // The new card goes last, so its index is the count minus one. With three cards already
        // listed, the new card is index 3.
        adapter.getItems().add(card);
        adapter.setSelectedPosition(adapter.getItemCount() - 1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // A negative position means nothing has been chosen yet.
                if (adapter.getSelectedPosition() < 0) {
                    ToastUtils.showToast("请选择银行卡");
                    return;
                }
                BankVo.BankListBean card = (BankVo.BankListBean) adapter.getItems().get(adapter.getSelectedPosition());
                Intent intent = new Intent();
                // A card without a bind number is reported as "1" and a card with one as "2". A
                // card built by the event sets no bind number.
                intent.putExtra("selestType", TextUtils.isEmpty(card.getBank_card_bind_no()) ? "1" : "2");
                intent.putExtra("bank_no", card.getCard_no());
                intent.putExtra("user_phone", card.getBank_phone());
                intent.putExtra("bankCardBindNo", card.getBank_card_bind_no());
                mActivity.setResult(FragmentActivity.RESULT_OK, intent);
                mActivity.finish();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the register call in loadData. If the view is recreated, loadData registers
        // again, so the two calls must stay in these two methods.
        EventBus.getDefault().unregister(this);
    }
}
