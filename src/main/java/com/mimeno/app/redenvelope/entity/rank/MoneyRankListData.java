/*
 * Wealth-ranking payload that pairs one page of MoneyRankListBean rows with a rankNum value.
 */
package com.mimeno.app.redenvelope.entity.rank;

import java.io.Serializable;

/**
 * 财富排行Data
 */
public class MoneyRankListData implements Serializable {

    private static final long serialVersionUID = -9024025988363011967L;
    public MoneyRankListDataList page;

    public int rankNum;

}
