/*
 * Builds one shared Retrofit client whose API proxy is reached through getApi, and offers static
 * helpers for callers outside it. The private constructor runs initNetWork, which sets the static
 * retrofit field and mHttpApi, so the first getApi call creates the whole network stack. Every
 * request passes through an interceptor that appends device and app query parameters and a token
 * header. handleObservable ties an Observable to a screen's lifecycle and thread switching, while
 * getHeaders and getUrl give the same token and parameters to code that builds its own requests.
 */
package com.dw.xlj.http;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.dw.xlj.app.App;
import com.dw.xlj.app.ConfigUtils;
import com.dw.xlj.app.Constants;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ViewUtil;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxDialogFragment;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpManager {
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance
     * published by another thread.
     */
    private static volatile HttpManager INSTANCE;
    /**
     * Holds one Retrofit proxy per service interface, filled lazily by create.
     */
    private static final Map<Class<?>, Object> SERVICE_MAP = new ArrayMap<>();
    /**
     * Static but assigned only by initNetWork, so it stays null until the first instance is built.
     */
    private static Retrofit retrofit = null;
    private HttpApi mHttpApi;

    private HttpManager() {
        initNetWork();
    }

    /**
     * Double-checked locking: only the first callers take the lock, and the inner check stops two
     * threads that both saw null from building two clients.
     */
    private static HttpManager getInstance() {
        if (INSTANCE == null) {
            synchronized (HttpManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpManager();
                }
            }
        }
        return INSTANCE;
    }

    public static HttpApi getApi() {
        return getInstance().mHttpApi;
    }

    private void initNetWork() {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // Calls made through the created API subscribe on the io scheduler by default, because the
        // call adapter is created with Schedulers.io().
        retrofit = new Retrofit.Builder()
                .baseUrl(App.getConfig().getBaseUrl())
                .client(createOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
        mHttpApi = retrofit.create(HttpApi.class);
    }

    private OkHttpClient createOkHttpClient() {
        //设置缓存路径
        File httpCacheDirectory = new File(App.mApp.getCacheDir(), "piggy_cache");
        //设置缓存 100M
        Cache cache = new Cache(httpCacheDirectory, 100 * 1024 * 1024);
        CookieManager cookieManager = new CookieManager();
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        Interceptor addQueryParameterInterceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // The token is read from SpUtils on every request, so a login or logout takes
                // effect without rebuilding the client.
                Request originalRequest = chain.request();
                // 添加新的参数
                HttpUrl.Builder authorizedUrlBuilder = originalRequest.url()
                        .newBuilder()
                        .addQueryParameter("clientType", "android")
                        .addQueryParameter("appVersion", ViewUtil.getAppVersion(App.getContext()))
                        .addQueryParameter("deviceId", ViewUtil.getDeviceId(App.getContext()))
                        .addQueryParameter("deviceName", ViewUtil.getDeviceName().trim())
                        .addQueryParameter("osVersion", ViewUtil.getOsVersion())
                        .addQueryParameter("appName", "xilejie");
                // appMarket is added last, after the fixed parameters; for example, /user?id=1 is
                // sent as /user?id=1&clientType=android&...&appMarket=<server>.
                HttpUrl authorizedUrl = authorizedUrlBuilder.addQueryParameter("appMarket", ConfigUtils.getServer()).build();
                //新的请求
                Request newRequest = originalRequest.newBuilder().header("token", SpUtils.getString("token"))
                        .url(authorizedUrl)
                        .build();
                return chain.proceed(newRequest);
            }
        };
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.t("http").e(message);
            }
        });
        // The BODY logger is chosen only when Constants.sDebugEnabled is true. Otherwise silentLogging
        // is used, and its log method drops every line.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        HttpLoggingInterceptor silentLogging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {

            }
        });
        // The application interceptors run in the order they are added, so the logging interceptor
        // sees the URL that already carries the added parameters. The network interceptors run
        // later, only for requests that reach the network rather than the cache.
        return new OkHttpClient.Builder()
                .cache(cache)//设置缓存
                .cookieJar(new JavaNetCookieJar(cookieManager))//设置cookie
                .addInterceptor(addQueryParameterInterceptor)//设置參數
                .addInterceptor(!Constants.sDebugEnabled ? silentLogging : logging)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(Constants.sDebugEnabled
                        ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE))
                .build();
    }

    /**
     * 绑定生命周期并切换线程
     */
    public static <T> ObservableTransformer<T, T> handleObservable(final Object lifecycle) {
        // Any other type, null included, ends in the throw below, so callers must pass an
        // RxAppCompatActivity, RxFragment or RxDialogFragment.
        LifecycleTransformer lifecycleTransformer;
        if (lifecycle instanceof RxAppCompatActivity) {
            lifecycleTransformer = ((RxAppCompatActivity) lifecycle).bindToLifecycle();
        } else if (lifecycle instanceof RxFragment) {
            lifecycleTransformer = ((RxFragment) lifecycle).bindToLifecycle();
        } else if (lifecycle instanceof RxDialogFragment) {
            lifecycleTransformer = ((RxDialogFragment) lifecycle).bindToLifecycle();
        } else {
            throw new NullPointerException("lifecycleTransformer is not null");
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The lifecycle binding comes first, so the stream is disposed when the bound
                // screen ends. Work then runs on io, and results arrive on the Android main
                // thread.
                return upstream.compose(lifecycleTransformer)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .unsubscribeOn(Schedulers.io());
            }
        };
    }

    public <T> T create(@NonNull Class<T> service) {
        // Relies on retrofit already being set, which the constructor ensures for any existing
        // instance.
        T obj = (T) SERVICE_MAP.get(service);
        if (obj == null) {
            obj = retrofit.create(service);
            SERVICE_MAP.put(service, obj);
        }
        return obj;
    }

    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        // The header is left out when no token is stored, so anonymous calls send no empty token.
        if (!TextUtils.isEmpty(SpUtils.getString("token"))) {
            headers.put("token", SpUtils.getString("token"));
        }
        return headers;
    }

    public static String getUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            url = "";
        } else if (!url.contains("clientType=android&appVersion=")) {
            if (url.contains("?")) {
                url += "&";
            } else {
                url += "?";
            }
            // Unlike the interceptor, this puts the token in the query string, because these URLs
            // bypass the OkHttp client.
            url += "clientType=android" + "&" +
                    "appVersion=" + ViewUtil.getAppVersion(App.getContext()) + "&" +
                    "deviceId=" + ViewUtil.getDeviceId(App.getContext()) + "&token=" +
                    SpUtils.getString("token") + "&" +
                    "deviceName=" + ViewUtil.getDeviceName() + "&" +
                    "osVersion=" + ViewUtil.getOsVersion() + "&" +
                    "appMarket=" + ConfigUtils.getServer();
            // Removes every space in the whole URL, including any inside the device name or the
            // caller's original part. For example, a device name "Pixel 3" becomes
            // deviceName=Pixel3.
            url = url.replace(" ", "");
        }
        return url;
    }
}
