/*
 * Routes chat messages into per-user SQLite tables through ImDao, and keeps the per-chat info rows
 * and the recent-chat history list in step with them. saveMessage and saveMessages split group
 * messages from single-chat messages. They write the message row only when its table already
 * exists. They then find a ChatTableInforBean, either from storage, from a helper or as a freshly
 * built fallback, and hand it on to build or update the history row and its unread count. Group
 * notices take an extra branch that may clear the chat, post group-creation events and notify
 * ListenerRegistry. Most of the remaining methods are thin delegations to ImDao or to the friend
 * data source, both created once in the lazily built singleton.
 */
package com.mimeno.im.dao;

import android.content.Context;
import android.text.TextUtils;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.common.db.FriendDataSource;
import com.mimeno.common.db.FriendRepositoryFactory;
import com.mimeno.common.db.persistence.Friend;
import com.mimeno.common.entity.SearchLocalDataBean;
import com.mimeno.cpa.openapi.CpaOwnedSdk;
import com.mimeno.im.entity.ChatHistoryBean;
import com.mimeno.im.entity.ChatTableInforBean;
import com.mimeno.im.entity.MessageModel;
import com.mimeno.im.entity.ReceiverMsgBean;
import com.mimeno.im.entity.ReceiverMsgContent;
import com.mimeno.im.entity.SearchChatHistoryBean;
import com.mimeno.im.entity.StoreChatBean;
import com.mimeno.im.entity.UserInfoBean;
import com.mimeno.im.entity.UserInfoSC;
import com.mimeno.im.event.ImCreateGroupEvent;
import com.mimeno.im.event.ImEventBus;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;
import com.mimeno.im.util.ChatHistoryManager;
import com.mimeno.im.util.GroupChatInfoHelper;
import com.mimeno.im.util.ImEventDispatcher;
import com.mimeno.im.util.ImHelper;
import com.mimeno.im.util.config.ImRequests;
import com.mimeno.im.util.observer.ListenerRegistry;
import com.mimeno.im.util.push.ChatMessageUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Single shared instance; the chat tables it reads and writes are named by TableUtils for the
 * current CPA user.
 */
public class ChatDataManager {

    private static ChatDataManager instance;

    /**
     * Chat, history, table-info and group-member reads and writes in this class all go through
     * this store.
     */
    private ImDao cacheStore;

    /**
     * Used only by getFriendList for friend search.
     */
    private FriendDataSource dbManager;

    private ChatDataManager(Context ctx) {
        cacheStore = new ImDao(ctx);
        dbManager = FriendRepositoryFactory.createDataSource(ctx);
    }

    /**
     * Created on first call with the application context, so every later caller reuses the same
     * store and friend source.
     */
    public static ChatDataManager getInstance() {
        if (instance == null) {
            instance = new ChatDataManager(BaseApplication.getInstance());
        }
        return instance;
    }

    //这里判断是群消息还是其他类型的聊天信息，如果是其他类型的，就获取这条消息对应的userId，在执行相应的保存操作
    public void saveMessage(StoreChatBean bean) {
        // Type 2 is a group message, and types 1 and 8 take the single-chat path; any other type
        // is neither stored nor added to history.
        if (bean.type == 2) {
            saveGroupMessage(bean);

        } else if (bean.type == 1  || bean.type == 8) {
            saveSingleMessage(bean);
        }
    }

    private void saveGroupMessage(StoreChatBean bean) {
        String tableName = TableUtils.getGroupChatTableName(bean.groupId);
        // The message row is written only when the group table already exists and the msgId is not
        // there yet; the info and history steps below run either way.
        if (cacheStore.isTableExist(tableName)) {
            // removeMessage only reports whether msgId already exists, so a repeated delivery
            // skips the insert but still refreshes history.
            if (!removeMessage(tableName, bean.msgId)) {
                saveNoticeMessage(tableName, bean);
            }
        }
        // count is 1 because one message was added; the history unread total grows by this amount.
        saveMessageToTable(tableName, bean, 1);
    }

//根据参数，保存聊天数据到本地数据库
    private void saveMessageToTable(String tableName, StoreChatBean bean, int count) {

        // The stored info row is looked up first, so the group helper is consulted only for a chat
        // that has no info row yet.
        ChatTableInforBean info = getTableInfo(tableName);

        if (info == null) {
            //如果还没有表信息，创建群聊表信息
            info = buildGroupTableInfo(tableName,bean);
        }
        // Despite this method's name, it writes no message row; it only routes the notice type and
        // updates history.
        handleGroupNotice(bean, info, count);
    }

