/*
 * Wraps ApiClient's account requests behind static methods: pay records, recharge records, phone
 * unbinding and the pay-password query. Each method hands ApiClient a PageCallback that forwards
 * to the caller's IOwnedCommonCallBack. ApiClient success goes to onSuccess, and ApiClient failure
 * goes to onCancel with the same four arguments. A null listener is allowed in every callback and
 * simply receives nothing. Separately, createCpaUserCache sets up an empty .cpaUserCache file in
 * the app's files directory.
 */
package com.mimeno.cpa.openapi;

import com.mimeno.app.market.BaseApplication;
import com.mimeno.cpa.helper.CacheFileUtils;
import com.mimeno.cpa.login.api.ApiClient;
import com.mimeno.cpa.openapi.interfaces.IOwnedCommonCallBack;
import com.mimeno.cpa.openapi.json.PayPwdSC;
import com.mimeno.cpa.openapi.json.UserPayInfoRecordSC;
import com.mimeno.cpa.openapi.json.UserRechargeRecordSC;
import com.mimeno.data.paging.ApiError;
import com.mimeno.data.paging.PageCallback;

import java.io.File;
import java.io.IOException;

public final class DYOwnedSDK {

    private static final String TAG = "DYOwnedSDK";

    /**
     * pageIndex and pageSize go to ApiClient unchanged, so their valid range and whether counting
     * starts at 0 or 1 depend on that call.
     */
    public static void getUserPayInfoRecord(int pageIndex,int pageSize,final IOwnedCommonCallBack<UserPayInfoRecordSC> listener){
        ApiClient.getUserPayInfoRecord(pageIndex, pageSize, new PageCallback<UserPayInfoRecordSC>() {
            @Override
            public void onSuccess(UserPayInfoRecordSC result) {
                // A null result is dropped here, so the listener then hears neither onSuccess nor
                // onCancel for this request.
                if (result != null&&listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (listener != null) {
                    // Failures are reported through onCancel, with ex, errorNo, strMsg and
                    // isFailure all forwarded exactly as received.
                    listener.onCancel(ex, errorNo, strMsg, isFailure);
                }
            }
        });
    }

    /**
     * Follows the same flow and null handling as getUserPayInfoRecord, but for recharge records.
     */
    public static void getUserRechargeRecord(int pageIndex,int pageSize,final IOwnedCommonCallBack<UserRechargeRecordSC> listener){
        ApiClient.getUserRechargeRecord(pageIndex, pageSize, new PageCallback<UserRechargeRecordSC>() {
            @Override
            public void onSuccess(UserRechargeRecordSC result) {
                if (result != null&&listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (listener != null) {
                    listener.onCancel(ex, errorNo, strMsg, isFailure);
                }
            }
        });
    }

    /**
     * The code string is passed straight to ApiClient.unBindPhoneForVCode.
     */
    public static void unBindPhone(String code ,final IOwnedCommonCallBack<ApiError> listener){
        ApiClient.unBindPhoneForVCode(code, new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                // Unlike the other methods, result is not null-checked here, so a null ApiError
                // reaches onSuccess.
                if (listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (listener != null) {
                    listener.onCancel(ex, errorNo, strMsg, isFailure);
                }
            }
        });
    }

    /**
     * The success value is a bare ApiError, and a null one is dropped as in the record queries.
     */
    public static void getUnBindPhoneCode(final IOwnedCommonCallBack<ApiError> listener){
        ApiClient.getUnBindPhoneCode(new PageCallback<ApiError>() {
            @Override
            public void onSuccess(ApiError result) {
                if (result!=null&&listener != null) {
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (listener != null) {
                    listener.onCancel(ex, errorNo, strMsg, isFailure);
                }
            }
        });
    }

    /**
     * Makes the empty .cpaUserCache file only once: later calls return at the exists check and
     * leave permissions untouched.
     */
    public static void createCpaUserCache() {
        try {
            File file = new File(BaseApplication.getInstance().getFilesDir(), ".cpaUserCache");
            if (file.exists()) {
                return;
            }
            // The parent is the app's files directory itself, and the boolean returned by mkdirs
            // is not checked.
            File parentFile = file.getParentFile();
            if (!parentFile.exists()) {
                parentFile.mkdirs();
            }
            // The directory's permissions are changed before the file is created, and the file's
            // own permissions are changed only after createNewFile succeeds.
            CacheFileUtils.makeWorldWritable(parentFile.getAbsolutePath());
            file.createNewFile();
            CacheFileUtils.makeWorldWritable(file.getPath());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the pay-password status as a PayPwdSC, and a null result is dropped without any
     * callback.
     */
    public static void getUserPayPass(final IOwnedCommonCallBack<PayPwdSC> listener){
        ApiClient.getUserPayPwd(new PageCallback<PayPwdSC>() {
            @Override
            public void onSuccess(PayPwdSC result) {
                if (result != null&&listener!=null){
                    listener.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Throwable ex, int errorNo, String strMsg, boolean isFailure) {
                if (listener != null) {
                    listener.onCancel(ex, errorNo, strMsg, isFailure);
                }
            }
        });
    }
}
