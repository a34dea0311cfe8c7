package com.mimeno.app.market.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.message.MessageNotificationService;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.common.PlatformNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28, pushes from the host: the manifest's push receiver hands a message push to the
 * messages' notification service with the push's text and count, and a platform push its
 * liveness to the float ball; a push for another host is dropped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class OperatorPushTest {

    @Test
    public void messagePushStartsTheMessageNotification() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(MessageNotificationService.class.getName(), started.getComponent().getClassName());
        assertEquals("Lin sent you a message", started.getStringExtra("notification_content"));
        assertEquals("2", started.getStringExtra("notification_number"));
    }

    @Test
    public void platformPushHandsTheLivenessToTheFloatBall() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(app.getPackageName()).putExtra("pushType", "7")
                .putExtra("pushContent", "{\"type\":101,\"message\":\"{\\\"userTodayLiveness\\\":35}\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app).getNextStartedService();
        // The service the push starts is one the manifest declares, so the system runs it.
        assertNotNull(app.getPackageManager().resolveService(started, 0));
        Robolectric.buildService(PlatformNotificationService.class, started).create().startCommand(0, 1);
        assertEquals(35, PlatformFloatBallManager.getInstance().getLivenessData().userTodayLiveness);
    }

    @Test
    public void pushForAnotherHostIsDropped() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push("com.example.otherhost"));
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(shadowOf(app).getNextStartedService());
    }

    private static Intent push(String host) {
        return new Intent("com.mimeno.app.market.ACTION_OPERATE_PUSH_MSG_DISPATCH")
                .putExtra("HOST_PKG_NAME", host)
                .putExtra("PKG_NAME", RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("pushType", "5")
                .putExtra("pushContent", "{\"type\":1,\"message\":\"Lin sent you a message\",\"messageNum\":\"2\"}");
    }
}
