/*
 * Drives a content-detail screen. It loads the content, recommendations, read-reward state, awaken
 * info, economic pager, comment-tab count and tags, and it sends collect, praise, comment and
 * reward-status changes; each result goes to the attached FavortDetailView. Several operations use
 * one boolean in-flight flag each, set before the request and cleared in both callbacks, so a
 * repeated call returns until the previous one answers. loadRecommendList, loadAwakeNumber,
 * loadEconomicData, loadCommentTabs, loadClassRoomReward and loadItemTags have no such guard. Most
 * methods return silently when offline, and several ignore failures, so the view hears nothing in
 * those cases. Every view call checks mView for null first.
 */
package com.mimeno.circle.ui.favort.presenter;

import android.content.Context;
import android.util.Log;

import com.mimeno.app.circle.entity.CircleAddCommentDataBean;
import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CommentConfig;
import com.mimeno.app.circle.entity.DynamicDetailSC;
import com.mimeno.app.market.base.callback.BasePresenter;
import com.mimeno.app.market.http.HttpClientCommon;
import com.mimeno.app.market.util.DyLog;
import com.mimeno.app.market.util.NetworkUtil;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.circle.R;
import com.mimeno.circle.api.CircleRequests;
import com.mimeno.circle.entity.favort.CircleItemTagBean;
import com.mimeno.circle.entity.favort.DynamicDetailRecomnandListBean;
import com.mimeno.circle.entity.favort.InactivityAwakenBeanSC;
import com.mimeno.circle.entity.favort.ReadRewardData;
import com.mimeno.circle.entity.favort.ReadRewardSC;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.entity.home.CircleTabCommentsBean;
import com.mimeno.circle.ui.favort.view.FavortDetailView;
import com.mimeno.common.util.UnityServiceDataHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 动态详情
 */
public class DynamicDetailPresenter extends BasePresenter<FavortDetailView> {
    /**
     * Used only to read the no-network string in loadRecommendList.
     */
    private Context context;
    /**
     * Flag-to-method mapping: this one guards loadDynamicDetail. isCollecting and
     * isCancellingCollect belong to praise and cancelPraise, isPraising and isCancellingPraise to
     * attention and cancelAttention, isAddingComment to addComment, isUpdatingReward to
     * changeCollectStatus, and isLoadingReadReward to loadReadReward.
     */
    private boolean isLoadingDetail = false;
    private boolean isCollecting = false; // 是否正在收藏
    private boolean isCancellingCollect = false; // 是否正在取消收藏
    private boolean isPraising = false; // 是否正在点赞
    private boolean isCancellingPraise = false; // 是否正在取消点赞
    private boolean isAddingComment = false; // 是否正在新增评论
    private boolean isUpdatingReward = false; // 是否正在更新红包状态
    private boolean isLoadingReadReward = false; // 是否正在查询阅读红包状态

    public DynamicDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * 获取动态列表
     *
     * @param userId
     * @param typeId
     * @param type
     * @param pageNo
     * @param pageSize
     * @param isAnchor
     * @param classRoomId
     */
    public void loadDynamicDetail(final String userId, String typeId, int type,
                                  final int pageNo, int pageSize,
                                  final boolean isAnchor,final String classRoomId) {
        // Offline calls return without telling the view, and the in-flight flag is left untouched.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        if (isLoadingDetail) {
            return;
        }
        isLoadingDetail = true;

        // startTime is captured before the request so the success callback can log the round trip
        // in milliseconds. For example, a request sent at 1000 and answered at 1350 logs ">>350".
        final long startTime = System.currentTimeMillis();
        CircleRequests.fetchDynamicDetail(userId, typeId, type, pageNo, pageSize, classRoomId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((DynamicDetailSC) result);
            }

