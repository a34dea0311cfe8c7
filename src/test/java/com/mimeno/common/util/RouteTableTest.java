package com.mimeno.common.util;

import android.app.Application;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A PageRouter path opens its activity through ARouter, with the roots registered as the build
 * plugin would; an unknown path opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTableTest {

    @Test
    public void routePathOpensItsActivity() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);

        ARouter.getInstance().build("/circle/toBaiduGuidePage")
                .withString("arouter_object_key", "{}")
                .navigation(app);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("com.mimeno.circle.ui.publish.activity.BaiduUrlGuideActivity", started.getComponent().getClassName());
        assertEquals("{}", started.getStringExtra("arouter_object_key"));

        ARouter.getInstance().build("/nowhere/toNothing").navigation(app);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
