/*
 * Unwraps the HttpResult envelope returned by API calls into its payload, through a transformer
 * used with compose. A code of "0" passes the result downstream, while any other code turns into
 * an error that carries the server message. Work is subscribed on io and delivered on the Android
 * main thread.
 */
package com.dw.xlj.http;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxHelper {
    public static <T> ObservableTransformer<HttpResult<T>, T> transformer() {

        return new ObservableTransformer<HttpResult<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<HttpResult<T>> observable) {
                return observable.flatMap(new Function<HttpResult<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(HttpResult<T> httpResult) throws Exception {
                        // The code is compared as a string, so "0" is success, and a code such as
                        // "1" goes to the error branch.
                        if (httpResult.getCode().equals("0")) {
                            // A CommonResponse payload also receives the envelope's code and
                            // message, so subscribers can read them after unwrapping.
                            if (httpResult.getResult() instanceof CommonResponse) {
                                ((CommonResponse) httpResult.getResult()).setCode(httpResult.getCode());
                                ((CommonResponse) httpResult.getResult()).setMessage(httpResult.getMessage());
                            }
                            return Observable.just(httpResult.getResult());
                        } else {
                            // The server message becomes the exception text, which onError
                            // handlers receive.
                            return Observable.error(new Exception(httpResult.getMessage()));
                        }
                    }
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }
}
