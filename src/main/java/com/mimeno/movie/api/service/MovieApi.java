/*
 * Declares the movie endpoints as Retrofit service methods, which MovieRequests turns into a
 * client through BaseNetWork.getCommonNetApi. Each method is a form-encoded POST, and every entry
 * of the passed map becomes one form field. Each path is relative to the base URL that
 * MovieRequests supplies. Each call returns an RxJava Observable emitting the response body
 * converted into the named bean type, with ApiError as the body type for addComment, addPlayVolume
 * and delCollection.
 */
package com.mimeno.movie.api.service;

import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.movie.entity.CollectGameDataBean;
import com.mimeno.movie.entity.ModeuleMovieListSC;
import com.mimeno.movie.entity.MovieNextTeleplaySC;
import com.mimeno.movie.entity.MovieRecommendSC;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.SearchDataBean;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All paths sit below movies/ in the gsHome, GsGame, classify and teleplay groups. Because none
 * starts with a slash, they keep the base URL's path instead of replacing it.
 */
public interface MovieApi {

    //首页模板
    @POST(value = "movies/gsHome/getHomeTemplate.do")
    @FormUrlEncoded
    Observable<CommonlModuleListSC> getHomeTemplate(@FieldMap Map<String, String> param);

    //评论视频内容
    @POST(value = "movies/GsGame/addComment.do")
    @FormUrlEncoded
    Observable<ApiError> addComment(@FieldMap Map<String, String> param);

    //大家在搜
    @POST(value = "movies/GsGame/getEveryBodySearchGame.do")
    @FormUrlEncoded
    Observable<WeSearchDataBean> searchEveryBodyGame(@FieldMap Map<String, String> param);

    //专题模板分页
    @POST(value = "movies/gsHome/findSpecialTemplateGamePage.do")
    @FormUrlEncoded
    Observable<ModeuleMovieListSC> findSpecialTemplateGamePage(@FieldMap Map<String, String> param);

    //游戏名称搜索
    @POST(value = "movies/GsGame/searchByGameName.do")
    @FormUrlEncoded
    Observable<SearchDataBean> searchByGameName(@FieldMap Map<String, String> param);

    //获取标签
    @POST(value = "movies/classify/getClassifyLabel.do")
    @FormUrlEncoded
    Observable<MovieClassifyLabelBean> getClassifyLabel(@FieldMap Map<String, String> param);

    //影视列表加载
    @POST(value = "movies/GsGame/getMoviesPageList.do")
    @FormUrlEncoded
    Observable<MoviePageListBean> getMoviesPageList(@FieldMap Map<String, String> param);

    //播放量
    @POST(value = "movies/GsGame/addPlayVolume.do")
    @FormUrlEncoded
    Observable<ApiError> addPlayVolume(@FieldMap Map<String, String> param);

    //我的收藏
    @POST(value = "movies/GsGame/getMyCollection.do")
    @FormUrlEncoded
    Observable<CollectGameDataBean> getMyCollection(@FieldMap Map<String, String> param);

    //删除收藏
    @POST(value = "movies/GsGame/delCollection.do")
    @FormUrlEncoded
    Observable<ApiError> delCollection(@FieldMap Map<String, String> param);

    //电视剧详情
    @POST(value = "movies/GsGame/getTVSeriesDetail.do")
    @FormUrlEncoded
    Observable<MovieTVDetailSC> getTvSeriesDetail(@FieldMap Map<String, String> param);

    //获取最后或者下一集
    @POST(value = "movies/teleplay/getLastNextTeleplay.do")
    @FormUrlEncoded
    Observable<MovieNextTeleplaySC> getLastNextTeleplay(@FieldMap Map<String, String> param);

    //相关推荐
    @POST(value = "movies/GsGame/getClassifyMoviePage.do")
    @FormUrlEncoded
    Observable<MovieRecommendSC> getClassifyMoviePage(@FieldMap Map<String, String> param);

}
