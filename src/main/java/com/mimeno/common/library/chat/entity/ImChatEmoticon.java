/*
 * Serializable emoticon group: a category description plus the emoticons it contains.
 */
package com.mimeno.common.library.chat.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 表情类
 */

public class ImChatEmoticon implements Serializable{
    public String desc; // 表情类别描述
    public List<ImChatChildEmoticon> childs; // 该类别下的所有表情
}
