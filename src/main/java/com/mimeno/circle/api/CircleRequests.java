/*
 * Builds request parameter maps for the circle backend and passes each CircleApi endpoint call to
 * BaseNetWork.applyDyPostListener. That call ties the request to a PageCallback and returns a
 * Disposable, which the caller keeps so it can cancel the request. Each such method gets its
 * CircleApi through getNetApi, so the base address is read from ShareUrls on every request.
 * Parameters go in through the ParamsBuilder chain or through put calls on the built map, and
 * several keys are added only when their input is non-empty. loadTabComments and shortenUrl
 * differ: they use CircleShortUrlApi against fixed external hosts, deliver to a caller-supplied
 * RxJava Observer on the main thread, and return nothing.
 */
package com.mimeno.circle.api;

import android.text.TextUtils;

import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CyclePlayerDataSC;
import com.mimeno.app.circle.entity.DynamicDetailSC;
import com.mimeno.app.circle.share.ShareUrls;
import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.circle.api2.CircleApi;
import com.mimeno.circle.api2.CircleShortUrlApi;
import com.mimeno.circle.common.entity.BaiduRequestUrlEntity;
import com.mimeno.circle.common.entity.BaiduShortUrlEntity;
import com.mimeno.circle.entity.MusicListBean;
import com.mimeno.circle.entity.favort.CircleItemTagBean;
import com.mimeno.circle.entity.favort.CommentDetailBeanSC;
import com.mimeno.circle.entity.favort.DynamicDetailRecomnandListBean;
import com.mimeno.circle.entity.favort.FavortListItemSC;
import com.mimeno.circle.entity.favort.InactivityAwakenBeanSC;
import com.mimeno.circle.entity.favort.ReadRewardSC;
import com.mimeno.circle.entity.favort.RecruitBean;
import com.mimeno.circle.entity.favort.SmallVideoRecomBean;
import com.mimeno.circle.entity.favort.TranspondSucessSc;
import com.mimeno.circle.entity.home.CircleEcoPagerBean;
import com.mimeno.circle.entity.home.CircleSearchHotWordsSc;
import com.mimeno.circle.entity.home.CircleTabCommentsBean;
import com.mimeno.circle.entity.home.CircleTypeSC;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.entity.msg.CircleMsgSC;
import com.mimeno.circle.entity.temp.CircleSpecialBean;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.common.entity.HomePageAdsDataSC;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.mimeno.cpa.entity.openapi.GameUserInfo;
import com.mimeno.cpa.openapi.utils.StoreGameUserDatas;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import java.util.HashMap;
import java.util.Map;

public final class CircleRequests {

    /**
     * Appends a slash to the circle API base address so endpoint paths resolve beneath it, and
     * passes a CommonRetryFactory to BaseNetWork.getCommonNetApi; every CircleApi-based request
     * method here calls this once.
     */
    private static CircleApi getNetApi() {
        String url = ShareUrls.getCircleApiUrl();
        return BaseNetWork.getCommonNetApi(CircleApi.class, url + "/",
                new CommonRetryFactory());
    }

    /**
     * 获取圈子文章频道集合
     */
    public static Disposable fetchCircleTypes(PageCallback<CircleTypeSC> callback) {
        // Only a fixed version flag is sent; nothing from the caller affects the request.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("version", "1").build();
        return BaseNetWork.applyDyPostListener(getNetApi().getChannelList(params), callback);
    }

