/*
 * Serializable list of mention messages, each with an int type and a message text.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <des> 提到我的消息
 */

public class MentionBean implements Serializable {
    public List<MentionContentBean> msgs;

    public static class MentionContentBean implements Serializable {
        public int type;
        public String msg;
    }
}
