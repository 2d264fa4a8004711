/*
 * Builds a new page from the name in the "page_name" extra and shows it in the full-screen layout.
 * loadData reads the extra once, newFragment picks the class, and showPage from the base activity
 * puts it on screen. The four success route names all yield the same SuccessFragment class.
 */
package com.dw.xlj.ui.activity;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseActivity;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.ActivityContainerFullBinding;
import com.dw.xlj.ui.fragment.AddBankCardFragment;
import com.dw.xlj.ui.fragment.OneRepaymentFragment;
import com.dw.xlj.ui.fragment.PayWebFragment;
import com.dw.xlj.ui.fragment.SelectBankFragment;
import com.dw.xlj.ui.fragment.SuccessFragment;
import com.dw.xlj.ui.fragment.WebPageFragment;
import com.dw.xlj.ui.fragment.info.BankCardFragment;
import com.dw.xlj.ui.fragment.info.BindBankCardFragment;
import com.dw.xlj.ui.fragment.info.OperatorFragment;
import com.dw.xlj.ui.fragment.info.PerfectInfoFragment;
import com.dw.xlj.ui.fragment.info.RealNameFragment;
import com.dw.xlj.ui.fragment.order.DelayContractFragment;
import com.dw.xlj.ui.fragment.order.OrderCancelFragment;
import com.dw.xlj.ui.fragment.order.OrderFragment;
import com.dw.xlj.ui.fragment.order.SubmitOrderFragment;

/**
 * Hosts the page named by the "page_name" extra full screen; the page brings its own toolbar.
 * Every extra becomes the page's arguments.
 */
public class ContainerFullActivity extends BaseActivity<ActivityContainerFullBinding> {
    @Override
    public int setContentView() {
        return R.layout.activity_container_full;
    }

    @Override
    protected void loadData() {
        // String.valueOf turns a missing extra into the text "null" rather than a null reference,
        // so the switch below never throws on it. That text matches no case.
        showPage(newFragment(String.valueOf(getIntent().getStringExtra("page_name"))));
    }

    /**
     * Every call returns a fresh instance, so each launch gets its own page. Names are matched
     * exactly and are case-sensitive: "orderFragment" does not match "OrderFragment". A name not
     * listed here falls to the default and yields null.
     */
    private static BaseFragment<?> newFragment(String pageName) {
        switch (pageName) {
            case "WebPageFragment": return new WebPageFragment();
            case "PayWebFragment": return new PayWebFragment();
            case "PerfectInfoFragment": return new PerfectInfoFragment();
            case "SubmitOrderFragment": return new SubmitOrderFragment();
            case "OrderFragment": return new OrderFragment();
            case "BankCardFragment": return new BankCardFragment();
            case "BindBankCardFragment": return new BindBankCardFragment();
            case "AddBankCardFragment": return new AddBankCardFragment();
            case "SelectBankFragment": return new SelectBankFragment();
            case "RealNameFragment": return new RealNameFragment();
            case "OperatorFragment": return new OperatorFragment();
            case "OrderCancelFragment": return new OrderCancelFragment();
            case "DelayContractFragment": return new DelayContractFragment();
            case "OneRepaymentFragment": return new OneRepaymentFragment();
            // These four route names fall through to one shared case and all build the same
            // SuccessFragment.
            case "SetPwdSuccessFragment":
            case "SubmitOrderSuccessFragment":
            case "OperatorSuccessFragment":
            case "FragmentRepaySuccess": return new SuccessFragment();
            default: return null;
        }
    }
}
