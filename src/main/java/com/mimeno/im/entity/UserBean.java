/*
 * Serializable user summary of string fields: ids, names, photo, phone and remark name.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class UserBean implements Serializable{

    public String userId;
    public String userName;
    public String realName;
    public String photoUrl;
    public String telephone;
    public String remarkName;
}
