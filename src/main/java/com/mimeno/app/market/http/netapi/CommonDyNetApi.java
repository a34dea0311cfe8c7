/*
 * Declares Retrofit endpoints for game run info, shared-library lookups, guide steps, user money
 * and sessions, red packet lists and rankings, live SDK packages and energy info. Most are
 * form-encoded POSTs. The three red packet reads are GETs whose map goes into the query string.
 * getSyncAllSoInfoByMD5List alone returns a Call and a protobuf message, so the Retrofit instance
 * needs a converter that can parse protobuf alongside the one for the other types.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.market.entity.CommonGameDataDetail;
import com.mimeno.app.market.entity.EnergyBriefInfoEntity;
import com.mimeno.app.market.entity.LiveSoLibBean;
import com.mimeno.app.market.entity.RedPacketListEntity;
import com.mimeno.app.market.entity.RedPacketTimeInfoEntity;
import com.mimeno.app.market.entity.RedShowerRankListEntity;
import com.mimeno.app.market.entity.SearchDataBean;
import com.mimeno.app.market.entity.pb.SoAllInfoResponseProtobuf;
import com.mimeno.app.market.entity.user.UserInfoSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.common.entity.CreateShortcutBean;
import com.mimeno.cpa.pay.ali.json.UserMoneySC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface CommonDyNetApi {

    /**
     * This is a blocking call, and the response body is a SoAllInfoResponsePb protobuf message. A
     * Call runs only once, so a retry needs clone().
     */
    @FormUrlEncoded
    @POST("GsSolib/getSolibAllPb.do")
    Call<SoAllInfoResponseProtobuf.SoAllInfoResponsePb>
    getSyncAllSoInfoByMD5List(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("GsGame/getGameRunInfo.do")
    Observable<CommonGameDataDetail> getGameRunInfo(
            @FieldMap() Map<String, String> options
    );

    /**
     * steps parses CreateShortcutBean, while stepct, under the same guide prefix, returns only
     * ApiError.
     */
    @FormUrlEncoded
    @POST("guide/steps.do")
    Observable<CreateShortcutBean> steps(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("guide/stepct.do")
    Observable<ApiError> stepct(
            @FieldMap() Map<String, String> options
    );


    @FormUrlEncoded
    @POST("GsUser/getUserMoney.do")
    Observable<UserMoneySC> getUserMoney(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("GsUser/makeSessionValidLonger.do")
    Observable<ApiError> makeSessionValidLonger(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST(value = "GsGame/searchByGameName.do")
    Observable<SearchDataBean> searchByGameName(@FieldMap() Map<String, String> options);

    /**
     * Parses into the market-package UserInfoSC, the same class CommonCPANetApi.getGroupInfo
     * returns, but from a GsUser path.
     */
    @FormUrlEncoded
    @POST(value = "GsUser/getUserInfo.do")
    Observable<UserInfoSC> getUserInfo(@FieldMap() Map<String, String> options);
    @GET(value = "redpacket/getredpacketlist.do")
    Observable<RedPacketListEntity> getRedpacketList(@QueryMap() Map<String, String> options);
    @GET(value = "redpacket/getredpackettimeinfo.do")
    Observable<RedPacketTimeInfoEntity> getRedpacketTimeInfo(@QueryMap() Map<String, String> options);
    @GET(value = "redpacket/getranklist.do")
    Observable<RedShowerRankListEntity> getRedpacketRankList(@QueryMap() Map<String, String> options);

    /**
     * Sends the upload counterpart of the GET reads above as a form body instead of a query
     * string.
     */
    @FormUrlEncoded
    @POST(value = "redpacket/uploadredpacketlist.do")
    Observable<ApiError> uploadRedpacketList(@FieldMap() Map<String, String> options);
    @FormUrlEncoded
    @POST(value = "liveSdk/getLiveSdkPackage.do")
    Observable<LiveSoLibBean> getLiveSdkPackage(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("energetic/briefInfo.do")
    Observable<EnergyBriefInfoEntity> getBriefInfo(@FieldMap() Map<String, String> options);

}
