/*
 * Drives game launching: it picks which package variant (path, size, CRC32) applies from the
 * original-pack flag and show type, then looks up that package's download record. From the record
 * it decides whether to open an installed app, start a downloaded package, or fetch run info from
 * the server and open the run screen. Launch paths first save history and write package config on
 * a background task. Every server call shows a loading dialog and dismisses it on success or
 * failure. After a successful local start, a progress listener dismisses the wallpaper window once
 * the matching package reports id 2.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.mimeno.res.AppResources;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.GameHistoryDao;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.ApkDownButton;
import com.mimeno.common.combineso.data.LoadArgs;
import com.mimeno.common.combineso.engine.SoCombineEngine;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.data.paging.PageCallback;

import java.io.File;

/**
 * 游戏启动辅助类
 */
public class GameLaunchHelper {
    /**
     * Process-wide flag that starts true and is only read through isEnabled.
     */
    private static boolean enabled = true;

    private Context context;
    /**
     * Download-record DAO used by the instance lookups. It stays null if the constructor got a
     * null context, so those methods need a non-null context.
     */
    private DownloadFileDao cacheManager;

    public GameLaunchHelper(Context context) {
        if (context != null) {
            this.context = context;
            cacheManager = DaoFactory.createDownloadDao(context.getApplicationContext());
        }
    }

