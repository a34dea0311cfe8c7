/*
 * Declares the Retrofit form-encoded POST calls behind BeautyRequest: one loads the home templates
 * and one loads a page of games for a special template, each posting the given map as form fields
 * relative to the configured base URL.
 */
package com.mimeno.beauty.network.api;

import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.entity.ModeuleMovieListSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BeautyHomeApi {

    @FormUrlEncoded
    @POST("belle/gsHome/getHomeTemplate.do")
    Observable<BeautyModouListSC> getHomeTemplate(@FieldMap Map<String, String> params);




    @FormUrlEncoded
    @POST("belle/gsHome/findSpecialTemplateGamePage.do")
    Observable<ModeuleMovieListSC> findSpecialTemplateGamePage(@FieldMap Map<String, String> params);
}
