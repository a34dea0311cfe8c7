/*
 * Builds form parameters and issues this module's home-page requests through Retrofit and RxJava.
 * getApi creates the API client from ApiConfig's base URL. Each load method adds paging fields to
 * the common parameters from BaseNetWork.ParamsBuilder, and BaseNetWork.applyDyPostListener
 * subscribes to the call and routes the reply to the callback.
 */
package com.mimeno.beauty.network;

import android.content.Context;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.beauty.config.ApiConfig;
import com.mimeno.beauty.entity.BeautyModouListSC;
import com.mimeno.beauty.entity.ModeuleMovieListSC;
import com.mimeno.beauty.entity.WeSearchDataBean;
import com.mimeno.beauty.network.api.BeautyHomeApi;
import com.mimeno.data.paging.PageCallback;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.Map;

public class BeautyRequest {

    public static BeautyHomeApi getApi() {
        String baseUrl = ApiConfig.getBaseUrl();
        // Retrofit requires a base URL that ends in a slash, so one is appended to the configured
        // value.
        return BaseNetWork.getCommonNetApi(BeautyHomeApi.class, baseUrl + "/", new CommonRetryFactory());
    }


    public static void loadSearchData(Context context, PageCallback<WeSearchDataBean> callback) {
    }

    public static Disposable loadHomeTemplate(Context context, int curPage, int pageData, long cateId, PageCallback<BeautyModouListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Paging values are sent as strings; for example, curPage 2 and pageData 20 become the
        // form fields "2" and "20".
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageData));
        // 调用首页的摸点接口
        Observable<BeautyModouListSC> observable = getApi().getHomeTemplate(params);
        // The returned Disposable lets the caller cancel the request, for example when its screen
        // is destroyed.
        Disposable subscribe = BaseNetWork.applyDyPostListener(observable, callback);
        return subscribe;
    }

    public static Disposable loadSpecialTemplate(Context context, int curPage, int pageData, int templateId, PageCallback<ModeuleMovieListSC> dataCallback) {
        // 公共的网络支持部分
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageData));
        // Besides the paging fields, this request names the special template whose games are
        // listed.
        params.put("specialTemplateId", String.valueOf(templateId));
        Observable<ModeuleMovieListSC> observable = getApi().findSpecialTemplateGamePage(params);

        Disposable disposable = BaseNetWork.applyDyPostListener(observable, dataCallback);
        return disposable;
    }

}
