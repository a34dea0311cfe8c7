/*
 * Drives one self-update pass for an apk kept on local storage. start() checks the network and the
 * subclass's base file, then hands off to onBaseFileReady. The update description reaches
 * handleUpdateInfo, which downloads now, asks confirmMobileDownload on mobile data, or stops.
 * Downloading prefers a patch merged with the base file and checked against the full apk's MD5,
 * retrying and then falling back to the full apk. The result is renamed to ApkStorage's apk path
 * and passed to onUpdateFileReady, while integer states go to the listener.
 */
package com.mimeno.app.market.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.jni.CourgettePatch;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.util.CommonPrefs;

import java.io.File;

public abstract class UpdateChecker {
    protected Context context;
    protected String tag;
    private UpdateListener listener;
    /**
     * Raised by start() and cleared on each path here that ends the pass; it stays true across
     * asynchronous downloads and while a subclass step such as onBaseFileReady or
     * confirmMobileDownload is pending.
     */
    protected boolean running = false;
    /**
     * Patch retries made so far in this pass; it is reset to 0 only when falling back to the full
     * apk.
     */
    private int retryCount;

    /**
     * Local apk the patch is applied to; set in checkUpdate and read by isSameAsLatest and the
     * merge step.
     */
    File baseFile;
    /**
     * Directory for downloaded patch files, resolved once in the constructor.
     */
    private String storageDir;

