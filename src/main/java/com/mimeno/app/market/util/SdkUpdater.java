/*
 * Updates the market SDK APK, which may run from a file kept by ApkStorage rather than from the
 * installed package. The base file is the newest stored market APK, or the installed APK if none
 * exists. Its MD5 and the version code are sent to checkSDKUpdate, and only when wifi is
 * connected. When an update file is ready, the red flag is raised, an update dialog is shown and
 * the file is copied into the game-center directory as a .dyCache copy that replaces older ones.
 * Confirming installs the saved custom package if a client app is missing, then, if the running
 * APK is an outdated stored copy, closes the platform and kills its processes.
 */
package com.mimeno.app.market.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.http.HttpClient;
import com.mimeno.app.market.myview.UpdateAppDialog;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.cpa.helper.DeviceUtil;
import com.mimeno.data.paging.PageCallback;

import java.io.File;
import java.io.FilenameFilter;
import java.util.List;

public class SdkUpdater extends UpdateChecker {

    public SdkUpdater(Context context, UpdateListener listener) {
        super(context, "com.mimeno.app.market", listener);
    }

    @Override
    protected File getBaseFile() {
        // The newest stored APK comes first, because the SDK may already run from such a file
        // instead of the installed package.
        File latestBaseApkFile = ApkStorage.findLatestMarketApk(context);
        if (latestBaseApkFile == null || !latestBaseApkFile.exists()) {
            try {
                String baseApkPath = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0).sourceDir;
                latestBaseApkFile = new File(baseApkPath);
            } catch (Exception e) {
                // If the lookup fails, the value found above is returned as it is, which may be
                // null or a missing file.
                DyLog.logException("getBaseFile", e);
            }
        }
        return latestBaseApkFile;
    }

    @Override
    protected void onBaseFileReady() {
        HttpClient.checkSDKUpdate(
                getVersionCode(context),
                Md5Utils2.md5File(baseFile),
                new PageCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        handleSuccess((CheckUpdateSC) data);
                    }

                    public void handleSuccess(CheckUpdateSC data) {
                        DyLog.logDebug(getLogTag(), "[SDK]checkSDKUpdate...success>>" + data);
                        handleUpdateInfo(data);
                    }

                    @Override
                    public void onFailure(Throwable throwable, int code, String desc, boolean isNetProblem) {
                        DyLog.logWarn(getLogTag(), "[SDK]checkSDKUpdate...onFailure>>" + desc);
                        SdkUpdater.this.onError(throwable, code, desc, isNetProblem);
                    }
                }
        );
    }

    @Override
    protected boolean isNetworkUsable() {
        // Wifi is required, so checks on mobile data never count as usable.
        return NetworkUtil.isWifiConnected();
    }

    /**
     * The body is left empty, so nothing happens for the mobile-data case.
     */
    @Override
    protected void confirmMobileDownload(CheckUpdateSC sc) {
    }

    @Override
    protected void onUpdateFileReady(boolean fromLocal, final File file, final CheckUpdateSC sc) {
        saveRedSetting(true);
        onFullDownloaded(file, sc, true);
        // The copy runs after the dialog has been posted to the UI thread, on whichever thread
        // called this method.
        storeApkToObb(context, file);
    }

    public static void storeApkToObb(Context context, File apkFile) {
        String localPath = ApkStorage.getGameCenterDir();
        // An empty game-center path means there is nowhere to store the copy, so nothing is done.
        if (TextUtils.isEmpty(localPath)) {
            return;
        }
        final String fromFile = apkFile.getAbsolutePath();
        // The copy keeps the APK name plus a suffix, for example update.apk becomes
        // update.apk.dyCache.
        final String toFileName = apkFile.getName() + ".dyCache";
        final String toFile = new File(localPath, toFileName).getAbsolutePath();
        DyLog.logDebug("storeApkToAndroidObb", ">>from =" + fromFile + ",to = " + toFile);
        boolean copyToOBBResult = FileAppUtil.copyFile(new File(fromFile), new File(toFile));
        DyLog.logDebug("storeApkToAndroidObb", ">>onFinish>copyToOBBResult>>" + copyToOBBResult);
        // Older copies are removed only after a successful copy, so a failed copy never leaves the
        // directory without one.
        if (copyToOBBResult) {//去除其他的dyCache
            File dyClient = new File(localPath);
            String[] dyCacheList = dyClient.list(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    DyLog.logDebug("storeApkToAndroidObb", ">>onFinish>dyCacheList>> name = " + name + " ,toFileName = " + toFileName);
                    // Every other file ending in .dyCache matches this filter, so only the new
                    // copy survives.
                    return name.endsWith(".dyCache") && !name.equals(toFileName);
                }
            });
            DyLog.logDebug("storeApkToAndroidObb", ">>onFinish>dyCacheList>>" + copyToOBBResult);
            if (dyCacheList != null && dyCacheList.length > 0) {
                for (String file : dyCacheList) {
                    FileAppUtil.deleteFile(new File(localPath, file).getAbsolutePath());
                }
            }
        }
    }


    @Override
    protected boolean isAlreadyDownloaded(CheckUpdateSC sc, Context context) {
        int versionCode = sc.Data.updateInfo.versionCode;
        // The cached path is keyed by tag and the server's version code, and it is accepted only
        // when its MD5 matches fullInfo.md5 ignoring case.
        String appUpdateFilePath = ApkStorage.getApkFilePath(context, tag, versionCode);
        File file = new File(appUpdateFilePath);
        if (file.exists() && Md5Utils2.md5File(file).equalsIgnoreCase(sc.Data.fullInfo.md5)) {
            onUpdateFileReady(true, file, sc);
            return true;
        }
        saveRedSetting(false);
        return false;
    }

    /**
     * Returns false only when a stored newest APK exists and differs from the running sourceDir.
     * For example, a stored file /x/2.apk with sourceDir /x/1.apk gives false; when no stored file
     * exists, or the lookup throws, the result is true.
     */
    static boolean isLoadedLatestApk(Context context) {
        boolean apkExist = true;
        String sourceDir;
        File latestApkFile;
        try {
            sourceDir = context.getApplicationInfo().sourceDir;
            latestApkFile = ApkStorage.findLatestMarketApk(context);
            if (latestApkFile != null && latestApkFile.exists()) {
                apkExist = latestApkFile.getAbsolutePath().equals(sourceDir);
            }
        } catch (Exception e) {
            DyLog.logException("isLoadedLastestDyApk", e);
        }
        return apkExist;
    }

    private void onFullDownloaded(final File file, final CheckUpdateSC sc, final boolean autoRestart) {
        LoadingDialogManager.getInstance().dismiss();
        Activity currentAct = BaseApplication.getInstance().getCurrentActivity();
        if (currentAct == null) {
            DyLog.logWarn(getLogTag(), "showLoadedApkDialog>>currentAct is null");
            return;
        }
        final Activity activity = currentAct;
        currentAct.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                DyLog.logDebug(getLogTag(), "installApkPath=" + file);
                DialogUtil.showUpdateNowConfirm(activity,
                        "读特有新服务提供，快来看看吧，更新并重启读特即可获取" +
                                "<br><br>（更新后会自动退出平台，请重新启动）",
                        new UpdateAppDialog.UpdateListener() {
                            @Override
                            public void onButtonClick(int buttonMeaning) {
                                // 2: confirm, 1: cancel
                                if (buttonMeaning == 2) {
                                    // Confirming first installs the saved custom package when that
                                    // client app is absent, then tries the SDK switch.
                                    checkUpdate();
                                    doSdkApkUpdate(context);
                                } else if (buttonMeaning == 1) {
                                    // Declining a mandatory update still runs doSdkApkUpdate,
                                    // while declining an optional one only notifies state 1.
                                    installIfNeeded(sc.Data.isMust == 1);
                                }
                            }
                        }
                );
            }
        });
    }

    private void installIfNeeded(final boolean autoRestart) {
        if (autoRestart) {
            doSdkApkUpdate(context);
        } else {
            notifyState(1);
        }
    }

    // installs the downloaded client package when the client app is not installed
    private void checkUpdate() {
        // The saved path comes from CustomPackageUpdater.setDownloadPath; an empty value or a
        // missing file skips the install.
        if (!DeviceUtil.isAppInstalled(context, "com.mimeno.app.market.dyclient")) {
            Object object = CommonPrefs.getInstance().get("pf_install_app_download_path");
            if (!TextUtils.isEmpty((String) object)) {
                File file = new File((String) object);
                if (file.exists()) {
                    CustomPackageUpdater.installApkFile(file);
                }
            }
        }
    }

    public static void doSdkApkUpdate(Context context) {
        // This acts only while the SDK runs from the storage root and a newer stored APK exists;
        // otherwise even a confirmed update does nothing here.
        if (ApkStorage.isInApklRootDir(context) && !isLoadedLatestApk(context)) {
            ActivityStack.finishAll();
            DyLog.logDebug("doSDKApkUpdate", "杀掉推广中心所有进程");
            // Activities are finished first, then the other platform processes are told to kill
            // themselves through a broadcast, and then the daemon process is killed directly.
            ProcessSelfKiller.sendKillBroadcast(context);
            DyLog.logDebug("doSDKApkUpdate", "kill apkldaemo进程");
            killApkDaemon(context);
            saveRedSetting(false);
        }
    }

    private static void killApkDaemon(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        // Only processes with this app's uid can be killed with Process.killProcess, so the others
        // are skipped.
        List<ActivityManager.RunningAppProcessInfo> infos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (Process.myUid() != info.uid) {
                continue;
            }
            String processName = info.processName;
            // Only the first process whose name ends in ":apkldaemon" is killed, and then the loop
            // stops.
            if (processName.endsWith(":apkldaemon")) {
                DyLog.logDebug("doSDKApkUpdate", "apkldaemon=" + processName + ",processId=" + info.pid);
                Process.killProcess(info.pid);
                break;
            }
        }
    }

    @NonNull
    @Override
    public String getLogTag() {
        return "DY_SDK_UPDATE";
    }
}
