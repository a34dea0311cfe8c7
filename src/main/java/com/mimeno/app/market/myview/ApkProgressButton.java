/*
 * Shows one game's download state as a tappable progress bar with a label, and turns taps into
 * download, pause, cancel, install or open actions. A bind method stores the game, loads or takes
 * its download record, paints the label through a status switch and registers the view with
 * DownloadController under the resolved package URL; attach and detach register and unregister it
 * again. Download callbacks check that URL, then repaint through the same show methods. The click
 * listener and the view share the bound DownloadBean, so status codes set in one are seen by the
 * other, and a per-record FlagStore flag marks a user pause that progress events must not
 * overwrite.
 */
package com.mimeno.app.market.myview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.dao.factory.GameHistoryDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.AppInstallUtil;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.DownloadInstallTask;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FlagStore;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.StorageUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.download.DownloadTaskInfo;
import com.mimeno.resource.AppResources;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Each instance tracks one URL at a time; rebinding moves its listener registration from the old
 * URL to the new one.
 */
public class ApkProgressButton extends LinearLayout implements GameDownloadManager.DownloadListener2 {
    /**
     * Application context, set by the bind methods and null until one of them runs; the tap
     * handler, saveGameRecord, saveGameDetail and installApkIfExists use it.
     */
    private Context context;
    private GameInfoBean gameInfo;
    private DownloadBean downloadInfo;
    private ProgressBar progressBar;
    private TextView statusText;
    private DownloadFileDao downloadDao;
    /**
     * True only after showProgress has run and no later waiting, continue, install or retry state
     * has cleared it; onDetachedFromWindow reads it to keep the download tracked.
     */
    private boolean isDownloading = false;
    private DownloadClickListener clickListener;
    private TrafficExitDialog downloadDialog;
    /**
     * When false, showProgress shows a fixed in-progress label instead of a percentage.
     */
    private boolean showProgressText = true;
    /**
     * isPackageReady and isOriginalPackage only affect refreshButtonText, which swaps in a
     * package-type label when the first is true.
     */
    private boolean isPackageReady;
    private boolean isOriginalPackage;
    /**
     * Size reported by the last matching onComplete; showWaiting uses it as the bar maximum, so it
     * is 0 until that callback arrives.
     */
    private long fileSize;

    /**
     * Once set by setButtonWhiteStyle, showDownloadButton stops restoring the default colour and
     * drawable.
     */
    private boolean isWhiteStyle = false;

