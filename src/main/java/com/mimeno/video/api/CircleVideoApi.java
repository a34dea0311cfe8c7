/*
 * Builds form parameters for the circle short-video and comment endpoints and runs the requests
 * through the CircleVideoService Retrofit interface. Each public method starts from the map that
 * BaseNetWork.ParamsBuilder builds, adds its own fields, gets a freshly created service, and hands
 * the resulting Observable plus the caller's PageCallback to BaseNetWork.applyDyPostListener,
 * returning its Disposable. No state is kept between calls, so the methods can be called in any
 * order.
 */
package com.mimeno.video.api;

import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.video.api.service.CircleVideoService;
import com.mimeno.video.entity.VideoAllCommentBean;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.util.Map;

public final class CircleVideoApi {

    /**
     * A new service is created on every call. The slash is appended because Retrofit requires its
     * base URL to end in "/" before relative paths such as circle/smallVideoLike.do are added.
     */
    private static CircleVideoService createApi() {
        String baseUrl = CircleApiUrl.getBaseUrl();
        return BaseNetWork.getCommonNetApi(CircleVideoService.class, baseUrl + "/", new CommonRetryFactory());
    }

    /**
     * Requests one page of liked videos. curPage and pageData carry the page number and size, and
     * startId and endId are sent as decimal strings, so startId 0 becomes "0". showId and gType
     * are the same on every call.
     */
    public static Disposable fetchLikeVideos(int page, int pageSize, int endId, int startId, PageCallback<CircleTabItemSC> l) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("showId", "165");
        params.put("curPage", String.valueOf(page));
        params.put("pageData", String.valueOf(pageSize));
        params.put("startId", String.valueOf(startId));
        params.put("endId", String.valueOf(endId));
        params.put("gType", "1");
        Observable<CircleTabItemSC> observable = createApi().fetchLikeVideos(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }

    /**
     * Same request shape as fetchLikeVideos without the id window: only page, size and the fixed
     * showId and gType are sent.
     */
    public static Disposable fetchRecommendVideos(int page, int pageSize, PageCallback<CircleTabItemSC> l) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("showId", "165");
        params.put("curPage", String.valueOf(page));
        params.put("pageData", String.valueOf(pageSize));
        params.put("gType", "1");
        Observable<CircleTabItemSC> observable = createApi().fetchRecommendVideos(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }

    /**
     * Loads a page of comments on one circle content. replyType is sent as messageType, which the
     * entity comments define as 1 for a top-level comment and 2 for a reply.
     */
    public static Disposable fetchComments(String contentId, int curPage, int replyType, int pageSize,PageCallback<VideoAllCommentBean> l) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", contentId);
        params.put("curPage", "" + curPage);
        params.put("messageType", "" + replyType);
        params.put("pageData", "" + pageSize);
        Observable<VideoAllCommentBean> observable = createApi().getCommentList(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }

    /**
     * Deletes comment id, sending parentId as originalCommentId. The response is parsed as a bare
     * ApiError with no payload.
     */
    public static Disposable deleteComment(String id, String parentId, PageCallback<ApiError> l) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("commentId", id);
        params.put("originalCommentId", parentId);
        Observable<ApiError> observable = createApi().deleteComment(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }

    /**
     * Posts a comment record for the content: the comment id, the messageType taken from
     * replyType, and the toUserId being answered.
     */
    public static Disposable addComment(String contentId, String commentId, int replyType, String toUserId, PageCallback<ApiError> l) {
        final Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", contentId);
        params.put("commentId", commentId);
        params.put("messageType", String.valueOf(replyType));
        params.put("toUserId", toUserId);
        Observable<ApiError> observable = createApi().addComment(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }

    /**
     * Loads replies under commentId with messageType fixed to 2, the reply type. Because "" +
     * commentId is used, a null id is sent as the string "null".
     */
    public static Disposable fetchReplies(String circleContentId, String commentId, int curPage, int pageSize, PageCallback<VideoAllCommentBean> l) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", circleContentId);
        params.put("commentId",  "" + commentId);
        params.put("messageType",  "" + 2);
        params.put("curPage", "" + curPage);
        params.put("pagaData", "" + pageSize);
        Observable<VideoAllCommentBean> observable = createApi().getReplyList(params);
        return BaseNetWork.applyDyPostListener(observable, l);
    }
}
