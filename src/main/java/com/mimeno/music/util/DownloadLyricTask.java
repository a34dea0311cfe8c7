/*
 * Downloads a lyric file in the background and reports the outcome on the main thread through
 * LyricDownloadCallback. The background step returns either the saved file's absolute path or one
 * of two fixed error strings. deliverResult tells these apart by comparing against those same
 * strings.
 */
package com.mimeno.music.util;

import android.os.AsyncTask;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.FileManager;
import com.mimeno.im.util.FileDownloader;

import java.io.File;

public class DownloadLyricTask extends AsyncTask<String, Integer, String> {
    //默认在主线程回调
    private LyricDownloadCallback callback;

    public DownloadLyricTask(LyricDownloadCallback call){
        this.callback = call;
    }


    @Override
    protected String doInBackground(String... params) {
        return downloadLyric(params);
    }

    @Override
    protected void onPostExecute(String result) {
        deliverResult(result);
    }

    protected String downloadLyric(String... params) {

        //下载歌词
        if (params == null) {
            return "参数错误";
        }
        // Expects exactly two parameters, the file name first and the download url second;
        // anything else returns the parameter error string.
        if (params.length != 2) {
            return "参数错误";
        }
        String fileName = params[0];
        String Url = params[1];
        File file = null;

        //文件夹
        String filePath = FileManager.getPublicStoragePath(FileManager.DyPublicStoragePathEnum.lyric);
        file = new File(filePath, fileName);
        DyLog.logDebug("robin", " >>>>DownloadLyricTask  url:" + Url);
        boolean success = FileDownloader.getInstance().download(Url, file);
        return success ? file.getAbsolutePath() : ("下载失败");
    }

    protected void deliverResult(String result) {
        DyLog.logDebug("robin", ">>> DownloadLyricTask >>> :" + result);
        if(callback !=null){
            // These literals must match the ones returned by downloadLyric, because any other
            // result is treated as a file path. A null callback drops the result.
            if("下载失败".equals(result) || "参数错误".equals(result)){
                callback.onDownloadFailed();
            }else {
                callback.onDownloadSuccess(result);
            }
        }
    }
}