    /**
     * Requested through permissionHelper before any download starts.
     */
    private static final String[] PERMISSIONS = new String[]{
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    private PermissionHelper permissionHelper;

    /**
     * Routes taps on the progress bar by the bound record's status code. Its downloadInfo is the
     * same object the view holds after binding, so status changes made here are what updateState
     * and the callbacks later read.
     */
    private class DownloadClickListener implements OnClickListener {
        private DownloadBean downloadInfo;

        public void setDownloadInfo(DownloadBean downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void onClick(View v) {
            try {
                // Nothing is bound or the package path is empty; a toast reports the missing
                // download path.
                if (isGameInfoEmpty()) {
                    ToastUtil.getInstance().showToast("下载路径为空");
                    return;
                }

                if (downloadInfo == null) {
                    return;
                }

                // Drops taps ClickGuard judges too fast, before any record or history is written.
                if (ClickGuard.isFastClick()) {
                    return;
                }

                DyLog.logDebug("magic", "下载。。ApkDownButton。。" + gameInfo.id);
                SoInstaller.writeCpaConfig(context, gameInfo.getPackageName());
                // History is saved on a background thread before the installed check, so even a
                // tap that only opens the game records it.
                saveGameRecord();

                // An installed package short-circuits everything else: the tap opens it.
                if (FileAppUtil.isAppInstalled(gameInfo.getPackageName())) {
                    FileAppUtil.openApp(getContext(), gameInfo.getPackageName());
                    return;
                }

                // A separate lookup by the original package path; when that record is at status 4
                // it is installed from its stored file without consulting the bound record.
                DownloadBean downloadBean = downloadDao.findByUrl(CdnUrlUtils.resolveHttpUrl(gameInfo.getOriginalPackagePath()));
                if (downloadBean != null && downloadBean.getFileStatus() == 4) {
                    FileAppUtil.installGame(context, new GameInstalledBean(downloadBean.getGameId(), downloadBean.getPackageName(), downloadBean.getVersionCode(), downloadBean.getVersion(), downloadBean.getFilePath(), downloadBean.getShowType()));
                    String gameId = gameInfo.id;
                    if (!TextUtils.isEmpty(gameId)) {
                        TextUtils.isDigitsOnly(gameId);
                    }
                    return;
                }

                String src = downloadInfo.getFileUrl();
                // A queued task is forced to status 1, so the switch below falls into case 1 and
                // the tap cancels the queued download.
                if (DownloadManagerHolder.getInstance().isWaiting(src)) {
                    downloadInfo.setFileStatus(1);
                    showWaiting();
                }

                switch (downloadInfo.getFileStatus()) {
                    // Status 0 falls through to 5 and 3: fresh, failed and paused records all go
                    // through the permission, space and network checks.
                    case 0:

                    case 5:
                    case 3:
                        startDownloadWithCheck(downloadInfo);
                        break;
                    // Waiting: the tap cancels the queued task and marks the record 3, showing the
                    // download button again.
                    case 1:
                        downloadInfo.setFileStatus(3);
                        showDownloadButton();
                        DownloadManagerHolder.getInstance().cancel(src);
                        break;
                    // Downloading: the tap pauses. The flag is set first so progress events
                    // arriving before the pause is confirmed do not overwrite the continue label;
                    // a disabled bar ignores further taps until a state method re-enables it.
                    case 2:
                        FlagStore.getInstance().setFlag(downloadInfo.getId(), true);
                        statusText.setText(AppResources.StringRes2.mimeno_continue);
                        statusText.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
                        progressBar.setEnabled(false);
                        // Cancel and the PauseDownload event only happen while the manager still
                        // holds a task for this URL.
                        if (isTaskExisting(src)) {
                            DownloadManagerHolder.getInstance().cancel(src);
                            Map<String, String> params = new HashMap<>();
                            params.put("game_id", downloadInfo.getGameId());
                            StatisticsManager.get().onDyEvent(getContext(), "PauseDownload", params);
                        }
                        break;

                    // Statuses 6 and 4 show the install label and install the file if it is
                    // present.
                    case 6:
                    case 4:
                        showInstall();
                        DyLog.logDebug("magic", "下载111111111111。。ApkDownButton。。");
                        installApkIfExists(downloadInfo);
                        break;
                    default:
                        DyLog.logDebug("magic", "下载111111111111。。ApkDownButton。。");
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public ApkProgressButton(Context context) {
        super(context);
        init(context);
    }

    public ApkProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Wires the click listener to the progress bar rather than the whole layout, and starts with a
     * full bar at 100 of the default maximum of 100.
     */
    private void init(Context context) {
        clickListener = new DownloadClickListener();
        inflate(context, AppResources.Layout2.mimeno_apk_down_progress_button, this);
        downloadDao = DaoFactory.createDownloadDao(context.getApplicationContext());
        progressBar = findViewById(AppResources.Id.pb_down_loader_status_progress);
        statusText = findViewById(AppResources.Id.iv_down_loader_status_text);
        progressBar.setOnClickListener(clickListener);
        progressBar.setIndeterminate(false);
        progressBar.setProgress(100);
        permissionHelper = new PermissionHelper(context);
    }

    /**
     * Moves the listener from the previous game's URL to the new one and paints the state from a
     * record fetched or created through downloadDao. An empty new game leaves the view
     * unregistered, with its old record and label in place.
     */
    public void bindGameInfo(GameInfoBean gameInfo, Context context) {
        if (!isGameInfoEmpty()) {
            // Uses the old gameInfo, so this must run before the field is replaced.
            DownloadController.getInstance().unregisterListener(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(this.gameInfo)), this);
        }
        this.gameInfo = gameInfo;
        this.context = context.getApplicationContext();

        if (isGameInfoEmpty()) {
            return;
        }

        this.downloadInfo = GameLaunchHelper.getOrCreateGameRecord(this.gameInfo, downloadDao);
        updateState(downloadInfo);
        clickListener.setDownloadInfo(downloadInfo);

        String src = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(this.gameInfo));
        DownloadController.getInstance().registerListener(src, this);
    }

    /**
     * Same flow as bindGameInfo, but the record comes from the game object itself and the state is
     * painted by updateStateFromData, so no database lookup happens here.
     */
    public void bindGameInfoWithDownloadData(GameInfoBean gameInfo, Context context) {
        if (!isGameInfoEmpty()) {
            DownloadController.getInstance().unregisterListener(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(this.gameInfo)), this);
        }
        this.gameInfo = gameInfo;
        this.context = context.getApplicationContext();

        if (isGameInfoEmpty()) {
            return;
        }

        this.downloadInfo = gameInfo.getDownData();
        updateStateFromData(this.downloadInfo);
        clickListener.setDownloadInfo(downloadInfo);

        String src = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(this.gameInfo));
        DownloadController.getInstance().registerListener(src, this);
    }

    /**
     * Repeats the bind registration so a view that was detached and reattached receives events
     * again; the URL comes from whatever game is bound at that moment.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DyLog.logDebug("Grant", "ApkProgressButton onAttachedToWindow");
        String src = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo));
        DownloadController.getInstance().registerListener(src, this);
    }

    /**
     * True when there is no game or its package path is empty; binding, taps and onStart do
     * nothing further in that case.
     */
    private boolean isGameInfoEmpty() {
        return gameInfo == null || TextUtils.isEmpty(GameLaunchHelper.getPackagePath(gameInfo));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DyLog.logDebug("Grant", "ApkProgressButton onDetachedFromWindow");
        String src = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo));
        DownloadController.getInstance().unregisterListener(src, this);

        // keep a running download tracked after this view is gone
        if (isDownloading) {
            DyLog.logVerbose("apkdownbutton", "----------1----------");
            // The listener made from the URL, record and game is handed to DownloadController, so
            // the running download still has a listener once this view is unregistered.
            GameDownloadManager.DownloadListener2 task = DownloadInstallTask.getOrCreateListener(src, downloadInfo, gameInfo);
            DownloadController.getInstance().cacheLoaderBean(src, task);
        }
    }

