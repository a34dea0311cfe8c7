/*
 * Serializable connection-setup frame carrying token, pid, and the type and imDataType codes.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 建立连接
 */

public class LoginBean implements Serializable {
    public String token;
    public String pid;
    public int type;
    public int imDataType;
}
