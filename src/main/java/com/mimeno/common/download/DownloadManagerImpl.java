package com.mimeno.common.download;

import android.content.Context;

import cn.aigestudio.downloader.bizs.e;
import cn.aigestudio.downloader.bizs.f;

import com.mimeno.app.market.util.DyLog;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManagerImpl implements IDownloadManager {
    private f downloader;
    private ConcurrentHashMap<String, e> downloadingTasks;

    DownloadManagerImpl() {
    }

    @Override
    public void initWithContext(Context context) {
        downloader = f.a(context);
    }

    @Override
    public void preload(final String url, final String dir, final String fileName, final String md5, final IDownloadListener downloadListener) {
        PreloadUtils.preloadAsync(url, dir, fileName, md5, downloadListener, new PreloadUtils.PreloadCallback() {
            @Override
            public void onResult(boolean success) {
                if (!success) {
                    File notFinishedFile = PreloadUtils.findPreloadFile(md5);
                    if (notFinishedFile != null && notFinishedFile.length() > 0) {
                        DyLog.logDebug("ProxyPreLoad", "notFinishedFile=" + notFinishedFile);
                        boolean result = notFinishedFile.renameTo(new File(dir, fileName));
                        if (result){
                            downloader.a(url, dir, fileName, true, new DownloadListenerAdapter(downloadListener));
                        }else {
                            downloader.a(url, dir, fileName,  new DownloadListenerAdapter(downloadListener));
                        }
                    }else {
                        downloader.a(url, dir, fileName,  new DownloadListenerAdapter(downloadListener));
                    }
                }
            }
        });
    }

    @Override
    public void pause(String url) {
        downloader.a(url);
    }

    @Override
    public void resume(String url) {
        downloader.b(url);
    }

    @Override
    public void cancel(String url) {
        downloader.c(url);
    }

    @Override
    public DownloadTaskInfo getTaskInfo(String url) {
        return toTaskInfo(downloader.g(url));
    }

    @Override
    public DownloadTaskInfo getCompletedInfo(String url) {
        return toTaskInfo(downloader.e(url));
    }

    @Override
    public boolean isRunning(String url) {
        return downloader.f(url);
    }

    @Override
    public boolean isDownloaded(String url) {
        return downloader.d(url);
    }

    @Override
    public void init() {
        downloader.a(false);
        downloadingTasks = downloader.a();
    }

    @Override
    public void restoreTasks() {
        //开始下载上次未完成的
        if (downloadingTasks != null && downloadingTasks.size() > 0) {
            downloader.a(downloadingTasks);
            downloader.a(true);
        }
    }

    private DownloadTaskInfo toTaskInfo(e task) {
        if (task == null) {
            return null;
        }
        DownloadTaskInfo taskInfo = new DownloadTaskInfo();
        taskInfo.total = task.b;
        taskInfo.downloaded = task.a;
        return taskInfo;
    }

    @Override
    public boolean hasRunningTasks() {
        return downloader.b();
    }
}
