/*
 * Prepares one native library for a package: it chooses how to obtain the file from storehouse
 * data, downloads the missing pieces, applies binary patches, and copies the result into the
 * package's library directory. call runs prepareSo and then shuts down this instance's
 * single-thread download executor, so each instance serves one run. buildCombineInfo sets a
 * status: 1 fetches the whole base, 2 applies a solib's patch list in sequence, and 3 applies a
 * resolved chain of storehouse patches. downloadMissing blocks on a wait/notify flag until every
 * download callback has counted down, then combinePatches runs, falling back to a full base
 * download when patching fails. Files are looked up and recorded by md5 through the shared
 * SoStorageClient.
 */
package com.mimeno.common.combineso.engine;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.activity.AppRunFreshActivity;
import com.mimeno.app.market.bean.DownloadBean;
import com.mimeno.app.market.dao.factory.DaoFactory;
import com.mimeno.app.market.entity.BaseSoStorehouse;
import com.mimeno.app.market.entity.BaseSoStorehouseData;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;
import com.mimeno.app.market.jni.CourgettePatch;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.GameLaunchHelper;
import com.mimeno.app.market.util.HttpDownloadUtil;
import com.mimeno.app.market.util.SoDownloadUtil;
import com.mimeno.common.combineso.ApkStorage;
import com.mimeno.common.combineso.data.SOListBean;
import com.mimeno.common.combineso.loader.SoStorageClient;
import com.mimeno.common.combineso.loader.SoStorehouseResolver;
import com.mimeno.common.combineso.zip.ZipHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 针对某一so库的下载，合并等等操作
 */

public class SoCombineTask implements Callable {

    private final Context context;
    private final SOListBean.SOBean soBean;
    private final SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean storehouseData;
    private final SoStorageClient soCache;
    private final ZipHelper zipHelper;
    private final String versionKey;
    private volatile int lastPatchProgress = 0;
    private volatile int lastPreloadProgress;
    /**
     * Reset to false before each download batch and set to true by notifyDownloadDone; it is read
     * and written under this object's monitor in the wait loop.
     */
    private volatile boolean downloadsDone;
    private AppRunFreshActivity.UiHandler listener;
    private int type;
    private int index;
    /**
     * Set from storehouseData at the start of prepareSo and passed to every progress hook.
     */
    private int zipSize;

    /**
     * The finally shuts down the download executor even when prepareSo throws, so the task does
     * not leave its download thread behind.
     */
    @Override
    public Object call() throws Exception {
        try {
            return prepareSo();
        } finally {
            if (executor instanceof ExecutorService) {
                ((ExecutorService) executor).shutdown();
            }
        }
    }

    /**
     * The resolver is built over the same SoStorageClient, so selection, lookups and new records
     * all use one cache.
     */
    public SoCombineTask(Context context, SOListBean.SOBean soBean,
                         SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean data,
                         SoStorageClient soCache, ZipHelper zipHelper, String versionKey) {
        this.versionKey = versionKey;
        this.context = context;
        this.soBean = soBean;
        this.storehouseData = data;
        this.soCache = soCache;
        soInfoLoader = new SoStorehouseResolver(soCache);
        this.zipHelper = zipHelper;
    }

    /**
     * The progress-reporting form; the AtomicInteger comes from the caller, so the byte counts
     * that downloads add to it are visible to whoever holds it.
     */
    public SoCombineTask(AppRunFreshActivity.UiHandler listener, int type, int index, AtomicInteger progress,
                         Context context, SOListBean.SOBean soBean,
                         SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean data,
                         SoStorageClient soCache, ZipHelper zipHelper, String versionKey) {
        this(context, soBean, data, soCache, zipHelper, versionKey);
        this.listener = listener;
        this.type = type;
        this.index = index;
        this.progress = progress;
    }
    HttpDownloadUtil downloader = new HttpDownloadUtil();
    /**
     * Every downloadWithExecutor call in this task receives this single-thread executor; call
     * shuts it down.
     */
    Executor executor = Executors.newSingleThreadExecutor();
    private void onStart(int type, int index, int zipSize) {
    }

    private void onProgress(int zipSize, int process) {
    }

    private void onFinish(int type, int index, int zipSize) {
    }

    private void onError(int type, int index, int zipSize) {
    }
    private SoStorehouseResolver soInfoLoader;

