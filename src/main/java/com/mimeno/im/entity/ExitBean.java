/*
 * Serializable exit frame carrying type and imDataType codes, a pid and a token.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 退出
 */

public class ExitBean implements Serializable {
    public int type;
    public int imDataType;
    public String pid;
    public String token;
}
