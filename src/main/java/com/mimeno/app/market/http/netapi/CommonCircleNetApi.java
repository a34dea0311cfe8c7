/*
 * Declares Retrofit endpoints for circle posts, sharing, complaints, advertising statistics and
 * music info, each a form-encoded POST built from the caller's field map. Observable methods send
 * a new request on each subscription. The single Call method sends only when executed or enqueued,
 * and only once per instance.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.circle.entity.AttentionAuthorDataSC;
import com.mimeno.app.circle.entity.ReportDataSC;
import com.mimeno.app.market.entity.CircleMovieSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.common.entity.AddCircleDynamicSC;
import com.mimeno.music.entity.LyricInfoSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonCircleNetApi {

    @FormUrlEncoded
    @POST("circle/shareCircleContent.do")
    Observable<ApiError> dynamicShare(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("upload/uploaBbadLink.do")
    Observable<ApiError> uploadBadLink(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("circle/getCircleUserAttentionList.do")
    Observable<AttentionAuthorDataSC> getAttentionAuthorData(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("circle/transpondCircleDynamic.do")
    Observable<ApiError> shareDynamicToIm(@FieldMap() Map<String, String> options);

    /**
     * Fetches data from circle/getComplainList.do into ReportDataSC. reportCircleContent then
     * submits to circle/addCircleComplain.do.
     */
    @FormUrlEncoded
    @POST("circle/getComplainList.do")
    Observable<ReportDataSC> getCircleComment(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("circle/addCircleComplain.do")
    Observable<ApiError> reportCircleContent(@FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("advertise/advertiseStatistical.do")
    Observable<ApiError> advertiseStatistical(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("music/musicInfo.do")
    Observable<LyricInfoSC> getMusicInfo(
            @FieldMap() Map<String, String> options
    );

    /**
     * Shares its path with addCircleDynamicWithSync, but this reply is parsed into ApiError. Only
     * the Call twin yields an AddCircleDynamicSC.
     */
    @FormUrlEncoded
    @POST("circle/addCircleDynamic.do")
    Observable<ApiError> addCircleDynamic(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("circle/addCircleDynamic.do")
    Call<AddCircleDynamicSC> addCircleDynamicWithSync(
            @FieldMap() Map<String, String> options
    );

    /**
     * Forwards to a circleim path, separate from the circle/transpondCircleDynamic.do path used by
     * shareDynamicToIm.
     */
    @FormUrlEncoded
    @POST("circleim/transmitSmallVideoImMessage.do")
    Observable<ApiError> transmitSmallVideoImMessage(@FieldMap() Map<String, String> options);

    /**
     * Writing value = is equivalent to the unnamed annotation argument used on the other methods.
     */
    @FormUrlEncoded
    @POST(value = "circle/getCurMovieServicePopup.do")
    Observable<CircleMovieSC> getCurMovieServicePopup(@FieldMap() Map<String, String> options);
}
