package com.mimeno.app.redenvelope.ui.rank.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.rank.IncomeRankListDataSC;

/**
 * 排行榜的收益排行榜view
 */
public interface IncomeRankView extends ResultListener {
    /**
     * 显示加载错误
     */
    void showLoadError(boolean isRefresh, int errorCode, String msg);
    /**
     * 显示收益排行数据
     */
    void showIncomeRankList(boolean isRefresh, IncomeRankListDataSC.IncomeRankListData incomeRankListData);
}