    /**
     * 获取圈子频道页内容
     */
    public static Disposable getCircleTabList(int type, int endId, int startId, String typeId,
            int pageNum, String tagIds, String excludeIds, PageCallback<CircleTabItemSC> callback) {
        // The arguments go out under server key names: type as gType, typeId as showId and pageNum
        // as pageData, with version fixed at 4.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("endId", endId).put("gType", type).put("startId", startId)
                .put("showId", typeId).put("pageData", pageNum).put("version", "4").build();
        // For show ids other than "1" and "2" a lastContentReleaseTime key is added: 0 when type
        // is 1, otherwise excludeIds. For example, typeId "5", type 2 and excludeIds "123" send
        // lastContentReleaseTime=123, while typeId "1" sends no such key. typeId must not be null,
        // because equals is called on it.
        if (!typeId.equals("1") && !typeId.equals("2")) {
            if (type == 1) {
                params.put("lastContentReleaseTime", "0");
            } else {
                params.put("lastContentReleaseTime", excludeIds);
            }
        }
        // tagIds is sent as spreadCircleId only when it is non-null and non-empty;
        // TextUtils.isEmpty treats null as empty.
        if (!TextUtils.isEmpty(tagIds)) {
            params.put("spreadCircleId", tagIds);
        }
        return BaseNetWork.applyDyPostListener(getNetApi().getDynamicHomePage(params), callback);
    }

    /**
     * 获取精选推荐列表
     */
    public static Disposable fetchRecommendDetail(String contentId,
            PageCallback<DynamicDetailRecomnandListBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("contentId", contentId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().recommendContent(params), callback);
    }