    /**
     * The stages run in this order because each needs the previous one's files: downloads must be
     * on disk before patching, and the result must be in soCache before copyToTargetDir can find
     * it by soBean.md5.
     */
    public Boolean prepareSo() throws Exception {
        this.zipSize = storehouseData.getSoZipSize();
        onStart(type, index, zipSize);
        SoStorehouseResolver.ResolvedCandidate combineInfo = buildCombineInfo();
        // A failed first download aborts with false; unlike a combine failure, it has no fallback.
        if (!downloadMissing(combineInfo)) {
            logMessage("resource  download failed>>" + soBean.toString());
            onError(type, index, zipSize);
            return false;
        }
        boolean combineFailed = !combinePatches(combineInfo);
        if (combineFailed) {
            logMessage("resource combine failed>>" + soBean.toString());
            onError(type, index, zipSize);
        }
        // On a combine failure status is forced to 1, so downloadMissing now fetches the whole
        // base by its md5 instead of patching. Example: in status 2 a patch fails to apply, and
        // the base zip at storehouseData's so path is downloaded into base_so.
        if (combineFailed) {
            logMessage("resource combine failed>>load base directly");
            //合并失败的话，直接下载so库
            combineInfo.status = 1;
            if (!downloadMissing(combineInfo)) {
                return false;
            }
        }
        // This also runs after a successful fallback, so a run can fire onError and still end with
        // onFinish and true.
        if (!copyToTargetDir()) {
            logMessage("resource copy failed>>" + soBean.toString());
            onError(type, index, zipSize);
            return false;
        }
        onFinish(type, index, zipSize);
        return true;
    }

    /**
     * Copies the cached file whose md5 is soBean.md5 into the versioned apk subdirectory under the
     * name that ApkStorage.getFileName derives from soBean.path. resourceType 1 selects
     * subdirectory variant 2, and any other value selects variant 1. Returns false when soCache
     * has no such file.
     */
    private boolean copyToTargetDir() {
        final File apklSubDir = soBean.resourceType == 1 ? ApkStorage.getApklSubDir(context, versionKey, 2) : ApkStorage.getApklSubDir(context, versionKey, 1);
        File soFile = soCache.getSoFile(soBean.md5);

        if (soFile != null && soFile.exists()) {
            String fileName = ApkStorage.getFileName(soBean.path);
            File soByteFile=new File(apklSubDir,fileName);
            boolean isSuccess = FileManager.copyFile(soFile, soByteFile);
            // chmod runs whether or not the copy succeeded; 755 gives the owner write access and
            // everyone read and execute.
            FileManager.chmod(soByteFile.getAbsolutePath(), "755");
            if (!isSuccess) {
                logMessage("copyToDir failed>>" + apklSubDir.getAbsolutePath());
            }
            return isSuccess;
        }
        return false;
    }

