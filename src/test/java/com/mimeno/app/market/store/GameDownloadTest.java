package com.mimeno.app.market.store;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.http.HttpUrls;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.ActivityNavigator;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.R;
import com.mimeno.app.redenvelope.RedEnvelopeCalls;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.stubs.backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Download and install a game: on the game's page the download button fetches its package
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

    /**
     * The game's page opened again while its package downloads shows how much of it is
     * done, downloaded over total: half of it, 50%, on the text and on the bar.
     */
    @Test
    public void pageOpenedAgainWhileDownloadingShowsTheShareDownloaded() throws Exception {
        Application app = StoreScreens.onWifiWithRoom();
        // A CDN that sends the first half of a 128 KiB package and holds the rest back until let go.
        CountDownLatch rest = new CountDownLatch(1);
        HttpServer cdn = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        ExecutorService answering = Executors.newCachedThreadPool();
        cdn.setExecutor(answering);
        cdn.createContext("/app/apk/game4.apk", exchange -> {
            try (OutputStream body = exchange.getResponseBody()) {
                exchange.sendResponseHeaders(200, 128 * 1024);
                body.write(new byte[64 * 1024]);
                body.flush();
                rest.await(30, TimeUnit.SECONDS);
                body.write(new byte[64 * 1024]);
            } catch (IOException | InterruptedException e) {
                // The app stopped reading.
            }
        });
        cdn.start();
        DynamicInitSC.DynamicData hosts = new DynamicInitSC.DynamicData();
        hosts.cdnHost = "http://127.0.0.1:" + cdn.getAddress().getPort() + "/app";
        HttpUrls.refreshDynamicUrls(hosts);
        String url = hosts.cdnHost + "/apk/game4.apk";
        try {
            ActivityNavigator.getInstance().openGameDetail(app, "4");
            Activity detail = shownPage(app);
            tapBar(detail);
            RedEnvelopeCalls.runUntil(() -> "50%".equals(status(detail).getText().toString()) ? true : null);

            ActivityNavigator.getInstance().openGameDetail(app, "4");
            Activity again = shownPage(app);
            ProgressBar bar = again.findViewById(R.id.mimeno_item_game_progress_btn).findViewById(R.id.pb_down_loader_status_progress);
            assertEquals("50%", status(again).getText().toString());
            assertEquals(bar.getMax() / 2, bar.getProgress());
            // Paused there, the download ends with the test.
            RedEnvelopeCalls.allowTap();
            tapBar(again);
        } finally {
            rest.countDown();
            RedEnvelopeCalls.runUntil(() -> DownloadManagerHolder.getInstance().isRunning(url) ? null : true);
            cdn.stop(0);
            answering.shutdownNow();
            hosts.cdnHost = BackendServer.get().url() + "/app";
            HttpUrls.refreshDynamicUrls(hosts);
        }
    }

    /** The page the app started last, shown in its window, once its requests have answered. */
    @SuppressWarnings("unchecked")
    private static Activity shownPage(Application app) throws Exception {
        Intent started = shadowOf(app).getNextStartedActivity();
        Class<Activity> type = (Class<Activity>) Class.forName(started.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(type, started).setup().visible().get();
        StoreScreens.settle();
        return page;
    }

    /** A finger's tap on the game's download bar, where it shows on the page. */
    private static void tapBar(Activity page) {
        View bar = page.findViewById(R.id.mimeno_item_game_progress_btn).findViewById(R.id.pb_down_loader_status_progress);
        Rect seen = new Rect();
        assertTrue(bar.isShown() && bar.getGlobalVisibleRect(seen));
        RedEnvelopeCalls.touch(bar, seen);
    }

    private static TextView status(Activity page) {
        return page.findViewById(R.id.mimeno_item_game_progress_btn).findViewById(R.id.iv_down_loader_status_text);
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
