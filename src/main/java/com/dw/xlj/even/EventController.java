/*
 * Guides a user through the remaining verification steps before a loan. handleMessage is a
 * main-thread EventBus subscriber that builds a fresh Retrofit HttpApi for each event and calls
 * checkPerfectInfo. checkPerfectInfo opens the screen for the first incomplete step, or the order
 * or loan-list flow once every step is done. On the MX operator path, checkOperatorInfo,
 * initMoxieParam and startMoxie launch the Moxie SDK. verifyMoxieTask then confirms the imported
 * task and re-runs checkPerfectInfo so the next missing step opens. The singleton shares mxParam
 * across runs, plus moxieContext, which the SDK callback stores before verifyMoxieTask closes it.
 */
package com.dw.xlj.even;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.dw.xlj.R;
import com.dw.xlj.app.App;
import com.dw.xlj.app.ConfigUtils;
import com.dw.xlj.app.Constants;
import com.dw.xlj.app.KeyConfig;
import com.dw.xlj.http.HttpApi;
import com.dw.xlj.http.HttpResult;
import com.dw.xlj.ui.activity.ContainerFullActivity;
import com.dw.xlj.ui.activity.MainActivity;
import com.dw.xlj.ui.fragment.info.AuthEmergencyContactActivity;
import com.dw.xlj.ui.order.activity.OrderDetailActivity;
import com.dw.xlj.utils.SharedPreferencesUtils;
import com.dw.xlj.utils.SpUtils;
import com.dw.xlj.utils.ToastUtils;
import com.dw.xlj.utils.ViewUtil;
import com.dw.xlj.vo.QueryOperatorVo;
import com.dw.xlj.vo.QueryPerfectInfoVo;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.ralvetec.client.manager.MoxieCallBack;
import com.ralvetec.client.manager.MoxieCallBackData;
import com.ralvetec.client.manager.MoxieContext;
import com.ralvetec.client.manager.MoxieSDK;
import com.ralvetec.client.model.MxLoginCustom;
import com.ralvetec.client.model.MxParam;
import com.ralvetec.client.model.TitleParams;
import com.orhanobut.logger.Logger;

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
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EventController {

    /**
     * Volatile so that a thread passing the unlocked check sees a fully constructed instance.
     */
    private static volatile EventController instance=null;

    /**
     * The first null check skips the lock once the instance exists; the second, inside the lock,
     * stops two racing threads from each creating one.
     */
    public static EventController getInstance(){
        if(instance==null){
            synchronized (EventController.class){
                if(instance==null) {
                    instance=new EventController();
                }
            }
        }
        return instance;
    }



    /**
     * Written by every Moxie SDK callback and read by verifyMoxieTask, so verifyMoxieTask must
     * only run after a callback has fired.
     */
    private MoxieContext moxieContext;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleMessage(ActivityTypeEvent event) {

        // Each event builds a new client and Retrofit instance; only the on-disk cache directory
        // is shared between them.
        OkHttpClient okHttpClient = createOkHttpClient();

        Retrofit retrofit= new Retrofit.Builder().client(okHttpClient)
                .baseUrl(App.getConfig().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        HttpApi httpApi = retrofit.create(HttpApi.class);

        // The event's activity serves as both the Context and the Activity for every later step.
        checkPerfectInfo(httpApi,event.getActivity(),event.getActivity(),event.getDeviceId(),event.getType());
    }


    /**
     * Flags are checked in a fixed priority: identity, then phone or emergency contact, then
     * operator, then bank card, and only the first flag equal to 0 opens a screen. For example,
     * isVerified=1, isPhone=1, isEmergencyContact=0 and isOperator=0 opens the emergency contact
     * page, and the operator step waits for a later call. Non-2xx responses, a code other than "0"
     * and network failures do nothing.
     */
    private void checkPerfectInfo(final HttpApi httpApi, final Context context, final Activity activity, final String deviceId, final String type) {

        httpApi.getQueryPerfectInfo().enqueue(new Callback<QueryPerfectInfoVo>() {
            @Override
            public void onResponse(Call<QueryPerfectInfoVo> call, Response<QueryPerfectInfoVo> response) {
                if(response.isSuccessful()){
                    QueryPerfectInfoVo perfectInfoVo=response.body();
                    if(perfectInfoVo.getCode().equals("0")){

                        if(perfectInfoVo.getResult().getIsVerified()==0||perfectInfoVo.getResult().getIsPhone()==0||perfectInfoVo.getResult().getIsOperator()==0||perfectInfoVo.getResult().getIsCard()==0||perfectInfoVo.getResult().getIsEmergencyContact()==0){
                            //没有完善信息
                            if(perfectInfoVo.getResult().getIsVerified()==0){
                                ToastUtils.showToast("请完善个人信息认证");

                                // Only the face type opens the real-name page; any other value
                                // shows the toast and nothing else.
                                switch (perfectInfoVo.getResult().getAC_PERSONINFO_TYPE()){
                                    case "AC_PERSONINFO_TYPE_FACE":
                                        Intent intent=new Intent(context, ContainerFullActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("page_title","实名认证");
                                        bundle.putString("type","AC_PERSONINFO_TYPE_FACE");
                                        // Carries the event's type on to the opened page.
                                        bundle.putString("JumpType",type);
                                        bundle.putString("page_name","RealNameFragment");
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        break;

                                }

                            }else if(perfectInfoVo.getResult().getIsPhone()==0||perfectInfoVo.getResult().getIsEmergencyContact()==0){
                                ToastUtils.showToast("请完善紧急联系人认证");
                                Intent intent=new Intent(activity, AuthEmergencyContactActivity.class);
                                // The int flags travel as strings, so a 0 becomes "0".
                                intent.putExtra("isEmergencyContact", perfectInfoVo.getResult().getIsEmergencyContact()+"");
                                intent.putExtra("verifyStatus", perfectInfoVo.getResult().getIsPhone()+"");
                                intent.putExtra("JumpType",type);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);

                            }else if(perfectInfoVo.getResult().getIsOperator()==0){
                                ToastUtils.showToast("请完善运营商认证");


                                // MX goes through the Moxie SDK, while JXL and QCKJ open
                                // OperatorFragment with their own operatorType; any other value
                                // only shows the toast.
                                switch (perfectInfoVo.getResult().getAC_OPERATE_TYPE()){
                                    case "AC_OPERATE_TYPE_MX":
                                        checkOperatorInfo(activity,httpApi,context,deviceId,type);
                                        break;
                                    case "AC_OPERATE_TYPE_JXL":
                                        Intent intent=new Intent(activity, ContainerFullActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("page_title","运营商");
                                        bundle.putString("operatorType","AC_OPERATE_TYPE_JXL");
                                        bundle.putString("page_name","OperatorFragment");
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        break;
                                    case "AC_OPERATE_TYPE_QCKJ":
                                        // Reuses the intent and bundle variables declared in the
                                        // JXL case, since all cases of a switch share one scope.
                                        intent=new Intent(activity, ContainerFullActivity.class);
                                        bundle=new Bundle();
                                        bundle.putString("page_title","运营商");
                                        bundle.putString("operatorType","AC_OPERATE_TYPE_QCKJ");
                                        bundle.putString("page_name","OperatorFragment");
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);
                                        break;

                                }

                            }
                            else if(perfectInfoVo.getResult().getIsCard()==0){
                                ToastUtils.showToast("请绑定银行卡");
                                Intent intent=new Intent(activity, ContainerFullActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putString("page_title","绑定银行卡");
                                bundle.putString("JumpType",type);
                                bundle.putString("page_name","BindBankCardFragment");
                                intent.putExtras(bundle);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);


                            }


                        }else{
                            //已完善个人信息

                            //1 申请订单  其他 贷款列表
                            if(type!=null){
                                if(type.equals("1")){

                                    // Defaults to an empty string, so a missing key takes the
                                    // checkBorrow path instead of opening OrderDetailActivity.
                                    String isExamine=SharedPreferencesUtils.getString(activity.getApplicationContext(),"isExamine","");
                                    if(isExamine.equals("1")){
                                        Intent intent=new Intent(activity, OrderDetailActivity.class);
                                        Bundle bundle=new Bundle();
                                        bundle.putString("deviceId",deviceId);
                                        intent.putExtras(bundle);
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        activity.startActivity(intent);

                                    }else{

                                        // The server decides whether a new loan may be requested:
                                        // code "0" opens SubmitOrderFragment with the device id,
                                        // any other code shows the server message, and a non-2xx
                                        // reply is silent.
                                        httpApi.getcheckBorrow().enqueue(new Callback<HttpResult>() {
                                            @Override
                                            public void onResponse(Call<HttpResult> call, Response<HttpResult> response) {
                                                if(response.isSuccessful()){
                                                    HttpResult httpResult=response.body();
                                                    if(httpResult.getCode().equals("0")){
                                                        //可以申请
                                                        Intent intent=new Intent(activity, ContainerFullActivity.class);
                                                        Bundle bundle=new Bundle();
                                                        bundle.putString("page_name","SubmitOrderFragment");
                                                        bundle.putString("deviceId",deviceId);
                                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        intent.putExtras(bundle);

                                                        activity.startActivity(intent);
                                                    }else{
                                                        ToastUtils.showToast(httpResult.getMessage());

                                                    }

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<HttpResult> call, Throwable t) {
                                                ToastUtils.showToast(t.getMessage());
                                            }
                                        });


                                    }



                                }else{ //贷款列表
                                    // Any non-null type other than "1" lands here; for example,
                                    // "2" posts tab index 3 and then starts MainActivity.
                                    EventBus.getDefault().post(new ChangeTabMainEvent(3));
                                    Intent intent=new Intent(activity, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    activity.startActivity(intent);
                                }

                            }

                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<QueryPerfectInfoVo> call, Throwable t) {
            }
        });
    }


    private boolean isEnabled;

    /**
     * Fetches the phone, name and id card number that startMoxie fills in as login parameters;
     * only code "0" continues, and failures are silent.
     */
    private void checkOperatorInfo(final Activity activity, final HttpApi httpApi, final Context context, final String deviceId, final String type){
        httpApi.getOperatorInfo().enqueue(new Callback<QueryOperatorVo>() {
            @Override
            public void onResponse(Call<QueryOperatorVo> call, Response<QueryOperatorVo> response) {
                if(response.isSuccessful()){
                    QueryOperatorVo queryOperator=response.body();
                    if(queryOperator.getCode().equals("0")){
                        initMoxieParam(activity,httpApi,context,queryOperator,deviceId,type);

                    }
                }

            }

            @Override
            public void onFailure(Call<QueryOperatorVo> call, Throwable t) {
            }
        });
    }



    private OkHttpClient createOkHttpClient() {
        // The cache lives under the app cache directory; 100*1024*1024 gives a limit of
        // 104,857,600 bytes.
        final File cacheDir=new File(App.mApp.getCacheDir(),"piggy_cache");
        final long cacheSize=100*1024*1024;
        final Cache cache=new Cache(cacheDir,cacheSize);

        //设置Cookie
        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ALL stores cookies from every host. A new manager is created per client, so
        // cookies do not carry over from one event to the next.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);


        Interceptor interceptor=new Interceptor() {
            @Override
            public okhttp3.Response intercept(Chain chain) throws IOException {
                //拦截器
                final Request request=chain.request();
                // Appends the client, version, device and app parameters to every request's URL;
                // addQueryParameter adds entries and does not replace existing ones.
                HttpUrl.Builder urlBuilder=request.url().newBuilder()
                        .addQueryParameter("clientType","android")
                        .addQueryParameter("appVersion",ViewUtil.getAppVersion(App.getContext()))
                        .addQueryParameter("deviceId",ViewUtil.getDeviceId(App.getContext()))
                        .addQueryParameter("deviceName",ViewUtil.getDeviceName().trim())
                        .addQueryParameter("osVersion",ViewUtil.getOsVersion())
                        .addQueryParameter("appName","xilejie");
                HttpUrl url=urlBuilder
                        .addQueryParameter("appMarket",ConfigUtils.getServer())
                        .build();

                //给header添加token
                Request.Builder requestBuilder=request.newBuilder();
                // The token is read on every request, so a token saved later applies to the next
                // call; header() replaces any token header already present.
                String token=SpUtils.getString("token");
                requestBuilder.header("token",token);
                requestBuilder.url(url);
                return chain.proceed(requestBuilder.build());
            }
        };




        //Logger
        HttpLoggingInterceptor loggingInterceptor=new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Logger.t("http").e(message);
            }
        });
        // BODY level logs request and response lines, headers and bodies.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        // Used instead of the logger above when debug is off; both are built either way.
        HttpLoggingInterceptor silentLoggingInterceptor=new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                //不做任何事
            }
        });

        // Application interceptors run in the order added, so the logger sees the URL and token
        // header already rewritten. The network interceptors see the request as sent on the wire,
        // and the second logger is set to NONE when debug is off.
        return new OkHttpClient.Builder()
                .cache(cache)
                .cookieJar(new JavaNetCookieJar(cookieManager))
                .addInterceptor(interceptor)
                .addInterceptor(Constants.sDebugEnabled?loggingInterceptor:silentLoggingInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addNetworkInterceptor(new StethoInterceptor())
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(Constants.sDebugEnabled?HttpLoggingInterceptor.Level.BODY:HttpLoggingInterceptor.Level.NONE))
                .build();

    }


    private MxParam mxParam;

    private void initMoxieParam(Activity activity, HttpApi httpApi, Context context, QueryOperatorVo queryOperatorVo, String deviceId, String type) {

        // Built once and then reused. Theme and title are fixed by the first call; later calls
        // refresh the user id, the task and login data.
        if (mxParam == null) {
            mxParam = new MxParam();

            //设置商户标识
            mxParam.setApiKey("YOUR_MOXIE_API_KEY");
            //设置页面主题色
            mxParam.setThemeColor(KeyConfig.THEME_COLOR);
            mxParam.setCacheDisable("1");
            mxParam.setQuitDisable(true);

            //设置个性化标题参数
            TitleParams titleParams = new TitleParams.Builder()
                    .titleColor(ContextCompat.getColor(context, R.color.white))
                    .backgroundColor(ContextCompat.getColor(context, R.color.theme_color))
                    .rightNormalImgResId(R.mipmap.mx_refresh)
                    .immersedEnable(true) // 设置沉浸式ActionBar or 状态栏
                    .build(); // 生成TitleParams对象
            mxParam.setTitleParams(titleParams); // 设置标题栏及状态栏参数
        }
        // Reads the phone twice; a null result keeps whatever user id an earlier call set on the
        // shared mxParam.
        if (SpUtils.getString("userPhone")!=null){
            mxParam.setUserId(SpUtils.getString("userPhone"));
        }

        // The login data and task type are set in startMoxie on every run, including the first.
        startMoxie(activity,httpApi,context,queryOperatorVo,deviceId,type);

    }

    private void startMoxie(final Activity activity, final HttpApi httpApi, final Context context, final QueryOperatorVo queryOperatorVo, final String deviceId, final String type){
        // Set again on every start, so the task type stays "carrier" on each run.
        mxParam.setTaskType("carrier"); // 设置任务类型
        // 设置用户导入信息
        MxLoginCustom loginCustom = new MxLoginCustom();
        // Filled from the operator query and replaces the login data left on the shared mxParam by
        // any earlier run.
        Map<String, Object> loginParams = new HashMap<>();


        loginParams.put("phone",queryOperatorVo.getResult().getUserPhone()); // 手机号
        loginParams.put("name",queryOperatorVo.getResult().getUserName()); // 姓名
        loginParams.put("idcard",queryOperatorVo.getResult().getUserCardNo()); // 身份证

        loginCustom.setEditable("0"); // 0：表示不可编辑
        loginCustom.setLoginParams(loginParams);



        mxParam.setLoginCustom(loginCustom);
        // The callback stores the SDK context first, so later finish calls and verifyMoxieTask act
        // on the current SDK page.
        MoxieSDK.getInstance().start(activity, mxParam, new MoxieCallBack() {
            @Override
            public boolean callback(MoxieContext moxieContext, MoxieCallBackData moxieCallBackData) {
                EventController.this.moxieContext = moxieContext;

                // A null payload returns false, but only after the context has already been
                // stored.
                if (moxieCallBackData == null) {
                    return false;
                }

                // Code 1 starts verification and leaves the page open until verifyMoxieTask closes
                // it. Codes 0 and -4 show a toast and close the page. Codes 2 and -1 close it
                // silently, -2 and -3 show a toast but keep it open, and any other code returns
                // false.
                switch (moxieCallBackData.getCode()) {
                    //任务导入成功
                    case 1:
                        verifyMoxieTask(httpApi,context,activity,moxieCallBackData.getTaskType(),moxieCallBackData.getTaskId(),deviceId,type);
                        return true;
                    //SDK导入数据失败
                    case 0:
                        Toast.makeText(context, "导入失败", Toast.LENGTH_SHORT).show();
                        moxieContext.finish();

                        return true;


                    case 2:
                        moxieContext.finish();
                        return true;

                    case -1:
                        moxieContext.finish();
                        return true;
                    case -2:
                        Toast.makeText(context, "导入失败(平台方服务问题)", Toast.LENGTH_SHORT).show();
                        return true;
                    //魔蝎数据服务异常
                    case -3:
                        Toast.makeText(context, "导入失败(魔蝎数据服务异常)", Toast.LENGTH_SHORT).show();
                        return true;
                    //遇到错误
                    case -4:
                        Toast.makeText(context, "导入失败(" + moxieCallBackData.getMessage() + ")", Toast.LENGTH_SHORT).show();
                        moxieContext.finish();
                        return true;
                    default:
                        return false;
                }
            }
        });
    }
    //查询魔蝎任务是否认证成功
    private void verifyMoxieTask(final HttpApi httpApi, final Context context, final Activity activity, String taskType, String taskId, final String deviceId, final String type) {
        // Any 2xx reply closes the SDK page whatever its code. Code "0" then re-runs
        // checkPerfectInfo; for example, with the operator flag now 1 and the card flag 0, the
        // bind-card page opens. A non-2xx reply leaves the page open, while a network failure
        // closes it.
        httpApi.getMoXieInfo(taskId,"0").enqueue(new Callback<HttpResult>() {
            @Override
            public void onResponse(Call<HttpResult> call, Response<HttpResult> response) {
                if(response.isSuccessful()){
                    HttpResult httpResult=response.body();
                    moxieContext.finish();
                    if(httpResult.getCode().equals("0")){
                        ToastUtils.showToast("认证成功");
                        checkPerfectInfo(httpApi,context,activity,deviceId,type);
                    }

                }

            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable t) {
                moxieContext.finish();
            }
        });
    }
}
