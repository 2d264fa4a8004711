package com.dw.xlj.widgets;

import android.webkit.WebViewClient;

/**
 * WebViewClient that keeps the pages inside the WebView; screens override what they need.
 */
public class FreeWebViewClient extends WebViewClient {
}
