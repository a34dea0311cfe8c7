/*
 * Launches a payment screen for a game order. payOrder fills a ShellGameOrder from the caller's
 * arguments plus the app, version, game and channel IDs read from the GameConfig meta info.
 * startPayActivity then hands the result listener to the pay activity class through a reflective
 * static setter and starts that activity with the order as a JSON extra. The listener is
 * registered before startActivity is called.
 */
package com.mimeno.cpa.pay.ali;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.game.config.GameConfig;
import com.mimeno.cpa.openapi.utils.ShellReflectUtils;
import com.mimeno.cpa.pay.ali.bean.ShellGameOrder;
import com.mimeno.cpa.pay.listener.DYOnlinePayResultListener;

public final class DYPaySDK {

    /**
     * Fully qualified name used both for the reflective listener setter and as the explicit intent
     * target; the component is resolved inside the caller's own package.
     */
    private static final String DYPAY_ACTIVITY_CLASS = "com.mimeno.cpa.pay.DYPayActivity";

    /**
     * 构造方法私有，防止外部过多的创建实例
     */
    private DYPaySDK() {
    }

    /**
     * 点游支付接口
     *
     * @param cpOrderId      CP订单号
     * @param cpBussinessId  CP业务编号
     * @param mRequestServer CP回调地址
     * @param mGoodName      商品名称
     * @param mAmount        所花费的金额，单位：元
     * @param mGoodDetail    商品描述
     */
    public static void payOrder(Context context, String cpOrderId,
                                String cpBussinessId,
                                String mRequestServer, String mGoodName,
                                double mAmount, String mGoodDetail,
                                DYOnlinePayResultListener listener) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        // Without meta info the call returns quietly: no order is built, no activity starts and
        // the listener is never called.
        GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(context);
        if (metaInfo == null) {
            return;
        }
        // deviceId, userId, userCertificate and payType are not set here, so they stay at their
        // defaults of null and 0.
        ShellGameOrder shellGameOrder = new ShellGameOrder();
        shellGameOrder.cpOrderId = cpOrderId;
        shellGameOrder.cpBussinessId = cpBussinessId;
        shellGameOrder.cpCallbackUrl = mRequestServer;
        shellGameOrder.appId = metaInfo.appId;
        shellGameOrder.appVersionId = metaInfo.versionId;
        shellGameOrder.gameId = metaInfo.gameId;
        shellGameOrder.goodsDesc = mGoodDetail;
        shellGameOrder.goodsName = mGoodName;
        shellGameOrder.money = mAmount;
        shellGameOrder.spUserId = metaInfo.channelSid;
        startPayActivity(context, shellGameOrder, listener);
    }

    private static void startPayActivity(Context context, ShellGameOrder order, DYOnlinePayResultListener listener) {
        if (context == null) {
            throw new NullPointerException("context is null");
        }
        Object[] args = {listener};
        Class<?>[] clazzes = {DYOnlinePayResultListener.class};
        // The listener is stored as a static on the activity class before the intent is sent.
        ShellReflectUtils.invokeStaticMethod(DYPAY_ACTIVITY_CLASS, "setOnPayCallBack", clazzes, args);

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), DYPAY_ACTIVITY_CLASS));
        String json = JsonHelper.getInstance().toJson(order);
        // An empty serialization throws after the listener has already been registered.
        if (TextUtils.isEmpty(json)) {
            throw new NullPointerException("order data is null");
        }
        intent.putExtra("gameOrder", json);
        if (context instanceof Activity) {
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            // A non-Activity context has no task to start into, so NEW_TASK is required;
            // SINGLE_TOP reuses the pay activity if it is already on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
