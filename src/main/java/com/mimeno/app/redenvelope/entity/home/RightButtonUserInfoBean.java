/*
 * One friend entry, a name and an icon, held in RightButtonUserInfoData's list.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class RightButtonUserInfoBean implements Serializable {
    private static final long serialVersionUID = 5622620690743869437L;
    public String userName;//用户的朋友名字
    public String userIcon;//用户的朋友头像
}
