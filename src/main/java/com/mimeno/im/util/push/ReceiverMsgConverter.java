/*
 * Converts a received message into a stored chat bean and sets its read state, send source and
 * direction. For msgType 7 it restores the local file path from the runtime map by file id. Type 3
 * becomes type 2 with origin 3. Otherwise the message counts as our own when the sender matches
 * myUserId or the SDK's own id, which also sets the receiver to objId.
 */
package com.mimeno.im.util.push;

import android.text.TextUtils;

import com.mimeno.common.library.chat.util.ChatRuntime;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.StoreChatBean;

/**
 * Description: 聊天消息转换
 */

final class ReceiverMsgConverter {

    static StoreChatBean convertReceived(String myUserId, ReceiverMsgBean receiverMsgBean) {
        StoreChatBean chatBean = ChatMessageUtil.toStoreChatBean(receiverMsgBean);
        if (chatBean.msgType == 7) {
            ReceiverMsgFileBean fileBean = chatBean.msgContent.fileInfo;
            fileBean.filePath = ChatRuntime.getInstance().getFilePathMap().get(fileBean.id);
        }
        chatBean.msgReadState = 1002;
        chatBean.msgSendSource = 1001;
        if (chatBean.type == 3) {
            chatBean.type = 2;
            chatBean.msgFromType = 3;
        } else {
            if ((TextUtils.isEmpty(myUserId) || !myUserId.equals(chatBean.sendUserId)) && !CpaOwnedSdk.isMyself(chatBean.sendUserId)) {
                chatBean.msgFromType = 2002;
            } else {
                chatBean.msgFromType = 2001;
                chatBean.receiveUserId = receiverMsgBean.objId;
                chatBean.sendMsgState = 0;
            }
        }
        return chatBean;
    }
}
