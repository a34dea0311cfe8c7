package com.zalrivel.pay.sdk.app.ui.view.helper;

import android.content.Context;

import com.zalrivel.pay.sdk.app.common.api.ApiClient2;
import com.zalrivel.pay.sdk.app.common.api.callback.ResponseCallback;
import com.zalrivel.pay.sdk.app.entity.response.AlipayOrderResponse;
import com.zalrivel.pay.sdk.app.entity.response.AppPayResponse;
import com.zalrivel.pay.sdk.app.entity.response.LocationRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayWayRequest;
import com.zalrivel.pay.sdk.app.entity.response.PayWayResponse;
import com.zalrivel.pay.sdk.app.entity.response.WalletListResponse;

/**
 * The payment managers' requests to the pay server, each sent through ApiClient2.
 */
public class OrderQueryHelper {
    private final ApiClient2 apiClient = new ApiClient2();

    /** 提交订单与设备信息, 返回可用的钱包与支付方式 */
    public void createOrder(Context context, LocationRequest request, ResponseCallback<WalletListResponse> callback) {
        apiClient.submitDeviceInfo(request, callback);
    }

    /** 查询所选支付方式的支付信息 */
    public void requestPayInfo(Context context, PayWayRequest request, ResponseCallback<PayWayResponse> callback) {
        apiClient.queryPayWay(request.orderNum, request.payWayId, callback);
    }

    /** 查询支付宝支付的签名串 */
    public void requestAlipayOrder(Context context, LocationRequest request, ResponseCallback<AlipayOrderResponse> callback) {
        apiClient.queryAccountStatus(request, callback);
    }

    /** 查询微信支付的参数 */
    public void queryOrder(Context context, LocationRequest request, ResponseCallback<AppPayResponse> callback) {
        apiClient.queryUserInfo(request, callback);
    }
}
