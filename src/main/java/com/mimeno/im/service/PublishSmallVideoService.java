/*
 * Uploads a locally stored small video and its cover, publishes it as a dynamic and then sends it
 * into the chat, all on the IntentService worker thread. start packs the stored message and the
 * sender info as Serializable extras, and onHandleIntent unpacks them. The MessageReadCache entry
 * for the message id tracks progress: -1 while uploading, 1 after the message is sent, 0 on
 * failure. A message is handled only while the cache reports it unread. When the upload or the
 * publish fails, the stored message gets upload state 4002 and is stored again, and the open chat
 * is told through ListenerRegistry.
 */
package com.mimeno.im.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.oss.OSSUploader;
import com.mimeno.common.entity.AddCircleDynamicSC;
import com.mimeno.common.model.PublishImSmallVideoModel;
import com.mimeno.component.share.modelmsg.CGMediaMessage;
import com.mimeno.component.share.modelmsg.CGVideoObject;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.SenderInfoBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.util.MessageReadCache;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.ChatMessageUtil;
import com.mimeno.im.util.push.PushClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PublishSmallVideoService extends IntentService {

    public static void start(Context context, StoreChatBean storeChatBean, SenderInfoBean senderInfoBean) {
        Intent intent = new Intent(context, PublishSmallVideoService.class);
        intent.putExtra("store_chat_bean", storeChatBean);
        intent.putExtra("sender_info_bean", senderInfoBean);
        context.startService(intent);
    }

    public PublishSmallVideoService() {
        super("PublishSmallVideoService");
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }

        // A missing extra gives null, which publishVideo rejects before doing any work.
        StoreChatBean store = (StoreChatBean) intent.getSerializableExtra("store_chat_bean");
        SenderInfoBean senderInfo = (SenderInfoBean) intent.getSerializableExtra("sender_info_bean");

        publishVideo(store, senderInfo);

    }

    /**
     * Runs synchronously, so the upload and the publish request both block the worker thread in
     * turn.
     */
    private void publishVideo(StoreChatBean store, SenderInfoBean senderInfo) {
        if (store == null
                || TextUtils.isEmpty(store.msgId)
                || !MessageReadCache.Companion.getInstance().isMessageUnread(store.msgId)
                || senderInfo == null) {
            return;
        }
        // Marked -1 before the long upload begins; the final state is written by the success or
        // failure path.
        MessageReadCache.Companion.getInstance().putReadStatus(store.msgId, -1);

        showToast("视频发送成功后才显示，请耐心等待");

        List<String> paths = new ArrayList<>();
        // The video path goes first and the cover path second, as OSSUploader takes them.
        // msgContent and fileInfo must be non-null here.
        paths.add(store.msgContent.fileInfo.filePath);
        paths.add(store.msgContent.fileInfo.coverPath);

        releaseResources();

        OSSUploader ossUploader = new OSSUploader() {
            @Override
            protected boolean shouldCancel() {
                // Returning false means this service never cancels an upload part way.
                return false;
            }
        };
        // An empty map means the upload failed. On success the whole map is passed to the publish
        // request, and its "video_img_url" entry is used for the cover.
        Map<String, String> result = ossUploader.upload(this, "YOUR_OSS_APP_KEY", true, paths, null);
        if (!result.isEmpty()) {
            sendVideoMessage(store, senderInfo, result);
        } else {
            MessageReadCache.Companion.getInstance().putReadStatus(store.msgId, 0);
            saveFailedMessage(store);
            showToast("视频发布失败");
        }
    }

    /**
     * Publishes through a blocking request with type "401", empty content and tag, width 0, and
     * the upload result. Success requires both the response and its Data to be non-null.
     */
    private void sendVideoMessage(StoreChatBean store, SenderInfoBean senderInfo, Map<String, String> result) {
        PublishImSmallVideoModel publishModel = new PublishImSmallVideoModel();
        publishModel.type = senderInfo.type;
        publishModel.objId = senderInfo.receiverId;
        publishModel.groupType = senderInfo.diffModel.groupType;
        publishModel.userName = senderInfo.diffModel.userName;
        publishModel.userImg = senderInfo.diffModel.userImg;

        String content = "";
        String customTag = "";
        String type = "401";
        int customWidth = 0;

        AddCircleDynamicSC sc = HttpClientCommon.addCircleDynamicWithSync(publishModel, content, customTag, type, customWidth, null, result);
        if (sc != null && sc.Data != null) {
            // Built from a fixed prefix plus the uploaded cover key, and used as both the video
            // cover and the thumbnail.
            String coverUrl = "http://media.example/" + result.get("video_img_url");
            CGMediaMessage mediaMessage = new CGMediaMessage();
            CGVideoObject videoObject = new CGVideoObject();
            videoObject.videoId = sc.Data.contentid;
            videoObject.videoCover = coverUrl;
            videoObject.videoLength = 0L;
            mediaMessage.title = "";
            mediaMessage.thumbData = coverUrl;
            mediaMessage.desc = "";
            mediaMessage.mediaObject = videoObject;

            MessageModel model = new MessageModel();
            // Reuses the stored message's id and time, so the saved model replaces the pending
            // entry instead of adding a new one.
            model.msgId = store.msgId;
            model.dateTime = store.dataTime;
            model.objId = senderInfo.receiverId;
            model.type = senderInfo.type;
            model.msgType = 39;
            ReceiverMsgContent content1 = new ReceiverMsgContent();
            // The message status is taken from the video object's own type, and the body is the
            // media message as JSON.
            content1.status = videoObject.type();
            content1.msg = JsonHelper.getInstance().toJson(mediaMessage);

            ChatMessageUtil.fillContentFromDiff(content1, senderInfo.diffModel);
            model.msgContent = content1;

            // The message is saved and the chat is notified before sending, and the read status
            // becomes 1 only after sendMessages returns.
            ChatDataManager.getInstance().saveMessageModel(model);
            notifyChat(store);
            List<MessageModel> messageModels = new ArrayList<>();
            messageModels.add(model);
            ChatMessageUtil.sendMessages(this, true, false, messageModels);
            MessageReadCache.Companion.getInstance().putReadStatus(store.msgId, 1);
            showToast("视频发布成功");
        } else {
            MessageReadCache.Companion.getInstance().putReadStatus(store.msgId, 0);
            saveFailedMessage(store);
            showToast("视频发布失败");
        }
    }

    /**
     * Tells the open chat that the stored message changed (a small video now, or a failed
     * upload), as PushClient does, so it shows it again.
     */
    private void notifyChat(StoreChatBean store) {
        Map<String, Object> map = new HashMap<>();
        // Keyed by the receiving user id, with PushClient.FLAG_UPDATED marking this as an update
        // to an existing message.
        map.put(store.receiveUserId, store);
        ListenerRegistry.getInstance().notifyListeners(map, PushClient.FLAG_UPDATED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        releaseResources();

    }

    private void releaseResources() {

    }

    /**
     * Assumes msgContent and fileInfo are non-null, as publishVideo does. Sets upload state 4002,
     * stores the message in the table derived from it, then notifies the open chat.
     */
    private void saveFailedMessage(StoreChatBean store) {
        if (store == null) {
            return;
        }

        store.msgContent.fileInfo.uploadState = 4002;
        String tableName = TableUtils.getTableNameForMessage(store);
        ChatDataManager.getInstance().storeMessage(tableName, store, true);
        notifyChat(store);
    }

    private void showToast(String message) {
    }

}
