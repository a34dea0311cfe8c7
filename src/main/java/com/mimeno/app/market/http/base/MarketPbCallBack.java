/*
 * Base for xUtils string callbacks that turns request errors into PageCallback failures, leaving
 * success handling to subclasses. onError maps an xUtils HttpException to its status and message,
 * ConnectException to 3399, UnknownHostException to 404, SocketTimeoutException to 2214 and
 * anything else to 3366, always passing true as the last argument through onFail. Cancel and
 * finish do nothing.
 */
package com.mimeno.app.market.http.base;

import com.mimeno.data.paging.PageCallback;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.xutils.common.Callback;
import org.xutils.ex.HttpException;

public abstract class MarketPbCallBack <T> implements Callback.CommonCallback<String> {
    protected PageCallback<T> mPostListener;
    public MarketPbCallBack(PageCallback<T> listener) {
        mPostListener = listener;
    }

    @Override
    public void onError(Throwable ex, boolean isOnCallback) {
        if (ex instanceof HttpException) {
            HttpException httpEx = (HttpException) ex;
            onFail(ex, httpEx.getCode(), httpEx.getMessage());
        }else if (ex instanceof ConnectException) {
            onFail(ex, 3399, "请检查网络");
        }else if (ex instanceof UnknownHostException) {
            onFail(ex, 404, ex.getMessage());
        }else if (ex instanceof SocketTimeoutException) {
            onFail(ex, 2214, ex.getMessage());
        }else {
            onFail(ex, 3366, "请求异常");
        }
    }

    /**
     * Subclasses can call this too; with a null listener the failure is dropped.
     */
    public void onFail(Throwable ex, int code, String msg) {
        if (mPostListener != null) {
            mPostListener.onFailure(ex, code, msg, true);
        }
    }

    @Override
    public void onCancelled(Callback.CancelledException cex) {}

    @Override
    public void onFinished() {}
}
