/*
 * Starts the market app and tracks its foreground sessions. attachBaseContext records the process
 * name, and onCreate sets up the crash handler, the network base, the kill receiver and a few
 * shared pieces in every process. The full startup runs only when the process name equals the
 * package name. That startup spreads its work over a lowest-priority thread, async tasks, a
 * delayed handler post, an IntentService and broadcast receivers. LifecycleTracker counts started
 * activities to find foreground and background changes and report them, while SdkAdCacheCleaner
 * wipes ad plugin data when the app version changes or no plugin files match its filter.
 */
package com.mimeno.app.market;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.entity.count.PlatformDurationCountStartSC;
import com.mimeno.app.market.crash.CrashHandler;
import com.mimeno.app.market.crashreport.CrashReportInit;
import com.mimeno.app.market.business.shortcut.util.ContextHolder;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.interceptor.BasicParamsInterceptor;
import com.mimeno.app.market.receiver.DynamicApklEventReceiver;
import com.mimeno.app.market.receiver.DynamicAppRunWindowReceiver;
import com.mimeno.app.market.util.AppInitializer;
import com.mimeno.app.market.util.AppStartRecord;
import com.mimeno.app.market.util.AppStartupHelper;
import com.mimeno.app.market.util.AppTypeUtil;
import com.mimeno.app.market.util.AppUtils;
import com.mimeno.app.market.util.ActivityStack;
import com.mimeno.app.market.util.AsyncTaskUtil;
import com.mimeno.app.market.util.AutoLoginHelper;
import com.mimeno.app.market.util.BaseLifecycleCallbacks;
import com.mimeno.app.market.util.CallbackManager;
import com.mimeno.app.market.util.DesCipher;
import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.DyPushWrapper;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.GameDownloadManager;
import com.mimeno.app.market.util.HostCacheManager;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.app.market.util.PermissionHelper;
import com.mimeno.app.market.util.PlatformFloatBallManager;
import com.mimeno.app.market.util.ProcessLockKeeper;
import com.mimeno.app.market.util.ProcessSelfKiller;
import com.mimeno.app.market.util.SoUpdater;
import com.mimeno.app.market.util.WallpaperWindow;
import com.mimeno.app.market.util.badge.BadgeCounter;
import com.mimeno.app.redenvelope.RedEnvelopeState;
import com.mimeno.common.conversation.ConversationManager;
import com.mimeno.common.conversation.task.ForegroundActivityTracker;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.util.AppActiveReporter;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.PageRouter;
import com.mimeno.common.util.VideoScanner;
import com.mimeno.cpa.helper.SdkConfigManager;
import com.mimeno.cpa.login.api.DyRequestUrl;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.cpa.openapi.DYOwnedSDK;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.game.config.GameConfig;
import com.mimeno.im.util.dispatch.MessageDispatcher;
import com.mimeno.im.util.dispatch.TipListener;
import com.mimeno.im.util.dispatch.TxLiveLibraries;
import com.mimeno.im.util.observer.OnChangeListener;
import com.mimeno.im.util.push.CoreServiceLauncher;
import com.mimeno.sdk.yunxing.util.YunXingUtils;
import com.mimeno.statistics.api.StatisticsManager;
import com.mimeno.statistics.core.PrefsHelper;
import com.mimeno.statistics.core.UmengHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.Security;
import java.util.concurrent.atomic.AtomicBoolean;

public class MimenoApplication extends BaseApplication {

    /**
     * Empty until attachBaseContext fills it; onCreate compares it with the package name to decide
     * whether the full startup runs.
     */
    public String processName = "";

    @Override
    protected void attachBaseContext(Context base) {
        // Read before anything else so that onCreate, which runs later, already has the process
        // name for its main-process check.
        processName = MimenoLancher.getProcessName();
        super.attachBaseContext(base);
        // Runs right after the base context is attached, so classes in secondary dex files can
        // load before onCreate needs them.
        MultiDex.install(this);
        WallpaperWindow.getInstance().init(this);
    }

