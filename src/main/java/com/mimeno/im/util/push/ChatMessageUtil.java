/*
 * Converts chat messages between four forms: the received form (ReceiverMsgBean), the stored form
 * (StoreChatBean), the outgoing form (SendChatMessageData) and the conversation-list row
 * (ChatHistoryBean). It also builds the short preview and notification text for each message.
 * Outgoing messages start as MessageModel lists, which SendDataFactory turns into
 * SendChatMessageData; sendMessages then either hands them straight to CoreServiceLauncher or
 * first pairs each one with a StoreChatBean so it is also saved and shown locally. buildSummary is
 * the hub for preview text: toChatHistory calls it, and for some message kinds it also writes a
 * per-table state into ImPreferences. Every member is static and the class keeps no state of its
 * own.
 */
package com.mimeno.im.util.push;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.TypeReference;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.common.entity.MediaMessageBean;
import com.mimeno.common.model.VideoChiGuaModel;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.CallLogBean;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.FileUploadSC;
import com.mimeno.im.entity.MentionBean;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.ReceiverMsgFileBean;
import com.mimeno.im.entity.RemoteHelpLogBean;
import com.mimeno.im.entity.SendAndSaveMessageModel;
import com.mimeno.im.entity.SendChatMessageData;
import com.mimeno.im.entity.SendMessageDiffModel;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.ImPreferences;
import com.mimeno.im.util.ImageSizeUtil;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.text.TextEscapeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天消息统一工具类
 */
public final class ChatMessageUtil {

    // ==================== 1. StoreChatBean ↔ ChatHistoryBean ====================

    /** StoreChatBean → ChatHistoryBean */
    public static ChatHistoryBean toChatHistory(StoreChatBean msg, ChatTableInforBean tableInfor) {
        // Takes conversation-level fields from tableInfor and message-level fields from msg. The
        // content comes from buildSummary, so building a history row can also set the
        // ImPreferences table state described there.
        ChatHistoryBean history = new ChatHistoryBean();
        history.tableName = tableInfor.tableName;
        // A message of type 8 is listed under history type 1; every other type is copied
        // unchanged.
        if (msg.type == 8) {
            history.type = 1;
        } else {
            history.type = msg.type;
        }
        history.groupId = msg.groupId;
        history.msgType = msg.msgType;
        history.content = buildSummary(tableInfor.tableName, msg);
        history.dataTime = msg.dataTime;
        history.adminId = tableInfor.adminId;
        history.title = tableInfor.title;
        history.chatPhotoUrl = tableInfor.photoUrl;
        history.chatUserId = tableInfor.chatUserId;
        history.groupType = tableInfor.groupType;
        history.dnd = tableInfor.dnd;
        return history;
    }

    // ==================== 2. ReceiverMsgBean → StoreChatBean ====================

