package com.mimeno.sdk.amap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.register.RouteRegister;
import com.amap.api.maps2d.MapsInitializer;
import com.mimeno.common.util.PageRouter;
import com.mimeno.sdk.amap.app.activity.MapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Showing a place: a shared location opens the map screen through its route, which shows
 * the place's title and name with navigation on offer instead of the picker's search and send.
 */
@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {

    @Test
    public void sharedPlaceOpensTheMapInViewMode() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);

        PageRouter.openMap(app, 31.2304, 121.4737, "People's Square", "Huangpu, Shanghai");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());

        // the map SDK stays off the network in tests
        MapsInitializer.setNetworkEnable(false);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, started).setup().get();
        assertEquals("People's Square", ((TextView) map.findViewById(AmapResource.IdRes.address)).getText().toString());
        assertEquals("Huangpu, Shanghai", ((TextView) map.findViewById(AmapResource.IdRes.weizhi)).getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(AmapResource.IdRes.daohang).getVisibility());
        assertEquals(View.GONE, map.findViewById(AmapResource.IdRes.txt_right).getVisibility());
    }

    /** Picking a place: the map puts its pin at the centre once it is laid out. */
    @Test
    public void pickingAPlaceShowsThePin() {
        Application app = RuntimeEnvironment.getApplication();
        RouteRegister.registerAll();
        ARouter.init(app);
        Activity chat = Robolectric.buildActivity(Activity.class).setup().get();

        PageRouter.openMapForResult(chat, 1);
        MapsInitializer.setNetworkEnable(false);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup mapArea = (ViewGroup) map.findViewById(AmapResource.IdRes.mapview).getParent();
        ImageView pin = (ImageView) mapArea.getChildAt(mapArea.getChildCount() - 1);
        assertNotNull(((BitmapDrawable) pin.getDrawable()).getBitmap());
    }
}
