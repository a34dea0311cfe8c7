/*
 * Serializable result of a local search, which groups matched friends and matched chat history
 * entries into two lists.
 */
package com.mimeno.common.entity;

import com.mimeno.common.db.persistence.Friend;
import com.mimeno.im.entity.SearchChatHistoryBean;

import java.io.Serializable;
import java.util.List;

/**
 * 本地搜索内容的bean
 */

public class SearchLocalDataBean implements Serializable {
    public List<Friend> friendList;
    public List<SearchChatHistoryBean> chatRecordList;
}
