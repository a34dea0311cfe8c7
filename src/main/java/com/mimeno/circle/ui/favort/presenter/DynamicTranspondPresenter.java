package com.mimeno.circle.ui.favort.presenter;

import android.content.Context;

import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.favort.TranspondSucessSc;
import com.mimeno.circle.ui.favort.view.DynamicShareView;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

/**
 * Sends a forward: of a link (as a new link dynamic), of a dynamic or comment (transpondContent),
 * or of a shared media message (dynamicShare), and reports the result to the page.
 */
public class DynamicTranspondPresenter extends BasePresenter<DynamicShareView> {

    private final Context context;

    public DynamicTranspondPresenter(Context context) {
        this.context = context;
    }

    /**
     * 转发链接到圈子
     */
    public void sendTranspond(String urlTitle, String urlIcon, String content, String urlLink,
                              int objectType, int productServiceFlag, String circleContentServices) {
        if (!checkNetwork()) {
            return;
        }
        HttpClientCommon.addCircleUrlDynamic(urlTitle, urlIcon, content, urlLink, objectType,
                productServiceFlag, circleContentServices, new PageCallback<ApiError>() {
                    @Override
                    public void onSuccess(ApiError result) {
                        if (mView != null) {
                            mView.showSuccess(result == null ? "" : result.message);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                        if (mView != null) {
                            mView.showFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * 转发动态或评论
     */
    public void sendTranspond(int syncComment, String originalContentUserId, String toUserId,
                              int circleContentId, String commentId, String commentIntroduce,
                              String commentUserId, String introduce, int objectType,
                              int productServiceFlag, String circleContentServices) {
        if (!checkNetwork()) {
            return;
        }
        CircleRequests.transpondContent(syncComment, originalContentUserId, toUserId, circleContentId,
                commentId, commentIntroduce, commentUserId, introduce, objectType, productServiceFlag,
                circleContentServices, new PageCallback<TranspondSucessSc>() {
                    @Override
                    public void onSuccess(TranspondSucessSc result) {
                        if (mView != null) {
                            mView.dynamicTranspondSuccess(result);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                        if (mView != null) {
                            mView.showFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    /**
     * 分享内容发布到圈子
     */
    public void publishTranspond(int objectType, int subObjectType, String shareContent, String text,
                                 int productServiceFlag, String circleContentServices) {
        if (!checkNetwork()) {
            return;
        }
        HttpClientCommon.dynamicShare(objectType, subObjectType, shareContent, text, productServiceFlag,
                circleContentServices, new PageCallback<ApiError>() {
                    @Override
                    public void onSuccess(ApiError result) {
                        if (mView != null) {
                            mView.dynamicShareSuccess();
                            mView.showSuccess(result == null ? "" : result.message);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, int errorCode, String errorMessage, boolean isNetWorkError) {
                        if (mView != null) {
                            mView.dynamicShareFail();
                            mView.showFailure(errorCode, errorMessage);
                        }
                    }
                });
    }

    private boolean checkNetwork() {
        if (NetworkUtil.isNetworkAvailable()) {
            return true;
        }
        if (mView != null) {
            mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
        }
        return false;
    }
}
