package com.mimeno.circle.ui.favort.view;

import com.mimeno.app.market.base.callback.ResultListener;
import com.mimeno.circle.entity.favort.CircleAllMessageBean;
import com.mimeno.circle.entity.favort.CommentDetailData;

/**
 * What CommentDetailPresenter reports to the comment detail page.
 */
public interface CommentDetailView extends ResultListener {
    void onCommentDetailLoaded(boolean isRefresh, CommentDetailData detailData);

    void onPraiseAdded();

    void onPraiseCanceled();

    void onFollowed();

    void onFollowCanceled();

    void onCommentEmpty();

    void onCommentDeleted();

    void onCommentAdded(CircleAllMessageBean circleAllMessageBean);
}
