/*
 * Receives today's liveness data from TodayLivenessPresenter; failures arrive through showFailure
 * inherited from ResultListener.
 */
package com.mimeno.app.market.ui.platformfunc;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;

public interface TodayLivenessView  extends ResultListener{
    void showLiveness(UserTodayLivenessBean.UserTodayLivenessData data);
}
