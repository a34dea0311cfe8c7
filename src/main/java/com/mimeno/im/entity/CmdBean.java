/*
 * Serializable command frame carrying two tokens and the type and imDataType codes.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class CmdBean implements Serializable {
    public String token;
    public String jwtToken;
    public int type;
    public int imDataType;
}
