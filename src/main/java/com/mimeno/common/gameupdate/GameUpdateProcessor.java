/*
 * Runs queued game updates on the given looper, one item per handler message. Each item is checked
 * against stored download records, its patch is downloaded if needed, and the patch is applied to
 * the old APK to compose a new one, which is verified, renamed into place and recorded. Work is
 * driven by message 0: enqueue and the finishing paths of each item call notifyNext, and its
 * message makes the handler run processNext for the next queued item. The chain continues until
 * the queue is empty or release clears the handler. The download DAO, the queue and the context
 * are shared by all steps.
 */
package com.mimeno.common.gameupdate;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.BuildUpNewApkDao;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.dao.factory.DownloadFileDao;
import com.mimeno.app.market.jni.CourgettePatch;
import com.mimeno.app.market.util.CdnUrlUtils;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileCrc;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.GamePreferences;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.app.market.util.Md5Utils2;
import com.mimeno.app.market.util.GameBeanBuilder;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.download.DownloadManagerHolder;
import com.mimeno.common.download.IDownloadListener;
import com.mimeno.common.entity.gameupdate.BuildUpNewApk;
import com.mimeno.common.entity.gameupdate.GameUpdateInfo;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Handles the download-patch-compose pipeline for game updates.
 */
public class GameUpdateProcessor {

    private Context context;
    /**
     * Set to null by release, which stops notifyNext from posting further messages.
     */
    private ProcessHandler handler;
    /**
     * Records are looked up by resolved URL, and by old file path, to tell whether a full file or
     * a patch is already on disk.
     */
    private DownloadFileDao recordDao;
    /**
     * Pending items, filled by enqueue and drained from the head by processNext.
     */
    private LinkedList<GameUpdateInfo> queue;

    /**
     * The looper decides which thread processNext, the CRC checks and patch composing run on. The
     * DAO is built from the application context.
     */
    public GameUpdateProcessor(Context context, Looper looper) {
        this.context = context;
        this.handler = new ProcessHandler(looper);
        this.recordDao = DaoFactory.createDownloadDao(context.getApplicationContext());
        this.queue = new LinkedList<>();
    }

    /**
     * Appends the items and posts one message; items are then taken one per handled message.
     */
    public void enqueue(List<GameUpdateInfo> items) {
        queue.addAll(items);
        notifyNext();
    }

    /**
     * After this, notifyNext posts nothing, so the chain stops after the current item. Messages
     * already posted still reach the handler.
     */
    public void release() {
        handler = null;
    }

