/*
 * A single-fragment host screen. loadData sets the toolbar title from the page_title extra. It
 * then turns the page_name extra into a new fragment through newFragment's switch and passes it to
 * showPage.
 */
package com.dw.xlj.ui.activity;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.base.TitleBar;
import com.dw.xlj.databinding.ActivityContainerBinding;
import com.dw.xlj.ui.fragment.AboutUsFragment;
import com.dw.xlj.ui.fragment.ChangePwdFragment;
import com.dw.xlj.ui.fragment.CheckPhoneFragment;
import com.dw.xlj.ui.fragment.FeedbackFragment;
import com.dw.xlj.ui.fragment.LoginFragment;
import com.dw.xlj.ui.fragment.MessageDetailFragment;
import com.dw.xlj.ui.fragment.MoreFragment;
import com.dw.xlj.ui.fragment.PwdSmsFragment;
import com.dw.xlj.ui.fragment.RegisterFragment;
import com.dw.xlj.ui.fragment.SetPayPwdFragment;
import com.dw.xlj.ui.fragment.SettingsFragment;
import com.dw.xlj.ui.fragment.order.ExpressInfoFragment;
import com.dw.xlj.ui.fragment.order.OrderDetailFragment;

/**
 * Hosts the page named by the "page_name" extra under a toolbar titled with "page_title". Every
 * extra becomes the page's arguments.
 */
public class ContainerActivity extends BaseActivity<ActivityContainerBinding> {
    @Override
    public int setContentView() {
        // The layout holds the toolbar that TitleBar wraps.
        return R.layout.activity_container;
    }

    @Override
    protected void loadData() {
        new TitleBar(mBinding.toolbar, this).setTitle(getIntent().getStringExtra("page_title"));
        // String.valueOf turns a missing extra into the text "null". That matches no case, so the
        // switch never receives a null String and never throws.
        showPage(newFragment(String.valueOf(getIntent().getStringExtra("page_name"))));
    }

    private static BaseFragment<?> newFragment(String pageName) {
        switch (pageName) {
            case "CheckPhoneFragment": return new CheckPhoneFragment();
            case "RegisterFragment": return new RegisterFragment();
            case "LoginFragment": return new LoginFragment();
            // Both names build the same PwdSmsFragment class.
            case "PwdSmsFragment":
            case "PayPwdSmsFragment": return new PwdSmsFragment();
            case "FeedbackFragment": return new FeedbackFragment();
            // The key here is "FragmentMore", not the class name MoreFragment.
            case "FragmentMore": return new MoreFragment();
            case "AboutUsFragment": return new AboutUsFragment();
            case "SettingsFragment": return new SettingsFragment();
            case "ChangePwdFragment": return new ChangePwdFragment();
            case "SetPayPwdFragment": return new SetPayPwdFragment();
            case "MessageDetailFragment": return new MessageDetailFragment();
            case "OrderDetailFragment": return new OrderDetailFragment();
            case "ExpressInfoFragment": return new ExpressInfoFragment();
            // An unknown name, including "null", yields null, and showPage then receives that
            // null.
            default: return null;
        }
    }
}
