package com.mimeno.im.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.SearchChatHistoryBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.UserInfoBean;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.observer.ListenerRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天数据的本地存储: 每个会话一张消息表, 当前用户一张会话列表(历史)表, 一张会话名片表,
 * 每个群一张成员表. Message contents are kept as JSON.
 */
public class ImDao extends ImAbstractDao {

    private static final String MESSAGE_COLUMNS = "msgId, sendUserId, receiveUserId, type, msgType, msgContent, groupId, "
            + "msgFromType, dataTime, sendMsgState, msgReadState, msgSendSource";

    public ImDao(Context context) {
        super(context);
    }

    // ==================== 消息表 ====================

    /**
     * The message table of a chat, created on first use; false only when it cannot be created.
     */
    public boolean isTableExist(String tableName) {
        return tableExists(tableName) || createChatTable(tableName);
    }

    public void insertChatMessage(String tableName, StoreChatBean bean) {
        if (isTableExist(tableName)) {
            insert(tableName, null, toValues(bean));
        }
    }

    public void batchInsertMessages(String tableName, List<StoreChatBean> messages) {
        for (StoreChatBean bean : messages) {
            if (!isMessageExist(tableName, bean.msgId)) {
                insertChatMessage(tableName, bean);
            }
        }
    }

    /**
     * The server's copy of a message replaces type and content of the stored one (a recall turns
     * it into a recall notice), under the given sender flag.
     */
    public void updateReceivedMessage(String tableName, ReceiverMsgBean bean, int msgFromType) {
        ContentValues values = new ContentValues();
        values.put("msgType", bean.msgType);
        if (bean.msgContent != null) {
            values.put("msgContent", JSON.toJSONString(bean.msgContent));
        }
        values.put("msgFromType", msgFromType);
        if (bean.datatime > 0) {
            values.put("dataTime", bean.datatime);
        }
        update2(tableName, values, "msgId = ?", new String[]{bean.id});
    }

    /**
     * The server received a message of ours: it is sent (state 0) at the server's time.
     */
    public void updateMessageState(String tableName, ReceiverMsgBean bean) {
        ContentValues values = new ContentValues();
        values.put("sendMsgState", 0);
        if (bean.datatime > 0) {
            values.put("dataTime", bean.datatime);
        }
        update2(tableName, values, "msgId = ?", new String[]{bean.id});
    }

    public void updateMessageModel(String tableName, MessageModel bean) {
        ContentValues values = new ContentValues();
        values.put("msgType", bean.msgType);
        if (bean.msgContent != null) {
            values.put("msgContent", JSON.toJSONString(bean.msgContent));
        }
        update2(tableName, values, "msgId = ?", new String[]{bean.msgId});
    }

    public boolean deleteMessage(String tableName, StoreChatBean bean) {
        return tableExists(tableName) && delete2(tableName, "msgId = ?", new String[]{bean.msgId});
    }

    public void clearChatContent(String tableName) {
        if (tableExists(tableName)) {
            delete2(tableName, null, null);
        }
    }

    public boolean isMessageExist(String tableName, String msgId) {
        if (TextUtils.isEmpty(msgId) || !tableExists(tableName)) {
            return false;
        }
        Cursor c = query("select count(*) from " + tableName + " where msgId = ?", new String[]{msgId});
        try {
            return c != null && c.moveToFirst() && c.getInt(0) > 0;
        } finally {
            close(c);
        }
    }

    /**
     * Updates the stored message, or stores it when it is not there yet. With isMsgState the send
     * and read states are written too.
     */
    public boolean updateMessageContent(String tableName, StoreChatBean bean, boolean isMsgState) {
        if (!isMessageExist(tableName, bean.msgId)) {
            insertChatMessage(tableName, bean);
            return isMessageExist(tableName, bean.msgId);
        }
        ContentValues values = new ContentValues();
        values.put("msgType", bean.msgType);
        values.put("msgContent", bean.msgContent == null ? null : JSON.toJSONString(bean.msgContent));
        values.put("dataTime", bean.dataTime);
        if (isMsgState) {
            values.put("sendMsgState", bean.sendMsgState);
            values.put("msgReadState", bean.msgReadState);
        }
        return update2(tableName, values, "msgId = ?", new String[]{bean.msgId});
    }

    public boolean updateMessageReadState(String tableName, String msgId, int msgState) {
        ContentValues values = new ContentValues();
        values.put("msgReadState", msgState);
        return tableExists(tableName) && update2(tableName, values, "msgId = ?", new String[]{msgId});
    }

