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

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.d_2;
import retrofit2.b.e;
import retrofit2.b.f;
import retrofit2.b.o;
import retrofit2.b.u;
import retrofit2.b.x;

/**
 * Every call takes its parameters as one String map, so the key names and which keys are required
 * are decided by the callers and are not checked here. Some paths are declared more than once.
 * circle/addCircleComment.do appears twice, once read into CircleAddCommentSC and once into
 * ApiError. search/keyWordSearchDute.do appears six times: once for the combined
 * UnitySearchCollectionEntity, and once each for lists of CircleTabItem, movie, music, small video
 * and UnitySearchChiGuaKeTangBean items. Methods that share a path differ only in the type the
 * reply is read into. A caller must therefore pick the method whose type matches what its query
 * map asks for. postByUrl has no fixed path: its url argument supplies the full address, so it can
 * reach whatever the caller passes.
 */
@SuppressWarnings("unused")
public interface CircleApi {
    /**
     * 圈子首页广告数据
     */
    @e
    @o(a = "circle/getHomePageAdsDute.do")
    k<HomePageAdsDataSC> getHomePageAds(@d_2 Map<String, String> queryMap);

    /**
     * 获取圈子内容项
     */
    @f(a = "circle/getCircleContentItems.do")
    k<CircleItemTagBean> getContentItems(@u Map<String, String> map);

    /**
     * 通过channel获取轮播图
     */
    @f(a = "circle/getDuteCircleCarouselByChannel.do")
    k<CyclePlayerDataSC> getCarouselByChannel(@u Map<String, String> map);

    /**
     * 通过url请求返回
     *
     * @param url 请求地址
     */
    @o
    @e
    k<ApiError> postByUrl(@x String url, @d_2 Map<String, String> queryMap);

    /**
     * 获取主页分类列表
     */
    @e
    @o(a = "circle/getCircleChannelList.do")
    k<CircleTypeSC> getChannelList(@d_2 Map<String, String> queryMap);

    /**
     * 获取圈子首页
     */
    @e
    @o(a = "circle/getCircleDynamicHomePageNewDute.do")
    k<CircleTabItemSC> getCircleDynamicHomePage(@d_2 Map<String, String> queryMap);


    /**
     * 不活跃用户唤醒
     */
    @e
    @o(a = "circle/awaken.do")
    k<InactivityAwakenBeanSC> awakenInactiveUser(@d_2 Map<String, String> map);


    /**
     * 获取圈子搜索热词
     */
    @e
    @o(a = "circle/circleSearchRank.do")
    k<CircleSearchHotWordsSc> getSearchRank(@d_2 Map<String, String> map);

    /**
     * The reply is read as ApiError, the same type used by the delete, praise, collection and
     * clear calls here. A caller of this method gets no typed data beyond what ApiError holds.
     */
    @e
    @o(a = "circle/attentionCircleUser.do")
    k<ApiError> attentionCircleUser(@d_2 Map<String, String> params);

    /**
     * 阅读奖励
     */
    @e
    @o(a = "circle/userToReadReward.do")
    k<ReadRewardSC> userToReadReward(@d_2 Map<String, String> map);

    /**
     * 用户收藏
     */
    @e
    @o(a = "circle/handlerUserCollection.do")
    k<ApiError> handlerUserCollection(@d_2 Map<String, String> map);

    /**
     * 删除发布的动态
     */
    @e
    @o(a = "circle/deleteCircleDynamic.do")
    k<ApiError> deleteCircleDynamic(@d_2 Map<String, String> map);

    /**
     * 删除评论
     */
    @e
    @o(a = "circle/deleteCircleComment.do")
    k<ApiError> deleteCircleComment(@d_2 Map<String, String> map);

    /**
     * 查询个人动态
     */
    @e
    @o(a = "circle/getOwnDynamicPage.do")
    k<PersonalCircleListSC> getOwnDynamicPage(@d_2 Map<String, String> map);

    /**
     * 查询用户收藏
     */
    @e
    @o(a = "circle/queryCircleUserCollectionPage.do")
    k<PersonalCircleListSC> queryCircleUserCollectionPage(@d_2 Map<String, String> map);

    /**
     * 圈子浏览历史
     */
    @e
    @o(a = "circle/circleUserReadHistory.do")
    k<PersonalCircleListSC> circleUserReadHistory(@d_2 Map<String, String> map);

    /**
     * 取消阅读历史
     */
    @e
    @o(a = "circle/cancelReadHistory.do")
    k<ApiError> cancelReadHistory(@d_2 Map<String, String> map);

    /**
     * 未读消息数量
     */
    @e
    @o(a = "circle/getCircleMsgCount.do")
    k<CircleMsgCountSC> getCircleMsgCount(@d_2 Map<String, String> map);

    /**
     * 圈子消息列表
     */
    @e
    @o(a = "circle/getCircleMsgList.do")
    k<CircleMsgSC> getCircleMsgList(@d_2 Map<String, String> map);

    /**
     * 清空所有消息
     */
    @e
    @o(a = "circle/clearCircleAllMessage.do")
    k<ApiError> clearCircleAllMessage(@d_2 Map<String, String> map);

    /**
     * 动态详情
     */
    @e
    @o(a = "circle/getCircleDynamicDetail.do")
    k<DynamicDetailSC> getCircleDynamicDetail(@d_2 Map<String, String> map);

    /**
     * 相关推荐
     */
    @e
    @o(a = "circle/recommendContent.do")
    k<DynamicDetailRecomnandListBean> recommendContent(@d_2 Map<String, String> map);

