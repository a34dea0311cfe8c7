package com.mimeno.common.download;

import android.content.Context;

public interface IDownloadManager {
    void initWithContext(Context context);

    void init();

    void restoreTasks();

    /**
     * 预加载
     *
     * @param url         下载链接
     * @param dir         下载目录
     * @param fileName    文件名
     * @param md5         md5为空时，不从提前下载的文件里面找
     * @param callback    回调
     */
    void preload(final String url, final String dir, final String fileName,final String md5, final IDownloadListener callback);

    void pause(String url);

    void resume(String url);

    void cancel(String url);

    DownloadTaskInfo getTaskInfo(String url);

    DownloadTaskInfo getCompletedInfo(String url);

    boolean isRunning(String url);

    boolean isDownloaded(String url);

    boolean hasRunningTasks();

    /** A download of url was taken up but has not begun: it waits for a free worker. */
    boolean isWaiting(String url);

    /** The manager holds an unfinished download of url (running, waiting or stopped). */
    boolean hasTask(String url);

    /** The progress of the download of url, unfinished or completed; null when there is none. */
    DownloadTaskInfo findTaskInfo(String url);

    /** Stops unpacking what url downloaded. */
    void cancelUnzip(String url);

    /** Stops checking what url downloaded. */
    void cancelVerify(String url);
}
