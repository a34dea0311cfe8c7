/*
 * Declares the form-encoded POST endpoints that Retrofit turns into HTTP calls: each method sends
 * every entry of its string map as a form field and parses the reply into the declared type. The
 * paths have no leading slash, so Retrofit appends them to the base URL's path, which must end in
 * a slash. Each method returns an RxJava Observable, so nothing is sent until subscription, and
 * every new subscription sends the request again. Many calls are typed as ApiError, so their
 * replies expose only that type's fields.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.market.entity.AddCollect;
import com.mimeno.app.market.entity.AllHotGiftsListSC;
import com.mimeno.app.market.entity.BannerListSC;
import com.mimeno.app.market.entity.CheckUpdateSC;
import com.mimeno.app.market.entity.CollectGameDataBean;
import com.mimeno.app.market.entity.CommonGameDataBean;
import com.mimeno.app.market.entity.CommonGameDataBeanNew;
import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.CommonGameDataDetailNew;
import com.mimeno.app.market.entity.CustompackGuideContentSC;
import com.mimeno.app.market.entity.DiscoveryGo2PageSC;
import com.mimeno.app.market.entity.DynamicInitSC;
import com.mimeno.app.market.entity.GameClassifyListSC;
import com.mimeno.app.market.entity.GameDetailCommentDataNewBean;
import com.mimeno.app.market.entity.GameDetailGiftDataNewBean;
import com.mimeno.app.market.entity.GameExpensesRecordDataBean;
import com.mimeno.app.market.entity.GameModeuleListSC;
import com.mimeno.app.market.entity.GameRelatedDataBean;
import com.mimeno.app.market.entity.HotActListSC;
import com.mimeno.app.market.entity.ModeuleGameListSC;
import com.mimeno.app.market.entity.MsgDataBean;
import com.mimeno.app.market.entity.MyGiftsListSC;
import com.mimeno.app.market.entity.ReceiveGift;
import com.mimeno.app.market.entity.RunningHorseSC;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.entity.SpecTopicListSC;
import com.mimeno.app.market.entity.SystemPhotoDataBean;
import com.mimeno.app.market.entity.UserRelation;
import com.mimeno.app.market.entity.WeSearchDataBean;
import com.mimeno.app.market.entity.count.PlatformDurationCountStartSC;
import com.mimeno.app.market.entity.discovery.DiscoveryHomeListSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.common.entity.conversation.OperateTaskSC;
import com.mimeno.common.entity.gameupdate.GameUpdateInfoSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Retrofit supplies the implementation through create on this interface. Calling a method only
 * builds the Observable, with no network work yet.
 */
public interface DyNetApi {

    /**
     * A null map, or a null key or value inside it, makes Retrofit throw IllegalArgumentException
     * while building the request; the same holds for every method here.
     */
    @POST(value = "banner/list.do")
    @FormUrlEncoded
    Observable<BannerListSC> bannerList(@FieldMap Map<String, String> paramMap);

    /**
     * An empty map is allowed and sends a POST with an empty form body.
     */
    @POST(value = "classify/classifyList.do")
    @FormUrlEncoded
    Observable<GameClassifyListSC> classifyList(@FieldMap Map<String, String> paramMap);

    @POST(value = "active/init.do")
    @FormUrlEncoded
    Observable<DynamicInitSC> activeInit(@FieldMap Map<String, String> paramMap);

    @POST(value = "activity/list.do")
    @FormUrlEncoded
    Observable<HotActListSC> activityList(@FieldMap Map<String, String> paramMap);

