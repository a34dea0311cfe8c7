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
}