    /** ReceiverMsgBean → StoreChatBean */
    public static StoreChatBean toStoreChatBean(ReceiverMsgBean receiverMsg) {
        // Builds the stored form of a received message. msgContent and its fileInfo are assigned
        // by reference, so the upload state and view sizes written below also change the received
        // bean.
        StoreChatBean storeChatBean = new StoreChatBean();
        // A datatime of 0 is replaced by ImPreferences.getServerTimeGap(); any nonzero value is
        // kept.
        if (receiverMsg.datatime == 0) {
            storeChatBean.dataTime = ImPreferences.getInstance().getServerTimeGap();
        } else {
            storeChatBean.dataTime = receiverMsg.datatime;
        }

        // content is dereferenced unconditionally further down (content.fileInfo and, for type 8,
        // content.groupId), so the received message must carry msgContent.
        ReceiverMsgContent content = receiverMsg.msgContent;
        // Types 1, 2, 3 and 8 copy sender and receiver. Types 2 and 3 also take groupId from
        // objId, while type 8 takes it from the content and leaves it unset when empty. Any other
        // type leaves type, both user ids and groupId at their defaults.
        if (receiverMsg.type == 1) {
            storeChatBean.type = 1;
            storeChatBean.sendUserId = receiverMsg.sendUserId;
            storeChatBean.receiveUserId = receiverMsg.receiveUserId;
        } else if (receiverMsg.type == 2) {
            storeChatBean.sendUserId = receiverMsg.sendUserId;
            storeChatBean.receiveUserId = receiverMsg.receiveUserId;
            storeChatBean.groupId = receiverMsg.objId;
            storeChatBean.type = 2;
        } else if (receiverMsg.type == 3) {
            storeChatBean.receiveUserId = receiverMsg.receiveUserId;
            storeChatBean.sendUserId = receiverMsg.sendUserId;
            storeChatBean.groupId = receiverMsg.objId;
            storeChatBean.type = 3;
        } else if (receiverMsg.type == 8) {
            storeChatBean.type = 8;
            String groupId = content.groupId;
            if (!TextUtils.isEmpty(groupId)) {
                storeChatBean.groupId = groupId;
            }
            storeChatBean.receiveUserId = receiverMsg.receiveUserId;
            storeChatBean.sendUserId = receiverMsg.sendUserId;
        }

        storeChatBean.msgId = receiverMsg.id;
        storeChatBean.msgType = receiverMsg.msgType;
        storeChatBean.sendMsgState = receiverMsg.status;

        // Marks any attachment with upload state 4001. For msgType 2 or 40, when either view
        // dimension is 0, it fills the display size: msgType 2 uses ImageSizeUtil.scaleSize and
        // msgType 40 uses getDefaultSize. A size that is already nonzero in both dimensions is
        // kept.
        ReceiverMsgFileBean msgFileBean = content.fileInfo;
        if (msgFileBean != null) {
            msgFileBean.uploadState = 4001;
            if ((storeChatBean.msgType == 2 || storeChatBean.msgType == 40)
                    && (msgFileBean.view_width == 0 || msgFileBean.view_height == 0)) {
                int[] imgWHs;
                if (storeChatBean.msgType == 2) {
                    imgWHs = ImageSizeUtil.scaleSize(msgFileBean.imageWidth, msgFileBean.imageHeight);
                } else {
                    imgWHs = ImageSizeUtil.getDefaultSize(msgFileBean.imageWidth, msgFileBean.imageHeight);
                }
                msgFileBean.view_width = imgWHs[0];
                msgFileBean.view_height = imgWHs[1];
            }
        }
        storeChatBean.msgContent = content;
        return storeChatBean;
    }

    // ==================== 3. 发送消息转换 ====================

    /** SendChatMessageData → StoreChatBean */
    public static StoreChatBean fromSendChatMessage(SendChatMessageData msg) {
        // Builds the local copy of a message this user sends. The sender is the current CPA user
        // id and msgFromType is 2001, which getRevokeText treats as the user's own message.
        StoreChatBean chatBean = new StoreChatBean();
        chatBean.dataTime = msg.datatime;
        chatBean.sendUserId = CpaOwnedSdk.getCpaUserId();
        // For type 2, objId fills both groupId and receiveUserId; for any other type it fills only
        // receiveUserId.
        if (msg.type == 2) {
            chatBean.groupId = msg.objId;
            chatBean.receiveUserId = msg.objId;
        } else {
            chatBean.receiveUserId = msg.objId;
        }
        chatBean.type = msg.type;
        chatBean.msgId = msg.id;
        chatBean.msgContent = msg.msgContent;
        chatBean.msgFromType = 2001;
        chatBean.msgType = msg.msgType;
        return chatBean;
    }

