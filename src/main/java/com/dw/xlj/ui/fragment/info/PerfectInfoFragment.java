/*
 * Shows the profile steps (real name, contacts, carrier and bank card) with the status that
 * queryPerfectInfo returns, and opens each step's page when it is tapped. loadStatus runs on the
 * first load and again on every later resume, so coming back from a step refreshes the marks.
 * onClick reads the extras it passes on from that same statusVo. The carrier step uses either the
 * in-app OperatorFragment or the event route, chosen by the carrier type in the status.
 */
package com.dw.xlj.ui.fragment.info;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentPerfectInfoBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.even.ActivityTypeEvent;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.vo.PerfectInfoStatusVo;

import org.greenrobot.eventbus.EventBus;

/**
 * 完善资料: each step's status from queryPerfectInfo, and each step's screen. The status is asked
 * again whenever the page comes back from a step.
 */
public class PerfectInfoFragment extends BaseFragment<FragmentPerfectInfoBinding> implements View.OnClickListener {
    /**
     * The latest status reply. It is null until the first reply arrives and is replaced as a whole
     * on each refresh.
     */
    private PerfectInfoStatusVo statusVo;

    @Override
    protected int setContentView() {
        return R.layout.fragment_perfect_info;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbar;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        // The fragment must be started with arguments, since they are read without a null check.
        mTitle.setTitle(true, getArguments().getString("page_title"));
        loadStatus();
    }

    @Override
    protected void onNotFirstResume() {
        loadStatus();
    }

    private void loadStatus() {
        HttpManager.getApi().queryPerfectInfo()
                .compose(HttpManager.handleObservable(this))
                .subscribe(new HttpSubscriber<PerfectInfoStatusVo>(mActivity) {
                    @Override
                    protected void onSuccess(PerfectInfoStatusVo data) {
                        statusVo = data;
                        mBinding.setStatusVo(data);
                        // The contact row counts as certified only when both flags are nonzero:
                        // isPhone 1 with isEmergencyContact 0 still shows must_fill.
                        mBinding.tvContactStatus.setText(data.getIsPhone() == 0 || data.getIsEmergencyContact() == 0
                                ? R.string.must_fill : R.string.certified);
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Until the status has come, no step knows its type or extras.
        if (statusVo == null && v.getId() != R.id.tv_entry) {
            // tv_entry is let through because it only finishes the page; other taps before the
            // status arrives are dropped, not queued.
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.fl_verified:
                bundle.putString("page_title", "实名认证");
                bundle.putString("type", statusVo.getAC_PERSONINFO_TYPE());
                bundle.putString("page_name", "RealNameFragment");
                startActivity(ContainerFullActivity.class, bundle);
                break;
            case R.id.fl_contact:
                Intent intent = new Intent(mActivity, AuthEmergencyContactActivity.class);
                // Both flags are sent as strings: an int 1 becomes "1".
                intent.putExtra("isEmergencyContact", statusVo.getIsEmergencyContact() + "");
                intent.putExtra("verifyStatus", statusVo.getIsPhone() + "");
                startActivity(intent);
                break;
            case R.id.fl_operator:
                // Only AC_OPERATE_TYPE_MX takes the event route. Every other type, including null,
                // opens OperatorFragment with that type as operatorType.
                if ("AC_OPERATE_TYPE_MX".equals(statusVo.getAC_OPERATE_TYPE())) {
                    // The carrier SDK is started only by EventController, which goes to the first missing step.
                    EventBus.getDefault().post(new ActivityTypeEvent(mActivity));
                } else {
                    bundle.putString("page_title", "运营商");
                    bundle.putString("operatorType", statusVo.getAC_OPERATE_TYPE());
                    bundle.putString("page_name", "OperatorFragment");
                    startActivity(ContainerFullActivity.class, bundle);
                }
                break;
            case R.id.fl_card:
                // No JumpType is passed here, so BindBankCardFragment posts its event with a null
                // jumpType.
                bundle.putString("page_title", "绑定银行卡");
                bundle.putString("page_name", "BindBankCardFragment");
                startActivity(ContainerFullActivity.class, bundle);
                break;
            case R.id.tv_entry:
                mActivity.finish();
                break;
        }
    }
}
