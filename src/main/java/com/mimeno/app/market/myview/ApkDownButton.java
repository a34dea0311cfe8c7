/*
 * A LinearLayout download button bound to one game. It shows an open, download, wait, continue,
 * install or retry state taken from the game's download record, and a click opens the app, starts
 * or pauses a download, or installs the file. bindGame must run first: it loads or creates the
 * record, paints it, and registers the view with DownloadController under the game's resolved
 * package URL. The DownloadListener2 callbacks ignore every other URL and repaint the state.
 * Attaching re-registers the view, detaching unregisters it, and a detach while progress is
 * showing leaves a listener cached with DownloadController.
 */
package com.mimeno.app.market.myview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimeno.resource.AppResources;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.bean.GameInstalledBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.dao.factory.DownloadManageDao;
import com.mimeno.app.market.dao.factory.GameHistoryDao;
import com.mimeno.app.market.entity.GameInfoBean;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.ClickGuard;
import com.mimeno.app.market.util.DialogUtil;
import com.mimeno.app.market.util.DownloadController;
import com.mimeno.app.market.util.DownloadInstallTask;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.StorageUtil;
import com.mimeno.app.market.util.ToastUtil;
import com.mimeno.common.combineso.loader.SoInstaller;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.download.DownloadTaskInfo;
import com.mimeno.statistics.api.StatisticsManager;

import java.io.File;
import java.util.HashMap;

/**
 * 下载按钮
 */

public class ApkDownButton extends LinearLayout implements GameDownloadManager.DownloadListener2 {

    /**
     * startDownload requests these runtime permissions and stops if requestPermissions returns
     * false.
     */
    private static final String[] storagePermissions = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    /**
     * Null until bindGame runs; the click handler and the background database tasks use it.
     */
    private Context appContext;// 应用全局上下文

    private ImageView statusIcon;// 显示的状态icon
    private TextView statusText;// 显示的文字

    /**
     * Record store created in init from the application context; records are looked up here by URL
     * and rewritten in handleDownloaded.
     */
    private DownloadFileDao downloadManager;// 下载管理器

    /**
     * Notified from onFileDownloaded, after the install task runs, when a callback was set through
     * setOriginalPackageDownLoad.
     */
    public interface OriginalPackageCallback {
        void onOriginalPackageReady();
    }

    private TrafficExitDialog confirmDialog;// 流量确认框
    private PermissionHelper permissionHelper;// 权限申请助手
    private OriginalPackageCallback originalPackageCallback;// 原包下载回调接口

    /**
     * One listener serves both the icon and the text, and it keeps its own reference to the record
     * set in bindGame.
     */
    private DownloadClickListener clickListener;

    // 游戏信息
    private GameInfoBean gameInfo;

    // 下载状态
    private DownloadBean downloadTask;

    // 当前是否正在显示下载进度
    private boolean progressing = false;
    /** 是否显示压缩包业务逻辑*/
    private boolean showPackageType;
    /** 是否为原包下载业务逻辑*/
    private boolean originalPackage;
    /**
     * 是否强制显示安装按钮，true的时候不显示打开按钮，默认为false
     */
    private boolean forceShowInstall;
    /**
     * 在游戏详情页使用,处理游戏下线
     */
    private boolean gameDetailUse;

    public ApkDownButton(Context context) {
        super(context);
        init(context);
    }

    public ApkDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflates the layout into this view itself, so the findViewById calls below search the
     * inflated children.
     */
    private void init(Context context) {
        clickListener = new DownloadClickListener();

        // 填充视图
        View.inflate(context, AppResources.Layout2.mimeno_apk_down_button, this);

        downloadManager = DaoFactory.createDownloadDao(context.getApplicationContext());
        statusIcon = (ImageView) findViewById(AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_img);
        statusText = (TextView) findViewById(AppResources.Id.mimeno_apk_down_btn_iv_down_loader_status_text);

        statusIcon.setOnClickListener(clickListener);
        statusText.setOnClickListener(clickListener);


        // Starts blank; the first label comes from updateStatus when bindGame runs.
        statusText.setText("");

        permissionHelper = new PermissionHelper(context);
    }

    /**
     * Click steps run in a fixed order: invalid or unbound state, fast repeat, game offline on the
     * detail page, config write and history save, open if installed, install an already finished
     * original package, and finally act on the record's status.
     */
    private class DownloadClickListener implements OnClickListener {

        private DownloadBean task;

        public void setTask(DownloadBean task) {
            this.task = task;
        }

