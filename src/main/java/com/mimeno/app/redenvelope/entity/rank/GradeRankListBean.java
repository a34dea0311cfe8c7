/*
 * Serializable row for one user in the level ranking: ids, avatar, name, sex and a levelStep
 * value.
 */
package com.mimeno.app.redenvelope.entity.rank;

import java.io.Serializable;

/**
 * 等级排行实体
 */
public class GradeRankListBean implements Serializable {
    private static final long serialVersionUID = 4667768935328177272L;
    public int cpaUserId;

    public int levelStep;
    public String userIcon;
    public int userId;
    public String userName;
    public int sex;

}
