/*
 * Mutable download state; DownloadTask uses totalSize and downloadedSize to decide whether to
 * resume, and may reset downloadedSize to zero.
 */
package com.mimeno.common.conversation.download;

public class DownloadInfo {
    public String url;
    public String dir;
    public String fileName;
    public String extra;
    public long totalSize;
    public long downloadedSize;
}
