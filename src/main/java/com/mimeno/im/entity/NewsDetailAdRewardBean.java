/*
 * Serializable explanation text and reason text for a news-detail ad reward.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

public class NewsDetailAdRewardBean implements Serializable {

    public String illustrate;
    public String reason;
}
