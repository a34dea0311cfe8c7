package com.mimeno.app.market.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Sizes and lengths of local media files, read without loading them: an image's pixel size from
 * its header, a video's length (whole seconds) from its metadata.
 */
public class MediaInfoUtils {

    /** "img_width" and "img_height" of the image file, or null when it is no readable image. */
    public static Map<String, String> getImageSizeInfo(String path) {
        return readImageSize(path, "img_width", "img_height");
    }

    /**
     * "video_img_width" and "video_img_height" of a video's cover image file, or null when it is
     * no readable image.
     */
    public static Map<String, String> getVideoSizeInfo(String coverPath) {
        return readImageSize(coverPath, "video_img_width", "video_img_height");
    }

    /** The video's length in whole seconds (the metadata gives milliseconds); 0 when unknown. */
    public static int getVideoDuration(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, Uri.fromFile(new File(path)));
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return TextUtils.isEmpty(duration) ? 0 : (int) (Long.parseLong(duration) / 1000);
        } catch (RuntimeException e) {
            DyLog.logException("MediaInfoUtils", e);
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static Map<String, String> readImageSize(String path, String widthKey, String heightKey) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        Map<String, String> size = new HashMap<>();
        size.put(widthKey, String.valueOf(options.outWidth));
        size.put(heightKey, String.valueOf(options.outHeight));
        return size;
    }
}
