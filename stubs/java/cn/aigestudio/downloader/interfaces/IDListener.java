/*
 * Stand-in for the AigeStudio multi-thread downloader (cn.aigestudio.downloader, not served on
 * Maven Central): the listener of one download, with the callbacks DownloadListenerAdapter
 * forwards.
 */
package cn.aigestudio.downloader.interfaces;

import java.io.File;

public interface IDListener {
    /** The task was taken up and is about to connect. */
    void onPrepare();

    /** Connected: the saved file's name, the URL after redirects, and the length (-1 unknown). */
    void onStart(String fileName, String realUrl, int fileLength);

    /** Bytes written so far. */
    void onProgress(int progress);

    /** Stopped by dlStop or by setDownloadEnabled(false), with the bytes written so far. */
    void onStop(int progress);

    void onFinish(File file);

    void onError(int status, String error);
}
