/*
 * Builds and posts a system notification for an incoming chat message, but only while the app is
 * in the foreground. notifyNewMessage looks up the chat's table, history row and title, and turns
 * the history row into JSON router parameters. showNotification posts the display work to the main
 * thread, and buildPushIntent wraps those parameters into the click intent. The only shared state
 * is lastNotifyTime, which throttles the sound.
 */
package com.mimeno.im.util.push;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import com.mimeno.apkl.MimenoLancher;
import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.entity.PushBean;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.RemarkNameManager;
import com.mimeno.common.entity.RouterBean;
import com.mimeno.common.util.CommonPrefs;
import com.mimeno.common.util.MainHandler;
import com.mimeno.common.util.NotificationHelper;
import com.mimeno.common.util.NotificationManagerHelper;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.dao.TableUtils;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.StoreChatBean;

import java.util.HashMap;
import java.util.Map;

public class ChatNotifier {

    private Context context;

    /**
     * Time of the previous call that passed the foreground check, in epoch milliseconds. It starts
     * at 0, so the first such call always plays sound.
     */
    private long lastNotifyTime = 0;

    public ChatNotifier(Context context) {
        this.context = context;
    }

    /**
     * Returns without notifying when the app is not in the foreground or when no history row
     * exists for the message's chat table.
     */
    public void notifyNewMessage(final StoreChatBean message) {
        if (!BaseApplication.getInstance().isForeground()) {
            return;
        }
        long now = System.currentTimeMillis();
        boolean isShowSound = false;
        // Sound plays only if more than 10 000 ms passed since the last call. The timestamp is
        // updated on every call, so messages at 0 s, 5 s and 12 s after a quiet period give sound,
        // silence, silence (12 − 5 = 7 s).
        if (now - lastNotifyTime > 1000 * 10) {
            isShowSound = true;
        }
        lastNotifyTime = now;
        //消息详情
        int msgDetailsConfig = CommonPrefs.getInstance().getOrDefault("msg_detail_show", 2);
        // A non-null groupId marks a group message; otherwise the chat table is keyed by the
        // sender's id.
        boolean isGroup = message.groupId != null;
        String tableName;
        if (isGroup) {
            tableName = TableUtils.getGroupChatTableName(message.groupId);
        } else {
            tableName = TableUtils.getSingleChatTableName(message.sendUserId);
        }
        ChatHistoryBean chatHistoryBean = ChatDataManager.getInstance().getChatHistoryByTable(tableName);
        if (chatHistoryBean == null) {
            return;
        }
        ChatTableInforBean tableInforBean = ChatDataManager.getInstance().getTableInfo(tableName);
        String title;
        if (tableInforBean != null) {
            // Single chats prefer the user's remark name for the chat partner, passing the stored
            // title along; groups use the stored title as is.
            title = isGroup ? tableInforBean.title : RemarkNameManager.getInstance().getRemarkName(tableInforBean.chatUserId, tableInforBean.title);
        } else {
            // Without table info, fixed labels meaning "group message" or "stranger" are used.
            title = isGroup ? "群消息" : "陌生人";
        }
        String paramStr = ChatMessageUtil.buildSummary(null, message);
        // Type 1 summaries are parsed as HTML and reduced to plain text, so markup does not show
        // in the notification.
        if (message.msgType == 1 && !TextUtils.isEmpty(paramStr)) {
            Spanned result = Html.fromHtml(paramStr);
            paramStr = result.toString();
        }
        // These parameters come from the history row, not the message, so the opened chat panel
        // gets the chat's type, ids, name and unread count.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("chat_type", String.valueOf(chatHistoryBean.type));
        paramsMap.put("group_type", String.valueOf(chatHistoryBean.groupType));
        paramsMap.put("chat_id", chatHistoryBean.chatUserId);
        paramsMap.put("admin_id", chatHistoryBean.adminId);
        paramsMap.put("chat_name", chatHistoryBean.title);
        paramsMap.put("chat_unread_count", String.valueOf(chatHistoryBean.chatNoRead));
        paramsMap.put("flag", String.valueOf(0));
        paramsMap.put("dy_statistics_source", "notification");
        String paramStrTemp = JsonHelper.getInstance().toJson(paramsMap);
        final String params = paramStrTemp;
        // Every message of one chat table gets the same notification id, so newer messages for
        // that chat reuse one notification slot.
        final int id = tableName.hashCode();
        if (msgDetailsConfig == 2) {
            String summaryText = ChatMessageUtil.getReceivedTip(message);
            // The empty title makes the final notification title start with the full-width colon
            // followed by the tip.
            showNotification(id, "", summaryText, params, isShowSound);
        } else {
            final String fTitle = title;
            final String summaryText = paramStr;
            showNotification(id, fTitle, summaryText, params, isShowSound);
        }
    }

    /**
     * The database lookups in notifyNewMessage stay on the caller's thread; only this display step
     * is posted to the main thread.
     */
    private void showNotification(final int notifyId, final String title, final String summaryText, final String pushParams, final boolean isShowSound) {
        MainHandler.postToMain(new Runnable() {
            @Override
            public void run() {
                //取消掉在队列中的通知
                NotificationManagerHelper.Companion.getInstance().queueNotification(notifyId);

                // The title joins sender and text with a full-width colon; the long text is the
                // sender alone and the short text is the summary.
                final String notificationTitle = title + "：" + summaryText;
                final String messageLongText = title;
                final String messageShortText = summaryText;
                final Intent clickIntent = buildPushIntent(pushParams);
                NotificationHelper.showNotification(context, notifyId, notificationTitle, messageLongText, messageShortText, clickIntent, true, isShowSound);
            }
        });
    }

    /**
     * The click intent nests JSON twice: the router params go into RouterBean.routerparams, and
     * the RouterBean is serialized into a PushBean of type 312. That PushBean JSON is stored under
     * mimeno_push_task_Info, so a receiver must decode twice to reach the chat parameters.
     */
    private Intent buildPushIntent(String routerParamsParam) {
        Intent intent = new Intent("com.mimeno.app.market.ACTION_PUSH_TO_APP");
        RouterBean routerBean = new RouterBean();
        routerBean.routerpath = "/im/toChatPanelPage";
        routerBean.routerparams = routerParamsParam;
        PushBean pushBean = new PushBean();
        pushBean.setType(312);
        pushBean.setValue(JsonHelper.getInstance().toJson(routerBean));
        String goUrl = JsonHelper.getInstance().toJson(pushBean);
        //统计扩展参数
        intent.putExtra("hostpackagename", MimenoLancher.fetchHostPackageName());
        intent.putExtra("apppackagename", "com.mimeno.app.market");
        intent.putExtra("mimeno_push_extra", 200);
        intent.putExtra("dyLaunchCountType", 105);
        //统计扩展参数end
        intent.putExtra("mimeno_push_task_Info", goUrl);
        DyLog.logDebug("im_notify", "receive_im:goUrl=" + goUrl);
        return intent;
    }

}