    /** StoreChatBean → SendChatMessageData */
    public static SendChatMessageData toSendChatMessage(StoreChatBean storeChatBean) {
        // Reverses fromSendChatMessage. objId comes from groupId for type 2 and from receiveUserId
        // otherwise, and imDataType is fixed at 1.
        SendChatMessageData sendMsg = new SendChatMessageData();
        sendMsg.msgContent = new ReceiverMsgContent();
        if (storeChatBean.type == 2) {
            sendMsg.objId = storeChatBean.groupId;
        } else {
            sendMsg.objId = storeChatBean.receiveUserId;
        }
        sendMsg.type = storeChatBean.type;
        sendMsg.imDataType = 1;
        sendMsg.msgType = storeChatBean.msgType;
        sendMsg.datatime = storeChatBean.dataTime;
        sendMsg.msgContent = storeChatBean.msgContent;
        sendMsg.id = storeChatBean.msgId;
        return sendMsg;
    }

    // ==================== 4. FileUploadBean → ReceiverMsgFileBean ====================

    /** 从上传结果构建 ReceiverMsgFileBean */
    public static ReceiverMsgFileBean buildFileInfo(String file_type, FileUploadSC.FileUploadBean mBean) {
        // Copies the upload response fields into a new file bean, then computes the display size
        // from file_type.
        int imageWidth = mBean.imageWidth;
        int imageHeight = mBean.imageHeight;

        ReceiverMsgFileBean fileBean = new ReceiverMsgFileBean();
        fileBean.id = mBean.id;
        fileBean.size = mBean.size;
        fileBean.time_length = mBean.time_length;
        fileBean.url = mBean.url;
        fileBean.view_image_url = mBean.view_image_url;
        fileBean.compress_image_url = mBean.compress_image_url;
        fileBean.imageWidth = imageWidth;
        fileBean.imageHeight = imageHeight;

        int[] imgWHs = null;
        // A file_type of "1" uses scaleSize and "3" uses getDefaultSize. Any other value,
        // including null, leaves view_width and view_height unset.
        if ("1".equals(file_type)) {
            imgWHs = ImageSizeUtil.scaleSize(imageWidth, imageHeight);
        } else if ("3".equals(file_type)) {
            imgWHs = ImageSizeUtil.getDefaultSize(imageWidth, imageHeight);
        }
        // Sizes are applied only when a width/height pair came back.
        if (imgWHs != null && imgWHs.length == 2) {
            fileBean.view_width = imgWHs[0];
            fileBean.view_height = imgWHs[1];
        }
        return fileBean;
    }

    // ==================== 5. 消息摘要 ====================

