/*
 * Sends post-call notices to the server through HttpClientCommon: a call record as message type 27
 * or a text message as type 1. The constructor captures the call's context. Both public methods
 * return early in silent mode, and sendImNotice also returns when offline. sendImNotice then picks
 * the destination and sends asynchronously with callbacks that only log.
 */
package com.mimeno.sdk.yunxing.util;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.im.entity.CallLogBean;
import com.mimeno.im.entity.MsgContentBean;
import com.mimeno.sdk.yunxing.constant.CallStateEnum;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

/**
 * 通话结束发送文本消息与通话记录
 */

public class CallNoticeSender implements CallNoticeSink{
    private int callState;
    private String sessionId;
    private String account;
    private int sessionType;
    private AVChatData avChatData;
    private boolean silent;

    public CallNoticeSender(int callState, String sessionId, String account, int sessionType, AVChatData avChatData, boolean silent) {
        this.callState = callState;
        this.sessionId = sessionId;
        this.account = account;
        this.sessionType = sessionType;
        this.avChatData = avChatData;
        this.silent = silent;
    }

    @Override
    public void sendCallLog(int disconnectCause, String callDuration){
        //静默模式 不发送任何消息
        if(silent){
            return;
        }

        // A disconnect cause of 0 produces no call record; any other value is sent unchanged as
        // callType.
        if(disconnectCause == 0 ){
            return;
        }

        CallLogBean callLogBean = new CallLogBean();
        // 1:语音通话 2:视频通话
        callLogBean.type = callState == CallStateEnum.AUDIO.getValue() ? 1 : 2;
        callLogBean.callType = disconnectCause;
        callLogBean.callTime = callDuration;

        MsgContentBean msgContentBean = new MsgContentBean();
        // The record travels as JSON text inside the message body.
        msgContentBean.msg = JsonHelper.getInstance().toJson(callLogBean);
        // 27:通话记录消息
        sendImNotice(27, msgContentBean);
    }

    @Override
    public void sendTextMessage(String msg){
        //静默模式 不发送任何消息
        if(silent){
            return;
        }

        MsgContentBean msgContentBean = new MsgContentBean();
        msgContentBean.msg = msg;
        // 1:文本消息
        sendImNotice(1, msgContentBean);
    }

    private void sendImNotice(int type, MsgContentBean msgContentBean){
        //无网络 不发送任何消息
        if (!NetworkUtil.isConnected()) {
            return;
        }

        // Destination precedence: a non-null sessionId is sent as groupId. Otherwise account, or
        // the call data's account when account is null, is sent as teamId. avChatData must be
        // non-null when sessionId and account are both null.
        String groupId = null;
        String teamId = null;
        if (sessionId != null) {
            groupId = sessionId;
        } else if (account != null) {
            teamId = account;
        } else {
            teamId = avChatData.getAccount();
        }

        HttpClientCommon.sendImNoticeInfo(msgContentBean, type, groupId,teamId, String.valueOf(sessionType),
            new PageCallback() {
            @Override
            public void onSuccess(Object data) {
                // onSuccess casts the payload to ApiError and logs its message.
                ApiError errorData = (ApiError)data;
                DyLog.logDebug("AVChatActivity::sendImNoticeInfo",errorData.message);
            }

            @Override
            public void onFailure(Throwable t, int statusCode, String responseStr,boolean isModelError) {
                DyLog.logDebug("AVChatActivity::sendImNoticeInfo",statusCode + "=" + responseStr);
            }
        });
    }
}
