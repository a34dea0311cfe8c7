/*
 * Builds form parameter maps for each movie endpoint and sends them through a freshly created
 * MovieApi client. Each public method starts from the map returned by
 * BaseNetWork.ParamsBuilder().build(), adds its own fields as strings, and calls the matching
 * MovieApi method. It then passes the resulting Observable with the caller's PageCallback to
 * BaseNetWork.applyDyPostListener and returns that Disposable to the caller. The base URL is read
 * on every call, so a change made through MovieApiUrls.setBaseUrl applies to the next request.
 */
package com.mimeno.movie.api;

import android.content.Context;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.movie.api.service.MovieApi;
import com.mimeno.movie.entity.CollectGameDataBean;
import com.mimeno.movie.entity.ModeuleMovieListSC;
import com.mimeno.movie.entity.MovieNextTeleplaySC;
import com.mimeno.movie.entity.MovieRecommendSC;
import com.mimeno.movie.entity.MovieTVDetailSC;
import com.mimeno.movie.entity.SearchDataBean;
import com.mimeno.movie.entity.WeSearchDataBean;
import com.mimeno.movie.entity.moviepage.MoviePageListBean;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MovieRequests {


    /**
     * A client is created per request rather than kept, so it picks up the current base URL. The
     * trailing slash keeps the last base segment when relative endpoint paths resolve against it:
     * a base ending in /movies-api gives .../movies-api/movies/gsHome/getHomeTemplate.do, while
     * without the slash that segment would be replaced.
     */
    private static MovieApi createApi() {
        String url = MovieApiUrls.getBaseUrl() + "/";
        return BaseNetWork.getCommonNetApi(MovieApi.class, url,
                new CommonRetryFactory());
    }


    /**
     * Paging travels as curPage and pageData, so page 2 with pageSize 20 sends curPage=2 and
     * pageData=20.
     */
    public static Disposable fetchHomeTemplate(Context context, int page, int pageSize, long scorllTime, PageCallback<CommonlModuleListSC> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("curPage", String.valueOf(page));
        param.put("pageData", String.valueOf(pageSize));
        return BaseNetWork.applyDyPostListener(createApi().getHomeTemplate(param), pageCallback);
    }

    /**
     * Posts a score and a text comment for gameId; the text goes under the key content, and the
     * reply is delivered to the callback as ApiError.
     */
    public static Disposable addComment(Context context, String gameId, int score, String comment, PageCallback<ApiError> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameId", String.valueOf(gameId));
        param.put("score", String.valueOf(score));
        param.put("content", comment);
        return BaseNetWork.applyDyPostListener(createApi().addComment(param), pageCallback);
    }

    /**
     * Sends only the builder's base parameters and adds no fields of its own.
     */
    public static Disposable searchEveryoneGame(PageCallback<WeSearchDataBean> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(createApi().searchEveryBodyGame(param), pageCallback);
    }

    /**
     * Fetches one page of a special template's items; specialId is sent as specialTemplateId next
     * to the usual curPage and pageData.
     */
    public static Disposable fetchSpecialTemplatePage(Context context, int page, int pageSize, int specialId, PageCallback<ModeuleMovieListSC> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("curPage", String.valueOf(page));
        param.put("pageData", String.valueOf(pageSize));
        param.put("specialTemplateId", String.valueOf(specialId));
        return BaseNetWork.applyDyPostListener(createApi().findSpecialTemplateGamePage(param), pageCallback);
    }

    /**
     * The name is put in unchanged under the key gameName.
     */
    public static Disposable searchGameByName(Context context, String name, PageCallback<SearchDataBean> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameName", name);
        return BaseNetWork.applyDyPostListener(createApi().searchByGameName(param), pageCallback);
    }

    /**
     * Requests classification labels, with type sent as its decimal string.
     */
    public static Disposable fetchClassifyLabels(Context context, int type, PageCallback<MovieClassifyLabelBean> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("type", String.valueOf(type));
        return BaseNetWork.applyDyPostListener(createApi().getClassifyLabel(param), pageCallback);
    }

    /**
     * Key names differ from parameter names here: classifyLabelStr travels as childClassifyIdStr,
     * while classifyIdStr keeps its own name. All five int arguments become decimal strings, so
     * isTrailer 0 is sent as "0".
     */
    public static Disposable fetchMoviePage(Context context,int type, int page, int pageSize,int orderField,String classifyIdStr,
                                            String classifyLabelStr,int isTrailer, PageCallback<MoviePageListBean> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("type", String.valueOf(type));
        param.put("curPage", String.valueOf(page));
        param.put("pageData", String.valueOf(pageSize));
        param.put("orderField", String.valueOf(orderField));
        param.put("isTrailer", String.valueOf(isTrailer));
        param.put("classifyIdStr", classifyIdStr);
        param.put("childClassifyIdStr", classifyLabelStr);
        return BaseNetWork.applyDyPostListener(createApi().getMoviesPageList(param), pageCallback);
    }

    /**
     * Reports a play for gameId; the reply arrives as ApiError.
     */
    public static Disposable addPlayVolume(Context context,int gameId, PageCallback<ApiError> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameId", String.valueOf(gameId));
        return BaseNetWork.applyDyPostListener(createApi().addPlayVolume(param), pageCallback);
    }
    /**
     * Same curPage and pageData paging as the other list requests.
     */
    public static Disposable fetchMyCollection(Context context,int page,int pageSize, PageCallback<CollectGameDataBean> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("curPage", String.valueOf(page));
        param.put("pageData", String.valueOf(pageSize));
        return BaseNetWork.applyDyPostListener(createApi().getMyCollection(param), pageCallback);
    }
    /**
     * connId is sent under the key collectionId.
     */
    public static Disposable deleteCollection(Context context,String connId, PageCallback<ApiError> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("collectionId", connId);
        return BaseNetWork.applyDyPostListener(createApi().delCollection(param), pageCallback);
    }

    /**
     * modelId is sent under the key gameId, together with teleplayNum.
     */
    public static Disposable fetchTvSeriesDetail(String modelId, String teleplayNum, PageCallback<MovieTVDetailSC> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameId", modelId);
        param.put("teleplayNum", teleplayNum);
        return BaseNetWork.applyDyPostListener(createApi().getTvSeriesDetail(param), pageCallback);
    }

    /**
     * nexLast is sent under the key nextLast, alongside gameId and teleplayNum.
     */
    public static Disposable fetchNextTeleplay(String modelId, String nexLast,String teleplayNum, PageCallback<MovieNextTeleplaySC> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameId", modelId);
        param.put("nextLast", nexLast);
        param.put("teleplayNum", teleplayNum);
        return BaseNetWork.applyDyPostListener(createApi().getLastNextTeleplay(param), pageCallback);
    }

    /**
     * Unlike fetchMoviePage, the paging values arrive already as strings and are put in unchanged.
     * classifyLabelStr is sent here as classifyIdStr, and the call goes to the
     * getClassifyMoviePage endpoint.
     */
    public static Disposable fetchRecommendMovies(String gameId,String page,String pageSize, String classifyLabelStr, String type, PageCallback<MovieRecommendSC> pageCallback) {
        Map<String, String> param = new BaseNetWork.ParamsBuilder().build();
        param.put("gameId", gameId);
        param.put("curPage", page);
        param.put("pageData", pageSize);
        param.put("classifyIdStr", classifyLabelStr);
        param.put("type",type);
        return BaseNetWork.applyDyPostListener(createApi().getClassifyMoviePage(param), pageCallback);
    }

}