    private void saveSingleMessage(StoreChatBean bean) {

        // The peer id is taken from receiveUserId or sendUserId according to msgFromType, and it
        // names the per-peer table.
        String userId = TableUtils.getMessageOwnerId(bean);
        String tableName = TableUtils.getSingleChatTableName(userId);
        // Unlike the group path, there is no notice-type filter here: any new msgId is inserted
        // when the table exists.
        if (cacheStore.isTableExist(tableName)) {
            if (!removeMessage(tableName, bean.msgId)) {
                cacheStore.insertChatMessage(tableName, bean);
            }
        }
        saveMessageWithSender(tableName, bean, userId, 1);
    }

    private void saveMessageWithSender(String tableName, StoreChatBean bean, String userId, int count) {
        // The info row supplies the title and other fields that saveChatHistory copies into the
        // history row.
        ChatTableInforBean info = getOrCreateSingleTableInfo(tableName, userId);
        saveChatHistory(bean, info, count);
    }

    /**
     * Returns the stored info row, or builds and saves one from a user lookup when none exists
     * yet.
     */
    private  ChatTableInforBean getOrCreateSingleTableInfo(String tableName, String userId) {
        ChatTableInforBean info = getTableInfo(tableName);
        if (info == null) {
            info = buildSingleTableInfo(tableName, userId);
        }
        return info;
    }

    /**
     * Same lookup as above, keyed by user id instead of by table name.
     */
    public ChatTableInforBean getSingleTableInfo(String userId) {
        String tableName = TableUtils.getSingleChatTableName(userId);
        return getOrCreateSingleTableInfo(tableName, userId);
    }

    /**
     * 普通消息，或不属于指定群通知类型的消息，写入消息表；
     */
    public void saveNoticeMessage(String tableName, StoreChatBean bean) {

        int type = bean.msgContent.groupNoticeType;
        // Zero means a plain message; non-zero types that ChatMessageUtil reports as displayable
        // are not stored as message rows.
        if (type == 0 || !ChatMessageUtil.isDisplayableType(type)) {
            //插入表中
            cacheStore.insertChatMessage(tableName, bean);
        }
    }

    public void saveMessages(String tableName, List<StoreChatBean> messages) {

        hasUnread();
        // The batch is inserted only into an existing table; history is updated regardless.
        if (cacheStore.isTableExist(tableName)) {
            cacheStore.batchInsertMessages(tableName, messages);
        }

        int count = messages.size();
        // The last element drives the history row, and count is added to unread, so a batch of 5
        // adds 5. An empty list makes get(-1) throw, so callers must pass at least one message.
        StoreChatBean bean = messages.get(count - 1);

        // Here the table name prefix, not the message type, picks the single or group path.
        if (tableName.startsWith("single_chat_table_")) {
            String userId = TableUtils.getMessageOwnerId(bean);
            saveMessageWithSender(tableName, bean, userId, count);
        } else {
            saveMessageToTable(tableName, bean, count);
        }
    }

//保存已经接收的消息的信息进本地数据库

    public void saveReceivedMessage(ReceiverMsgBean bean) {
        String tableName;
        // For type 2, objId is used as the group id; for every other type it is used as the peer
        // id.
        if (bean.type == 2) {
            tableName = TableUtils.getGroupChatTableName(bean.objId);
        } else {
            tableName = TableUtils.getSingleChatTableName(bean.objId);
        }
        // msgType 41 goes through updateReceivedMessage with 2001; all other types only update the
        // message state.
        if (bean.msgType == 41) {
            cacheStore.updateReceivedMessage(tableName, bean, 2001);
        } else {
            cacheStore.updateMessageState(tableName, bean);
        }
    }

