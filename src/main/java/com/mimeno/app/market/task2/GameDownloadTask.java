/*
 * Starts a game package download from a JSON game description and, once the file is downloaded,
 * installs and launches it. start parses the JSON on a background task and rejects games that are
 * neither original packs nor of show type 1. For the rest it gets or creates the download record,
 * registers itself with DownloadController under the resolved package URL, and asks
 * GameDownloadManager2 to download. downloadInfo, taskKey and activityRef are written inside that
 * background run and read by the listener callbacks. Of those callbacks only onFileDownloaded and
 * onError act.
 */
package com.mimeno.app.market.task2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.AppInstallUtil;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.GameDownloadManager2;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class GameDownloadTask implements GameDownloadManager.DownloadListener2 {

    private Context context;
    private String gameInfoJson;
    private String taskKey;
    private WeakReference<Context> activityRef;
    private DownloadBean downloadInfo;

    public GameDownloadTask(Context context, String gameInfoJson) {
        this.context = context;
        this.gameInfoJson = gameInfoJson;
    }

    public void start() {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                // The context is held through a WeakReference so the later install step does not
                // keep it alive. The reference is created even when the JSON turns out empty.
                activityRef = new WeakReference<>(context);
                if (TextUtils.isEmpty(gameInfoJson)) {
                    return;
                }
                try {
                    // Any exception from parsing or the later steps is caught and only printed,
                    // with no toast, and leaves taskKey and downloadInfo unset.
                    GameInfoBean gameInfo = JsonHelper.getInstance().fromJsonClass(gameInfoJson,
                            GameInfoBean.class);
                    // The game is rejected only when both tests fail. Example: isOrignalPack "0"
                    // with show type 1 proceeds, and "1" (any case) proceeds with any show type.
                    if (!"1".equalsIgnoreCase(gameInfo.isOrignalPack) && gameInfo.getShowType() != 1) {
                        // This runs on a background task, so toasts are posted to the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.getInstance().showToastLong("游戏类型必需是原包");
                            }
                        });
                        return;
                    }
                    DownloadFileDao downloadFileDao = DaoFactory.createDownloadDao(context.getApplicationContext());
                    downloadInfo = GameLaunchHelper.getOrCreateGameRecord(gameInfo, downloadFileDao);
                    // The key is the CDN-resolved package URL. onFileDownloaded unregisters with
                    // this same key.
                    taskKey = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo));

                    // The listener is registered before download is called, so callbacks raised by
                    // the download can already reach this object.
                    DownloadController.getInstance().registerListener(taskKey, GameDownloadTask.this);
                    GameDownloadManager2.getInstance().download(context, gameInfo, downloadInfo);

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtil.getInstance().showToastLong("开始下载游戏，请到下载管理页面查看下载");
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStart(String url) {
    }

    @Override
    public void onProgress(long curSize, long lengthSize, String url) {

    }

    @Override
    public void onComplete(String resultMsg, String url, long fileLength) {

    }

    @Override
    public void onFileDownloaded(final File file, String url) {
        // Unregisters with the key stored in start before trying the install.
        DownloadController.getInstance().unregisterListener(taskKey, this);
        installIfReady();
    }

    private void installIfReady() {
        // downloadInfo stays null when start returned or failed before the record was created.
        if (downloadInfo == null) {
            return;
        }
        String path = downloadInfo.getFilePath();
        File gameFile = new File(path);
        // Installs only when the downloaded file exists at the record's path and the context is
        // still reachable.
        if (!gameFile.exists() || activityRef == null || activityRef.get() == null) {
            return;
        }

        AppInstallUtil.installAndLaunch(activityRef.get(),
                new GameInstalledBean(downloadInfo.getGameId(), downloadInfo.getPackageName(),
                        downloadInfo.getVersionCode(), downloadInfo.getVersion(), downloadInfo.getFilePath(),
                        downloadInfo.getShowType()));
    }

    @Override
    public void onPaused(long fileLength, String url) {

    }

    @Override
    public void onError(int state, String tag, String msg) {
        HashMap<String, String> flowValue = new HashMap<>();
        // Reports a GameDownloadFailure event whose game_id comes from the download record.
        flowValue.put("game_id", downloadInfo.getGameId());
        StatisticsManager.get().onDyEvent(context, "GameDownloadFailure", flowValue);
    }

}