    @Override
    public void onCreate() {
        // Installed before super.onCreate so that exceptions thrown anywhere in the rest of
        // startup reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        super.onCreate();
        // Runs in every process, before the process check, so the network layer and
        // BaseNetWork.getApplication() work in all of them.
        BaseNetWork.init(this, new BasicParamsInterceptor.Builder()
                .setContext(this)
                .build());

        YunXingUtils.getInstance().init(this);

        String packageName = getPackageName();
        // Registered in every process, unlike everything inside the following branch.
        ProcessSelfKiller.registerKillReceiver(this);
        // Only the process named after the package runs the block below; any other process stops
        // after the shared setup above.
        if (packageName.equals(processName)) {
            DyLog.logDebug("ActivityManager: Displayed", "except process");
            // Must be set before X5CoreInitService starts, because that service reads its context
            // from ContextHolder.
            ContextHolder.setContext(this);
            AppInitializer.initAll(this);
            // Slow startup work runs here at the lowest thread priority so it competes less with
            // the UI thread.
            new Thread() {
                @Override
                public void run() {
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                    // The id joins the device id and the CPA user id with a dash; for example
                    // device "abc" and user "42" give "abc-42".
                    String deviceId = DeviceInfo.getDeviceId(BaseApplication.getInstance()) + "-" + CpaOwnedSdk.getCpaUserId();
                    DyLog.logDebug("DYMarket", "userId=" + deviceId);
                    String appId = "";
                    boolean isInApklRootDir = ApkStorage.isInApklRootDir(BaseApplication.getInstance());
                    if (isInApklRootDir) {
                        appId = "";
                    }
                    DyLog.logDebug("devone", "appId = " + appId);
                    // channelId comes from the meta info's appId and stays null when GameConfig
                    // returns no meta info.
                    GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(BaseApplication.getInstance());
                    String channelId = null;
                    if (metaInfo != null) {
                        channelId = metaInfo.appId;
                    }
                    CrashReportInit.initCrashReport(BaseApplication.getInstance(), appId, channelId, deviceId, false);
                    TxLiveLibraries.initLibraryPath(BaseApplication.getInstance());
                    initStatistics();
                    PermissionHelper permissionHelper = new PermissionHelper(BaseApplication.getInstance());
                    // Only when the storage permission check reports it granted does the video
                    // scan run.
                    boolean isGranted = permissionHelper.requestStoragePermissions((Activity) null);
                    if (isGranted) {
                        VideoScanner.scanVideos(BaseApplication.getInstance());
                    }
                    // Runs last on this thread; it returns early unless ApkStorage reports the
                    // apkl root dir.
                    deleteSdkAdCache();
                }
            }.start();
            initImListener();
            // The X5 web core is set up in an IntentService, whose worker thread keeps that work
            // off the main thread.
            startService(new Intent(this, X5CoreInitService.class));
            initCpaCache();
            ProcessLockKeeper.startProcessLock(this);
            initAdSdk();
            AppStartupHelper.init(this);

            // The route roots, as the arouter-register build plugin would register them.
            com.alibaba.android.arouter.register.RouteRegister.registerAll();
            // ARouter.init comes after the route roots are registered, so the routing tables exist
            // when it starts.
            ARouter.init(this);
            initDefaultSettings();
            initDnsCache();

            // Posts the so update check to run three minutes from now.
            scheduleDelayedTasks();

            initPush();
            // Red envelopes are enabled only while the app is not in the foreground;
            // LifecycleTracker flips this on each foreground or background change.
            RedEnvelopeState.setEnabled(!foreground);

            // Assigned before LifecycleTracker is registered below; its onActivityResumed skips
            // auto login while this is null.
            updateChecker = new AutoLoginHelper();

            DynamicApklEventReceiver.register(this);

            registerNetworkReceiver();
            // Both lifecycle callbacks get every activity event; LifecycleTracker is registered
            // first.
            registerActivityLifecycleCallbacks(new LifecycleTracker());
            // 添加浮动标
            registerActivityLifecycleCallbacks(PlatformFloatBallManager.getInstance().createLifecycleCallback());
            DynamicAppRunWindowReceiver.register(this);
            ForegroundActivityTracker.getInstance().init(this);
            HostCacheManager.getInstance().startClean();
            ConversationManager.getInstance().scheduleTask(this);
            ConversationManager.getInstance().reportShortcutInstalled(this);
            registerPushHeadCallback(this);
            GameDownloadManager.getInstance();
            initImSdk();

            CheckUpdateService.start(this);
        }
    }

