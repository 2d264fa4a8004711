/*
 * Copies the WebView's load progress, a 0–100 value, straight into the progress bar and the
 * received page title into the title bar, then lets WebChromeClient's default handling run.
 */
package com.dw.xlj.widgets;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dw.xlj.base.TitleBar;

/**
 * Shows the page's load progress in the progress bar and, when a title bar is given, the page's
 * title in it.
 */
public class FreeWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;
    /**
     * May be null, and onReceivedTitle then skips the title; progressBar has no such check, so it
     * must be non-null.
     */
    private final TitleBar titleBar;

    public FreeWebChromeClient(Activity activity, ProgressBar progressBar, TitleBar titleBar) {
        this.progressBar = progressBar;
        this.titleBar = titleBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (titleBar != null) {
            titleBar.setTitle(title);
        }
        super.onReceivedTitle(view, title);
    }
}
