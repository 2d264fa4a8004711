/*
 * An RxJava observer for calls that return the envelope. Each reply is routed by its code, and a
 * transport error also lands in onFailure. Subclasses supply onSuccess and may override onFailure,
 * whose default shows the message as a toast.
 */
package com.dw.xlj.http;

import android.content.Context;

import com.dw.xlj.utils.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Unwraps the backend's envelope: code "0" goes to onSuccess with the result; any other code, and a
 * failed request, go to onFailure with the message.
 */
public abstract class HttpSubscriber<T> implements Observer<HttpResult<T>> {

    public HttpSubscriber() {
    }

    /**
     * The Context is ignored; both constructors build the same subscriber.
     */
    public HttpSubscriber(Context context) {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(HttpResult<T> result) {
        if ("0".equals(result.getCode())) {
            onSuccess(result.getResult());
        } else {
            onFailure(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Uses the throwable's message, or a fixed fallback text when it has none.
        onFailure(e.getMessage() != null ? e.getMessage() : "网络异常，请稍后重试");
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onSuccess(T result);

    protected void onFailure(String message) {
        ToastUtils.showToast(message);
    }
}
