/*
 * Two view helpers. The first turns a TextView into a verification-code countdown, driven by an
 * RxJava interval whose values are delivered on the main thread. The second sets up a WebView with
 * scripts, storage and wide-viewport layout, and makes the back key step through page history.
 * Neither keeps state beyond the subscription or key listener it installs.
 */
package com.dw.xlj.utils;

import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.dw.xlj.R;
import com.dw.xlj.app.App;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.util.concurrent.TimeUnit;

public class WidgetUtils {

    /**
     * 显示获取验证码倒计时
     * @param seconds 倒计时秒数
     * @param textView 显示倒计时的button性TextView
     */
    public static void startCountDown(final TextView textView, final int seconds){
        //倒计时
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<Long, Integer>() {
                    @Override
                    public Integer apply(Long tick) throws Exception {
                        // interval emits 0, 1, 2 and so on, starting at once. With seconds = 60
                        // the text shows 60s, 59s, down to 0s, and take(seconds + 1) stops after
                        // the 0 tick.
                        return seconds-tick.intValue();
                    }
                })
                .take(seconds+1)
                .subscribe(new Observer<Integer>() {
                    // Saved in onSubscribe so that onComplete can dispose the subscription.
                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;

                    }

                    @Override
                    public void onNext(Integer secondsLeft) {
                        showCountDown(secondsLeft);
                    }

                    public void showCountDown(Integer secondsLeft){
                        // Every tick sets the hint colour, so the text stays grey for the whole
                        // countdown.
                        textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.gray_hint));
                        textView.setText(secondsLeft + "s");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after the 0s tick and restores the enabled state, the theme colour
                        // and the retry label. This method never disables the view; it only
                        // re-enables it here.
                        disposable.dispose();
                        textView.setEnabled(true);
                        textView.setTextColor(ContextCompat.getColor(App.getContext(), R.color.theme_text));
                        textView.setText("重新获取");
                    }
                });
    }

    //webview 参数设置
    public static void setupWebView(final WebView webView){
        webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode makes pages honour their viewport meta tag and
        // open zoomed out to fit the screen width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 是否使用预览模式加载界面
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        //启用数据库存储
        settings.setDatabaseEnabled(true);
        // setMixedContentMode exists only from API 21 (Lollipop) onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent keyEvent) {
                //表示按返回键
                if ((KeyEvent.KEYCODE_BACK == keyCode) && webView.canGoBack()) {
                    // One press sends a key-down and a key-up: only the key-down goes back, so a
                    // press goes back one page.
                    if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                        //后退
                        webView.goBack();
                    }
                    // Returning true for both key-down and key-up keeps the back key from reaching
                    // the activity while the page still has history.
                    return true;
                }
                // Once no history is left, returning false lets the back key fall through to its
                // normal handling.
                return false;
            }
        });
    }
}