    /**
     * 获取精品招新列表
     */
    public static Disposable fetchRecruits(int pageNum,
            int pageSize, PageCallback<RecruitBean> callback) {
        // pageNum maps to curPage and pageSize to pageData, the paging pair most list calls in
        // this class use.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("curPage", pageNum)
                .put("pageData", pageSize).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getHighQuality(params), callback);
    }

    /**
     * 获取搜索热词
     */
    public static Disposable fetchSearchHotWords(
            PageCallback<CircleSearchHotWordsSc> callback) {
        // No parameters of its own are put into the map.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().getSearchRank(params), callback);
    }

    /**
     * 关注取消关注
     */
    public static Disposable setAttention(int attention, String userId,
            PageCallback<ApiError> callback) {
        // String.valueOf on a null userId yields the text "null", so the attentionUserId key is
        // always present.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("attentionType", String.valueOf(attention))
                .put("attentionUserId", String.valueOf(userId)).build();
        return BaseNetWork.applyDyPostListener(getNetApi().attentionUser(params), callback);
    }

    /**
     * 收藏或者取消收藏
     */
    public static Disposable operateContent(String contentId, int type,
            String favorType, PageCallback<ApiError> callback) {
        // The favorType argument is sent under the userId key and type as operType, so collecting
        // and uncollecting share this one endpoint.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("circleContentId", contentId).put("operType", type)
                .put("userId", favorType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().handleUserCollection(params), callback);
    }

    /**
     * 阅读奖励
     */
    public static Disposable fetchReadReward(String userId, int type,
            PageCallback<ReadRewardSC> callback) {
        // The userId argument is sent as circleContentId, and type as objectType.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("circleContentId", userId).put("objectType", type).build();
        return BaseNetWork.applyDyPostListener(getNetApi().readReward(params), callback);
    }

    /**
     * 动态详情下获取动态状态
     */
    public static Disposable deleteDynamic(String userId, PageCallback<ApiError> callback) {
        // Only one key is sent: the userId argument, as circleContentId, to the deleteDynamic
        // endpoint.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("circleContentId", userId)
                .build();
        return BaseNetWork.applyDyPostListener(getNetApi().deleteDynamic(params), callback);
    }

    /**
     * 删除评论
     */
    public static Disposable deleteComment(String commentId,
            PageCallback<ApiError> callback) {
        // deleteCommentReply posts to this same endpoint and adds originalCommentId.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("commentId", commentId)
                .build();
        return BaseNetWork.applyDyPostListener(getNetApi().deleteComment(params), callback);
    }

    /**
     * 获取我的圈子
     */
    public static Disposable fetchPersonalCircles(String userId, int page,
            int pageSize, PageCallback<PersonalCircleListSC> callback) {

        // Page and size are converted to strings here, but version is passed to put as the int 4.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("curPage", String.valueOf(page))
                .put("pageData", String.valueOf(pageSize))
                .put("userId", userId)
                .put("version", 4).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getOwnDynamicPage(params), callback);
    }

    /**
     * 获取我的收藏
     */
    public static Disposable getPersonalCollectList(String userId, int page,
            int pageSize, PageCallback<PersonalCircleListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("curPage", String.valueOf(page))
                .put("pageData", String.valueOf(pageSize))
                .put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getUserCollectionPage(params), callback);
    }

    /**
     * 获取我的评论
     */
    public static Disposable getPersonalFavoriteList(String userId, int page,
            int pageSize, PageCallback<PersonalCircleListSC> callback) {
        // Pages through the getReadHistory endpoint with the same curPage, pageData and userId
        // trio as getPersonalCollectList.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("curPage", String.valueOf(page))
                .put("pageData", String.valueOf(pageSize))
                .put("userId", userId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getReadHistory(params), callback);
    }


    /**
     * 点赞
     */
    public static Disposable fetchContentPraises(String contentId, String desObjectId,
            PageCallback<ApiError> callback) {
        // contentId goes out as circleContentIds and desObjectId as userId, and the request is
        // posted to the cancelReadHistory endpoint.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("circleContentIds", contentId).put("userId", desObjectId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().cancelReadHistory(params), callback);
    }

    /**
     * 获取消息数量
     */
    public static Disposable fetchMsgCount(String msgType,
            PageCallback<CircleMsgCountSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("type", msgType).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getMsgCount(params), callback);
    }

    /**
     * 获取消息列表
     */
    public static Disposable fetchMsgList(int msgType, int pageIndex, int pageSize,
            PageCallback<CircleMsgSC> callback) {
        // All three ints are converted with String.valueOf before they are put; msgType is sent as
        // type.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("type", String.valueOf(msgType)).put("curPage", String.valueOf(pageIndex))
                .put("pageData", String.valueOf(pageSize)).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getMsgList(params), callback);
    }

    /**
     * 清空消息列表
     */
    public static Disposable fetchNoticeSettings(
            PageCallback<ApiError> callback) {
        // Sends no parameters of its own to the clearAllMessages endpoint.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getNetApi().clearAllMessages(params), callback);
    }

    /**
     * 获取动态详情
     */
    public static Disposable fetchDynamicDetail(String contentId, String toUserId,
            int objectType, int pageNum, int pageSize, String extendStr,
            PageCallback<DynamicDetailSC> callback) {
        // The map is built empty and then filled with put, so some keys can be added
        // conditionally.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("circleContentId", contentId);
        // publishUserId and objectType are added together, and only when toUserId is non-empty;
        // otherwise objectType is left out too.
        if (!TextUtils.isEmpty(toUserId)) {
            params.put("publishUserId", toUserId);
            params.put("objectType", objectType + "");
        }
        // Concatenating with an empty string turns the ints into decimal text; for example,
        // pageNum 2 becomes "2".
        params.put("curPage", "" + pageNum);
        params.put("pageData", "" + pageSize);
        params.put("version", "4");
        // ver is a fixed constant sent alongside version 4.
        params.put("ver", String.valueOf("20171028"));
        // extendStr is forwarded as dy_statistics_source only when it is non-empty.
        if (!TextUtils.isEmpty(extendStr)) {
            params.put("dy_statistics_source", extendStr);
        }
        return BaseNetWork.applyDyPostListener(getNetApi().getDynamicDetail(params), callback);
    }

    /**
     * 获取点赞列表
     */
    public static Disposable fetchCommentFavorList(String commentId,
            String circleContentId, int curPage, int pageSize, PageCallback<FavortListItemSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Concatenating with an empty string turns a null commentId into the text "null" instead
        // of leaving the key out.
        params.put("commentId", "" + commentId);
        params.put("circleContentId", circleContentId);
        params.put("curPage", "" + curPage);
        // Page size goes under the key pagaData; fetchCommentDetail uses the same key.
        params.put("pagaData", "" + pageSize);
        // A non-empty circleContentId selects the content praise-user endpoint; a null or empty
        // one selects the comment praise-user endpoint. Both get the same map.
        if (!TextUtils.isEmpty(circleContentId)) {
            return BaseNetWork
                    .applyDyPostListener(getNetApi().getContentPraiseUsers(params), callback);
        } else {
            return BaseNetWork
                    .applyDyPostListener(getNetApi().getCommentPraiseUsers(params), callback);
        }
    }

    /**
     * 获取评论列表
     */
    public static Disposable fetchCommentDetail(String commentId, int curPage,
            int pageSize, PageCallback<CommentDetailBeanSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("commentId", "" + commentId);
        params.put("curPage", "" + curPage);
        // Same pagaData key as fetchCommentFavorList.
        params.put("pagaData", "" + pageSize);

        return BaseNetWork.applyDyPostListener(getNetApi().getCommentDetail(params), callback);
    }

    /**
     * 转发动态
     */
    public static Disposable transpondContent(int syncComment,
            String originId, String toUserId, int contentId, String introduce,
            String content, String contentTitle, String tipId, int type,
            int dynamicPayType, String dynamicPrice,
            PageCallback<TranspondSucessSc> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // syncComment is sent as text; for example, 1 becomes "1".
        params.put("syncComment", "" + syncComment);
        params.put("originalContentUserId", originId);
        params.put("toUserId", toUserId);
        // contentId is an int here, so it is always sent as a number string.
        params.put("circleContentId", "" + contentId);
        // The introduce argument is sent under commentId, and only when it is non-empty.
        if (!TextUtils.isEmpty(introduce)) {
            params.put("commentId", introduce);
        }
        // From here, arguments map to differently named keys: content to commentIntroduce,
        // contentTitle to commentUserId and tipId to introduce, so callers must keep this
        // positional order.
        params.put("commentIntroduce", content);
        params.put("commentUserId", contentTitle);
        params.put("introduce", tipId);
        params.put("objectType", "" + type);
        // dynamicPayType and dynamicPrice form the productServiceFlag and circleContentServices
        // pair, which addComment and updateContentServices also send.
        params.put("productServiceFlag", String.valueOf(dynamicPayType));
        params.put("circleContentServices", dynamicPrice);
        return BaseNetWork.applyDyPostListener(getNetApi().transpondDynamic(params), callback);
    }

    /**
     * 动态,评论点赞
     */
    public static Disposable praiseContent(String commentId,
            String contentId, int type, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // The commentId argument is sent as toUserId, and type as praiseType.
        params.put("toUserId", commentId);
        params.put("circleContentId", contentId);
        params.put("praiseType", String.valueOf(type));
        return BaseNetWork.applyDyPostListener(getNetApi().praise(params), callback);
    }

    /**
     * 评论点赞或者取消点赞
     */
    public static Disposable updateCommentPraise(String contentId, String commentId, int type,
            String toUserId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Posts to the same praise endpoint as praiseContent; the only difference is that
        // commentId is sent as well.
        params.put("toUserId", toUserId);
        params.put("circleContentId", contentId);
        params.put("commentId", commentId);
        params.put("praiseType", String.valueOf(type));
        return BaseNetWork.applyDyPostListener(getNetApi().praise(params), callback);
    }

    /**
     * 回复动态,用户评论
     */
    public static Disposable addComment(int syncTranspond,
            String replyCommentId, String originCommentId, String introduce, String content,
            int type, String userId, int dynamicPayType, String dynamicPrice,
            PageCallback<CircleAddCommentSC> callback) {

        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // replyCommentId is sent as circleContentId and originCommentId as commentId. Every key is
        // put even when its value is null.
        params.put("circleContentId", replyCommentId);
        params.put("commentIntroduce", introduce);
        params.put("commentContent", content);
        params.put("commentId", originCommentId);
        params.put("messageType", String.valueOf(type));
        params.put("toUserId", userId);
        // syncTranspond is concatenated into text, and the pay flag goes through String.valueOf.
        params.put("syncTranspond", "" + syncTranspond);
        params.put("productServiceFlag", String.valueOf(dynamicPayType));
        params.put("circleContentServices", dynamicPrice);
        return BaseNetWork.applyDyPostListener(getNetApi().addComment(params), callback);
    }

    /**
     * 回复评论
     */
    public static Disposable replyComment(String commentId,
            String btnTipId, int replyType, String commentType,
            PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();

        // Arguments map by position: commentId to circleContentId, btnTipId to commentId and
        // commentType to toUserId, while replyType goes out as messageType.
        params.put("circleContentId", commentId);
        params.put("commentId", btnTipId);
        params.put("messageType", String.valueOf(replyType));
        params.put("toUserId", commentType);

        return BaseNetWork.applyDyPostListener(getNetApi().addCommentResult(params), callback);
    }

    /**
     * 删除评论回复
     */
    public static Disposable deleteCommentReply(String replyId,
            String commentId, PageCallback<ApiError> callback) {
        // replyId becomes commentId and commentId becomes originalCommentId; both are posted to
        // the deleteComment endpoint that deleteComment uses.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("commentId", replyId).put("originalCommentId", commentId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().deleteComment(params), callback);
    }

    /**
     * 获取内容相关信息
     */
    public static Disposable fetchContentInfo(String contentId,
            PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // contentId is passed to postByUrl as its first argument, alongside an empty parameter
        // map.
        return BaseNetWork.applyDyPostListener(getNetApi().postByUrl(contentId, params), callback);
    }

    /**
     * 获取创作变现类型
     */
    public static Disposable getContentServiceTypes(String contentId,
            PageCallback<CircleContentServiceTypeBean> callback) {
        // contentId is not sent; only the fixed ver and group values are.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("ver", "1.0.1");
        params.put("group", "10");
        return BaseNetWork.applyDyPostListener(getNetApi().getAllServiceTypes(params), callback);
    }

    /**
     * 获取搜索标签列表
     */
    public static Disposable fetchSearchTags(
            PageCallback<UnitySearchTagEntity> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("version", "2");
        return BaseNetWork.applyDyPostListener(getNetApi().getSearchChannels(params), callback);
    }

    /**
     * 参数配置接口
     */
    public static Disposable fetchParamConfig(String contentId,
            PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // contentId goes out under the key param.
        params.put("param", contentId);
        return BaseNetWork.applyDyPostListener(getNetApi().handleContentService(params), callback);
    }

    /**
     * 圈子经济组建配置接口
     */
    public static Disposable requestExclusiveService(
            PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Sends no parameters of its own to the applyEcologyBuilder endpoint.
        return BaseNetWork.applyDyPostListener(getNetApi().applyEcologyBuilder(params), callback);
    }

    /**
     * 修改商品接口
     */
    public static Disposable updateContentServices(String commodityId,
            int synchroFlag, String serviceIds, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // commodityId is sent as circleContentId and synchroFlag as productServiceFlag, the same
        // keys used by addComment and transpondContent.
        params.put("circleContentId", commodityId);
        params.put("productServiceFlag", String.valueOf(synchroFlag));
        params.put("circleContentServices", serviceIds);
        return BaseNetWork.applyDyPostListener(getNetApi().modifyProduct(params), callback);
    }

    /**
     * 音乐数据
     */
    public static Disposable getMusicList(String curPage,
            String pageData, String keyWord, PageCallback<MusicListBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // curPage and pageData are sent only with a non-empty keyword; without one the request
        // goes out with no parameters, paging included.
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("curPage", curPage);
            params.put("pageData", pageData);
            params.put("keyWord", keyWord);
        }
        return BaseNetWork.applyDyPostListener(getNetApi().getMusicList(params), callback);
    }

    /**
     * 获取专题合集
     */
    public static Disposable fetchSpecialTopics(
            PageCallback<CircleSpecialBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork
                .applyDyPostListener(getNetApi().getSpecialPage(params), callback);
    }

    /**
     * 关联参与专题
     */
    public static Disposable fetchChannelTags(int contentId,
            String cricleId, String userId, PageCallback<ApiError> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // contentId is sent as channelId, cricleId under the same spelling, and userId as tags.
        params.put("channelId", String.valueOf(contentId));
        params.put("cricleId", cricleId);
        params.put("tags", userId);
        return BaseNetWork.applyDyPostListener(getNetApi().addSpecial(params), callback);
    }

    /**
     * 获取经济圈页面信息(商品及商家信息)
     */
    public static Disposable fetchEcoPager(String dynamicId,
            PageCallback<CircleEcoPagerBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // dynamicId is sent as circleContentId.
        params.put("circleContentId", dynamicId);
        return BaseNetWork.applyDyPostListener(getNetApi().getEconomicPage(params), callback);
    }

    /**
     * Bypasses getNetApi and PageCallback. It builds a CircleShortUrlApi against a fixed external
     * host, subscribes on the io scheduler and delivers to the Observer on the Android main
     * thread. Nothing is returned, so the only way to cancel is the Disposable that RxJava passes
     * to the Observer's onSubscribe.
     */
    public static void loadTabComments(String groupId, Observer<CircleTabCommentsBean> callback) {
        BaseNetWork.getCommonNetApi(CircleShortUrlApi.class, "https://ib.snssdk.com/article/v1/",
                new CommonRetryFactory())
                .getTabComments(groupId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    public static void shortenUrl(String longUrl, Observer<BaiduShortUrlEntity> callback) {
        // longUrl is wrapped in a request entity and sent through the no-cache variant of the API
        // factory; threading matches loadTabComments.
        BaiduRequestUrlEntity forShorten = new BaiduRequestUrlEntity();
        forShorten.setUrl(longUrl);
        BaseNetWork.getNoCacheCommonNetApi(CircleShortUrlApi.class, "https://dwz.cn/", new CommonRetryFactory())
                .createShortUrl(forShorten)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(callback);
    }

    /**
     * 统一搜索
     *
     * @param keyword  关键词
     * @param page     页
     * @param size     页容量
     * @param tag      类型；movie 影视；music 音乐
     * @param isFirst  是否默认搜索
     */
    public static Disposable searchUnity(String keyword,
            int page, int size, String tag, boolean isFirst, PageCallback<UnitySearchCollectionEntity> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // keyword and tag are put as given, and a null value is stored as null.
        params.put("keyWord", keyword);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        params.put("subChannel", tag);
        params.put("version", "4");
        // isFirst is encoded as "1" or "0".
        params.put("isFirst", isFirst ? "1" : "0");

        // The certificate is attached only when stored user info exists and its userCertificate is
        // non-empty; otherwise the search is sent without it.
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null && !TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            params.put("userCertificate", gameUserInfo.userCertificate);
        }
        return BaseNetWork.applyDyPostListener(getNetApi().searchCollection(params), callback);
    }

    /**
     * 统一搜索
     *
     * @param keyword  关键词
     * @param page     页
     * @param size     页容量
     * @param tag      类型；movie 影视；music 音乐；smallVideo 小视频
     * @param isFirst  是否默认搜索
     */
    public static Disposable searchByChannel(String keyword,
            int page, int size, String tag, boolean isFirst, String tvPlay, PageCallback callback) {
        // Builds the same parameters as searchUnity, plus TVplay, but takes a raw PageCallback
        // because the result type depends on which endpoint tag selects.
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("keyWord", keyword);
        params.put("pageNo", String.valueOf(page));
        params.put("pageSize", String.valueOf(size));
        params.put("subChannel", tag);
        params.put("version", "4");
        params.put("isFirst", isFirst ? "1" : "0");
        // tvPlay is added under the key TVplay only when it is non-empty.
        if (!TextUtils.isEmpty(tvPlay)) {
            params.put("TVplay", tvPlay);
        }
        GameUserInfo gameUserInfo = StoreGameUserDatas.getInstance().getGameUserInfo();
        if (gameUserInfo != null && !TextUtils.isEmpty(gameUserInfo.userCertificate)) {
            params.put("userCertificate", gameUserInfo.userCertificate);
        }
        // tag selects the endpoint: music, movie, smallVideo and chiGuaKeTang each have their own,
        // and any other value goes to searchTabItems. tag must not be null here, because equals is
        // called on it.
        if (tag.equals("music")) {
            return BaseNetWork.applyDyPostListener(getNetApi().searchMusic(params), callback);
        } else if (tag.equals("movie")) {
            return BaseNetWork.applyDyPostListener(getNetApi().searchMovies(params), callback);
        } else if (tag.equals("smallVideo")) {
            return BaseNetWork.applyDyPostListener(getNetApi().searchSmallVideos(params), callback);
        } else if (tag.equals("chiGuaKeTang")) {
            return BaseNetWork.applyDyPostListener(getNetApi().searchChiGuaKeTang(params), callback);
        } else {
            return BaseNetWork.applyDyPostListener(getNetApi().searchTabItems(params), callback);
        }

    }

    /**
     * 获取唤醒信息
     */
    public static Disposable fetchAwakenInfo(
            PageCallback<InactivityAwakenBeanSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Sends no parameters of its own.
        return BaseNetWork.applyDyPostListener(getNetApi().awakenInactiveUser(params), callback);
    }

    /**
     * 小视频推荐
     */
    public static Disposable fetchSmallVideoRecom(
            PageCallback<SmallVideoRecomBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // showId is a fixed value, and no caller input is sent.
        params.put("showId", "165");

        return BaseNetWork
                .applyDyPostListener(getNetApi().getSmallVideoRecommend(params), callback);
    }

    /**
     * 专题数据获取
     */
    public static Disposable fetchSubjectItems(int pageNum, int pageSize,
            String typeId, PageCallback<CircleTabItemSC> callback) {

        // typeId is sent as subjectId, with pageNum and pageSize as curPage and pageData.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("curPage", pageNum)
                .put("subjectId", typeId)
                .put("pageData", pageSize)
                .build();
        return BaseNetWork.applyDyPostListener(getNetApi().getSubjectContent(params), callback);
    }

    /**
     * 专题列表数据获取
     */
    public static Disposable requestRecommendSpecialSubject(
            PageCallback<CircleTabItemSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .build();
        // Sends no parameters of its own to the getSubjectList endpoint.
        return BaseNetWork.applyDyPostListener(getNetApi().getSubjectList(params), callback);
    }

    /**
     * 专题数据获取
     */
    public static Disposable fetchSubjectPage(int typeId,
            String pageNum, PageCallback<CircleTabItemSC> callback) {

        // typeId is sent as curPage and pageNum as subjectId, so callers pass the page as an int
        // first and the subject id as a string second.
        Map<String, String> params = new BaseNetWork.ParamsBuilder()
                .put("curPage", typeId)
                .put("subjectId", pageNum)
                .build();
        return BaseNetWork.applyDyPostListener(getNetApi().getSpecialSubjectContent(params), callback);
    }

    /**
     * 获取内容对应的商品
     */
    public static Disposable fetchContentTags(String contentId,
            PageCallback<CircleItemTagBean> callback) {

        Map<String, String> params = new BaseNetWork.ParamsBuilder().put("circleContentId",
                contentId).build();
        return BaseNetWork.applyDyPostListener(getNetApi().getContentItems(params), callback);
    }

    /**
     * 获取推荐位置数据
     */
    public static Disposable fetchPlayerData(String paramsConfig,
            PageCallback<CyclePlayerDataSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // paramsConfig is sent as channelId.
        params.put("channelId", paramsConfig);
        return BaseNetWork.applyDyPostListener(getNetApi().getCarouselByChannel(params), callback);
    }

    /**
     * 广告信息
     */
    public static Disposable fetchHomeAds(PageCallback<HomePageAdsDataSC> callback){
        // Unlike the other PageCallback methods here, this starts from a bare HashMap instead of
        // ParamsBuilder and sends it with no entries.
        Map<String, String> params = new HashMap<>();
        return BaseNetWork.applyDyPostListener(getNetApi().getHomePageAds(params), callback);
    }
}