    /**
     * Takes one item and ends in one of three ways: skip to the next item, compose from a patch
     * already on disk, or start a patch download whose listener moves on later.
     */
    private void processNext(Context context) {
        if (queue == null || queue.size() == 0) {
            return;
        }

        GameUpdateInfo info = queue.poll();
        // Items without patch info, a patch path or full-file info cannot be composed and are
        // skipped.
        if (info == null || info.patchInfo == null
                || TextUtils.isEmpty(info.patchInfo.patchPath)
                || info.fullInfo == null) {
            notifyNext();
            return;
        }

        // The full-file path and CRC come from the online fields, or from the org fields when
        // showType is 1. buildNewApk makes the same choice when verifying.
        String onlinefilePath = info.fullInfo.onlinePath;
        String targetCrc32 = info.fullInfo.onlinegCrc32;
        if (info.showType == 1) {
            onlinefilePath = info.fullInfo.orgPath;
            targetCrc32 = info.fullInfo.orgCrc32;
        }

        if (!TextUtils.isEmpty(onlinefilePath)) {
            // If a record for the full file at this resolved URL has status 4 and its file's CRC
            // matches the target, the update is already present and the item is skipped.
            DownloadBean downloadBean = recordDao.findByUrl(CdnUrlUtils.resolveHttpUrl(onlinefilePath));
            if (downloadBean != null && downloadBean.getFileStatus() == 4) {
                File downloadFile = new File(downloadBean.getFilePath());
                String newFileCrc32 = FileCrc.getFileCrcHex(downloadFile);
                if (newFileCrc32.equalsIgnoreCase(targetCrc32)) {
                    DyLog.logDebug("GrantGameUpdate", "已经存在且完整>>" + downloadBean);
                    notifyNext();
                    return;
                }
            }
        }

        // Otherwise the patch record decides. Status 4 with a patchCrc32 match means the patch is
        // on disk and can be used without downloading.
        DownloadBean downloadBean = recordDao.findByUrl(CdnUrlUtils.resolveHttpUrl(info.patchInfo.patchPath));
        if (downloadBean != null) {
            if (downloadBean.getFileStatus() == 4) {
                File downloadFile = new File(downloadBean.getFilePath());
                String newFileCrc32 = FileCrc.getFileCrcHex(downloadFile);
                if (newFileCrc32.equalsIgnoreCase(info.patchInfo.patchCrc32)) {
                    // Composing is skipped when the temporary target file already has the CRC in
                    // fullInfo.orgCrc32. In both cases the item ends here.
                    File targetFile = new File(buildTargetPath(info, true));
                    newFileCrc32 = FileCrc.getFileCrcHex(targetFile);
                    if (!newFileCrc32.equalsIgnoreCase(info.fullInfo.orgCrc32)) {
                        buildNewApk(context, info, downloadBean);
                    }
                    notifyNext();
                    return;
                }
            }
        } else {
            // No record exists yet, so a new bean is built from the item for the download.
            downloadBean = GameBeanBuilder.toDownloadBean(info);
        }
        // Reached when no usable patch exists, including a record whose status is not 4 or whose
        // file fails the CRC; that record's bean is downloaded again. The next item is scheduled
        // by the download listener, not here.
        downloadPatch(context, downloadBean, info);
    }

    /**
     * Saves into the package's APK directory under the temp patch name. An empty directory returns
     * after scheduling the next item.
     */
    private void downloadPatch(final Context context, final DownloadBean downloadBean, final GameUpdateInfo info) {
        String savePath = FileManager.getApkDir(info.updateInfo.packageName);
        if (TextUtils.isEmpty(savePath)) {
            notifyNext();
            return;
        }
        // Downloads to the temporary patch file name, passing patchMd5 along with the resolved
        // URL.
        DownloadManagerHolder.getInstance().preload(
                CdnUrlUtils.resolveHttpUrl(downloadBean.getFileUrl()),
                savePath,
                buildPatchFileName(info, true),
                info.patchInfo.patchMd5,
                new IDownloadListener() {

                    @Override
                    public void onStateChange(String name, String url, int downloadStatus) {
                    }

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onProgress(int progress) {
                    }

                    @Override
                    public void onPaused(int reason) {
                        // A pause restarts the same download and also schedules the next item.
                        DyLog.logDebug("GrantGameUpdate", "更新包下载onStop++++++++++++++++++++++" + reason);
                        downloadPatch(context, downloadBean, info);
                        notifyNext();
                    }

                    @Override
                    public void onComplete(File file) {
                        DyLog.logDebug("GrantGameUpdate", "更新包下载成功++++++++++++++++++++++" + file);
                        // The downloaded file is accepted only if its CRC equals patchCrc32.
                        // Otherwise discardPatch drops both the file and the record.
                        String newFileCrc32 = FileCrc.getFileCrcHex(file);
                        if (newFileCrc32.equalsIgnoreCase(info.patchInfo.patchCrc32)) {
                            // The in-memory bean is marked with status 4, the path, name, resolved
                            // URL, package, version and hashes, matching what processNext checks
                            // later.
                            downloadBean.setFileStatus(4);
                            downloadBean.setFilePath(file.getAbsolutePath());
                            downloadBean.setFileName(file.getName());
                            downloadBean.setFileUrl(CdnUrlUtils.resolveHttpUrl(downloadBean.getFileUrl()));
                            downloadBean.setPackageName(info.updateInfo.packageName);
                            downloadBean.setVersion(info.updateInfo.versionName);
                            downloadBean.setVersionCode(info.updateInfo.versionCode);
                            downloadBean.setSoFileMd5(info.patchInfo.patchMd5);
                            downloadBean.setFileCrc32(info.patchInfo.patchCrc32);

                            if (recordDao != null) {
                                // The stored record is looked up again by patch URL. An existing
                                // record gets the same fields and is updated; when none exists, a
                                // new one is inserted only for showType 1.
                                DownloadBean downloadBean2 = recordDao.findByUrl(CdnUrlUtils.resolveHttpUrl(info.patchInfo.patchPath));
                                if (downloadBean2 == null) {
                                    if (info.showType == 1) {
                                        recordDao.insertFile(downloadBean);
                                        DyLog.logDebug("GrantGameUpdate", "新增记录 GameUpdateTask>>" + downloadBean);
                                    }
                                } else {
                                    downloadBean2.setFileStatus(4);
                                    downloadBean2.setFilePath(file.getAbsolutePath());
                                    downloadBean2.setFileName(file.getName());
                                    downloadBean2.setFileUrl(CdnUrlUtils.resolveHttpUrl(downloadBean.getFileUrl()));
                                    downloadBean2.setPackageName(info.updateInfo.packageName);
                                    downloadBean2.setVersion(info.updateInfo.versionName);
                                    downloadBean2.setVersionCode(info.updateInfo.versionCode);
                                    downloadBean2.setSoFileMd5(info.patchInfo.patchMd5);
                                    downloadBean2.setFileCrc32(info.patchInfo.patchCrc32);

                                    recordDao.updateFile(downloadBean2);
                                    DyLog.logDebug("GrantGameUpdate", "更新记录0>>" + downloadBean2);
                                }
                            }

                            // Composing runs right away with this bean, whose file path now points
                            // at the downloaded patch.
                            buildNewApk(context, info, downloadBean);
                        } else {
                            discardPatch(file, downloadBean);
                        }
                        // Runs on both the success branch and the CRC-failure branch.
                        notifyNext();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // Errors are only logged; the item has already left the queue, and the
                        // chain moves on.
                        DyLog.logDebug("GrantGameUpdate", "更新包下载onError++++++++++++++++++++++status=" + errorCode + ",error=" + errorMsg);
                        notifyNext();
                    }
                }
        );
    }

