package com.mimeno.cash;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CashRetryFactory;
import com.mimeno.app.market.http.retryfactory.TokenRetryFactory;
import com.mimeno.cash.entity.BindCashDataSC;
import com.mimeno.cash.entity.UserBalanceBean;
import com.mimeno.cash.entity.UserCashInfoDataSC;
import com.mimeno.cash.entity.UserCashRecordsSC;
import com.mimeno.common.entity.PaymentCodeDataBean;
import com.mimeno.common.entity.TransferDataBean;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.OrderSC;
import com.mimeno.im.entity.PayParamsBean;
import com.mimeno.im.entity.PayTypeBean;
import com.mimeno.im.entity.TaskEnvelopeBean;

import java.util.Map;

/**
 * Requests of the cash (wallet) system: its session, balances and bills, orders paid from the
 * wallet, transfers and receive codes. The session comes from loginByToken with the CPA jwtToken;
 * the other calls carry it (BasicParamsInterceptor adds it for the cash base URL) and log in again
 * through CashRetryFactory when it has expired.
 */
public class CashService {

    private static CashNetApi getCashNetApi() {
        return BaseNetWork.getCommonNetApi(CashNetApi.class, CashConfig.getBaseUrl() + "/", new CashRetryFactory());
    }

    /**
     * 用CPA的jwtToken登录钱包系统. No token means no request, and the failure has already been
     * reported.
     */
    public static void loginByToken(PageCallback<BindCashDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        if (!HttpClientCommon.fillJwtToken(params, listener)) {
            return;
        }
        CashNetApi api = BaseNetWork.getCommonNetApi(CashNetApi.class, CashConfig.getBaseUrl() + "/", new TokenRetryFactory());
        BaseNetWork.applyDyPostListener(api.loginByToken(params), listener);
    }

    /** 钱包余额 */
    public static void getUserCash(PageCallback<UserCashInfoDataSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        BaseNetWork.applyDyPostListener(getCashNetApi().getUserCash(params), listener);
    }

    /** 某类资产的余额 */
    public static void getUserBalance(String cashType, PageCallback<UserBalanceBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("cashType", cashType);
        BaseNetWork.applyDyPostListener(getCashNetApi().getUserBalance(params), listener);
    }

    /** 钱包账单, 分页 */
    public static void getUserCashRecords(int pageIndex, int pageSize, int billType, PageCallback<UserCashRecordsSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("pageIndex", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("billType", String.valueOf(billType));
        BaseNetWork.applyDyPostListener(getCashNetApi().getUserCashRecords(params), listener);
    }

    /** 某个支付场景可用的支付方式 */
    public static void getPayTypes(String sceneKey, PageCallback<PayTypeBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("sceneKey", sceneKey);
        BaseNetWork.applyDyPostListener(getCashNetApi().getPayTypes(params), listener);
    }

    /** 按支付参数下单 */
    public static void createOrder(PayParamsBean payParams, PageCallback<OrderSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("money", payParams.money);
        params.put("orderRemark", payParams.orderRemark);
        params.put("channelOrderNo", payParams.channelOrderNo);
        params.put("channelCallbackUrl", payParams.channelCallbackUrl);
        params.put("payType", payParams.payType);
        params.put("sourceType", payParams.sourceType);
        params.put("payScene", payParams.payScene);
        params.put("payToken", payParams.payToken);
        params.put("payAssets", payParams.payAssets);
        params.put("goodsName", payParams.goodsName);
        params.put("goodsDesc", payParams.goodsDesc);
        params.put("extraMsg", payParams.extraMsg);
        params.put("toUserId", payParams.toUserId);
        params.put("fromType", String.valueOf(payParams.fromType));
        BaseNetWork.applyDyPostListener(getCashNetApi().createOrder(params), listener);
    }

    /** 购买商品(零钱充值)下单 */
    public static void createGoodsOrder(String goodsId, String goodsName, double price, int quantity, PageCallback<OrderSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("goodsId", goodsId);
        params.put("goodsName", goodsName);
        params.put("price", String.valueOf(price));
        params.put("quantity", String.valueOf(quantity));
        BaseNetWork.applyDyPostListener(getCashNetApi().createGoodsOrder(params), listener);
    }

    /** 用资产支付网页里的订单 */
    public static void payByAssets(String channelOrderNo, String orderRemark, String goodsName, String goodsDesc,
                                   String money, String payAssets, String payScene, String payType, String payToken,
                                   String channelCallbackUrl, PageCallback<OrderSC> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("channelOrderNo", channelOrderNo);
        params.put("orderRemark", orderRemark);
        params.put("goodsName", goodsName);
        params.put("goodsDesc", goodsDesc);
        params.put("money", money);
        params.put("payAssets", payAssets);
        params.put("payScene", payScene);
        params.put("payType", payType);
        params.put("payToken", payToken);
        params.put("channelCallbackUrl", channelCallbackUrl);
        BaseNetWork.applyDyPostListener(getCashNetApi().payByAssets(params), listener);
    }

    /** 转账给好友 */
    public static void sendTransfer(PayParamsBean payParams, PageCallback<TransferDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("toUserId", payParams.toUserId);
        params.put("money", payParams.money);
        params.put("orderRemark", payParams.msg);
        params.put("payType", payParams.payType);
        params.put("payToken", payParams.payToken);
        params.put("payScene", payParams.payScene);
        BaseNetWork.applyDyPostListener(getCashNetApi().sendTransfer(params), listener);
    }

    /** 扫收款码付款 */
    public static void scanQrcodePay(PayParamsBean payParams, PageCallback<TransferDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("toUserId", payParams.toUserId);
        params.put("money", payParams.money);
        params.put("orderRemark", payParams.msg);
        params.put("payType", payParams.payType);
        params.put("payToken", payParams.payToken);
        params.put("payScene", payParams.payScene);
        params.put("extraMsg", payParams.extraMsg);
        BaseNetWork.applyDyPostListener(getCashNetApi().scanQrcodePay(params), listener);
    }

    /** 转账详情 */
    public static void getTransferDetail(String transferId, PageCallback<TransferDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("transferId", transferId);
        BaseNetWork.applyDyPostListener(getCashNetApi().getTransferDetail(params), listener);
    }

    /** 收下转账 */
    public static void receiveTransfer(String transferId, String secondaryId, PageCallback<TransferDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("transferId", transferId);
        params.put("secondaryId", secondaryId);
        BaseNetWork.applyDyPostListener(getCashNetApi().receiveTransfer(params), listener);
    }

    /** 退回转账 */
    public static void refuseTransfer(String transferId, String secondaryId, PageCallback<TransferDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("transferId", transferId);
        params.put("secondaryId", secondaryId);
        BaseNetWork.applyDyPostListener(getCashNetApi().refuseTransfer(params), listener);
    }

    /** 生成收款二维码 */
    public static void generateReceiveCode(String money, String remark, PageCallback<PaymentCodeDataBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("money", money);
        params.put("remark", remark);
        BaseNetWork.applyDyPostListener(getCashNetApi().generateReceiveCode(params), listener);
    }

    /** 领取聊天里的任务红包 */
    public static void playRedPacketState(String dataId, String noticeSimpleId, String taskCode, PageCallback<TaskEnvelopeBean> listener) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("dataId", dataId);
        params.put("noticeSimpleId", noticeSimpleId);
        params.put("taskCode", taskCode);
        BaseNetWork.applyDyPostListener(getCashNetApi().playRedPacketState(params), listener);
    }
}
