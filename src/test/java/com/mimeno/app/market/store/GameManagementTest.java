package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.common.gameupdate.GameUpdateService;
import com.mimeno.app.market.R;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manage the games: the download page lists the downloaded games; a game installed
 * since, whose package is gone, leaves the list, and the installed tab clears its online package;
 * an installed game's update is composed from the patch and its file and listed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class, qualifiers = "w360dp-h1600dp")
public class GameManagementTest {

    @Test
    public void downloadPageListsTheDownloadedGames() throws Exception {
        Application app = StoreScreens.start();
        DownloadManageDao downloads = DaoFactory.createDownloadManageDao(app);
        GameInfoBean done = game("21", "Sky Garden", "com.example.game21");
        downloads.insert(done);
        // The package a finished download leaves.
        new FileOutputStream(new File(FileManager.getApkDir(done.packageName),
                FileManager.getApkFileName(done.getVersionCode(), done.getVersion(), 1))).close();
        downloads.insert(game("22", "Coin Dash", "com.example.game22"));
        // Coin Dash, a platform game (its package names its game id), is installed since; its
        // folder holds its online package and a newer original one, as a composed update.
        File online = new File(FileManager.getApkDir("com.example.game22"), FileManager.getApkFileName(22, "1.0.22", 3));
        File update = new File(FileManager.getApkDir("com.example.game22"), FileManager.getApkFileName(23, "1.0.23", 1));
        Files.write(online.toPath(), new byte[] {1});
        Files.write(update.toPath(), new byte[] {1});
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game22";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = installed.packageName;
        installed.applicationInfo.sourceDir = new File(app.getFilesDir(), "game22.apk").getPath();
        Files.write(new File(installed.applicationInfo.sourceDir).toPath(), new byte[] {1});
        installed.applicationInfo.metaData = new Bundle();
        installed.applicationInfo.metaData.putString("com.mimeno.game.api.GAME_ID", DesCipher.encrypt("22"));
        shadowOf(app.getPackageManager()).installPackage(installed);
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(installed.applicationInfo.sourceDir, installed);

        ActivityNavigator.getInstance().openGameManagement(app);
        Activity management = StoreScreens.open();

        List<String> texts = StoreScreens.texts(management);
        assertTrue(texts.toString(), texts.contains("下载管理"));
        assertTrue(texts.toString(), texts.contains("Sky Garden"));
        assertFalse(texts.toString(), texts.contains("Coin Dash"));
        // The installed tab clears the game's online package, and only it.
        for (int i = 0; i < 20 && online.exists(); i++) {
            StoreScreens.settle();
        }
        assertFalse(online.exists());
        assertTrue(update.exists());
    }

    /**
     * A game installed through the app whose newer version is out: the update service composes
     * the new package from the CDN's patch and the installed file, the updates tab lists it with
     * both versions, and its row hands the new package to the installer.
     */
    @Test
    public void installedOlderGameIsComposedAndListedOnTheUpdatesTab() throws Exception {
        Application app = StoreScreens.start();
        // As the activation answer sets the CDN host; a device on Wi-Fi.
        DynamicInitSC.DynamicData hosts = new DynamicInitSC.DynamicData();
        hosts.cdnHost = BackendServer.get().url() + "/app";
        HttpUrls.refreshDynamicUrls(hosts);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // Star Miner 1.0 (the CDN's old package), downloaded and installed through the app; the
        // system installer labels the package with the game's name.
        File old = new File(FileManager.getApkDir("com.example.game1"), FileManager.getApkFileName(10, "1.0.0", 1));
        Files.write(old.toPath(), "star miner 1.0".getBytes(StandardCharsets.UTF_8));
        shadowOf(app.getPackageManager()).installPackage(packageInfo("1.0.0", old));
        DaoFactory.createInstalledGameDao(app).insert(new GameInstalledBean("1", "com.example.game1", 10, "1.0.0", old.getPath(), 1));
        // What the platform reads from the composed package, once it is there.
        File composed = new File(FileManager.getApkDir("com.example.game1"), FileManager.getApkFileName(11, "1.1.0", 1));
        shadowOf(app.getPackageManager()).setPackageArchiveInfo(composed.getPath(), packageInfo("1.1.0", composed));

        // As the main screen starts it.
        Robolectric.buildService(GameUpdateService.class).create();
        // The package is composed, then recorded: the updates tab lists the records.
        for (int i = 0; i < 20 && DaoFactory.createBuildUpNewApkDao(app).queryAll() == null; i++) {
            StoreScreens.settle();
        }
        assertEquals("star miner 1.1", new String(Files.readAllBytes(composed.toPath()), StandardCharsets.UTF_8));

        ActivityNavigator.getInstance().openGameManagement(app);
        Activity management = StoreScreens.open();
        ((TabLayout) management.findViewById(R.id.game_management_tablayout)).getTabAt(2).select();
        StoreScreens.settle();
        List<String> texts = StoreScreens.texts(management);
        assertTrue(texts.toString(), texts.contains("Star Miner"));
        assertTrue(texts.toString(), texts.contains("1.0.0\u21921.1.0 (14B)"));
        View row = management.findViewById(R.id.lv_game_update).findViewById(R.id.itemClick);
        assertTrue(row.performClick());
        Intent install = shadowOf(management).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(composed.getPath(), install.getData().getPath());
        shadowOf(app.getPackageManager()).removePackage("com.example.game1");
    }

    private static PackageInfo packageInfo(String version, File file) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.game1";
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.nonLocalizedLabel = "Star Miner";
        info.applicationInfo.sourceDir = file.getPath();
        return info;
    }

    private static GameInfoBean game(String id, String name, String packageName) {
        GameInfoBean game = new GameInfoBean();
        game.id = id;
        game.gameName = name;
        game.packageName = packageName;
        game.version = "1.0." + id;
        game.setVersionCode(Integer.parseInt(id));
        game.setShowType(1);
        game.originalPackagePath = "/apk/game" + id + ".apk";
        return game;
    }
}
