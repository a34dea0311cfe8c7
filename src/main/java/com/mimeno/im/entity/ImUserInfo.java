package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <p>
 * This is user info class
 */

public class ImUserInfo implements Serializable {

    public int id;

    public String userName;

    public String realName;

    public String tel;
    public int currType;
    /**
     * cpaUserId is an int, unlike the String userId fields in other beans.
     */
    public int cpaUserId;
}