    /**
     * Maps the record to a label in priority order: installed package, missing record, queued
     * task, then the status code. Codes outside 0 to 6 leave the current label unchanged.
     */
    public void updateState(DownloadBean bean) {
        if (gameInfo == null) {
            return;
        }

        if (FileAppUtil.isAppInstalled(gameInfo.getPackageName())) {
            showOpen();
            return;
        }

        if (bean == null) {
            showDownloadButton();
            return;
        }

        // The live queue overrides the stored status; a record stored as 0 whose URL is queued
        // still shows waiting.
        if (DownloadManagerHolder.getInstance().isWaiting(bean.getFileUrl())) {
            showWaiting();
            return;
        }

        switch (bean.getFileStatus()) {
            case 0:
                showDownloadButton();
                break;
            case 1:
                showWaiting();
                break;
            // Status 2 is trusted only while the manager holds a task; otherwise the record is
            // downgraded to 3 in memory, not saved, and shown as paused. If the task exists but
            // has no info, nothing is redrawn.
            case 2:
                DyLog.logVerbose("ApkProgressButton", "showApkPath-" + gameInfo.getPackageName() + "_filepath>>" + bean.getFilePath());

                if (!TextUtils.isEmpty(bean.getFileUrl()) && isTaskExisting(bean.getFileUrl())) {
                    String src = bean.getFileUrl();
                    DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(src);
                    if (taskInfo != null) {
                        showProgress(taskInfo.downloaded, taskInfo.total);
                    }
                } else {
                    bean.setFileStatus(3);
                    showContinue();
                }
                break;
            case 3:
                showContinue();
                break;
            // Status 4 is checked against the installed package and the file on disk.
            case 4:
                resolveApkFile(bean);
                break;
            case 5:
                showRetry();
                break;
            case 6:
                showInstall();
                break;
        }
    }