    /**
     * Listens on the IM registry under MessageDispatcher's simple name. Type 7 events install a
     * TipListener that opens the apprentice demonstrate page with the tip text.
     */
    private void initImListener() {
        //im 提示跳转
        com.mimeno.im.util.observer.ListenerRegistry.getInstance().register(MessageDispatcher.class.getSimpleName(), new OnChangeListener() {
            TipListener tipListener;

            @Override
            public void onChange(Object data, int type) {
                // Only type 7 is handled; all other change types are ignored.
                if (type == 7) {
                    // The TipListener is made once and reused, but it is passed to
                    // MessageDispatcher again on every type 7 event.
                    if (tipListener == null) {
                        tipListener = new TipListener() {
                            @Override
                            public void onTip(String msg) {
                                ContextWrapper topActivity = getCurrentActivity();
                                // Falls back to the application from BaseNetWork when there is no
                                // current activity to open the page from.
                                PageRouter.openApprenticeDemonstrate(topActivity == null ? BaseNetWork.getApplication() : topActivity, msg);
                            }
                        };
                    }
                    MessageDispatcher.getInstance().setTipListener(tipListener);
                }
            }
        });

    }

    /**
     * The annotation silences the lint warning for an ignored return value of the async login
     * call.
     */
    @SuppressLint("CheckResult")
    private void initImSdk() {
        CoreServiceLauncher.startLoginAsync(BaseNetWork.getApplication(), false);
    }

    /**
     * Registers a callback that, when CallbackManager fires it, sends an ordered broadcast with
     * this action and the host package name as an extra.
     */
    private void registerPushHeadCallback(Context context) {
        CallbackManager.Callback2 pushCallback = new CallbackManager.Callback2() {
            @Override
            public void onCallback() {
                Intent intent = new Intent("com.mimeno.app.market.ACTION_PUHS_MSG_FROM_RESPONSE_HEAD");
                intent.putExtra("args_host_pkg_name", MimenoLancher.fetchHostPackageName());

                // An ordered broadcast reaches receivers one at a time in priority order; the null
                // permission puts no permission demand on receivers.
                context.sendOrderedBroadcast(intent, null);
            }
        };
        CallbackManager.getInstance().setCallback(pushCallback);
    }


    /**
     * 注册推送.
     */
    private void initPush() {
        // Pure-app builds skip push setup entirely; other builds also turn on push debugging while
        // DyLog is enabled.
        if (!AppTypeUtil.isPureApp(this)) {
            DyPushWrapper.initPush(this);
            if (DyLog.enabled) {
                DyPushWrapper.enableDebug(this, true);
            }

        } else {
            DyLog.logDebug("initPush", " pureclient return ");
        }
    }

