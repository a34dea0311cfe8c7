package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;

import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.R;
import com.mimeno.stubs.backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 19, download and install a game: on the game's page the download button fetches its package
 * from the CDN into the game's folder; the package goes to the system installer, and once the
 * game is installed the download is deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class GameDownloadTest {

    @Test
    public void downloadButtonFetchesThePackage() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();

        ActivityNavigator.getInstance().openGameDetail(app, "4");
        Activity detail = StoreScreens.open();
        String url = BackendServer.get().url() + "/app/apk/game4.apk";
        // Beside the page's button, a listener that notes each callback heard off the main thread
        // (a device stops a view changed there).
        List<String> offMain = new CopyOnWriteArrayList<>();
        GameDownloadManager.EmptyDownloadListener beside = new GameDownloadManager.EmptyDownloadListener() {
            @Override
            public void onProgress(long finished, long total, String url) {
                note("progress");
            }

            @Override
            public void onFileDownloaded(File file, String url) {
                note("downloaded");
            }

            private void note(String callback) {
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    offMain.add(callback);
                }
            }
        };
        DownloadController.getInstance().registerListener(url, beside);
        detail.findViewById(R.id.mimeno_item_game_progress_btn)
                .findViewById(R.id.pb_down_loader_status_progress).performClick();

        // The button hands the finished package to the installer.
        for (int i = 0; i < 20 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            StoreScreens.settle();
        }
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        DownloadController.getInstance().unregisterListener(url, beside);
        assertEquals("[]", offMain.toString());
        DownloadBean record = DaoFactory.createDownloadDao(app).findByUrl(url);
        assertEquals(4, record.getFileStatus());
        // The installer reads the package through the app's file provider.
        assertEquals("sky garden 1.4", new String(app.getContentResolver().openInputStream(install.getData()).readAllBytes(), "UTF-8"));

        // Installed, the game's page opens it (its 打开).
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game4";
        shadowOf(app.getPackageManager()).installPackage(installed);
        // The system tells of the install, and the downloaded package is deleted (the default
        // setting). Robolectric registers the manifest's receivers without their data scheme, so
        // the broadcast is handed to those of its action as the system hands it.
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game4"));
        for (ShadowApplication.Wrapper receiver : shadowOf(app).getRegisteredReceivers()) {
            if (receiver.getIntentFilter().hasAction(Intent.ACTION_PACKAGE_ADDED)) {
                receiver.getBroadcastReceiver().onReceive(app, added);
            }
        }
        File downloaded = new File(record.getFilePath());
        for (int i = 0; i < 20 && downloaded.exists(); i++) {
            StoreScreens.settle();
        }
        assertFalse(downloaded.exists());
        ComponentName main = new ComponentName("com.example.game4", "com.example.game4.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        ActivityNavigator.getInstance().openGameDetail(app, "4");
        Button open = StoreScreens.<Activity>open().findViewById(R.id.mimeno_item_game_progress_btn).findViewById(R.id.gamedetail_runapp_btn);
        assertEquals("打开", open.getText().toString());
        open.performClick();
        assertEquals(main, shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void installerStartsFromTheApplicationContext() throws Exception {
        Application app = StoreScreens.start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File apk = new File(Environment.getExternalStorageDirectory(), "game4.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[] {1});

        FileAppUtil.installApk(app, apk.getPath());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue((install.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
