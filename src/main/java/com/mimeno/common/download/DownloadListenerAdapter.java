package com.mimeno.common.download;

import java.io.File;

/**
 * 将下载库的回调转发给 {@link IDownloadListener}
 */
public class DownloadListenerAdapter implements cn.aigestudio.downloader.a.a_2 {
    private IDownloadListener listener;

    public DownloadListenerAdapter(IDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void a() {
        listener.onStart();
    }

    @Override
    public void a(String key, String url, int state) {
        listener.onStateChange(key, url, state);
    }

    @Override
    public void a(int finished) {
        listener.onProgress(finished);
    }

    @Override
    public void b(int finished) {
        listener.onPaused(finished);
    }

    @Override
    public void a(File path) {
        listener.onComplete(path);
    }

    @Override
    public void a(int status, String error) {
        listener.onError(status, error);
    }
}
