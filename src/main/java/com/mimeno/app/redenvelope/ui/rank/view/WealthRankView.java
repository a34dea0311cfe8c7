package com.mimeno.app.redenvelope.ui.rank.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.rank.MoneyRankListData;

/**
 * 排行榜的财运排行榜view
 */
public interface WealthRankView extends ResultListener {
    /**
     * 显示加载错误
     */
    void showLoadError(boolean isRefresh, int errorCode, String msg);
    /**
     * 显示财运排行数据
     */
    void showMoneyRankList(boolean isRefresh, MoneyRankListData moneyRankListData);
}
