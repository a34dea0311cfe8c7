/*
 * Per-sender envelope entry.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class RedEnvelopeInfoFriendBean implements Serializable {
    private static final long serialVersionUID = 8223735911852019761L;

    public String userName;
    public String userIcon;
    /**
     * Starts at -1 rather than 0, so an unset time differs from a zero time.
     */
    public long coolingTime = -1;//红包的剩余领取时间
    public int friendId = 0;//发送者的好友记录表ID
    public int cpaUserId = 0;//新手礼包发送者的用户ID
}
