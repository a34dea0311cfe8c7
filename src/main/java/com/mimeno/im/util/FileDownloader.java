/*
 * Downloads a URL over HttpURLConnection into a file, and can place the result under its own name
 * in a directory. downloadToDir writes to a .tmp file first, copies it to the final name only
 * after the download succeeds, and then deletes the temporary file. The shared downloadingUrls
 * list, guarded by the singleton's monitor, makes a second concurrent download of the same URL
 * return false at once instead of writing the same file twice.
 */
package com.mimeno.im.util;

import android.text.TextUtils;

import com.mimeno.app.market.util.AppLog;
import com.mimeno.app.market.util.FileAppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FileDownloader {
    private List<String> downloadingUrls = new ArrayList<>();

    private FileDownloader() { }

    private static class InstanceHolder {
        private static final FileDownloader instance = new FileDownloader();
    }

    public static FileDownloader getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Returns null for an empty URL, a failed download or a failed copy; otherwise returns the
     * final file in targetDir.
     */
    public File downloadToDir(String fileUrl, String targetDir) {
        if (TextUtils.isEmpty(fileUrl)) return null;

        // 获取文件名
        String fileName = getFileName(fileUrl);
        // 临时文件即本地文件
        File localFile = new File(targetDir, fileName + ".tmp");
        if (!download(fileUrl, localFile)) {
            return null;
        }

        // 复制文件至目标目录
        File distFile = new File(targetDir, fileName);
        if (FileAppUtil.copyFile(localFile, distFile)) {
            localFile.delete();

            return distFile;
        }

        return null;
    }

    /**
     * 下载文件至localFile
     */
    public boolean download(String fileUrl, File localFile) {
        if (downloadingUrls != null) {
            synchronized (this) {
                // This early return comes before the try block, so the finally clause does not
                // remove the URL that the first caller is still downloading.
                if (downloadingUrls.contains(fileUrl)) return false;

                downloadingUrls.add(fileUrl);
            }
        }

        InputStream in = null;
        FileOutputStream fos = null;
        HttpURLConnection connect = null;
        try {
            URL url = new URL(fileUrl);
            connect = (HttpURLConnection) url.openConnection();

            connect.connect();

            // expect HTTP 200 OK, so we don't mistakenly save error report
            // instead of the file
            if (connect.getResponseCode() != HttpURLConnection.HTTP_OK) {
                AppLog.logWarn("SimpleDownloader::download", "Server returned HTTP " +
                        connect.getResponseCode() + " " + connect.getResponseMessage());
                return false;
            }

            in = connect.getInputStream();
            fos = new FileOutputStream(localFile);
            byte[] buffer = new byte[4096];
            int length = -1;
            // Copies the body in 4096-byte chunks until read returns -1; an empty body still
            // yields an empty file and true.
            while ((length = in.read(buffer)) != -1) {
                fos.write(buffer, 0, length);
            }

            return true;
        } catch (Exception ex) {
            AppLog.logException("SimpleDownloader::download", ex);
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ex) {
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException ex) {
                }
            }

            if (connect != null) {
                connect.disconnect();
            }

            // Removing the URL in finally lets the same URL be downloaded again after success,
            // failure or exception.
            if (downloadingUrls != null) {
                synchronized (this) {
                    downloadingUrls.remove(fileUrl);
                }
            }
        }
    }

    private String getFileName(String fileUrl) {
        // Everything after the last '/' becomes the name, including any query string; a URL ending
        // in '/' gets a random UUID name ending in .tmp, so the temporary file in downloadToDir
        // then ends in .tmp.tmp.
        String fileName = fileUrl.substring(fileUrl.lastIndexOf('/') + 1);
        return TextUtils.isEmpty(fileName) ? (UUID.randomUUID() + ".tmp") : fileName;
    }
}
