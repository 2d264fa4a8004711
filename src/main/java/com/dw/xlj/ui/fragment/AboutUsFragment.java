/*
 * Fills an about page with the app version and with contact values stored in SpUtils under
 * "service_phone" and "qq_group". Taps open a feedback page, the phone dialer or a chat link.
 * onResume and onPause report page start and end to MobclickAgent under "AboutUsFragment", so time
 * on this page is tracked as one span per visible period.
 */
package com.dw.xlj.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentAboutUsBinding;
import com.dw.xlj.ui.activity.ContainerActivity;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.Utils;
import com.dw.xlj.vo.CompanyInfoVo;
import com.umeng.analytics.MobclickAgent;

/**
 * @description 关于我们
 */
public class AboutUsFragment extends BaseFragment<FragmentAboutUsBinding> implements View.OnClickListener {

    @Override
    protected int setContentView() {
        return R.layout.fragment_about_us;
    }

    @Override
    protected void loadData() {
        mBinding.setFragment(this);
        // Example: a version name of "1.2.0" shows as "示例应用 V1.2.0".
        mBinding.tvVersion.setText("示例应用 V" + Utils.getVersionName(mActivity));

        mBinding.tvMenu2.setText("客服电话"+ SpUtils.getString("service_phone"));
        mBinding.tvMenu3.setText("客服QQ："+  SpUtils.getString("qq_group"));
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.tv_feedback: //意见反馈
                bundle = new Bundle();
                bundle.putString("page_title", "意见反馈");
                bundle.putString("page_name", "FeedbackFragment");
                // ContainerActivity receives the title and target fragment through the
                // "page_title" and "page_name" keys; here the target is FeedbackFragment.
                startActivity(ContainerActivity.class, bundle);
                break;
            case R.id.tv_phone: // 呼叫客服电话
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call
                // and needs no CALL_PHONE permission.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpUtils.getString("service_phone") ));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_qq:// 呼叫客服QQ
                // The link is tried only when CompanyInfoVo.getQq() is non-null; the id placed in
                // the link is the "qq_group" value from SpUtils.
                if (CompanyInfoVo.getQq() != null) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + SpUtils.getString("qq_group");
                    // Any failure to start the activity, such as no app handling the mqqwpa
                    // scheme, shows a toast instead.
                    try {
                        Intent qqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(qqIntent);
                    } catch (Exception e) {
                        ToastUtils.showToast("请确认安装了QQ客户端");
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AboutUsFragment"); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutUsFragment");
    }
}
