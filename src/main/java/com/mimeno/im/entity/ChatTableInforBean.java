package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <p>
 * This is chat table class
 */

public class ChatTableInforBean implements Serializable {
    public String adminId;
    public String chatUserId;
    public String title;
    public String photoUrl;
    public String tableName;
    /**
     * about_id keeps its underscore. Renaming it changes the serialized field name, which existing
     * data relies on.
     */
    public int about_id;
    public int chatType;
    public int dnd;
    public String groupDes;
    public int groupNotifyType;
    public int groupType;//1官方群 2普通群 3 活动群
}
