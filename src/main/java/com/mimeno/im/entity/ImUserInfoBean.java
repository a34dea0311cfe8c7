/*
 * Pairs an ImUserInfo record with the user's certificate string.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class ImUserInfoBean implements Serializable {

    public ImUserInfo userInfo;
    public String userCertificate;
}
