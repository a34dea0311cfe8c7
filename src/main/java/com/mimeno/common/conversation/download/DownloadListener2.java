/*
 * Callbacks that DownloadTask calls from the thread running it; onPrepare receives the response
 * content length, which may be -1.
 */
package com.mimeno.common.conversation.download;

import java.io.File;

public interface DownloadListener2 {

    void onStart();
    void onError(int code, String msg);
    void onProgress(long current, long total);
    void onComplete(File file);

    void onPrepare(String dir, String fileName, String url, long total);
}
