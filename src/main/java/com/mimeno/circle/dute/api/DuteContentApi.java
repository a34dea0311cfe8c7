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

import io.reactivex.k;

import java.util.Map;

import retrofit2.b.f;
import retrofit2.b.u;

/**
 * Every method is bound to the same relative path "ctmedia" and sends only the params map. The
 * server tells the operations apart by the "modules" entry that DuteRequestHelper puts into the
 * map, along with the common parameters, sign and time. The relative path resolves under the base
 * URL only when that URL ends in "/", which DuteRequestHelper appends. getQuestions and searchFaq
 * share a result type.
 */
public interface DuteContentApi {

    /**
     * 深圳号接口
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteShenZhenHaoDataSC> getShenZhenHao(@u Map<String, String> params);

    /**
     * 作者排行榜
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<AuthorNumDataSC> getAuthorNum(@u Map<String, String> params);

    /**
     * 订阅或取消订阅
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<SubscribeDataSC> getSubscribe(@u Map<String, String> params);

    /**
     * 订阅列表
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<AttentionTabDataSC> getAttentionTab(@u Map<String, String> params);

    /**
     * 搜索
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteSearchDataSC> searchContent(@u Map<String, String> params);

    /**
     * 问答列表
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteQuestionDataSC> getQuestions(@u Map<String, String> params);

    /**
     * 搜索问答
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteQuestionDataSC> searchFaq(@u Map<String, String> params);

    /**
     * 动态详情
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteDynamicDetailsDataSC> getDynamicDetails(@u Map<String, String> params);

    /**
     * 发布问题
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DuteQuestDataSC> getQuest(@u Map<String, String> params);

    /**
     * 我的问答
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<MyQuestionDataSC> getMyQuestions(@u Map<String, String> params);

    /**
     * 作者个人详情
     *
     * @param params
     * @return
     */
    @f(a = "ctmedia")
    k<DutePersonalDetailsDataSC> getPersonalDetails(@u Map<String, String> params);
}
