/*
 * Coin amount for one received envelope, stored in the slist of ReceiveRedEnvelopeData.
 */
package com.mimeno.app.redenvelope.common.entity;

import java.io.Serializable;

/**
 * Description:领取红包实体类
 */

public class ReceiveRedEnvelopeBean implements Serializable{
    private static final long serialVersionUID = -6548587893453625209L;
    public int goldenCoin;//收取点金币
}