    /** 构建消息摘要 */
    public static String buildSummary(String tableName, StoreChatBean msg) {
        // Maps a stored message to its conversation-list preview by testing msgType in order.
        // Text-like types, type 8 and msgFromType 3 return the raw content, and most other types
        // return a fixed bracketed label. A msgType matching no branch falls through to an upgrade
        // prompt that contains HTML font markup. msgContent must be non-null.
        int msgType = msg.msgType;
        String content = msg.msgContent.msg;
        if (msgType == 1 || msgType == 24
                || msgType == 33
                || msg.type == 8 || msg.msgFromType == 3) {
            return content;
        } else if (msgType == 2) {
            return "[图片]";
        } else if (msgType == 3) {
            return "[语音]";
        } else if (msgType == 4) {
            return "[视频]";
        } else if (msgType == 30) {
            return "[收他为徒]";
        } else if (msgType == 31) {
            return "[交换号码]";
        } else if (msgType == 5) {
            return "[文件]";
        } else if (msgType == 7) {
            return "[表情]";
        } else if (msgType == 17) {
            // msgType 17 content is MentionBean JSON. Each type 1 item overwrites the text, so the
            // last one wins. Each type 3 item holds a JSON list of user ids: for an incoming
            // message (msgFromType 2002) whose list contains the table owner, or the current user
            // when the table has no owner, the table state is set to 1. When parsing fails, the
            // raw content is shown.
            String msgStr = "";
            MentionBean mentionBean = JsonHelper.getInstance().fromJsonClass(content, MentionBean.class);
            if (mentionBean != null) {
                for (MentionBean.MentionContentBean item : mentionBean.msgs) {
                    if (item.type == 1) {
                        msgStr = item.msg;
                    } else if (item.type == 3) {
                        if (!TextUtils.isEmpty(tableName) && msg.msgFromType == 2002) {
                            String ownerId = TableUtils.getChatTableOwner(tableName);
                            if (TextUtils.isEmpty(ownerId)) {
                                ownerId = CpaOwnedSdk.getCpaUserId();
                            }
                            List<String> userIds = JsonHelper.getInstance().fromJson(item.msg,
                                    new TypeReference<List<String>>() {});
                            if (userIds != null && userIds.contains(ownerId)) {
                                ImPreferences.getInstance().setMsgState(tableName, 1);
                            }
                        }
                    }
                }
            } else {
                msgStr = content;
            }
            return msgStr;
        } else if (msgType == 19) {
            return "[红包]";
        } else if (msgType == 20) {
            return "[赐福]";
        } else if (msgType == 21) {
            return "[求福]";
        } else if (msgType == 22) {
            // Incoming messages of msgType 22 and 23 also set table state 2 and 3 respectively, so
            // calling buildSummary has side effects.
            if (!TextUtils.isEmpty(tableName) && msg.msgFromType == 2002) {
                ImPreferences.getInstance().setMsgState(tableName, 2);
            }
            return "您收到一条[真心话提问]";
        } else if (msgType == 23) {
            if (!TextUtils.isEmpty(tableName) && msg.msgFromType == 2002) {
                ImPreferences.getInstance().setMsgState(tableName, 3);
            }
            return "[真心话回答]";
        } else if (msgType == 25) {
            return "[资讯]" + msg.msgContent.introduction;
        } else if (msgType == 26) {
            return "[链接]";
        } else if (msgType == 27) {
            // The label depends on the parsed CallLogBean.type: 1 and 2 each get a call label,
            // while an unparseable body or any other type gives an empty string.
            CallLogBean callLogBean = JsonHelper.getInstance().fromJsonClass(content, CallLogBean.class);
            if (callLogBean != null) {
                if (callLogBean.type == 1) {
                    return "[语音通话]";
                } else if (callLogBean.type == 2) {
                    return "[视频通话]";
                }
            }
            return "";
        } else if (msgType == 28) {
            return "[影视]";
        } else if (msgType == 32) {
            return "[任务红包]";
        } else if (msgType == 34 || msgType == 38) {
            return "[匿名聊天]";
        } else if (msgType == 35) {
            return "[远程演示]";
        } else if (msgType == 36) {
            return "[音乐]";
        } else if (msgType == 37) {
            return "[影视]";
        } else if (msgType == 39 && isAttachmentType(msg.msgContent.status)) {
            return buildMediaTitle(msg.msgContent.status, content);
        } else if (msgType == 40) {
            return "[视频]";
        } else if (msgType == 41) {
            // Revoked messages delegate to getRevokeText, which may return the stored message text
            // itself.
            return getRevokeText(msg.type, msg.msgFromType, msg.msgContent.msg);
        } else if (msgType == 42) {
            return "[位置]";
        } else if (msgType == 43) {
            return "[转帐]";
        }
        return "您客户端版本过低，请先升级版本，您可以通过以下方式获得最新版本：<font color='#ff0000'>个人中心→设置→检查更新</font>";
    }

    /**
     * Parses msgStr as MediaMessageBean and prefixes its title with a label chosen by status. For
     * example, status 3 with title "X" gives the music label followed by "X".
     */
    private static String buildMediaTitle(int status, String msgStr) {
        MediaMessageBean mediaMessageBean = JsonHelper.getInstance().fromJsonClass(msgStr, MediaMessageBean.class);
        String title = mediaMessageBean.title;
        if (status == 2) {
            return "[影视]" + title;
        } else if (status == 3) {
            return "[音乐]" + title;
        } else if (status == 4) {
            return "[小视频]" + title;
        } else if (status == 6) {
            return "[链接]" + title;
        }
        return "[分享]";
    }