    /**
     * Same mapping as updateState, but installation comes from bean.isAvailable() instead of a
     * package lookup, and a null bean is checked first.
     */
    public void updateStateFromData(DownloadBean bean) {
        if (gameInfo == null) {
            return;
        }

        if (bean == null) {
            showDownloadButton();
            return;
        }

        // A record reporting available is shown as open before the queue or status is consulted.
        if (bean.isAvailable()) {
            showOpen();
            return;
        }

        if (DownloadManagerHolder.getInstance().isWaiting(bean.getFileUrl())) {
            showWaiting();
            return;
        }

        switch (bean.getFileStatus()) {
            case 0:
                showDownloadButton();
                break;
            case 1:
                showWaiting();
                break;
            // Same status 2 rule as updateState: without a live task the record drops to 3 in
            // memory only.
            case 2:
                DyLog.logVerbose("ApkProgressButton", "showApkPath-" + gameInfo.getPackageName() + "_filepath>>" + bean.getFilePath());

                if (!TextUtils.isEmpty(bean.getFileUrl()) && isTaskExisting(bean.getFileUrl())) {
                    String src = bean.getFileUrl();
                    DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(src);
                    if (taskInfo != null) {
                        showProgress(taskInfo.downloaded, taskInfo.total);
                    }
                } else {
                    bean.setFileStatus(3);
                    showContinue();
                }
                break;
            case 3:
                showContinue();
                break;
            case 4:
                resolveApkFile(bean);
                break;
            case 5:
                showRetry();
                break;
            case 6:
                showInstall();
                break;
        }
    }

    /**
     * Resolves status 4: installed shows open, an existing file shows install, and a missing file
     * resets the record to 0 and saves it, so the next tap goes through the download checks again.
     */
    private void resolveApkFile(DownloadBean bean) {
        // getFilePath must not be null here, since File rejects a null path with
        // NullPointerException.
        File file = new File(bean.getFilePath());
        if (FileAppUtil.isAppInstalled(bean.getPackageName())) {
            showOpen();
            return;
        }

        if (file.exists()) {
            showInstall();
        } else {
            showDownloadButton();
            bean.setFileStatus(0);
            downloadDao.updateFile(bean);
        }
    }

    private void showOpen() {
        statusText.setText(AppResources.StringRes2.mimeno_open);
    }

    private boolean isTaskExisting(String src) {
        return DownloadManagerHolder.getInstance().hasTask(src);
    }

    /**
     * Also resets the bar to 100 of 100 so the idle button looks filled.
     */
    private void showDownloadButton() {
        statusText.setText(AppResources.StringRes2.mimeno_download);

        if (!isWhiteStyle) {
            statusText.setTextColor(this.getResources().getColor(AppResources.Color2.white));
            progressBar.setProgressDrawable(this.getResources().getDrawable(AppResources.Drawable2.mimeno_run_progressbar));
            progressBar.setMax(100);
            progressBar.setProgress(100);
        }

        // Runs last so a package-type label, when enabled, replaces the download text.
        refreshButtonText();
    }

