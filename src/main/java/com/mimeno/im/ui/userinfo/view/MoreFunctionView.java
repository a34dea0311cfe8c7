/*
 * Callbacks for a more-functions screen: info data, an error code with its message, or plain text
 * and tip strings; extends ResultListener.
 */
package com.mimeno.im.ui.userinfo.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.cpa.entity.MoreFunctionInfoDataSC;

public interface MoreFunctionView extends ResultListener {

    void showFunctionInfo(MoreFunctionInfoDataSC data);

    void showFunctionError(int code, String message);

    void showFunctionText(String content);

    void showFunctionTip(String content);
}
