/*
 * Uploads a reply's image, voice or video files to OSS in the background, collects each object key
 * with file details into one map, and registers that map with the server via
 * ImRequests.uploadFile. doInBackground makes sure the OSS directory config is cached, starts one
 * upload per file and fills the map from the upload callbacks. onPostExecute reports failure when
 * the map is empty and otherwise sends it. On server success the reply type is turned into a chat
 * message type and handed to ReplyCallback.onSuccess along with the new id, msgType and content.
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
import com.mimeno.im.util.Md5Util;
import com.mimeno.im.util.config.ImRequests;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 真言回复上传AsyncTask
 *
 */

public class TrueWordsUploadTask extends AsyncTask<Void, Long, Map<String, String>> {

    private String replyType;
    /**
     * msgType and content play no part in the upload; they pass straight through to
     * ReplyCallback.onSuccess.
     */
    private int msgType;
    private String content;
    private List<File> files;
    /**
     * Sent as voice_length for voice replies; it is the constructor value, not measured from the
     * file.
     */
    private int duration;
    private WeakReference<Context> contextRef;
    /**
     * Every upload started, kept so cancelUploads can stop them.
     */
    private List<OSSAsyncTask> uploadTasks;
    private TrueWordsUploadTask.ReplyCallback callback;

    /**
     * Set true by any upload's onFailure; once the loop or the final check sees it, the map is
     * cleared.
     */
    private boolean uploadFailed = false;

    public TrueWordsUploadTask(Context context, String replyType, int msgType, String content, List<File> files,
                               int duration, TrueWordsUploadTask.ReplyCallback callback) {
        this.contextRef = new WeakReference(context);
        this.replyType = replyType;
        this.msgType = msgType;
        this.content = content;
        this.files = files;
        this.duration = duration;
        this.callback = callback;
        this.uploadTasks = new ArrayList();
    }

    protected Map<String, String> doInBackground(Void... params) {
        return uploadFiles(params);
    }

    /**
     * Returns an empty map when the config cannot be loaded, a failure is seen or replyType is not
     * "1", "2" or "3"; otherwise it holds the fields the callbacks added.
     */
    protected Map<String, String> uploadFiles(Void... params) {
        final Map<String, String> paramsMap = new HashMap<>();
        boolean configLoaded = OSSConfigCache.getInstance().getConfig("7f72110aa4b653ab") != null;
        // A cache miss POSTs dirkey=<key> and caches the parsed config only on resultCode 200; any
        // other outcome, including an exception, leaves configLoaded false and the map empty.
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

            // All files write into one map, so a key set by two uploads keeps whichever callback
            // ran last; with replyType "3", a .mp4 gives video_url, video_length and the file_*
            // keys while a cover image adds the video_img_* keys.
            for(final File file : files) {
                // Breaks rather than returns, so the code after the loop still runs; a
                // cancellation seen here leaves the map empty.
                if(uploadFailed || isCancelled()) {
                    paramsMap.clear();
                    break;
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

                                if ("3".equals(replyType)) {
                                    if (finalFilePathStr.endsWith(".mp4")) {
                                        addFileInfo();
                                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                        retriever.setDataSource(contextRef.get(), Uri.fromFile(file));
                                        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                        // Milliseconds truncated to whole seconds, e.g. "12800"
                                        // becomes 12; a null duration makes Long.parseLong throw
                                        // NumberFormatException.
                                        int videoLength = (int)(Long.parseLong(duration)/1000);
                                        try { retriever.release(); } catch (Exception ignored) { } // release() throws IOException since API 29

                                        paramsMap.put("video_url", objectKey);
                                        paramsMap.put("video_length", String.valueOf(videoLength));
                                    } else {
                                        // A non-.mp4 file under replyType "3" is taken as the
                                        // video cover; resolution[0] is used as the width and
                                        // resolution[1] as the height.
                                        int[] resolution = BitmapUtil.getImageSize(finalFilePathStr);
                                        paramsMap.put("video_img_url", objectKey);
                                        paramsMap.put("video_img_width", String.valueOf(resolution[0]));
                                        paramsMap.put("video_img_height", String.valueOf(resolution[1]));
                                    }
                                } else if ("1".equals(replyType)) {
                                    uploadImageInfo(objectKey);
                                } else if ("2".equals(replyType)) {
                                    uploadVoiceInfo(objectKey);
                                }
                            }

                            @Override
                            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                DyLog.logErrorWith("saibao", "clien", clientException);
                                DyLog.logErrorWith("saibao", "service", serviceException);
                                // Only flags the failure; clearing happens in the loop or after
                                // it.
                                uploadFailed = true;
                            }

                            @Override
                            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                                // Sends the two sizes to onProgressUpdate on the main thread.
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
                                // duration here is the constructor's field; the local string with
                                // the same name exists only inside onSuccess's video branch.
                                paramsMap.put("voice_length", String.valueOf(duration));
                            }

