/*
 * Declares two Retrofit form-encoded POST calls for chat orders, one fetching a unit price and one
 * paying for an order; each sends the given map as form fields and emits the parsed reply through
 * an RxJava Observable.
 */
package com.mimeno.beauty.config.chat;

import com.mimeno.beauty.entity.BeautyPriceBean;
import com.mimeno.data.paging.ApiError;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ChatOrderApi {

    @FormUrlEncoded
    @POST("belle/chatOrder/getChatUnitPrice.do")
    Observable<BeautyPriceBean> getChatUnitPrice(@FieldMap Map<String, String> params);


    @FormUrlEncoded
    @POST("belle/chatOrder/payBuyChatOrder.do")
    Observable<ApiError> payChatOrder(@FieldMap Map<String, String> params);
}
