/*
 * Installs a downloaded game once its file exists, and keeps one download listener per key that
 * triggers that install. getOrCreateListener caches an EmptyDownloadListener in a static map. On
 * onFileDownloaded it runs a DownloadInstallTask on the calling thread, then removes itself from
 * the map and from DownloadController. On onError it reports a GameDownloadFailure statistics
 * event. run turns the DownloadBean into a GameInstalledBean for AppInstallUtil.installAndLaunch,
 * and removeAllListeners empties the map and unregisters each entry.
 */
package com.mimeno.app.market.util;

import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 下载完成后自动安装
 */
public class DownloadInstallTask implements Runnable {

    private DownloadBean task;
    private GameInfoBean gameInfo;
    /**
     * Shared by all instances and threads and keyed by the caller's key, so repeated requests for
     * one key return the listener already made.
     */
    private static ConcurrentHashMap<String, GameDownloadManager.DownloadListener2> downloadCallbacks = new ConcurrentHashMap<>();

    public DownloadInstallTask(DownloadBean task, GameInfoBean gameInfo) {
        this.task = task;
        this.gameInfo = gameInfo;
    }

    /**
     * Ends silently on a null task, an empty path, a missing file or a gameInfo without id;
     * gameInfo.id only gates the install, because the bean takes the task's own game id.
     */
    @Override
    public void run() {
        if (task == null) {
            return;
        }
        if (TextUtils.isEmpty(task.getFilePath())) {
            return;
        }
        File targetFile = new File(task.getFilePath());
        if (targetFile.exists()) {
            String gameId = gameInfo != null ? gameInfo.id : null;
            if (TextUtils.isEmpty(gameId)) {
                return;
            }
            String gameId2 = task.getGameId();
            String pkg = task.getPackageName();
            int versionCode = task.getVersionCode();
            String version = task.getVersion();
            String path = task.getFilePath();
            int type = task.getShowType();
            GameInstalledBean gmodel = new GameInstalledBean(gameId2, pkg, versionCode, version, path, type);
            AppInstallUtil.installAndLaunch(BaseApplication.getInstance(), gmodel);
        }
    }

    /**
     * The task and gameInfo of the first call for a key are captured, and later calls with that
     * key get the same listener while their arguments are ignored.
     */
    public static GameDownloadManager.DownloadListener2 getOrCreateListener(final String key, final DownloadBean task, final GameInfoBean gameInfo) {
        GameDownloadManager.DownloadListener2 listener = downloadCallbacks.get(key);
        if (listener == null) {
            LogUtil.w("apkdownbutton", "----------1.1--new --------(" + downloadCallbacks.size() + ")");
            listener = new GameDownloadManager.EmptyDownloadListener() {
                @Override
                public void onFileDownloaded(File targetFile, String targetUrl) {
                    // run is called directly, so the install happens on whichever thread delivers
                    // onFileDownloaded.
                    new DownloadInstallTask(task, gameInfo).run();
                    // Removing the key after the install lets the next getOrCreateListener call
                    // for it build a fresh listener.
                    downloadCallbacks.remove(key);
                    DownloadController.getInstance().unregisterListener(key, this);
                    LogUtil.w("apkdownbutton", "----------2----------(" + downloadCallbacks.size() + ")");
                }

                @Override
                public void onError(int requestId, String targetUrl, String message) {
                    // On error the listener stays in the map and stays registered, so a later
                    // completed download for the key can still reach it.
                    super.onError(requestId, targetUrl, message);
                    if (gameInfo == null) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    // The event is only sent when gameInfo is present. The numeric gameId is used
                    // when positive, otherwise the string id.
                    map.put("game_id",  gameInfo.gameId <= 0 ? gameInfo.id : gameInfo.gameId + "");
                    StatisticsManager.get().onDyEvent(BaseApplication.getInstance(), "GameDownloadFailure", map);
                }
            };
            downloadCallbacks.put(key, listener);
        } else {
            LogUtil.w("apkdownbutton", "----------1.2--已经new过--------(" + downloadCallbacks.size() + ")");
        }
        return listener;
    }

    public static void removeAllListeners() {
        if (downloadCallbacks.isEmpty()) {
            return;
        }
        // ConcurrentHashMap's iterator tolerates removal during the loop, so entries can be
        // removed while iterating.
        for (Map.Entry<String, GameDownloadManager.DownloadListener2> entry : downloadCallbacks.entrySet()) {
            downloadCallbacks.remove(entry.getKey());
            DownloadController.getInstance().unregisterListener(entry.getKey(), entry.getValue());
        }
    }
}
