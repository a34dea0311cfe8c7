package com.mimeno.circle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.R;
import com.mimeno.circle.ui.temp.TempPSPublishActivity;
import com.mimeno.common.util.PageRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 50, a post's services: the route /circle/toTempPSPublishPage opens TempPSPublishActivity,
 * whose page holds the detail and confirm buttons it binds, each with its word.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class TempServicePublishScreenTest {
    @Test
    public void thePageShowsItsDetailAndConfirmButtons() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        PageRouter.openTempPSPublishWithCircle(app, "100");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TempPSPublishActivity.class.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(TempPSPublishActivity.class, started).setup().get();
        assertEquals("详情", ((TextView) activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_detail)).getText().toString());
        assertEquals("确定", ((TextView) activity.findViewById(R.id.mimeno_circle_temp_ps_publish_btn_sure)).getText().toString());
    }
}
