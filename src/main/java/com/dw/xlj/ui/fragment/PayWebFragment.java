/*
 * Shows a payment page in a WebView inside the host activity. The title, URL and back-button
 * choice come from the fragment arguments, and the page loads with HttpManager's headers.
 * Navigating to a URL that marks success posts OnPaySuccessEvent and closes the activity. A
 * failure URL closes it without an event.
 */
package com.dw.xlj.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentWebBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.interfaces.OnPaySuccessEvent;
import com.dw.xlj.utils.WidgetUtils;
import com.dw.xlj.widgets.FreeWebChromeClient;
import com.dw.xlj.widgets.FreeWebViewClient;
import com.dw.xlj.widgets.ResizeWebView;

import org.greenrobot.eventbus.EventBus;

/**
 *支付跳转页面加载
 */

public class PayWebFragment extends BaseFragment<FragmentWebBinding> implements View.OnClickListener {


    private String title;
    private String mUrl;
    private boolean shouldHideBack;

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.layoutToolbar;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_web;
    }

    @Override
    protected void loadData() {
        // readArguments must run before the title-bar and load steps, which read the fields it
        // sets.
        ResizeWebView.attachTo(mActivity);
        readArguments();
        initTitleBar();
        setupWebView();
        loadPageUrl();
    }

    private void readArguments(){
        Bundle args = getArguments();
        // getArguments is used without a null check, so this fragment must be started with
        // arguments.
        title = args.getString("page_title");
        mUrl = args.getString("url");
        // Defaults to false, which shows the back button.
        shouldHideBack = args.getBoolean("isHideBack",false);
    }

    private void initTitleBar(){
        if (!TextUtils.isEmpty(title)){
            mTitle.setTitleAndListener(title,this);
        }
        if (shouldHideBack){
            mBinding.layoutToolbar.tvClose.setVisibility(View.GONE);
            mBinding.layoutToolbar.tvLeft.setVisibility(View.GONE);
            }
        else {
            mTitle.showBackButton();
        }
    }

    private void setupWebView(){
        WidgetUtils.setupWebView(mBinding.webView);
        mBinding.webView.setWebViewClient(new FreeWebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!TextUtils.isEmpty(url)) {
                    // The marker may appear anywhere in the URL. Returning true keeps the WebView
                    // from loading that result page.
                    if (url.contains("fuiou/suc")) {
                        EventBus.getDefault().post(new OnPaySuccessEvent());
                        mActivity.finish();
                        return true;
                    } else if (url.contains("fuiou/fail")) {
                        mActivity.finish();
                        return true;
                    }
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // The title bar goes to the chrome client only when no title argument was given.
        mBinding.webView.setWebChromeClient(new FreeWebChromeClient(getActivity(),mBinding.progressBar,
                TextUtils.isEmpty(title) ? mTitle : null));
    }

    private void loadPageUrl(){
        mBinding.webView.loadUrl(mUrl, HttpManager.getHeaders());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_left:
                // Back steps through the WebView history first. The activity closes only when
                // there is no earlier page.
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    mActivity.finish();
                }
                break;
        }
    }
}
