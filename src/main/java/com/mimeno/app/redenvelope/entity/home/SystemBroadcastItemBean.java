/*
 * System broadcast item that adds playTimes and userIcon to the two fields HelpBroadcastItemBean
 * also has.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class SystemBroadcastItemBean implements Serializable {
    private static final long serialVersionUID = 9170787462232115913L;
    public String showDetail;
    public String broadcastContent;//广播内容
    public int playTimes;//广播播放次数
    public String userIcon;//好友头像
}