    @POST(value = "task/findTask.do")
    @FormUrlEncoded
    Observable<OperateTaskSC> findTask(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsUser/getRecommendHeadList.do")
    @FormUrlEncoded
    Observable<SystemPhotoDataBean> getRecommendHeadList(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsUser/getUserPayInfoRecord.do")
    @FormUrlEncoded
    Observable<GameExpensesRecordDataBean> getUserPayInfoRecord(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getMyCollection.do")
    @FormUrlEncoded
    Observable<CollectGameDataBean> getMyCollection(@FieldMap Map<String, String> paramMap);

    /**
     * Retrofit sends each path exactly as written, so the mixed capitals across prefixes such as
     * GsUser, gsHome and circledy are part of the URL, and changing them changes the request.
     */
    @POST(value = "circledy/getAttFansUsers.do")
    @FormUrlEncoded
    Observable<UserRelation> getAttFansUsers(@FieldMap Map<String, String> paramMap);

    /**
     * This reply type is shared with getClassifyGamePage and getRecommendYouGameList, so a field
     * change in CommonGameDataBean affects parsing for all three.
     */
    @POST(value = "GsGame/getSpeClassifyGamePage.do")
    @FormUrlEncoded
    Observable<CommonGameDataBean> getSpeClassifyGamePage(@FieldMap Map<String, String> paramMap);

    /**
     * Shares the classify/ prefix with classifyList but is parsed into SpecTopicListSC, so the two
     * replies are not interchangeable.
     */
    @POST(value = "classify/speClassifyList.do")
    @FormUrlEncoded
    Observable<SpecTopicListSC> speClassifyList(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getClassifyGamePage.do")
    @FormUrlEncoded
    Observable<CommonGameDataBean> getClassifyGamePage(@FieldMap Map<String, String> paramMap);

    /**
     * The template list and findSpecialTemplateGamePage use different reply types,
     * GameModeuleListSC and ModeuleGameListSC, whose names differ only in word order.
     */
    @POST(value = "gsHome/getHomeTemplate.do")
    @FormUrlEncoded
    Observable<GameModeuleListSC> getHomeTemplate(@FieldMap Map<String, String> paramMap);

    @POST(value = "gsHome/findSpecialTemplateGamePage.do")
    @FormUrlEncoded
    Observable<ModeuleGameListSC> findSpecialTemplateGamePage(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getRecommendYouGameList.do")
    @FormUrlEncoded
    Observable<CommonGameDataBean> getRecommendYouGameList(@FieldMap Map<String, String> paramMap);

    /**
     * Typed as ApiError, as are praise, addComment and delMsg, so callers handle all these replies
     * through one type.
     */
    @POST(value = "GsUser/updateUserInfoByUserId.do")
    @FormUrlEncoded
    Observable<ApiError> updateUserInfoByUserId(@FieldMap Map<String, String> paramMap);

    @POST(value = "gift/myGiftDetailList.do")
    @FormUrlEncoded
    Observable<MyGiftsListSC> myGiftDetailList(@FieldMap Map<String, String> paramMap);

    /**
     * The parameter name paraM has no effect; only the map's entries are sent, the same as with
     * g_p and paramMap elsewhere.
     */
    @POST(value = "gsComment/praise.do")
    @FormUrlEncoded
    Observable<ApiError> praise(@FieldMap Map<String, String> paraM);

    @POST(value = "GsGame/addComment.do")
    @FormUrlEncoded
    Observable<ApiError> addComment(@FieldMap Map<String, String> paraM);
    
    @POST(value = "GsGame/addProblem.do")
    @FormUrlEncoded
    Observable<ApiError> addProblem(@FieldMap Map<String, String> paramMap);
    
    /**
     * gaininfosoCheckUpdate, sdkCheckUpdate, myappCheckUpdate and checkDownCustomPackage all parse
     * into CheckUpdateSC, so one handler can serve their replies.
     */
    @POST(value = "renovate/gaininfosoCheckUpdate.do")
    @FormUrlEncoded
    Observable<CheckUpdateSC> gaininfosoCheckUpdate(@FieldMap Map<String, String> paramMap);

    /**
     * Unlike the neighbouring renovate calls, this one is parsed into GameUpdateInfoSC from the
     * common package, not CheckUpdateSC.
     */
    @POST(value = "renovate/gameCheckUpdate.do")
    @FormUrlEncoded
    Observable<GameUpdateInfoSC> gameCheckUpdate(@FieldMap Map<String, String> paramMap);

    @POST(value = "renovate/sdkCheckUpdate.do")
    @FormUrlEncoded
    Observable<CheckUpdateSC> sdkCheckUpdate(@FieldMap Map<String, String> paramMap);

    @POST(value = "renovate/myappCheckUpdate.do")
    @FormUrlEncoded
    Observable<CheckUpdateSC> myappCheckUpdate(@FieldMap Map<String, String> paramMap);

    @POST(value = "gift/giftAll.do")
    @FormUrlEncoded
    Observable<AllHotGiftsListSC> giftAll(@FieldMap Map<String, String> paraM);

    @POST(value = "find/getFindModule.do")
    @FormUrlEncoded
    Observable<DiscoveryHomeListSC> getFindModule(@FieldMap Map<String, String> paraM);

    @POST(value = "find/getFindGoPage.do")
    @FormUrlEncoded
    Observable<DiscoveryGo2PageSC> getFindGoPage(@FieldMap Map<String, String> paraM);

    @POST(value = "GsGame/getTestGamePage.do")
    @FormUrlEncoded
    Observable<ModeuleGameListSC> getTestGamePage(@FieldMap Map<String, String> paraM);

    /**
     * The take reply is parsed into ReceiveGift rather than ApiError, so the caller gets a typed
     * result.
     */
    @POST(value = "gift/take.do")
    @FormUrlEncoded
    Observable<ReceiveGift> take(@FieldMap Map<String, String> g_p);

    @POST(value = "GsGame/getCommentList2.do")
    @FormUrlEncoded
    Observable<GameDetailCommentDataNewBean> getCommentList2(@FieldMap Map<String, String> paramMap);

    /**
     * getGameInfoModuleList and getGameInfoModuleGameList are separate requests with separate
     * reply types. Nothing here ties the second to the first, so any id linking them travels in
     * the caller's map.
     */
    @POST(value = "GsGame/getGameInfoModuleList.do")
    @FormUrlEncoded
    Observable<GameRelatedDataBean> getGameInfoModuleList(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getGameInfoModuleGameList.do")
    @FormUrlEncoded
    Observable<CommonGameDataBeanNew> getGameInfoModuleGameList(@FieldMap Map<String, String> paramMap);

    @POST(value = "gift/getGiftDetailList.do")
    @FormUrlEncoded
    Observable<GameDetailGiftDataNewBean> getGiftDetailList(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsUser/getUserMsgList.do")
    @FormUrlEncoded
    Observable<MsgDataBean> getUserMsgList(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsUser/delMsg.do")
    @FormUrlEncoded
    Observable<ApiError> delMsg(@FieldMap Map<String, String> paramMap);

    /**
     * getGameInfo2 parses into CommonGameDataDetailNew while getGameInfo uses
     * CommonGameDataDetail, so switching paths also means switching the reply type.
     */
    @POST(value = "GsGame/getGameInfo2.do")
    @FormUrlEncoded
    Observable<CommonGameDataDetailNew> getGameInfo2(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getGameInfo.do")
    @FormUrlEncoded
    Observable<CommonGameDataDetail> getGameInfo(@FieldMap Map<String, String> paramMap);

    /**
     * getGameRunInfo and getGameRunInfoTest share getGameInfo's reply type, so one parser serves
     * all three paths, and here they differ only by URL.
     */
    @POST(value = "GsGame/getGameRunInfo.do")
    @FormUrlEncoded
    Observable<CommonGameDataDetail> getGameRunInfo(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/getGameRunInfoTest.do")
    @FormUrlEncoded
    Observable<CommonGameDataDetail> getGameRunInfoTest(@FieldMap Map<String, String> paramMap);

    /**
     * Adding a collection returns AddCollect, while delCollection below returns only ApiError.
     */
    @POST(value = "GsGame/addCollection.do")
    @FormUrlEncoded
    Observable<AddCollect> addCollection(@FieldMap Map<String, String> paramMap);

    @POST(value = "GsGame/delCollection.do")
    @FormUrlEncoded
    Observable<ApiError> delCollection(@FieldMap Map<String, String> paramMap);

    /**
     * Parsed into CommonGameDataBeanNew, the same type as getGameInfoModuleGameList, so both
     * replies must stay compatible with it.
     */
    @POST(value = "GsGame/getGameByCpIdList2.do")
    @FormUrlEncoded
    Observable<CommonGameDataBeanNew> getGameByCpIdList2(@FieldMap Map<String, String> paraM);

    @POST(value = "GsGame/getEveryBodySearchGame.do")
    @FormUrlEncoded
    Observable<WeSearchDataBean> getEveryBodySearchGame(@FieldMap Map<String, String> paramMap);

    /**
     * Unlike addComment and addProblem, the reply is parsed into SearchDataBean rather than
     * ApiError.
     */
    @POST(value = "GsGame/addSearchRecordGame.do")
    @FormUrlEncoded
    Observable<SearchDataBean> addSearchRecordGame(@FieldMap Map<String, String> paramMap);
    
    @POST(value = "circleHomePage/attentionUser.do")
    @FormUrlEncoded
    Observable<ApiError> attentionUser(@FieldMap Map<String, String> paramMap);
    
    /**
     * hitBack and taskBack share the taskct/ prefix, and both reply with ApiError only.
     */
    @POST(value = "taskct/hitBack.do")
    @FormUrlEncoded
    Observable<ApiError> hitBack(@FieldMap Map<String, String> paramMap);

    @POST(value = "taskct/taskBack.do")
    @FormUrlEncoded
    Observable<ApiError> taskBack(@FieldMap Map<String, String> paramMap);

    @POST(value = "gsRecord/recordAppStart.do")
    @FormUrlEncoded
    Observable<ApiError> recordAppStart(@FieldMap Map<String, String> paraM);
    
    @POST(value = "affiche/getGsAfficheByApp.do")
    @FormUrlEncoded
    Observable<RunningHorseSC> getGsAfficheByApp(@FieldMap Map<String, String> paraM);
    
    /**
     * ctdurationStart and ctdurationEnd are independent requests. Nothing in this interface passes
     * the PlatformDurationCountStartSC result into the end call, so any value the end request
     * needs must be put in its map by the caller.
     */
    @POST(value = "platformct/ctdurationStart.do")
    @FormUrlEncoded
    Observable<PlatformDurationCountStartSC> ctdurationStart(@FieldMap Map<String, String> paraM);
    
    @POST(value = "platformct/ctdurationEnd.do")
    @FormUrlEncoded
    Observable<ApiError> ctdurationEnd(@FieldMap Map<String, String> paraM);
    
    @POST(value = "gendeskct/generateRecord.do")
    @FormUrlEncoded
    Observable<ApiError> generateRecord(@FieldMap Map<String, String> paraM);
    
    /**
     * Sits under renovate/ like the update checks and parses into the same CheckUpdateSC.
     */
    @POST(value = "renovate/checkDownCustomPackage.do")
    @FormUrlEncoded
    Observable<CheckUpdateSC> checkDownCustomPackage(@FieldMap Map<String, String> paraM);

    /**
     * Its prefix custompackct differs from the custompack prefix used by guideContent, so the two
     * are separate paths.
     */
    @POST(value = "custompackct/customPackInstallRecord.do")
    @FormUrlEncoded
    Observable<ApiError> customPackInstallRecord(@FieldMap Map<String, String> paraM);


    /**
     * Rank pages share ModeuleGameListSC with findSpecialTemplateGamePage and getTestGamePage.
     */
    @POST(value = "GsGame/findGameRankPage.do")
    @FormUrlEncoded
    Observable<ModeuleGameListSC> findGameRankPage(@FieldMap Map<String, String> paramMap);
    /**
     * 定制包引导内容
     */
    @POST(value = "custompack/guideContent.do")
    @FormUrlEncoded
    Observable<CustompackGuideContentSC> guideContent(@FieldMap Map<String, String> paraM);


    /**
     * 引导步骤奖励提交
     */
    @POST(value = "guide/stepReward.do")
    @FormUrlEncoded
    Observable<ApiError> stepReward(@FieldMap Map<String, String> g_p);

}
