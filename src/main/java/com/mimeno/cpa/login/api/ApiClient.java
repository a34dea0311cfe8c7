/*
 * Static request helpers. Each one builds the common parameter map from BaseNetWork.ParamsBuilder,
 * adds its own fields, calls the matching CpaNetApi method and passes the call and a PageCallback
 * to applyDyPostListener. The returned Disposable lets the caller cancel the request; results
 * reach the caller only through the callback.
 */
package com.mimeno.cpa.login.api;

import com.mimeno.app.market.http.base.BaseNetWork;
import com.mimeno.app.market.http.retryfactory.CPARetryFactory;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;
import com.mimeno.cpa.login.api.netapi.CpaNetApi;
import com.mimeno.cpa.openapi.json.PayPwdSC;
import com.mimeno.cpa.openapi.json.UserPayInfoRecordSC;
import com.mimeno.cpa.openapi.json.UserRechargeRecordSC;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ApiClient {

    /**
     * 创建接口请求实例
     */
    public static CpaNetApi getCpaNetApi(){
        // The base URL comes from RequestURL with a trailing "/" appended, and the requests use
        // the CPARetryFactory retry policy; each request helper calls this once.
        String baseUrl = RequestURL.getCpaBaseUrl();
        return BaseNetWork.getCommonNetApi(CpaNetApi.class,baseUrl +"/",new CPARetryFactory());
    }
    /**
     * Sends only the common parameters built by ParamsBuilder.
     */
    public static Disposable sdkVerify(PageCallback<ApiError> pageCallback){
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCpaNetApi().sdkVerify(objectMap),pageCallback);
    }
    /**
     * 用户点游币流水接口
     */
    public static Disposable getUserPayInfoRecord(int curPage,int pageData, PageCallback<UserPayInfoRecordSC> pageCallback) {
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        // Paging values are sent as decimal strings; for example, curPage 2 and pageData 20 become
        // "2" and "20".
        objectMap.put("curPage", String.valueOf(curPage));
        objectMap.put("pageData", String.valueOf(pageData));
        return BaseNetWork.applyDyPostListener(getCpaNetApi().getUserPayInfoRecord(objectMap),pageCallback);
    }

    public static Disposable getUserRechargeRecord(int curPage,int pageData,PageCallback<UserRechargeRecordSC> pageCallback){
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        objectMap.put("curPage", String.valueOf(curPage));
        objectMap.put("pageData", String.valueOf(pageData));
        return BaseNetWork.applyDyPostListener(getCpaNetApi().getUserRechargeRecord(objectMap),pageCallback);
    }
    public static Disposable unBindPhone(String vCode, PageCallback<ApiError> pageCallback) {
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        // The vCode argument is sent under the key "password", whereas unBindPhoneForVCode sends
        // its code under "code".
        objectMap.put("password",vCode);
        return BaseNetWork.applyDyPostListener(getCpaNetApi().unBindPhone(objectMap),pageCallback);
    }
    /**
     * 获取解绑手机验证码
     */
    public static Disposable getUnBindPhoneCode(PageCallback<ApiError> pageCallback){
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCpaNetApi().getUnBindPhoneCode(objectMap),pageCallback);
    }
    public static Disposable getUserPayPwd(PageCallback<PayPwdSC> pageCallback){
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        return BaseNetWork.applyDyPostListener(getCpaNetApi().getUserPayPwd(objectMap),pageCallback);
    }
    /**
     * 自主解绑手机
     */
    public static Disposable unBindPhoneForVCode(String vCode,PageCallback<ApiError> pageCallback) {
        Map<String, String> objectMap = new BaseNetWork.ParamsBuilder().build();
        objectMap.put("code",vCode);
        // code_type is always sent as the fixed string "10" alongside the code.
        objectMap.put("code_type","10");
        return BaseNetWork.applyDyPostListener(getCpaNetApi().unBindPhoneForVCode(objectMap),pageCallback);
    }
}
