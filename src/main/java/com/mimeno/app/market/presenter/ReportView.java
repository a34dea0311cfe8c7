/*
 * View contract that adds a report-success callback to the ResultListener methods.
 */
package com.mimeno.app.market.presenter;

import com.mimeno.app.market.base.callback.ResultListener;

public interface ReportView extends ResultListener {

    /**
     * 举报成功
     */
    void showReportSuccess();
}
