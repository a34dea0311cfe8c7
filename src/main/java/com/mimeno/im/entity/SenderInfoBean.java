/*
 * Describes who receives an outgoing message; diffModel holds the extra one-to-one chat details.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * 发送消息时用来设置接受者的信息的bean
 */

public class SenderInfoBean implements Serializable{

    public int type; //点对点，批量，群(聊天类型，1点对点,2群发)
    public String receiverId; //接受者id
    public SendMessageDiffModel diffModel; //如果是单聊需要设置的数据

}
