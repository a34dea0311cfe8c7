/*
 * Bridges RecommendView and CircleVideoApi for the recommended-video list. loadRecommendVideos
 * fetches one page and reports back with the caller's type and refresh flag unchanged, so a view
 * driving several lists can match each answer to its request.
 */
package com.mimeno.video.circle.presenter;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.video.api.CircleVideoApi;
import com.mimeno.video.detail.RecommendView;

/**
 * Describe: 推荐视频模块
 */
public class RecommendPresenter extends BasePresenter<RecommendView> {

    public void loadRecommendVideos(final int type, final boolean refresh, int curr, int pageSize) {
        CircleVideoApi.fetchRecommendVideos(curr, pageSize, new PageCallback<CircleTabItemSC>() {
            @Override
            public void onSuccess(CircleTabItemSC data) {
                dispatchSuccess(data);
            }

            private void dispatchSuccess(CircleTabItemSC data) {
                // Null data with an attached view produces no callback at all, neither success nor
                // failure.
                if (mView == null) {
                    return;
                }
                if (data != null) {
                    mView.showRecommendVideos(type, refresh, data);
                }

            }

            @Override
            public void onFailure(Throwable t, int code, String error, boolean networkError) {
                // code and error are forwarded; the Throwable and the networkError flag are
                // dropped.
                if (mView != null) {
                    mView.showRecommendFailure(type, refresh, code, error);
                }
            }
        });
    }
}
