/*
 * Creates one DownloadManagerImpl on the first getInstance call; JVM class initialization of the
 * holder guarantees it is created exactly once.
 */
package com.mimeno.common.download;

public class DownloadManagerHolder {
    public static IDownloadManager getInstance() {
        return InstanceHolder.instance;
    }

    private static class InstanceHolder {
        private static DownloadManagerImpl instance = new DownloadManagerImpl();
    }
}
