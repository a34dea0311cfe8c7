/*
 * Serializable record of one emoticon: id, icon file name and display text.
 */
package com.mimeno.common.library.chat.entity;

import java.io.Serializable;

/**
 * 表情类
 */

public class ImChatChildEmoticon implements Serializable{
    public String id; // 表情唯一分辨id
    public String icon; // 表情名称
    public String desc; // 表情描述
}
