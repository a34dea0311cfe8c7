/*
 * Builds a VideoInfoBean for one local video on a background thread. MediaMetadataRetriever
 * supplies the duration and a frame near the one-second mark. That frame is saved as a JPEG under
 * the photo storage path. The result holds the video path, the cover path and the length in
 * seconds. The Context is held weakly so the task does not keep it alive, and any path that yields
 * no thumbnail file returns null.
 */
package com.mimeno.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.common.entity.VideoInfoBean;
import com.mimeno.common.library.camera.internal.utils.MediaUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;

public class VideoThumbnailTask extends AsyncTask<String, Void, VideoInfoBean> {

    private WeakReference<Context> weakReference;

    public VideoThumbnailTask(Context context) {
        this.weakReference = new WeakReference<>(context);
    }

    @Override
    protected VideoInfoBean doInBackground(String... params) {
        // Exactly one path is expected; passing more than one gives null.
        if (params == null || params.length > 1) {
            return null;
        }
        String path = params[0];
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(weakReference.get(), Uri.fromFile(new File(params[0])));
        String videotime = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        // 1,000,000 microseconds is one second; OPTION_CLOSEST_SYNC takes the nearest sync frame,
        // which may fall before or after that time.
        Bitmap bitmap = retriever.getFrameAtTime(1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        try {
            retriever.release();
        } catch (Exception ignored) {
            // Newer SDKs declare an IOException here; there is nothing left to release then.
        }
        String thumbFilePath = null;
        if (bitmap != null) {
            try {
                File thumbFile = MediaUtil.createFile(FileManager.getMarketStoragePath(FileManager.DyMarketStoragePathEnum.photo), "jpg");
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(thumbFile));
                try {
                    // Full JPEG quality 100; the finally block closes the stream even if compress
                    // throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                } finally {
                    bos.close();
                }
                thumbFilePath = thumbFile.getPath();
            } catch (IOException ex) {
                DyLog.logException("saibao", ex);
            }
        }
        // Null when no frame was decoded or saving threw, so a bean is returned only with a cover
        // file.
        if (TextUtils.isEmpty(thumbFilePath)) {
            return null;
        }
        VideoInfoBean bean = new VideoInfoBean();
        bean.videoPath = path;
        bean.coverPath = thumbFilePath;
        // Duration metadata is in milliseconds; for example "65432" becomes 65 seconds, with the
        // remainder dropped. A file without duration metadata gives 0.
        bean.timeLen = TextUtils.isEmpty(videotime) ? 0 : (int) (Long.parseLong(videotime) / 1000);
        return bean;
    }
}
