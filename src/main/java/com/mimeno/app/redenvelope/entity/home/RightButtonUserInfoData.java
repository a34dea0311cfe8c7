/*
 * A friends summary string plus an ArrayList of name/icon entries; the list is null until
 * assigned.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;
import java.util.ArrayList;

public class RightButtonUserInfoData implements Serializable {
    private static final long serialVersionUID = 4388665576010670355L;

    public String userFriensDesc;//好友摘要
    public ArrayList<RightButtonUserInfoBean> userFriend;
}
