/*
 * Callbacks that RecommendPresenter invokes with a page of recommended videos or a failure,
 * echoing the request's type and refresh flag.
 */
package com.mimeno.video.detail;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.ResultListener;

public interface RecommendView extends ResultListener{

    void showRecommendVideos(int type, boolean refresh, CircleTabItemSC response);

    void showRecommendFailure(int type, boolean refresh, int code, String error);
}
