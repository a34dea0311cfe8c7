package com.mimeno.app.market.start;

import android.app.Activity;
import android.content.Intent;

import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import static org.junit.Assert.assertNotNull;

/**
 * The README's start command: runs the app under Robolectric against the backend stand-in, prints
 * what the screen shows and writes target/start/screen.png where Robolectric can draw. Not a
 * test of its own (the name has no "Test"); run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartApp {

    @Test
    public void start() throws Exception {
        String url = BackendServer.get().url();
        System.out.println("[start] backend stand-in at " + url);
        AppStarter.pointBackendsAt(url);
        Intent launcher = AppStarter.launcherIntent();
        assertNotNull("the manifest names no LAUNCHER activity yet: LaunchActivity comes into the build"
                + " with MainTabActivity and every tab it joins (README, Not in the build yet)", launcher);
        Activity screen = AppStarter.start(launcher, Integer.getInteger("start.seconds", 8));
        System.out.println("[start] the screen of " + screen.getClass().getName() + ":");
        System.out.print(AppStarter.describe(screen));
        File png = new File("target/start/screen.png");
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode")) && AppStarter.writePng(screen, png)) {
            System.out.println("[start] drawn to " + png.getAbsolutePath());
        } else {
            System.out.println("[start] no PNG: Robolectric draws only with -Drobolectric.graphicsMode=NATIVE (Linux x86_64, macOS, Windows)");
        }
    }
}
