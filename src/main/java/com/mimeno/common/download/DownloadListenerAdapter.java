/*
 * Lets the downloader library drive an IDownloadListener, mapping each library callback to one
 * listener method: onPrepare to onStart, onStart to onStateChange, onStop to onPaused and onFinish
 * to onComplete. The listener must be non-null because every callback dereferences it.
 */
package com.mimeno.common.download;

import java.io.File;

/**
 * 将下载库的回调转发给 {@link IDownloadListener}
 */
public class DownloadListenerAdapter implements cn.aigestudio.downloader.interfaces.IDListener {
    private IDownloadListener listener;

    public DownloadListenerAdapter(IDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPrepare() {
        listener.onStart();
    }

    @Override
    public void onStart(String key, String url, int state) {
        listener.onStateChange(key, url, state);
    }

    @Override
    public void onProgress(int finished) {
        listener.onProgress(finished);
    }

    @Override
    public void onStop(int finished) {
        listener.onPaused(finished);
    }

    @Override
    public void onFinish(File path) {
        listener.onComplete(path);
    }

    @Override
    public void onError(int status, String error) {
        listener.onError(status, error);
    }
}
