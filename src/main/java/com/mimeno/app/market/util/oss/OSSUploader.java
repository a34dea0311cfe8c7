package com.mimeno.app.market.util.oss;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.MediaInfoUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts media files into the object store (an OSS bucket: each object is written with an HTTP PUT
 * of its bytes to the bucket endpoint plus its key) and tells the keys it got, which the publish
 * requests carry: images as "img_url", with their sizes as "img_width" and "img_height" (each
 * joined by commas); a video and its cover as "video_url" and "video_img_url", with the video's
 * "video_length" (seconds) and the cover's "video_img_width" and "video_img_height". Runs on the
 * caller's thread; an empty map means the upload failed or was cancelled.
 */
public abstract class OSSUploader {

    private static String endpoint = "http://oss.host.example/mimeno-media";

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();
    private volatile boolean cancelled;

    public static void setEndpoint(String endpoint) {
        OSSUploader.endpoint = endpoint;
    }

    /** Asked before each file; true stops the upload. */
    protected abstract boolean shouldCancel();

    /** Stops the upload before its next file. */
    public void cancelAll() {
        cancelled = true;
    }

    /**
     * Uploads the files under the app's folder of the store. For a video, the first file is the
     * video and the second its cover. The listener is not told anything yet (callers give none).
     */
    public Map<String, String> upload(Context context, String appId, boolean isVideo, List<String> files, Object listener) {
        Map<String, String> result = new HashMap<>();
        if (files == null || files.isEmpty()) {
            return result;
        }
        List<String> keys = new ArrayList<>();
        for (String path : files) {
            if (cancelled || shouldCancel()) {
                return new HashMap<>();
            }
            String key = put(appId, isVideo && keys.isEmpty() ? "video" : "img", path);
            if (key == null) {
                return new HashMap<>();
            }
            keys.add(key);
        }
        if (isVideo) {
            result.put("video_url", keys.get(0));
            result.put("video_length", String.valueOf(MediaInfoUtils.getVideoDuration(context, files.get(0))));
            if (keys.size() > 1) {
                result.put("video_img_url", keys.get(1));
                Map<String, String> coverSize = MediaInfoUtils.getVideoSizeInfo(files.get(1));
                if (coverSize != null) {
                    result.putAll(coverSize);
                }
            }
        } else {
            result.put("img_url", TextUtils.join(",", keys));
            List<String> widths = new ArrayList<>();
            List<String> heights = new ArrayList<>();
            for (String path : files) {
                Map<String, String> size = MediaInfoUtils.getImageSizeInfo(path);
                widths.add(size == null ? "0" : size.get("img_width"));
                heights.add(size == null ? "0" : size.get("img_height"));
            }
            result.put("img_width", TextUtils.join(",", widths));
            result.put("img_height", TextUtils.join(",", heights));
        }
        return result;
    }

    private String put(String appId, String folder, String path) {
        File file = path == null ? null : new File(path);
        if (file == null || !file.isFile()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = appId + "/" + folder + "/" + UUID.randomUUID().toString().replace("-", "")
                + (dot >= 0 ? name.substring(dot) : "");
        Request request = new Request.Builder()
                .url(endpoint + "/" + key)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        try (Response response = client.newCall(request).execute()) {
            return response.isSuccessful() ? key : null;
        } catch (IOException e) {
            DyLog.logException("OSSUploader", e);
            return null;
        }
    }
}
