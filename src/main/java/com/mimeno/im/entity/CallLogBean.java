package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

/**
 * <des> 通话记录
 */

public class CallLogBean implements Serializable {

    public int type;//0:单聊1：群聊
    public String from;
    public List<String> to;
    /**
     * callTime holds milliseconds as a String, so parse it before comparing or sorting.
     */
    public String callTime;//时间(毫秒)
    public int callType;//通话类型 1发起 2拒绝 3未接 4通话时长

}