    /**
     * 初始化统计
     */
    private void initStatistics() {
        // The PrefsHelper is built only for its constructor's side effects; the instance is
        // discarded.
        new PrefsHelper(this);

        // The key stays empty unless both decrypted values are non-empty, and it also stays empty
        // when reading or decrypting throws; for example channel "c1" and user "u9" give "c1_u9".
        String umengKey = "";
        try {
            GameConfig.MetaInfo metaInfo = GameConfig.getMetaInfo(this);
            if (metaInfo != null) {
                String channel = DesCipher.decryptDefault(metaInfo.channelSid);
                // userId is decrypted from the meta info's appId field.
                String userId = DesCipher.decryptDefault(metaInfo.appId);
                if (!TextUtils.isEmpty(channel) && !TextUtils.isEmpty(userId)) {
                    umengKey = channel + "_" + userId;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        UmengHelper.init(this, umengKey);

        StatisticsManager.get().setCpaUserId(CpaOwnedSdk.getCpaUserId()); // 添加数据统计用户唯一标识
        StatisticsManager.get().enableStatistics(true);

        // Statistics uploads are pointed at the same base URL that DyRequestUrl provides.
        StatisticsManager.get().resetApiBaseUrl(DyRequestUrl.getDyBaseUrl());

        // 设置session超时时间
        StatisticsManager.get().setSessionTimeOut(30);
        // 设置上传时间间隔
        StatisticsManager.get().setUploadTimeInterval((short) 5);

        // 在这里记录应用启动打开
        StatisticsManager.get().onAppStartup(getApplicationContext());
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, never on a production
        // device; exit is also reported from LifecycleTracker once the activity stack is empty.
        super.onTerminate();
        DyLog.logDebug("devtwo", "MimenoApplication onTerminate");

        StatisticsManager.get().onAppExit(getApplicationContext());
    }

    /**
     * 注册网络变化的广播接收器.
     */
    private void registerNetworkReceiver() {
        // Turns connectivity broadcasts into download actions and network-change notices.
        BroadcastReceiver networkManagerReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The sticky broadcast delivered at registration is ignored, so only real changes
                // after startup are handled.
                if (isInitialStickyBroadcast()) {
                    return;
                }
                // With no network, the download manager is re-initialised and listeners get
                // (false, -1).
                if (!NetworkUtil.isNetworkAvailable()) {
                    DownloadManagerHolder.getInstance().init();
                    // 通知网络状态变化
                    ListenerRegistry.getInstance().notifyNetWorkChange(false, -1);
                    return;
                }

                // Only Wi-Fi restores download tasks and sends (true, 1). The mobile check below
                // is separate, so if both report connected, listeners get two notices.
                if (NetworkUtil.isWifiConnected()) {
                    DownloadManagerHolder.getInstance().restoreTasks();
                    // 通知网络状态变化
                    ListenerRegistry.getInstance().notifyNetWorkChange(true, 1);
                }
                if (NetworkUtil.isMobileConnected()) {
                    // 通知网络状态变化
                    ListenerRegistry.getInstance().notifyNetWorkChange(true, 2);
                }
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered on the application context, so it keeps receiving for as long as the process
        // lives.
        registerReceiver(networkManagerReceiver, filter);
    }

    /**
     * 延迟调度检查更新任务，在3分钟后执行.
     */
    private void scheduleDelayedTasks() {
        // Runs on the handler from getHandler after 180000 ms, which is 3 × 60 × 1000.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SoUpdater updater = new SoUpdater(MimenoApplication.getInstance());
                updater.checkUpdate();
            }
        }, 180000L);
    }

