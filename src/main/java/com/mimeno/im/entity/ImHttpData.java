/*
 * Offline message batch for one user: the message list, the user id and overNum.
 */
package com.mimeno.im.entity;

import java.io.Serializable;
import java.util.List;

public class ImHttpData implements Serializable {
    public List<ReceiverMsgBean> offLineTalkMsgList;
    public String userId;
    public long overNum;
}
