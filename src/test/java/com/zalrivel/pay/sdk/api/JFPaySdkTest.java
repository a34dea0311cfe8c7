package com.zalrivel.pay.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Bundle;

import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.JfPayBackend;
import com.zalrivel.pay.sdk.app.common.contants.ApiUrls;
import com.zalrivel.pay.sdk.app.common.contants.PayVariety;
import com.zalrivel.pay.sdk.app.entity.PayResult;
import com.zalrivel.pay.sdk.app.listener.Callback;
import com.zalrivel.pay.sdk.app.listener.PaymentCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The pay SDK against its server stand-in: a payment is refused before init, a blank order is
 * refused, and an order the server knows goes through the channel and comes back unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class JFPaySdkTest {
    private Activity activity;
    private final Result result = new Result();

    static final class Result implements PaymentCallback {
        PayResult fail;
        String success;
        boolean cancel;

        @Override
        public void onPaySuccess(String code) {
            success = code;
        }

        @Override
        public void onPayFail(PayResult r) {
            fail = r;
        }

        @Override
        public void onCancel() {
            cancel = true;
        }
    }

    @Before
    public void setUp() {
        ApiUrls.setBaseUrl(BackendServer.get().url() + "/jfpay_api");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void init() {
        JFPaySdk.getInstance().jfPayInit(activity, new Callback() {
            @Override
            public void onSuccess(Bundle bundle) {
            }

            @Override
            public void onFail(int code, String message) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void await() throws InterruptedException {
        for (int i = 0; i < 1500 && result.fail == null && result.success == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    @Test
    public void paymentBeforeInitIsRefused() {
        JFPaySdk.getInstance().jfPayDestroy(activity);
        JFPaySdk.getInstance().jfPayment(activity, "order", PayVariety.Alipay, result);
        assertEquals(1002, result.fail.errorCode);
    }

    @Test
    public void blankOrderIsRefused() {
        init();
        JFPaySdk.getInstance().jfPayment(activity, "", PayVariety.WeiXin, result);
        assertEquals(1003, result.fail.errorCode);
    }

    @Test
    public void alipayOrderComesBackUnpaid() throws Exception {
        String paramStr = "recharge-" + System.nanoTime();
        BackendServer.get().api(JfPayBackend.class).register(paramStr, "60 金币", "6");
        init();
        JFPaySdk.getInstance().jfPayment(activity, paramStr, PayVariety.Alipay, result);
        await();
        assertNull(result.success);
        assertNotNull(result.fail);
        assertEquals(JfPayBackend.CHANNEL_CLOSED, result.fail.errorCode);
    }

    @Test
    public void unknownWeixinOrderFails() throws Exception {
        init();
        JFPaySdk.getInstance().jfPayment(activity, "no-such-order", PayVariety.WeiXin, result);
        await();
        assertEquals(JfPayBackend.NO_ORDER, result.fail.errorCode);
    }
}
