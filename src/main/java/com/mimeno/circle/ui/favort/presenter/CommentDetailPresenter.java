/*
 * Drives a comment-detail screen. Each public method checks connectivity, returns if the same kind
 * of request is still in flight, sends one request through CircleRequests, and reports the outcome
 * to the attached view through a PageCallback. Seven boolean fields, one per operation, are the
 * only shared state. Each is set before its request and cleared in both onSuccess and onFailure. A
 * second call of the same method is therefore dropped until the first one answers, while different
 * methods can have requests open at once. Every view call first checks mView for null, so results
 * that arrive after the view is gone are discarded.
 */
package com.mimeno.circle.ui.favort.presenter;

import android.content.Context;

import com.mimeno.app.circle.entity.CircleAddCommentDataBean;
import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CircleUserInfo;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.favort.CircleAllMessageBean;
import com.mimeno.circle.entity.favort.CommentDetailBeanSC;
import com.mimeno.circle.entity.favort.CommentDetailData;
import com.mimeno.circle.ui.favort.view.CommentDetailView;
import com.mimeno.cpa.entity.PluginCPAUserInfo;
import com.mimeno.cpa.openapi.CpaOwnedSdk;

public class CommentDetailPresenter extends BasePresenter<CommentDetailView> {
    /**
     * Used only to read the localized no-network string shown through showFailure.
     */
    private Context context;
    /**
     * Each flag below is true from the moment its method sends a request until that request's
     * success or failure callback runs. While it is true, further calls of that method return at
     * once without queuing anything.
     */
    private boolean isLoadingDetail = false; // 是否正在加载列表
    private boolean isAddingComment = false; // 是否正在新增评论
    private boolean isPraising = false; // 是否正在点赞
    private boolean isCancellingPraise = false; // 是否正在取消点赞
    private boolean isCollecting = false; // 是否正在收藏
    private boolean isCancellingCollect = false; // 是否正在取消收藏
    private boolean isDeleting = false; // 是否正在删除

