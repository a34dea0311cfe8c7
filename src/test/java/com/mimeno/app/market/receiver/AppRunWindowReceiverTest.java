package com.mimeno.app.market.receiver;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.mimeno.app.market.util.ListenerRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * While a game starts in the plug-in host, the host's loading-window broadcasts reach
 * the app's loading listeners, but only those of this host and about another package.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRunWindowReceiverTest {

    private final List<String> progress = new ArrayList<>();
    private final ListenerRegistry.ProgressListener listener = new ListenerRegistry.ProgressListener() {
        @Override
        public void onProgressText(String status, int value) {
            progress.add(status + ":" + value);
        }
    };
    private Application app;

    @Before
    public void register() {
        app = RuntimeEnvironment.getApplication();
        ListenerRegistry.getInstance().addProgressListener(listener);
    }

    @After
    public void unregister() {
        ListenerRegistry.getInstance().removeProgressListener(listener);
    }

    private void send(String action, String host, String game) {
        app.sendBroadcast(new Intent(action).putExtra("hostpackagename", host).putExtra("packagename", game));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadingWindowOfAGameIsReportedShownThenDismissed() {
        send("com.apkl.action.LOADING_SHOW", app.getPackageName(), "com.example.game3");
        send("com.apkl.action.LOADING_DISMISS", app.getPackageName(), "com.example.game3");

        assertEquals(2, progress.size());
        assertEquals("com.example.game3:1", progress.get(0));
        assertEquals("com.example.game3:2", progress.get(1));
    }

    @Test
    public void anotherHostOrTheAppItselfIsIgnored() {
        send("com.apkl.action.LOADING_SHOW", "com.other.host", "com.example.game3");
        send("com.apkl.action.LOADING_SHOW", app.getPackageName(), app.getPackageName());

        assertEquals(0, progress.size());
    }
}
