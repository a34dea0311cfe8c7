/*
 * Declares the Retrofit endpoints that NovelRequests calls. Each is a form-encoded POST whose path
 * is resolved against the base URL and whose body fields come from the given map. Each returns an
 * RxJava Observable of the parsed response type, and the request is made when that Observable is
 * subscribed.
 */
package com.mimeno.novel.net.api;

import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.novel.entity.ModeuleNovelListSC;
import com.mimeno.novel.entity.NovelBookshelfListSC;
import com.mimeno.novel.entity.NovelPageListSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NovelApiService {
    @FormUrlEncoded
    @POST("gsHome/getHomeTemplate.do")
    Observable<CommonlModuleListSC> getHomeTemplate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gsHome/findSpecialTemplateGamePage.do")
    Observable<ModeuleNovelListSC> getSpecialTemplate(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("gsBookshelf/getBookshelfPage.do")
    Observable<NovelBookshelfListSC> getBookshelfPage(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("classify/getClassifyLabel.do")
    Observable<MovieClassifyLabelBean> getClassifyLabel(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("GsGame/getNovelPageList.do")
    Observable<NovelPageListSC> getNovelPageList(@FieldMap Map<String, String> params);
}