    public CommentDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 加载评论详情
     *
     * @param commentId
     * @param pageNum
     * @param pageSize
     * @param isRefresh
     */
    public void loadCommentDetail(String commentId, final int pageNum, int pageSize, final boolean isRefresh) {
        // Offline, the view gets error code -1 with the no-network text and is also told the list
        // is empty. No request is sent and the flag is not touched. This is the only method here
        // that calls onCommentEmpty.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
                mView.onCommentEmpty();
            }
            return;
        }
        // A load already in flight makes this call a no-op. A refresh issued during a page load is
        // dropped, and the isRefresh and pageNum of the dropped call are lost.
        if (isLoadingDetail) {
            return;
        }
        isLoadingDetail = true;
        // Concatenating with an empty string turns a null commentId into the text "null" instead
        // of failing here.
        CircleRequests.fetchCommentDetail("" + commentId, pageNum, pageSize, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((CommentDetailBeanSC) result);
            }

            // The result is cast to CommentDetailBeanSC, so the request must deliver that type.
            // Data is passed on as is, even when null, together with the isRefresh value captured
            // from the call.
            public void handleResult(CommentDetailBeanSC sc) {
                isLoadingDetail = false;
                CommentDetailData data = sc.Data;
                if (mView != null) {
                    mView.onCommentDetailLoaded(isRefresh, data);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isLoadingDetail = false;
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 收藏动态
     *
     * @param circleContentId
     * @param replyId
     * @param replyType
     */
    public void collectDynamic(String circleContentId, String replyId, String replyType) {
        // Unlike loadCommentDetail, the no-network branch here only shows the failure and does not
        // report an empty list.
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        if (isCollecting) {
            return;
        }
        isCollecting = true;
        // Collect and cancel-collect share the replyComment request and differ only in the action
        // number: 3 here and 4 in cancelCollectDynamic.
        CircleRequests.replyComment(circleContentId, replyId, 3, replyType, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            // The ApiError result is not inspected. Reaching onSuccess is enough for the view to
            // be told onPraiseAdded.
            public void handleResult(ApiError apiError) {
                isCollecting = false;
                if (mView != null) {
                    mView.onPraiseAdded();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isCollecting = false;
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 取消收藏
     *
     * @param circleContentId
     * @param replyId
     * @param replyType
     */
    public void cancelCollectDynamic(String circleContentId, String replyId, final String replyType) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        if (isCancellingCollect) {
            return;
        }
        isCancellingCollect = true;
        // Action number 4 pairs with 3 in collectDynamic. Success is reported to the view as
        // onPraiseCanceled.
        CircleRequests.replyComment(circleContentId, replyId, 4, replyType, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isCancellingCollect = false;
                if (mView != null) {
                    mView.onPraiseCanceled();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isCancellingCollect = false;
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 新增评论
     *
     * @param typeId
     * @param referId
     * @param parentId
     * @param replyUserId
     * @param content      评论内容
     * @param productId
     * @param productServiceFlag
     * @param circleContentServices
     */
    public void addComment(final int typeId, final String referId, final String parentId,
                           final String replyUserId, final String content, final String productId,
                           int productServiceFlag, String circleContentServices) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        // Offline, or while a previous add is pending, the new comment text is discarded rather
        // than queued, so the caller keeps it if it wants to resend.
        if (isAddingComment) {
            return;
        }
        isAddingComment = true;
        // The fixed 2 sits in the argument position where DynamicDetailPresenter passes
        // config.commentType. productId sits where that class passes config.fromUserId.
        CircleRequests.addComment(typeId, referId, parentId, replyUserId, content, 2, productId,productServiceFlag,circleContentServices,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((CircleAddCommentSC) result);
                    }

                    // When the response has no Data, the flag is still cleared but nothing reaches
                    // the view. Otherwise a CircleAllMessageBean is built locally from the
                    // returned id and isAuthorReply plus the caller's own referId, parentId and
                    // content, and is handed to onCommentAdded.
                    public void handleResult(CircleAddCommentSC sc) {
                        isAddingComment = false;
                        if (mView!= null && sc.Data != null) {
                            CircleAddCommentDataBean result = sc.Data;
                            CircleAllMessageBean bean = new CircleAllMessageBean();
                            bean.id = result.id;
                            // referId and parentId must be decimal integer strings.
                            // Integer.valueOf throws NumberFormatException for null, empty or
                            // non-numeric text, and onCommentAdded is then not reached. The flag
                            // has already been cleared by that point.
                            bean.circleContentId = Integer.valueOf(referId);
                            bean.commentId = Integer.valueOf(parentId);
                            bean.commentContent = content;
                            bean.isAuthorReply = result.isAuthorReply;
                            // Author fields come from the locally signed-in plugin user: headPath,
                            // userName as nickName, and userId. When that user info is null, the
                            // bean goes to the view with no userInfoFrom at all.
                            PluginCPAUserInfo cpaUserInfo = CpaOwnedSdk.getPluginCPAUserInfo();
                            if (cpaUserInfo != null) {
                                CircleUserInfo userInfo = new CircleUserInfo();
                                userInfo.headPath = cpaUserInfo.headPath;
                                userInfo.nickName = cpaUserInfo.userName;
                                userInfo.userId = cpaUserInfo.userId;
                                // Only the anonymity fields are taken from the server's
                                // circleMessage.userInfoFrom, and only when both levels are
                                // non-null. Otherwise they keep the defaults of a new
                                // CircleUserInfo.
                                if (result.circleMessage != null && result.circleMessage.userInfoFrom != null) {
                                    CircleUserInfo circleUserInfo = result.circleMessage.userInfoFrom;
                                    userInfo.isAnonymous = circleUserInfo.isAnonymous;
                                    userInfo.anonymousName = circleUserInfo.anonymousName;
                                    userInfo.anonymousIcon = circleUserInfo.anonymousIcon;
                                }
                                bean.userInfoFrom = userInfo;
                            }
                            mView.onCommentAdded(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                        isAddingComment = false;
                        if (mView != null) {
                            mView.showFailure(errorNo, strMsg);
                        }
                    }
                });
    }

    /**
     * 点赞评论
     *
     * @param id
     * @param type
     */
    public void praiseComment(int id, String type) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        if (isPraising) {
            return;
        }
        isPraising = true;
        // praiseComment and cancelPraiseComment send the identical setAttention(id, type) request.
        // They differ only in their own in-flight flag and in whether success is reported as
        // onFollowed or onFollowCanceled.
        CircleRequests.setAttention(id, type, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isPraising = false;
                if(mView != null){
                    mView.onFollowed();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isPraising = false;
                if(mView != null){
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 取消点赞
     *
     * @param id
     * @param type
     */
    public void cancelPraiseComment(int id, String type) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        if (isCancellingPraise) {
            return;
        }
        isCancellingPraise = true;
        // Same request and arguments as praiseComment. Only the onFollowCanceled callback below
        // makes this a cancel from the view's side.
        CircleRequests.setAttention(id, type, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isCancellingPraise = false;
                if(mView!= null){
                    mView.onFollowCanceled();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isCancellingPraise = false;
                if(mView!= null){
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    public void deleteComment(String commentId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }
        if (isDeleting) {
            return;
        }
        isDeleting = true;
        // On success the view is told onCommentDeleted. The commentId is not passed back, and the
        // ApiError result is not read.
        CircleRequests.deleteComment(commentId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isDeleting = false;
                if (mView != null) {
                    mView.onCommentDeleted();
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isDeleting = false;
                if (mView != null) {
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }
}
