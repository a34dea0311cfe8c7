/*
 * Declares Retrofit GET endpoints whose parameters come from the caller's map and go into the URL
 * query string. There is no @FormUrlEncoded because a GET request carries no body.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.DuteSendSMSDataSC;
import com.mimeno.app.market.entity.dute.DuteforGetPwdDataSC;
import com.mimeno.data.paging.ApiError;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface CommonDuteNewApi {

    @GET("menudata")
    Observable<ApiError> menudata(
            @QueryMap() Map<String, String> options
    );

    /**
     * duteSendSMS, forgetPwd and isNeedCode all request the same member path. The query map alone
     * tells the server which operation is meant, and the methods differ only in the type the reply
     * is parsed into.
     */
    @GET("member")
    Observable<DuteSendSMSDataSC> duteSendSMS(
            @QueryMap() Map<String, String> options
    );

    @GET("member")
    Observable<DuteforGetPwdDataSC> forgetPwd(
            @QueryMap() Map<String, String> options
    );

    @GET("member")
    Observable<DuteIsNeedCodeDataSC> isNeedCode(
            @QueryMap() Map<String, String> options
    );
}
