/*
 * The user's own next-envelope cooldown, returned as userCoolingTimes in ReceiveRedEnvelopeData
 * after a receive.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

public class MyNextRedEnvelopeBean implements Serializable{
    private static final long serialVersionUID = -710318846077494221L;
    public int isReceive;//1-我已领取(设置下次收取倒计时) 2，3-我未领取(展示无收取倒计时按钮)
    public long surplusTime;//剩余时间
    public long allSurplusTime;//总剩余时间,用于判断是否显示加速按钮
}
