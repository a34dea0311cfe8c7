package com.mimeno.app.redenvelope.ui.rank.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.rank.GradeRankListData;

/**
 * 排行榜的等级排行榜view
 */
public interface GradeRankView extends ResultListener {
    /**
     * 显示加载错误
     */
    void showLoadError(boolean isRefresh, int errorCode, String msg);
    /**
     * 显示等级排行数据
     */
    void showGradeRankList(boolean isRefresh, GradeRankListData gradeRankListData);
}
