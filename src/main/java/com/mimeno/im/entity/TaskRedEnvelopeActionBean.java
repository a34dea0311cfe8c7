/*
 * Serializable result with an isGive flag, a message and a receiveType code.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class TaskRedEnvelopeActionBean implements Serializable {

    public int isGive;
    public String msg;
    public int receiveType;
}
