/*
 * The current user's own envelope state; isReceive is an int, not a boolean.
 */
package com.mimeno.app.redenvelope.entity.home;

import java.io.Serializable;

public class RedEnvelopeInfoSelfBean implements Serializable {
    private static final long serialVersionUID = 8223735911852019761L;

    public long surplusTime;//红包剩余领取时间
    public int isReceive;//表示自己是否领取红包
}
