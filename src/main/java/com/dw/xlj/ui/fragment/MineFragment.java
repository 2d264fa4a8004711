/*
 * Runs the account page. On load it fetches the customer-service phone number and QQ group and
 * saves both with SpUtils. On every resume it shows the saved user phone number in masked form.
 * onClick matches each item's view id to a Bundle holding page_name, and page_title or url where
 * given. It then starts one of three container activities with that Bundle. The bank-card item
 * first asks the server for the user's verification status and picks its target page from the
 * reply.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentMineBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.ContainerMyActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.vo.CustomerServiceVo;
import com.dw.xlj.vo.PerfectInfoStatusVo;

/**
 * 我的模块
 */

public class MineFragment extends BaseFragment<FragmentMineBinding> implements View.OnClickListener {


    private String title;
    private String mUrl;
    private boolean isCustomerLoaded;

    @Override
    protected int setContentView() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void loadData() {
        // Gives the layout's binding variable this fragment, which also acts as the click handler
        // below.
        mBinding.setFragment(this);

        //获取服务电话与QQ群
        HttpManager.getApi().getCustomerService().compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber(mActivity) {

            protected void saveCustomerService(CustomerServiceVo data) {
                // Each successful load overwrites both values stored under these keys.
                SpUtils.putString("qq_group", data.getMap().getQq_group());
                SpUtils.putString("service_phone", data.getMap().getService_phone());
            }
            @Override
            protected void onSuccess(Object data) {
                saveCustomerService((CustomerServiceVo) data);
            }

        });

    }

    //读取用户号码
    @Override
    public void onResume() {
        super.onResume();
        String userPhone = SpUtils.getString("userPhone");
        if (!TextUtils.isEmpty(userPhone)) {
            // Keeps the first three digits and everything from index 7, so "13812345678" is shown
            // as "138****5678". The saved number needs at least seven characters. When nothing is
            // saved, the text view keeps whatever it showed before.
            mBinding.tvPhone.setText(userPhone.substring(0,3)+ "****" + userPhone.substring(7));
        }
    }

    private void initListeners() {

    }

    @Override
    public void onClick(View v) {
        // Every matched case starts a container activity with its own Bundle. Ids that match no
        // case do nothing.
        switch (v.getId()) {
            case R.id.tv_message:
                Bundle bundle = new Bundle();
                bundle.putString("page_title", "更多");
                bundle.putString("page_name", "FragmentMore");
                startActivity(ContainerActivity.class, bundle);
                break;

            case R.id.tv_my_order:
                Bundle orderBundle = new Bundle();
                orderBundle.putString("page_name", "OrderFragment");
                // isShow is passed as the string "1", not as a boolean.
                orderBundle.putString("isShow", "1");
                startActivity(ContainerFullActivity.class, orderBundle);
                break;
            case R.id.tv_my_info:
                Bundle bundleMy = new Bundle();
                bundleMy.putString("page_title", "完善资料");
                bundleMy.putString("page_name", "PerfectInfoFragment");
                startActivity(ContainerMyActivity.class, bundleMy);
                break;

            case R.id.tv_my_bank:
                // Nothing opens until the status request returns, and a failed request opens
                // nothing.
                checkPerfectInfo();
                break;

            case R.id.tv_my_invite:
                Bundle inviteBundle = new Bundle();
                inviteBundle.putString("page_title", "邀请好友赚钱");
                inviteBundle.putString("page_name", "WebPageFragment");
                inviteBundle.putString("url", "https://www.lender.example/invite/index.html");
                startActivity(ContainerFullActivity.class, inviteBundle);
                break;

            case R.id.tv_help_center:
                Bundle helpBundle = new Bundle();
                helpBundle.putString("page_title", "常见问题");
                helpBundle.putString("page_name", "WebPageFragment");
                helpBundle.putString("url", "https://www.lender.example/help/help.html");
                startActivity(ContainerFullActivity.class, helpBundle);
                break;

            case R.id.tv_about_us:
                Bundle aboutBundle = new Bundle();
                aboutBundle.putString("page_title", "联系我们");
                aboutBundle.putString("page_name", "AboutUsFragment");
                startActivity(ContainerActivity.class, aboutBundle);
                break;
            case R.id.tv_settings:
                Bundle settingsBundle = new Bundle();
                settingsBundle.putString("page_title", "安全设置");
                settingsBundle.putString("page_name", "SettingsFragment");
                startActivity(ContainerActivity.class, settingsBundle);
                break;
            default:
                break;
        }
    }

    private void checkPerfectInfo() {
        HttpManager.getApi().queryPerfectInfo().compose(HttpManager.handleObservable(this)).subscribe(new HttpSubscriber(mActivity) {
            protected void handlePerfectInfo(PerfectInfoStatusVo infoStatusVo) {
                // When isVerified is 0, only a toast is shown. Otherwise, isCard 0 opens the
                // card-binding page and any other value opens the card list. Both pages use the
                // same title and the full-screen container.
                if (infoStatusVo.getIsVerified() == 0) {
                    ToastUtils.showToast("您尚未进行实名认证");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("page_title", "绑定银行卡");
                    if (infoStatusVo.getIsCard() == 0) {
                        bundle.putString("page_name", "BindBankCardFragment");
                    } else {
                        bundle.putString("page_name", "BankCardFragment");
                    }
                    startActivity(ContainerFullActivity.class, bundle);
                }
            }
            @Override
            protected void onSuccess(Object data) {
                handlePerfectInfo((PerfectInfoStatusVo) data);
            }

        });

    }
}
