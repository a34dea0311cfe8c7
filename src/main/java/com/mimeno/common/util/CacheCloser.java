/*
 * Releases OkHttp DiskLruCache editors and snapshots without throwing, so callers can use these
 * helpers in finally blocks. A null argument does nothing, and an abort failure is only printed.
 */
package com.mimeno.common.util;

import java.io.IOException;

import okhttp3.internal.cache.DiskLruCache;

/**
 * 类描述：关闭disklrucache临时文件
 */

public class CacheCloser {
    public static void abortQuietly(DiskLruCache.Editor editor) {
        if (editor != null) {
            try {
                editor.abort();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static void closeQuietly(DiskLruCache.Snapshot snapshot) {
        if (snapshot != null) {
            snapshot.close();
        }
    }
}
