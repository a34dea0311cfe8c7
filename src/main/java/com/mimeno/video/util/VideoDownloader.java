package com.mimeno.video.util;

import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.Log;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.HttpDownloadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Saves a short video: downloads it into the app's cache, then copies it into the shared Movies
 * folder and has the media scanner add it to the album.
 */
public final class VideoDownloader {

    public interface DownloadCallback extends HttpDownloadUtil.DownloadListener2 {
    }

    private VideoDownloader() {
    }

    public static void download(String url, DownloadCallback callback) {
        Context context = BaseApplication.getAppContext();
        File file = new File(context.getCacheDir(), "video_" + Integer.toHexString(url.hashCode()) + ".mp4");
        new HttpDownloadUtil().download(new HttpDownloadUtil.DownloadInfo(url, file.getPath()), callback);
    }

    public static void saveToAlbum(Activity activity, File file) {
        if (file == null) {
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        dir.mkdirs();
        File target = new File(dir, file.getName());
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("VideoDownloader", "Failed to save video to album: " + target.getPath(), e);
            target.delete();
            return;
        }
        MediaScannerConnection.scanFile(activity, new String[]{target.getPath()}, null, null);
    }
}