    /**
     * Status 1 has nothing to patch and returns true. Any exception, including a lookup that
     * returns null in status 3, yields false, which sends prepareSo to the full-download fallback.
     */
    private boolean combinePatches(SoStorehouseResolver.ResolvedCandidate combineInfo) {
        try {
            List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean> patchsBeanList;
            switch (combineInfo.status) {
                case 2:
                    SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean solibsBean = combineInfo.soBean;
                    SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean solibsBean2 = combineInfo.solib;
                    patchsBeanList = solibsBean2.getPatchsList();

                    // Patches apply in list order and each output becomes the next input: origin A
                    // plus p1 gives a file named by p1's target md5 T1, then T1 plus p2 gives T2.
                    // Each output is recorded with type 1, so later lookups and runs find it by
                    // md5.
                    File baseFile = findSoFile(solibsBean2.getOrigSoMd5());
                    // A missing base or patch file is passed to applyPatch as an empty path.
                    String basePath = baseFile != null ? baseFile.getAbsolutePath() : "";

                    for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean patchsBean : patchsBeanList) {
                        String newBasePath = FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.base_so) + File.separator + patchsBean.getTargetSoMd5();
                        File patchFile = findSoFile(patchsBean.getPatchMd5());
                        String patchPath = patchFile != null ? patchFile.getAbsolutePath() : "";
                        if (CourgettePatch.applyPatch(basePath, patchPath, newBasePath)) {
                            logMessage("3.4.1>>so合并成功");
                            recordSo(newBasePath, patchsBean.getTargetSoMd5(), 1);
                            basePath = newBasePath;
                        } else {
                            logMessage("3.4.1>>so合并失败");
                            //合并失败，直接下载完整的so库
                            File oldNewBaseFile = new File(newBasePath);

                            if (oldNewBaseFile.exists()) {
                                FileManager.deleteFileSafely(oldNewBaseFile);
                            }

                            return false;
                        }
                    }

                    break;
                case 3:
                    // Unlike status 2, each step reads its own origin by getOrigSoMd5 instead of
                    // the previous output. Every origin must therefore already be known to
                    // soCache, either as the downloaded base or as a target recorded by an earlier
                    // step.
                    for (BaseSoStorehouse baseSoBean : combineInfo.chain.storehouses) {
                        String patchPath2 = soCache.getSoFile(baseSoBean.getPatchMd5()).getAbsolutePath();
                        String basePath2 = findSoFile(baseSoBean.getOrigSoMd5()).getAbsolutePath();
                        String newBasePath2 = FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.base_so) + File.separator + baseSoBean.getTargetSoMd5();
                        if (CourgettePatch.applyPatch(basePath2, patchPath2, newBasePath2)) {
                            logMessage("3.4.2>>so合并成功");
                            recordSo(newBasePath2, baseSoBean.getTargetSoMd5(), 1);
                        } else {
                            logMessage("3.4.2>>so合并失败");
                            // The failed step's output is removed before returning false, as in
                            // status 2.
                            new File(newBasePath2).delete();
                            //合并失败，直接下载完整的so库
                            return false;
                        }
                    }
                    break;
                default:
                    break;
            }
            return true;
        } catch (Exception e) {
            logMessage("3>>so合并失败");
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Collects what is absent, starts every download, then blocks the calling thread until each
     * one has reported. unCompressedCount starts at the item total and drops by one for each
     * success, failure or skipped item; zero wakes the waiter. compressedCount counts only
     * verified, extracted files, so success needs it to equal the total. Example: one base and two
     * patches give patchSize 3, and if one patch's CRC mismatches, compressedCount ends at 2 and
     * false is returned. When nothing is missing it returns true without downloading.
     */
    private boolean downloadMissing(SoStorehouseResolver.ResolvedCandidate combineInfo) {

        List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> needBaseList = new ArrayList<>();
        List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean> needSoBeanList = new ArrayList<>();
        List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean> patchsBeanList = new ArrayList<>();
        List<BaseSoStorehouseData> needBaseBeanList2 = new ArrayList<>();
        List<BaseSoStorehouse> patchBeanList = new ArrayList<>();

        collectMissing(combineInfo, needBaseList, needSoBeanList, patchsBeanList, needBaseBeanList2, patchBeanList);

        int patchSize = needBaseList.size() + needSoBeanList.size() + patchsBeanList.size() + needBaseBeanList2.size() + patchBeanList.size();

        if (patchSize > 0) {
            // Reset before any download starts, so a flag left true by an earlier batch, such as
            // the one before the fallback call, cannot release the wait at once.
            downloadsDone = false;
            AtomicInteger unCompressedCount = new AtomicInteger(patchSize);
            AtomicInteger compressedCount = new AtomicInteger();
            for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean downSoBean : needBaseList) {
                downloadSo(
                        false,
                        unCompressedCount,
                        compressedCount,
                        downSoBean.getSoPath(),
                        downSoBean.getSoMd5(),
                        downSoBean.getSoCrc32(),
                        FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.base_so));

            }
            for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean downSoBean : needSoBeanList) {
                downloadSo(
                        false,
                        unCompressedCount,
                        compressedCount,
                        downSoBean.getOrigPath(),
                        downSoBean.getOrigSoMd5(),
                        downSoBean.getOrigCrc32(),
                        FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.base_so));
            }
            for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean patchsBean : patchsBeanList) {
                //资源的差异
                downloadSo(
                        true,
                        unCompressedCount,
                        compressedCount,
                        patchsBean.getPatchPath(),
                        patchsBean.getPatchMd5(),
                        patchsBean.getPatchCrc32(),
                        FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.patch_so));
            }

            // Status 3 items reuse a DownloadBean already stored for the same URL, so its saved
            // state is updated; otherwise a new bean is built from the storehouse record.
            List<DownloadBean> preloadList = new ArrayList<>();
            for (BaseSoStorehouseData baseSoBean : needBaseBeanList2) {
                DownloadBean item = soCache.getBaseRepository().findByUrl(baseSoBean.getBaseSoPath());
                if (item == null) {
                    item = SoDownloadUtil.createBaseDownloadBean(baseSoBean);
                }
                preloadList.add(item);
            }
            for (BaseSoStorehouse baseSoBean : patchBeanList) {
                DownloadBean item = soCache.getBaseRepository().findByUrl(baseSoBean.getPatchPath());
                if (item == null) {
                    item = SoDownloadUtil.createPatchDownloadBean(baseSoBean);
                }
                preloadList.add(item);
            }
            downloadPreload(unCompressedCount, compressedCount, preloadList);
            logMessage("暂停>下载所有的so库");
            // Returns once the last callback has counted down. An interrupt ends the wait early
            // and restores the interrupt status, and the count check below then decides the
            // result.
            waitForDownloads();

            if (compressedCount.get() != patchSize) {
                logMessage("3.3>>so文件下载或解压失败");
                return false;
            }
        }
        return true;
    }

    private void waitForDownloads() {
        synchronized (this) {
            try {
                // The loop guards against spurious wakeups; wait releases this monitor so a
                // download thread can enter notifyDownloadDone.
                while (!downloadsDone) {
                    wait();
                }
            } catch (InterruptedException ignored) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void notifyDownloadDone() {
        synchronized (this) {
            // The flag is set under the same monitor as the wait loop, so a notify that arrives
            // before the waiter reaches wait() is not lost.
            downloadsDone = true;
            notifyAll();
        }
    }

    /**
     * Fills only the lists for the current status, adding an item only when soCache has no file
     * for its md5. Status 1 checks the whole base, status 2 the origin file and each patch, and
     * status 3 the chain's base and each patch. Any other status adds nothing.
     */
    private void collectMissing(SoStorehouseResolver.ResolvedCandidate combineInfo,
                                List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean> needBaseList,
                                List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean> needSoBeanList,
                                List<SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean> patchsBeanList,
                                List<BaseSoStorehouseData> needBaseBeanList2,
                                List<BaseSoStorehouse> patchBeanList

    ) {
        switch (combineInfo.status) {
            case 1:
                SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean storeBean = combineInfo.soBean;
                if (findSoFile(storeBean.getSoMd5()) == null) {
                    needBaseList.add(storeBean);
                }
                break;
            case 2:
                SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean solibsBean = combineInfo.solib;
                if (findSoFile(solibsBean.getOrigSoMd5()) == null) {
                    needSoBeanList.add(solibsBean);
                }

                for (SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean.PatchsBean patchsBean2 : solibsBean.getPatchsList()) {
                    if (findSoFile(patchsBean2.getPatchMd5()) == null) {
                        patchsBeanList.add(patchsBean2);
                    }
                }

                break;
            case 3:

                SoStorehouseResolver.ResolvedChain baseChain = combineInfo.chain;
                BaseSoStorehouseData baseDownData = baseChain.baseData;
                List<BaseSoStorehouse> patches = baseChain.storehouses;
                if (findSoFile(baseDownData.getBaseSoMd5()) == null) {
                    needBaseBeanList2.add(baseDownData);
                }
                for (BaseSoStorehouse patch : patches) {
                    if (findSoFile(patch.getPatchMd5()) == null) {
                        patchBeanList.add(patch);
                    }
                }
                break;
            default:
                break;
        }
    }

    public void logMessage(String message) {
        DyLog.logVerbose("CombineTask", message);
    }

    /**
     * Set only by the progress-reporting constructor; every download's progress callback adds its
     * byte deltas here.
     */
    private AtomicInteger progress;

    /**
     * Downloads status 3 items into the preload directory after rewriting each URL with
     * GameLaunchHelper.toAltCacheUrl. An empty preload path skips the item but still counts it
     * down so the wait can finish; the skipped item is never counted as extracted, so the batch
     * fails.
     */
    private void downloadPreload(AtomicInteger unCompressedCount, AtomicInteger compressedCount, List<DownloadBean> preloadPatchList) {
        for (final DownloadBean preItem : preloadPatchList) {
            String fileUrl = GameLaunchHelper.toAltCacheUrl(preItem.getFileUrl());
            String fileName = SoDownloadUtil.getFileNameFromUrl(fileUrl);
            String downloadPath = FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.preload);
            if (TextUtils.isEmpty(downloadPath)) {
                if (unCompressedCount.decrementAndGet() == 0) {
                    notifyDownloadDone();
                }
                continue;
            }
            final String destPath = new File(downloadPath, fileName).getAbsolutePath();

            HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(fileUrl, destPath);
            HttpDownloadUtil.DownloadListener2 downloadListener = new HttpDownloadUtil.DownloadListener2() {
                private long lastProgress;

                // The listener reports cumulative bytes, so only the difference from the previous
                // report is added. Example: reports of 100 and then 250 add 100 and then 150.
                @Override
                public void onProgress(long total, long progress) {
                    long incrementNum = progress - lastProgress;
                    SoCombineTask.this.progress.addAndGet((int) incrementNum);
                    lastProgress = progress;
                    SoCombineTask.this.onProgress(zipSize, SoCombineTask.this.progress.get());
                }

                @Override
                public void onSuccess(File file) {
                    logMessage("下载成功++++++" + file.getPath() + "++++++++++++++++++++++");
                    // The download record is saved with status 4 before extraction (status 5 on
                    // failure), so the stored state reflects the transfer even if the md5 check
                    // below fails.
                    preItem.setFileStatus(4);
                    preItem.setFilePath(file.getPath());
                    preItem.setFileName(file.getName());
                    DaoFactory.createDownloadDao(BaseApplication.getInstance()).saveOrUpdate(preItem);
                    // File type 1 extracts into base_so; any other type extracts into patch_so.
                    String filePath = preItem.getFileType() == 1 ?
                            FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.base_so) :
                            FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.patch_so);
                    File unZipPatchFile = new File(zipHelper.unZipFirstEntry(file.getAbsolutePath(), filePath));
                    if (unZipPatchFile.exists()) {
                        // Verified by the md5 of the extracted file rather than a zip CRC; a null
                        // from fileMd5 or a missing expected value fails the check, and the bad
                        // file is deleted.
                        String expectedMd5 = preItem.getSoFileMd5();
                        String actualMd5 = fileMd5(unZipPatchFile);
                        if (expectedMd5 != null && expectedMd5.equalsIgnoreCase(actualMd5)) {
                            compressedCount.incrementAndGet();
                            String newBasePath = unZipPatchFile.getAbsolutePath();
                            recordSo(newBasePath, expectedMd5, preItem.getFileType());
                        } else {
                            logMessage("md5校验失败>>" + unZipPatchFile.getAbsolutePath());
                            FileManager.deleteFileSafely(unZipPatchFile);
                        }
                    }
                    countDown();
                }

                @Override
                public void onFailure(Throwable e, String message) {
                    logMessage("下载失败+++++++" + message + "++++++++++++++++++++++");
                    preItem.setFileStatus(5);
                    DaoFactory.createDownloadDao(BaseApplication.getInstance()).saveOrUpdate(preItem);
                    countDown();
                }

                // Called on every outcome, so the counter reaches zero exactly when the last of
                // this batch's items has finished.
                private void countDown() {
                    if (unCompressedCount.decrementAndGet() == 0) {
                        notifyDownloadDone();
                    }
                }
            };
            downloader.downloadWithExecutor(downloadInfo, downloadListener, executor);
        }
    }

    /**
     * Downloads one zip into filePath under a name taken from the URL. On success it extracts the
     * first entry there only when that entry's CRC32 equals crc32, records the extracted file
     * under sourceFileMd5 with type 2 for patches or 1 for bases, and then deletes the zip. A CRC
     * mismatch skips extraction and counts down without counting as extracted.
     */
    private void downloadSo(boolean isPatchSo, AtomicInteger unCompressedCount, AtomicInteger compressedCount, String oldBasePath, String sourceFileMd5, long crc32, String filePath) {
        String fileName = SoDownloadUtil.getFileNameFromUrl(oldBasePath);
        final String destPath = new File("" + filePath, fileName).getAbsolutePath();

        HttpDownloadUtil.DownloadInfo downloadInfo = new HttpDownloadUtil.DownloadInfo(GameLaunchHelper.toAltCacheUrl(oldBasePath), destPath);

        HttpDownloadUtil.DownloadListener2 downloadListener = new HttpDownloadUtil.DownloadListener2() {
            private long lastProgress;

            @Override
            public void onProgress(long total, long progress) {
                // Same delta scheme as in downloadPreload: the previous cumulative value is
                // subtracted before the shared counter is updated.
                long incrementNum = progress - lastProgress;
                lastProgress = progress;
                SoCombineTask.this.progress.addAndGet((int) incrementNum);
                SoCombineTask.this.onProgress(zipSize, SoCombineTask.this.progress.get());
            }

            @Override
            public void onSuccess(File file) {
                logMessage("3.2>>补丁基础库>>onFinish>>" + file.getAbsolutePath());
                if (crc32 == zipHelper.getFirstEntryCrc(file.getAbsolutePath())) {
                    File unZipPatchFile = new File(zipHelper.unZipFirstEntry(file.getAbsolutePath(), filePath));
                    if (unZipPatchFile.exists()) {
                        compressedCount.incrementAndGet();
                        String newBasePath = unZipPatchFile.getAbsolutePath();
                        logMessage("3.2>>补丁基础库>>onFinish>>" + file.getAbsolutePath() + "解压成功>>" + newBasePath);
                        //需要插入数据库
                        recordSo(newBasePath, sourceFileMd5, isPatchSo ? 2 : 1);
                        if (!file.delete()) {
                            logMessage("3.2>>补丁基础库" + file.getAbsolutePath() + "解压成功但删除下载文件失败");
                        }
                    } else {
                        logMessage("3.2>>补丁基础库" + file.getAbsolutePath() + "解压失败");
                    }
                }
                countDown();
            }

            @Override
            public void onFailure(Throwable e, String message) {
                logMessage("3.2>>补丁基础库>>onError>>" + "so库下载失败，" + message + "," + oldBasePath);
                countDown();
            }

            private void countDown() {
                if (unCompressedCount.decrementAndGet() == 0) {
                    notifyDownloadDone();
                }
            }
        };
        downloader.downloadWithExecutor(downloadInfo, downloadListener, executor);
    }

    /**
     * Streams the file in 8192-byte blocks and returns the digest as 32 lowercase hex characters;
     * any I/O or digest error returns null.
     */
    private static String fileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Registers a produced file with soCache so that later findSoFile calls for this md5 return
     * it.
     */
    private void recordSo(String newBasePath, String sourceFileMd5, int fileType) {
        soCache.insertRecord(newBasePath, sourceFileMd5, fileType);
    }

    /**
     * Every caller passes an md5 value; a null result is how collectMissing decides that an item
     * must be downloaded.
     */
    private File findSoFile(String baseSoPath) {
        return soCache.getSoFile(baseSoPath);
    }

    //3, 判断so库的组合模式
    private SoStorehouseResolver.ResolvedCandidate buildCombineInfo() {
        // Status starts at 2 when selectSolib finds a solib, otherwise 1. A resolvable chain
        // changes it to 3 only when its pending size is below the size selectSolib left in
        // sizeHolder. Example: a solib total of 5000000 and a chain of 3000000 give status 3,
        // while a chain of 6000000 leaves status 2. All three sources are stored, so the status 1
        // fallback can still reach storehouseData.
        SoStorehouseResolver.ResolvedCandidate combineInfo = new SoStorehouseResolver.ResolvedCandidate();
        SoStorehouseResolver.SizeHolder sizeHolder = new SoStorehouseResolver.SizeHolder();
        SoAllInfoResponseProtobuf.SoAllInfoResponsePb.SoStorehouseDataBean.SolibsBean solibsBean = soInfoLoader.selectSolib(storehouseData, sizeHolder);
        SoStorehouseResolver.ResolvedChain chain = soInfoLoader.resolveChain(storehouseData);
        combineInfo.soBean = storehouseData;
        combineInfo.solib = solibsBean;
        combineInfo.chain = chain;
        combineInfo.status = solibsBean != null ? 2 : 1;
        if (chain != null) {
            long tempSize = soInfoLoader.calcPendingSize(chain);
            boolean preferDirectBase = tempSize >= sizeHolder.size;
            if (!preferDirectBase) {
                combineInfo.status = 3;
            }
        }
        return combineInfo;
    }

}
