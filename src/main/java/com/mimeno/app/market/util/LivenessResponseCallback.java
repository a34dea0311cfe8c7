/*
 * Passes today's liveness data from a paging response to the float ball manager, clearing the
 * manager's loading flag on both success and failure.
 */
package com.mimeno.app.market.util;

import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.data.paging.PageCallback;

class LivenessResponseCallback implements PageCallback {
  PlatformFloatBallManager manager;

  @Override
  public void onSuccess(Object apiData) {
    applyLivenessData((UserTodayLivenessBean) apiData);
  }

  public void applyLivenessData(UserTodayLivenessBean model) {
    manager.loading = false;
    // A null model or null Data leaves the manager's data as it was.
    if (model == null || model.Data == null) {
      return;
    }
    manager.setLivenessData(model.Data, false);
  }

  @Override
  public void onFailure(Throwable error, int errorCode, String errorMsg, boolean obj) {
    manager.loading = false;
  }
}
