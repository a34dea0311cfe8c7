/*
 * Holds share content as five public strings, all null until set.
 */
package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

public class RedPacketShare implements Serializable {

    public String id;
    public String shareImg;
    public String shareTheme;
    public String rewardContext;
    public String sharePrompt;

}
