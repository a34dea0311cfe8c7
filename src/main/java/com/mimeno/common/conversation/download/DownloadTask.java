/*
 * Downloads one URL with HttpURLConnection into dir/fileName on whichever thread runs it, resuming
 * from downloadedSize when the server honours a Range request. It calls DownloadListener2 in the
 * order onStart, onPrepare, onProgress for each chunk, then onComplete, or onError when an
 * exception occurs. The stream, the file and the connection are released on every exit.
 */
package com.mimeno.common.conversation.download;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.conversation.task.OperateTaskUtils;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask implements Runnable {

    private static final String LOG_TAG = "a";
    private DownloadListener2 listener;
    private DownloadInfo task;

    public DownloadTask(DownloadInfo downloadInfo, DownloadListener2 downloadListener) {
        listener = downloadListener;
        task = downloadInfo;
    }

    @Override
    public void run() {
        listener.onStart();
        HttpURLConnection connection = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            if (task == null || task.url == null) {
                return;
            }
            DyLog.logVerbose(LOG_TAG, "下载>>准备下载");
            URL url = new URL(task.url);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("GET");
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            // Resumes only when the total is known and nonzero and bytes are still missing: with
            // 400 of 1000 downloaded it sends bytes=400-1000. Otherwise it starts from zero.
            if (task.downloadedSize < task.totalSize && task.totalSize != 0) {// 断点续传
                connection.setRequestProperty("Range", "bytes=" + task.downloadedSize + "-" + task.totalSize);
            } else {
                task.downloadedSize = 0;
            }
            File targetFile = new File(task.dir, task.fileName);
            // Mode rwd writes each chunk's content straight to storage, and opening the file does
            // not truncate it, so earlier bytes survive for a resume.
            raf = new RandomAccessFile(targetFile.getAbsolutePath(), "rwd");
            // A server that ignores Range sends the whole file instead of a 206, so the partial
            // file is truncated and writing restarts at offset 0.
            if (task.downloadedSize > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                task.downloadedSize = 0;
                raf.setLength(0);
            }
            raf.seek(task.downloadedSize);
            is = connection.getInputStream();
            // For a 206 response this is the remaining length rather than the full size, and -1
            // when the server sends none; progress counts only this response's bytes, so the two
            // match.
            long contentTotalLength = connection.getContentLength();
            DyLog.logVerbose(LOG_TAG, "下载>>开始下载>" + task.url + "," + task.downloadedSize + "," + task.extra + "," + task.dir + "," + task.fileName);
            listener.onPrepare(task.dir, task.fileName, task.url, contentTotalLength);
            byte[] buffer = new byte[1024 * 50];
            int length = 0;
            long progress = 0;
            long count = 0;
            // Reads up to 50 KB at a time until end of stream, writes at the current file position
            // and reports the running byte count after each chunk.
            while ((length = is.read(buffer)) != -1) {
                raf.write(buffer, 0, length);
                count += length;
                progress = count;
                // 回调更新下载进度
                listener.onProgress(progress, contentTotalLength);
            }
            DyLog.logVerbose(LOG_TAG, "下载完成");
            listener.onComplete(targetFile);
        } catch (Exception e) {
            DyLog.logVerbose(LOG_TAG, "下载失败>>" + e.getMessage());
            listener.onError(-1, e.getMessage());
            e.printStackTrace();
        } finally {
            OperateTaskUtils.closeAll(is, raf);
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
