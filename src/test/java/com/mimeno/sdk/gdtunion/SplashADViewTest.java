package com.mimeno.sdk.gdtunion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The ads stand-in has no ad to show: the splash hears "no ad" and lets the start go on once its
 * two seconds are up, not before, and never as a shown ad.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashADViewTest {

    @Test
    public void noAdLetsTheSplashGoOnAfterItsTimeout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SplashADView splash = new SplashADView(activity, null);
        activity.setContentView(splash);
        final Boolean[] finished = new Boolean[1];
        splash.setListener(new SplashListener() {
            @Override
            public void onFinish(boolean adShown) {
                finished[0] = adShown;
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onExposure() {
            }
        });

        splash.loadAd();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertNull(finished[0]);

        ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
        assertEquals(Boolean.FALSE, finished[0]);
    }
}
