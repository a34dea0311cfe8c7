package com.mimeno.statistics;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.statistics.core.PrefsHelper;
import com.mimeno.stubs.backend.BackendServer;
import com.mimeno.stubs.backend.DyBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The statistics job: a page stay and an event, set up as MimenoApplication.initStatistics sets
 * the statistics up, reach the DY statistics API.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsUploadTest {

    @Test
    public void pageStayAndEventAreUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DyBackend dy = BackendServer.get().api(DyBackend.class);
        DyRequestUrl.setDyBaseUrl(BackendServer.get().url() + "/center_api");

        new PrefsHelper(app);
        StatisticsManager.get().setCpaUserId("10001");
        StatisticsManager.get().enableStatistics(true);
        StatisticsManager.get().resetApiBaseUrl(DyRequestUrl.getDyBaseUrl());
        StatisticsManager.get().setUploadTimeInterval((short) 5);
        // The server's time, from the start-up activation, as MainTabActivity hands it on.
        StatisticsManager.get().setServerTime(app, serverTime());

        StatisticsManager.get().onPageStart(app, "LaunchActivity", "GameHomePage");
        StatisticsManager.get().onDyEvent(app, "GameHomePage", "GameClick", Collections.singletonMap("game_id", "7"));
        StatisticsManager.get().onPageEnd(app, "GameHomePage");
        StatisticsManager.get().onDyEvent(app, "Back_Click");

        List<JSONObject> events = waitFor(dy, 2);
        JSONObject click = events.get(0).getString("eventName").equals("GameClick") ? events.get(0) : events.get(1);
        assertEquals("GameHomePage", click.getString("curPage"));
        assertEquals("{\"game_id\":\"7\"}", click.getString("extendContent"));
        assertEquals("10001", click.getString("uc"));

        for (int i = 0; i < 100 && dy.pageDurations().isEmpty(); i++) {
            Thread.sleep(50);
        }
        JSONObject page = dy.pageDurations().get(0);
        assertEquals("GameHomePage", page.getString("pageName"));
        assertEquals("LaunchActivity", page.getString("sourcePage"));
        assertTrue(page.getLongValue("endTime") >= page.getLongValue("startTime"));
    }

    private static long serverTime() throws Exception {
        Request request = new Request.Builder().url(DyRequestUrl.getDyBaseUrl() + "/active/init.do")
                .post(new FormBody.Builder().build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string()).getJSONObject("Data").getLongValue("serverCurTime");
        }
    }

    private static List<JSONObject> waitFor(DyBackend dy, int events) throws InterruptedException {
        for (int i = 0; i < 200 && dy.eventDurations().size() < events; i++) {
            Thread.sleep(50);
        }
        assertEquals(events, dy.eventDurations().size());
        return dy.eventDurations();
    }
}
