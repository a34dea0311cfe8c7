package com.mimeno.app.market.store;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.mimeno.app.market.activity.AppRunFreshActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 20, run a game: the plug-in host asks the app to load a game by its id; the app fetches the
 * game's run info from the platform and starts the loading page for that game.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GameRunTest {

    @Test
    public void hostRequestOpensTheGamesLoadingPage() throws Exception {
        Application app = StoreScreens.start();
        // A device with room for the game.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 20, 1 << 20);
        ActivityNavigator.getInstance().openGameDetail(app, "5");
        StoreScreens.open();

        app.sendBroadcast(new Intent("dy_main_router_goto_gameloading_activity").putExtra("gameId", "5"));
        StoreScreens.settle();

        // The loading page itself needs the native zip library, which the first commit lacks.
        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(AppRunFreshActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("5", loading.getStringExtra("gameId"));
        GameInfoBean game = (GameInfoBean) loading.getSerializableExtra("apprun_gameInfo");
        assertEquals("com.example.game5", game.getPackageName());
    }
}
