/*
 * Builds and sends the novel module's form POST requests. Each fetch method starts from the
 * parameter map made by BaseNetWork.ParamsBuilder and adds its own fields as strings. It then
 * calls the matching NovelApiService method and passes the resulting Observable, with the given
 * PageCallback, to BaseNetWork.applyDyPostListener. The returned Disposable lets the caller cancel
 * the request.
 */
package com.mimeno.novel.net;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.common.movieorgirl.entity.CommonlModuleListSC;
import com.mimeno.common.movieorgirl.entity.MovieClassifyLabelBean;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.novel.entity.ModeuleNovelListSC;
import com.mimeno.novel.entity.NovelBookshelfListSC;
import com.mimeno.novel.entity.NovelPageListSC;
import com.mimeno.novel.net.api.NovelApiService;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class NovelRequests {
    /**
     * Reads ApiBaseUrl on every call, so a base URL changed through setBaseUrl applies to the next
     * request. A slash is appended before the address goes to BaseNetWork.getCommonNetApi along
     * with a CommonRetryFactory.
     */
    private static NovelApiService createApi() {
        String baseUrl = ApiBaseUrl.getBaseUrl();
        return BaseNetWork.getCommonNetApi(NovelApiService.class, baseUrl + "/", new CommonRetryFactory());
    }

    public static Disposable fetchHomeTemplate(int curPage, int pageData, PageCallback<CommonlModuleListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Paging values go out as decimal text; for example curPage 2 with pageData 20 sends
        // curPage=2 and pageData=20.
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageData));
        return BaseNetWork.applyDyPostListener(createApi().getHomeTemplate(params), callback);
    }

    public static Disposable fetchSpecialTemplate(int curPage, int pageData, int specialTemplateId, PageCallback<ModeuleNovelListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageData));
        // The template id joins the paging fields, so this request sends three fields beyond the
        // builder's.
        params.put("specialTemplateId", String.valueOf(specialTemplateId));
        return BaseNetWork.applyDyPostListener(createApi().getSpecialTemplate(params), callback);
    }

    public static Disposable fetchClassifyLabel(PageCallback<MovieClassifyLabelBean> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Adds no fields of its own and sends only what the builder produced.
        return BaseNetWork.applyDyPostListener(createApi().getClassifyLabel(params), callback);
    }

    public static Disposable fetchNovelPageList(int curPage, int pageData, int orderField, String classifyIdStr, String childClassifyIdStr, PageCallback<NovelPageListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        params.put("curPage", String.valueOf(curPage));
        params.put("pageData", String.valueOf(pageData));
        params.put("orderField", String.valueOf(orderField));
        // Retrofit throws IllegalArgumentException when a @FieldMap holds a null value, so both
        // classification strings must be non-null.
        params.put("classifyIdStr", classifyIdStr);
        params.put("childClassifyIdStr", childClassifyIdStr);
        return BaseNetWork.applyDyPostListener(createApi().getNovelPageList(params), callback);
    }

    public static Disposable fetchBookshelf(PageCallback<NovelBookshelfListSC> callback) {
        Map<String, String> params = new BaseNetWork.ParamsBuilder().build();
        // Like fetchClassifyLabel, this sends only the builder's parameters.
        return BaseNetWork.applyDyPostListener(createApi().getBookshelfPage(params), callback);
    }
}
