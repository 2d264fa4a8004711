/*
 * Retrofit interface for the backend. Each method maps to one path, and its arguments go as query
 * parameters on GET or as url-encoded form fields on POST. Most calls return an RxJava Observable
 * of the HttpResult envelope, which HttpSubscriber routes by its code. A few return a Retrofit
 * Call instead, and some of those parse the reply straight into a value type with no envelope. Int
 * arguments are sent as their decimal text.
 */
package com.dw.xlj.http;

import com.dw.xlj.ui.home.bean.HomeCommodityVo;
import com.dw.xlj.vo.AddBankCardVo;
import com.dw.xlj.vo.AddressVo;
import com.dw.xlj.vo.BankVo;
import com.dw.xlj.vo.BaseVo;
import com.dw.xlj.vo.CancelOrderVo;
import com.dw.xlj.vo.CustomerServiceVo;
import com.dw.xlj.vo.DelayVo;
import com.dw.xlj.vo.ExpressVo;
import com.dw.xlj.vo.GetRelationVo;
import com.dw.xlj.vo.HomeActvityVo;
import com.dw.xlj.vo.HomeInfoVo;
import com.dw.xlj.vo.LendHomeVo;
import com.dw.xlj.vo.MapResult;
import com.dw.xlj.vo.MessageVo;
import com.dw.xlj.vo.OrderVo;
import com.dw.xlj.vo.PerfectInfoStatusVo;
import com.dw.xlj.vo.QueryOperatorVo;
import com.dw.xlj.vo.QueryPerfectInfoVo;
import com.dw.xlj.vo.RealNameInfoVo;
import com.dw.xlj.vo.ResultList;
import com.dw.xlj.vo.SaveContactsVo;
import com.dw.xlj.vo.ShareVo;
import com.dw.xlj.vo.SubmitVo;
import com.dw.xlj.vo.VersionVo;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The backend's endpoints. Each path is named after its method; HttpManager adds the token header
 * and the client query parameters to every call.
 */
public interface HttpApi {

    /**
     * Paths are relative and are resolved against the Retrofit instance's base URL.
     */
    @GET("getAppVersion")
    Observable<HttpResult<VersionVo>> getAppVersion();

    @GET("getHomeActivity")
    Observable<HttpResult<HomeActvityVo>> getHomeActivity();

    @GET("getCommodityInfo")
    Observable<HttpResult<HomeCommodityVo>> getCommodityInfo();

    /**
     * type goes as a query parameter, so getLendHome("1") requests getLendHome?type=1.
     */
    @GET("getLendHome")
    Observable<HttpResult<LendHomeVo>> getLendHome(@Query("type") String type);

    @GET("requestHomeInfo")
    Observable<HttpResult<HomeInfoVo>> requestHomeInfo();

    @GET("getCustomerService")
    Observable<HttpResult<CustomerServiceVo>> getCustomerService();

    @GET("getAppShare")
    Observable<HttpResult<ShareVo>> getAppShare();

    /**
     * An HttpResult<Object> reply carries no payload worth reading; only its code and message
     * matter.
     */
    @FormUrlEncoded
    @POST("saveFeedback")
    Observable<HttpResult<Object>> saveFeedback(@Field("content") String content);

    /**
     * The result arrives as a map of strings rather than a value type.
     */
    @FormUrlEncoded
    @POST("checkPhone")
    Observable<HttpResult<Map<String, String>>> checkPhone(@Field("userPhone") String userPhone);

    /**
     * Takes only the phone and the new password, with no old password.
     */
    @FormUrlEncoded
    @POST("getPassword")
    Observable<HttpResult<Object>> getPassword(@Field("userPhone") String userPhone, @Field("newPwd") String newPwd);

    /** type "1" changes the login password, "0" the pay password. */
    @FormUrlEncoded
    @POST("updatePassWord")
    Observable<HttpResult<Object>> updatePassWord(@Field("type") String type, @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd);

