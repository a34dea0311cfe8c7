/*
 * Level-ranking payload that pairs one page of GradeRankListBean rows with a rankNum value.
 */
package com.mimeno.app.redenvelope.entity.rank;

import java.io.Serializable;

/**
 * 等级排行Data
 */
public class GradeRankListData implements Serializable {

    private static final long serialVersionUID = -9024025988363011967L;
    public GradeRankListDataList page;

    public int rankNum;

}
