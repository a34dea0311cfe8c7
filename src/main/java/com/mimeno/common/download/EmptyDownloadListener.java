/*
 * IDownloadListener whose every callback does nothing, for use where a listener is required but no
 * reporting is wanted.
 */
package com.mimeno.common.download;

import java.io.File;

public class EmptyDownloadListener implements IDownloadListener {
    @Override
    public void onStart() {
    }

    @Override
    public void onProgress(int finished) {
    }

    @Override
    public void onError(int status, String error) {
    }

    @Override
    public void onComplete(File path) {
    }

    @Override
    public void onStateChange(String key, String url, int state) {
    }

    @Override
    public void onPaused(int finished) {
    }
}
