/*
 * Serializable sender and recipient id pair for a message.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class MessageBean implements Serializable {

    public String from;
    public String to;
}
