package com.mimeno.common.library.chat.util;

/**
 * 声音处理回调
 */
public interface VoiceUploadCallback {
    /**
     * 处理成功回调
     * @param outputPath
     */
    void onSuccess(String outputPath);

    /**
     * 处理失败通知
     * @param errorMsg
     */
    void onError(String errorMsg);
}
