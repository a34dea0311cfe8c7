/*
 * Declares the GsUser/loginByToken.do form POST twice, as an RxJava Observable and as a
 * blocking-capable Retrofit Call, both parsed into CPAUserLoginSC.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.cpa.entity.openapi.CPAUserLoginSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>应用绑定通信接口</p>
 */
public interface DyBindingNetApi {

    // GsUser
    @POST(value = "GsUser/loginByToken.do")
    @FormUrlEncoded
    Observable<CPAUserLoginSC> loginByToken(@FieldMap Map<String, String> paramMap);

    /**
     * A Call runs only once; clone it to retry.
     */
    @POST(value = "GsUser/loginByToken.do")
    @FormUrlEncoded
    retrofit2.Call<CPAUserLoginSC> loginByTokenWithSync(@FieldMap Map<String, String> paramMap);
}
