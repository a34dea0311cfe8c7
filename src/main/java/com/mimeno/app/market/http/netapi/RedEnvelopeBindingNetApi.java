package com.mimeno.app.market.http.netapi;

import com.mimeno.app.redenvelope.entity.home.SimplifyBindSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>红包绑定通信接口</p>
 */
public interface RedEnvelopeBindingNetApi {

    // sysUser
    @POST(value = "sysUser/simplifyBingding.do")
    @FormUrlEncoded
    Observable<SimplifyBindSC> simplifyBindLogin(@FieldMap Map<String, String> map);
}