    public void saveMessageModel(MessageModel bean) {
        String tableName;
        // Same routing as saveReceivedMessage: type 2 selects the group table, and anything else
        // selects the single table.
        if (bean.type == 2) {
            tableName = TableUtils.getGroupChatTableName(bean.objId);
        } else {
            tableName = TableUtils.getSingleChatTableName(bean.objId);
        }
        cacheStore.updateMessageModel(tableName, bean);
    }

    /**消息被接收后，更新消息表中的接收信息*/
    public void saveMessageReceipt(StoreChatBean bean, ReceiverMsgBean receiverMsgBean) {
        // The table comes from the stored message rather than from the receipt, and 2002 is passed
        // where saveReceivedMessage passes 2001.
        String tableName = TableUtils.getTableNameForMessage(bean);
        cacheStore.updateReceivedMessage(tableName, receiverMsgBean, 2002);
    }

    public boolean containsMessage(String tableName, StoreChatBean bean) {
        return cacheStore.isMessageExist(tableName, bean.msgId);
    }

    private ChatTableInforBean buildSingleTableInfo(String tableName, String userId) {

        // Fetches the user through ImRequests.getUserInforBySync2; a null result, a null Data or a
        // null simpleUser falls through to the default below.
        UserInfoSC infoBean = ImRequests.getUserInforBySync2(userId);

        ChatTableInforBean info;
        if (infoBean != null && infoBean.Data != null && infoBean.Data.simpleUser != null) {
            // saveUserTableInfo hands the user data to ImDao.buildTableInfo, and the returned row
            // is what the caller uses.
            info = saveUserTableInfo(tableName, infoBean.Data);
        } else {
            //设置默认值
            info = new ChatTableInforBean();
            info.tableName = tableName;
            // The default row has a placeholder avatar, the title 陌生人 and chatType 1, and it is
            // saved the same way as a fetched row.
            info.photoUrl = "http://static.example/img/defaulthead/360_360/72c5cd5c59d3796f798dd657bbe7c02c.png";
            info.chatType = 1;
            info.chatUserId = userId;
            info.title = "陌生人";

            saveTableInfo(info);
        }

        return info;
    }

    private ChatTableInforBean buildGroupTableInfo(String tableName,StoreChatBean bean) {
        // GroupChatInfoHelper is asked first. The local fallback uses the group id as chatUserId
        // and a generic title, with groupType derived from the triggering message.
        ChatTableInforBean info = GroupChatInfoHelper.getChatTableInfo(tableName, bean.groupId);
        if (info != null) {
            saveTableInfo(info);
        } else {
            info = new ChatTableInforBean();
            info.tableName = tableName;
            info.chatType = 2;
            info.chatUserId = bean.groupId;
            info.title = "群消息";

            ReceiverMsgContent content = bean.msgContent;
            info.groupType = ImHelper.GroupTypeUtil.resolveGroupType(content.btype, content.noticeType, content.groupType);
            saveTableInfo(info);
        }

        return info;
    }

//处理群消息的逻辑，包括群管理，群主设置等涉及到的操作