    /**
     * Returns the message text with HTML entities unescaped. For msgType 17 it takes the first
     * type 1 mention item, while buildSummary keeps the last. It falls back to the raw content
     * when parsing fails and gives an empty string when no type 1 item exists.
     */
    public static String getPlainText(StoreChatBean msg) {
        String showMsg = "";
        ReceiverMsgContent content = msg.msgContent;
        if (msg.msgType == 17) {
            MentionBean mentionBean = JsonHelper.getInstance()
                    .fromJsonClass(content.msg, MentionBean.class);
            if (mentionBean != null) {
                for (MentionBean.MentionContentBean item : mentionBean.msgs) {
                    if (item.type == 1) {
                        showMsg = item.msg;
                        break;
                    }
                }
            } else {
                showMsg = content.msg;
            }
        } else {
            showMsg = content.msg;
        }
        return TextEscapeUtils.unescapeHtml(showMsg);
    }

    // ==================== 6. 远程协助消息发送 ====================

    /**
     * 发送远程协助消息
     *
     * @param context 上下文
     * @param objId   对方ID
     * @param type    远程协助记录类型
     * @param msg     远程协助记录内容
     */
    public static void sendRemoteHelpMessageByType(Context context, String objId, int type, String msg) {
        // Record types 1 and 2 set isSingle. That flag becomes sendMessages' sendBySocket, so
        // these types are only sent, and any other type is also saved and shown.
        boolean isSingle = (type == 1 || type == 2);
        sendRemoteHelpMessage(context, isSingle, objId, type, msg);
    }

    /**
     * Wraps type and msg in a RemoteHelpLogBean serialized to JSON text and sends it to objId as
     * msgType 35 with conversation type 1.
     */
    public static void sendRemoteHelpMessage(Context context, boolean isSingle, String objId,
                                             int type, String msg) {
        RemoteHelpLogBean remoteHelpLogBean = new RemoteHelpLogBean();
        remoteHelpLogBean.type = type;
        remoteHelpLogBean.value = msg;

        ReceiverMsgContent receiverMsgContent = new ReceiverMsgContent();
        receiverMsgContent.msg = JsonHelper.getInstance().toJson(remoteHelpLogBean);

        List<MessageModel> messageModels = new ArrayList<>();
        MessageModel messageModel = new MessageModel();
        messageModel.objId = objId;
        messageModel.type = 1;
        messageModel.msgType = 35;
        messageModel.msgContent = receiverMsgContent;
        messageModels.add(messageModel);
        // isSingle picks the send-only path. showInAdapter is passed as true but only takes effect
        // on the save path.
        sendMessages(context, isSingle, true, messageModels);
    }

    /**
     * 发送消息的通用方法
     *
     * @param context        上下文
     * @param sendBySocket   为 true 时只发送，否则发送并保存
     * @param showInAdapter  是否通知监听者新增数据
     * @param messageModels  消息列表
     */
    public static void sendMessages(Context context, boolean sendBySocket, boolean showInAdapter,
                                    List<MessageModel> messageModels) {
        // Every MessageModel gets its id and time from SendDataFactory.toSendData. The send-only
        // path passes all messages to CoreServiceLauncher in a single call.
        if (sendBySocket) {
            List<SendChatMessageData> sendMsgs = new ArrayList<>();
            for (MessageModel messageModel : messageModels) {
                SendChatMessageData sendMsg = SendDataFactory.toSendData(messageModel);
                sendMsgs.add(sendMsg);
            }
            CoreServiceLauncher.sendMessages(context, sendMsgs);
        } else {
            // The save path pairs each outgoing message with its StoreChatBean, built by
            // fromSendChatMessage, and hands the whole list over only after the loop.
            List<SendAndSaveMessageModel> sendMessageModels = new ArrayList<>();
            for (MessageModel messageModel : messageModels) {
                SendChatMessageData sendMsg = SendDataFactory.toSendData(messageModel);
                StoreChatBean storeChatBean = fromSendChatMessage(sendMsg);

                SendAndSaveMessageModel model = new SendAndSaveMessageModel(sendMsg, storeChatBean);
                if (showInAdapter) {
                    // Listeners get one event 20 per message, with a map from objId to that bean.
                    // They are notified before the batch reaches CoreServiceLauncher, so the bean
                    // is shown before it is handed off.
                    Map<String, Object> map = new HashMap<>();
                    map.put(messageModel.objId, storeChatBean);
                    ListenerRegistry.getInstance().notifyListeners(map, 20);
                }
                sendMessageModels.add(model);
            }
            CoreServiceLauncher.sendAndSaveMessages(context, sendMessageModels);
        }
    }

