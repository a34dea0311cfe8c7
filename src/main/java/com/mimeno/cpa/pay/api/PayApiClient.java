/*
 * Builds POST requests for the pay endpoints of CpaNetApi. Each method starts from the base
 * parameters made by ParamsBuilder, adds its own string fields, picks an endpoint and passes the
 * call and callback to BaseNetWork.applyDyPostListener. The Disposable that applyDyPostListener
 * returns is handed back to the caller unchanged.
 */
package com.mimeno.cpa.pay.api;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.base.BaseNetWork.ParamsBuilder;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.common.util.PluginCpaUtils;
import com.mimeno.cpa.entity.pay.DiscountOrderSC;
import com.mimeno.cpa.entity.pay.GameOrder;
import com.mimeno.cpa.entity.pay.GameOrderSC;
import com.mimeno.cpa.login.api.ApiClient;
import com.mimeno.cpa.login.api.netapi.CpaNetApi;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付模块接口
 */
public final class PayApiClient {

    /**
     * 构造方法私有，禁止外部构造
     */
    private PayApiClient() {
    }

    private static CpaNetApi getPayNetApi() {
        return ApiClient.getCpaNetApi();
    }

    /**
     * 金额订单生成接口
     */
    public static Disposable payOrder(GameOrder order, int sdkType, PageCallback<GameOrderSC> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        // Base parameters come first, so the puts below replace any base entry with the same key.
        Map<String, String> map = builder.build();
        map.put("cpBussinessId", order.cpBussinessId);
        map.put("cpCallbackUrl", order.cpCallbackUrl);
        map.put("cpOrderId", order.cpOrderId);
        map.put("goodsDesc", order.goodsDesc);
        map.put("goodsName", order.goodsName);
        // Doubles are sent in Java's text form, so 6 yuan goes out as "6.0".
        map.put("money", String.valueOf(order.money));
        map.put("payType", String.valueOf(order.payType));
        map.put("sdkType", String.valueOf(sdkType));
        // payType 4 goes to the payNewOrder endpoint; every other type uses payOrder with the same
        // parameters.
        if (order.payType == 4){
           return BaseNetWork.applyDyPostListener(getPayNetApi().payNewOrder(map),pageCallback);
        }else {
            return BaseNetWork.applyDyPostListener(getPayNetApi().payOrder(map),pageCallback);
        }
    }



    /**
     * 点游订单生成
     */
    public static Disposable rechargeOrder(GameOrder order, PageCallback<GameOrderSC> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        Map<String, String> map = builder.build();
        // GameOrder fields are reused under recharge names: payType becomes currencySource, money
        // becomes realCurrency, and sdkType is fixed at 2.
        map.put("currencySource", String.valueOf(order.payType));
        map.put("realCurrency", String.valueOf(order.money));
        map.put("sdkType", String.valueOf(2));
        return BaseNetWork.applyDyPostListener(getPayNetApi().rechargeOrder(map),pageCallback);
    }

    /**
     * 点游币，象牙球支付会掉此请求。
     */
    public static Disposable dyPayOrder(String signLink, String password, PageCallback<ApiError> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        Map<String, String> map = builder.build();
        map.put("alipaySignLink", signLink);
        // The password is kept out of the plain map and is handed only to putEncryptedParams,
        // together with the request map.
        Map<String, String> encryptedMap = new HashMap<>();
        encryptedMap.put("payPwd", password);
        PluginCpaUtils.putEncryptedParams(map, encryptedMap);
        return BaseNetWork.applyDyPostListener(getPayNetApi().dyPayOrder(map),pageCallback);
    }

    /**
     * 使用钱包支付请求
     */
    public static Disposable walletPayOrder(String mOrderId, String password, PageCallback<ApiError> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        Map<String, String> map = builder.build();
        // The order ID is sent under the same alipaySignLink key that dyPayOrder uses for its sign
        // link; only the endpoint differs.
        map.put("alipaySignLink", mOrderId);
        Map<String, String> encryptedMap = new HashMap<>();
        encryptedMap.put("payPwd", password);
        PluginCpaUtils.putEncryptedParams(map, encryptedMap);
        return BaseNetWork.applyDyPostListener(getPayNetApi().walletPayOrder(map),pageCallback);
    }

    /**
     * 第三方支付调起订单
     */
    public static Disposable payThirdOrder(GameOrder order, int sdkType, PageCallback<GameOrderSC> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        Map<String, String> map = builder.build();
        map.put("cpBussinessId", order.cpBussinessId);
        map.put("cpCallbackUrl", order.cpCallbackUrl);
        map.put("cpOrderId", order.cpOrderId);
        map.put("goodsDesc", order.goodsDesc);
        map.put("goodsName", order.goodsName);
        map.put("money", String.valueOf(order.money));
        map.put("payType", String.valueOf(order.payType));
        // sdkType 5 adds userId and uses the payThirdOrderXLJ endpoint. Other values use payOrder,
        // and unlike payOrder() above they send no sdkType parameter.
        if (sdkType == 5){
            map.put("userId",order.userId);
            return BaseNetWork.applyDyPostListener(getPayNetApi().payThirdOrderXLJ(map),pageCallback);
        }else {
            return BaseNetWork.applyDyPostListener(getPayNetApi().payOrder(map),pageCallback);
        }
    }

    /**
     * 折扣详情订单生成
     */
    public static Disposable discountOrder(PageCallback<DiscountOrderSC> pageCallback) {
        ParamsBuilder builder = new ParamsBuilder();
        Map<String, String> map = builder.build();
        // Sends only the base parameters.
        return BaseNetWork.applyDyPostListener(getPayNetApi().discountOrder(map),pageCallback);
    }
}