        @Override
        public void onClick(View v) {
            try {
                // isInvalid is checked before task, so an unbound button, or one whose package
                // path is empty, shows a toast instead of doing nothing silently.
                if (isInvalid()) {
                    ToastUtil.getInstance().showToast("下载路径为空");
                    return;
                }
                if (task == null) {
                    return;
                }
                if (ClickGuard.isFastClick()) {
                    return;
                }
                // 判断是否已下线
                if (gameInfo.status != 1) {
                    // Away from the detail page, a game whose status is not 1 still proceeds to
                    // download.
                    if (gameDetailUse) {
                        ToastUtil.getInstance().showToast(AppResources.StringRes2.mimeno_game_off_line);
                        return;
                    }
                }
                // Written on every click that passes the guards, before it is known which action
                // follows.
                SoInstaller.writeCpaConfig(appContext,gameInfo.getPackageName());
                persistGameInfoAsync();

                // With forceShowInstall set, an installed app is not opened and the click falls
                // through to install or download.
                if (!forceShowInstall && FileAppUtil.isAppInstalled(gameInfo.getPackageName())) {
                    FileAppUtil.openApp(getContext(),gameInfo.getPackageName());
                    return;
                }
                // 按原包地址查询下载记录
                final DownloadBean originalTask = downloadManager.findByUrl(CdnUrlUtils.resolveHttpUrl(gameInfo.getOriginalPackagePath()));

                // The original package URL is looked up apart from task. If that record has status
                // 4, its file is installed and the bound record is left untouched.
                if (originalTask != null && originalTask.getFileStatus() == 4) {
                    FileAppUtil.installGame(appContext, new GameInstalledBean(originalTask.getGameId(),
                            originalTask.getPackageName(), originalTask.getVersionCode(),
                            originalTask.getVersion(), originalTask.getFilePath(), originalTask.getShowType()));
                    String id = gameInfo.id;
                    if (!TextUtils.isEmpty(id)) {
                        TextUtils.isDigitsOnly(id);
                    }
                    return;
                }
                final String fileUrl = task.getFileUrl();
                // A URL the download manager reports as waiting is forced to status 1, so the
                // switch below pauses it.
                if (DownloadManagerHolder.getInstance().isWaiting(fileUrl)) {
                    task.setFileStatus(1);
                    showWaitingState();
                }

                switch (task.getFileStatus()) {
                    case 0:
                    case 3:
                    case 5:
                        startDownload(task);
                        break;
                    case 1:
                        // Status 3 is set before pausing. A later click then reaches
                        // startDownload, and startDownloadTask reports ContinueDownload.
                        task.setFileStatus(3);
                        showContinueState();
                        DownloadManagerHolder.getInstance().pause(fileUrl);
                        break;
                    case 2:
                        showContinueState();
                        // The icon stays disabled until onPaused enables it again, and while it is
                        // disabled updateProgress stops repainting the label.
                        statusIcon.setEnabled(false);
                        // The pause and the PauseDownload event happen only if the manager still
                        // reports the URL as running.
                        if (isDownloading(fileUrl)) {
                            DownloadManagerHolder.getInstance().pause(fileUrl);
                            HashMap<String,String> map = new HashMap<>();
                            map.put("game_id",task.getGameId());
                            StatisticsManager.get().onDyEvent(ApkDownButton.this.getContext(),"PauseDownload",map);
                        }
                        break;
                    case 4:
                    case 6:
                        showInstallState();
                        DyLog.logDebug("magic", "下载111111111111。。ApkDownButton。。");
                        // Installs from task, the record bound to this button.
                        new DownloadInstallTask(task, gameInfo).run();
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


    /**
     * Stores the game and the application context. When the package path is non-empty, it also
     * loads or creates the record, paints it, hands it to the click listener and registers for
     * that URL's events.
     */
    public void bindGame(GameInfoBean gameInfo, Context context) {
        this.gameInfo = gameInfo;
        this.appContext = context.getApplicationContext();
        if (isInvalid()) {
            return;
        }
        this.downloadTask = GameLaunchHelper.getOrCreateGameRecord(gameInfo, downloadManager);
        updateStatus(downloadTask);
        clickListener.setTask(downloadTask);
        // The registration key is the resolved package URL, and every callback compares its url
        // argument against this same value.
        DownloadController.getInstance().registerListener(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)), this);
        DyLog.logDebug("Grant", "hashCode>>" + hashCode() + ">>initialization");
        DyLog.logWarn("TAG", "ApkDownButton registerDownloadListener");
    }

    private boolean isInvalid() {
        return gameInfo == null || TextUtils.isEmpty(GameLaunchHelper.getPackagePath(gameInfo));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        DyLog.logDebug("Grant", "ApkDownButton onAttachedToWindow");
        // Registers again on every attach, so a view that is detached and attached again keeps
        // receiving events.
        DownloadController.getInstance().registerListener(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)), this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        DyLog.logDebug("Grant", "ApkDownButton onDetachedFromWindow");
        String fileUrl = CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo));
        DownloadController.getInstance().unregisterListener(fileUrl, this);
        // While progress is on screen, a listener for this URL and record is cached with
        // DownloadController after this view stops listening.
        if (progressing) {
            DyLog.logVerbose("apkdownbutton", "----------1----------");
            DownloadController.getInstance().cacheLoaderBean(fileUrl,
                    DownloadInstallTask.getOrCreateListener(fileUrl, downloadTask, gameInfo));
        }
    }

    /**
     * Picks the label in priority order: installed app unless forceShowInstall is set, then no
     * record, then manager waiting, then the record's status.
     */
    public void updateStatus(DownloadBean task) {
        if (gameInfo == null) {
            return;
        }

        boolean hxxInstalled = forceShowInstall ? false : FileAppUtil.isAppInstalled(gameInfo.getPackageName());
        if (hxxInstalled) {
            statusText.setText(AppResources.StringRes2.mimeno_open);
            statusIcon.setImageResource(AppResources.Drawable2.mimeno_open_icon_selector);
        } else if (task == null) {
            showDownloadState();
        } else if (DownloadManagerHolder.getInstance().isWaiting(task.getFileUrl())) {
            showWaitingState();
        } else {
            switch (task.getFileStatus()) {
                case 0:
                    showDownloadState();
                    break;
                case 1:
                    showWaitingState();
                    break;
                case 2:
                    // Status 2 is trusted only while the manager reports the URL as running.
                    // Otherwise the record becomes 3 in memory only, without being saved, and
                    // shows continue.
                    if (TextUtils.isEmpty(task.getFileUrl()) || !isDownloading(task.getFileUrl())) {
                        // 未在下载中，重置为继续状态
                        task.setFileStatus(3);
                        showContinueState();
                        break;
                    } else {
                        String downFileUrl = task.getFileUrl();
                        // While running, the label shows the manager's current progress; with no
                        // task info the previous label stays.
                        final DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(downFileUrl);
                        if (taskInfo != null) {
                            updateProgress(taskInfo.downloaded, taskInfo.total);
                        }
                        break;
                    }
                case 3:
                    showContinueState();
                    break;
                case 4:
                    handleDownloaded(task);
                    break;
                case 5:
                    showRetryState();
                    break;
                case 6:
                    showInstallState();
                    break;
            }
        }
    }

    private boolean isDownloading(String url) {
        return DownloadManagerHolder.getInstance().isRunning(url);
    }

    /**
     * Checks a status 4 record against the disk. An existing file shows install. A missing file
     * resets the record to 0 and saves it, so the next click starts a fresh download.
     */
    private void handleDownloaded(DownloadBean task) {
        File file = new File(task.getFilePath());
        boolean hxxInstalled = forceShowInstall ? false : FileAppUtil.isAppInstalled(task.getPackageName());
        if (hxxInstalled) {
            statusText.setText(AppResources.StringRes2.mimeno_open);
            statusIcon.setImageResource(AppResources.Drawable2.mimeno_open_icon_selector);
        } else if (file.exists()) {
            showInstallState();
        } else {
            // 文件不在，重置下载记录状态
            showDownloadState();
            task.setFileStatus(0);
            downloadManager.updateFile(task);
        }
    }

    private void showDownloadState() {
        statusText.setText(AppResources.StringRes2.mimeno_download);
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_download_icon_selector);
        // When setPackageType enabled it, this replaces the download label with a package-type
        // label.
        updatePackageText();
    }

    /**
     * Runs on a background executor and deletes rows for the game id before inserting, so repeated
     * clicks replace the entry rather than add to it.
     */
    private void persistGameInfoAsync() {
        // 缓存数据
        AsyncTaskUtil.execute(new Runnable() {

            @Override
            public void run() {
                GameHistoryDao dao = DaoFactory.createGameHistoryDao(appContext);
                dao.deleteByAppId(gameInfo.id);
                dao.insert(gameInfo);
            }

        });
    }

    /**
     * 持久化至下载管理列表
     * */
    private void persistGameRecordAsync() {
        // Same delete-then-insert pattern as persistGameInfoAsync, applied to the download
        // management list.
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                DownloadManageDao dao = DaoFactory.createDownloadManageDao(appContext);
                dao.deleteByAppId(gameInfo.id);
                dao.insert(gameInfo);
            }
        });
    }

    /**
     * Checks run in order: storage permission, free space, any network, then Wi-Fi starts at once
     * while mobile data asks for confirmation first.
     */
    private void startDownload(final DownloadBean task) {
        final Context appCtx = getContext().getApplicationContext();
        // 存储权限
        if (!permissionHelper.requestPermissions((Activity) getContext(),storagePermissions)) {
            return;
        }

        // 磁盘空间是否足够
        if (!StorageUtil.hasEnoughSpace(task.getFileSize())) {
            Context context = getContext();
            if (context instanceof Activity) {
                DialogUtil.showLowSpaceAlert(context, null);
            }else{
                ToastUtil.getInstance().showToast("磁盘空间不足,请清理后重试");
            }
            return;
        }

        // 网络是否可用
        if (!NetworkUtil.isNetworkConnected()) {
            ToastUtil.getInstance().showToast("网路链接已断开,请设置网路后再重试");
            return;
        }

        // If the connection is reported as neither Wi-Fi nor mobile, the method ends without doing
        // anything more.
        if (NetworkUtil.isWifiConnected()) {
            startDownloadTask(task,appCtx);
            return;
        }

        // 当前为移动网络下
        if (NetworkUtil.isMobileConnected()) {
            // 否则提示用户允许继续下载
            if (confirmDialog == null) {
                // Built once and reused. Its size text and the task handed to startDownloadTask
                // are refreshed on every call.
                confirmDialog = new TrafficExitDialog(getContext());
            }
            if (downloadTask != null) {
                // Uses the bound downloadTask rather than task. For example, a 100 MB file with 40
                // MB done shows 60 MB; without a record, the dialog keeps its earlier text.
                long remainSize = downloadTask.getFileSize() - downloadTask.getCurrentProgress();
                confirmDialog.setContent(FileAppUtil.formatSize(remainSize));
            }
            // A fresh listener captures the current task, so a reused dialog never starts an
            // earlier task.
            confirmDialog.setListener(new TrafficExitDialog.ContinueGameListener() {

                @Override
                public void onContinueGame() {
                    startDownloadTask(task,appCtx);
                }
            });
            confirmDialog.show();
        }

    }

    /**
     * 开始下载任务
     * */
    private void startDownloadTask(final DownloadBean task,Context context) {
        // Waiting is shown at once, before the download manager reports onStart.
        showWaitingState();
        DownloadController.getInstance().startDownloadApk(context, task);
        persistGameRecordAsync();
        HashMap<String,String > map = new HashMap<>();
        map.put("game_id",task.getGameId());
        String event = "Download_Game";
        // A record with status 3, as set by a pause click, reports ContinueDownload; every other
        // status reports Download_Game.
        if (task.getFileStatus() == 3) {
            event = "ContinueDownload";
        }
        StatisticsManager.get().onDyEvent(getContext(), event ,map);
    }

    /**
     * 设置是否显示压缩包和原包类型
     * @param showPackageType 是否显示此业务类型
     * @param  originalPackage 是否是原包业务
     */
    public void setPackageType(boolean showPackageType, boolean originalPackage){
        // Only stores the flags, which take effect the next time showDownloadState runs.
        this.showPackageType=showPackageType;
        this.originalPackage = originalPackage;
    }

    public void updatePackageText() {
        if (showPackageType) {
            if (originalPackage) {
                statusText.setText(AppResources.StringRes2.mimeno_original_package);
            } else {
                statusText.setText(AppResources.StringRes2.mimeno_compression_package);
            }
        }

    }

    /**
     * 显示等待状态
     */
    private void showWaitingState() {
        statusText.setText(AppResources.StringRes2.mimeno_wait);
        statusIcon.setEnabled(true);
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_pause_icon_selector);
        // The waiting, continue, install and retry states all clear progressing, so
        // onDetachedFromWindow caches a listener only while progress is showing.
        progressing = false;
    }

    /**
     * Leaves the icon's enabled flag unchanged, so after a status 2 click the icon stays disabled
     * until onPaused.
     */
    private void showContinueState() {
        statusText.setText(AppResources.StringRes2.mimeno_continue);
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_continue_icon_selector);
        progressing = false;
    }

    private void showInstallState() {
        statusText.setText(AppResources.StringRes2.mimeno_install);
        statusIcon.setEnabled(true);
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_install_icon_selector);
        progressing = false;
    }

    private void showRetryState() {
        statusText.setText(AppResources.StringRes2.mimeno_retry);
        statusIcon.setEnabled(true);
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_error_icon_selector);
        progressing = false;
    }

    private void updateProgress(long progress, long total) {
        // Set even when the icon is disabled and nothing gets drawn.
        progressing = true;
        if (!statusIcon.isEnabled()) {
            return;
        }
        String text;
        text = FileAppUtil.formatPercent(progress, total);
        if (!TextUtils.isEmpty(text)) {
            String oldValue = statusText.getText().toString();
            // 不允许比前面的值小
            boolean isBig = true;
            // A percent label never goes down. A shown 45% is kept against 40% or 45% and replaced
            // only by 46% or more, while a non-percent label such as wait is always replaced.
            if (oldValue.contains("%") && text.contains("%")) {
                int iText = Integer.parseInt(text.replace("%", ""));
                int oValue = Integer.parseInt(oldValue.replace("%", ""));
                isBig = iText > oValue;
            }
            if (isBig) {
                statusText.setText(text);
            }
        }
        // The pause icon is set even when the old text is kept.
        statusIcon.setImageResource(AppResources.Drawable2.mimeno_pause_icon_selector);
    }

    @Override
    public void onStart(String url) {
        if (isInvalid()) {
            return;
        }
        if (TextUtils.equals(url, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            showWaitingState();
        }
    }

    @Override
    public void onComplete(String fileName, String fileUrl, long totalSize) {
        // 更新当前下载按钮
        if (!TextUtils.equals(fileUrl, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        // Live task info drives the label while the manager still reports the record's URL as
        // running. Otherwise updateProgress(0,100) runs, and its result can replace a percent
        // label only if it is larger.
        if (downloadTask != null) {
            String taskFileUrl = downloadTask.getFileUrl();
            if (isDownloading(taskFileUrl)) {
                final DownloadTaskInfo taskInfo = DownloadManagerHolder.getInstance().getTaskInfo(taskFileUrl);
                if (taskInfo != null) {
                    updateProgress(taskInfo.downloaded, taskInfo.total);
                    return;
                }
            }
        }
        updateProgress(0,100);
    }

    @Override
    public void onProgress(long progress, long total, String url) {
        if (!TextUtils.equals(url, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        DyLog.logDebug("Grant20170224", "hashCode>>" + hashCode() + ",progress=" + progress + "---total=" + total + ",>>" + FileAppUtil.formatPercent(progress, total));

        updateProgress(progress, total);
    }

    @Override
    public void onPaused(long currentProgress, String url) {
        if (!TextUtils.equals(url, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        // Enabling the icon first lets updateProgress repaint again once the download resumes.
        statusIcon.setEnabled(true);
        // Reads the stored record rather than downloadTask; continue shows only if that record
        // exists and its status is not 0.
        DownloadBean task = downloadManager.findByUrl(CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)));
        if (task != null && task.getFileStatus() != 0) {
            showContinueState();
        } else {
            return;
        }
    }

    @Override
    public void onFileDownloaded(File file, String url) {
        // 转换安装状态
        if (!TextUtils.equals(url, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(gameInfo)))) {
            return;
        }
        showInstallState();
        // Installs from downloadTask, the record loaded in bindGame, and only then notifies the
        // original package callback.
        new DownloadInstallTask(downloadTask, gameInfo).run();
        if (originalPackageCallback != null) {
            originalPackageCallback.onOriginalPackageReady();
        }
    }

    @Override
    public void onError(int error, String msg, String fileUrl) {
        if (!TextUtils.equals(fileUrl, CdnUrlUtils.resolveHttpUrl(GameLaunchHelper.getPackagePath(this.gameInfo)))) {
            return;
        }
        showRetryState();

        HashMap<String,String> map = new HashMap<>();
        // A positive numeric gameId is preferred, e.g. 42 gives "42"; otherwise the string id is
        // sent.
        map.put("game_id",gameInfo.gameId > 0 ? "" + gameInfo.gameId : gameInfo.id);
        StatisticsManager.get().onDyEvent(ApkDownButton.this.getContext(),"GameDownloadFailure",map);
    }

    public void setOriginalPackageDownLoad(OriginalPackageCallback callback) {
        this.originalPackageCallback = callback;
    }
    /**
     * 设置是否进行强制设置显示为安装
     * @param forceShowInstall
     */
    public void setForceShowInstall(boolean forceShowInstall) {
        // Read on every updateStatus, handleDownloaded and click, so it must be set before
        // bindGame for the first paint to honor it.
        this.forceShowInstall = forceShowInstall;
    }

    public void setGameDetailUse(boolean gameDetailUse) {
        // Only matters for clicks on a game whose status is not 1, where it blocks the download
        // with an offline toast.
        this.gameDetailUse = gameDetailUse;
    }
}
