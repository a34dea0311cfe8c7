/*
 * Opens the chat that a notification belongs to when its click broadcast arrives. The chat table
 * name from the intent is used to look up the stored chat history, and that history's user id,
 * title, type, group type, admin id and unread count are passed to the chat page route.
 */
package com.mimeno.im.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mimeno.common.util.PageRouter;
import com.mimeno.im.dao.ChatDataManager;
import com.mimeno.im.entity.ChatHistoryBean;

public class NotificationBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int chatType = intent.getIntExtra("type", -1);
        String chatTableName = intent.getStringExtra("table_name");
        // Intents with no type extra (read as -1) or an empty table name are dropped before the
        // action is checked.
        if (chatType == -1 || TextUtils.isEmpty(chatTableName)) {
            return;
        }
        // Actions other than the notification click are ignored.
        if ("notification_clicked".equals(action)) {
            ChatDataManager mChatDataManager = ChatDataManager.getInstance();
            ChatHistoryBean mCurrentChat = mChatDataManager.getChatHistoryByTable(chatTableName);
            // If no stored history matches the table, no page opens.
            if (mCurrentChat != null) {
                PageRouter.openChatPanelWithGroupType(context, mCurrentChat.chatUserId, mCurrentChat.title, mCurrentChat.type,
                        mCurrentChat.groupType, mCurrentChat.adminId, mCurrentChat.chatNoRead);
            }
        }
    }
}
