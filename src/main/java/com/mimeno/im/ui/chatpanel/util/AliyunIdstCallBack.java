/*
 * Gives SpeechRecognizerCallback a base in which all five callbacks do nothing. A subclass can
 * then override only the recognizer events it cares about. Each callback gets a String and an int
 * and ignores both.
 */
package com.mimeno.im.ui.chatpanel.util;

import com.alibaba.idst.util.SpeechRecognizerCallback;

/*******************************************************************************
 *        Module: 聊天面板
 *        File name: AliyunIdstCallBack
 *        Description： 阿里云语音回调，默认为空实现，需要的回调方法自行实现
 *******************************************************************************/
public class AliyunIdstCallBack implements SpeechRecognizerCallback {
    @Override
    public void onRecognizedStarted(String s, int i) {

    }

    @Override
    public void onTaskFailed(String s, int i) {

    }

    @Override
    public void onRecognizedResultChanged(String s, int i) {

    }

    @Override
    public void onChannelClosed(String s, int i) {

    }

    @Override
    public void onRecognizedCompleted(String s, int i) {

    }
}
