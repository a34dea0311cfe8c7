/*
 * Uploads a chat message's image, video or voice files to OSS in the background, gathers each
 * object key plus file details into one parameter map, and then registers that map with the server
 * through ImRequests.uploadFile. doInBackground makes sure the OSS directory config is cached,
 * starts one upload per file and fills the map from the upload callbacks. onPostExecute then
 * either reports failure with the first file's path or sends the map. An empty map is the only
 * failure signal between the two phases, so every path that clears it ends in onFailure.
 */
package com.mimeno.im.util.upload;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.oss.BitmapUtil;
import com.mimeno.app.market.util.oss.OSSClientManager;
import com.mimeno.app.market.util.oss.OSSConfigCache;
import com.mimeno.app.market.util.oss.OSSConfigSC;
import com.mimeno.app.market.util.oss.OSSHttpUtil;
import com.mimeno.app.market.util.oss.OSSUrls;
import com.mimeno.app.market.util.oss.PutObjectCallback;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.FileUploadSC;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.Md5Util;
import com.mimeno.im.util.config.ImRequests;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 聊天图片、视频上传AsyncTask
 *
 */

public class ImageVideoUploadTask extends AsyncTask<Void, Long, Map<String, String>> {

    private String fileType;
    private List<File> files;
    private WeakReference<Context> contextRef;
    /**
     * Every OSS upload started by this task, kept so cancelUploads can stop them; a copy-on-write
     * list lets that method iterate while the background loop is still adding.
     */
    private List<OSSAsyncTask> uploadTasks;
    private ImageVideoUploadTask.UploadCallback callback;
    private StoreChatBean storeBean;
    private SendChatMessageData chatMessage;

    /**
     * Set by any upload's onFailure and read by the file loop and the final check; once it is
     * seen, the result map is cleared and the whole batch is reported as failed.
     */
    private boolean uploadFailed = false;

    /**
     * Holds the context only weakly; the video branch reads it back with contextRef.get() when it
     * reads the duration.
     */
    public ImageVideoUploadTask(Context context, SendChatMessageData chatMessage,
                                StoreChatBean storeBean, String fileType, List<File> files, ImageVideoUploadTask.UploadCallback callback) {
        this.contextRef = new WeakReference(context);
        this.chatMessage = chatMessage;
        this.storeBean = storeBean;
        this.fileType = fileType;
        this.files = files;
        this.callback = callback;
        this.uploadTasks = new CopyOnWriteArrayList();
    }

    protected Map<String, String> doInBackground(Void... params) {
        return uploadFiles(params);
    }

    /**
     * Returns the collected fields, or an empty map when the config could not be loaded, an upload
     * failed or the task was cancelled; a fileType other than "1", "2" or "3" also yields an empty
     * map because onSuccess adds nothing.
     */
    protected Map<String, String> uploadFiles(Void... params) {
        // Wrapped in a synchronized map so each put from the upload callbacks and each clear here
        // takes the same lock.
        final Map<String, String> paramsMap = Collections.synchronizedMap(new HashMap<String, String>());
        boolean configLoaded = OSSConfigCache.getInstance().getConfig("7f72110aa4b653ab") != null;
        // On a cache miss, POSTs dirkey=<key> to the file-dir URL and caches the parsed config
        // only when resultCode is 200; a null reply, another code or an exception leaves
        // configLoaded false, which ends in an empty map and onFailure.
        if (!configLoaded) {
            try {
                final String ossKey = "7f72110aa4b653ab";
                String token = "dirkey=" + ossKey;
                String result = OSSHttpUtil.requestByPost(OSSUrls.getFileDirUrl(), token);
                if(result != null) {
                    OSSConfigSC tmp = JsonHelper.getInstance().fromJsonClass(result, OSSConfigSC.class);
                    if(tmp != null && tmp.resultCode == 200) {
                        OSSConfigCache.getInstance().putConfig(ossKey, tmp);
                        configLoaded = true;
                    }
                }
            }catch (Exception e) {
                DyLog.logException("OSSUtil", e);
            }
        }

        if(configLoaded) {
            uploadFailed = false;

            // All files write into the same map, so a key set by two uploads keeps whichever
            // callback ran last; for fileType "3" with a .mp4 and a cover image, the video sets
            // video_url, video_length and the file_* keys while the image adds only the
            // video_img_* keys.
            for(final File file : files) {
                // Only failures reported before this file starts are seen here; a failure of the
                // last file is caught by the check after the loop.
                if(uploadFailed || isCancelled()) {
                    paramsMap.clear();
                    return paramsMap;
                }
                String filePathStr = file.getPath();
                final String finalFilePathStr = filePathStr;

                OSSAsyncTask uploadTask = OSSClientManager.getInstance().upload("7f72110aa4b653ab", filePathStr,
                        new PutObjectCallback() {

                            @Override
                            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                                String bucketName = request.getBucketName();
                                String objectKey = request.getObjectKey();
                                DyLog.logDebug("saibao", "bucketName:" + bucketName + ",objectKey:" + objectKey);

                                if ("3".equals(fileType)) {
                                    if (finalFilePathStr.endsWith(".mp4")) {
                                        addFileInfo();
                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                        String duration;
                                        try {
                                            retriever.setDataSource(contextRef.get(), Uri.fromFile(file));
                                            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        } finally {
                                            try { retriever.release(); } catch (Exception ignored) { } // release() throws IOException since API 29
                                        }

                                        paramsMap.put("video_url", objectKey);
                                        // Duration is in milliseconds and truncated to whole
                                        // seconds, e.g. "5900" becomes 5. A missing duration
                                        // leaves video_length out.
                                        if (duration != null) {
                                            int videoLength = (int)(Long.parseLong(duration)/1000);
                                            paramsMap.put("video_length", String.valueOf(videoLength));
                                        }
                                    } else {
                                        // A non-.mp4 file under fileType "3" is taken as the
                                        // video's cover image; resolution[0] is used as the width
                                        // and resolution[1] as the height.
                                        int[] resolution = BitmapUtil.getImageSize(finalFilePathStr);
                                        paramsMap.put("video_img_url", objectKey);
                                        paramsMap.put("video_img_width", String.valueOf(resolution[0]));
                                        paramsMap.put("video_img_height", String.valueOf(resolution[1]));
                                    }
                                } else if ("1".equals(fileType)) {
                                    uploadImageInfo(objectKey);
                                } else if ("2".equals(fileType)) {
                                    uploadVoiceInfo(objectKey);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                DyLog.logErrorWith("saibao", "clien", clientException);
                                DyLog.logErrorWith("saibao", "service", serviceException);
                                // Only sets the flag; the map is cleared by the upload loop or the
                                // final check, not here.
                                uploadFailed = true;
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                // publishProgress hands the two sizes to onProgressUpdate on the
                                // main thread.
                                publishProgress(currentSize, totalSize);
                            }

                            private void uploadImageInfo(String imgUrl) {
                                addFileInfo();
                                int[] resolution = BitmapUtil.getImageSize(finalFilePathStr);
                                paramsMap.put("img_url", imgUrl);
                                paramsMap.put("img_width", String.valueOf(resolution[0]));
                                paramsMap.put("img_height", String.valueOf(resolution[1]));
                            }

                            private void uploadVoiceInfo(String voiceUrl) {
                                addFileInfo();
                                paramsMap.put("voice_url", voiceUrl);
                                paramsMap.put("voice_length", String.valueOf(storeBean.msgContent.fileInfo.time_length));
                            }

                            // Writes MD5, name, byte size and fileType under the file_* keys; the
                            // cover-image branch does not call it.
                            private void addFileInfo() {
                                String fileMd5 = Md5Util.getFileMd5(file);
                                paramsMap.put("file_md5", fileMd5);
                                paramsMap.put("file_name", file.getName());
                                paramsMap.put("file_size", String.valueOf(file.length()));
                                paramsMap.put("file_type", fileType);
                            }
                        });
                if (uploadTask != null) {
                    uploadTasks.add(uploadTask);
                    // cancelUploads may already have swept the list before this add, so a task
                    // added after cancellation is cancelled here instead of running on.
                    if (isCancelled()) {
                        uploadTask.cancel();
                    }
                }
            }
        }

        // Catches a failure or cancellation that arrived after the last file was started.
        if (uploadFailed || isCancelled()) {
            paramsMap.clear();
        }
        return paramsMap;
    }

