package com.mimeno.app.market.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.fragment.message.MessageNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 28, pushes from the host: the manifest's push receiver hands a message push to the
 * messages' notification service with the push's text and count; a push for another host is
 * dropped.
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
