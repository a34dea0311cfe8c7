package com.mimeno.app.redenvelope.ui.luckypan.prize;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.luckypan.LuckyPanPrizeListData;
import com.mimeno.app.redenvelope.entity.luckypan.RafflePrizeListBean;

import java.util.List;

/**
 * 幸运转盘奖品列表视图回调
 */

public interface LuckyPanPrizeView extends ResultListener {

    /**
     * 获取转盘奖品列表成功
     * @param luckyBean
     */
    void showPrizeData(LuckyPanPrizeListData luckyBean);

    /**
     * 请求成功
     * @param beanList
     */
    void showRaffleList(List<RafflePrizeListBean> beanList);

    /**
     * 获取失败
     * @param code
     * @param errorMsg
     */
    void showError(int code, String errorMsg);
}
