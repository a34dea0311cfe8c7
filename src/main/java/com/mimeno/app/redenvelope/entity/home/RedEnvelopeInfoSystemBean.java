/*
 * System sender's envelope entry. Unlike in RedEnvelopeInfoFriendBean, coolingTime has no
 * initializer, so it defaults to 0 rather than -1.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class RedEnvelopeInfoSystemBean implements Serializable {
    private static final long serialVersionUID = 8223735911852019761L;

    public String systemIcon;//商家图像
    public String systemName;//商家名称
    public long coolingTime;//红包的剩余领取时间
    public int status;//	红包领取状态
    public int userId;//用户ID
    public int systemRedpacketId;// 系统任务发放红包ID
    public int cpaUserId;//新手礼包发送者的用户ID
    public int systemLevel;//系统身份表示
}