    protected void onProgressUpdate(Long... values) {
        reportProgress(values);
    }

    /**
     * values holds exactly two entries, current size then total size, as passed by the single
     * publishProgress call above.
     */
    protected void reportProgress(Long... values) {
        if (callback != null) {
            long currentSize = values[0];
            long totalSize = values[1];
            callback.onProgress(currentSize, totalSize);
        }
    }

    protected void onPostExecute(Map<String, String> params) {
        handleUploadResult(params);
    }

    /**
     * Runs on the main thread after doInBackground; files must hold at least one entry, because
     * the failure report uses files.get(0). With no callback set, nothing is sent to the server.
     */
    protected void handleUploadResult(Map<String, String> paramsMap) {
        //上传完成，回调服务器上传文件接口
        DyLog.logDebug("IMOSSFileUploadTask", "onPostExecute");
        if (callback != null) {
            if (paramsMap.isEmpty()) {
                callback.onFailure(files.get(0).getPath(), storeBean);
            } else {
                sendUploadResult(paramsMap);
            }
        }
    }

    /**
     * Cancels every started upload, empties the list, then cancels this AsyncTask with interrupt;
     * isCancelled() turns true for the loop, and onPostExecute, and with it any callback, is not
     * run.
     */
    public void cancelUploads() {
        if (uploadTasks != null && !uploadTasks.isEmpty()) {
            for (OSSAsyncTask uploadTask : uploadTasks) {
                uploadTask.cancel();
            }
            uploadTasks.clear();
        }
        cancel(true);
    }

    /**
     * Registers the uploaded fields with the server; success passes fileType, the first file's
     * path, the message, the bean and the server reply to the callback, while a server failure is
     * reported like an upload failure with the same first path.
     */
    private void sendUploadResult(Map<String, String> paramsMap) {
        ImRequests.uploadFile(paramsMap, new PageCallback<FileUploadSC>() {
            @Override
            public void onSuccess(FileUploadSC pageData) {
                // 对象数据回调成功具体逻辑
                if (callback != null) {
                    callback.onSuccess(fileType, files.get(0).getPath(), chatMessage, storeBean, pageData);
                }
            }
            @Override
            public void onFailure(Throwable throwable, int errorNo, String errorMsg, boolean netWork) {
                // 对象数据回调异常具体逻辑
                if (callback != null) {
                    callback.onFailure(files.get(0).getPath(), storeBean);
                }
            }
        });
    }

    /**
     * 上传回调
     *
     */
    public interface UploadCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(String fileType, String filePath, SendChatMessageData chatMessage, StoreChatBean storeBean, FileUploadSC fileUpload);

        void onFailure(String filePath, StoreChatBean storeBean);
    }
}