    /**
     * The status comes back as a plain string in result.
     */
    @GET("getPayPwdStatus")
    Observable<HttpResult<String>> getPayPwdStatus();

    /**
     * Sends payPwd and its repeat confirmPwd as two separate form fields.
     */
    @FormUrlEncoded
    @POST("setPayPwd")
    Observable<HttpResult<Object>> setPayPwd(@Field("payPwd") String payPwd, @Field("confirmPwd") String confirmPwd);

    /**
     * There is no payload, so the envelope's code is the whole answer.
     */
    @FormUrlEncoded
    @POST("checkPayPwd")
    Observable<HttpResult<Object>> checkPayPwd(@Field("payPwd") String payPwd);

    /** type "0" for signing up a new phone, "1" for finding a password of a registered one. */
    @FormUrlEncoded
    @POST("getSmsCode")
    Observable<HttpResult<Object>> getSmsCode(@Field("userPhone") String userPhone, @Field("type") String type);

    /**
     * Pairs the code with the phone it was sent to by getSmsCode.
     */
    @FormUrlEncoded
    @POST("checkSmsCode")
    Observable<HttpResult<Object>> checkSmsCode(@Field("userPhone") String userPhone, @Field("smsCode") String smsCode);

    /** The reply holds the new account's token. */
    @FormUrlEncoded
    @POST("register")
    Observable<HttpResult<Map<String, String>>> register(@Field("userPhone") String userPhone, @Field("smsCode") String smsCode,
            @Field("password") String password);

    /** The reply holds the token. */
    @FormUrlEncoded
    @POST("login")
    Observable<HttpResult<Map<String, String>>> login(@Field("userPhone") String userPhone, @Field("password") String password);

    /**
     * queryPerfectInfo returns the enveloped Observable. getQueryPerfectInfo below is a Call that
     * the converter parses directly into QueryPerfectInfoVo, with no HttpResult around it.
     */
    @GET("queryPerfectInfo")
    Observable<HttpResult<PerfectInfoStatusVo>> queryPerfectInfo();

    /**
     * A Call does nothing until the caller runs execute or enqueue on it.
     */
    @GET("getQueryPerfectInfo")
    Call<QueryPerfectInfoVo> getQueryPerfectInfo();

    @GET("queryRealNameInfo")
    Observable<HttpResult<RealNameInfoVo>> queryRealNameInfo();

    /**
     * The list comes inside the envelope's result.
     */
    @GET("getAddress")
    Observable<HttpResult<List<AddressVo>>> getAddress();

    /**
     * Sixteen form fields. Education, marriage, the province, city and area ids and lengthOfStay
     * are ints sent as decimal text. The coordinates are strings, with the real- pair separate
     * from the plain longitude and latitude.
     */
    @FormUrlEncoded
    @POST("realNameVerify")
    Observable<HttpResult<Object>> realNameVerify(@Field("userName") String userName, @Field("cardNo") String cardNo,
            @Field("userEducation") int userEducation, @Field("userMarriage") int userMarriage,
            @Field("userProvince") int userProvince, @Field("userCity") int userCity, @Field("userArea") int userArea,
            @Field("userAddress") String userAddress, @Field("livingAddress") String livingAddress,
            @Field("lengthOfStay") int lengthOfStay, @Field("realLongitude") String realLongitude,
            @Field("realLatitude") String realLatitude, @Field("realAddress") String realAddress,
            @Field("longitude") String longitude, @Field("latitude") String latitude, @Field("osVersion") String osVersion);

    /** Form parts "type" (which picture) and "attach" (the image); the reply holds fullFileUrl. */
    @POST("uploadImages")
    Observable<HttpResult<Map<String, String>>> uploadImages(@Body MultipartBody body);

    /**
     * Another Call parsed straight into its value type, QueryOperatorVo, with no envelope.
     */
    @GET("getOperatorInfo")
    Call<QueryOperatorVo> getOperatorInfo();