    /**
     * Joins the old version's APK name, then _to_, then the new version's name, using the
     * temporary form of the new name when isTempPatch is true. This ties each patch to one old/new
     * version pair.
     */
    private String buildPatchFileName(GameUpdateInfo info, boolean isTempPatch) {
        String newFilePath = FileManager.getApkFileName(info.updateInfo.versionCode, info.updateInfo.versionName, info.showType);
        if (isTempPatch) {
            newFilePath = FileManager.getTempApkFileName(info.updateInfo.versionCode, info.updateInfo.versionName, info.showType);
        }
        String patchPart = FileManager.getApkFileName(info.oldApkInfo.getVersionCode(), info.oldApkInfo.getVersionName(), info.showType);
        return patchPart + "_to_" + newFilePath;
    }

    /**
     * Returns the new APK's path inside the package's APK directory, in its temporary name when
     * isTempPatch is true, or an empty string when the directory is unknown.
     */
    private String buildTargetPath(GameUpdateInfo info, boolean isTempPatch) {
        String newFilePath = FileManager.getApkFileName(info.updateInfo.versionCode, info.updateInfo.versionName, info.showType);
        if (isTempPatch) {
            newFilePath = FileManager.getTempApkFileName(info.updateInfo.versionCode, info.updateInfo.versionName, info.showType);
        }
        String savePath = FileManager.getApkDir(info.updateInfo.packageName);
        if (TextUtils.isEmpty(savePath)) {
            return "";
        }
        return savePath + File.separator + newFilePath;
    }

