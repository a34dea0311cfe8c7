/*
 * Serializable chat message: parsed content, timestamp, object and message ids, and type codes.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class MessageModel implements Serializable {

    public ReceiverMsgContent msgContent;
    public long dateTime;
    public String objId;
    public String msgId;
    public int type;
    public int msgType;
}
