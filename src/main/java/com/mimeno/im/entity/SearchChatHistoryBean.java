/*
 * Search result for chat history. Each entry describes one matched message together with the
 * conversation it belongs to, including the conversation's name, image, admin and type.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 搜索聊天记录返回bean
 */

public class SearchChatHistoryBean implements Serializable {

    public int id;////表主键ID
    public String userId;////聊天目标id
    public String messageId;////消息表中的消息id
    public String messageContent;////消息内容
    public long messageTime;////消息时间

    public String chatId;//群聊id
    public String imageUrl;
    public String chatName;
    public String groupAdminId;
    public int chatType;//对话类型type等于1为团队，2为个人

    public String tableName;//表名 用于分页查询聊天记录
    public int groupType;//团队类型（团队群，项目群）

    /**
     * The list holds more entries of this same type, so one result can group child matches beneath
     * it.
     */
    public List<SearchChatHistoryBean> dataList;
}
