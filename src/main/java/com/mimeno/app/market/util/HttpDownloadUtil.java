/*
 * Downloads one file over HTTP GET to a local path in a background AsyncTask and reports progress
 * and the result to a DownloadListener2 on the main thread. download and downloadWithExecutor
 * differ only in the executor they use. DownloadTask first asks PreloadUtils for a copy that is
 * already available. Otherwise it streams the response into the target file and, when an MD5 is
 * given, checks it and deletes the file if it does not match. Every failure path returns null from
 * the background work, and the listener then receives onFailure.
 */
package com.mimeno.app.market.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.mimeno.common.download.PreloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 *
 * HTTP下载工具类
 *
 */
public class HttpDownloadUtil {

    /**
     * 请求文件下载
     */
    public void download(DownloadInfo info,DownloadListener2 listener) {
        // THREAD_POOL_EXECUTOR lets several downloads run at once instead of queueing on
        // AsyncTask's default serial executor.
        new DownloadTask(listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, info);
    }

    public void downloadWithExecutor(DownloadInfo info, DownloadListener2 listener, Executor executor) {
        new DownloadTask(listener).executeOnExecutor(executor, info);
    }

    /**
     * 下载文件bean
     */
    public static class DownloadInfo{
        private String url;
        /**
         * Target file path; the download writes its bytes to this file.
         */
        private String path;
        /**
         * Expected MD5 as a hex string, compared ignoring case; null or empty skips the check,
         * which is always the case with the two-argument constructor.
         */
        private String md5;

        public DownloadInfo(String url, String path,String md5) {
            this.url = url;
            this.path = path;
            this.md5 = md5;
        }

        public DownloadInfo(String url, String path) {
            this.url = url;
            this.path = path;
        }

        public String getMd5() {
            return md5;
        }

        public String getUrl() {
            return url;
        }

        public String getPath() {
            return path;
        }
    }

    /**
     *
     * 文件下载任务
     *
     */
    private static class DownloadTask extends AsyncTask<DownloadInfo, Long, File> {

        private DownloadListener2 listener;

        DownloadTask(DownloadListener2 l) {
            this.listener = l;
        }

        @Override
        protected File doInBackground(DownloadInfo... downloadInfo) {
            return downloadFile(downloadInfo);
        }

        @Override
        protected void onPostExecute(File file) {
            notifyResult(file);
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            notifyProgress(values);
        }

        protected File downloadFile(DownloadInfo... downloadInfo) {
            InputStream is = null;
            HttpURLConnection connection = null;
            OutputStream os = null;

            // Only the first DownloadInfo is used; any further arguments passed to the task are
            // ignored.
            if(downloadInfo ==null ||downloadInfo.length<=0){
                return null;
            }
            DownloadInfo info = downloadInfo[0];
            if(info ==null){
                return null;
            }

            // A non-null preload result skips the network entirely, and this path publishes no
            // progress.
            File preLoadFile = PreloadUtils.preloadFromTask(info);
            if(preLoadFile!=null){
                DyLog.logVerbose("ProxyPreLoad","Single>md5>>从公共区域获取成功");
                return preLoadFile;
            }

            try {
                if (info.getUrl() == null) {
                    return null;
                }
                DyLog.logVerbose("casey","开始下载>>"+info.getUrl());
                URL url = new URL(info.getUrl());
                connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Thirty seconds for connecting and for each read; a timeout throws, lands in the
                // catch and ends as null.
                connection.setConnectTimeout(30*1000);
                connection.setReadTimeout(30*1000);
                is = connection.getInputStream();

                // getContentLength returns -1 when the server sends no length, so listeners may
                // receive -1 as the total.
                long fileSize = connection.getContentLength();
                long downloadSize = 0;
                int len = 0;
                byte[] buffer = new byte[1024*10];

                File file = new File(info.getPath());
                // FileOutputStream truncates any existing file at the path, and it throws if the
                // parent directory does not exist.
                os = new FileOutputStream(file);
                while ((len = is.read(buffer)) != -1) {
                    downloadSize += len;
                    os.write(buffer, 0, len);
                    // Published after every chunk of up to 10 KB as (total, downloaded); for
                    // example, a 25600-byte body gives at least three updates, the last being
                    // (25600, 25600).
                    publishProgress(fileSize, downloadSize);
                }
                os.flush();
                DyLog.logVerbose("casey","下载完成>>"+info.getPath());

                //检查md5码
                if(!TextUtils.isEmpty(info.getMd5())){
                    String fileMd5 = Md5Utils2.md5File(file);
                    if(TextUtils.isEmpty(fileMd5) || !fileMd5.equalsIgnoreCase(info.getMd5())){
                        // The rejected file is removed so that a download with the wrong checksum
                        // is not left at the path.
                        FileManager.deleteFileSafely(file);
                        DyLog.logWarn("HttpDownloadUtil","md5-1:"+fileMd5+",md5-2:"+info.getMd5());
                        return null;
                    }
                }
                return file;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs on success and failure alike, closing the output before the input and then
                // dropping the connection.
                try {
                    if (os != null){
                        os.close();
                    }
                    if (is != null){
                        is.close();
                    }
                    if (connection != null){
                        connection.disconnect();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            DyLog.logVerbose("casey","下载失败");
            return null;
        }

        /**
         * Runs on the main thread; null from the background work, whatever the cause, is reported
         * as a failure with no Throwable.
         */
        protected void notifyResult(File file) {
            if (listener != null) {
                if (file != null) {
                    listener.onSuccess(file);
                } else {
                    listener.onFailure(null, "下载失败");
                }
            }
        }

        protected void notifyProgress(Long... values) {
            if (listener != null) {
                // Passes the total size as the first argument and the downloaded count as the
                // second, in the order publishProgress used.
                listener.onProgress(values[0], values[1]);
            }
        }

    }

    /**
     * 下载事件通知回调
     *
     */
    public static interface DownloadListener2 {

        void onSuccess(File file);

        void onFailure(Throwable throwable, String strMsg);

        void onProgress(long progress,long max);

    }

}