    /**
     * Applies the patch to the old APK, writing to the temporary target, then verifies the result
     * and renames it to the final name. Depending on showType it then updates records, notifies,
     * installs or clears caches.
     */
    private void buildNewApk(Context context, GameUpdateInfo info, DownloadBean downloadBean) {
        DyLog.logDebug("GrantGameUpdate", "buildNewApk 开始合成");
        DyLog.logDebug("GrantGameUpdate", "GameUpdateInfo=" + JsonHelper.getInstance().toJson(info));
        String newFileTemp = buildTargetPath(info, true);
        String patchFilePath = downloadBean.getFilePath();
        // The output goes to the temporary path, and only a verified result is renamed to the
        // final name.
        boolean comOk = CourgettePatch.applyPatch(info.oldApkInfo.getOldFilePath(), patchFilePath, newFileTemp);
        DyLog.logDebug("GrantGameUpdate", "更新合成，comOk=" + comOk);
        File newFileTemp2 = new File(newFileTemp);
        if (comOk) {
            // The expected MD5 and CRC are the online values, or the org values when showType is
            // 1.
            String targetMd5 = info.fullInfo.onlineMd5;
            String targetCrc32 = info.fullInfo.onlinegCrc32;
            DyLog.logDebug("GrantGameUpdate", "111targetCrc32=" + targetCrc32);
            if (info.showType == 1) {
                targetMd5 = info.fullInfo.orgMd5;
                targetCrc32 = info.fullInfo.orgCrc32;
            }
            DyLog.logDebug("GrantGameUpdate", "222targetCrc32=" + targetCrc32);
            DyLog.logDebug("GrantGameUpdate", "222newFileTemp=" + FileCrc.getFileCrcHex(newFileTemp2));
            // Both the CRC and the MD5 must match. matchesMd5 fails on an empty expected MD5, so
            // such an item always goes to discardPatch.
            if (FileCrc.getFileCrcHex(newFileTemp2).equalsIgnoreCase(targetCrc32)
                    && matchesMd5(newFileTemp2, targetMd5)) {
                DyLog.logDebug("GrantGameUpdate", "更新合成成功，info.showType=" + info.showType);
                File newFile = new File(buildTargetPath(info, false));
                // If the rename fails, the method returns early. The temporary file and the patch
                // stay on disk, and the records are unchanged.
                if (!newFileTemp2.renameTo(newFile)) {
                    return;
                }
                DyLog.logDebug("GrantGameUpdate", "重命名成功" + newFileTemp2 + ">>" + newFile);
                // For showType 1, the new APK is stored as a build record and the patch is
                // deleted. The management flag is set, listeners are told, and the pending update
                // count goes up by one, for example from 2 to 3.
                if (info.showType == 1) {
                    BuildUpNewApk buildUpNewApk = new BuildUpNewApk();
                    buildUpNewApk.setNewApkPath(newFile.getAbsolutePath());
                    buildUpNewApk.setPackageName(info.updateInfo.packageName);
                    saveBuildRecord(context, buildUpNewApk);
                    FileManager.deleteFileSafely(new File(patchFilePath));

                    GamePreferences.getInstance().put("isShowRed_at_Management", true);
                    ListenerRegistry.getInstance().notifyFlag(true);
                    int updateSize = GamePreferences.getInstance().getOrDefault(
                            "isShowRed_at_Management_update", 0);
                    updateSize += 1;
                    GamePreferences.getInstance().put("isShowRed_at_Management_update", updateSize);
                    DyLog.logDebug("GrantGameUpdate", "有游戏更新");
                }

                String onlinefilePath = info.fullInfo.onlinePath;
                if (info.showType == 1) {
                    onlinefilePath = info.fullInfo.orgPath;
                }
                // Two records are moved to the new file: the one for the full-file URL and the one
                // keyed by the old APK path. Either may be absent, and updateRecordAfterBuild
                // ignores that case.
                updateRecordAfterBuild(recordDao.findByUrl(CdnUrlUtils.resolveHttpUrl(onlinefilePath)), info, onlinefilePath, newFile, targetMd5, targetCrc32);
                updateRecordAfterBuild(recordDao.findByUrl(info.oldApkInfo.getOldFilePath()), info, onlinefilePath, newFile, targetMd5, targetCrc32);

                // For showType 2 or 3, the new APK's path is sent in an install broadcast.
                if (info.showType == 2 || info.showType == 3) {
                    MimenoLancher.sendApklInstallBroadcast(context, newFile.getAbsolutePath());
                }

                // For showType 3, the dalvik-cache and lib folders are deleted from the package's
                // directory under the files root, when that directory exists.
                if (info.showType == 3) {
                    File files = new File(ApkStorage.getFilesApklrootDir(context));
                    File fileTemp = new File(files, info.updateInfo.packageName);
                    if (fileTemp.exists()) {
                        File dalvikCache = new File(fileTemp, "dalvik-cache");
                        File libCache = new File(fileTemp, "lib");
                        FileManager.deleteRecursively(dalvikCache);
                        FileManager.deleteRecursively(libCache);
                    }
                }

                // The patch is removed after every compose that verified and renamed.
                FileManager.deleteFileSafely(new File(patchFilePath));
            } else {
                // Verification failed, so the patch file and its download record are deleted; with
                // no record left, processNext downloads it again next time.
                discardPatch(new File(patchFilePath), downloadBean);
                DyLog.logDebug("GrantGameUpdate", "更新合成失败，校验不一致,删除相关数据");
            }
        } else {
            // Patch application failed. Only the partial temporary output is deleted; the patch
            // and its record stay.
            FileManager.deleteFileSafely(newFileTemp2);
        }
    }