    private void handleGroupNotice(StoreChatBean bean, ChatTableInforBean info, int count) {
        ReceiverMsgContent content = bean.msgContent;

        // groupType is resolved once from btype, noticeType and groupType, then written into both
        // the message content and the info object, so the history built below sees the same value.
        bean.msgContent.groupType = ImHelper.GroupTypeUtil.resolveGroupType(content.btype, content.noticeType, content.groupType);
        int type = content.groupNoticeType;
        info.groupType = bean.msgContent.groupType;
        info.groupNotifyType = type;
        String tableName = info.tableName;

        // Type 0 is an ordinary group message; it only updates history and sends no listener
        // notification.
        if (type == 0) {
            saveChatHistory(bean, info, count);
        } else {
            if (type == 1) {
                // Type 1 clears the chat only when the sender and receiver are the same user.
                handleSelfMessage(tableName, bean);
            } else if (type == 7 || type == 6 || type == 15 || type == 16) {
                if (type == 7) {//新建群聊
                    //判断当前管理员和用户是否为同一个
                    String adminId = info.adminId;
                    String userId = TableUtils.getChatTableOwner(tableName);

                    // The event is sent only when adminId matches the owner parsed from the table
                    // name, or when the SDK reports adminId as the local user.
                    if ((!TextUtils.isEmpty(userId) && userId.equals(adminId))
                            || CpaOwnedSdk.isMyself(adminId)) {
                        ImCreateGroupEvent groupEvent = new ImCreateGroupEvent();
                        groupEvent.groupId = info.chatUserId;
                        groupEvent.groupName = info.title;
                        groupEvent.groupType = info.groupType;
                        groupEvent.adminId = adminId;
                        groupEvent.photoUrl = info.photoUrl;
                        // An aboutData of "10" routes the event through ImEventDispatcher; any
                        // other value posts it on ImEventBus.
                        if (!TextUtils.isEmpty(content.aboutData) && "10".equals(content.aboutData)) {
                            ImEventDispatcher.getInstance().notifyGroupCreated(groupEvent);
                        } else {
                            ImEventBus.getInstance().post(groupEvent);
                        }
                    }

                } else if (type == 15) {
                    ImCreateGroupEvent groupEvent = new ImCreateGroupEvent();
                    groupEvent.groupId = info.chatUserId;
                    groupEvent.groupName = info.title;
                    groupEvent.groupType = info.groupType;
                    groupEvent.adminId = info.adminId;
                    groupEvent.photoUrl = info.photoUrl;
                    ImEventBus.getInstance().post(groupEvent);
                }

                saveChatHistory(bean, info, count);
            } else if (type == 3 || type == 5) {
                clearChat(tableName);
            }
            // Every non-zero type, including types with no branch above, sends {tableName: type}
            // to listeners under code 15.
            Map<String, Integer> chatTypeMap = new HashMap<>();
            chatTypeMap.put(tableName, type);
            ListenerRegistry.getInstance().notifyListeners(chatTypeMap, 15);
        }
    }

    private void saveChatHistory(StoreChatBean bean, ChatTableInforBean info, int count) {

        ChatHistoryBean historyBean = ChatMessageUtil.toChatHistory(bean, info);

        String tableName = historyBean.tableName;
        // The history table is named from the chat table's owner segment. A name that does not
        // split into five parts gives null, which buildChatHistoryTableName replaces with the
        // current user.
        String hisTableName = TableUtils.buildChatHistoryTableName(TableUtils.getChatTableOwner(tableName));
        ChatHistoryBean oldBean = cacheStore.queryChatHistory(hisTableName, tableName);
        int chatNoRead = 0;
        // Only unread messages with msgFromType 2002 or 3 raise the count. Other messages leave
        // chatNoRead as toChatHistory set it on an existing row, and at 0 on a new row.
        if ((bean.msgFromType == 2002 || bean.msgFromType == 3) && !bean.isRead) {
            chatNoRead = 1;
        }
        if (oldBean != null) {
            if (chatNoRead != 0) {
                //更新未读与已读数据
                chatNoRead = oldBean.chatNoRead + count;
                //更新未读数量
                historyBean.chatNoRead = chatNoRead;
            }
            // The stored topTime is kept, so a new message does not change the chat's pinning.
            historyBean.topTime = oldBean.topTime;

            //更新聊天历史相关数据
            updateChatHistory(hisTableName, historyBean, true);

        } else {
            if (chatNoRead != 0) {
                chatNoRead = count;
            }
            historyBean.chatNoRead = chatNoRead;
            cacheStore.insertChatHistory(hisTableName, historyBean);
        }
        if (bean.imDataType == 3 && bean.msgFromType == 2002) {
            // The key is tableName.hashCode(), so the ChatHistoryManager entry is tied to the same
            // chat table as the stored row.
            ChatHistoryManager.getInstance().addHistory(tableName.hashCode(), historyBean, true);
        }
        DyLog.logDebug("DaoDataManager", "handleHistoryData->name="
                + info.title + ",unread=" + count);

    }

//发送者与接收者相同时，清除群聊信息
    private void handleSelfMessage(String tableName, StoreChatBean bean) {
        if (!TextUtils.isEmpty(bean.receiveUserId) && !TextUtils.isEmpty(bean.sendUserId)
                && bean.sendUserId.equals(bean.receiveUserId)) {
            clearChat(tableName);
        }
    }