    /**
     * 分享视频到聊天
     */
    public static void shareVideo(Context context, VideoChiGuaModel model) {
        // Packs the video into a CGMediaMessage serialized as JSON and sends it as msgType 39,
        // saved and shown locally. The video length is fixed at 0.
        List<MessageModel> messageModels = new ArrayList<>();
        CGMediaMessage mediaMessage = new CGMediaMessage();
        CGVideoObject videoFileObject = new CGVideoObject();
        videoFileObject.videoId = model.videoId;
        videoFileObject.videoCover = model.imgUrl;
        videoFileObject.videoLength = 0;
        mediaMessage.title = model.title;
        mediaMessage.thumbData = model.imgUrl;
        mediaMessage.desc = "哈哈哈，我笑疯了，这个超好玩";
        mediaMessage.mediaObject = videoFileObject;

        MessageModel messageModel = new MessageModel();
        messageModel.objId = model.receiverId;
        messageModel.type = model.sendType;
        messageModel.msgType = 39;

        ReceiverMsgContent receiverMsgContent = new ReceiverMsgContent();
        // The status comes from the video object's type(), which buildSummary later uses to pick
        // the media title label.
        receiverMsgContent.status = videoFileObject.type();
        receiverMsgContent.msg = JsonHelper.getInstance().toJson(mediaMessage);
        SendMessageDiffModel diffModel = new SendMessageDiffModel();
        diffModel.userImg = model.userIcon;
        diffModel.userName = model.userName;
        diffModel.groupType = model.groupType;
        // Sender icon and name are copied only for custom group types, and the group type is
        // normalized as in fillContentFromDiff.
        fillContentFromDiff(receiverMsgContent, diffModel);
        messageModel.msgContent = receiverMsgContent;
        messageModels.add(messageModel);
        sendMessages(context, false, true, messageModels);
    }

    /**
     * 以对方发来的已读文本消息形式保存一条消息
     */
    public static void sendTextMessage(Context context, String objId, String txt) {
        // Nothing goes out: the message is built as outgoing to get an id and time, then turned
        // into an incoming one. The sender becomes objId and the receiver the current user,
        // msgFromType is 2002, it is marked read with state 0, and it is passed only to
        // CoreServiceLauncher.saveMessage.
        MessageModel messageModel = new MessageModel();
        messageModel.objId = objId;
        messageModel.type = 1;
        messageModel.msgType = 1;
        ReceiverMsgContent msgContent = new ReceiverMsgContent();
        msgContent.msg = txt;
        messageModel.msgContent = msgContent;
        SendChatMessageData sendMsg = SendDataFactory.toSendData(messageModel);
        StoreChatBean storeChatBean = fromSendChatMessage(sendMsg);
        storeChatBean.msgFromType = 2002;
        storeChatBean.receiveUserId = CpaOwnedSdk.getCpaUserId();
        storeChatBean.sendUserId = objId;
        storeChatBean.sendMsgState = 0;
        storeChatBean.isRead = true;
        CoreServiceLauncher.saveMessage(context, storeChatBean);
    }

