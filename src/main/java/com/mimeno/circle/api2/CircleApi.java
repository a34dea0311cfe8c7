/*
 * Declares the Retrofit endpoints for circle content, messages, comments, search, specials and
 * music, each returning an RxJava Observable that performs its request when subscribed. Methods
 * marked FormUrlEncoded send their map as a form body; GET methods with a QueryMap send it as URL
 * query parameters. Retrofit rejects a null key or null value in either map with an
 * IllegalArgumentException, so callers must drop or replace nulls first. Several methods share one
 * path and differ only in the declared result type. Retrofit decodes the same response body into
 * whichever type the chosen method names, so the caller must pick the method whose type matches
 * what its parameters request.
 */
package com.mimeno.circle.api2;

import com.mimeno.app.circle.entity.CircleAddCommentSC;
import com.mimeno.app.circle.entity.CircleTabItem;
import com.mimeno.app.circle.entity.CircleTabItemSC;
import com.mimeno.app.circle.entity.CyclePlayerDataSC;
import com.mimeno.app.circle.entity.DynamicDetailSC;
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
import com.mimeno.circle.entity.home.CircleTypeSC;
import com.mimeno.circle.entity.home.PersonalCircleListSC;
import com.mimeno.circle.entity.home.UnitySearchChiGuaKeTangBean;
import com.mimeno.circle.entity.home.UnitySearchCollectionEntity;
import com.mimeno.circle.entity.home.UnitySearchDataListEntity;
import com.mimeno.circle.entity.msg.CircleMsgCountSC;
import com.mimeno.circle.entity.msg.CircleMsgSC;
import com.mimeno.circle.entity.temp.CircleSpecialBean;
import com.mimeno.common.entity.CircleContentServiceTypeBean;
import com.mimeno.common.entity.HomePageAdsDataSC;
import com.mimeno.common.entity.UnitySearchTagEntity;
import com.mimeno.data.paging.ApiError;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation at runtime through Retrofit.create, so the methods are
 * reached by reflection. Observable return types need an RxJava 2 call adapter registered on that
 * Retrofit instance. Paths have no leading slash, so each resolves against the base URL's own path
 * rather than replacing it.
 */
@SuppressWarnings("unused")
public interface CircleApi {
    /**
     * 圈子首页广告数据
     */
    @FormUrlEncoded
    @POST("circle/getHomePageAdsDute.do")
    Observable<HomePageAdsDataSC> getHomePageAds(@FieldMap Map<String, String> queryMap);

    /**
     * 获取圈子内容项
     */
    @GET("circle/getCircleContentItems.do")
    Observable<CircleItemTagBean> getContentItems(@QueryMap Map<String, String> map);

    /**
     * 通过channel获取轮播图
     */
    @GET("circle/getDuteCircleCarouselByChannel.do")
    Observable<CyclePlayerDataSC> getCarouselByChannel(@QueryMap Map<String, String> map);

    /**
     * 通过url请求返回
     *
     * @param url 请求地址
     */
    @POST
    @FormUrlEncoded
    Observable<ApiError> postByUrl(@Url String url, @FieldMap Map<String, String> queryMap);

    /**
     * 获取主页分类列表
     */
    @FormUrlEncoded
    @POST("circle/getCircleChannelList.do")
    Observable<CircleTypeSC> getChannelList(@FieldMap Map<String, String> queryMap);

    /**
     * 获取圈子首页
     */
    @FormUrlEncoded
    @POST("circle/getCircleDynamicHomePageNewDute.do")
    Observable<CircleTabItemSC> getDynamicHomePage(@FieldMap Map<String, String> queryMap);


    /**
     * 不活跃用户唤醒
     */
    @FormUrlEncoded
    @POST("circle/awaken.do")
    Observable<InactivityAwakenBeanSC> awakenInactiveUser(@FieldMap Map<String, String> map);


    /**
     * 获取圈子搜索热词
     */
    @FormUrlEncoded
    @POST("circle/circleSearchRank.do")
    Observable<CircleSearchHotWordsSc> getSearchRank(@FieldMap Map<String, String> map);

    /**
     * Posts to attentionCircleUser.do and decodes the reply only as ApiError, so the caller learns
     * success or failure but gets no other data back.
     */
    @FormUrlEncoded
    @POST("circle/attentionCircleUser.do")
    Observable<ApiError> attentionUser(@FieldMap Map<String, String> params);