    /**
     * 清除聊天记录，包括删除表中缓存内容，和删除历史记录；
     *
     * @param tableName 表名；
     */
    public void clearChat(String tableName) {
        //清除消息内容；
        cacheStore.dropTable(tableName);
        //删除聊天列表中的聊天历史记录
        cacheStore.deleteChatHistory(tableName);

        // Listeners receive the table name under code 11, after both deletions.
        ListenerRegistry.getInstance().notifyListeners(tableName, 11);
    }

    /**
     * 删除聊天记录
     */
    public boolean removeChat(String tableName) {
        // Performs the same two deletions as clearChat but notifies no listener; the return value
        // reflects only the history delete.
        cacheStore.dropTable(tableName);
       return cacheStore.deleteChatHistory(tableName);
    }
    /**
     * 新增一条最近聊天列表数据
     */
    public void addMainChat(ChatHistoryBean bean) {

        // Uses the current user's history table, not one derived from the owner in bean.tableName.
        String hisTableName = TableUtils.getChatHistoryTableName();

        ChatHistoryBean oldBean = cacheStore.queryChatHistory(hisTableName, bean.tableName);

        // An existing row is left untouched, so calling this twice inserts only once. New rows get
        // 3002, the same value setChatShowInMain writes when a chat is shown.
        if (oldBean == null) {
            bean.chatIsShowInMain = 3002;

            cacheStore.insertChatHistoryWithNullContent(hisTableName, bean);
        }

    }

    /**
     * 是否显示在最新聊天列表中
     *
     * @param tableName 表名；
     * @param isShow    true 为显示否呢为不显示；
     */
    public void setChatShowInMain(String tableName, boolean isShow) {

        // Nothing happens when the chat has no history row.
        ChatHistoryBean oldBean = cacheStore.queryChatHistoryByTableName(tableName);

        if (oldBean != null) {
            int type = 3001;
            if (isShow) {
                type = 3002;
            }
            oldBean.chatIsShowInMain = type;

            // needListener is false because the listener calls below follow explicitly.
            cacheStore.updateChatHistory(TableUtils.getChatHistoryTableName(), oldBean, false);

            // Code 14 with null is sent on every change; code 22 with the table name, plus the
            // app-level tick, is sent only when the chat is shown.
            ListenerRegistry.getInstance().notifyListeners(null, 14);

            if (isShow) {
                ListenerRegistry.getInstance().notifyListeners(tableName, 22);
                com.mimeno.app.market.util.ListenerRegistry.getInstance().notifyTick();
            }
        }

    }

    public void deleteChatData(String tableName) {
        //清除消息内容；
        cacheStore.clearChatContent(tableName);
        // Unlike clearChat, the history row is kept, and listeners get code 17.
        cacheStore.dropTable(tableName);

        ListenerRegistry.getInstance().notifyListeners(tableName, 17);
    }

    public void saveTableInfo(ChatTableInforBean infoBean) {
        cacheStore.saveTableInfo(infoBean);
    }

    public ChatTableInforBean saveUserTableInfo(String tableName, UserInfoBean infoBean) {
        return cacheStore.buildTableInfo(tableName, infoBean);
    }

    public List<StoreChatBean> getMessages(String tableName, int type) {
        return cacheStore.queryChatDataListByMsgType(tableName, type);
    }

    public StoreChatBean getMessage(String tableName, String msgId) {
        return cacheStore.queryStoreChatByMsgId(tableName, msgId);
    }

    public StoreChatBean getMessageAt(String tableName, int index) {
        return cacheStore.queryLastChatDataByMsgType(tableName, index);
    }

    public List<StoreChatBean> getMessagesPage(String tableName, int page, int size) {
        return cacheStore.queryChatDataByPage(tableName, page, size);
    }

    public boolean hasTable(String tableName) {
        return cacheStore.tableExists(tableName);
    }

    public int getUnreadCount(String tableName, int lastMsgState) {
        return cacheStore.countMessagesAfterId(tableName, lastMsgState);
    }

    /**
     * 获取表的基本信息
     */
    public ChatTableInforBean getTableInfo(String tableName) {
        return cacheStore.queryTableInfo(tableName);
    }

    /**
     * 获取聊天未读消息数
     */
    public int getChatCount() {
        return cacheStore.getTotalUnreadCount();
    }

    public boolean updateMessage(String tableName, StoreChatBean bean) {
        // Passes isMsgState as false to the same store call that storeMessage makes.
        return storeMessage(tableName, bean, false);
    }

