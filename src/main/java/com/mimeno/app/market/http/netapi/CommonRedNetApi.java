/*
 * Declares Retrofit form-encoded POST endpoints for backpack props, red cash, activity-to-equity
 * rate, today's liveness and blessing actions. Each returns an Observable that sends its request
 * only on subscription, and again on every new subscription.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.market.entity.ActivityToEcRateEntity;
import com.mimeno.app.redenvelope.entity.UserTodayLivenessBean;
import com.mimeno.app.redenvelope.entity.prop.BackpackPropCardDataSc;
import com.mimeno.data.paging.ApiError;
import com.mimeno.cash.entity.UserCashInfoDataSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonRedNetApi {
    /**
     * The four reads at the top each parse their own entity type.
     */
    @FormUrlEncoded
    @POST("userProp/userRuckSack.do")
    Observable<BackpackPropCardDataSc> getBackpackProp(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("sysUser/getUserRedCash.do")
    Observable<UserCashInfoDataSC> getUserRedCash(
            @FieldMap() Map<String, String> options
    );

    /**
     * The reply is parsed into ActivityToEcRateEntity as is; nothing in this interface computes
     * with the rate.
     */
    @FormUrlEncoded
    @POST("equityCurrency/getActivityToEcRate.do")
    Observable<ActivityToEcRateEntity> activityToEcRate(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("userLiveness/getUserTodayLiveness.do")
    Observable<UserTodayLivenessBean> getUserTodayLiveness(
            @FieldMap() Map<String, String> options
    );

    /**
     * The five blessing endpoints share one shape: form fields in, ApiError out. Success or
     * failure is read from that object, and nothing in this interface orders the calls.
     */
    @POST("blessing/requestBlessing.do")
    @FormUrlEncoded
    Observable<ApiError> requestBlessing(@FieldMap() Map<String, String> options);

    @POST("blessing/giveBlessing.do")
    @FormUrlEncoded
    Observable<ApiError> giveBlessing(@FieldMap() Map<String, String> options);

    @POST("blessing/passiveBlessReply.do")
    @FormUrlEncoded
    Observable<ApiError> passiveBlessReply(@FieldMap() Map<String, String> options);

    @POST("blessing/buyBlessCard.do")
    @FormUrlEncoded
    Observable<ApiError> buyBlessCard(@FieldMap() Map<String, String> options);

    @POST("blessing/confirmCoverBless.do")
    @FormUrlEncoded
    Observable<ApiError> confirmCoverBless(@FieldMap() Map<String, String> options);

}