    /**
     * 阅读奖励
     */
    @FormUrlEncoded
    @POST("circle/userToReadReward.do")
    Observable<ReadRewardSC> readReward(@FieldMap Map<String, String> map);

    /**
     * 用户收藏
     */
    @FormUrlEncoded
    @POST("circle/handlerUserCollection.do")
    Observable<ApiError> handleUserCollection(@FieldMap Map<String, String> map);

    /**
     * 删除发布的动态
     */
    @FormUrlEncoded
    @POST("circle/deleteCircleDynamic.do")
    Observable<ApiError> deleteDynamic(@FieldMap Map<String, String> map);

    /**
     * 删除评论
     */
    @FormUrlEncoded
    @POST("circle/deleteCircleComment.do")
    Observable<ApiError> deleteComment(@FieldMap Map<String, String> map);

    /**
     * 查询个人动态
     */
    @FormUrlEncoded
    @POST("circle/getOwnDynamicPage.do")
    Observable<PersonalCircleListSC> getOwnDynamicPage(@FieldMap Map<String, String> map);

    /**
     * 查询用户收藏
     */
    @FormUrlEncoded
    @POST("circle/queryCircleUserCollectionPage.do")
    Observable<PersonalCircleListSC> getUserCollectionPage(@FieldMap Map<String, String> map);

    /**
     * 圈子浏览历史
     */
    @FormUrlEncoded
    @POST("circle/circleUserReadHistory.do")
    Observable<PersonalCircleListSC> getReadHistory(@FieldMap Map<String, String> map);

    /**
     * 取消阅读历史
     */
    @FormUrlEncoded
    @POST("circle/cancelReadHistory.do")
    Observable<ApiError> cancelReadHistory(@FieldMap Map<String, String> map);

    /**
     * 未读消息数量
     */
    @FormUrlEncoded
    @POST("circle/getCircleMsgCount.do")
    Observable<CircleMsgCountSC> getMsgCount(@FieldMap Map<String, String> map);

    /**
     * 圈子消息列表
     */
    @FormUrlEncoded
    @POST("circle/getCircleMsgList.do")
    Observable<CircleMsgSC> getMsgList(@FieldMap Map<String, String> map);

    /**
     * 清空所有消息
     */
    @FormUrlEncoded
    @POST("circle/clearCircleAllMessage.do")
    Observable<ApiError> clearAllMessages(@FieldMap Map<String, String> map);

    /**
     * 动态详情
     */
    @FormUrlEncoded
    @POST("circle/getCircleDynamicDetail.do")
    Observable<DynamicDetailSC> getDynamicDetail(@FieldMap Map<String, String> map);

    /**
     * 相关推荐
     */
    @FormUrlEncoded
    @POST("circle/recommendContent.do")
    Observable<DynamicDetailRecomnandListBean> recommendContent(@FieldMap Map<String, String> map);

    /**
     * 精选招聘
     */
    @FormUrlEncoded
    @POST("circle/getHighQuality.do")
    Observable<RecruitBean> getHighQuality(@FieldMap Map<String, String> map);

    /**
     * 转发动态
     */
    @FormUrlEncoded
    @POST("circle/transpondCircleDynamic.do")
    Observable<TranspondSucessSc> transpondDynamic(@FieldMap Map<String, String> map);

    /**
     * 圈子点赞
     */
    @FormUrlEncoded
    @POST("circle/circlePraise.do")
    Observable<ApiError> praise(@FieldMap Map<String, String> map);

    /**
     * 添加圈子评论
     */
    @FormUrlEncoded
    @POST("circle/addCircleComment.do")
    Observable<CircleAddCommentSC> addComment(@FieldMap Map<String, String> map);

    /**
     * 添加圈子评论无返回结果
     */
    @FormUrlEncoded
    @POST("circle/addCircleComment.do")
    Observable<ApiError> addCommentResult(@FieldMap Map<String, String> map);

    /**
     * 获取动态评论详情
     */
    @FormUrlEncoded
    @POST("circle/getCircleCommentDetail.do")
    Observable<CommentDetailBeanSC> getCommentDetail(@FieldMap Map<String, String> map);

