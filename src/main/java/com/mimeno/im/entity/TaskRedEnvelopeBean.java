/*
 * Serializable record of a money amount as a double, a receiveType code and the task text.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class TaskRedEnvelopeBean implements Serializable {

    public double money;
    public int receiveType;
    public String taskContent;
}
