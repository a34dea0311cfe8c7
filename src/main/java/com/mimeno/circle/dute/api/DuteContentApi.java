/*
 * Retrofit description of the news content endpoints, each returning an RxJava Observable of its
 * parsed response type. Every method issues a GET to the same relative path ctmedia and takes its
 * whole query from a string map, so the request kind is chosen by the modules entry in that map,
 * not by the path. DuteRequestHelper builds these maps, signs them and creates the implementation
 * against the configured base URL.
 */
package com.mimeno.circle.dute.api;

import com.mimeno.circle.dute.entity.DuteShenZhenHaoDataSC;
import com.mimeno.common.entity.dute.AttentionTabDataSC;
import com.mimeno.common.entity.dute.AuthorNumDataSC;
import com.mimeno.common.entity.dute.DuteDynamicDetailsDataSC;
import com.mimeno.common.entity.dute.DutePersonalDetailsDataSC;
import com.mimeno.common.entity.dute.DuteQuestDataSC;
import com.mimeno.common.entity.dute.DuteQuestionDataSC;
import com.mimeno.common.entity.dute.DuteSearchDataSC;
import com.mimeno.common.entity.dute.MyQuestionDataSC;
import com.mimeno.common.entity.dute.SubscribeDataSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Several methods differ only in the type Retrofit parses the response into: searchContent and
 * searchFaq hit the same path, and the helper sends search:1 to both, with searchFaq's map fixing
 * ctype to faq and its result read as a question list. Adding an endpoint here means another GET
 * on ctmedia plus a new modules value in the helper.
 */
public interface DuteContentApi {

    /**
     * 深圳号接口
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteShenZhenHaoDataSC> getShenZhenHao(@QueryMap Map<String, String> params);

    /**
     * 作者排行榜
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<AuthorNumDataSC> getAuthorNum(@QueryMap Map<String, String> params);

    /**
     * 订阅或取消订阅
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<SubscribeDataSC> getSubscribe(@QueryMap Map<String, String> params);

    /**
     * 订阅列表
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<AttentionTabDataSC> getAttentionTab(@QueryMap Map<String, String> params);

    /**
     * 搜索
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteSearchDataSC> searchContent(@QueryMap Map<String, String> params);

    /**
     * 问答列表
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteQuestionDataSC> getQuestions(@QueryMap Map<String, String> params);

    /**
     * 搜索问答
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteQuestionDataSC> searchFaq(@QueryMap Map<String, String> params);

    /**
     * 动态详情
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteDynamicDetailsDataSC> getDynamicDetails(@QueryMap Map<String, String> params);

    /**
     * 发布问题
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DuteQuestDataSC> getQuest(@QueryMap Map<String, String> params);

    /**
     * 我的问答
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<MyQuestionDataSC> getMyQuestions(@QueryMap Map<String, String> params);

    /**
     * 作者个人详情
     *
     * @param params
     * @return
     */
    @GET("ctmedia")
    Observable<DutePersonalDetailsDataSC> getPersonalDetails(@QueryMap Map<String, String> params);
}