    /**
     * 点赞列表（评论点赞）
     */
    @FormUrlEncoded
    @POST("circle/getCircleCommentPraiseUserList.do")
    Observable<FavortListItemSC> getCommentPraiseUsers(@FieldMap Map<String, String> map);

    /**
     * 点赞列表（内容点赞）
     */
    @FormUrlEncoded
    @POST("circle/getCircleContentPraiseUserList.do")
    Observable<FavortListItemSC> getContentPraiseUsers(@FieldMap Map<String, String> map);

    /**
     * 圈子所有服务类型接口
     */
    @FormUrlEncoded
    @POST("circle/getAllCircleContentServiceType.do")
    Observable<CircleContentServiceTypeBean> getAllServiceTypes(@FieldMap Map<String, String> map);

    /**
     * 获取主题圈子内容
     */
    @FormUrlEncoded
    @POST("circle/getSubjectCircleContent.do")
    Observable<CircleTabItemSC> getSubjectContent(@FieldMap Map<String, String> map);

    /**
     * 推荐专题
     */
    @FormUrlEncoded
    @POST("circle/recommendSpecialSubject.do")
    Observable<CircleTabItemSC> getSubjectList(@FieldMap Map<String, String> map);

    /**
     * 专题标签id根据标签id获取标签内容
     */
    @FormUrlEncoded
    @POST("circle/getSpecialSubjectContent.do")
    Observable<CircleTabItemSC> getSpecialSubjectContent(@FieldMap Map<String, String> map);
    /***
     * 小视频推荐数据集合
     */
    @FormUrlEncoded
    @POST("circle/smallVideoRecommend.do")
    Observable<SmallVideoRecomBean> getSmallVideoRecommend(@FieldMap Map<String, String> map);
    /**
     *申请生态建设者
     */
    @FormUrlEncoded
    @POST("circle/applyEcologyBuilder.do")
    Observable<ApiError> applyEcologyBuilder(@FieldMap Map<String,String> map);
    /**
     * 圈子搜索
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchCollectionEntity> searchCollection(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索圈子
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchDataListEntity<CircleTabItem>> searchTabItems(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索影视
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MovieListBean>> searchMovies(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索音乐
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MusicListBean>> searchMusic(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索小视频
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.SmallVideoBean>> searchSmallVideos(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索吃瓜课堂
     */
    @GET("search/keyWordSearchDute.do")
    Observable<UnitySearchDataListEntity<UnitySearchChiGuaKeTangBean>> searchChiGuaKeTang(@QueryMap Map<String, String> queryMap);

    /**
     * 搜索栏目接口
     */
    @FormUrlEncoded
    @POST("search/channel.do")
    Observable<UnitySearchTagEntity> getSearchChannels(@FieldMap Map<String, String> map);

    /***
     * 添加专题
     */
    @FormUrlEncoded
    @POST("special/addSpecial.do")
    Observable<ApiError> addSpecial(@FieldMap Map<String, String> map);

    /**
     * Opens a special page by form post to special/toSpecialPage.do. The reply is decoded into
     * CircleSpecialBean.
     */
    @FormUrlEncoded
    @POST("special/toSpecialPage.do")
    Observable<CircleSpecialBean> getSpecialPage(@FieldMap Map<String, String> map);
    /**经济主页面**/
    @FormUrlEncoded
    @POST("circle/economic.do")
    Observable<CircleEcoPagerBean> getEconomicPage(@FieldMap Map<String,String> map);

    /**
     * Unlike most methods here, this one posts under the music/ path. It resolves against the same
     * base URL.
     */
    @FormUrlEncoded
    @POST("music/musicList.do")
    Observable<MusicListBean> getMusicList(@FieldMap Map<String, String> params);

    /**
     * Posts changes to a content's product services and returns only ApiError. The fields it needs
     * come entirely from the caller's map.
     */
    @FormUrlEncoded
    @POST("circle/modifyProductService.do")
    Observable<ApiError> modifyProduct(@FieldMap Map<String, String> params);
    /**
     * 处理内容服务
     */
    @FormUrlEncoded
    @POST("circle/handleCircleContentService.do")
    Observable<ApiError> handleContentService(@FieldMap Map<String, String> map);
}