    /**
     * 初始化XUtil并预解析域名
     */
    private void initDnsCache() {
        // xUtils is set up with debug output off before the DNS warm-up task is queued.
        org.xutils.x.Ext.init(this);
        org.xutils.x.Ext.setDebug(false);
        AsyncTaskUtil.execute(new Runnable() {
            @Override
            public void run() {
                // This process-wide Java security property makes successful DNS lookups stay
                // cached for 300 seconds. It is set before the lookups so their results are cached
                // under it.
                Security.setProperty("networkaddress.cache.ttl", "300");
                // Resolving the hosts fills the DNS cache ahead of the first requests; an unknown
                // host is only printed, and the other lookups in the try are then skipped.
                try {
                    InetAddress.getAllByName("api.market.example");
                    InetAddress.getAllByName("cache.market.example");
                    InetAddress.getAllByName("cpa.market.example");
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化CPA缓存
     */
    private void initCpaCache() {
        //需要获取cpauser后才能获取配置
        try {
            // The CPA user cache is made before the SDK config is fetched, as the config needs the
            // CPA user. The catch covers only queuing this task, not exceptions inside run().
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    DYOwnedSDK.createCpaUserCache();
                    SdkConfigManager.getInstance().fetchSdkConfig(null);
                }
            });
        } catch (Exception e) {
            DyLog.logException("", e);
        }
    }

    /**
     * 初始化默认设置(仅在尚未设置时初始化)
     */
    private void initDefaultSettings() {
        // Each key is written only when it is missing or empty, so values saved later survive
        // restarts. The values are the strings "1" and "0", and a stored value that is not a
        // String would make this cast throw.
        String isWifi = (String) CommonPrefs.getInstance().get("IS_WIFI");
        if (TextUtils.isEmpty(isWifi)) {
            CommonPrefs.getInstance().put("IS_WIFI", "1");
        }

        String isDelApk = (String) CommonPrefs.getInstance().get("IS_DEL_APK");
        if (TextUtils.isEmpty(isDelApk)) {
            CommonPrefs.getInstance().put("IS_DEL_APK", "0");
        }

        String isInstall = (String) CommonPrefs.getInstance().get("IS_INSTALL");
        if (TextUtils.isEmpty(isInstall)) {
            CommonPrefs.getInstance().put("IS_INSTALL", "1");
        }

        String isLockScreen = (String) CommonPrefs.getInstance().get("IS_LOCK_SCREEN");
        if (TextUtils.isEmpty(isLockScreen)) {
            CommonPrefs.getInstance().put("IS_LOCK_SCREEN", "1");
        }
    }

    public void initAdSdk() {
        DownloadManagerHolder.getInstance().initWithContext(this);
    }

    /**
     * Runs on the background startup thread. Outside the apkl root dir it does nothing, and any
     * exception from the cleaner is logged and swallowed.
     */
    private void deleteSdkAdCache() {
        try {
            boolean isInApklRootDir = ApkStorage.isInApklRootDir(this);
            if (!isInApklRootDir) {
                return;
            }
            // checkAdVersion runs before deleteGdtCache, so a version change clears the cache
            // before the plugin files are checked.
            SdkAdCacheCleaner cleaner = new SdkAdCacheCleaner();
            cleaner.checkAdVersion();
            cleaner.deleteGdtCache();
        } catch (Exception e) {
            DyLog.logDebug("deleteSdkAd", "deleteSdkAdFailed");
        }
    }

    /**
     * An inner class, so each cleaner holds a reference to the application. All paths it handles
     * come from FileManager.getAppDataFile.
     */
    class SdkAdCacheCleaner {

        /**
         * Clears the ad cache once per new app version: with "2.3.0" stored and "2.4.0" running it
         * clears and stores "2.4.0", and the next start finds them equal and skips. An empty
         * version name does nothing. On the first run the default stored value differs, so the
         * cache is cleared.
         */
        void checkAdVersion() {
            String versionName = AppUtils.getVersionName(BaseNetWork.getApplication());
            if (TextUtils.isEmpty(versionName)) {
                return;
            }

            String lastVersion = CommonPrefs.getInstance().getOrDefault("delete_ad_version", "");
            if (!lastVersion.equals(versionName)) {
                clearAdCache();
                CommonPrefs.getInstance().put("delete_ad_version", versionName);
            }
        }

        void deleteGdtCache() {
            File gdtPluginPath = FileManager.getAppDataFile(BaseNetWork.getApplication(), "app_e_qq_com_plugin");
            DyLog.logDebug("GDTCache", "delete");
            // File.list returns null when the directory is missing or cannot be read, and the
            // check below treats that the same as no match.
            String[] gdtList = gdtPluginPath.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith("") && (filename.startsWith("") || filename.startsWith(""));
                }
            });

            // When no plugin file matches, an existing tmp file is deleted and clearing is skipped
            // this time; if tmp does not exist the whole ad cache is cleared.
            if (gdtList == null || gdtList.length == 0) {
                File tmp = new File(gdtPluginPath, "");
                if (tmp.exists()) {
                    DyLog.logDebug("GDTCache", ".so not exist,and yaqsdkcookie exist,delete cookie and return");
                    tmp.delete();
                    return;
                }
                DyLog.logDebug("GDTCache", "clear so");
                clearAdCache();

            }
        }

