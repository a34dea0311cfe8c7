/*
 * Receives a lyric download's outcome: the saved file path, or failure.
 */
package com.mimeno.music.util;

public interface LyricDownloadCallback {
    //默认在主线程回调
    void onDownloadSuccess(String outFileFullPath);
    void onDownloadFailed();
}
