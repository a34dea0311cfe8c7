/*
 * Bridges LikeView and CircleVideoApi: loadLikeVideos issues the liked-video request and forwards
 * either the result or the failure to the attached view. The refresh flag passes through
 * unchanged, so the view can tell a refresh from a load-more.
 */
package com.mimeno.video.circle.presenter;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.video.api.CircleVideoApi;
import com.mimeno.video.detail.LikeView;

/**
 * Describe: 关注视频模块
 */
public class LikePresenter extends BasePresenter<LikeView> {

    public void loadLikeVideos(final boolean refresh, int curr, int pageSize, int start, int end) {
        CircleVideoApi.fetchLikeVideos(curr, pageSize, start, end, new PageCallback<CircleTabItemSC>() {
            @Override
            public void onSuccess(CircleTabItemSC data) {
                dispatchSuccess(data);
            }

            private void dispatchSuccess(CircleTabItemSC data) {
                // A null body or a detached view ends the call without any view update.
                if (data == null || mView == null) {
                    return;
                }
                mView.showLikeVideos(refresh, data);
            }

            @Override
            public void onFailure(Throwable t, int code, String error, boolean networkError) {
                // Failures reach the view only while one is attached; t and networkError are not
                // forwarded.
                if (mView != null) {
                    mView.showLoadFailure(refresh, code, error);
                }
            }
        });
    }
}
