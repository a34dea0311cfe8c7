/*
 * Parses an intercepted web response and, when it asks for retries, reruns the matching session
 * requests, notifying listeners once they have all succeeded. dispatchIntercept passes the payload
 * through CryptoUtil.encrypt and parses the result as an InterceptWebPageBean. For code 301 it
 * counts the recognised type names into pendingCount, then starts one retry per entry. Each retry
 * runs on an IO thread and reports on the main thread. onRetryDone decrements the shared counter,
 * and the call that brings it to zero sends the full type list to ListenerRegistry.
 */
package com.mimeno.common.api;

import android.text.TextUtils;

import com.mimeno.app.market.http.retryfactory.CashRetryFactory;
import com.mimeno.app.market.http.retryfactory.CommonRetryFactory;
import com.mimeno.app.market.http.retryfactory.RedEnvelopeRetryFactory;
import com.mimeno.app.market.util.JsonHelper;
import com.mimeno.app.market.util.ListenerRegistry;
import com.mimeno.common.entity.InterceptWebPageBean;
import com.mimeno.common.util.CryptoUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Desc: 重试分发器
 * 1.根据返回来的重试redpcket，分发到响应的重试
 * 2.重试完成后，通过监听器通知业务层
 */

public final class RetryTaskDispatcher {

    /**
     * Shared by every dispatch; a new intercept resets it, overwriting any count still pending
     * from an earlier one.
     */
    private static AtomicInteger pendingCount = new AtomicInteger();

    public static void dispatchIntercept(String jsonData) {
        if (TextUtils.isEmpty(jsonData)) return;
        String decodeJson = CryptoUtil.encrypt(jsonData);
        if (TextUtils.isEmpty(decodeJson)) return;
        InterceptWebPageBean bean = JsonHelper.getInstance().fromJsonClass(decodeJson, InterceptWebPageBean.class);
        if (bean == null) {
            return;
        }
        if (bean.code == 301 && bean.type != null) {
            // The count is set before any retry starts so it cannot reach zero before the last
            // retry is launched. Duplicates are counted and dispatched once per occurrence:
            // ["rebbag","rebbag","foo"] sets 2 and starts two red-envelope retries, while "foo" is
            // ignored.
            int known = 0;
            for (String type : bean.type) {
                if (isKnownType(type)) known++;
            }
            pendingCount.set(known);
            for (String type : bean.type) {
                dispatchByType(bean.type, type);
            }
        }
    }

    private static boolean isKnownType(String type) {
        return "rebbag".equals(type) || "cashsession".equals(type) || "dianyoucenter".equals(type);
    }

    /**
     * Unrecognised types start no retry, matching their exclusion from the count.
     */
    private static void dispatchByType(List<String> list, String type) {
        if ("rebbag".equals(type)) {
            retryRedEnvelope(list);
        } else if ("cashsession".equals(type)) {
            retryCash(list);
        } else if ("dianyoucenter".equals(type)) {
            retryCommon(list);
        }
    }

    private static void retryRedEnvelope(final List<String> list) {
        runRetry(new RedEnvelopeRetryFactory().build(), list);
    }

    private static void retryCash(final List<String> list) {
        runRetry(new CashRetryFactory().build(), list);
    }

    private static void retryCommon(final List<String> list) {
        runRetry(new CommonRetryFactory().build(), list);
    }

    private static void runRetry(Observable<?> observable, final List<String> list) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                onRetryDone(list);
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleError((Throwable) o);
            }

            void handleError(Throwable t) throws Exception {
            }
        });
    }

    private static void onRetryDone(final List<String> list) {
        // Only successful emissions reach here; the notification fires once, on the decrement that
        // reaches zero, and carries the original type list.
        if (pendingCount.decrementAndGet() == 0) {
            ListenerRegistry.getInstance().notifyList(list);
        }
    }
}
