package com.zalrivel.pay.sdk.app.entity.response;

import java.io.Serializable;

/**
 * One wallet or pay way of the list the pay server offers for an order.
 */
public class PayWayInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public String wayId;
    public String wayName;
    public String wayIcon;
    public double discountMoney;
    public double lastPayMoney;
    public String wayLodingType;
    public String loadingPicType;
    public String wayApkUrl;
    public String endingShow;
    public String progressColor;
    public String progressGrooveColor;
    public String showWords;
    public String showWordsColor;
    public String showWordsShadowColor;
    public String wayTransitionEffect;
    public String wayTransitionTime;
    public String wayTransitionType;
    public String waySlogan;
}
