package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import com.mimeno.app.market.R;
import com.mimeno.app.market.activity.AppRunFreshActivity;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.common.combineso.ApkStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Run a game: the plug-in host asks the app to load a game by its id; the app fetches the
 * game's run info from the platform and starts the loading page for that game, which downloads the
 * game's package, checks it and hands it to the plug-in host to install and start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GameRunTest {

    @Test
    public void hostRequestOpensTheGamesLoadingPage() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();
        ActivityNavigator.getInstance().openGameDetail(app, "5");
        StoreScreens.open();

        app.sendBroadcast(new Intent("dy_main_router_goto_gameloading_activity").putExtra("gameId", "5"));
        StoreScreens.settle();

        Intent loading = shadowOf(app).getNextStartedActivity();
        assertEquals(AppRunFreshActivity.class.getName(), loading.getComponent().getClassName());
        assertEquals("5", loading.getStringExtra("gameId"));
        GameInfoBean game = (GameInfoBean) loading.getSerializableExtra("apprun_gameInfo");
        assertEquals("com.example.game5", game.getPackageName());

        // The loading page fetches the package, checks its CRC and hands it to the plug-in host.
        AppRunFreshActivity page = Robolectric.buildActivity(AppRunFreshActivity.class, loading).setup().get();
        // Its tip reads in words; which one depends on how far the load has come.
        String tip = ((TextView) page.findViewById(R.id.mimeno_apprun_tv_tip)).getText().toString();
        assertTrue(tip, Arrays.asList("首次加载游戏需要一点时间，请耐心等待", "游戏资源加载中", "游戏资源合成中",
                "正在合成游戏资源", "正在优化游戏，即将进入").contains(tip));
        awaitHandOff();
    }

    /**
     * A game played on line with SO libraries (show type 3, an SO list): its page's 立即开始 opens
     * the loading page, which fetches the listed libraries by their MD5s, puts them in the game's
     * lib folder, then loads the package and hands it to the plug-in host.
     */
    @Test
    public void soLibrariesLoadBeforeThePackage() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();
        ActivityNavigator.getInstance().openGameDetail(app, "7");
        Activity detail = StoreScreens.open();
        Button start = detail.findViewById(R.id.mimeno_item_game_progress_btn).findViewById(R.id.gamedetail_runapp_btn);
        assertEquals("立即开始", start.getText().toString());
        start.performClick();
        StoreScreens.settle();
        AppRunFreshActivity page = StoreScreens.open();
        awaitHandOff();
        File lib = new File(ApkStorage.getApklSubDir(page, "com.example.game7", 1), "libdragon.so");
        assertEquals("dragon keep native 1.7", new String(Files.readAllBytes(lib.toPath()), StandardCharsets.UTF_8));
    }

    /** The loading page hands the game's package to the plug-in host (which is not here). */
    private static void awaitHandOff() throws Exception {
        for (int i = 0; i < 100 && ShadowLog.getLogsForTag("MimenoLancher").isEmpty(); i++) {
            StoreScreens.settle();
        }
        assertTrue(ShadowLog.getLogsForTag("MimenoLancher").toString(),
                ShadowLog.getLogsForTag("MimenoLancher").get(0).msg.startsWith("no plug-in host to install and start"));
    }
}