                            // Writes MD5, name, byte size and replyType under the file_* keys; the
                            // cover-image branch does not call it.
                            private void addFileInfo() {
                                String fileMd5 = Md5Util.getFileMd5(file);
                                paramsMap.put("file_md5", fileMd5);
                                paramsMap.put("file_name", file.getName());
                                paramsMap.put("file_size", String.valueOf(file.length()));
                                paramsMap.put("file_type", replyType);
                            }
                        });
                if (uploadTask != null) {
                    uploadTasks.add(uploadTask);
                }
            }
            // The last file's failure is not seen by the check above; it clears the fields too.
            if (uploadFailed) {
                paramsMap.clear();
            }
        }

        return paramsMap;
    }

    protected void onProgressUpdate(Long... values) {
        reportProgress(values);
    }

    /**
     * values holds current size then total size, exactly as passed to publishProgress above.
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
     * Runs on the main thread; an empty map gives onFailure with a fixed upload-failed message,
     * and with no callback set nothing is sent to the server.
     */
    protected void handleUploadResult(Map<String, String> paramsMap) {
        //上传完成，回调服务器上传文件接口
        DyLog.logDebug("IMTrueWordsReplyOSSFileUploadTask", "onPostExecute");
        if (callback != null) {
            if (paramsMap.isEmpty()) {
                callback.onFailure("上传文件失败");
            } else {
                sendUploadResult(paramsMap);
            }
        }
    }

    /**
     * Cancels every started upload, empties the list, then cancels this AsyncTask with interrupt;
     * after that onPostExecute is not run, so no callback fires.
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
     * Registers the uploaded fields with the server; a server failure passes its errorMsg to the
     * callback, and success reads the new reply id from pageData.Data.id.
     */
    private void sendUploadResult(Map<String, String> paramsMap) {
        ImRequests.uploadFile(paramsMap, new PageCallback<FileUploadSC>() {
            @Override
            public void onSuccess(FileUploadSC pageData) {

                // 对象数据回调成功具体逻辑

                if (callback != null) {
                    // Maps replyType to the chat's message type: "1" gives 2 (image), "2" gives 3
                    // (voice) and "3" gives 40 (video). Any other replyType gets no callback after
                    // server success.
                    int type = 0;
                    if ("1".equals(replyType)) {
                        type = 2;
                    } else if ("2".equals(replyType)) {
                        type = 3;
                    } else if ("3".equals(replyType)) {
                        type = 40;
                    }
                    if (type != 0) {
                        callback.onSuccess(type, pageData.Data.id, msgType, content);
                    }
                }
            }
            @Override
            public void onFailure(Throwable throwable, int errorNo, String errorMsg, boolean netWork) {
                // 对象数据回调异常具体逻辑
                if (callback != null) {
                    callback.onFailure(errorMsg);
                }
            }
        });
    }

    /**
     * 真言文件上传回调
     *
     */
    public interface ReplyCallback {
        void onProgress(long currentSize, long totalSize);

        void onSuccess(int replyType, String replyId, int msgType, String content);

        void onFailure(String errorMessage);
    }
}
