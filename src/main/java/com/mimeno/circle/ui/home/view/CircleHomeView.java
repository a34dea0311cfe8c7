/*
 * Screen callbacks for circle home data: channel types, report reasons grouped by string key, and
 * search hot words. Types and hot words each have a failure callback that carries a code and a
 * message.
 */
package com.mimeno.circle.ui.home.view;

import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.home.CircleSearchHotWordsBean;
import com.mimeno.circle.entity.home.CircleTypeData;

import java.util.List;
import java.util.Map;

public interface CircleHomeView extends ResultListener {
    void onTypesLoadFailed(int errorCode, String errorMsg);
    void showCircleTypes(List<CircleTypeData> data);
    void showReportReasons(Map<String,List<ReportDataSC.ChildReportBean>> data);
    void onHotWordsLoadFailed(int errorCode, String errorMsg);
    void showHotWords(List<CircleSearchHotWordsBean> data);
}
