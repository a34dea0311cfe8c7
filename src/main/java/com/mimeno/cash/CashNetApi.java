package com.mimeno.cash;

import com.mimeno.cash.entity.BindCashDataSC;
import com.mimeno.cash.entity.UserBalanceBean;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.cash.entity.UserCashRecordsSC;
import com.mimeno.common.entity.PaymentCodeDataBean;
import com.mimeno.common.entity.TransferDataBean;
import com.mimeno.im.entity.OrderSC;
import com.mimeno.im.entity.PayTypeBean;
import com.mimeno.im.entity.TaskEnvelopeBean;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Form-encoded POST calls of the cash API, relative to CashConfig.getBaseUrl().
 */
public interface CashNetApi {
    @FormUrlEncoded
    @POST("user/loginByToken.do")
    Observable<BindCashDataSC> loginByToken(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("user/getUserCash.do")
    Observable<UserCashInfoDataSC> getUserCash(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("user/getUserBalance.do")
    Observable<UserBalanceBean> getUserBalance(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("user/getUserCashRecords.do")
    Observable<UserCashRecordsSC> getUserCashRecords(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("pay/getPayTypes.do")
    Observable<PayTypeBean> getPayTypes(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("order/createOrder.do")
    Observable<OrderSC> createOrder(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("order/createGoodsOrder.do")
    Observable<OrderSC> createGoodsOrder(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("pay/payByAssets.do")
    Observable<OrderSC> payByAssets(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/sendTransfer.do")
    Observable<TransferDataBean> sendTransfer(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/scanQrcodePay.do")
    Observable<TransferDataBean> scanQrcodePay(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/getTransferDetail.do")
    Observable<TransferDataBean> getTransferDetail(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/receiveTransfer.do")
    Observable<TransferDataBean> receiveTransfer(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/refuseTransfer.do")
    Observable<TransferDataBean> refuseTransfer(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("transfer/generateReceiveCode.do")
    Observable<PaymentCodeDataBean> generateReceiveCode(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("redPacket/playRedPacketState.do")
    Observable<TaskEnvelopeBean> playRedPacketState(@FieldMap() Map<String, String> options);
}
