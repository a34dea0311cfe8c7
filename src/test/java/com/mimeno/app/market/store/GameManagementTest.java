package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.common.entity.gameupdate.GameUpdateInfo;
import com.mimeno.common.entity.gameupdate.GameUpdateInfoSC;
import com.mimeno.common.entity.gameupdate.UpdateInfoBean;
import com.mimeno.common.gameupdate.UpdateInfoUtils;
import com.mimeno.data.paging.PageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21, manage the games: the download page lists the downloaded games; a game installed
 * since, whose package is gone, leaves the list; an installed game's update is found, with the
 * patch from its file.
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

    /** The update check sends each installed game as the app records it; the newer version is paired with it. */
    @Test
    public void olderInstalledGameIsPairedWithItsUpdate() throws Exception {
        StoreScreens.start();
        UpdateInfoBean installed = new UpdateInfoBean();
        installed.setPackageName("com.example.game1");
        installed.setVersionCode(10);
        // As UpdateInfoUtils.buildInfoFromRecord writes it: encrypted id, version code, file md5.
        installed.setUploadParam(DesCipher.encrypt("1") + "-10-md5game01v10");
        Set<UpdateInfoBean> all = Collections.singleton(installed);
        AtomicReference<GameUpdateInfoSC> answer = new AtomicReference<>();
        HttpClient.getGameUpdateList(UpdateInfoUtils.joinUploadParams(all), new PageCallback<GameUpdateInfoSC>() {
            @Override
            public void onSuccess(GameUpdateInfoSC result) {
                answer.set(result);
            }

            @Override
            public void onFailure(Throwable e, int code, String message, boolean netError) {
            }
        });
        StoreScreens.settle();

        List<GameUpdateInfo> updates = UpdateInfoUtils.filterUpdatesByOld(all, answer.get().Data);
        assertEquals(1, updates.size());
        assertEquals(11, updates.get(0).updateInfo.versionCode);
        // The update processor takes only an update with the patch from the installed file (it drops the rest).
        assertEquals("/patch/game1-10-11.patch", updates.get(0).patchInfo.patchPath);
        assertEquals(32, updates.get(0).patchInfo.patchMd5.length());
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
