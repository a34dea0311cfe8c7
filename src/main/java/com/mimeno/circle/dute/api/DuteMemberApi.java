package com.mimeno.circle.dute.api;

import com.mimeno.app.market.entity.dute.DuteIsNeedCodeDataSC;
import com.mimeno.app.market.entity.dute.LoginDataSC;
import com.mimeno.circle.dute.entity.DuteRegisterDataSC;
import com.mimeno.circle.dute.entity.DuteSendSMSDataSC;

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.f;
import retrofit2.b.u;

/**
 * All four calls share the relative path "member". The "modules" value in the map selects the
 * operation, and the map must carry sign and time as DuteRequestHelper builds them.
 */
public interface DuteMemberApi {

    /**
     * 是否需要验证码接口
     *
     * @param params
     * @return
     */
    @f(a = "member")
    k<DuteIsNeedCodeDataSC> isNeedCode(@u Map<String, String> params);

    /**
     * 发送验证码接口
     *
     * @param params
     * @return
     */
    @f(a = "member")
    k<DuteSendSMSDataSC> sendSms(@u Map<String, String> params);

    /**
     * 注册
     *
     * @param params
     * @return
     */
    @f(a = "member")
    k<DuteRegisterDataSC> register(@u Map<String, String> params);

    /**
     * 登录
     *
     * @param params
     * @return
     */
    @f(a = "member")
    k<LoginDataSC> login(@u Map<String, String> params);
}