    /**
     * 精选招聘
     */
    @e
    @o(a = "circle/getHighQuality.do")
    k<RecruitBean> getHighQuality(@d_2 Map<String, String> map);

    /**
     * 转发动态
     */
    @e
    @o(a = "circle/transpondCircleDynamic.do")
    k<TranspondSucessSc> transpondCircleDynamic(@d_2 Map<String, String> map);

    /**
     * 圈子点赞
     */
    @e
    @o(a = "circle/circlePraise.do")
    k<ApiError> circlePraise(@d_2 Map<String, String> map);

    /**
     * 添加圈子评论
     */
    @e
    @o(a = "circle/addCircleComment.do")
    k<CircleAddCommentSC> addCircleComment(@d_2 Map<String, String> map);

    /**
     * 添加圈子评论无返回结果
     */
    @e
    @o(a = "circle/addCircleComment.do")
    k<ApiError> addCircleCommentApiError(@d_2 Map<String, String> map);

    /**
     * 获取动态评论详情
     */
    @e
    @o(a = "circle/getCircleCommentDetail.do")
    k<CommentDetailBeanSC> getCircleCommentDetail(@d_2 Map<String, String> map);

    /**
     * 点赞列表（评论点赞）
     */
    @e
    @o(a = "circle/getCircleCommentPraiseUserList.do")
    k<FavortListItemSC> getCircleCommentPraiseUserList(@d_2 Map<String, String> map);

    /**
     * 点赞列表（内容点赞）
     */
    @e
    @o(a = "circle/getCircleContentPraiseUserList.do")
    k<FavortListItemSC> getCircleContentPraiseUserList(@d_2 Map<String, String> map);

    /**
     * 圈子所有服务类型接口
     */
    @e
    @o(a = "circle/getAllCircleContentServiceType.do")
    k<CircleContentServiceTypeBean> getAllCircleContentServiceType(@d_2 Map<String, String> map);

    /**
     * 获取主题圈子内容
     */
    @e
    @o(a = "circle/getSubjectCircleContent.do")
    k<CircleTabItemSC> getSubjectCircleContent(@d_2 Map<String, String> map);

    /**
     * 推荐专题
     */
    @e
    @o(a = "circle/recommendSpecialSubject.do")
    k<CircleTabItemSC> getRecommendSpecialSubject(@d_2 Map<String, String> map);

    /**
     * 专题标签id根据标签id获取标签内容
     */
    @e
    @o(a = "circle/getSpecialSubjectContent.do")
    k<CircleTabItemSC> getSpecialSubjectContent(@d_2 Map<String, String> map);
    /***
     * 小视频推荐数据集合
     */
    @e
    @o(a = "circle/smallVideoRecommend.do")
    k<SmallVideoRecomBean> smallVideoRecommend(@d_2 Map<String, String> map);
    /**
     *申请生态建设者
     */
    @e
    @o(a = "circle/applyEcologyBuilder.do")
    k<ApiError> applyEcologyBuilder(@d_2 Map<String,String> map);
    /**
     * 圈子搜索
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchCollectionEntity> searchQuery(@u Map<String, String> queryMap);

    /**
     * 搜索圈子
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchDataListEntity<CircleTabItem>> searchCircleTabList(@u Map<String, String> queryMap);

    /**
     * 搜索影视
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MovieListBean>> searchMovie(@u Map<String, String> queryMap);

    /**
     * 搜索音乐
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.MusicListBean>> searchMusic(@u Map<String, String> queryMap);

    /**
     * 搜索小视频
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchDataListEntity<UnitySearchCollectionEntity.DataBean.SmallVideoBean>> searchSmallVideoList(@u Map<String, String> queryMap);

    /**
     * 搜索吃瓜课堂
     */
    @f(a = "search/keyWordSearchDute.do")
    k<UnitySearchDataListEntity<UnitySearchChiGuaKeTangBean>> searchChiGuaKeTangList(@u Map<String, String> queryMap);

    /**
     * 搜索栏目接口
     */
    @e
    @o(a = "search/channel.do")
    k<UnitySearchTagEntity> channel(@d_2 Map<String, String> map);

    /***
     * 添加专题
     */
    @e
    @o(a = "special/addSpecial.do")
    k<ApiError> addSpecial(@d_2 Map<String, String> map);

    /**
     * This method and addSpecial are the only calls under special/, so moving that path means
     * changing both.
     */
    @e
    @o(a = "special/toSpecialPage.do")
    k<CircleSpecialBean> toSpecialPage(@d_2 Map<String, String> map);
    /**经济主页面**/
    @e
    @o(a = "circle/economic.do")
    k<CircleEcoPagerBean> getCircleEconomicPage(@d_2 Map<String,String> map);

    /**
     * This is the only call under music/. Its result is a MusicListBean from the circle entity
     * package, not one of the search result types above.
     */
    @e
    @o(a = "music/musicList.do")
    k<MusicListBean> getMusicList(@d_2 Map<String, String> params);

    /**
     * This call is kept apart from handleCircleContentService below, which posts to another path.
     * Both return only ApiError, so neither hands back the changed data.
     */
    @e
    @o(a = "circle/modifyProductService.do")
    k<ApiError> modifyProductService(@d_2 Map<String, String> params);
    /**
     * 处理内容服务
     */
    @e
    @o(a = "circle/handleCircleContentService.do")
    k<ApiError> handleCircleContentService(@d_2 Map<String, String> map);
}
