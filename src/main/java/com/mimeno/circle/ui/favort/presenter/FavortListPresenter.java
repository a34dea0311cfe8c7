package com.mimeno.circle.ui.favort.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.favort.FavortListItemSC;
import com.mimeno.circle.ui.favort.view.FavortListView;
import com.mimeno.data.paging.PageCallback;

/**
 * Loads the users who praised a dynamic (circleContentId given) or a comment, page by page.
 */
public class FavortListPresenter extends BasePresenter<FavortListView> {

    private final Context context;
    private boolean isLoading;

    public FavortListPresenter(Context context) {
        this.context = context;
    }

    public void loadFavortList(String commentId, String circleContentId, int pageIndex, int pageSize,
                               final boolean isRefresh) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        if (isLoading) {
            return;
        }
        isLoading = true;
        CircleRequests.fetchCommentFavorList(commentId, circleContentId, pageIndex, pageSize,
                new PageCallback<FavortListItemSC>() {
                    @Override
                    public void onSuccess(FavortListItemSC result) {
                        isLoading = false;
                        if (mView != null) {
                            mView.showFavortList(isRefresh, result == null ? null : result.Data);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                        isLoading = false;
                        if (mView != null) {
                            mView.showFailure(errorCode, errorMessage);
                        }
                    }
                });
    }
}
