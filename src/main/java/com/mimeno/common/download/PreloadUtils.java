/*
 * Fills a download from a local copy instead of the network; the copy sits under
 * OBB/.publicData/Download/ on external storage, named by its md5. A copy is used only when its
 * computed md5 matches. It is written to "<target>.preload" and renamed, so the final path appears
 * only once complete. preloadFromTask does this synchronously; preloadAsync does it on a new
 * thread, reports progress and signals success to a callback, with a shared url list preventing
 * concurrent duplicates. findPreloadFile finds leftover partial copies anywhere under that folder.
 */
package com.mimeno.common.download;

import android.os.Environment;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileAppUtil;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.app.market.util.HttpDownloadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PreloadUtils {
    /**
     * Urls with a preload in flight, guarded by synchronizing on the list itself. A url is added
     * before its thread starts and removed after its callback returns.
     */
    private static List<String> preloadingUrls = new ArrayList<>();

    public static File preloadFromTask(HttpDownloadUtil.DownloadInfo downloadInfo) {
        if (downloadInfo == null) {
            return null;
        }
        final String md5 = downloadInfo.getMd5();
        final String url = downloadInfo.getUrl();
        final String destSavePath = downloadInfo.getPath();
        DyLog.logVerbose("ProxyPreLoad", "Single>md5>>" + md5 + ",url=>" + url + ",destSavePath=>" + destSavePath);
        // Without an md5 there is no local file to look up, and without a destination there is
        // nowhere to copy, so either one missing returns null.
        if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(destSavePath)) {
            return null;
        }

        File localFile = PreloadUtils.getPreloadFile(md5);
        if (localFile == null || !localFile.exists()) {
            return null;
        }
        // A file whose contents don't hash to md5, such as a half-written copy, is rejected and
        // left in place.
        String fileMd5 = FileManager.getFileMd5ByPath(localFile.getAbsolutePath());
        if (!md5.equals(fileMd5)) {
            return null;
        }

        File saveDir = localFile.getParentFile();
        if (saveDir == null) {
            return null;
        }
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            return null;
        }
        // Only a complete copy is renamed, so an interrupted copy never sits at destSavePath.
        File telPart = new File(destSavePath + ".preload");// 文件保存位置
        // 将预带的文件复制到下载目录下，重命名为telPart，防止中断后下载不了
        if (FileAppUtil.copyFile(localFile, telPart)) {
            File renameFile = new File(destSavePath);
            if (telPart.renameTo(renameFile)) {
                DyLog.logVerbose("ProxyPreLoad", "Single>md5>>" + md5 + ",success");
                return renameFile;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    public static void preloadAsync(final String url, final String dir, final String fileName,
                                    final String md5, final IDownloadListener downloadListener, final PreloadCallback callback) {
        // The check and the add happen under one lock, so two threads with the same url cannot
        // both proceed; the one that loses returns without ever calling callback.
        synchronized (preloadingUrls) {
            if (preloadingUrls.contains(url)) {
                // 正在预加载的文件不要重复预加载
                return;
            }
            preloadingUrls.add(url);
        }
        DyLog.logVerbose("ProxyPreLoad", "Multi>md5>>" + md5 + ",url=>" + url + ",savePath=>" + new File(dir, fileName).getAbsolutePath());
        new Thread() {
            @Override
            public void run() {
                // Wraps callback so the url is released after it returns, on each return path
                // below; while callback runs, the url still counts as in flight.
                PreloadCallback finalCallback = new PreloadCallback() {
                    @Override
                    public void onResult(boolean success) {
                        callback.onResult(success);
                        synchronized (preloadingUrls) {
                            preloadingUrls.remove(url);
                        }
                    }
                };

                // Any empty argument fails at once, and DownloadManagerImpl then falls back to a
                // network download.
                if (TextUtils.isEmpty(md5) || TextUtils.isEmpty(dir) || TextUtils.isEmpty(fileName)) {
                    finalCallback.onResult(false);
                    return;
                }

                File localFile = PreloadUtils.getPreloadFile(md5); // 本地文件
                // Null here means external storage is not mounted.
                if (localFile == null || !localFile.exists()) {
                    finalCallback.onResult(false);
                    return;
                }

                String fileMd5 = FileManager.getFileMd5ByPath(localFile.getAbsolutePath());
                if (!md5.equals(fileMd5)) {
                    finalCallback.onResult(false);
                    return;
                }

                File saveDir = new File(dir);
                // mkdirs can fail without throwing, so existence is checked again.
                if (!saveDir.exists()) {
                    saveDir.mkdirs();
                }
                if (!saveDir.exists()) {
                    finalCallback.onResult(false);
                    return;
                }
                File telPart = new File(dir, fileName + ".preload");// 文件保存位置
                // 将预带的文件复制到下载目录下，重命名为telPart，防止中断后下载不了
                if (!copyWithProgress(localFile, telPart, downloadListener)) {
                    finalCallback.onResult(false);
                    return;
                }
                boolean result = false;
                File renameFile = new File(dir, fileName);
                // onComplete is sent only after the rename, so the listener gets the final path. A
                // failed rename leaves the .preload file in dir.
                if (telPart.renameTo(renameFile)) {
                    if (downloadListener != null) {
                        downloadListener.onComplete(renameFile);
                        DyLog.logVerbose("ProxyPreLoad", "Multi>md5>>" + md5 + ",success");
                    }
                    result = true;
                } else {
                    result = false;
                }
                finalCallback.onResult(result);
            }
        }.start();
    }

    interface PreloadCallback {
        void onResult(boolean success);
    }

    /**
     * Maps an md5 to a fixed path and creates the parent folder as a side effect; returns null
     * when external storage isn't mounted. The file itself may not exist.
     */
    public static File getPreloadFile(String md5) {
        File ibg = null;
        if (PreloadUtils.isExternalStorageMounted()) {
            ibg = new File(Environment.getExternalStorageDirectory(), "OBB/.publicData/Download/" + md5);
            ibg.getParentFile().mkdirs();
        }
        return ibg;
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Copies in 128 KiB chunks, flushing each one, and reports the running byte count at most once
     * per 300 ms. For example, a 1 MiB file read in eight chunks within 300 ms produces only the
     * final onProgress(1048576). On any exception the partial destination is deleted and false is
     * returned; both streams are closed either way.
     */
    public static boolean copyWithProgress(File srcFile, File desFile, IDownloadListener downloadListener) {
        FileInputStream srcInput = null;
        FileOutputStream dstFos = null;
        try {
            srcInput = new FileInputStream(srcFile);
            dstFos = new FileOutputStream(desFile);
            byte bt[] = new byte[128 * 1024];
            int c;
            long lastTime = System.currentTimeMillis();
            long currentTime = 0;
            int finished = 0;
            while ((c = srcInput.read(bt)) != -1) {
                dstFos.write(bt, 0, c);
                dstFos.flush();
                finished += c;
                currentTime = System.currentTimeMillis();
                if (currentTime - lastTime > 300) {
                    DyLog.logVerbose("ProxyPreLoad", "Multi>progress>>" + finished);
                    if (downloadListener != null) {
                        downloadListener.onProgress(finished);
                    }
                    lastTime = currentTime;
                }
            }
            // This final report makes sure the full count reaches the listener even when the last
            // chunk came within 300 ms of the previous report.
            if (downloadListener != null) {
                downloadListener.onProgress(finished);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (desFile != null) {
                desFile.delete();
            }
            return false;
        } finally {
            FileManager.closeQuietly(dstFos, srcInput);
        }
        return true;
    }

    /**
     * Gathers every file named md5 anywhere under the folder and returns the largest. Returns null
     * when storage is unmounted, the folder is missing or nothing matches.
     */
    public static File findPreloadFile(String md5){
        File notFinishFile = null;
        if (PreloadUtils.isExternalStorageMounted()) {
            File baseFile = new File(Environment.getExternalStorageDirectory(), "OBB/.publicData/Download/");
            if (!baseFile.exists()){
                return notFinishFile;
            }
            List<File> files = new ArrayList<>();
            collectFilesByName(baseFile, files,md5);
            if (files.size() > 0){
                File maxFile = files.get(0);
                // 保留最大的文件，删除较小的
                for (File file : files) {
                    // A file is deleted only when it was the largest so far and a larger one
                    // appears; files smaller than the current largest stay. For sizes 5, 3, 9 in
                    // list order, 9 deletes 5, leaving 3 and 9 on disk and returning 9. On a tie
                    // the earlier file is kept.
                    if (file.length() > maxFile.length()){
                        FileAppUtil.deleteFile(maxFile.getAbsolutePath());
                        maxFile = file;
                    }
                }
                notFinishFile = maxFile;
            }
        }
        return notFinishFile;
    }

    /**
     * Depth-first walk that adds every regular file whose name equals name exactly. A missing
     * path, or a directory that is empty or can't be listed, adds nothing.
     */
    private static void collectFilesByName(File file, List<File> fileList,String name) {
        if (file == null || !file.exists()) {
            return;
        }

        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        for (File child : files) {
            if (child.isDirectory()) {
                collectFilesByName(child, fileList,name);
            } else {
                if (child.getName().equals(name)){
                    fileList.add(child);
                }
            }
        }
    }
}
