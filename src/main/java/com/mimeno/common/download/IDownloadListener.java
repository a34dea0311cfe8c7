/*
 * Download progress and result callbacks, fed by DownloadListenerAdapter from the downloader
 * library and by PreloadUtils from local copies.
 */
package com.mimeno.common.download;

import java.io.File;

public interface IDownloadListener {
    void onStart();

    void onProgress(int finished);

    void onError(int status, String error);

    void onComplete(File path);

    void onStateChange(String key, String url, int state);

    void onPaused(int finished);
}
