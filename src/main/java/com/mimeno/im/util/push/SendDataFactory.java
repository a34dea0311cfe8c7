/*
 * Builds the payloads exchanged with the IM server. These are a command JSON carrying the device
 * id and a JWT, an acknowledgement JSON for a received message id, and SendChatMessageData built
 * from either a new MessageModel or a stored StoreChatBean. Both message paths end in
 * createSendData, which fixes imDataType at 1.
 */
package com.mimeno.im.util.push;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.util.DeviceInfo;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.util.SnowflakeIdHelper;
import com.mimeno.im.entity.CmdBean;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverChatReturnServerBean;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.ImPreferences;

/**
 * 发送数据工厂
 */
public final class SendDataFactory {

    /**
     * 构建命令 JSON
     */
    public static String buildCmdJson(Context context, int imDataType, String jwtToken) {
        // The command type is always 1; the device id from DeviceInfo goes in token, separate from
        // jwtToken.
        CmdBean cmdBean = new CmdBean();
        cmdBean.jwtToken = jwtToken;
        cmdBean.type = 1;
        cmdBean.token = DeviceInfo.getDeviceId(context);
        cmdBean.imDataType = imDataType;
        return JsonHelper.getInstance().toJson(cmdBean);
    }

    /**
     * 构建服务端接收回包 JSON
     */
    public static String buildReturnJson(String id, int imType, int imDataType) {
        ReceiverChatReturnServerBean returnServerBean = new ReceiverChatReturnServerBean();
        returnServerBean.id = id;
        returnServerBean.type = imType;
        returnServerBean.imDataType = imDataType;
        return JsonHelper.getInstance().toJson(returnServerBean);
    }

    /**
     * 将 MessageModel 转换为 SendChatMessageData（消息 ID 为空时生成新 ID，时间为 0 时取 ImPreferences 中的时间）
     */
    public static SendChatMessageData toSendData(MessageModel messageModel) {
        // An empty or null msgId gets a new hex Snowflake id, and a dateTime of 0 is replaced by
        // getServerTimeGap(). A new model therefore gets fresh values, while a model that already
        // has an id and time keeps both.
        String msgId = messageModel.msgId;
        String id = TextUtils.isEmpty(msgId) ? SnowflakeIdHelper.Companion.getInstance().nextIdHex() : msgId;
        long dateTime = messageModel.dateTime;
        long datatime = dateTime == 0 ? ImPreferences.getInstance().getServerTimeGap() : dateTime;
        return createSendData(messageModel.objId, messageModel.type, id, messageModel.msgType,
                datatime, messageModel.msgContent);
    }

    /**
     * 从数据库消息构建 SendChatMessageData
     *
     * @param objId     对方ID
     * @param type      会话类型
     * @param msgBean   数据库中的消息实体
     * @return SendChatMessageData
     */
    public static SendChatMessageData toSendDataFromStore(String objId, int type, StoreChatBean msgBean) {
        // Reuses the stored id and time unchanged, so a resend keeps the original message id.
        // objId and type come from the caller, not from the bean.
        return createSendData(objId, type, msgBean.msgId, msgBean.msgType, msgBean.dataTime,
                msgBean.msgContent);
    }

    private static SendChatMessageData createSendData(String objId, int type, String id,
                                                       int msgType, long datatime,
                                                       ReceiverMsgContent msgContent) {
        SendChatMessageData sendMsg = new SendChatMessageData();
        // msgContent is assigned by reference, so the send data and its source share one content
        // object.
        sendMsg.msgContent = msgContent;
        sendMsg.datatime = datatime;
        sendMsg.id = id;
        sendMsg.imDataType = 1;
        sendMsg.msgType = msgType;
        sendMsg.objId = objId;
        sendMsg.type = type;
        return sendMsg;
    }
}
