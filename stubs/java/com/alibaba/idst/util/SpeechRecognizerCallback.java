// Stand-in for the speech recognizer callback of Alibaba's NLS SDK (not served by Maven Central):
// the five events the app's AliyunIdstCallBack implements, each with the event's text and code.
// No recognizer is included, so nothing calls them.
package com.alibaba.idst.util;

public interface SpeechRecognizerCallback {
    void onRecognizedStarted(String msg, int code);

    void onTaskFailed(String msg, int code);

    void onRecognizedResultChanged(String msg, int code);

    void onChannelClosed(String msg, int code);

    void onRecognizedCompleted(String msg, int code);
}
