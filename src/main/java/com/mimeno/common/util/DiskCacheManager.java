/*
 * Stores objects as JSON strings in an OkHttp DiskLruCache capped at 200 MB, with one value per
 * entry, in a directory chosen from the external or internal app cache. The constructor opens the
 * cache once. put, get and remove turn any key into its String.valueOf form, so two keys with
 * equal strings share one entry. put serializes through JsonUtil and get deserializes with a
 * TypeToken, so the token must describe the stored type. If opening fails, the field stays null
 * and put and get return false or null.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.internal.cache.DiskLruCache;
import okhttp3.internal.io.FileSystem;
import okio.Okio;

/**
 * 本地缓存工具类
 */
public class DiskCacheManager {
    /**
     * 1024 * 1024 * 200 = 209,715,200 bytes, which still fits in int arithmetic before it is
     * widened to long.
     */
    private static final long DSK_CACHE_SIZE = 1024 * 1024 * 200;

    /**
     * Stays null if opening failed; put, get, flush and close check for that case before use.
     */
    private DiskLruCache cache;

    public DiskCacheManager(Context context, String cacheSubDirName) {
        openCache(context, cacheSubDirName,null);
    }

    /**
     * Closes any cache already held before opening a new one, so the field never refers to two
     * open caches. A null file means the directory is resolved from the context. An exception
     * during creation leaves cache null.
     */
    private void openCache(Context context, String cacheSubDirName, File file) {
        try {
            if (cache != null) {
                cache.close();
                cache = null;
            }
            File dir = file;
            if (dir == null) {
                dir = resolveCacheFile(context, cacheSubDirName);
            }
            // App version 1 and one value per entry, so put writes only index 0 and get reads only
            // index 0.
            cache = DiskLruCache.create(FileSystem.SYSTEM, dir, 1, 1, DSK_CACHE_SIZE);
        } catch (Exception e) {
            // Can't cache try to work without it
        }
    }

    private File resolveCacheFile(Context context, String cacheSubDirName) {
        final String cachePath;
        // Uses the external app cache when storage is mounted or not removable and the context
        // returns an external cache dir; otherwise it uses the internal cache. Either way the
        // sub-directory name is appended.
        if ((Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) &&
                context.getExternalCacheDir() != null)

            cachePath = context.getExternalCacheDir().getPath();
        else
            cachePath = context.getCacheDir().getPath();

        return new File(cachePath + File.separator + cacheSubDirName);
    }

    /**
     * Deletes any old entry first, then writes through an Editor and commits. Returns false when
     * the cache is unavailable, when edit gives null because another edit on the key is open, or
     * on IOException, after closing the sink and aborting the edit.
     */
    public <T> boolean put(@NonNull Object key, T data) {
        if (cache == null || cache.isClosed()) {
            return false;
        }
        remove(key);

        DiskLruCache.Editor edit = null;
        okio.BufferedSink bs = null;
        try {
            edit = cache.edit(String.valueOf(key));
            if (edit == null) {
                return false;
            }
            bs = Okio.buffer(edit.newSink(0));
            String dataStr = JsonUtil.toJson(data);
            // Written in the platform default charset, the same one get reads with.
            bs.writeString(dataStr, Charset.defaultCharset());
            bs.flush();
            bs.close();
            edit.commit();
            return true;
        } catch (IOException e) {
            if (bs != null) {
                try {
                    bs.close();
                } catch (IOException ignored) {
                }
            }
            CacheCloser.abortQuietly(edit);
            e.printStackTrace();
        }
        CacheCloser.abortQuietly(edit);
        return false;
    }

    /**
     * Returns null when the cache is unavailable, the key has no entry or reading throws
     * IOException; the finally block closes the snapshot on every path.
     */
    public <T> T get(@NonNull Object key, TypeToken<T> typeToken) {
        if (cache == null || cache.isClosed()) {
            return null;
        }
        DiskLruCache.Snapshot value = null;
        try {
            value = cache.get(String.valueOf(key));
            if (value == null) {
                return null;
            }
            String result = Okio.buffer(value.getSource(0)).readString(Charset.defaultCharset());
            T data = JsonUtil.fromJson(result,typeToken.getType());
            return data;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            CacheCloser.closeQuietly(value);
        }
        return null;
    }

    /**
     * True only when an entry existed and was deleted; an IOException is logged and gives false.
     */
    public boolean remove(@NonNull Object key) {
        try {
            return cache.remove(String.valueOf(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void flush() {
        if (cache != null) {
            try {
                cache.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * False only when no cache was opened or closing throws; an already closed cache still gives
     * true.
     */
    public boolean close() {
        if (cache == null) {
            return false;
        }
        try {
            if (!cache.isClosed()) {
                cache.close();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}
