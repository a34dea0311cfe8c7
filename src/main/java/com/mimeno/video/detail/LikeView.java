/*
 * Callbacks that LikePresenter invokes with a loaded page or a failure, each tagged with the
 * refresh flag.
 */
package com.mimeno.video.detail;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.ResultListener;

public interface LikeView extends ResultListener {
    void showLikeVideos(boolean refresh, CircleTabItemSC response);

    void showLoadFailure(boolean refresh, int code, String error);
}
