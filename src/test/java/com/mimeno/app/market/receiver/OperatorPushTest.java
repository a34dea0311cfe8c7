package com.mimeno.app.market.receiver;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.app.market.activity.GameDetailNewActivity;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.fragment.message.MessageNotificationService;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.common.PlatformNotificationService;
import com.mimeno.common.conversation.ClientReceiver;
import com.mimeno.common.entity.conversation.OperateTaskSC;
import com.mimeno.res.AppResources;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes from the host: the manifest's push receiver hands a message push to the
 * messages' notification service with the push's text and count, and a platform push its
 * liveness to the float ball; a push for another host is dropped; a game-detail push opens the
 * game's page. The operator tasks the started
 * app fetches or the game SDK sends show too: the float task's picture over the screen, which opens
 * the task's page.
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

    /** A game-detail push from the host opens that game's detail page. */
    @Test
    @Config(application = MimenoApplication.class)
    public void gameDetailPushOpensTheGamesDetailPage() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP")
                .putExtra("hostpackagename", MimenoLancher.fetchHostPackageName())
                .putExtra("apppackagename", app.getPackageName())
                .putExtra("mimeno_push_task_Info", "{\"type\":305,\"value\":\"{\\\"gameId\\\":\\\"2\\\"}\"}"));
        shadowOf(Looper.getMainLooper()).idle();

        // The push brings the main screen up, which then opens the game's page.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainTabActivity.class, main).setup();
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(app).getNextStartedActivity();
            page = next != null && next.getComponent() != null
                    && GameDetailNewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }
        assertNotNull(page);
        assertEquals("{\"str_gameId\":\"2\"}", page.getStringExtra("arouter_object_key"));
    }

    /**
     * The started app fetches the operator tasks; the float task's picture comes from the CDN and
     * shows over the screen, and a tap on it opens the task's page.
     */
    @Test
    @Config(application = MimenoApplication.class)
    public void operatorTaskFloatsItsPictureOverTheScreen() throws Exception {
        Activity screen = startWithCdn();
        View floating = awaitFloating(screen, 501);
        assertNotNull(floating);
        assertEquals(48, BitmapFactory.decodeFile(new File(screen.getFilesDir(), "501.png").getPath()).getWidth());

        // The push brings the main screen up, which then opens the task's page.
        assertTrue(floating.performClick());
        shadowOf(Looper.getMainLooper()).idle();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainTabActivity.class.getName(), main.getComponent().getClassName());
        Robolectric.buildActivity(MainTabActivity.class, main).setup();
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            page = next != null && next.getComponent() != null
                    && GameDetailNewActivity.class.getName().equals(next.getComponent().getClassName()) ? next : null;
        }
        assertNotNull(page);
        assertEquals("{\"str_gameId\":\"2\"}", page.getStringExtra("arouter_object_key"));
    }

    /** A task the game SDK sends to the manifest's receiver goes to the float window too. */
    @Test
    @Config(application = MimenoApplication.class)
    public void taskFromTheGameSdkFloatsOverTheScreen() throws Exception {
        Activity screen = startWithCdn();
        Application app = RuntimeEnvironment.getApplication();
        String task = "{\"taskTypeId\":503,\"taskType\":2,\"taskStatus\":1,\"acceptType\":2,"
                + "\"taskContent\":{\"acceptType\":2,\"floatImgMode\":1,\"floatImgUrl\":\"/img/task/501.png\","
                + "\"floatShowLocation\":2,\"floatShowLocationPer\":0.5,\"hideTime\":5,\"goType\":1},"
                + "\"taskTimeInfo\":{\"startDate\":1767225600000,\"endDate\":1798761600000,\"cycles\":[]}}";
        Intent sdk = new Intent().setComponent(new ComponentName(app, ClientReceiver.class))
                .putExtra("task_to_client_json", task)
                .putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
        assertEquals(1, app.getPackageManager().queryBroadcastReceivers(sdk, 0).size());
        app.sendBroadcast(sdk);

        assertNotNull(awaitFloating(screen, 503));
    }

    /** A float task with a hide time slides four fifths of its picture past the screen's edge once the time is up. */
    @Test
    @Config(application = MimenoApplication.class)
    public void floatTaskSlidesHalfHiddenAfterItsHideTime() throws Exception {
        Activity screen = startWithCdn();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent().setComponent(new ComponentName(app, ClientReceiver.class))
                .putExtra("task_to_client_json", "{\"taskTypeId\":504,\"taskType\":2,\"taskStatus\":1,\"acceptType\":2,"
                        + "\"taskContent\":{\"acceptType\":2,\"floatImgMode\":1,\"floatImgUrl\":\"/img/task/501.png\","
                        + "\"floatShowLocation\":2,\"floatShowLocationPer\":0.5,\"hideTime\":5,\"goType\":1},"
                        + "\"taskTimeInfo\":{\"startDate\":1767225600000,\"endDate\":1798761600000,\"cycles\":[]}}")
                .putExtra("hostpackagename", MimenoLancher.fetchHostPackageName()));
        View floating = awaitFloating(screen, 504);
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        assertTrue(floating.getWidth() > 0);
        assertEquals(floating.getWidth() * 4 / 5, floating.getX(), 1);
    }

    private static Activity startWithCdn() {
        // As the activation answer sets the CDN host.
        DynamicInitSC.DynamicData hosts = new DynamicInitSC.DynamicData();
        hosts.cdnHost = BackendServer.get().url() + "/app";
        HttpUrls.refreshDynamicUrls(hosts);
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The float window of the task over the screen, once it shows (null if it does not). */
    private static View awaitFloating(Activity screen, int taskTypeId) throws InterruptedException {
        WindowManager windows = screen.getSystemService(WindowManager.class);
        for (int i = 0; i < 200; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
                Object task = view.getTag(AppResources.id.suspendedwindow_floatview_unique_id);
                if (task instanceof OperateTaskSC.OperateTaskData && ((OperateTaskSC.OperateTaskData) task).taskTypeId == taskTypeId) {
                    return view;
                }
            }
        }
        return null;
    }

    private static Intent push(String host) {
        return new Intent("com.mimeno.app.market.ACTION_OPERATE_PUSH_MSG_DISPATCH")
                .putExtra("HOST_PKG_NAME", host)
                .putExtra("PKG_NAME", RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("pushType", "5")
                .putExtra("pushContent", "{\"type\":1,\"message\":\"Lin sent you a message\",\"messageNum\":\"2\"}");
    }
}