        /**
         * Recursively deletes the plugin, data and setting directories; it is called from both the
         * version check and the missing-plugin check.
         */
        private void clearAdCache() {
            File gdtPluginPath = FileManager.getAppDataFile(BaseNetWork.getApplication(), "app_e_qq_com_plugin");
            File gdtDataPath = FileManager.getAppDataFile(BaseNetWork.getApplication(), "");
            File gdtSettingPath = FileManager.getAppDataFile(BaseNetWork.getApplication(), "app_e_qq_com_setting");
            DyLog.logDebug("GDTCache", String.format("", gdtPluginPath.getAbsoluteFile(), gdtDataPath.getAbsolutePath(), gdtSettingPath.getAbsolutePath()));
            FileAppUtil.deleteRecursive(gdtPluginPath);
            FileAppUtil.deleteRecursive(gdtDataPath);
            FileAppUtil.deleteRecursive(gdtSettingPath);
        }
    }

    /**
     * Counts activities that are started but not stopped. A change from 0 to 1 marks a move to the
     * foreground and reports platform start and maybe app start; a change from 1 to 0 marks a move
     * to the background and reports platform end. platformRecordId carries the server id from the
     * start report to the end report.
     */
    private class LifecycleTracker extends BaseLifecycleCallbacks {
        private int startedCount;
        /**
         * 平台启动上报 ID
         */
        private long platformRecordId;
        private long lastStopTime;

        /**
         * Starts true and is set to true again when each app-start report finishes; its value is
         * passed to reportAppStart.
         */
        private AtomicBoolean recordDone = new AtomicBoolean(true);

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            DyLog.logVerbose("LIFE", "onActivityCreated>>" + activity.getClass().getSimpleName());
        }

        @Override
        public void onActivityStarted(Activity activity) {
            DyLog.logVerbose("LIFE", "onActivityStarted>>" + activity.getClass().getSimpleName() + ", activity :" + activity);
            // Checked before startedCount is increased below, so it is true only for the first
            // activity started after all were stopped.
            if (startedCount == 0) {
                DyLog.logVerbose("LIFE", ">>>>>>>>>>>>>>>>>>>切到前台  lifecycle");
                reportPlatformStart(activity);
                int maxSessionTime = StatisticsManager.get().getSessionTime();
                long diff = System.currentTimeMillis() - lastStopTime;
                // App start is reported only when nothing was stopped yet, or the time since the
                // last stop, in milliseconds, exceeds the session time. For example, with 30000, a
                // 45000 gap reports and a 10000 gap does not.
                if (lastStopTime == 0 || diff > maxSessionTime) {
                    reportAppStart(recordDone.get());
                }
                BadgeCounter.onForeground(activity.getApplication());
            }
            startedCount++;
            foreground = true;
            RedEnvelopeState.setEnabled(false);
            // Runs on every activity start, not only on a move to the foreground.
            AppActiveReporter.Companion.getInstance().onActive(BaseApplication.getInstance());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // DyPushActivity is not stored as the current activity, so activityRef keeps the page
            // beneath it; the weak reference lets finished activities be collected.
            if (!"com.mimeno.sdk.operationtool.DyPushActivity".equals(activity.getClass().getCanonicalName())) {
                activityRef = new WeakReference<>(activity);
            }

            // Auto login is tried on every resume once updateChecker has been created in onCreate.
            if (updateChecker != null) {
                updateChecker.tryAutoLogin(BaseApplication.getInstance());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            DyLog.logVerbose("LIFE", "onActivityStopped>>" + activity.getClass().getSimpleName());
            startedCount--;
            // The last stopped activity marks the move to the background, so red envelopes are
            // turned back on.
            if (startedCount == 0) {
                DyLog.logVerbose("LIFE", ">>>>>>>>>>>>>>>>>>>切到后台  lifecycle");
                foreground = false;
                BadgeCounter.onBackground(activity.getApplication());
                RedEnvelopeState.setEnabled(true);
                // Saved for the session-gap check in onActivityStarted.
                lastStopTime = System.currentTimeMillis();
                // The end report uses the id from the most recent successful start report.
                reportPlatformEnd(activity);
            }
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Once the activity stack is empty, lastStopTime is reset so the next start always
            // reports an app start. Exit is then reported and the ad plugin check runs off the
            // main thread.
            if (ActivityStack.isEmpty()) {
                lastStopTime = 0;
                StatisticsManager.get().onAppExit(getApplicationContext());
                AsyncTaskUtil.execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean inApklRootDir = ApkStorage.isInApklRootDir(getApplicationContext());
                        if (!inApklRootDir) {
                            DyLog.logDebug("GDTCache", "not sdk return");
                            return;
                        }
                        SdkAdCacheCleaner cleaner = new SdkAdCacheCleaner();
                        cleaner.deleteGdtCache();
                    }
                });
            }
        }

        /**
         * 上报应用启动
         */
        private void reportAppStart(final boolean flag) {
            // Runs on an async task. Success also clears the saved start record, and either
            // outcome sets recordDone back to true; exceptions thrown while making the call are
            // only logged.
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final Context mContext = MimenoApplication.getInstance();
                        HttpClient.recordAppStart(mContext, flag, new PageCallback<ApiError>() {

                            @Override
                            public void onSuccess(ApiError result) {
                                DyLog.logDebug("magic", "recordAppStart success...");
                                AppStartRecord.clearStartRecord(mContext);
                                recordDone.set(true);
                            }

                            @Override
                            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isUpload) {
                                DyLog.logDebug("magic", "recordAppStart..." + errorNo + ":" + strMsg);
                                recordDone.set(true);
                            }
                        });
                    } catch (Exception e) {
                        DyLog.logErrorWith("MimenoApplication", "recordAppStart", e);
                    }
                }
            });
        }

        /**
         * 开始上报一次客户端
         */
        private void reportPlatformStart(final Context context) {
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    // Offline starts are not reported, so platformRecordId keeps its previous
                    // value.
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    HttpClient.recordPlatformStart(new PageCallback<PlatformDurationCountStartSC>() {

                        @Override
                        public void onSuccess(PlatformDurationCountStartSC result) {
                            // The id is stored only when the response and its Data are both
                            // non-null.
                            if (result != null && result.Data != null) {
                                platformRecordId = result.Data.id;
                                DyLog.logVerbose("Record", "开始上报成功>>" + platformRecordId);
                            }
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg, boolean isUpload) {
                            DyLog.logVerbose("Record", "开始上报失败>>" + strMsg);
                        }
                    });
                }
            });
        }

        /**
         * 结束上报一次客户端
         */
        private void reportPlatformEnd(final Context context) {
            AsyncTaskUtil.execute(new Runnable() {
                @Override
                public void run() {
                    if (!NetworkUtil.isNetworkAvailable()) {
                        return;
                    }
                    // Without a positive id from an earlier successful start report, no end report
                    // is sent; the id is sent as a string.
                    if (platformRecordId <= 0) {
                        return;
                    }
                    HttpClient.recordPlatformEnd("" + platformRecordId, new PageCallback<ApiError>() {

                        @Override
                        public void onSuccess(ApiError result) {
                            DyLog.logVerbose("Record", "结束上报成功");
                        }

                        @Override
                        public void onFailure(Throwable t, int errorNo, String strMsg, boolean isUpload) {
                            DyLog.logVerbose("Record", "结束上报失败>>" + strMsg);
                        }
                    });
                }
            });
        }
    }
}
