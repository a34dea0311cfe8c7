/*
 * Fetches TV-series detail, the next episode and related recommendations through MovieRequests and
 * forwards each result to the MovieDetailView held in mView. Each callback checks mView for null
 * first, so a result arriving with no view is dropped. The detail request reports both failures
 * and missing payloads through showLoadError. The next-episode and recommendation requests send
 * failures to showFailure, inherited from ResultListener, and quietly ignore missing payloads.
 */
package com.mimeno.movie.presenter;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.api.MovieRequests;
import com.mimeno.movie.entity.MovieNextTeleplaySC;
import com.mimeno.movie.entity.MovieRecommendSC;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.presenter.view.MovieDetailView;

public class MovieDetailPresenter extends BasePresenter<MovieDetailView> {

    public void loadTVSeriesDetail(String id, String userId) {
        MovieRequests.fetchTvSeriesDetail(id, userId, new PageCallback<MovieTVDetailSC>() {
            @Override
            public void onSuccess(MovieTVDetailSC response) {
                onTVDetailLoaded(response);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean isNetError) {
                if (mView != null) {
                    mView.showLoadError(errorCode, msg);
                }
                DyLog.logDebug("dev", "=========  MovieDetailActivity getTVSeriesDetail onFailure");
            }

            private void onTVDetailLoaded(MovieTVDetailSC data) {
                if (mView != null) {
                    // A success response without Data is turned into showLoadError with code 0 and
                    // an empty message, so the view gets the same call as for a failed load.
                    if (data != null && data.Data != null) {
                        mView.showTVDetail(data.Data);
                    } else {
                        mView.showLoadError(0, "");
                    }
                }
                DyLog.logDebug("dev", "=========  MovieDetailActivity getTVSeriesDetail onSuccess");
            }

        });
    }

    public void loadNextTeleplay(String videoId, String id, String videoName) {
        MovieRequests.fetchNextTeleplay(videoId, id, videoName, new PageCallback<MovieNextTeleplaySC>() {

            @Override
            public void onSuccess(MovieNextTeleplaySC response) {
                onNextTeleplayLoaded(response);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean isNetError) {
                if (mView != null) {
                    mView.showFailure(errorCode, msg);
                }
            }

            private void onNextTeleplayLoaded(MovieNextTeleplaySC data) {
                // Nothing is shown when Data or teleplay is null, and no error is reported either.
                if (data != null && data.Data != null) {
                    if (mView != null && data.Data.teleplay != null) {
                        mView.showTeleplay(data.Data.teleplay);
                    }
                }
            }
        });
    }

    public void loadRecommend(String movieId , String classifyId, String sort, String userId, String videoName) {
        // fetchRecommendMovies receives the arguments as movieId, userId, videoName, classifyId,
        // sort, which is not this method's parameter order.
        MovieRequests.fetchRecommendMovies(movieId , userId, videoName, classifyId, sort, new PageCallback<MovieRecommendSC>() {

            @Override
            public void onSuccess(MovieRecommendSC response) {
                onRecommendLoaded(response);
            }

            @Override
            public void onFailure(Throwable t, int errorCode, String msg, boolean isNetError) {
                if (mView != null) {
                    mView.showFailure(errorCode, msg);
                }
            }

            private void onRecommendLoaded(MovieRecommendSC data) {
                // Data is passed on whole, including its PageInfo fields, and a null Data is
                // ignored without any callback.
                if (data != null && data.Data != null) {
                    if (mView != null) {
                        mView.showRecommend(data.Data);
                    }
                }
            }
        });
    }
}
