package com.mimeno.app.redenvelope.entity;

import java.io.Serializable;

/**
 * Describe: 福利页面泡泡机数据
 */

public class RedEnvelopeBuffBean implements Serializable {
    /**
     * 贵族情况说明：0：非贵族，1：暗标贵族，2:金标贵族，3：铂金贵族，
     */
    public int vipStatus = 0;
    /**
     * 祈福卡领取状态 ：0 未领取，1 已领取
     */
    public int blessStatus = 0;
    /**
     * 道具收集默认0 ：0 收集没有开始（活动结束/没开始） 1 - 进行中 (活动开始)   2- 未登录 3 - 没有道具   -1 - 网络异常
     */
    public int propCollectStatus = 0;

    /**
     * Defaults to 0 like the other status fields, so an unset status reads as 0.
     */
    public int propRobStatus = 0;
}
