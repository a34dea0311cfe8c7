/*
 * Serializable anonymous chat identity: display icon and name, the underlying user id, and
 * business id and type.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * <des> 匿名用户信息
 */

public class AnonyUserInfo implements Serializable {


    public String anonyIcon;

    public String anonyName;

    public String userId;

    public String bId;//匿名聊天Id(服务器推送)

    public String bType;
}
