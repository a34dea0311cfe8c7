/*
 * Lists MP4 videos from external media storage as MediaBeans sorted with LastModifiedComparator.
 * Each row needs a non-empty path, a positive size and an existing file. Its bean is then taken
 * from a static cache keyed by path, or built by reading the duration, the modification time and a
 * cover frame saved once as a JPEG under the videos storage folder. The cache lasts for the
 * process, so later scans reuse beans without reopening files.
 */
package com.mimeno.common.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.mimeno.app.market.photo.bean.MediaBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.cpa.helper.BitmapUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：扫描视频
 */
public final class VideoScanner {
    /**
     * Keyed by file path; this class only adds entries, so each path's bean is built at most once
     * per process.
     */
    private static Map<String, MediaBean> mediaCache = new HashMap<>();

    public static List<MediaBean> scanVideos(Context context) {
        List<MediaBean> mediaList = new ArrayList<>();
        ContentResolver contentResolver = context.getContentResolver();
        // 扫描视频
        String[] videoProjection = new String[]{MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.SIZE};
        final String SELECTION_MIME_TYPES = MediaStore.Video.Media.MIME_TYPE + "=?";
        // Only rows whose MIME type equals video/mp4 are returned.
        String[] MEDIA_MIME_TYPE = new String[]{"video/mp4"};

        Cursor cursor = contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                videoProjection, SELECTION_MIME_TYPES,
                MEDIA_MIME_TYPE, null);
        // An empty result skips the loop, and the cursor is still closed below.
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToFirst();
            do {
                // Each row has its own try, so a failing video is logged and skipped without
                // stopping the scan.
                try {
                    long size = cursor.getLong(cursor
                            .getColumnIndex(MediaStore.Video.Media.SIZE));
                    String path = cursor.getString(cursor
                            .getColumnIndex(MediaStore.Video.Media.DATA));
                    if (!TextUtils.isEmpty(path) && size > 0) {
                        File file = new File(path);
                        if (file.exists()) {
                            MediaBean mb = mediaCache.get(path);
                            if (mb == null) {
                                mb = new MediaBean(path);
                                mb.setSize(size);
                                MediaMetadataRetriever media = new MediaMetadataRetriever();
                                File f = new File(path);
                                mb.setLastModified(f.lastModified());
                                try {
                                media.setDataSource(context, Uri.fromFile(f));// videoPath
                                // 即视频的路径
                                String duration = media
                                        .extractMetadata(9);
                                String name = f.getName();
                                // Example: clip.mp4 whose path hashes to 1a2b gets clip_1a2b.jpg,
                                // so same-named files in different folders get separate covers.
                                name = name.substring(0, name.lastIndexOf('.')) + "_" + Integer.toHexString(path.hashCode()) + ".jpg";
                                File cachePicture = new File(FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.videos), name);
                                // An existing cover file is reused, so the frame is extracted at
                                // most once per cover name, even across process restarts.
                                if (!cachePicture.exists()) {
                                    // The time is 3 seconds in microseconds. A null bitmap writes
                                    // no file, yet the bean still gets the cover path below.
                                    Bitmap bitmap = media.getFrameAtTime(3 * 1000 * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);// 超过视频的长度会返回为空
                                    if (bitmap != null) {
                                        BitmapUtil.saveBitmap(bitmap, 100, cachePicture);
                                    }
                                }
                                mb.setVideoCoverPath(cachePicture.getPath());
                                DyLog.logDebug("saibao", duration);
                                // Example: "125400" ms becomes 125 seconds. A null duration
                                // throws, so the bean is neither cached nor added.
                                int timeInSeconds = (int) (Long.parseLong(duration) / 1000);// 视频多少秒
                                DyLog.logDebug("saibao", String.valueOf(timeInSeconds));
                                mb.setVideoTimeInSec(timeInSeconds);
                                // The bean is cached only after all its metadata succeeded; if
                                // anything throws earlier, the next scan retries that file.
                                mediaCache.put(path, mb);
                                } finally {
                                    // Released in finally, so the retriever frees its resources
                                    // even when extraction fails.
                                    media.release();
                                }
                            }
                            mediaList.add(mb);
                        }
                    }
                } catch (Exception e) {
                    DyLog.logErrorWith("PhotoSelectActivity", "getMediaWithVideoList", e);
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        // Sorting happens after the cursor loop, so cached and newly built beans are ordered
        // together.
        Collections.sort(mediaList, new LastModifiedComparator());
        return mediaList;
    }

}