    UpdateChecker(Context context, String tag, UpdateListener listener){
        this.context = context;
        this.tag = tag;
        this.listener = listener;
        storageDir = FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.apk);
    }

    public void setListener(UpdateListener listener) {
        this.listener = listener;
    }

    /**
     * running is raised before checkUpdate, so isRunning() is already true during the synchronous
     * checks.
     */
    public final void start(){
        running = true;
        checkUpdate();
    }

    @NonNull
    public abstract String getLogTag();

    public boolean isRunning(){
        return running;
    }

    /*
     * 检查更新情况
     */
    private void checkUpdate() {
        DyLog.logDebug(getLogTag(), "start");
        // State -1 marks the start; 3 follows for no network and 2 for a missing base file or a
        // throwing lookup.
        notifyState(-1);

        if (!NetworkUtil.isNetworkAvailable()) {
            notifyState(3);
            DyLog.logWarn(getLogTag(), "net not available");
            running = false;
            return;
        }

        // Exceptions from getBaseFile or from onBaseFileReady both end the pass with state 2.
        try {
            baseFile = getBaseFile();
            final File baseFileTmp = baseFile;
            if (baseFileTmp == null || !baseFileTmp.exists()) {
                notifyState(2);
                DyLog.logWarn(getLogTag(), "baseFile is null or not exist");
                running = false;
                return;
            }
            DyLog.logDebug(getLogTag(), "我获取了安装包文件>>>>>>>" + baseFileTmp);

            // The pass continues in the subclass here, with running still true.
            onBaseFileReady();
        } catch (Exception e1) {
            notifyState(2);
            DyLog.logException("checkUpdate", e1);
            running = false;
        }
    }

    protected abstract File getBaseFile();

    protected abstract void onUpdateFileReady(boolean ifNeedLoad, File loadedFile, CheckUpdateSC checkUpdateSC);

    protected abstract boolean isNetworkUsable();

    protected abstract void onBaseFileReady();

    protected abstract boolean isAlreadyDownloaded(CheckUpdateSC checkUpdateSC, Context applicationContext);

    protected abstract void confirmMobileDownload(CheckUpdateSC checkUpdateSC);

    /**
     * Ends the pass with state 5; the HTTP code, message and failure flag only go to the log.
     */
    final void onError(Throwable e, int httpCode, String errMsg, boolean isOnFailure) {
        notifyState(5);
        DyLog.logException(httpCode + "," + errMsg + "," + isOnFailure, e);
        running = false;
    }

    final void handleUpdateInfo(final CheckUpdateSC checkUpdateSC) {
        // A null response or null Data ends the pass with state 5.
        if (checkUpdateSC == null || checkUpdateSC.Data == null) {
            notifyState(5);
            DyLog.logWarn(getLogTag(), "CheckUpdateSC or CheckUpdateSC.Data is empty");
            running = false;
            return;
        }

        CheckUpdateSC.DataBean data = checkUpdateSC.Data;
        boolean isSameAsLastest = isSameAsLatest(data.fullInfo);
        // An unflagged update, or a base file already matching the server MD5, ends with state 0
        // only if the apk is outside ApkStorage's root dir or SdkUpdater reports the latest apk
        // loaded. Example: updateFlag=0, apk in the root dir, latest not loaded, so the download
        // still proceeds.
        if (data.updateFlag != 1 || isSameAsLastest) {
            //已经是最新版
            DyLog.logWarn(getLogTag(), "已经新版本：updateFlag="
                    + data.updateFlag + ",isSameAsLastest=" + isSameAsLastest);
            if(!ApkStorage.isInApklRootDir(context) || SdkUpdater.isLoadedLatestApk(context)){
                notifyState(0);
                running = false;
                return;
            }
        }

        // isNetworkUsable is the subclass's rule for downloading at once; otherwise a mobile
        // connection goes to confirmMobileDownload, and anything else ends with state 3.
        if (isNetworkUsable()) {
            DyLog.logDebug(getLogTag(), "网络可用");
            downloadLatest(checkUpdateSC);
        } else if (NetworkUtil.isMobileConnected()) {
            confirmMobileDownload(checkUpdateSC);
        } else {
            running = false;
            DyLog.logWarn(getLogTag(), "网络不可用");
            notifyState(3);
        }
    }

    /**
     * True only when the server MD5 is non-empty, the base file exists and its computed MD5 equals
     * it exactly; a null bean or any exception yields false.
     */
    private boolean isSameAsLatest(final CheckUpdateSC.DataBean.FullInfoBean
                                           fullInfoBean) {
        try {
            if (fullInfoBean != null) {
                //如果已经有安装包文件
                String baseFileMd5 = fullInfoBean.md5;
                if (!TextUtils.isEmpty(baseFileMd5) && baseFile != null && baseFile.exists()) {
                    String baseLocalFileMd5 = Md5Utils2.md5File(baseFile);
                    if (baseFileMd5.equals(baseLocalFileMd5)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            DyLog.logException("", e);
        }
        return false;
    }

    void downloadLatest(final CheckUpdateSC checkUpdateSC) {
        FileManager.ensureDirectory(storageDir);
        // Patches download to storageDir/mimeno-downloading-<versionCode>.apk.temp; versionCode
        // 120 gives mimeno-downloading-120.apk.temp. isFirstTime is false on this path.
        final String downloadPath = storageDir + File.separator + tempFileName(checkUpdateSC.Data.updateInfo.versionCode);
        DyLog.logDebug(getLogTag(), "downloadPath>>" + downloadPath);
        downloadOrPatch(context, checkUpdateSC, downloadPath, false);
    }

    private void downloadOrPatch(Context applicationContext, CheckUpdateSC checkUpdateSC, String downloadPath, boolean isFirstTime) {
        // Run again on every retry, so an apk already downloaded stops the pass before any new
        // download.
        if (isAlreadyDownloaded(checkUpdateSC, applicationContext)) {
            DyLog.logWarn(getLogTag(), "lastest Apk had downloaded");
            running = false;
            return;
        }
        final CheckUpdateSC.DataBean.PatchInfoBean patchInfoBean = checkUpdateSC.Data
                .patchInfo;
        // A patch needs both its path and its MD5; if either is missing, the full download is used
        // directly.
        if (patchInfoBean != null && !TextUtils.isEmpty(patchInfoBean.patchPath)
                && !TextUtils.isEmpty(patchInfoBean.patchMd5)) {
            downloadPatch(applicationContext, checkUpdateSC, downloadPath, isFirstTime, patchInfoBean);
        } else {
            DyLog.logWarn(getLogTag(), "patchInfo not available,full download");
            downloadFull(applicationContext, checkUpdateSC, isFirstTime);
        }
    }

    private void downloadPatch(final Context context, final CheckUpdateSC checkUpdateSC,final String downloadPath,
                               final boolean isFirstTime, final CheckUpdateSC.DataBean.PatchInfoBean patchInfoBean) {

        // Without mounted external storage the pass ends with state 7 and a toast.
        if ((!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            notifyState(7);
            ToastUtil.getInstance().showToast("检查sd卡状态");
            running = false;
            DyLog.logWarn(getLogTag(), "downloadPatch check sdcard state");
            return;
        }

        // The patch MD5 travels with the URL and target path; success continues in
        // onPatchDownloaded, failure in retryPatch.
        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(patchInfoBean.patchPath, downloadPath, patchInfoBean.patchMd5);
        HttpDownloadUtil http = new HttpDownloadUtil();
        http.download(downloadInfo, new HttpDownloadUtil.DownloadListener2() {
            @Override
            public void onProgress(final long current, final long total) {
                notifyProgress(current, total);
            }

            @Override
            public void onSuccess(File deltaFile) {
                DyLog.logDebug(getLogTag(), "downloadPatch onSuccess>>" + deltaFile);

                onPatchDownloaded(deltaFile, patchInfoBean, checkUpdateSC, isFirstTime,context,downloadPath);
            }

            @Override
            public void onFailure(Throwable e, String s) {
                DyLog.logWarn(getLogTag(), "downloadPatch onFailed>>" + s);
                DyLog.logException(getLogTag(), e);
                retryPatch(s, context, checkUpdateSC, downloadPath, isFirstTime);
            }

        });
    }

    /**
     * retryCount++ < 3 compares before incrementing, so failures seen at counts 0, 1 and 2 retry
     * through downloadOrPatch. The first attempt plus three retries make four patch attempts. The
     * fourth failure sees 3, resets the count and switches to the full apk.
     */
    private void retryPatch(String s, Context applicationContext, CheckUpdateSC checkUpdateSC, String downloadPath, boolean isFirstTime) {
        DyLog.logDebug(getLogTag(), "checkUpdate...增量包onFailure>>" + s + ",tryPatchTime = " +
                retryCount);
        // 补丁失败最多重试三次
        if (retryCount++ < 3) {
            downloadOrPatch(applicationContext, checkUpdateSC, downloadPath, isFirstTime);
            return;
        }
        // 三次都没有成功，就用全包下载
        retryCount = 0;
        downloadFull(applicationContext, checkUpdateSC, isFirstTime);
    }

    private void onPatchDownloaded(File deltaFile, final CheckUpdateSC.DataBean.PatchInfoBean patchInfoBean, final CheckUpdateSC checkUpdateSC, final boolean isFirstTime, Context applicationContext, String downloadPath) {
        DyLog.logDebug(getLogTag(), "增量包下载后路径>>" + deltaFile);
        // A null or missing delta counts as a failed attempt and goes to retryPatch.
        if (deltaFile != null && deltaFile.exists()) {
            DyLog.logDebug(getLogTag(),
                    "checkUpdate...增量包md5校验成功>>" + deltaFile);

            CheckUpdateSC.DataBean.UpdateInfoBean updateInfo = checkUpdateSC.Data.updateInfo;
            CheckUpdateSC.DataBean.FullInfoBean fullInfo = checkUpdateSC.Data.fullInfo;

            // The merge writes to ApkStorage's temp path for this tag and version, creating parent
            // dirs, and moves to the final path only after all checks pass.
            final String newTemFile = ApkStorage.getApkTempFilePath(context, tag, updateInfo.versionCode);
            File newTem = new File(newTemFile);
            if (!newTem.getParentFile().exists()) {
                newTem.getParentFile().mkdirs();
            }

            // CourgettePatch applies the delta to baseFile; the result counts only if the merge
            // reports success, the file exists and its MD5 equals the full apk's MD5, ignoring
            // case.
            boolean comOk = CourgettePatch.applyPatch(baseFile.getPath(), deltaFile.getPath(), newTemFile);
            DyLog.logDebug(getLogTag(), "checkUpdate...增量包 合并comOk>>" + comOk);

            boolean newApkExist = newTem.exists();
            boolean newApkMd5Equal = Md5Utils2.md5File(newTem).equalsIgnoreCase(fullInfo.md5);

            if (comOk && newApkExist && newApkMd5Equal) {
                DyLog.logDebug(getLogTag(), "checkUpdate...增量包 合成ok并且和目标整包一致");
                String apkFile = ApkStorage.getApkFilePath(context, tag, updateInfo.versionCode);
                final File newFile = new File(apkFile);
                if (!newFile.getParentFile().exists()) {
                    newFile.getParentFile().mkdirs();
                }

                // A failed rename ends the pass with state 8 and leaves both the merged temp file
                // and the delta on disk.
                if (!newTem.renameTo(newFile)) {
                    // 异常处理
                    notifyState(8);
                    running = false;
                    DyLog.logDebug(getLogTag(), "合并包 rename failed");
                    return;
                }

                DyLog.logVerbose(getLogTag(), "合并包重命名成功：" + newTem + ">>" + newFile);
                // The subclass receives the file before state 9 is sent and before the delta is
                // deleted.
                onUpdateFileReady(isFirstTime, newFile, checkUpdateSC);

                notifyState(9);
                running = false;

                //下载增量包成功后此增量包有用过一次，可以直接删除
                FileManager.deleteFileSafely(deltaFile);
                DyLog.logDebug(getLogTag(), "删除下载的文件>>" + deltaFile);
            } else {
                // Both files are removed so the retry starts clean; the retry log message names
                // the first failed check.
                FileManager.deleteFileSafely(newTem);
                FileManager.deleteFileSafely(deltaFile);
                retryPatch(getMergeErrorMessage(comOk, newApkExist, newApkMd5Equal), applicationContext, checkUpdateSC, downloadPath, isFirstTime);
            }

        } else {
            retryPatch("下载的补丁文件为空或不存在", applicationContext, checkUpdateSC, downloadPath, isFirstTime);
            return;
        }
    }


    private void downloadFull(final Context applicationContext, final CheckUpdateSC checkUpdateSC, final boolean isFirstTime) {
        CheckUpdateSC.DataBean data = checkUpdateSC != null ? checkUpdateSC.Data : null;
        // A full download needs the full apk's path and MD5; without them, the loading dialog is
        // dismissed and the pass ends with state 5.
        if (data != null && data.fullInfo != null && !TextUtils.isEmpty(data.fullInfo.path) && !TextUtils.isEmpty(data.fullInfo.md5)) {
            // The full apk downloads straight to ApkStorage's temp path, not to storageDir.
            final String fullDownloadPath = ApkStorage.getApkTempFilePath(context, tag,
                    checkUpdateSC.Data.updateInfo.versionCode);
            downloadFullFile(applicationContext, checkUpdateSC, fullDownloadPath, isFirstTime);
        } else {
            LoadingDialogManager.getInstance().dismiss();
            notifyState(5);
            DyLog.logWarn(getLogTag(), "fullinfo not available");
            running = false;
        }
    }

    private void downloadFullFile(final Context  context, final CheckUpdateSC checkUpdateSC, final String fullDownloadPath, final boolean isFirstTime) {

        // Same storage check as the patch path, ending with state 7.
        if ((!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))) {
            notifyState(7);
            ToastUtil.getInstance().showToast("检查sd卡状态");
            DyLog.logWarn(getLogTag(), "downloadFull...check sdcard state");
            running = false;
            return;
        }


        HttpDownloadUtil http = new HttpDownloadUtil();
        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(checkUpdateSC.Data.fullInfo.path, fullDownloadPath, checkUpdateSC.Data.fullInfo.md5);
        http.download(downloadInfo, new HttpDownloadUtil.DownloadListener2() {
            @Override
            public void onProgress(final long current, final long total) {
                notifyProgress(current, total);
            }

            @Override
            public void onSuccess(File loadedFile) {
                DyLog.logDebug(getLogTag(),
                        "checkUpdate..fullInfo..整包onSuccess>>" + loadedFile);
                // 完成整包下载
                onFullDownloaded(loadedFile, checkUpdateSC, isFirstTime);
            }

            @Override
            public void onFailure(Throwable error, String msg) {
                // A failed full download is not retried; the pass ends with state 5.
                DyLog.logWarn(getLogTag(),
                        "checkUpdate.fullInfo..整包onFailure>>" + msg);
                notifyState(5);
                running = false;
            }

        });
        // State 1 is sent after the download request has been issued.
        notifyState(1);
    }

    private void onFullDownloaded(File loadedFile, final CheckUpdateSC
            checkUpdateSC, boolean isFirstTime) {
        // A null or missing file ends with state 4; otherwise it is renamed to the final apk path,
        // and a failed rename gives state 8.
        if (loadedFile != null && loadedFile.exists()) {
            DyLog.logDebug(getLogTag(),
                    "checkUpdate...整包下载File md5校验成功>>" + loadedFile);
            File newFile = new File(ApkStorage.getApkFilePath(context, tag, checkUpdateSC.Data.updateInfo
                    .versionCode));
            if (!newFile.getParentFile().exists()) {
                newFile.getParentFile().mkdirs();
            }

            if (!loadedFile.renameTo(newFile)) {
                // 异常处理
                running = false;
                DyLog.logWarn(getLogTag(), "整包下载File 重命名 failed");
                notifyState(8);
                return;
            }

            DyLog.logDebug(getLogTag(), "重命名成功：" + loadedFile + ">>" + newFile);

            // The subclass receives the file before running is cleared and state 9 is sent.
            onUpdateFileReady(isFirstTime, newFile, checkUpdateSC);
            running = false;
            notifyState(9);
        } else {
            running = false;
            DyLog.logWarn(getLogTag(),
                    "checkUpdate..fullInfo loadedFile is null or not exist");
            notifyState(4);
        }
    }

    /**
     * States emitted here: -1 start, 0 already current, 1 full download issued, 2 base file
     * problem, 3 no usable network, 4 full file missing, 5 bad info or download error, 7 storage
     * not mounted, 8 rename failed, 9 file ready. With no listener they are dropped.
     */
    protected void notifyState(int state) {
        if(listener != null) {
            listener.onState(state);
        }
    }

    private void notifyProgress(long current, long total) {
        if(listener != null){
            listener.onProgress(current, total);
        }
    }

    private String tempFileName(int verCode){
        return "mimeno-downloading-" + verCode + ".apk.temp";
    }

    /**
     * Stores isRed in CommonPrefs under the settings key and passes the same value to
     * ListenerRegistry.notifySecondFlag.
     */
    static void saveRedSetting(boolean isRed) {
        final CommonPrefs prefs = CommonPrefs.getInstance();
        prefs.put("isShowRed_at_my_Settings", Boolean.valueOf(isRed));
        final ListenerRegistry registry = ListenerRegistry.getInstance();
        registry.notifySecondFlag(isRed);
    }

    /**
     * 获取apk的当前版本信息
     */
    static int getVersionCode(Context context) {
        // Reads this app's own versionCode; NameNotFoundException is printed and -1 returned.
        PackageManager packageManager = context.getPackageManager();

        PackageInfo packInfo;
        try {
            packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            return packInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return -1;
    }


    private String getMergeErrorMessage(boolean mergeOk, boolean mergedFileExists,
                                        boolean mergedMd5Correct) {
        // Checks go in merge, existence, MD5 order, so the first failure picks the message; all
        // true gives an empty string.
        if (!mergeOk) {
            return "补丁合并失败";
        }else if(!mergedFileExists){
            return "合并后的文件不存在";
        }else if(!mergedMd5Correct){
            return  "合并后的MD5";
        }
        return "";
    }

    /**
     * Receives the states from notifyState and current/total progress from both download kinds.
     */
    public interface UpdateListener {
        void onState(int state);

        void onProgress(long current, long total);
    }
}
