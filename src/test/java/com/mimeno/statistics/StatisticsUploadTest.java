package com.mimeno.statistics;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mimeno.app.market.MimenoApplication;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The statistics job: a page stay and an event, with the statistics as MimenoApplication sets
 * them up at start, reach the DY statistics API.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploadTest {

    @Test
    public void pageStayAndEventAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        awaitAppStart();

        // As MainTabActivity sets the user once logged in.
        StatisticsManager.get().setCpaUserId("10001");
        StatisticsManager.get().resetApiBaseUrl(DyRequestUrl.getDyBaseUrl());
        // The server's time, from the start-up activation, as MainTabActivity hands it on.
        StatisticsManager.get().setServerTime(app, serverTime());

        StatisticsManager.get().onPageStart(app, "LaunchActivity", "GameHomePage");
        StatisticsManager.get().onDyEvent(app, "GameHomePage", "GameClick", Collections.singletonMap("game_id", "7"));
        StatisticsManager.get().onPageEnd(app, "GameHomePage");
        StatisticsManager.get().onDyEvent(app, "Back_Click");

        JSONObject click = waitFor(dy, "GameClick");
        assertEquals("GameHomePage", click.getString("curPage"));
        assertEquals("{\"game_id\":\"7\"}", click.getString("extendContent"));
        assertEquals("10001", click.getString("uc"));
        waitFor(dy, "Back_Click");

        JSONObject page = null;
        for (int i = 0; i < 1500 && page == null; i++) {
            for (JSONObject p : dy.pageDurations()) {
                if ("GameHomePage".equals(p.getString("pageName"))) {
                    page = p;
                }
            }
            Thread.sleep(50);
        }
        assertEquals("GameHomePage", page.getString("pageName"));
        assertEquals("LaunchActivity", page.getString("sourcePage"));
        assertTrue(page.getLongValue("endTime") >= page.getLongValue("startTime"));
    }

    /** Records stamped before the server's time is known wait, and go up once it is. */
    @Test
    public void recordsWaitForTheServerTime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        awaitAppStart();
        StatisticsManager.get().resetApiBaseUrl(DyRequestUrl.getDyBaseUrl());

        StatisticsManager.get().onPageStart(app, "", "HeldPage");
        StatisticsManager.get().onDyEvent(app, "HeldPage", "HeldEvent", null);
        Thread.sleep(1500);
        for (JSONObject e : dy.eventDurations()) {
            assertTrue(!"HeldEvent".equals(e.getString("eventName")));
        }

        long server = serverTime();
        StatisticsManager.get().setServerTime(app, server);
        StatisticsManager.get().onDyEvent(app, "HeldPage", "AfterSync", null);

        JSONObject held = waitFor(dy, "HeldEvent");
        waitFor(dy, "AfterSync");
        assertTrue(held.getLongValue("startTime") <= System.currentTimeMillis());
    }

    /** A page started twice (a screen and its tab under one name) keeps both stays through another page's end. */
    @Test
    public void aPageStartedTwiceUploadsBothStays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");
        awaitAppStart();
        StatisticsManager.get().resetApiBaseUrl(DyRequestUrl.getDyBaseUrl());
        StatisticsManager.get().setServerTime(app, serverTime());
        // The upload thread has sent what the start recorded before the page opens.
        StatisticsManager.get().onDyEvent(app, "LaunchActivity", "Started", null);
        waitFor(dy, "Started");

        StatisticsManager.get().onPageStart(app, "LaunchActivity", "TwicePage");
        StatisticsManager.get().onPageStart(app, "LaunchActivity", "TwicePage");
        StatisticsManager.get().onPageStart(app, "TwicePage", "OtherPage");
        StatisticsManager.get().onPageEnd(app, "OtherPage");
        StatisticsManager.get().onPageEnd(app, "TwicePage");
        StatisticsManager.get().onDyEvent(app, "TwicePage", "FirstEnded", null);
        waitFor(dy, "FirstEnded");
        StatisticsManager.get().onPageEnd(app, "TwicePage");
        StatisticsManager.get().onDyEvent(app, "TwicePage", "SecondEnded", null);
        waitFor(dy, "SecondEnded");

        Set<Long> stays = new HashSet<>();
        for (int i = 0; i < 200 && stays.size() < 2; i++) {
            for (JSONObject p : dy.pageDurations()) {
                if ("TwicePage".equals(p.getString("pageName"))) {
                    stays.add(p.getLongValue("endTime"));
                }
            }
            Thread.sleep(50);
        }
        assertEquals(2, stays.size());
    }

    /** MimenoApplication sets the statistics up on its start thread; the test goes on after it. */
    private static void awaitAppStart() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getClass().getName().startsWith(MimenoApplication.class.getName() + "$")) {
                thread.join(20000);
            }
        }
    }

    private static long serverTime() throws Exception {
        Request request = new Request.Builder().url(DyRequestUrl.getDyBaseUrl() + "/active/init.do")
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("Data").getLongValue("serverCurTime");
        }
    }

    /** The uploaded event of that name, waiting up to 10 s for it. */
    private static JSONObject waitFor(DyBackend dy, String eventName) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            for (JSONObject e : dy.eventDurations()) {
                if (eventName.equals(e.getString("eventName"))) {
                    return e;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError(eventName + " not uploaded");
    }
}
