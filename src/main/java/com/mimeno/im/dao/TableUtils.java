/*
 * Builds and parses the SQLite table names used for chat storage; each name includes the current
 * user's id from CpaOwnedSdk. The patterns are a prefix, then the owner id, then the peer or group
 * id where one applies, and getChatTableOwner reverses the single and group patterns. This class
 * also supplies the message table schema and picks a message's table from its type and
 * msgFromType.
 */
package com.mimeno.im.dao;

import android.text.TextUtils;

import com.mimeno.app.market.util.DyLog;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.StoreChatBean;

public final class TableUtils {

    public static String getSingleChatTableName(String userId) {
        // An empty local id would fall back to the same current id anyway, so the result is
        // single_chat_table_<currentId>_<userId>.
        userId = buildSingleChatTableName(CpaOwnedSdk.getCpaUserId(),userId);
        return userId;
    }

    public static String buildSingleChatTableName(String localId, String userId) {
        if(TextUtils.isEmpty(localId)){
            localId = CpaOwnedSdk.getCpaUserId();
        }
        return "single_chat_table_" + localId + "_" + userId;
    }

    /**
     * 获取表所属的用户名；
     */
    public static String getChatTableOwner(String tableName) {
        if (TextUtils.isEmpty(tableName))
            return null;

        // Example: group_chat_table_100_200 splits into group, chat, table, 100 and 200, and the
        // method returns 100. An id containing an underscore changes the part count and yields
        // null, as does a four-part history table name.
        String[] tables = tableName.split("_");
        if (tables.length != 5) { //非法数据
            return null;
        }
        String owner = tables[tables.length - 2];

        DyLog.logDebug("TableUtils", "getChatTableOwner:" + owner);
        return owner;
    }

    public static String getGroupChatTableName(String groupId) {
        return buildGroupChatTableName(CpaOwnedSdk.getCpaUserId(),groupId);
    }

    public static String buildGroupChatTableName(String userId, String groupId) {
        if (TextUtils.isEmpty(userId)) {
            userId = CpaOwnedSdk.getCpaUserId();
        }
        return "group_chat_table_" + userId + "_" + groupId;
    }

    public static String getChatHistoryTableName() {
        return buildChatHistoryTableName(CpaOwnedSdk.getCpaUserId());
    }

    public static String buildChatHistoryTableName(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = CpaOwnedSdk.getCpaUserId();
        }
        return "chat_history_table_" + userId;
    }

    public static String getChatTableInforTableName() {

        return buildChatTableInforTableName(CpaOwnedSdk.getCpaUserId());
    }

    public static String buildChatTableInforTableName(String userId) {
        if (TextUtils.isEmpty(userId)) {
            userId = CpaOwnedSdk.getCpaUserId();
        }

        return "chat_table_infor_table_" + userId;
    }

    public static String getGroupMemberTableName(String groupId){
        // Unlike the build methods, this takes no owner argument and always uses the current SDK
        // user id.
        return "group_member_table_" + CpaOwnedSdk.getCpaUserId() + "_" + groupId;
    }

    public static String getCreateMessageTableSql(String tableName) {
        // msgId is NOT NULL UNIQUE, which is what makes a second insert of the same message fail.
        return String.format("create table if not exists %s(id INTEGER PRIMARY KEY AUTOINCREMENT, msgId TEXT NOT NULL UNIQUE, sendUserId TEXT, receiveUserId TEXT, type INTEGER, msgType INTEGER, msgContent TEXT, groupId TEXT, msgFromType INTEGER, dataTime LONG, sendMsgState INTEGER, msgReadState INTEGER, msgSendSource INTEGER)",
                tableName);
    }

    public static String getTableNameForMessage(StoreChatBean msg) {
        // Type 2 uses groupId; every other type is treated as a single chat.
        if (msg.type == 2) {
            return TableUtils.getGroupChatTableName(msg.groupId);
        } else {
            String userId = getMessageOwnerId(msg);
            return TableUtils.getSingleChatTableName(userId);
        }
    }

    public static String getMessageOwnerId(StoreChatBean msg) {
        String userId;
        // A msgFromType of 2001 selects receiveUserId; any other value selects sendUserId.
        if (msg.msgFromType == 2001) {
            userId = msg.receiveUserId;
        } else {
            userId = msg.sendUserId;
        }
        return userId;
    }


}
