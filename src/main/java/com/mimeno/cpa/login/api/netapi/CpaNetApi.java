/*
 * Declares the Retrofit endpoints for ordering, recharging, paying, record queries, SDK
 * verification, the payment-password check and phone unbinding. Every method is a form-encoded
 * POST, and its fields come only from the caller's map, so callers must put every request
 * parameter into that map themselves. Each path is relative and resolves against the base URL of
 * the Retrofit instance that builds this interface. Calls return RxJava Observables, so a request
 * goes out only when the returned Observable is subscribed, and the response body is converted
 * into the declared result type.
 */
package com.mimeno.cpa.login.api.netapi;

import com.mimeno.cpa.entity.pay.DiscountOrderSC;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.openapi.json.PayPwdSC;
import com.mimeno.cpa.openapi.json.UserPayInfoRecordSC;
import com.mimeno.cpa.openapi.json.UserRechargeRecordSC;
import com.mimeno.data.paging.ApiError;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Several payment and unbinding calls decode into ApiError rather than a dedicated result type.
 * payOrder and payThirdOrderXLJ both return GameOrderSC and differ only in their server path. The
 * password check answers through PayPwdSC.
 */
public interface CpaNetApi {

    /**
     * 游戏下单
     * api/gsCoupon/pay.do
     */
    @FormUrlEncoded
    @POST("gsCoupon/pay.do")
    Observable<GameOrderSC> payNewOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 发送解除手机绑定验证码
     *
     */
    @FormUrlEncoded
    @POST("phoneCode/getUnBindPhoneVCode.do")
    Observable<ApiError> getUnBindPhoneCode(@FieldMap Map<String, String> paramsMap);

    /**
     * 用户解除手机
     *
     */
    @FormUrlEncoded
    @POST("user/unBindPhoneForVCode.do")
    Observable<ApiError> unBindPhoneForVCode(@FieldMap Map<String, String> paramsMap);

    /**
     * 下单接口
     */
    @FormUrlEncoded
    @POST("pay/order.do")
    Observable<GameOrderSC> payOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 下单接口
     */
    @FormUrlEncoded
    @POST("pay/orderThird.do")
    Observable<GameOrderSC> payThirdOrderXLJ(@FieldMap Map<String, String> paramsMap);

    /**
     * 查询折扣优惠信息接口
     */
    @FormUrlEncoded
    @POST("pay/findDiscount.do")
    Observable<DiscountOrderSC> discountOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 下单充值接口
     */
    @FormUrlEncoded
    @POST("recharge/order.do")
    Observable<GameOrderSC> rechargeOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 查询用户充值记录
     */
    @FormUrlEncoded
    @POST("recharge/chargeRecord.do")
    Observable<UserRechargeRecordSC> getUserRechargeRecord(@FieldMap Map<String, String> paramsMap);

    /**
     * 查询用户消费记录
     */
    @FormUrlEncoded
    @POST("my/getUserPayInfoRecord.do")
    Observable<UserPayInfoRecordSC> getUserPayInfoRecord(@FieldMap Map<String, String> paramsMap);

    /**
     * （充值）平台支付
     */
    @FormUrlEncoded
    @POST("recharge/pay.do")
    Observable<ApiError> dyPayOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * SDK校验
     */
    @FormUrlEncoded
    @POST("sdk/verify.do")
    Observable<ApiError> sdkVerify(@FieldMap Map<String, String> paramsMap);

    /**
     * （充值）钱包支付
     */
    @FormUrlEncoded
    @POST("cashwall/pay.do")
    Observable<ApiError> walletPayOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * 解绑手机号码
     */
    @FormUrlEncoded
    @POST("user/unBindPhone.do")
    Observable<ApiError> unBindPhone(@FieldMap Map<String, String> params);

    /**
     * 判断支付密码是否存在
     */
    @FormUrlEncoded
    @POST("user/hasPayPwd.do")
    Observable<PayPwdSC> getUserPayPwd(@FieldMap Map<String, String> params);
}
