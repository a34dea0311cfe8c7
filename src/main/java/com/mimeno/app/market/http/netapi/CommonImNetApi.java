/*
 * Declares Retrofit endpoints for group creation, group notices, private-group checks, paid
 * sharing, user-info sync and IM notices. All are form-encoded POSTs returning Observables, each
 * of which sends one request per subscription.
 */
package com.mimeno.app.market.http.netapi;

import com.mimeno.data.paging.ApiError;
import com.mimeno.im.entity.GroupPromotionShareBean;
import com.mimeno.im.entity.TrueWordsGroupInfoBean;
import com.mimeno.im.ui.groupmanagement.entity.GroupManagementSC;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CommonImNetApi {

    /**
     * The v2/ paths here have no leading slash, so they are appended to the base URL's path.
     * CommonCPANetApi.getGroupInfo's /v2/ path starts at the host root instead.
     */
    @POST("v2/im/classroomEvent.do")
    @FormUrlEncoded
    Observable<ApiError> classroomEvent(@FieldMap() Map<String, String> options);


    /**
     * createGroup parses GroupManagementSC, while sendGroupNotice, paySmsShare, syncUserInfo and
     * sendImNoticeInfo return only ApiError.
     */
    @FormUrlEncoded
    @POST("v2/imGroup/createGroup.do")
    Observable<GroupManagementSC> createGroup(
            @FieldMap() Map<String, String> options);

    @FormUrlEncoded
    @POST("v2/imGroup/sendGroupNotice.do")
    Observable<ApiError> sendGroupNotice(
            @FieldMap() Map<String, String> options);


    /**
     * The reply is parsed into TrueWordsGroupInfoBean, so callers read their answer from fields of
     * that bean.
     */
    @POST("v2/imGroup/isCreatePrivateGroup.do")
    @FormUrlEncoded
    Observable<TrueWordsGroupInfoBean> isCreatePrivateGroup(
            @FieldMap() Map<String, String> options);

    @POST("v2/imQuestion/paySmsShare.do")
    @FormUrlEncoded
    Observable<ApiError> paySmsShare(
            @FieldMap() Map<String, String> options);


    /**
     * 真言群推广分享
     */
    @POST("v2/imGroup/truthPromotionShare.do")
    @FormUrlEncoded
    Observable<GroupPromotionShareBean> truthPromotionShare(
            @FieldMap() Map<String, String> options);

    @POST("v2/imUser/syncUserInfo.do")
    @FormUrlEncoded
    Observable<ApiError> syncUserInfo(@FieldMap() Map<String, String> options);


    /**
     * 发送im_notice信息
     */
    @POST("v2/imGroup/sendImNoticeInfo.do")
    @FormUrlEncoded
    Observable<ApiError> sendImNoticeInfo(@FieldMap() Map<String, String> options);

}
