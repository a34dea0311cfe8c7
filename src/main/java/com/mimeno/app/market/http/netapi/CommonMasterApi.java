/*
 * Declares Retrofit endpoints for master and apprentice binding, apprentice and customer lists,
 * partner info and evaluation, and share-name settings. All are form-encoded POSTs except
 * queryShareName, a GET whose map becomes the query string. changeShareName posts to the matching
 * share-settings/change.do path.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.data.paging.ApiError;
import com.mimeno.common.entity.ShareNameEntity;
import com.mimeno.im.entity.ApprenticeSC;
import com.mimeno.im.entity.MasterBindBean;
import com.mimeno.im.entity.MasterEvaluateSC;
import com.mimeno.im.entity.PartnerInfoSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommonMasterApi {

    /**
     * isBind and isBindNew call different paths but both parse MasterBindBean, and patnerInfo
     * parses that same type.
     */
    @POST("master/isBind.do")
    @FormUrlEncoded
    Observable<MasterBindBean> isBind(
            @FieldMap() Map<String, String> options);

    @POST("master/isBindNew.do")
    @FormUrlEncoded
    Observable<MasterBindBean> isBindNew(
            @FieldMap() Map<String, String> options);

    @POST("master/addMaster.do")
    @FormUrlEncoded
    Observable<ApiError> addMaster(
            @FieldMap() Map<String, String> options);

    @POST("partner/patnerInfo.do")
    @FormUrlEncoded
    Observable<MasterBindBean> patnerInfo(
            @FieldMap() Map<String, String> options);

    /**
     * tudiList and customerList read from master and partner paths respectively and parse the same
     * ApprenticeSC type.
     */
    @POST("master/tudiList.do")
    @FormUrlEncoded
    Observable<ApprenticeSC> tudiList(
            @FieldMap() Map<String, String> options);

    @POST("partner/kehuList.do")
    @FormUrlEncoded
    Observable<ApprenticeSC> customerList(
            @FieldMap() Map<String, String> options);

    /**
     * Posts to master/awake.do; the result comes back only as ApiError.
     */
    @POST("master/awake.do")
    @FormUrlEncoded
    Observable<ApiError> awakeTudi(
            @FieldMap() Map<String, String> options);

    @POST("partner/evaluatePartner.do")
    @FormUrlEncoded
    Observable<MasterEvaluateSC> getEvaluatePartner(
            @FieldMap() Map<String, String> options);

    @GET("share-settings/query.do")
    Observable<ShareNameEntity> queryShareName(
            @QueryMap() Map<String, String> options);

    @POST("share-settings/change.do")
    @FormUrlEncoded
    Observable<ApiError> changeShareName(
            @FieldMap() Map<String, String> options);

    /**
     * Parses PartnerInfoSC, unlike patnerInfo, which returns MasterBindBean.
     */
    @POST("partner/patnerInfoNew.do")
    @FormUrlEncoded
    Observable<PartnerInfoSC> partnerInfoNew(
            @FieldMap() Map<String, String> options);

}
