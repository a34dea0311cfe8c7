/*
 * View contract for the movie detail screen, with one show method per presenter result plus
 * showLoadError; showFailure comes from ResultListener.
 */
package com.mimeno.movie.presenter.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.movie.entity.MovieRecommendSC;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.MovieTeleplayBean;

public interface MovieDetailView extends ResultListener {
    void showTVDetail(MovieTVDetailSC.MovieTVDetailBean data);
    void showTeleplay(MovieTeleplayBean data);
    void showRecommend(MovieRecommendSC.RelatedSugges data);
    /**
     * Called for detail failures and also with code 0 and an empty message when a detail response
     * has no Data.
     */
    void showLoadError(int errorCode, String msg);
}
