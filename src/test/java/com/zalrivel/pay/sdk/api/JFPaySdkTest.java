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

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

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
    public void destroyedInstanceKeptByCallerRefusesPayment() {
        init();
        JFPaySdk sdk = JFPaySdk.getInstance();
        sdk.jfPayDestroy(activity);
        sdk.jfPayment(activity, "order", PayVariety.Alipay, result);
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

    @Test
    public void alipayOrderWhoseReplyBreaksOffFails() throws Exception {
        // A server that answers the order request with 10 of the 100 bytes it announces, then
        // hangs up, as a dropped connection would.
        final ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            try (Socket socket = server.accept()) {
                InputStream in = socket.getInputStream();
                StringBuilder head = new StringBuilder();
                while (head.indexOf("\r\n\r\n") < 0) {
                    head.append((char) in.read());
                }
                String h = head.toString().toLowerCase();
                int at = h.indexOf("content-length:") + "content-length:".length();
                int length = Integer.parseInt(h.substring(at, h.indexOf("\r\n", at)).trim());
                in.readNBytes(length);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 200 OK\r\nContent-Length: 100\r\n\r\n{\"resultCo").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (Exception ignored) {
            }
        });
        thread.start();
        try {
            ApiUrls.setBaseUrl("http://127.0.0.1:" + server.getLocalPort() + "/jfpay_api");
            init();
            JFPaySdk.getInstance().jfPayment(activity, "recharge-" + System.nanoTime(), PayVariety.Alipay, result);
            await();
            assertNotNull(result.fail);
            assertEquals(2214, result.fail.errorCode);
        } finally {
            server.close();
        }
    }
}
