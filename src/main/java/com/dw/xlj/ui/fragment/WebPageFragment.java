/*
 * Hosts a WebView page whose address, title and back-button visibility come from the fragment
 * arguments. loadData runs the setup in a fixed order: arguments are read first, so the title bar
 * and the chrome client know whether a page title was given. The WebView is configured next, and
 * the page is loaded last with HttpManager headers. MyWebViewClient drives the progress bar and
 * the close button as pages start and finish. MyDownLoadListener turns page downloads into
 * Downloader tasks, and JavaMethod exposes share, toast, dial and QQ actions to page script as
 * nativeMethod.
 */
package com.dw.xlj.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dw.xlj.R;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentWebBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.http.HttpManager;
import com.dw.xlj.http.HttpSubscriber;
import com.dw.xlj.utils.Downloader;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.WidgetUtils;
import com.dw.xlj.vo.ShareVo;
import com.dw.xlj.widgets.FreeWebChromeClient;
import com.dw.xlj.widgets.ResizeWebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.lang.ref.WeakReference;

public class WebPageFragment extends BaseFragment<FragmentWebBinding> implements
        View.OnClickListener {

    /**
     * Starts as the resolved argument URL; onPageFinished overwrites it with each page that
     * finishes loading, so it follows the current page.
     */
    private String mUrl;
    private String title;
    /**
     * When true, the toolbar's close and left views are hidden and no back button is shown.
     */
    private boolean hideBackButton;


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
        mBinding.setFragment(this);

        ResizeWebView.attachTo(mActivity);

        // Order matters: title and mUrl must be set before initTitleBar and setupWebView read
        // them, and the WebView must be configured before loadWebPage.
        initArguments();
        initTitleBar();
        setupWebView();
        loadWebPage();
    }

    private void initArguments() {
        // Arguments are required here, because the first getString call is made on the returned
        // bundle directly.
        Bundle bundle = getArguments();
        title = bundle.getString("page_title");
        // The raw url argument goes through HttpManager.getUrl before it is stored or loaded.
        mUrl = HttpManager.getUrl(bundle.getString("url"));
        hideBackButton = bundle.getBoolean("isHideBack", false);
    }

    private void initTitleBar() {
        if (!TextUtils.isEmpty(title)) {
            // With an empty title nothing is set here, and setupWebView hands mTitle to the chrome
            // client only in that case.
            mTitle.setTitle(title, this);
        }
        if (hideBackButton) {
            mBinding.layoutToolbar.tvClose.setVisibility(View.GONE);
            mBinding.layoutToolbar.tvLeft.setVisibility(View.GONE);
        } else {
            mTitle.showLeftBack();
        }
    }

    private void setupWebView() {
        WidgetUtils.setupWebView(mBinding.webView);

        mBinding.webView.setWebViewClient(new MyWebViewClient(this));
        // mTitle is passed to FreeWebChromeClient only when no title argument was given; with a
        // fixed title, null is passed instead.
        mBinding.webView.setWebChromeClient(new FreeWebChromeClient(getActivity(),
                mBinding.progressBar, TextUtils.isEmpty(title) ? mTitle : null));

        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        mBinding.webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
        mBinding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        mBinding.webView.setDownloadListener(new MyDownLoadListener(mContext));

        WebSettings webSettings = mBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mBinding.webView.getSettings().setMixedContentMode(
                    WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Page script reaches JavaMethod's @JavascriptInterface methods through the global name
        // nativeMethod, e.g. nativeMethod.callPhone().
        mBinding.webView.addJavascriptInterface(new JavaMethod(), "nativeMethod");
    }

    private void loadWebPage() {
        // Only this first load carries HttpManager headers; links followed through MyWebViewClient
        // call loadUrl without them.
        mBinding.webView.loadUrl(mUrl, HttpManager.getHeaders());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // The left toolbar view steps back in WebView history first and finishes the
                // activity only when no history is left.
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    mActivity.finish();
                }
                break;
        }
    }

    /**
     * Created with the fragment's context, which must be an Activity because the permission
     * request casts it to one.
     */
    public class MyDownLoadListener implements DownloadListener {

        private String name;
        private Context context;

        public MyDownLoadListener(Context context) {
            this.context = context;
        }

        //url 下载链接   contentDisposition attachment;filename=文件名;  mimetype 文件类型  contentLength 文件长度
        @Override
        public void onDownloadStart(final String url, String userAgent,
                                    String contentDisposition, String mimetype, long contentLength) {
            String[] parts = url.split("/");
            if (parts.length > 0) {
                name = parts[parts.length - 1];
            }
            // Each download keeps its own name: a later one may replace the field before this posts.
            final String fileName = name;
            // The worker thread only posts back to the main looper, so the permission check, the
            // toast and the download start all run on the UI thread.
            new Thread() {
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                // Without storage permission only the request is made, with
                                // request code 0; this listener does not itself resume the
                                // download afterwards, so the user must start it again.
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                        0);
                            } else {
                                Downloader downloader = new Downloader(context);
                                Toast.makeText(context, "成功创建下载任务，正在下载", Toast.LENGTH_SHORT).show();
                                // An empty derived name falls back to a fixed default file name.
                                if (fileName.length() > 0) {
                                    downloader.startDownload(url, fileName);
                                } else {
                                    downloader.startDownload(url, "***.apk");
                                }
                            }
                        }
                    });

                }

            }.start();

        }

    }

    /**
     * Static and holding the fragment through a WeakReference, so the WebView's client does not
     * keep the fragment reachable on its own.
     */
    private static class MyWebViewClient extends WebViewClient {

        private WeakReference<WebPageFragment> fragmentRef;

        public MyWebViewClient(WebPageFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every URL is reported as handled, so the WebView never navigates by itself: http and
            // https links are reloaded here through view.loadUrl, alipays and weixin links are
            // handed to another app, and other schemes are dropped.
            boolean override = true;
            Uri uri = Uri.parse(url);
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                override = true;
            } else if ("alipays".equals(uri.getScheme())
                    || "weixin".equals(uri.getScheme())) {
                // If no installed app handles the scheme, ActivityNotFoundException is ignored and
                // the page stays where it is.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    fragmentRef.get().startActivity(intent);
                } catch (ActivityNotFoundException ignored) {

                }
            }

            return override;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                       SslError error) {
            // Cancelling stops loading any page that reports a certificate error instead of
            // proceeding.
            handler.cancel();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (fragmentRef.get() != null) {
                if (fragmentRef.get().mBinding.progressBar != null) {
                    fragmentRef.get().mBinding.progressBar.setVisibility(View.VISIBLE);
                }
                // Clears the toolbar's right button at every page start, so a right button set for
                // one page does not carry over to the next.
                fragmentRef.get().mTitle.setRightButton("", null);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (fragmentRef.get() != null
                    && fragmentRef.get().mBinding.progressBar != null) {
                // Records the URL that finished loading, which after a redirect is the final
                // address.
                fragmentRef.get().mUrl = url;
                fragmentRef.get().mBinding.progressBar.setVisibility(View.GONE);
                // Close appears only once there is history: back then steps within the WebView,
                // while close finishes the activity at once.
                if (view.canGoBack()) {
                    fragmentRef.get().mTitle.showLeftClose(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fragmentRef.get().getActivity().finish();
                        }
                    });
                } else {
                    fragmentRef.get().mTitle.hideLeftClose();
                }
            }
        }
    }

    /**
     * Script calls these methods on a background thread, not the UI thread, so each one posts its
     * work through runOnUiThread.
     */
    public class JavaMethod {

        @JavascriptInterface
        public void shareMethod() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Share content comes from the server, not from the page: the ShareVo returned
                    // by getAppShare fills the link, title, description and thumbnail.
                    HttpManager.getApi().getAppShare()
                            .compose(HttpManager.handleObservable(getActivity()))
                            .subscribe(new HttpSubscriber() {
                                @Override
                                protected void onSuccess(Object data) {
                                    shareWith((ShareVo) data);
                                }

                                protected void shareWith(ShareVo shareVo) {
                                    UMWeb web = new UMWeb(shareVo.getShareLinkUrl());
                                    web.setTitle(shareVo.getShareTitle());
                                    web.setDescription(shareVo.getShareContent());
                                    web.setThumb(new UMImage(WebPageFragment.this.getActivity(), shareVo.getShareImgUrl()));
                                    // The panel offers the QQ, WEIXIN, QZONE and WEIXIN_CIRCLE
                                    // targets, and results are reported through the static
                                    // shareListener.
                                    new ShareAction(WebPageFragment.this.mActivity)
                                            .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN,
                                                    SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .withMedia(web)
                                            .setCallback(shareListener)
                                            .open();
                                }
                            });
                }
            });
        }

        @JavascriptInterface
        public void showAlert(final String message) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(message);
                }
            });
        }

        @JavascriptInterface
        public void callPhone() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // ACTION_DIAL only fills the dialer with the number saved under service_phone,
                    // so the user still places the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + SpUtils.getString("service_phone")));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            });
        }

        @JavascriptInterface
        public void callQQ() {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The value stored under qq_group is appended as uin; any failure to launch,
                    // such as the app not being installed, shows a hint toast instead.
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + SpUtils.getString("qq_group");
                    try {
                        getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                        ToastUtils.showToast("请确认安装了QQ客户端");
                    }
                }
            });
        }

    }

    /**
     * Static and shared by every share; success and error each show a toast, while start and
     * cancel do nothing.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showToast("分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            ToastUtils.showToast("分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


}
