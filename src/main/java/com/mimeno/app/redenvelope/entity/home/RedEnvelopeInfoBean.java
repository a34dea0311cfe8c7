/*
 * Envelope state for the current user, friends, a system sender and strangers. Friends and
 * strangers share RedEnvelopeInfoFriendBean, and the stranger time is a single total.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeInfoBean implements Serializable {
    private static final long serialVersionUID = -6717002055957356259L;

    public RedEnvelopeInfoSelfBean userResult;//我自己
    public List<RedEnvelopeInfoFriendBean> friendResult;//我的好友的红包信息列表
    public RedEnvelopeInfoSystemBean systemResult;//系统红包
    public long unfamiliarUserSurplusTime;//陌生人总的剩余领取时间
    public List<RedEnvelopeInfoFriendBean> unfamiliarUserResult;//陌生人的红包信息列表
}
