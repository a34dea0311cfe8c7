/*
 * Serializable holder pairing an integer type with a string value.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class RemoteHelpLogBean implements Serializable {
    public int type;
    public String value;
}