    /**
     * Call<HttpResult> uses the raw type, so the envelope's result comes back untyped and the
     * caller has to cast it.
     */
    @FormUrlEncoded
    @POST("getMoXieInfo")
    Call<HttpResult> getMoXieInfo(@Field("taskId") String taskId, @Field("type") String type);

    /** The bank that the card number's first six digits name; the reply holds bankName. */
    @GET("getCardBin")
    Observable<HttpResult<Map<String, String>>> getCardBin(@Query("cardNo") String cardNo);

    /**
     * The first step of adding a card: it sends the SMS to bankPhone. checkBindCardSms and then
     * bindBankCard follow with the same card and phone.
     */
    @FormUrlEncoded
    @POST("sendBindCardSms")
    Observable<HttpResult<Object>> sendBindCardSms(@Field("cardNo") String cardNo, @Field("bankPhone") String bankPhone);

    /**
     * The code is paired with bankPhone, not with cardNo.
     */
    @FormUrlEncoded
    @POST("checkBindCardSms")
    Observable<HttpResult<Object>> checkBindCardSms(@Field("bankPhone") String bankPhone, @Field("smsCode") String smsCode);

    /** Binds the card whose SMS code was checked; it becomes the account's card. */
    @FormUrlEncoded
    @POST("bindBankCard")
    Observable<HttpResult<Object>> bindBankCard(@Field("cardNo") String cardNo, @Field("bankPhone") String bankPhone);

    /**
     * The carrier check of operatorType (AC_OPERATE_TYPE_JXL or AC_OPERATE_TYPE_QCKJ) for the account's phone. The
     * reply's status is "0" once it passed, "1" when it wants the SMS code that it has just sent, "2" when it
     * wants the query password.
     */
    @FormUrlEncoded
    @POST("checkOperator")
    Observable<HttpResult<Map<String, String>>> checkOperator(@Field("operatorType") String operatorType, @Field("servicePwd") String servicePwd,
            @Field("smsCode") String smsCode, @Field("queryPwd") String queryPwd);

    /** The two emergency contacts, lineal_ and other_; the reply holds them as saved. */
    @FormUrlEncoded
    @POST("saveContacts")
    Observable<HttpResult<SaveContactsVo>> saveContacts(@Field("lineal_mobile") String linealMobile, @Field("lineal_name") String linealName,
            @Field("lineal_relation") String linealRelation, @Field("other_mobile") String otherMobile, @Field("other_name") String otherName,
            @Field("other_relation") String otherRelation);

    /** The saved emergency contacts; item is null before any were saved. */
    @GET("getContacts")
    Observable<HttpResult<GetRelationVo>> getContacts();

    /**
     * checkBorrow and getcheckBorrow hit different paths. The second is a Call with the raw
     * HttpResult, so its result is untyped.
     */
    @GET("checkBorrow")
    Observable<HttpResult<Object>> checkBorrow();

    @GET("getcheckBorrow")
    Call<HttpResult> getcheckBorrow();

    /**
     * The Java parameter is named deviceId, but its value is sent as the commodityId query
     * parameter.
     */
    @GET("getSubmitOrderInfo")
    Observable<HttpResult<SubmitVo>> getSubmitOrderInfo(@Query("commodityId") String deviceId);

    /** The reply holds the new order's orderId. */
    @FormUrlEncoded
    @POST("submitOrder")
    Observable<HttpResult<Map<String, String>>> submitOrder(@Field("commodityId") String deviceId, @Field("content") String content);

    /**
     * userId is passed explicitly, as a form field.
     */
    @FormUrlEncoded
    @POST("checkBorrowOrder")
    Observable<HttpResult<Object>> checkBorrowOrder(@Field("userId") String userId);

