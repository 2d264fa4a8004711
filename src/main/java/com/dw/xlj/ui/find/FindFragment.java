/*
 * Shows the page at Constants.SUPERMARKET_URL in the fragment's WebView and keeps the toolbar in
 * step with it. loadData binds the fragment, loads the URL and then calls setupWebView.
 * setupWebView installs MyWebViewClient for navigation and toolbar updates and MyDownLoadListener
 * for file downloads. MyWebViewClient writes each finished page's URL back into mUrl and sets the
 * toolbar's left and close buttons from the WebView's back history and the URL. The left button
 * steps back through that history and closes the activity once none is left.
 */
package com.dw.xlj.ui.find;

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
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.dw.xlj.R;
import com.dw.xlj.app.Constants;
import com.dw.xlj.base.BaseFragment;
import com.dw.xlj.databinding.FragmentFindBinding;
import com.dw.xlj.databinding.LayoutToolbarBinding;
import com.dw.xlj.utils.Downloader;

import java.lang.ref.WeakReference;

public class FindFragment extends BaseFragment<FragmentFindBinding> implements View.OnClickListener {
    /**
     * Last URL the WebView finished loading: set to the start URL in loadData and overwritten by
     * MyWebViewClient.onPageFinished.
     */
    private String mUrl;


    @Override
    protected int setContentView() {
        return R.layout.fragment_find;
    }

    @Override
    protected LayoutToolbarBinding getToolbarBinding() {
        return mBinding.toolbarBinding;
    }

    @Override
    protected void loadData() {
        // Binds this fragment into the layout so its click bindings can reach onClick.
        mBinding.setFindFragment(this);
        mUrl = Constants.SUPERMARKET_URL;
        mBinding.webView.loadUrl(mUrl);
        setupWebView();
    }


    private void setupWebView() {
        // Registers this fragment as the title's left-click listener, so tv_left presses arrive in
        // onClick.
        mTitle.setTitleWithLeftClick("贷款超市", this);
        mBinding.webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        //设置Web视图
        mBinding.webView.setWebViewClient(new MyWebViewClient(this));
        // MyDownLoadListener later casts this context to Activity for the permission request, so
        // mContext must be an Activity.
        mBinding.webView.setDownloadListener(new MyDownLoadListener(mContext));
        mBinding.webView.setWebChromeClient(new WebChromeClient());

        WebSettings settings = mBinding.webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.supportMultipleWindows();
        settings.setAllowContentAccess(true); // 是否可访问Content Provider的资源，默认值 true

        settings.setSavePassword(false);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setLoadsImagesAutomatically(true);// 动态加载图片

        settings.setJavaScriptEnabled(true);// 启用js
        settings.setAllowFileAccess(true);// 设置允许访问文件数据

        //关闭webview中缓存
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置支持DOM storage
        settings.setDomStorageEnabled(true);
        //设置自适应屏幕，两者合用
        settings.setUseWideViewPort(true); // 将图片调整到适合webView的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 支持内容重新布局
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Lets page script open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);

        // setMixedContentMode exists only from API 21 (LOLLIPOP), hence the guard; compatibility
        // mode lets an HTTPS page load some HTTP subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left:
                // A back tap walks the WebView history first; only with no history left is the
                // hosting activity finished.
                if (mBinding.webView.canGoBack()) {
                    mBinding.webView.goBack();
                } else {
                    mActivity.finish();
                }
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on both hiding and showing, so every visibility change reloads the start URL and
        // drops the page the user had reached.
        if (mBinding.webView != null) {
            mBinding.webView.loadUrl(Constants.SUPERMARKET_URL);
        }
    }

    /**
     * Inner class, so it holds the enclosing fragment; the name field is shared by every download
     * this listener handles.
     */
    public class MyDownLoadListener implements DownloadListener {
        private Context context;
        private String name;

        public MyDownLoadListener(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            String[] parts = url.split("/");
            if (parts.length > 0) {
                name = parts[parts.length -1];
            }
            // Each download keeps its own name: a later one may replace the field before this posts.
            final String fileName = name;
            // The thread only posts to the main looper, so the permission check, the toast and the
            // Downloader all run on the UI thread.
            new Thread() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // Without WRITE_EXTERNAL_STORAGE the permission is requested with
                            // request code 0, and this call starts no download.
                            if (ContextCompat.checkSelfPermission(context,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions((Activity) context,
                                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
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
     * Static nested class that reaches the fragment only through a WeakReference, so the WebView's
     * hold on this client does not keep the fragment reachable.
     */
    private static class MyWebViewClient extends WebViewClient {
        private WeakReference<FindFragment> fragmentRef;

        public MyWebViewClient(FindFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this WebView once, through loadUrl, so true is returned.
            // "alipays" and "weixin" links go to an external app through ACTION_VIEW. Any other
            // scheme returns true and is dropped.
            boolean override = true;
            Uri uri = Uri.parse(url);

            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                override = true;
            } else if ("alipays".equals(uri.getScheme()) || "weixin".equals(uri.getScheme())) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    // If no app handles the scheme, ActivityNotFoundException is swallowed and the
                    // WebView stays on its current page.
                    fragmentRef.get().startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    // Catch activity not found exception
                }
                override = true;
            }
            return override;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the load; no SSL error is ever let through.
            handler.cancel();  // 证书无效时不加载页面
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (fragmentRef.get() != null) {
                fragmentRef.get().mUrl = url;
            }
            Log.e("日志", "输出当前的url---" + url);
            // With back history present, the close button finishes the activity at once and skips
            // the remaining history.
            if (view.canGoBack()) {
                fragmentRef.get().mTitle.showLeftClose(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragmentRef.get().mActivity.finish();
                    }
                });

            } else {
                fragmentRef.get().mTitle.hideLeftClose();
            }

            // This check runs after the history-based close handling and overrides it. Example: on
            // a page whose URL contains "super/index", tvLeft and tvClose are both hidden even
            // when history exists.
            if (url.contains("super/index")) {
                fragmentRef.get().mBinding.toolbarBinding.tvLeft.setVisibility(View.GONE);
                fragmentRef.get().mBinding.toolbarBinding.tvClose.setVisibility(View.GONE);
            } else {
                fragmentRef.get().mBinding.toolbarBinding.tvLeft.setVisibility(View.VISIBLE);
                fragmentRef.get().mBinding.toolbarBinding.tvClose.setVisibility(View.VISIBLE);
            }
        }
    }

}
