package com.mimeno.app.redenvelope.myview.meteorshower;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.MainTabActivity;
import com.mimeno.app.market.entity.RedPacketTimeInfoEntity;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.app.redenvelope.dialog.RedpacketCalDialog;
import com.mimeno.app.redenvelope.dialog.RedpacketStartDialog;
import com.mimeno.app.redenvelope.resources.RedEnvelopeRes;
import com.mimeno.app.redenvelope.util.RedEnvelopePrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.CashBackend;
import com.mimeno.stubs.backend.RedShowerBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The red-envelope rain: the current rain's id comes from the time info as the main tab
 * keeps it, /re/toShower opens the rain with that rain's envelopes falling, a tap on one counts
 * its cash, and when the minute is up the result dialog hands the grabbed envelope in and the
 * user holds its cash, paid into the user's wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class RedShowerScreenTest {

    @Test
    public void grabbedEnvelopeIsPaidWhenTheRainEnds() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        RedShowerBackend shower = BackendServer.get().api(RedShowerBackend.class);
        shower.startNextRainNow();
        final RedPacketTimeInfoEntity[] info = new RedPacketTimeInfoEntity[1];
        HttpClientCommon.getRedpacketTimeInfo(new PageCallback<RedPacketTimeInfoEntity>() {
            @Override
            public void onSuccess(RedPacketTimeInfoEntity entity) {
                info[0] = entity;
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                throw new AssertionError(code + " " + msg);
            }
        });
        RedEnvelopeCalls.waitFor(() -> info[0] != null);
        String rain = info[0].getData().getActivityid();
        RedEnvelopePrefs.getInstance().setActivityId(rain);

        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openShower(app, 0L, 60000);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, started).setup().get();

        // The first envelope falls at once; frames are drawn here as the surface would draw them.
        MeteorShowerManager manager = MeteorShowerManager.getInstance();
        List<MeteorSprite> sprites = sprites(manager);
        RedEnvelopeCalls.waitFor(() -> !sprites.isEmpty());
        MeteorSprite envelope = sprites.get(0);
        assertTrue(envelope.packet.getId().startsWith(rain + "-"));
        Canvas canvas = new Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888));
        while (envelope.position[1] < 0) {
            manager.draw(canvas);
        }
        View surface = activity.findViewById(RedEnvelopeRes.id.meteor_surface);
        long now = SystemClock.uptimeMillis();
        surface.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                envelope.position[0] + envelope.width / 2f, envelope.position[1] + envelope.height / 2f, 0));
        assertEquals(envelope.packet.getId(), RedEnvelopePrefs.getInstance().getRedShowerStockIds());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        RedEnvelopeCalls.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedpacketCalDialog);
        int cents = (int) Math.round(envelope.packet.getStockamount() * 100);
        String user = CpaOwnedSdk.getCpaUserId();
        RedEnvelopeCalls.waitFor(() -> shower.centsOf(rain, user) == cents);
        assertEquals(cents / 100d, BackendServer.get().api(CashBackend.class).walletOf(user), 1e-9);
        RedEnvelopeCalls.waitFor(() -> RedEnvelopePrefs.getInstance().getRedShowerStockIds().isEmpty());
        // The game's drawing stops with the rain and empties the shared sky.
        RedEnvelopeCalls.waitFor(sprites::isEmpty);
    }

    /**
     * The main screen of a signed-in user counts down to a rain half an hour off (the main screen
     * hands the countdown in seconds) and leaves the rain to its start, not opening it early.
     */
    @Test
    public void mainScreenCountsDownToTheNextRain() throws Exception {
        RedEnvelopeCalls.login("13800000002");
        BackendServer.get().api(RedShowerBackend.class).startNextRainIn(30 * 60 * 1000L);
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        Robolectric.buildActivity(MainTabActivity.class).setup();
        RedpacketStartDialog dialog = RedEnvelopeCalls.runUntil(() -> ShadowDialog.getLatestDialog() instanceof RedpacketStartDialog
                ? (RedpacketStartDialog) ShadowDialog.getLatestDialog() : null);
        String left = ((TextView) dialog.findViewById(R.id.chronometer)).getText().toString();
        assertTrue(left, left.startsWith("29:"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(dialog.isShowing());
        for (Intent started = shadowOf(app).getNextStartedActivity(); started != null; started = shadowOf(app).getNextStartedActivity()) {
            assertFalse(String.valueOf(started.getComponent()).contains("RedShowerActivity"));
        }
    }

    /**
     * A user let into a rain in its last seconds (the main screen opens it for the time left)
     * sees all the rain's envelopes fall within that time, its last one too.
     */
    @Test
    public void everyEnvelopeFallsForALateComer() throws Exception {
        RedEnvelopeCalls.bind(RedEnvelopeCalls.register());
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        // A rain of its own (the next one, none of whose envelopes is taken), begun 55 seconds ago.
        RedShowerBackend shower = BackendServer.get().api(RedShowerBackend.class);
        shower.startNextRainNow();
        shower.startNextRainIn(-55 * 1000L);
        final RedPacketTimeInfoEntity[] info = new RedPacketTimeInfoEntity[1];
        HttpClientCommon.getRedpacketTimeInfo(new PageCallback<RedPacketTimeInfoEntity>() {
            @Override
            public void onSuccess(RedPacketTimeInfoEntity entity) {
                info[0] = entity;
            }

            @Override
            public void onFailure(Throwable e, int code, String msg, boolean isNetWorkError) {
                throw new AssertionError(code + " " + msg);
            }
        });
        RedEnvelopeCalls.waitFor(() -> info[0] != null);
        RedPacketTimeInfoEntity.DataBean rain = info[0].getData();
        RedEnvelopePrefs.getInstance().setActivityId(rain.getActivityid());
        int left = (int) (Long.parseLong(rain.getEndtime()) - Long.parseLong(rain.getCurrentservertime()));
        assertTrue(String.valueOf(left), left > 0 && left < 60000);

        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openShower(app, 0L, left);
        RedEnvelopeCalls.startedPage();

        // The stand-in's rain has 20 envelopes; they fall one by one, the 20th last.
        MeteorShowerManager manager = MeteorShowerManager.getInstance();
        List<MeteorSprite> sprites = sprites(manager);
        List<String> fallen = new ArrayList<>();
        RedEnvelopeCalls.waitFor(() -> {
            synchronized (manager) {
                fallen.clear();
                for (MeteorSprite sprite : sprites) {
                    if (sprite.packet != null) {
                        fallen.add(sprite.packet.getId());
                    }
                }
            }
            return fallen.contains(rain.getActivityid() + "-20");
        });
        assertEquals(20, fallen.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left + 1000));
        RedEnvelopeCalls.waitFor(() -> ShadowDialog.getLatestDialog() instanceof RedpacketCalDialog);
        RedEnvelopeCalls.waitFor(sprites::isEmpty);
    }

    @SuppressWarnings("unchecked")
    private static List<MeteorSprite> sprites(MeteorShowerManager manager) throws Exception {
        Field f = MeteorShowerManager.class.getDeclaredField("sprites");
        f.setAccessible(true);
        return (List<MeteorSprite>) f.get(manager);
    }
}
