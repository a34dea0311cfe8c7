/*
 * Implements every DownloadListener2 callback with an empty body, for callers that need no
 * notifications or that override only some callbacks.
 */
package com.mimeno.common.conversation.download;

import java.io.File;

public class NoOpDownloadListener implements DownloadListener2 {
    @Override
    public void onStart() {

    }

    @Override
    public void onError(int code, String msg) {

    }

    @Override
    public void onProgress(long current, long total) {

    }

    @Override
    public void onComplete(File file) {

    }

    @Override
    public void onPrepare(String dir, String fileName, String url, long total) {

    }
}
