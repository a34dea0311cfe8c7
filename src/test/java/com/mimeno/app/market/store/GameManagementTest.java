package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.FileManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21, manage the games: the download page lists the downloaded games; a game installed
 * since, whose package is gone, leaves the list.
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
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game22";
        shadowOf(app.getPackageManager()).installPackage(installed);

        ActivityNavigator.getInstance().openGameManagement(app);
        Activity management = StoreScreens.open();

        List<String> texts = StoreScreens.texts(management);
        assertTrue(texts.toString(), texts.contains("下载管理"));
        assertTrue(texts.toString(), texts.contains("Sky Garden"));
        assertFalse(texts.toString(), texts.contains("Coin Dash"));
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
