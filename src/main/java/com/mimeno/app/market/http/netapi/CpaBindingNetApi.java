/*
 * Declares one token/userBinding.do form POST in two forms, a Call for blocking or callback use
 * and an Observable for RxJava. Both parse the reply into PluginCPAUserDataBean.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.cpa.entity.PluginCPAUserDataBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CpaBindingNetApi {

    @POST("token/userBinding.do")
    @FormUrlEncoded
    Call<PluginCPAUserDataBean> userBindingWithSync(
            @FieldMap() Map<String, String> options
    );

    @FormUrlEncoded
    @POST("token/userBinding.do")
    Observable<PluginCPAUserDataBean> userBinding(
            @FieldMap() Map<String, String> options
    );
}