    /**
     * Only the exact "//host/" segment of the cache host is swapped, so URLs on other hosts pass
     * through unchanged. Null or empty input returns "" rather than null.
     */
    public static String toAltCacheUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replace("//cache.gamecdn.example/", "//alcache.gamecdn.example/");
    }

    /**
     * The original-pack flag wins outright. Otherwise show type 1, 2 or 3 selects the original,
     * compressed or online path. Any other show type, or a null game, gives null.
     */
    public static String getPackagePath(GameInfoBean gameInfo) {
        String res = null;
        if (gameInfo != null) {
            if (isOriginalPack(gameInfo)) {
                return gameInfo.originalPackagePath;
            }
            switch (gameInfo.getShowType()) {
                case 1:
                    res = gameInfo.originalPackagePath;
                    break;
                case 2:
                    res = gameInfo.compressPackagePath;
                    break;
                case 3:
                    res = gameInfo.onlinePackagePath;
                    break;
            }
        }
        return res;
    }

    /**
     * Uses the same selection rule as getPackagePath. A null game or an unknown show type gives 0.
     */
    public static long getPackageSize(GameInfoBean gameInfo) {
        long res = 0;
        if (gameInfo != null) {
            if (isOriginalPack(gameInfo)) {
                return gameInfo.originalPackageSize;
            }
            switch (gameInfo.getShowType()) {
                case 1:
                    res = gameInfo.originalPackageSize;
                    break;
                case 2:
                    res = gameInfo.compressPackageSize;
                    break;
                case 3:
                    res = gameInfo.onlinePackageSize;
                    break;
            }
        }
        return res;
    }

    /**
     * Uses the same selection rule as getPackagePath, with null for a null game or an unknown show
     * type. The chosen value is logged before it is returned.
     */
    public static String getPackageCrc32(GameInfoBean gameInfo) {
        String res = null;
        if (gameInfo != null) {
            if (isOriginalPack(gameInfo)) {
                return gameInfo.originalPackageCrc32;
            }
            switch (gameInfo.getShowType()) {
                case 1:
                    res = gameInfo.originalPackageCrc32;
                    break;
                case 2:
                    res = gameInfo.compressPackageCrc32;
                    break;
                case 3:
                    res = gameInfo.onlinePackageCrc32;
                    break;
            }
        }
        DyLog.logDebug("Avery", "chooseShowApkCrc32>>" + res);
        return res;
    }

    public static boolean isOriginalPack(GameInfoBean mGame) {
        // Only the exact string "1" counts, so a null flag reads as false. The bean itself must
        // not be null.
        return "1".equals(mGame.isOrignalPack);
    }

    /**
     * Mutates the passed bean and returns that same instance, so the caller's object stays marked
     * afterwards.
     */
    public static GameInfoBean markAsOriginal(GameInfoBean gameInfo) {
        gameInfo.isOrignalPack = "1";
        return gameInfo;
    }

    public static GameInfoBean cloneAsOriginal(GameInfoBean gameInfo) {
        // The JSON round trip yields a separate bean, so setting the flag on the copy leaves the
        // argument untouched.
        String clone = JsonHelper.getInstance().toJson(gameInfo);
        GameInfoBean res = JsonHelper.getInstance().fromJsonClass(clone, GameInfoBean.class);
        res.isOrignalPack = "1";
        return res;
    }

    /**
     * Lookup order is the in-memory cache keyed by the raw package path, then the DAO by resolved
     * HTTP URL, then a freshly built record that is inserted. Both database outcomes are cached
     * under the raw path so the next call hits memory. Returns null for a null game, a null DAO or
     * an empty path.
     */
    public static DownloadBean getOrCreateGameRecord(GameInfoBean mGame, DownloadFileDao manager) {
        DownloadBean runningBean = null;
        if (mGame != null && manager != null) {

            String packagePath = getPackagePath(mGame);
            if (TextUtils.isEmpty(packagePath)) {
                return null;
            }
            runningBean = DownloadController.getInstance().getLoaderBean(packagePath);
            if (runningBean != null) {
                return runningBean;
            }

            runningBean = manager.findByUrl(CdnUrlUtils.resolveHttpUrl(packagePath));
            if (runningBean != null) {
                //find
                DownloadController.getInstance().cacheLoaderBean(packagePath, runningBean);
                return runningBean;
            }
            //insert
            runningBean = GameBeanBuilder.toDownloadBean(mGame);
            manager.insertFile(runningBean);
            DyLog.logDebug("Avery", "新增记录 GameTool>>" + runningBean);

            DownloadController.getInstance().cacheLoaderBean(packagePath, runningBean);

            return runningBean;
        }
        return runningBean;
    }

    /**
     * True only for show type 1. Unlike getPackagePath, it ignores the original-pack flag.
     */
    public static boolean isOriginalShowType(GameInfoBean mGame) {
        if (mGame != null) {
            if (1 == mGame.getShowType()) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * get game running info from server.
     */
    public static void fetchGameRunInfo(Context context, String id) {
        fetchGameRunInfoAndLaunch(context, id, null);
    }

    public static void fetchGameRunInfoAndLaunch(Context context, String id, final String key) {
        // When the current activity is embedded in a parent, the dialog is shown on the parent
        // instead.
        if (BaseApplication.getInstance().getCurrentActivity().getParent() == null) {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        } else {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity().getParent());
        }
        HttpClient.getGameRunInfo(id, new PageCallback() {
            @Override
            public void onSuccess(Object entity) {
                handleDetail((CommonGameDataDetail) entity);
            }

            public void handleDetail(CommonGameDataDetail detail) {
                if (detail != null && detail.Data != null) {
                    // The key is forwarded unchanged to launchGameEntry.
                    launchGameEntry(detail.Data, key);
                }
                // Runs whether or not the response carried data, so an empty result just closes
                // the dialog with no message.
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error, int code,
                                  String msg, boolean isTest) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showError("游戏信息获取失败");
            }
        });
    }

    /**
     * Same flow as fetchGameRunInfoAndLaunch, but it uses the endpoint that takes a show type and
     * launches with a null key.
     */
    public static void fetchGameRunInfoTest(Context context, String id, int showType) {
        if (BaseApplication.getInstance().getCurrentActivity().getParent() == null) {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        } else {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity().getParent());
        }
        HttpClient.getGameRunInfoTest(id, showType, new PageCallback() {
            @Override
            public void onSuccess(Object entity) {
                handleDetail((CommonGameDataDetail) entity);
            }

            public void handleDetail(CommonGameDataDetail detail) {
                if (detail != null && detail.Data != null) {
                    launchLocalGame(detail.Data);
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error, int code,
                                  String msg, boolean isTest) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showError("游戏信息获取失败");
            }
        });
    }

    public static Drawable loadGameImage(Context context, String packageName, int screen) {
        String destPath = FileManager.getApkDir(packageName);
        if (TextUtils.isEmpty(destPath))
            return null;
        // The cover image is expected at <apk dir>/<packageName>.jpg.
        File drawPath = new File(destPath, packageName + ".jpg");
        Drawable id = null;
        if (drawPath.exists()) {
            DyLog.logVerbose("loadImg", "isLand>>" + MimenoLancher.isLandImage(drawPath) + ",destPath>>" + drawPath.getAbsolutePath());
            try {
                id = Drawable.createFromPath(drawPath.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Reached when the file is missing, decoding threw, or decoding returned null. Screen 1
        // picks the portrait placeholder and any other value picks the landscape one.
        if (id == null) {
            int drawableId = screen == 1 ? AppResources.Drawable2.mimeno_loading_portrait : AppResources.Drawable2.mimeno_loading_land;
            id = context.getResources().getDrawable(drawableId);
        }
        return id;
    }

    public void launchGame(final GameInfoBean game) {

        // Launching from the listing always takes the remote path, so the last step fetches run
        // info instead of using the passed bean.
        startGame(game, true);
    }

    public void startGame(final GameInfoBean game, boolean isRemote) {
        if (game == null) {
            return;
        }

        // History saving and config writing run off the calling thread and are not awaited, so the
        // launch checks below proceed alongside them.
        AsyncTaskUtil.execute(new Runnable() {

            @Override
            public void run() {
                saveGameInfo(game);

                prepareCombineSo(game);
            }
        });
        // May start so-combining as a side effect. Args stay null unless the show type is 3 with a
        // solist path.
        LoadArgs args = buildLoadArgs(game);

        if (!TextUtils.isEmpty(getPackagePath(game))) {
            //1:to aquire record of package
            String mUrl = CdnUrlUtils.resolveHttpUrl(getPackagePath(game));

            DownloadBean runningBean = cacheManager.findByUrl(mUrl);
            DyLog.logDebug("xqz", "url>>" + mUrl + ",runingGame>>" + runningBean);

            //be running
            if (runningBean != null) {

                // For a status 4 record, an installed app is opened first, then an existing local
                // file is started. If neither holds, control falls through to the checks below.
                if (runningBean.getFileStatus() == 4) {
                    File localFile = new File(runningBean.getFilePath());

                    if (FileAppUtil.isAppInstalled(game.getPackageName())) {
                        FileAppUtil.openApp(context, game.getPackageName());
                        return;
                    } else if (localFile.exists()) {
                        //打开cpa
                        startGameWithArgs(game, args, runningBean);
                        return;
                    }
                }

                // Any status other than 3 is paused and the in-memory bean set to 3 before a fresh
                // launch is attempted.
                if (runningBean.getFileStatus() != 3) {
                    //取消任务
                    DownloadManagerHolder.getInstance().pause(runningBean.getFileUrl());
                    runningBean.setFileStatus(3);
                }
            }

            // The network check comes after the local branches, so an installed or downloaded game
            // still opens offline.
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
                return;
            }

            // The remote path relaunches from server data through fetchGameRunInfo with a null
            // key. The local path uses the passed bean as is.
            if (isRemote) {
                //get game info ,when clicked ,not download
                fetchGameRunInfo(context, game.getId());
                return;
            }
            //启动
            launchLocalGame(game);
        }

    }

    /**
     * Applies the same readiness test as the status 4 branch of startGame, with no side effects. A
     * null game has no package path and yields false.
     */
    public boolean isGameReady(GameInfoBean game) {
        if (!TextUtils.isEmpty(getPackagePath(game))) {
            //1:to aquire record of package
            String mUrl = CdnUrlUtils.resolveHttpUrl(getPackagePath(game));

            DownloadBean runningBean = cacheManager.findByUrl(mUrl);

            //be running
            if (runningBean != null && runningBean.getFileStatus() == 4) {
                File localFile = new File(runningBean.getFilePath());

                if (game != null && FileAppUtil.isAppInstalled(game.getPackageName())) {
                    return true;
                } else if (localFile.exists()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Unlike startGame, a local file is started through the show-type endpoint, and every other
     * case fetches run info with the game's own show type.
     */
    public void openGame(final GameInfoBean game) {
        if (game == null) {
            return;
        }

        AsyncTaskUtil.execute(new Runnable() {

            @Override
            public void run() {
                saveGameInfo(game);

                prepareCombineSo(game);
            }
        });
        LoadArgs args = buildLoadArgs(game);

        if (!TextUtils.isEmpty(getPackagePath(game))) {
            //1:to aquire record of package
            String mUrl = CdnUrlUtils.resolveHttpUrl(getPackagePath(game));

            DownloadBean runningBean = cacheManager.findByUrl(mUrl);
            DyLog.logDebug("Avery", "url>>" + mUrl + ",runingGame>>" + runningBean);

            //be running
            if (runningBean != null) {

                if (runningBean.getFileStatus() == 4) {
                    File localFile = new File(runningBean.getFilePath());

                    if (FileAppUtil.isAppInstalled(game.getPackageName())) {
                        FileAppUtil.openApp(context, game.getPackageName());

                        return;
                    } else if (localFile.exists()) {

                        startGameInternal(game, true, args,
                                runningBean);

                        return;
                    }
                }

                if (runningBean.getFileStatus() != 3) {
                    //取消任务
                    DownloadManagerHolder.getInstance().pause(runningBean.getFileUrl());
                    runningBean.setFileStatus(3);
                }
            }

            //get game info ,when clicked ,not download
            if (!NetworkUtil.isNetworkAvailable()) {
                ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_network_not_available);
                return;
            }
            fetchGameRunInfoTest(context, game.getId(),
                    game.getShowType());
        }

    }


    /**
     * Checks only the original package path, whatever the show type, and returns the record only
     * when its status is 4.
     */
    public DownloadBean getRunningGame(GameInfoBean game) {
        //1:to aquire record of package
        String mUrl = CdnUrlUtils.resolveHttpUrl(game.getOriginalPackagePath());

        DownloadBean runningBean = cacheManager.findByUrl(mUrl);
        if (runningBean != null) {
            if (runningBean.getFileStatus() == 4) {
                return runningBean;
            }
        }
        return null;
    }

    /**
     * Combining starts immediately here, before any launch decision, whenever show type 3 has a
     * solist path.
     */
    private LoadArgs buildLoadArgs(GameInfoBean game) {
        LoadArgs args = null;
        //need combine
        if (game != null && game.getShowType() == 3 && !TextUtils.isEmpty(game.getSolistPath())) {
            args = GameBeanBuilder.toLoadArgs(game, context);
            SoCombineEngine.getInstance().startCombine(args);
        }
        return args;
    }

    private void prepareCombineSo(GameInfoBean game) {
        //prepare so
        SoInstaller.writeCpaConfig(context, game.getPackageName());
    }

    /**
     * save game info to local
     */
    private void saveGameInfo(GameInfoBean mGame) {
        // Deleting before inserting keeps one history row per app id and refreshes its contents.
        GameHistoryDao manager = DaoFactory.createGameHistoryDao(context.getApplicationContext());
        manager.deleteByAppId(mGame.id);
        manager.insert(mGame);

    }

    public void bindDownButton(Context context, GameInfoBean mGame, LinearLayout dlSubGameCatView, ApkDownButton apkDownViewB) {
        // When the package is installed, the button is bound to the same bean after markAsOriginal
        // mutates it, so mGame stays marked for the caller.
        if (FileAppUtil.isAppInstalled(mGame.getPackageName())) {// 游戏包已存在
            dlSubGameCatView.setVisibility(View.GONE);
            apkDownViewB.bindGame(markAsOriginal(mGame), context);
            apkDownViewB.setVisibility(View.VISIBLE);
            return;
        }
        apkDownViewB.bindGame(mGame, context);
        // Show type 1 shows the single button, rebinding as original when the original package has
        // a status 4 record. Types 2 and 3 show the sub-category view. Other types leave both
        // visibilities as they were.
        switch (mGame.getShowType()) {
            case 1:
                dlSubGameCatView.setVisibility(View.GONE);
                apkDownViewB.setVisibility(View.VISIBLE);
                DownloadBean bean = getRunningGame(mGame);
                if (bean != null) {
                    dlSubGameCatView.setVisibility(View.GONE);
                    apkDownViewB.bindGame(markAsOriginal(mGame), context);
                    apkDownViewB.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                dlSubGameCatView.setVisibility(View.VISIBLE);
                apkDownViewB.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Starts a downloaded package through the plain run-info endpoint.
     */
    private void startGameWithArgs(GameInfoBean gameInfo, LoadArgs args, DownloadBean runningBean) {
        startGameInternal(gameInfo, false, args, runningBean);
    }

    /**
     * Fetches run info, and on success records the package in InstalledGameStore from the download
     * bean. It then shows the wallpaper window with the cover image and registers a listener to
     * dismiss it. downloadBean must be non-null for show types 2 and 3.
     */
    private void startGameInternal(final GameInfoBean gameInfo, final boolean isRemote,
                                   final LoadArgs args, final DownloadBean downloadBean) {
        final Context context = this.context;

        if (BaseApplication.getInstance().getCurrentActivity().getParent() == null) {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity());
        } else {
            LoadingDialogManager.getInstance().show(BaseApplication.getInstance().getCurrentActivity().getParent());
        }
        PageCallback cb = new PageCallback() {

            @Override
            public void onSuccess(Object mResult) {
                handleDetail((CommonGameDataDetail) mResult);
            }

            public void handleDetail(CommonGameDataDetail detail) {
                if (detail != null && detail.Data != null) {
                    GameInfoBean game = detail.Data;

                    // Switches on the caller's bean, not the fetched one. Type 3 also stores the
                    // load args, and other types record nothing.
                    switch (gameInfo.getShowType()) {
                        case 2:
                            InstalledGameStore.insert(new GameInstalledBean(downloadBean.getGameId(),
                                    downloadBean.getPackageName(), downloadBean.getVersionCode(),
                                    downloadBean.getVersion(), downloadBean.getFilePath(),
                                    downloadBean.getShowType()));
                            break;
                        case 3:
                            InstalledGameStore.insert(args, new GameInstalledBean(downloadBean.getGameId(),
                                    downloadBean.getPackageName(), downloadBean.getVersionCode(),
                                    downloadBean.getVersion(), downloadBean.getFilePath(),
                                    downloadBean.getShowType()));
                            break;
                        default:
                            break;
                    }

                    // The cover and screen orientation come from the fetched bean. The wallpaper
                    // is skipped for an empty package name, but the listener is still registered.
                    if (!TextUtils.isEmpty(game.getPackageName()))
                        WallpaperWindow.getInstance().show(loadGameImage(context, game.getPackageName(), game.screen));
                    registerGameToolListener(game.getPackageName(), game.screen);
                }
                LoadingDialogManager.getInstance().dismiss();
            }

            @Override
            public void onFailure(Throwable error, int code,
                                  String msg, boolean isTest) {
                LoadingDialogManager.getInstance().dismiss();
                ToastUtil.getInstance().showError("游戏信息获取失败");
            }
        };

        // isRemote chooses the endpoint that also sends the show type.
        if (isRemote)
            HttpClient.getGameRunInfoTest(gameInfo.getId(), gameInfo.getShowType(), cb);
        else
            HttpClient.getGameRunInfo(gameInfo.getId(), cb);
    }

    /**
     * The listener ignores callbacks for other packages. Id 1 only logs, while id 2 schedules a
     * wallpaper dismiss after 3000 ms and removes this listener, so each registration handles at
     * most one dismiss.
     */
    private void registerGameToolListener(final String packageName, int screen) {
        ListenerRegistry.ProgressListener listener = new ListenerRegistry.ProgressListener() {
            @Override
            public void onProgressText(String content, int id) {
                DyLog.logVerbose("xqz", "callback>>" + content +
                        ",expect>>" + packageName + ",type>>" + id);
                if (!TextUtils.isEmpty(packageName) && packageName.equals(content)) {
                    if (id == 1) {
                        DyLog.logVerbose("xqz", "GameTool---show");

                    } else if (id == 2) {
                        DyLog.logVerbose("xqz", "GameTool---dismiss");
                        WallpaperWindow.getInstance().scheduleDismiss(3000L);

                        ListenerRegistry.getInstance().removeProgressListener(this);
                    }

                }
            }
        };
        ListenerRegistry.getInstance().addProgressListener(listener);
    }


    private static void launchLocalGame(GameInfoBean game) {
        // Local launches pass no key.
        launchGameEntry(game, null);
    }

    private static void launchGameEntry(GameInfoBean mGame, String key) {
        if (mGame == null) {
            return;
        }
        // Launches if an installed record for this package and show type has state 1, or if
        // storage fits the selected package size. Otherwise it shows the low-space alert. The size
        // comes from getPackageSize, so the original-pack flag changes the space required.
        GameInstalledBean installedBean = DaoFactory.createInstalledGameDao(BaseApplication.getInstance()).findByPackageAndShowType(mGame.getPackageName(), mGame.getShowType());
        // 已安装，或存储空间足够时启动
        if ((installedBean != null && installedBean.getInstallState() == 1)
                || StorageUtil.hasEnoughSpace(getPackageSize(mGame)))
            ActivityNavigator.getInstance().openAppRun(BaseApplication.getInstance().getCurrentActivity(), mGame, key);
        else {
            DialogUtil.showLowSpaceAlert(BaseApplication.getInstance().getCurrentActivity(), null);
        }
    }
}