    /** type 0 lists the orders in progress, 1 the finished ones. */
    @GET("orderList")
    Observable<HttpResult<ResultList<OrderVo>>> orderList(@Query("type") int type, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Takes an orderId such as the one submitOrder returns.
     */
    @GET("orderDetail")
    Observable<HttpResult<OrderVo>> orderDetail(@Query("orderId") String orderId);

    @GET("delayContract")
    Observable<HttpResult<DelayVo>> delayContract(@Query("orderId") String orderId);

    /**
     * The CancelOrderVo arrives wrapped in a MapResult inside the envelope's result.
     */
    @GET("cancelOrderInfo")
    Observable<HttpResult<MapResult<CancelOrderVo>>> cancelOrderInfo(@Query("orderId") String orderId);

    @GET("isBlock")
    Observable<HttpResult<BaseVo>> isBlock(@Query("orderId") String orderId);

    /**
     * Sends only the orderId, and the reply has no payload to read.
     */
    @FormUrlEncoded
    @POST("baofooPay")
    Observable<HttpResult<Object>> baofooPay(@Field("orderId") String orderId);

    @GET("logisticsInfo")
    Observable<HttpResult<ExpressVo>> logisticsInfo(@Query("orderId") String orderId);

    /**
     * companyId is an int, sent as decimal text beside the expressNo string.
     */
    @FormUrlEncoded
    @POST("saveLogistics")
    Observable<HttpResult<Object>> saveLogistics(@Field("orderId") String orderId, @Field("expressNo") String expressNo, @Field("companyId") int companyId);

    /**
     * The card list is fetched by an explicit userId query parameter.
     */
    @GET("getBankList")
    Observable<HttpResult<BankVo>> getBankList(@Query("userId") String userId);

    /**
     * getAddBank, repmentSmsMessage and getPayContract all answer with an AddBankCardVo. amount is
     * a String, so it goes exactly as the caller formats it.
     */
    @FormUrlEncoded
    @POST("getAddBank")
    Observable<HttpResult<AddBankCardVo>> getAddBank(@Field("repaymentId") String repaymentId, @Field("amount") String amount,
            @Field("userId") String userId, @Field("cardToken") String cardToken, @Field("mobilePhone") String mobilePhone);

    /**
     * Seven form fields. Retrofit leaves out of the form any field passed as null.
     */
    @FormUrlEncoded
    @POST("repmentSmsMessage")
    Observable<HttpResult<AddBankCardVo>> repmentSmsMessage(@Field("type") String type, @Field("userId") String userId,
            @Field("repaymentId") String repaymentId, @Field("amount") String amount, @Field("cardNo") String cardNo,
            @Field("bankPhone") String bankPhone, @Field("bankCardBindNo") String bankCardBindNo);

    @FormUrlEncoded
    @POST("getPayContract")
    Observable<HttpResult<AddBankCardVo>> getPayContract(@Field("userId") String userId, @Field("repaymentId") String repaymentId,
            @Field("amount") String amount, @Field("bankCardBindNo") String bankCardBindNo);

    /**
     * Sends only chargeId, and the reply carries no payload.
     */
    @FormUrlEncoded
    @POST("getLakalaSend")
    Observable<HttpResult<Object>> getLakalaSend(@Field("chargeId") String chargeId);

    /** status "1" pays the order off, "2" renews it. */
    @FormUrlEncoded
    @POST("getRepayumentPay")
    Observable<HttpResult<Object>> getRepayumentPay(@Field("chargeId") String chargeId, @Field("status") String status,
            @Field("repaymentId") String repaymentId, @Field("amount") String amount, @Field("smsCode") String smsCode);

    /**
     * Paged like orderList, with page and pageSize as query parameters, but result is a plain
     * List, not a ResultList.
     */
    @GET("getUserMessages")
    Observable<HttpResult<List<MessageVo>>> getUserMessages(@Query("page") int page, @Query("pageSize") int pageSize);
}