    /**
     * Compares case-insensitively. An empty expected value or a null computed hash gives false.
     */
    private boolean matchesMd5(File file, String expectedMd5) {
        if (TextUtils.isEmpty(expectedMd5)) {
            return false;
        }
        String actualMd5 = Md5Utils2.md5File(file);
        return actualMd5 != null && actualMd5.equalsIgnoreCase(expectedMd5);
    }

    /**
     * Returns true both when a matching record already exists and after an insert attempt,
     * whatever insert returned. It returns false only if the DAO throws, and the caller ignores
     * the result.
     */
    private boolean saveBuildRecord(Context context, BuildUpNewApk buildUpNewApk) {
        BuildUpNewApkDao dao = DaoFactory.createBuildUpNewApkDao(context.getApplicationContext());
        try {
            boolean has = dao.exists(buildUpNewApk);
            if (has) {
                DyLog.logDebug("GrantGameUpdate", "数据库已经存在该记录>>" + buildUpNewApk);
                return true;
            }

            boolean insert = dao.insert(buildUpNewApk);
            DyLog.logDebug("GrantGameUpdate", "insert new 记录>>" + buildUpNewApk + ",save>>" + insert);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            DyLog.logDebug("GrantGameUpdate", e.toString());
            return false;
        }
    }

    /**
     * Does nothing for a null record. Otherwise it points the record at the new APK with status 4,
     * the file size, the resolved full-file URL, the new version and the expected hashes, then
     * saves it.
     */
    private void updateRecordAfterBuild(DownloadBean downloadBean, GameUpdateInfo info,
                                        String onlinefilePath, File newFile, String targetMd5, String targetCrc32) {
        if (downloadBean != null) {
            downloadBean.setFileStatus(4);
            downloadBean.setFileName(newFile.getName());
            downloadBean.setFilePath(newFile.getAbsolutePath());
            downloadBean.setFileSize((int) newFile.length());
            downloadBean.setFileUrl(CdnUrlUtils.resolveHttpUrl(onlinefilePath));
            downloadBean.setVersion(info.updateInfo.versionName);
            downloadBean.setVersionCode(info.updateInfo.versionCode);
            downloadBean.setSoFileMd5(targetMd5);
            downloadBean.setFileCrc32(targetCrc32);

            recordDao.updateFile(downloadBean);
            DyLog.logDebug("GrantGameUpdate", "更新记录>>" + downloadBean);
        }
    }

    /**
     * Posts message 0, which the handler turns into one processNext call. This does nothing after
     * release.
     */
    private void notifyNext() {
        if (handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Deletes the file and the DAO record together, so processNext will not find a status-4 record
     * for a file that is gone.
     */
    private void discardPatch(File patchFile, DownloadBean downloadBean) {
        FileManager.deleteFileSafely(patchFile);
        if (recordDao != null) {
            recordDao.deleteFile(downloadBean);
        }
    }

    /**
     * Runs on the constructor's looper and passes the outer context field, not anything from the
     * message, to processNext.
     */
    private class ProcessHandler extends Handler {

        ProcessHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                processNext(context);
            }
        }
    }
}
