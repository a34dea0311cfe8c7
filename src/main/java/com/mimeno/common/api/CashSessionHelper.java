/*
 * Makes sure a cash session exists before cash work continues, reporting through SessionCallback.
 * Only type 1 is handled. A stored session reports success at once, while an empty one triggers a
 * CashRetryFactory request on an IO thread, with results delivered on the main thread.
 */
package com.mimeno.common.api;

import android.text.TextUtils;

import com.mimeno.app.market.http.base.exception.MimenoHttpException;
import com.mimeno.app.market.http.retryfactory.CashRetryFactory;
import com.mimeno.cash.preference.CashPreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 检测现金session是否存在
 */

public final class CashSessionHelper {

    public static void checkCashSession(int type, final SessionCallback callback) {
        // Without a callback nothing runs, not even the session request.
        if (callback == null) return;
        if (type == 1) {
            if (TextUtils.isEmpty(CashPreferences.getInstance().getSession())) {
                callback.onStart();
                // onStart is called only on this path; the immediate-success and unmatched-type
                // paths skip both onStart and onFinish.
                new CashRetryFactory().build().subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // onFinish comes before the outcome on both success and error.
                        callback.onFinish();
                        callback.onSuccess();
                    }
                }, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        handleError((Throwable) o);
                    }

                    void handleError(Throwable t) throws Exception {
                        callback.onFinish();
                        if (t instanceof MimenoHttpException) {
                            MimenoHttpException e = (MimenoHttpException) t;
                            // Server failures keep their own code and message; any other throwable
                            // becomes code 2214.
                            callback.onError(e.getErrorCode(), e.getErrorMsg());
                        } else {
                            callback.onError(2214, "未知异常");
                        }
                    }
                });
            } else {
                callback.onSuccess();
            }
        } else {
            // Any type other than 1 fails with 2214 without reading the stored session.
            callback.onError(2214, "没有匹配到业务session");
        }
    }
}
