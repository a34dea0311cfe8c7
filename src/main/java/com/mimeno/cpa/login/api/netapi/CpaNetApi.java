package com.mimeno.cpa.login.api.netapi;

import com.mimeno.cpa.entity.pay.DiscountOrderSC;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.openapi.json.PayPwdSC;
import com.mimeno.cpa.openapi.json.UserPayInfoRecordSC;
import com.mimeno.cpa.openapi.json.UserRechargeRecordSC;
import com.mimeno.data.paging.ApiError;

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.o;

/**
 * Endpoint paths carry no leading slash, and every call takes all of its request parameters as one
 * string map that is passed through unchecked.
 */
public interface CpaNetApi {

    /**
     * 游戏下单
     * api/gsCoupon/pay.do
     */
    @e
    @o(a = "gsCoupon/pay.do")
    k<GameOrderSC> payNewOrder(@d_2 Map<String, String> paramsMap);

    /**
     * 发送解除手机绑定验证码
     *
     */
    @e
    @o(a = "phoneCode/getUnBindPhoneVCode.do")
    k<ApiError> getUnBindPhoneCode(@d_2 Map<String, String> paramsMap);

    /**
     * 用户解除手机
     *
     */
    @e
    @o(a = "user/unBindPhoneForVCode.do")
    k<ApiError> unBindPhoneForVCode(@d_2 Map<String, String> paramsMap);

    /**
     * 下单接口
     */
    @e
    @o(a = "pay/order.do")
    k<GameOrderSC> payOrder(@d_2 Map<String, String> paramsMap);

    /**
     * 下单接口
     */
    @e
    @o(a = "pay/orderThird.do")
    k<GameOrderSC> payThirdOrderXLJ(@d_2 Map<String, String> paramsMap);

    /**
     * 查询折扣优惠信息接口
     */
    @e
    @o(a = "pay/findDiscount.do")
    k<DiscountOrderSC> discountOrder(@d_2 Map<String, String> paramsMap);

    /**
     * 下单充值接口
     */
    @e
    @o(a = "recharge/order.do")
    k<GameOrderSC> rechargeOrder(@d_2 Map<String, String> paramsMap);

    /**
     * 查询用户充值记录
     */
    @e
    @o(a = "recharge/chargeRecord.do")
    k<UserRechargeRecordSC> getUserRechargeRecord(@d_2 Map<String, String> paramsMap);

    /**
     * 查询用户消费记录
     */
    @e
    @o(a = "my/getUserPayInfoRecord.do")
    k<UserPayInfoRecordSC> getUserPayInfoRecord(@d_2 Map<String, String> paramsMap);

    /**
     * （充值）平台支付
     */
    @e
    @o(a = "recharge/pay.do")
    k<ApiError> dyPayOrder(@d_2 Map<String, String> paramsMap);

    /**
     * SDK校验
     */
    @e
    @o(a = "sdk/verify.do")
    k<ApiError> sdkVerify(@d_2 Map<String, String> paramsMap);

    /**
     * （充值）钱包支付
     */
    @e
    @o(a = "cashwall/pay.do")
    k<ApiError> walletPayOrder(@d_2 Map<String, String> paramsMap);

    /**
     * 解绑手机号码
     */
    @e
    @o(a = "user/unBindPhone.do")
    k<ApiError> unBindPhone(@d_2 Map<String, String> params);

    /**
     * 判断支付密码是否存在
     */
    @e
    @o(a = "user/hasPayPwd.do")
    k<PayPwdSC> getUserPayPwd(@d_2 Map<String, String> params);
}
