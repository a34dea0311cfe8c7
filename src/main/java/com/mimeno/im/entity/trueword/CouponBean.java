package com.mimeno.im.entity.trueword;

import java.io.Serializable;

/**
 * 优惠券
 */
public class CouponBean implements Serializable {
    public int money;
}
