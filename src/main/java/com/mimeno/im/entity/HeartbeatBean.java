/*
 * Serializable heartbeat frame carrying token, pid, and the type and imDataType codes.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class HeartbeatBean implements Serializable {

    public String token;
    public String pid;

    public int type;
    public int imDataType;
}
