/*
 * Declares the v2/imUser/userBinding.do form POST twice, as an RxJava Observable and as a Retrofit
 * Call, both parsed into ImUserInfoSC.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.im.entity.ImUserInfoSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * <p>IM绑定通信接口</p>
 *
 */
public interface ImBindingNetApi {

    // imUser
    @POST(value = "v2/imUser/userBinding.do")
    @FormUrlEncoded
    Observable<ImUserInfoSC> userBinding(@FieldMap Map<String, String> g_p);

    /**
     * execute() blocks the calling thread, and each Call runs only once.
     */
    @POST(value = "v2/imUser/userBinding.do")
    @FormUrlEncoded
    retrofit2.Call<ImUserInfoSC> userBindingWithSync(@FieldMap Map<String, String> g_p);
}
