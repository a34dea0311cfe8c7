package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 聊天限制
 */

public class ChatLimitBean implements Serializable {

    public int chatNum;//消息条数限制

    /**
     * isFriend and isVip are int codes, not booleans. Compare them against the server's values.
     */
    public int isFriend;//是否是好友

    public int isVip;//是否是VIP
}
