/*
 * Serializable message body: text plus an attached item's id, icon and comment.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class MsgContentBean implements Serializable {
    public String msg;
    public String dataId;
    public String dataIcon;
    public String leaveComments;
}
