package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * Carries both the real userId and image and the anonymous name, so one object holds both
 * identities.
 */
public class AnonymityUserInfoBean implements Serializable {
    //用户真实Id
    public String userId;
    //用户的真实头像
    public String userImg;
    //1、v  2、键  3、变声 4、头像 5、话题
    public int anonymityType;
    //键值对0
    public String anonyNameOne;
    //业务Id
    public String businessId;

    public String userName;
}