    /**
     * Delete then insert keeps one history row per app id, with this game as the latest; listeners
     * are notified after the write, off the UI thread.
     */
    private void saveGameRecord() {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                GameHistoryDao dao = DaoFactory.createGameHistoryDao(context);
                dao.deleteByAppId(gameInfo.id);
                dao.insert(gameInfo);
                ListenerRegistry.getInstance().notifyGameBean(gameInfo);
            }
        });
    }

    /**
     * Same delete-then-insert pattern for the download management list, without any notification.
     */
    private void saveGameDetail() {
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManageDao dao = DaoFactory.createDownloadManageDao(context);
                dao.deleteByAppId(gameInfo.id);
                dao.insert(gameInfo);
            }
        });
    }

    /**
     * Gates a download on storage permission, free space and connectivity, in that order; any
     * failed check returns without changing the record. On Wi-Fi it starts at once, on mobile data
     * only after the user confirms the traffic dialog, and on any other connection nothing
     * happens.
     */
    private void startDownloadWithCheck(DownloadBean downloadBean) {
        final DownloadBean param = downloadBean;
        final Context appContext = getContext().getApplicationContext();

        // The cast requires the view's context to be an Activity; a false result from
        // requestPermissions returns without starting.
        if (!permissionHelper.requestPermissions((Activity) getContext(), PERMISSIONS)) {
            return;
        }

        if (!StorageUtil.hasEnoughSpace(downloadBean.getFileSize())) {
            Context ctx = getContext();
            if (ctx instanceof Activity) {
                DialogUtil.showLowSpaceAlert(ctx, null);
            } else {
                ToastUtil.getInstance().showToast("磁盘空间不足,请清理后重试");
            }
            return;
        }

        if (!NetworkUtil.isConnected()) {
            ToastUtil.getInstance().showToast("网路链接已断开,请设置网路后再重试");
            return;
        }

        if (NetworkUtil.isWifi()) {
            startDownload(downloadBean, appContext);
            return;
        }

        if (NetworkUtil.isMobileData()) {
            // The dialog is built once and reused. Its traffic text and its captured bean and
            // context are refreshed on every call.
            if (downloadDialog == null) {
                downloadDialog = new TrafficExitDialog(getContext());
            }

            if (downloadInfo != null) {
                // Remaining bytes shown in the dialog: a 100 MB file with 40 MB done shows 60 MB,
                // formatted by formatSize. This reads the view's record, not the parameter.
                long residualTraffic = downloadInfo.getFileSize() - downloadInfo.getCurrentProgress();
                downloadDialog.setContent(FileAppUtil.formatSize(residualTraffic));
            }

            // The new listener replaces the previous one, so confirming starts the bean from this
            // call on the application context captured above.
            downloadDialog.setListener(new TrafficExitDialog.ContinueGameListener() {

                @Override
                public void onContinueGame() {
                    startDownload(param, appContext);
                }
            });

            downloadDialog.show();
        }
    }

    /**
     * UI is switched before the controller call so the tap shows a waiting or progress state at
     * once.
     */
    private void startDownload(DownloadBean downloadBean, Context context) {
        prepareDownloadState();
        DownloadController.getInstance().startDownloadApk(context, downloadBean);
        saveGameDetail();
        this.setFlagShowRed();
        Map<String, String> params = new HashMap<>();
        params.put("game_id", downloadBean.getGameId());
        // The status is read after prepareDownloadState, which may have set it to 1, so only a
        // record still at 3 logs ContinueDownload.
        String event = downloadBean.getFileStatus() == 3 ? "ContinueDownload" : "Download_Game";
        StatisticsManager.get().onDyEvent(getContext(), event, params);
    }

    /**
     * Opens the app if already installed; otherwise installs and launches only when the file
     * exists, the bound game has an id and its show type is original. Every other case returns
     * silently.
     */
    private void installApkIfExists(DownloadBean downloadBean) {
        if (downloadBean == null) {
            return;
        }

        DyLog.logVerbose("文件地址", "Progress———————————" + downloadBean.getFilePath());

        if (TextUtils.isEmpty(downloadBean.getFilePath())) {
            return;
        }

        if (FileAppUtil.isAppInstalled(downloadBean.getPackageName())) {
            FileAppUtil.openApp(context, downloadBean.getPackageName());
            return;
        }

        if (new File(downloadBean.getFilePath()).exists()) {
            String gid = gameInfo != null ? gameInfo.id : null;
            if (TextUtils.isEmpty(gid)) {
                return;
            }

            if (GameLaunchHelper.isOriginalShowType(gameInfo)) {
                AppInstallUtil.installAndLaunch(getContext().getApplicationContext(),
                        new GameInstalledBean(downloadBean.getGameId(), downloadBean.getPackageName(), downloadBean.getVersionCode(), downloadBean.getVersion(), downloadBean.getFilePath(), downloadBean.getShowType()));
            }
        }
    }

    /**
     * Only acts when isPackageReady is true; otherwise the current label stays.
     */
    public void refreshButtonText() {
        if (isPackageReady) {
            if (isOriginalPackage) {
                statusText.setText(AppResources.StringRes2.mimeno_original_package);
            } else {
                statusText.setText(AppResources.StringRes2.mimeno_compression_package);
            }
        }
    }

    /**
     * Bar maximum comes from fileSize, the last onComplete value.
     */
    private void showWaiting() {
        statusText.setText(AppResources.StringRes2.mimeno_wait);
        statusText.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
        progressBar.setMax((int) fileSize);
        progressBar.setEnabled(true);
        isDownloading = false;
    }

    /**
     * Needs a bound record. Redraws the last known counts through showProgress, which sets
     * isDownloading, then overrides the label and clears that field again.
     */
    private void showContinue() {
        String src = downloadInfo.getFileUrl();
        DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().findTaskInfo(src);
        if (taskInfo != null) {
            showProgress(taskInfo.downloaded, taskInfo.total);
        }
        statusText.setText(AppResources.StringRes2.mimeno_continue);
        statusText.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
        progressBar.setEnabled(true);
        isDownloading = false;
    }

    private void showInstall() {
        statusText.setText(AppResources.StringRes2.mimeno_install);
        statusText.setTextColor(getResources().getColor(AppResources.Color2.white));
        progressBar.setEnabled(true);
        isDownloading = false;
    }

    private void showRetry() {
        statusText.setText(AppResources.StringRes2.mimeno_retry);
        progressBar.setEnabled(true);
        isDownloading = false;
    }

    /**
     * Label priority: a set pause flag shows continue, then a percentage when enabled, else a
     * fixed text. Example: 512 of 1024 sets max 1024 and progress 512, half the bar. The int casts
     * keep only the low 32 bits, so counts above Integer.MAX_VALUE wrap.
     */
    private void showProgress(long current, long total) {
        isDownloading = true;
        if (downloadInfo != null && FlagStore.getInstance().getFlag(downloadInfo.getId())) {
            statusText.setText(AppResources.StringRes2.mimeno_continue);
            statusText.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
        } else if (showProgressText) {
            String progress = FileAppUtil.formatPercent(current, total);
            // An empty percentage string leaves the previous label.
            if (!TextUtils.isEmpty(progress)) {
                statusText.setText(String.format("%s", progress));
                statusText.setTextColor(getResources().getColor(AppResources.Color2.font_color_title));
            }
        } else {
            statusText.setText("下载中");
        }
        progressBar.setMax((int) total);
        progressBar.setProgress((int) current);
        progressBar.setEnabled(true);
    }

    /**
     * Takes effect on the next showProgress call.
     */
    public void setShowProgress(boolean show) {
        this.showProgressText = show;
    }


    /**
     * Each callback compares src with the bound game's resolved URL and ignores others; only
     * onStart also checks for an unbound game first.
     */
    @Override
    public void onStart(String src) {
        if (isGameInfoEmpty()) {
            return;
        }
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        showWaiting();
    }

    @Override
    public void onComplete(String absoluteFilePath, String src, long fileSize) {
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        this.fileSize = fileSize;
        if (downloadInfo != null) {
            String downloadSrc = downloadInfo.getFileUrl();
            if (isTaskExisting(downloadSrc)) {
                DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(downloadSrc);
                if (taskInfo != null) {
                    showProgress(taskInfo.downloaded, taskInfo.total);
                }
            }
        }
    }

    // queued state while other downloads are running, progress otherwise
    private void prepareDownloadState() {
        boolean hasTask = DownloadManagerHolder.getInstance().hasRunningTasks();
        if (downloadInfo != null) {
            String src = downloadInfo.getFileUrl();
            DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(src);
            if (taskInfo != null) {
                if (hasTask) {
                    downloadInfo.setFileStatus(1);
                    showWaiting();
                } else {
                    showProgress(taskInfo.downloaded, taskInfo.total);
                }
                return;
            }
        }

        if (hasTask) {
            if (downloadInfo != null) {
                downloadInfo.setFileStatus(1);
            }
            showWaiting();
        } else {
            showProgress(0, 100);
        }
    }

    @Override
    public void onProgress(long finished, long total, String src) {
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        // While the user's pause flag is set, progress events are ignored so the continue label
        // stays.
        if (downloadInfo != null && FlagStore.getInstance().getFlag(downloadInfo.getId())) {
            return;
        }
        showProgress(finished, total);
        DyLog.logDebug("Grant", "ApkProgressButton onProgress>>" + FileAppUtil.formatPercent(finished, total));
    }

    /**
     * Confirmed pause; clearing the flag lets a resumed download show progress again. Needs a
     * bound record.
     */
    @Override
    public void onPaused(long finished, String src) {
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        FlagStore.getInstance().setFlag(downloadInfo.getId(), false);
        showContinue();
    }

    /**
     * Shows install, tries an immediate install through installApkIfExists, then logs success; the
     * event needs a bound record for its game id.
     */
    @Override
    public void onFileDownloaded(File file, String src) {
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        showInstall();
        DyLog.logDebug("Grant", "ApkProgressButton onFinish>>" + file.getPath());
        installApkIfExists(downloadInfo);
        Map<String, String> params = new HashMap<>();
        params.put("game_id", downloadInfo.getGameId());
        StatisticsManager.get().onDyEvent(getContext(), "GameDownloadSuccess", params);
    }

    @Override
    public void onError(int errorCode, String msg, String src) {
        if (!TextUtils.equals(src, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        showRetry();
        Map<String, String> params = new HashMap<>();
        // A positive numeric gameId wins, else the string id: gameId 0 with id "abc" logs "abc",
        // while gameId 57 logs "57".
        params.put("game_id", gameInfo.gameId <= 0 ? gameInfo.id : gameInfo.gameId + "");
        StatisticsManager.get().onDyEvent(getContext(), "GameDownloadFailure", params);
    }

    /**
     * Later showDownloadButton calls keep this colour and drawable because of the flag; other
     * state methods still set their own text colours.
     */
    public void setButtonWhiteStyle() {
        isWhiteStyle = true;
        statusText.setTextColor(getResources().getColor(AppResources.Color2.btn_more_green_color));
        progressBar.setProgressDrawable(getResources().getDrawable(AppResources.Drawable2.mimeno_run_progressbar_white));
    }

    public void setBtnTextSize(int size) {
        statusText.setTextSize(size);
    }


    /**
     * Persists the isShowRed_at_Management preference and notifies listeners with true; called on
     * each started download.
     */
    private void setFlagShowRed() {
        GamePreferences.getInstance().put("isShowRed_at_Management", true);
        ListenerRegistry.getInstance().notifyFlag(true);
    }


}
