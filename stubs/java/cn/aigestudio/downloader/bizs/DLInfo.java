/*
 * Stand-in for the AigeStudio multi-thread downloader (cn.aigestudio.downloader, not served on
 * Maven Central): one download task, with the byte counts DownloadManagerImpl reads.
 */
package cn.aigestudio.downloader.bizs;

import java.io.File;

import cn.aigestudio.downloader.interfaces.IDListener;

public class DLInfo {
    public volatile int currentBytes;
    public volatile int totalBytes;

    final String baseUrl;
    final String dirPath;
    final String fileName;
    final IDListener listener;
    volatile boolean stopped;

    DLInfo(String baseUrl, String dirPath, String fileName, IDListener listener) {
        this.baseUrl = baseUrl;
        this.dirPath = dirPath;
        this.fileName = fileName;
        this.listener = listener;
    }

    File file() {
        return new File(dirPath, fileName);
    }
}