            public void handleResult(DynamicDetailSC result) {
                Log.d("ActivityManager", "Trace requestCircleDynamicDetailData >>" + (System.currentTimeMillis() - startTime));
                isLoadingDetail = false;
                // A response without Data clears the flag and is only logged; the view gets
                // neither data nor a failure. isAnchor reaches the view unchanged from the call,
                // while userId, pageNo and classRoomId only shape the request.
                if (result.Data != null) {
                    if(mView != null){
                        DyLog.logInfo("动态详情数据","返回数据");
                        mView.showDynamicDetail(result.Data,isAnchor);
                    }
                } else {
                    DyLog.logInfo("动态详情数据","返回数据为空");
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isLoadingDetail = false;
                if(mView != null){
                    mView.showFailure(errorNo, strMsg);
                }
            }
        });
    }

    /**
     * 获取推荐列表
     *
     * @param id
     */
    public void loadRecommendList(String id) {
        if (!NetworkUtil.isNetworkAvailable()) {
            if (mView != null) {
                mView.showFailure(-1, context.getResources().getString(R.string.mimeno_network_not_available));
            }
            return;
        }

        // Without an in-flight flag, each call sends its own request. A null result or null Data
        // is skipped, and failures are ignored entirely.
        CircleRequests.fetchRecommendDetail(id, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((DynamicDetailRecomnandListBean) result);
            }

            public void handleResult(DynamicDetailRecomnandListBean result) {
                if(mView != null && result != null && result.Data != null){
                    mView.showRecommendList(result.Data);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {

            }
        });
    }

    /**
     * 加载收藏列表
     *
     * @param userId
     * @param contentId
     */
    public void praise(String userId, String contentId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }

        // isCollecting guards only this praiseContent call, so praise and cancelPraise can each
        // have one request in flight at the same time.
        if (isCollecting) {
            return;
        }
        isCollecting = true;
        // Collect and cancel-collect use the same praiseContent request, differing only in the
        // flag 1 here and 0 in cancelPraise.
        CircleRequests.praiseContent(userId, contentId, 1, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isCollecting = false;
                if (mView != null) {
                    // On success the view is told praiseSucceed. The success of cancelPraise
                    // calls cancelPraiseSucceed instead.
                    mView.praiseSucceed();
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
     * 取消收藏 接口
     *
     * @param userId
     * @param contentId
     */
    public void cancelPraise(final String userId, String contentId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (isCancellingCollect) {
            return;
        }
        isCancellingCollect = true;
        // Offline calls and calls made while a cancel is pending return silently; the view is not
        // told either way.
        CircleRequests.praiseContent(userId, contentId, 0, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isCancellingCollect = false;
                if (mView != null) {
                    mView.cancelPraiseSucceed();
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

    public void addComment(final String commentContent,
                           final int fromType,
                           final CommentConfig config) {
        // A null config ends the call before the network check. The target id, comment type, user
        // and service fields all come from config.
        if (config == null) {
            return;
        }
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (isAddingComment) {
            return;
        }
        isAddingComment = true;
        // config.id becomes the referId string. parentId and replyUserId are sent as empty
        // strings, and fromType fills the first, typeId, position.
        CircleRequests.addComment(fromType, String.valueOf(config.id), "", "", commentContent,
                config.commentType, config.fromUserId, config.productServiceFlag,
                config.circleContentServices
                , new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((CircleAddCommentSC) result);
            }

            public void handleResult(CircleAddCommentSC circleAddCommentSC) {
                // applyServiceBeans runs on every success, before the flag is cleared. It runs
                // even when the view is gone or the response carries no circleMessage.
                UnityServiceDataHelper.applyServiceBeans(config.productServiceFlag,config.circleContentServices);
                isAddingComment = false;
                // The view is updated only when the response, its Data and Data.circleMessage are
                // all present. It then receives the server's message object, the caller's fromType
                // and the returnMsg text.
                if (mView != null && circleAddCommentSC != null && circleAddCommentSC.Data != null
                        && circleAddCommentSC.Data.circleMessage != null) {
                    CircleAddCommentDataBean result = circleAddCommentSC.Data;
                    mView.addCommentResultDetail(result.circleMessage, fromType, result.returnMsg);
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
     * 点赞
     *
     * @param typeId    点赞类型
     * @param contentId
     */
    public void attention(int typeId, String contentId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (isPraising) {
            return;
        }
        isPraising = true;
        // attention and cancelAttention send the same setAttention(typeId, contentId) request.
        // They differ only in their flag and in which success callback the view receives.
        CircleRequests.setAttention(typeId, contentId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isPraising = false;
                if (mView != null) {
                    mView.attentionSucceed();
                }
            }

            // Failure only clears the flag, so the call can be retried; no error reaches the view.
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isPraising = false;
            }
        });
    }

    public void cancelAttention(int typeId, String contentId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (isCancellingPraise) {
            return;
        }
        isCancellingPraise = true;
        CircleRequests.setAttention(typeId, contentId, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ApiError) result);
            }

            public void handleResult(ApiError apiError) {
                isCancellingPraise = false;
                if (mView != null) {
                    mView.cancelAttentionSucceed();
                }
            }

            // As in attention, a failed cancel is not reported to the view.
            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isCancellingPraise = false;
            }
        });
    }

    /**
     * 查询阅读红包状态
     *
     * @param userId
     * @param type
     */
    public void loadReadReward(final String userId, final int type) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        // Only one read-reward query runs at a time. The userId and type of a dropped call are
        // lost.
        if (isLoadingReadReward) {
            return;
        }
        isLoadingReadReward = true;
        CircleRequests.fetchReadReward(userId, type, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((ReadRewardSC) result);
            }

            public void handleResult(ReadRewardSC sc) {
                isLoadingReadReward = false;
                // sc itself must be non-null, since only Data is checked. A response without Data
                // clears the flag and shows nothing. Failures below are likewise silent.
                if (mView != null && sc.Data != null) {
                    mView.showReadReward(sc.Data);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isLoadingReadReward = false;
            }
        });
    }

    /**
     * On success, status picks the view callback: 1 reports collectSucceed, 0 reports
     * cancelCollectSucceed, and any other value is sent to the server but reported to nobody.
     */
    public void changeCollectStatus(String rewardId, final int status, String userId) {
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (isUpdatingReward) {
            return;
        }
        // A single flag covers every status, so a cancel issued while a collect is still pending
        // is dropped.
        isUpdatingReward = true;
        CircleRequests.operateContent(rewardId, status, userId,
                new PageCallback() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((ApiError) result);
                    }

                    public void handleResult(ApiError apiError) {
                        isUpdatingReward = false;
                        if (mView != null) {
                            if (status == 1) {
                                mView.collectSucceed();
                            } else if (status == 0) {
                                mView.cancelCollectSucceed();
                            }
                        }
                    }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                isUpdatingReward = false;
            }
        });
    }

    /**
     * This method has no network check and no in-flight guard. A failure is only written to the
     * debug log together with its message.
     */
    public void loadAwakeNumber() {
        CircleRequests.fetchAwakenInfo(new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((InactivityAwakenBeanSC) result);
            }
            public void handleResult(InactivityAwakenBeanSC sc) {
                if (sc != null) {
                    if (mView != null) {
                        mView.showAwakenBean(sc);
                    }
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                DyLog.logDebug("morgan", "DynamicDetailPresenter getAwakeNumber >>> strMsg:" + strMsg);
            }
        });
    }
    /**
     * 加载热点经济数据信息
     */
    public void loadEconomicData(String userId) {
        // Offline calls do nothing. Online, the elapsed time is logged on success, and the result
        // is passed to the view even if it is null; failures are ignored.
        if (NetworkUtil.isNetworkAvailable()) {
            final long startTime = System.currentTimeMillis();
            CircleRequests.fetchEcoPager(userId, new PageCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResult((CircleEcoPagerBean) result);
                }
                public void handleResult(CircleEcoPagerBean result) {
                    Log.i("ActivityManager", "Trace getEconomic >>" + (System.currentTimeMillis() - startTime));
                    if (mView != null) {
                        mView.showEcoPager(result);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                }
            });
        }
    }

    public void loadCommentTabs(String contentId){
        // Uses an RxJava Observer rather than PageCallback. Only onNext acts: onSubscribe does not
        // keep the Disposable, and onError and onComplete do nothing.
        CircleRequests.loadTabComments(contentId, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object result) {
                handleResult((CircleTabCommentsBean) result);
            }
            public void handleResult(CircleTabCommentsBean result) {
                // The view gets the repost fw_id and the total count only when the result and its
                // repost params are both present.
                if (result != null && mView != null && result.getRepost_params() != null) {
                    mView.showOuterCommentCount(result.getRepost_params().getFw_id(),result.getTotal_number());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    /**
     * 课堂数据
     *
     * @param commentId
     */
    public void loadClassRoomReward(String commentId) {
        if (NetworkUtil.isNetworkAvailable()) {
            // Goes through HttpClientCommon rather than CircleRequests. The ApiError result is not
            // read, and success always hands the view a null reward.
            HttpClientCommon.getClassRoomReadReward(commentId, new PageCallback() {
                @Override
                public void onSuccess(Object result) {
                    handleResult((ApiError) result );
                }

                public void handleResult(ApiError apiError) {
                    if(mView != null){
                        // The cast gives the null the static type ReadRewardData, which fixes the
                        // parameter type of showReadReward chosen at compile time.
                        mView.showReadReward((ReadRewardData) null);
                    }
                }

                @Override
                public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {

                }
            });
        }
    }

    /**
     * 加载标签数据
     * @param key 内容id
     */
    public void loadItemTags(String key){
        // No network check or guard. On success, bean.Data.result becomes the page source.
        CircleRequests.fetchContentTags(key, new PageCallback() {
            @Override
            public void onSuccess(Object result) {
                handleResult((CircleItemTagBean) result);
            }
            public void handleResult(CircleItemTagBean bean) {
                // bean itself must be non-null, since only Data is checked. With no Data, the view
                // is not called at all.
                if (mView != null && bean.Data != null) {
                    mView.setPageSource(bean.Data.result);
                }
            }

            @Override
            public void onFailure(Throwable t, int errorNo, String strMsg, boolean isNetError) {
                // On failure the view still receives a page source, as an empty string.
                if (mView != null) {
                    mView.setPageSource("");
                }
            }
        });
    }
}
