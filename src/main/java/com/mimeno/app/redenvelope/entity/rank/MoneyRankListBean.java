/*
 * Serializable row for one user in the wealth ranking: ids, avatar, sex, name and an integer
 * wealthValue.
 */
package com.mimeno.app.redenvelope.entity.rank;

import java.io.Serializable;

/**
 * 财富排行实体
 */
public class MoneyRankListBean implements Serializable {
    private static final long serialVersionUID = 4667768935328177272L;
    public int cpaUserId;

    public int userId;
    public String userIcon;
    public int sex;
    public String userName;
    public int wealthValue;

}
