/*
 * Retrofit description of the account endpoints for the captcha check, SMS codes, registration and
 * login, all sent as GET requests to the relative path member.
 */
package com.mimeno.circle.dute.api;

import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.circle.dute.entity.DuteRegisterDataSC;
import com.mimeno.circle.dute.entity.DuteSendSMSDataSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * The four calls share one path, so the server tells them apart only by the modules value that
 * DuteRequestHelper puts into the query map together with the signature.
 */
public interface DuteMemberApi {

    /**
     * 是否需要验证码接口
     *
     * @param params
     * @return
     */
    @GET("member")
    Observable<DuteIsNeedCodeDataSC> isNeedCode(@QueryMap Map<String, String> params);

    /**
     * 发送验证码接口
     *
     * @param params
     * @return
     */
    @GET("member")
    Observable<DuteSendSMSDataSC> sendSms(@QueryMap Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @GET("member")
    Observable<DuteRegisterDataSC> register(@QueryMap Map<String, String> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @GET("member")
    Observable<LoginDataSC> login(@QueryMap Map<String, String> params);
}
