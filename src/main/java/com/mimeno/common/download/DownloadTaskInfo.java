/*
 * Download progress in bytes; volatile makes a write on one thread visible to readers on others.
 */
package com.mimeno.common.download;

public class DownloadTaskInfo {
    public volatile int downloaded, total;
}
