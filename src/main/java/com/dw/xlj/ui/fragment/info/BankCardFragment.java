/*
 * Shows the user's bank card number, masked, and its bank name from queryRealNameInfo, and offers
 * a way to bind another card. The record's id is kept in userId. The rebind button reuses that id
 * when present; otherwise it fetches the info again with goBind set, so binding runs once the id
 * arrives. Binding goes through checkBorrowOrder first and opens BindBankCardFragment only when
 * that call succeeds, then closes this screen. The toolbar's right action opens the
 * PerfectInfoFragment page.
 */
package com.dw.xlj.ui.fragment.info;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentBankCardBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.RealNameInfoVo;

/**
 * 我的银行卡
 */
public class BankCardFragment extends BaseFragment<FragmentBankCardBinding> implements
        View.OnClickListener {

    /**
     * Stays empty until the first queryRealNameInfo call succeeds; onClick uses that to choose
     * between fetching again and binding directly.
     */
    private String userId;

    @Override
    protected int setContentView() {
        return R.layout.fragment_bank_card;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected void loadData() {
        mBinding.setBankCardFragment(this);
        mTitle.initTitle(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "完善资料");
                bundle.putString("page_name", "PerfectInfoFragment");
                startActivity(ContainerMyActivity.class, bundle);
            }
        }, "绑定银行卡");
        loadBankCardInfo();
    }

    private void loadBankCardInfo() {
        fetchRealNameInfo(false);
    }

    /**
     * With goBind false the call only fills the screen; with true it also chains into
     * goToBindBankCard with the freshly read id.
     */
    private void fetchRealNameInfo(final boolean goBind) {
        HttpManager.getApi().queryRealNameInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber(mActivity) {
                    @Override
                    protected void onSuccess(Object data) {
                        showRealNameInfo((RealNameInfoVo) data);
                    }

                    protected void showRealNameInfo(RealNameInfoVo responseInfo) {
                        userId = responseInfo.getId();
                        mBinding.cardNumberText.setText(Utils.maskMiddle(responseInfo.getCardCode(), 4, 4));

                        mBinding.bankNameText.setText(responseInfo.getCardName());

                        if (goBind) {
                            goToBindBankCard(userId);
                        }
                    }
                });
    }

    private void goToBindBankCard(String userId) {
        // The bind page opens only from onSuccess, so a failed check leaves the user on this
        // screen.
        HttpManager.getApi().checkBorrowOrder(userId)
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        Bundle bundle = new Bundle();
                        bundle.putString("page_title", "绑定银行卡");
                        bundle.putString("page_name", "BindBankCardFragment");
                        startActivity(ContainerFullActivity.class, bundle);
                        // This activity finishes after the bind page starts, so returning from
                        // binding does not land on the old card screen.
                        BankCardFragment.this.mActivity.finish();
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                if (TextUtils.isEmpty(userId)) {
                    fetchRealNameInfo(true);
                } else {
                    goToBindBankCard(userId);
                }
                break;
        }
    }
}