    public List<StoreChatBean> queryChatDataListByMsgType(String tableName, int msgType) {
        return queryMessages("select " + MESSAGE_COLUMNS + " from " + tableName + " where msgType = ? order by dataTime asc, id asc",
                tableName, new String[]{String.valueOf(msgType)});
    }

    public StoreChatBean queryStoreChatByMsgId(String tableName, String msgId) {
        List<StoreChatBean> list = queryMessages("select " + MESSAGE_COLUMNS + " from " + tableName + " where msgId = ?",
                tableName, new String[]{msgId});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * The message index places from the newest (0 is the newest), or null.
     */
    public StoreChatBean queryLastChatDataByMsgType(String tableName, int index) {
        List<StoreChatBean> list = queryMessages("select " + MESSAGE_COLUMNS + " from " + tableName
                + " order by dataTime desc, id desc limit 1 offset ?", tableName, new String[]{String.valueOf(Math.max(0, index))});
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Page 1 holds the newest size messages, page 2 the ones before them; each page in time order.
     */
    public List<StoreChatBean> queryChatDataByPage(String tableName, int page, int size) {
        List<StoreChatBean> list = queryMessages("select " + MESSAGE_COLUMNS + " from " + tableName
                        + " order by dataTime desc, id desc limit ? offset ?", tableName,
                new String[]{String.valueOf(size), String.valueOf(Math.max(0, page - 1) * size)});
        java.util.Collections.reverse(list);
        return list;
    }

    /**
     * How many messages of the chat are in the given read state (1002: received, not read).
     */
    public int countMessagesAfterId(String tableName, int msgReadState) {
        if (!tableExists(tableName)) {
            return 0;
        }
        Cursor c = query("select count(*) from " + tableName + " where msgReadState = ? and msgFromType = 2002",
                new String[]{String.valueOf(msgReadState)});
        try {
            return c != null && c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            close(c);
        }
    }

    /**
     * Messages whose text holds keyword: one entry per chat of the chat list (tableName null) or for
     * the one chat, with its matches in dataList. limit below 0 means all.
     */
    public List<SearchChatHistoryBean> searchChatHistory(String keyword, String tableName, int limit) {
        List<SearchChatHistoryBean> out = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            return out;
        }
        List<ChatHistoryBean> chats = tableName != null
                ? java.util.Collections.singletonList(queryChatHistoryByTableName(tableName)) : queryChatHistoryList(3001, false);
        for (ChatHistoryBean chat : chats) {
            if (chat == null) {
                continue;
            }
            List<SearchChatHistoryBean> found = searchTable(keyword, chat.tableName, chat, -1);
            if (!found.isEmpty()) {
                SearchChatHistoryBean group = found.get(found.size() - 1);
                SearchChatHistoryBean entry = new SearchChatHistoryBean();
                entry.tableName = chat.tableName;
                entry.chatId = chat.chatUserId;
                entry.chatName = chat.title;
                entry.imageUrl = chat.chatPhotoUrl;
                entry.chatType = chat.type;
                entry.groupType = chat.groupType;
                entry.groupAdminId = chat.adminId;
                entry.messageContent = group.messageContent;
                entry.messageTime = group.messageTime;
                entry.dataList = found;
                out.add(entry);
                if (limit >= 0 && out.size() >= limit) {
                    break;
                }
            }
        }
        return out;
    }

    private List<SearchChatHistoryBean> searchTable(String keyword, String tableName, ChatHistoryBean chat, int limit) {
        List<SearchChatHistoryBean> out = new ArrayList<>();
        if (!tableExists(tableName)) {
            return out;
        }
        String sql = "select id, msgId, sendUserId, msgContent, dataTime from " + tableName
                + " where msgType = 1 and msgContent like ? order by dataTime asc"
                + (limit >= 0 ? " limit " + limit : "");
        Cursor c = query(sql, new String[]{"%" + keyword + "%"});
        try {
            while (c != null && c.moveToNext()) {
                ReceiverMsgContent content = JSON.parseObject(c.getString(3), ReceiverMsgContent.class);
                if (content == null || content.msg == null || !content.msg.contains(keyword)) {
                    continue;
                }
                SearchChatHistoryBean bean = new SearchChatHistoryBean();
                bean.id = c.getInt(0);
                bean.messageId = c.getString(1);
                bean.userId = c.getString(2);
                bean.messageContent = content.msg;
                bean.messageTime = c.getLong(4);
                bean.tableName = tableName;
                if (chat != null) {
                    bean.chatId = chat.chatUserId;
                    bean.chatName = chat.title;
                    bean.imageUrl = chat.chatPhotoUrl;
                    bean.chatType = chat.type;
                    bean.groupType = chat.groupType;
                    bean.groupAdminId = chat.adminId;
                }
                out.add(bean);
            }
        } finally {
            close(c);
        }
        return out;
    }

    private List<StoreChatBean> queryMessages(String sql, String tableName, String[] args) {
        List<StoreChatBean> list = new ArrayList<>();
        if (!tableExists(tableName)) {
            return list;
        }
        Cursor c = query(sql, args);
        try {
            while (c != null && c.moveToNext()) {
                StoreChatBean bean = new StoreChatBean();
                bean.msgId = c.getString(0);
                bean.sendUserId = c.getString(1);
                bean.receiveUserId = c.getString(2);
                bean.type = c.getInt(3);
                bean.msgType = c.getInt(4);
                bean.msgContent = JSON.parseObject(c.getString(5), ReceiverMsgContent.class);
                bean.groupId = c.getString(6);
                bean.msgFromType = c.getInt(7);
                bean.dataTime = c.getLong(8);
                bean.sendMsgState = c.getInt(9);
                bean.msgReadState = c.getInt(10);
                bean.msgSendSource = c.getInt(11);
                bean.isRead = bean.msgReadState != 1002;
                list.add(bean);
            }
        } finally {
            close(c);
        }
        return list;
    }

    private static ContentValues toValues(StoreChatBean bean) {
        ContentValues values = new ContentValues();
        values.put("msgId", bean.msgId);
        values.put("sendUserId", bean.sendUserId);
        values.put("receiveUserId", bean.receiveUserId);
        values.put("type", bean.type);
        values.put("msgType", bean.msgType);
        values.put("msgContent", bean.msgContent == null ? null : JSON.toJSONString(bean.msgContent));
        values.put("groupId", bean.groupId);
        values.put("msgFromType", bean.msgFromType);
        values.put("dataTime", bean.dataTime);
        values.put("sendMsgState", bean.sendMsgState);
        values.put("msgReadState", bean.msgReadState);
        values.put("msgSendSource", bean.msgSendSource);
        return values;
    }

    // ==================== 会话列表(历史)表 ====================

    public ChatHistoryBean queryChatHistory(String hisTableName, String tableName) {
        List<ChatHistoryBean> list = queryHistory(hisTableName, "tableName = ?", new String[]{tableName}, null);
        return list.isEmpty() ? null : list.get(0);
    }

    public ChatHistoryBean queryChatHistoryByTableName(String tableName) {
        return queryChatHistory(TableUtils.getChatHistoryTableName(), tableName);
    }

    /**
     * A new chat of the chat list; the list is told the chat (it adds it with its last line) and
     * the chat's card.
     */
    public void insertChatHistory(String hisTableName, ChatHistoryBean bean) {
        if (createHistoryTable(hisTableName) && insert(hisTableName, null, toValues(bean, true))) {
            ListenerRegistry.getInstance().notifyListeners(bean, 2);
            ChatTableInforBean info = queryTableInfo(bean.tableName);
            if (info != null) {
                ListenerRegistry.getInstance().notifyListeners(info, 4);
            }
        }
    }

    public void insertChatHistoryWithNullContent(String hisTableName, ChatHistoryBean bean) {
        if (createHistoryTable(hisTableName)) {
            insert(hisTableName, "content", toValues(bean, false));
        }
    }

    /**
     * needListener tells the chat list that this chat changed.
     */
    public boolean updateChatHistory(String hisTableName, ChatHistoryBean bean, boolean needListener) {
        boolean updated = tableExists(hisTableName)
                && update2(hisTableName, toValues(bean, true), "tableName = ?", new String[]{bean.tableName});
        if (updated && needListener) {
            ListenerRegistry.getInstance().notifyListeners(bean, 2);
        }
        return updated;
    }

    public boolean deleteChatHistory(String tableName) {
        String his = TableUtils.getChatHistoryTableName();
        return tableExists(his) && delete2(his, "tableName = ?", new String[]{tableName});
    }

    /**
     * Chats of the chat list whose show state is at least showType (3001 every chat, 3002 the ones
     * kept in the main list), newest first; with topFirst the topped ones lead.
     */
    public List<ChatHistoryBean> queryChatHistoryList(int showType, boolean topFirst) {
        return queryHistory(TableUtils.getChatHistoryTableName(), "chatIsShowInMain >= ?",
                new String[]{String.valueOf(showType)},
                topFirst ? "topTime desc, dataTime desc" : "dataTime desc");
    }

    /**
     * Marks every message of the chat read; false when the chat is not in the list.
     */
    public boolean clearNoReadCount(String tableName) {
        ContentValues values = new ContentValues();
        values.put("chatNoRead", 0);
        String his = TableUtils.getChatHistoryTableName();
        return tableExists(his) && update2(his, values, "tableName = ?", new String[]{tableName});
    }

    public boolean updateTopTime(String tableName, long time) {
        ContentValues values = new ContentValues();
        values.put("topTime", time);
        String his = TableUtils.getChatHistoryTableName();
        return tableExists(his) && update2(his, values, "tableName = ?", new String[]{tableName});
    }

    public int getTotalUnreadCount() {
        String his = TableUtils.getChatHistoryTableName();
        if (!tableExists(his)) {
            return 0;
        }
        int total = 0;
        for (ChatHistoryBean chat : queryHistory(his, null, null, null)) {
            if (!isMessageTop(chat.tableName)) {
                total += chat.chatNoRead;
            }
        }
        return total;
    }

    public boolean hasUnread() {
        return getTotalUnreadCount() > 0;
    }

    /**
     * Unread messages of one chat.
     */
    public int getRemainingSlots(String tableName) {
        ChatHistoryBean chat = queryChatHistoryByTableName(tableName);
        return chat == null ? 0 : chat.chatNoRead;
    }

    private List<ChatHistoryBean> queryHistory(String hisTableName, String where, String[] args, String order) {
        List<ChatHistoryBean> list = new ArrayList<>();
        if (!tableExists(hisTableName)) {
            return list;
        }
        Cursor c = query("select tableName, content, dataTime, type, msgType, chatIsShowInMain, chatNoRead, topTime from "
                + hisTableName + (where == null ? "" : " where " + where) + (order == null ? "" : " order by " + order), args);
        try {
            while (c != null && c.moveToNext()) {
                ChatHistoryBean bean = new ChatHistoryBean();
                bean.tableName = c.getString(0);
                bean.content = c.getString(1);
                bean.dataTime = c.getLong(2);
                bean.type = c.getInt(3);
                bean.msgType = c.getInt(4);
                bean.chatIsShowInMain = c.getInt(5);
                bean.chatNoRead = c.getInt(6);
                bean.topTime = c.getLong(7);
                list.add(bean);
            }
        } finally {
            close(c);
        }
        for (ChatHistoryBean bean : list) {
            ChatTableInforBean info = queryTableInfo(bean.tableName);
            if (info != null) {
                bean.title = info.title;
                bean.chatPhotoUrl = info.photoUrl;
                bean.adminId = info.adminId;
                bean.chatUserId = info.chatUserId;
                bean.groupType = info.groupType;
                bean.dnd = info.dnd;
                if (bean.type == 2) {
                    bean.groupId = info.chatUserId;
                }
            }
        }
        return list;
    }

    private static ContentValues toValues(ChatHistoryBean bean, boolean withContent) {
        ContentValues values = new ContentValues();
        values.put("tableName", bean.tableName);
        if (withContent) {
            values.put("content", bean.content);
        }
        values.put("dataTime", bean.dataTime);
        values.put("type", bean.type);
        values.put("msgType", bean.msgType);
        values.put("chatIsShowInMain", bean.chatIsShowInMain);
        values.put("chatNoRead", bean.chatNoRead);
        values.put("topTime", bean.topTime);
        return values;
    }

    // ==================== 会话名片表 ====================

    public ChatTableInforBean queryTableInfo(String tableName) {
        String infoTable = TableUtils.getChatTableInforTableName();
        if (!tableExists(infoTable)) {
            return null;
        }
        Cursor c = query("select tableName, title, photoUrl, adminId, chatType, chatUserId, groupDes, about_id, groupType, "
                + "groupNotifyType, dnd from " + infoTable + " where tableName = ?", new String[]{tableName});
        try {
            if (c == null || !c.moveToFirst()) {
                return null;
            }
            ChatTableInforBean info = new ChatTableInforBean();
            info.tableName = c.getString(0);
            info.title = c.getString(1);
            info.photoUrl = c.getString(2);
            info.adminId = c.getString(3);
            info.chatType = c.getInt(4);
            info.chatUserId = c.getString(5);
            info.groupDes = c.getString(6);
            info.about_id = c.getInt(7);
            info.groupType = c.getInt(8);
            info.groupNotifyType = c.getInt(9);
            info.dnd = c.getInt(10);
            return info;
        } finally {
            close(c);
        }
    }

    /**
     * Stores the card of a chat, replacing the one of the same table.
     */
    public void saveTableInfo(ChatTableInforBean info) {
        String infoTable = TableUtils.getChatTableInforTableName();
        if (!createTableInfoTable(infoTable)) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("tableName", info.tableName);
        values.put("title", info.title);
        values.put("photoUrl", info.photoUrl);
        values.put("adminId", info.adminId);
        values.put("chatType", info.chatType);
        values.put("chatUserId", info.chatUserId);
        values.put("groupDes", info.groupDes);
        values.put("about_id", info.about_id);
        values.put("groupType", info.groupType);
        values.put("groupNotifyType", info.groupNotifyType);
        values.put("dnd", info.dnd);
        if (!update2(infoTable, values, "tableName = ?", new String[]{info.tableName})) {
            insert(infoTable, null, values);
        }
    }

    /**
     * The card of a one-to-one chat from the other user's info, stored and returned.
     */
    public ChatTableInforBean buildTableInfo(String tableName, UserInfoBean infoBean) {
        ChatTableInforBean info = queryTableInfo(tableName);
        if (info == null) {
            info = new ChatTableInforBean();
            info.tableName = tableName;
        }
        info.chatType = 1;
        if (infoBean != null && infoBean.simpleUser != null) {
            info.chatUserId = String.valueOf(infoBean.simpleUser.id);
            info.title = TextUtils.isEmpty(infoBean.thisUserRemarkName)
                    ? infoBean.simpleUser.userName : infoBean.thisUserRemarkName;
            info.photoUrl = infoBean.simpleUser.userImages;
        }
        saveTableInfo(info);
        return info;
    }

    /**
     * Whether the chat is set to do-not-disturb.
     */
    public boolean isMessageTop(String tableName) {
        ChatTableInforBean info = queryTableInfo(tableName);
        return info != null && info.dnd == 1;
    }

    public boolean updateDnd(String tableName, int dnd) {
        ContentValues values = new ContentValues();
        values.put("dnd", dnd);
        String infoTable = TableUtils.getChatTableInforTableName();
        return tableExists(infoTable) && update2(infoTable, values, "tableName = ?", new String[]{tableName});
    }

    // ==================== 群成员表 ====================

    public List<GroupManagementSC.GroupMemberBean> queryGroupMemberList(String tableName) {
        List<GroupManagementSC.GroupMemberBean> list = new ArrayList<>();
        if (!tableExists(tableName)) {
            return list;
        }
        Cursor c = query("select cpaUserId, userName, icon, userGroupRemark, userNamePinYin from " + tableName, null);
        try {
            while (c != null && c.moveToNext()) {
                GroupManagementSC.GroupMemberBean m = new GroupManagementSC.GroupMemberBean();
                m.cpaUserId = c.getInt(0);
                m.userName = c.getString(1);
                m.icon = c.getString(2);
                m.userGroupRemark = c.getString(3);
                m.userNamePinYin = c.getString(4);
                list.add(m);
            }
        } finally {
            close(c);
        }
        return list;
    }

    /**
     * Replaces the stored members of a group with the given ones.
     */
    public void saveGroupMembers(String tableName, List<GroupManagementSC.GroupMemberBean> members) {
        if (!createGroupMemberTable(tableName)) {
            return;
        }
        delete2(tableName, null, null);
        if (members == null) {
            return;
        }
        for (GroupManagementSC.GroupMemberBean m : members) {
            ContentValues values = new ContentValues();
            values.put("cpaUserId", m.cpaUserId);
            values.put("userName", m.userName);
            values.put("icon", m.icon);
            values.put("userGroupRemark", m.userGroupRemark);
            values.put("userNamePinYin", m.userNamePinYin);
            insert(tableName, null, values);
        }
    }

    private static void close(Cursor c) {
        if (c != null) {
            c.close();
        }
    }
}
