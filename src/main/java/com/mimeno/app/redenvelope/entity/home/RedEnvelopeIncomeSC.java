/*
 * Response wrapper for an income summary. Data holds a rank and an EconomyProfitInfo, which holds
 * yesterday and today totals plus per-producer entries. Each producer entry has its own totals and
 * a list of detail blocks. ListBean is the leaf used at every level.
 */
package com.mimeno.app.redenvelope.entity.home;

import com.mimeno.data.paging.ApiError;

import java.io.Serializable;
import java.util.List;

public class RedEnvelopeIncomeSC extends ApiError {
    public RedEnvelopeIncomeSCBean Data;

    /**
     * The nested classes are static, so each can be created and serialized without an outer
     * RedEnvelopeIncomeSC.
     */
    public static class RedEnvelopeIncomeSCBean implements Serializable {
        public int rankNum;//排名
        public EconomyProfitInfo economyProfitInfo;
    }

    public static class EconomyProfitInfo implements Serializable {
        public List<ListBean> yesterdayProfitList;//昨日总收益信息列表
        public List<ListBean> todayProfitList;//今日总收益信息列表
        public List<ProfitProducerListBean> profitProducerList;//每个收益方信息
    }

    public static class ProfitProducerListBean implements Serializable {
        public String producerHeadSculpture;//收益方头像
        public String producerNick;//收益方显示信息
        public List<ListBean> producerProfitAssetsList;//产生收益
        public List<DetailListBean> produceDetailList;//产生明细
    }

    public static class DetailListBean implements Serializable {
        public String produceOutline;//产生概要信息
        public List<ListBean> producerProfitAssetsDetailList;//产生收益
    }

    /**
     * Amounts are Strings, so sorting or summing them needs parsing first.
     */
    public static class ListBean implements Serializable {
        public String profitAssetsIcon;//收益资产图片
        public String profitAssetsName;//	收益资产名称
        public String profitNumber;//	产生收益数目
    }
}
