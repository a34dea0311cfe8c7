/*
 * Serializable acknowledgement returned to the server with a message id and type codes.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class ReceiverChatReturnServerBean implements Serializable {
    public String id;//回传ID
    public int imDataType;//底层类型
    public int type;// 客户端消息ID
}