    /**
     * 填充消息差异字段
     */
    public static void fillContentFromDiff(ReceiverMsgContent receiverMsgContent, SendMessageDiffModel model) {
        // A null content or model leaves everything unchanged. Custom group types copy the
        // sender's icon and name.
        if (receiverMsgContent == null || model == null) {
            return;
        }
        int groupType = model.groupType;
        if (ImHelper.GroupTypeUtil.isCustomGroupType(groupType)) {
            receiverMsgContent.userImg = model.userImg;
            receiverMsgContent.userName = model.userName;
        }
        // groupType 3 is stored as groupType 2 with noticeType 1. groupType 5 also sets btype, and
        // every other value is copied as is.
        if (groupType == 3) {
            receiverMsgContent.groupType = 2;
            receiverMsgContent.noticeType = 1;
        } else {
            if (groupType == 5) {
                receiverMsgContent.btype = "mgc";
            }
            receiverMsgContent.groupType = groupType;
        }
    }

    /**
     * 获取收到消息的通知文字
     */
    public static String getReceivedTip(StoreChatBean store) {
        // Picks notification text by msgType, with several types sharing the share label. Any
        // msgType not listed gets the generic text.
        String text = "";
        switch (store.msgType) {
            case 1:
                text = "您收到一条[文字]消息";
                break;
            case 2:
                text = "您收到一条[图片]消息";
                break;
            case 3:
                text = "您收到一条[语音]消息";
                break;
            case 4:
                text = "您收到一条[视频]消息";
                break;
            case 17:
                text = "您收到一条[提醒]消息";
                break;
            case 7:
                text = "您收到一条[表情]消息";
                break;
            case 36:
            case 37:
            case 39:
                text = "您收到一条[分享]消息";
                break;
            case 19:
                text = "您收到一条[红包]消息";
                break;
            case 20:
                text = "您收到一条[赐福]消息";
                break;
            case 21:
                text = "您收到一条[求福]消息";
                break;
            case 27:
                text = "有人邀请你通话聊天";
                break;
            case 25:
            case 26:
                text = "您收到一条[分享]消息";
                break;
            case 30:
                text = "您收到一条[收徒]消息";
                break;
            case 31:
                text = "您收到一条[交换号码]消息";
                break;
            case 22:
                text = "您收到一条[真心话]消息";
                break;
            case 40:
                text = "您收到一条[视频]消息";
                break;
            case 35:
                text = "您收到一条[远程演示]消息";
                break;
            case 5:
                text = "您收到一条[文件]消息";
                break;
            case 41:
                text = "您收到一条[撤回]消息";
                break;
            case 42:
                text = "您收到一条[定位]消息";
                break;
            case 43:
                text = "您收到一条[转帐]消息";
                break;
            case 32:
                text = "您收到一条[任务红包]消息";
                break;
            case 38:
                text = "您收到一条[群匿名聊天]消息";
                break;
            case 34:
                text = "您收到一条[匿名聊天]消息";
                break;
            default:
                text = "您收到一条消息";
                break;
        }
        return text;
    }

    /**
     * 获取撤回消息的文字描述
     */
    public static String getRevokeText(int type, int msgFromType, String queryContent) {
        // The user's own messages (msgFromType 2001, as set by fromSendChatMessage) always read as
        // revoked by you. For anyone else, type 1 gets a fixed counterpart text, and every other
        // type returns queryContent unchanged; in buildSummary that is the stored message text.
        boolean isMineFromType = (msgFromType == 2001);
        if (isMineFromType) {
            return "你已撤回一条消息";
        }
        return type == 1 ? "对方已撤回一条消息" : queryContent;
    }

    /**
     * Membership check over seven type values; any value outside them returns false.
     */
    public static boolean isDisplayableType(int type) {
        return type == 1
                || type == 2
                || type == 5
                || type == 9
                || type == 10
                || type == 11
                || type == 15;
    }

    /**
     * Accepts exactly the statuses that buildMediaTitle labels, so msgType 39 summaries never
     * reach its generic share fallback.
     */
    private static boolean isAttachmentType(int draftAttachType) {
        return draftAttachType == 2
                || draftAttachType == 3
                || draftAttachType == 4
                || draftAttachType == 6;
    }
}
