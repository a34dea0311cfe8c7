/*
 * Serializable record of a group's true-words question and the red packet received for it.
 */
package com.mimeno.im.entity;

import java.io.Serializable;

/**
 *
 * 用于存储用户是否领取真话红包的历史数据
 *
 */

public class StoreTrueWordRedEnvelopeHistoryBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 3670911934456693734L;

    public String groupId;//群聊id
    public String heartQuestionId;
    public String showType;//1,未领取 2，已经领取，不必再提问显示  ---作废
    public String redPackId;//领取到的红包，用来区分是否已经领取
}