    /**
     * 根据名验证內容，更新或者插入表信息；
     */
    public boolean storeMessage(String tableName, StoreChatBean bean, boolean isMsgState) {
        return cacheStore.updateMessageContent(tableName, bean, isMsgState);
    }

    public boolean removeMessage(String tableName, String msgId) {
        // Only checks whether msgId exists in the table and deletes nothing; saveGroupMessage and
        // saveSingleMessage rely on this to skip duplicates.
        return cacheStore.isMessageExist(tableName, msgId);
    }

    public boolean updateMessageState(String tableName, String msgId, int msgState) {
        return cacheStore.updateMessageReadState(tableName, msgId, msgState);
    }

    public boolean hasUnread() {
        return cacheStore.hasUnread();
    }

    public List<ChatHistoryBean> getChatHistoryList(int type) {
        return cacheStore.queryChatHistoryList(type, false);
    }

    public List<ChatHistoryBean> getChatHistoryListWithFlag(int type) {
        return cacheStore.queryChatHistoryList(type, true);
    }

    /**
     * 数据搜索
     */
    public List<SearchChatHistoryBean> searchChatHistory(String tableName, String content) {
        // -1 is passed straight to the store as the limit.
        return searchChatHistoryLimit(tableName, content, -1);
    }

    public List<SearchChatHistoryBean> searchChatHistoryLimit(String tableName, String content, int limit) {
        return cacheStore.searchChatHistory(tableName, content, limit);
    }

    public List<Friend> getFriendList(String name, int limit) {
        return dbManager.searchFriends(name, limit);
    }

    public SearchLocalDataBean searchLocalData(String name) {
        SearchLocalDataBean dataBean = new SearchLocalDataBean();
        // Both lists are requested with limit 2. The term is the first argument of
        // searchChatHistoryLimit, and the content argument is null.
        dataBean.chatRecordList = searchChatHistoryLimit(name, null, 2);
        dataBean.friendList = getFriendList(name, 2);
        DyLog.logDebug("DaoDataManager", "chat record size:" + dataBean.chatRecordList.size() + ",friend size:" + dataBean.friendList.size());
        return dataBean;
    }

    public ChatHistoryBean getChatHistoryByTable(String tableName) {
        return cacheStore.queryChatHistoryByTableName(tableName);
    }

    public boolean updateChatHistory(String tableName, ChatHistoryBean chatHistoryBean, boolean needListener) {
        return cacheStore.updateChatHistory(tableName, chatHistoryBean, needListener);
    }

    public boolean hasChatHistory(String tableName) {
        // Delegates to ImDao.clearNoReadCount and returns its result.
        return cacheStore.clearNoReadCount(tableName);
    }

    /**
     * 更新聊天置顶时间
     *
     * @param tableName 表名；
     * @param isTop     为 true 时置顶时间置为 0，否则为当前时间；
     */
    public boolean setChatTop(String tableName, boolean isTop) {
        long time = System.currentTimeMillis();
        if (isTop) {
            time = 0L;
        }
        return cacheStore.updateTopTime(tableName, time);
    }

    /**
     * 是否消息免打扰
     *
     * @param tableName 表名；
     */
    public boolean isChatDnd(String tableName) {
        // Backed by ImDao.isMessageTop.
        return cacheStore.isMessageTop(tableName);
    }

    /**
     * 是否消息免打扰
     *
     * @param tableName 表名；
     * @param isChecked 是否忽略消息；
     */
    public boolean updateUnreadCount(String tableName, int isChecked) {
        // isChecked is an int that is forwarded unchanged to ImDao.updateDnd.
        return cacheStore.updateDnd(tableName, isChecked);
    }

    public int getTableUnread(String tableName) {
        // Returns ImDao.getRemainingSlots for the table.
        return cacheStore.getRemainingSlots(tableName);
    }

    public List<GroupManagementSC.GroupMemberBean> getGroupMembers(String tableName) {
        return cacheStore.queryGroupMemberList(tableName);
    }

    public void saveGroupMembers(String tableName, List<GroupManagementSC.GroupMemberBean> groupMembers) {
        cacheStore.saveGroupMembers(tableName, groupMembers);
    }
}
