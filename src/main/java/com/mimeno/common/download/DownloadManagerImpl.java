/*
 * Download manager backed by a DLManager. initWithContext must come first because most methods use
 * the downloader it stores; init then disables downloading and captures unfinished tasks, and
 * restoreTasks requeues them. preload first tries to copy a local file matching the md5. Only if
 * that fails does it start a normal download, reusing a partly downloaded file when one is found.
 * Queries convert DLInfo records into DownloadTaskInfo.
 */
package com.mimeno.common.download;

import android.content.Context;

import cn.aigestudio.downloader.bizs.DLInfo;
import cn.aigestudio.downloader.bizs.DLManager;

import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManagerImpl implements IDownloadManager {
    private DLManager downloader;
    /**
     * Unfinished tasks captured by init and handed back by restoreTasks; null until init runs.
     */
    private ConcurrentHashMap<String, DLInfo> downloadingTasks;

    DownloadManagerImpl() {
    }

    @Override
    public void initWithContext(Context context) {
        downloader = DLManager.getInstance(context);
    }

    @Override
    public void preload(final String url, final String dir, final String fileName, final String md5, final IDownloadListener downloadListener) {
        // If this url is already being preloaded, preloadAsync returns without calling back, so a
        // duplicate call starts nothing. The callback runs on the preload thread. On success the
        // listener has already had onComplete from PreloadUtils, and no download starts.
        PreloadUtils.preloadAsync(url, dir, fileName, md5, downloadListener, new PreloadUtils.PreloadCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    File notFinishedFile = PreloadUtils.findPreloadFile(md5);
                    // An empty leftover is ignored. A non-empty one is renamed from the preload
                    // folder onto the target path, and dlStart then gets an extra true argument.
                    // If the rename fails, a plain download starts instead.
                    if (notFinishedFile != null && notFinishedFile.length() > 0) {
                        DyLog.logDebug("ProxyPreLoad", "notFinishedFile=" + notFinishedFile);
                        boolean result = notFinishedFile.renameTo(new File(dir, fileName));
                        if (result){
                            downloader.dlStart(url, dir, fileName, true, new DownloadListenerAdapter(downloadListener));
                        }else {
                            downloader.dlStart(url, dir, fileName,  new DownloadListenerAdapter(downloadListener));
                        }
                    }else {
                        downloader.dlStart(url, dir, fileName,  new DownloadListenerAdapter(downloadListener));
                    }
                }
            }
        });
    }

    @Override
    public void pause(String url) {
        downloader.dlStop(url);
    }

    @Override
    public void resume(String url) {
        downloader.dlResume(url);
    }

    @Override
    public void cancel(String url) {
        downloader.dlCancel(url);
    }

    @Override
    public DownloadTaskInfo getTaskInfo(String url) {
        return toTaskInfo(downloader.getDLInfo(url));
    }

    @Override
    public DownloadTaskInfo getCompletedInfo(String url) {
        return toTaskInfo(downloader.getCompletedInfo(url));
    }

    @Override
    public boolean isRunning(String url) {
        return downloader.isRunning(url);
    }

    @Override
    public boolean isDownloaded(String url) {
        return downloader.isDownloaded(url);
    }

    @Override
    public void init() {
        downloader.setDownloadEnabled(false);
        // Downloads stay disabled until restoreTasks re-enables them, and it does so only when
        // this map is non-empty.
        downloadingTasks = downloader.getUnfinishedTasks();
    }

    @Override
    public void restoreTasks() {
        //开始下载上次未完成的
        if (downloadingTasks != null && downloadingTasks.size() > 0) {
            downloader.restoreTasks(downloadingTasks);
            downloader.setDownloadEnabled(true);
        }
    }

    /**
     * Returns null for a null record; e.g. a DLInfo with totalBytes 2048 and currentBytes 512
     * gives total 2048 and downloaded 512.
     */
    private DownloadTaskInfo toTaskInfo(DLInfo task) {
        if (task == null) {
            return null;
        }
        DownloadTaskInfo taskInfo = new DownloadTaskInfo();
        taskInfo.total = task.totalBytes;
        taskInfo.downloaded = task.currentBytes;
        return taskInfo;
    }

    @Override
    public boolean hasRunningTasks() {
        return downloader.hasRunningTasks();
    }

    @Override
    public boolean isWaiting(String url) {
        return downloader.isWaiting(url);
    }

    @Override
    public boolean hasTask(String url) {
        return downloader.getDLInfo(url) != null;
    }

    @Override
    public DownloadTaskInfo findTaskInfo(String url) {
        // The unfinished record wins; the completed one is used only when no unfinished record
        // exists, and null comes back when neither does.
        DownloadTaskInfo info = getTaskInfo(url);
        return info != null ? info : getCompletedInfo(url);
    }

    /** This manager only downloads: it neither unpacks nor checks files, so there is nothing to stop. */
    @Override
    public void cancelUnzip(String url) {
    }

    @Override
    public void cancelVerify(String url) {
    }
}
