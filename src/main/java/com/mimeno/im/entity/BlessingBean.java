package com.mimeno.im.entity;

import java.io.Serializable;

/**
 * Serializable holder for a received greeting and an int flag telling whether a gift can be sent.
 */
public class BlessingBean implements Serializable {
    public String message;//message (string, optional): 收到的祝福语
    public String tempId;//tempId (string, optional): 请求参数是否存在
    public int isGive;//isGive (integer, optional):是否能送礼（1：可送礼；0：不可送礼）
}
